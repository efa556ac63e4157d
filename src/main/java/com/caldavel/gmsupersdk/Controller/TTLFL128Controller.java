/*
 * Fills the store tab with id 22 with the publisher's other games. Each time the tab is selected,
 * refreshData posts the game and platform ids, encrypted by DesCbcUtil, to the game list address.
 * On a successful answer it stores the server's download switch in openDownload. It then gives the
 * list to a new Game128PortAdapter, which receives this controller so it can read that switch.
 */
package com.caldavel.gmsupersdk.Controller;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.caldavel.base.BaseObj;
import com.caldavel.base.HttpFactory;
import com.caldavel.base.JsonFactory;
import com.caldavel.gmsupersdk.adapter.Game128PortAdapter;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.bean.ne.GameBean;
import com.caldavel.gmsupersdk.constant.NewApi;
import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.util.MResource;
import com.caldavel.logger.Logger;
import com.caldavel.utils.DesCbcUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天天领福利: the publisher's other games, two to a row, each with a download button.
 */
public class TTLFL128Controller extends BaseController<Object> {
    /** The server's download switch, which Game128PortAdapter reads. */
    public boolean openDownload;
    private final ListView listView;

    public TTLFL128Controller(Context context, GMStoreDialog gmStoreDialog, FrameLayout contentcontainer, ImageView title) {
        super(context, title, gmStoreDialog, contentcontainer, "gm_store_128", 22, "天天领福利", null);
        // view is the gm_store_128 layout the base constructor inflated, so the list is found once
        // here.
        listView = view.findViewById(MResource.getIdByName(context, "id", "gm_store_128_list"));
    }

    @Override
    protected void refreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("gameId", GMHelper.getInfo().getGame_id());
        map.put("platformId", GMHelper.getInfo().getPlatform_id());
        map.put("osType", "1");
        // The map becomes JSON, then Base64 DES ciphertext. encode throws IllegalStateException if
        // the cipher fails, and nothing here catches it.
        HttpFactory.postDataAsync(NewApi.GAME_128_LIST, DesCbcUtil.encode(JsonFactory.getInstance().toJson(map), "YOUR_DES_KEY", "YOUR_DES_IV"), new HttpFactory.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e("128游戏列表接口：" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                // Parsed here for code and msg only; data is read again with org.json below.
                BaseObj<Object> baseObj = JsonFactory.getInstance().fromJson(response, Object.class);
                if (!baseObj.isSuccess()) {
                    // HttpFactory delivers callbacks on the main thread, so the toast and the
                    // adapter are set here directly.
                    Toast.makeText(context, baseObj.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // A missing or non-boolean openDownload reads as false. It is set before the
                    // adapter is built, so the adapter sees the new value.
                    openDownload = data.optBoolean("openDownload");
                    // A missing data object or list throws JSONException, which is only printed,
                    // and the previous adapter stays in place.
                    List<GameBean> list = JsonFactory.getInstance().jsonToList(data.getJSONArray("list").toString(), GameBean.class);
                    listView.setAdapter(new Game128PortAdapter(TTLFL128Controller.this, gmStoreDialog, context, list, null));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
