/*
 * The game's handler for the store's top-up button, called on each click.
 */
package com.caldavel.gmsupersdk.base;

public interface IGmTopupListen {
    void onTopupClick();
}
