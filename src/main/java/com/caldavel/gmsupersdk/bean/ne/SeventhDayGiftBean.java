/*
 * Declares only the nested types MenuInfoBean and ListBean, neither with members.
 */
package com.caldavel.gmsupersdk.bean.ne;

public class SeventhDayGiftBean {

    public static class MenuInfoBean {

        public static class ListBean {
        }
    }
}
