/*
 * The store functions openGMStore accepts; GMStore is the only one.
 */
package com.caldavel.gmsupersdk.constant;

public enum FunctionType {
    GMStore
}
