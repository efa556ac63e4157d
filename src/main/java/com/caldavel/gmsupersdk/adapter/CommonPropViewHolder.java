/*
 * Does all its work in the constructor. It finds the icon, name and count views inside a prop
 * view, fills them from a GiftBean, scales the view and appends it to the given row.
 */
package com.caldavel.gmsupersdk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.base.ImageFactory;
import com.caldavel.gmsupersdk.bean.ne.GiftBean;
import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.util.MResource;
import com.caldavel.gmsupersdk.util.adaptation.UIUtils;

/** Fills a prop view (icon, name, count) and adds it to its row. */
public class CommonPropViewHolder {

    public CommonPropViewHolder(View view, Context context, LinearLayout row, GiftBean bean, GMStoreDialog dialog) {
        ImageView icon = view.findViewById(MResource.getIdByName(context, "id", "gm_prop_icon"));
        TextView name = view.findViewById(MResource.getIdByName(context, "id", "gm_prop_name"));
        TextView count = view.findViewById(MResource.getIdByName(context, "id", "gm_prop_count"));
        // Starts an asynchronous load. A reused icon view showing another address is cleared
        // first, and the icon stays empty until the image arrives.
        ImageFactory.loadImageView(context, bean.getIcon(), icon);
        name.setText(bean.getName());
        // A count of 5 shows as "x5".
        count.setText("x" + bean.getCount());
        UIUtils.getInstance().register(view);
        row.addView(view);
    }
}
