package com.caldavel.gmsupersdk.dialog;

import android.content.Context;

/** The rules popup: a TipsDialog with the rules' text and no listener. */
public class RuleDiceDialog extends TipsDialog {

    public RuleDiceDialog(Context context, String rules) {
        super(context, rules, null);
    }
}
