package com.caldavel.gmsupersdk.bean.ne;

/** A reward prop as a prop row shows it. */
public class GiftBean {
    private String name;
    private String icon;
    private int count;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
