package com.caldavel.gmsupersdk.bean.ne;

import java.util.List;

/** The reward props of one questionnaire theme. */
public class WJDCGiftBean {
    private int themeId;
    private List<GiftBean> items;

    public int getThemeId() {
        return themeId;
    }

    public List<GiftBean> getItems() {
        return items;
    }
}
