/*
 * Shows a list of games two per row: getCount turns the list size into a row count, and getView
 * binds the games at indexes 2*position and 2*position+1 into the left and right cells of one
 * recycled row layout. Each cell has a button whose visibility and click action depend on the
 * locale. In Korean, the button starts the game through KroSignUtil. Otherwise the button shows
 * only when the game has a download URL and the controller's openDownload flag is set. Clicking it
 * calls openBrowser, which posts an encrypted download-count request and opens the URL that the
 * server returns.
 */
package com.caldavel.gmsupersdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldavel.base.HttpFactory;
import com.caldavel.base.ImageFactory;
import com.caldavel.base.JsonFactory;
import com.caldavel.gmsupersdk.Controller.TTLFL128Controller;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.bean.ne.GameBean;
import com.caldavel.gmsupersdk.constant.Config;
import com.caldavel.gmsupersdk.constant.NewApi;
import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.util.KroSignUtil;
import com.caldavel.gmsupersdk.util.LanguageUtil;
import com.caldavel.gmsupersdk.util.MResource;
import com.caldavel.gmsupersdk.util.adaptation.UIUtils;
import com.caldavel.logger.Logger;
import okhttp3.Request;
import com.caldavel.utils.DesCbcUtil;
import com.supersdk.superutil.SuperUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public  class Game128PortAdapter extends BaseAdapter {
    private List<GameBean> list;
    private Context context;
    private GMStoreDialog dialog;
    private Activity activity;
    private TTLFL128Controller ttlfl128Controller;
    private String sdk_remark;
    private View.OnClickListener mListen;

    /**
     * The context must be an Activity, because it is cast here and the cast throws
     * ClassCastException otherwise; the same object later serves as both context and activity.
     */
    public Game128PortAdapter(TTLFL128Controller ttlfl128Controller, GMStoreDialog dialog, Context context, List<GameBean> list, View.OnClickListener listener){
        this.list = list;
        this.context = context;
        this.dialog = dialog;
        mListen = listener;
        this.ttlfl128Controller = ttlfl128Controller;
        activity = (Activity) context;
    }

    @Override
    public int getCount() {
        // This is the row count, equal to ceil(size / 2). For example, 5 games give 2 + 1 = 3 rows
        // and 0 games give 0 rows. The list must not be null.
        return list.size()/2 + list.size()%2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position,View view, ViewGroup viewGroup) {
        // The row is inflated and its children looked up only when there is no recycled view. The
        // holder is cached in the view's tag so later binds skip findViewById.
        if(view==null){
            view = LayoutInflater.from(context).inflate(MResource.getIdByName(context,"layout","gm_item_128_game3"),viewGroup,false);
            UIUtils.getInstance().register(view);
            ViewHolder vh = new ViewHolder();
            vh.item_1 = view.findViewById(MResource.getIdByName(context,"id","item_1"));
            vh.item_2 = view.findViewById(MResource.getIdByName(context,"id","item_2"));
            vh.gm_game_item_icon = view.findViewById(MResource.getIdByName(context,"id","gm_store_128_item_game_icon"));
            vh.gm_game_item_title = view.findViewById(MResource.getIdByName(context,"id","gm_store_128_item_game_title"));
            vh.gm_game_item_desc = view.findViewById(MResource.getIdByName(context,"id","gm_store_128_item_game_desc"));
            vh.gm_game_item_button = view.findViewById(MResource.getIdByName(context,"id","xslb_pay_button"));
            vh.gm_game_item_icon2 = view.findViewById(MResource.getIdByName(context,"id","gm_store_128_item_game_icon2"));
            vh.gm_game_item_title2 = view.findViewById(MResource.getIdByName(context,"id","gm_store_128_item_game_title2"));
            vh.gm_game_item_desc2 = view.findViewById(MResource.getIdByName(context,"id","gm_store_128_item_game_desc2"));
            vh.gm_game_item_button2 = view.findViewById(MResource.getIdByName(context,"id","xslb_pay_button2"));

            // Title fonts depend on the locale and are set once, at inflation, because recycled
            // rows keep their typeface.
            if(LanguageUtil.isKO()) {
                vh.gm_game_item_title.setTypeface(Config.getInstance().getFont3(context));
                vh.gm_game_item_title2.setTypeface(Config.getInstance().getFont3(context));
            }else{
                vh.gm_game_item_title.setTypeface(Config.getInstance().getFont4(context));
                vh.gm_game_item_title2.setTypeface(Config.getInstance().getFont4(context));
            }

            view.setTag(vh);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // A row index maps to the first game of its pair; for example, row 2 shows games 4 and 5.
        GameBean item1Bean = list.get(position*2);
        GameBean item2Bean = null;

        // With 5 games, row 2 checks 5 > 5, which is false, so the right cell is hidden. INVISIBLE
        // rather than GONE keeps that cell's space in the layout.
        if(list.size()>(position*2+1)){
            item2Bean = list.get(position*2+1);
            holder.item_2.setVisibility(View.VISIBLE);
        }else {
            holder.item_2.setVisibility(View.INVISIBLE);
        }

        ImageFactory.loadImageView(context,item1Bean.getGameBigIcon(),holder.gm_game_item_icon);
        holder.gm_game_item_title.setText(item1Bean.getGameName());
        holder.gm_game_item_desc.setText(item1Bean.getGameIntroduction());
        // When there is no second game, the right cell keeps whatever a recycled row last bound
        // into it, but that cell is invisible.
        if(item2Bean!=null) {
            ImageFactory.loadImageView(context, item2Bean.getGameBigIcon(), holder.gm_game_item_icon2);
            holder.gm_game_item_title2.setText(item2Bean.getGameName());
            holder.gm_game_item_desc2.setText(item2Bean.getGameIntroduction());
        }

        // In Korean both buttons always show, whether or not a download URL exists. In other
        // locales a button shows only with a non-empty download URL and openDownload set.
        if(LanguageUtil.isKO()) {
            holder.gm_game_item_button.setVisibility(View.VISIBLE);
            holder.gm_game_item_button2.setVisibility(View.VISIBLE);
        }else{
            holder.gm_game_item_button.setVisibility(!TextUtils.isEmpty(item1Bean.getDownUrl())&&ttlfl128Controller.openDownload?View.VISIBLE:View.GONE);
            // With no second game, button2's visibility is left unchanged, because its whole cell
            // is already hidden.
            if(item2Bean != null) {
                holder.gm_game_item_button2.setVisibility(TextUtils.isEmpty(item2Bean.getDownUrl())||!ttlfl128Controller.openDownload ? View.GONE : View.VISIBLE);
            }
        }
        // The listener is replaced on every bind so that a recycled row's button acts on the game
        // currently bound, not on the one the view was created for.
        holder.gm_game_item_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item1Bean!=null&&LanguageUtil.isKO()){
                    KroSignUtil.startGame((Activity) context,""+item1Bean.getId());
                }else if(item1Bean!=null&&!TextUtils.isEmpty(item1Bean.getDownUrl())) {
                    //页面跳转进行下载
                    openBrowser(context,item1Bean.getId()+"");
                }
            }
        });

        // item2Bean is reassigned above, so the anonymous listener needs this final copy to
        // capture it.
        final GameBean finalItem2Bean = item2Bean;
        holder.gm_game_item_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(finalItem2Bean !=null){
                    if(finalItem2Bean !=null&& LanguageUtil.isKO()){
                        KroSignUtil.startGame((Activity) context,""+ finalItem2Bean.getId());
                    }else{
                        if(finalItem2Bean !=null&&!TextUtils.isEmpty(finalItem2Bean.getDownUrl())) {
                            //页面跳转进行下载
                            openBrowser(context,finalItem2Bean.getId()+"");
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * The report fields are serialized to JSON, DES-CBC encoded, and posted asynchronously to the
     * download-count endpoint. Only a response with code 200 opens a browser, on the URL taken
     * from its "msg" field. The context parameter launches the browser, while the activity field
     * supplies device info.
     */
    public void openBrowser(Context context, String targetGameId){
     //targetGameId   目标游戏的id
        Map<String,String>map=new HashMap<>();
        map.put("gameId",GMHelper.getInfo().getGame_id());
        map.put("osType","1");
        map.put("platformId",GMHelper.getInfo().getPlatform_id());
        map.put("identification", SuperUtil.getSuperDeviceInfo(activity));
        map.put("serviceId",GMHelper.getInfo().getServer_id());
        map.put("targetGameId",targetGameId);//这里传  targetGameId 的值
        // The click time is sent as epoch milliseconds in decimal text.
        map.put("clickDownloadTime",System.currentTimeMillis()+"");
        HttpFactory.postDataAsync(NewApi.GAME_DOWNLOAD_COUNT, DesCbcUtil.encode(JsonFactory.getInstance().toJson(map), "YOUR_DES_KEY","YOUR_DES_IV"), new HttpFactory.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                    // On a network error the failure is only logged and no browser is opened.
                    Logger.e("下载计数接口："+e.toString());
            }
            @Override
            public void onResponse(String response) {
             try {
                     JSONObject jsondata=new JSONObject(response);
                     // A code other than 200 does nothing. A missing "code" or "msg" key throws
                     // JSONException, which is caught below.
                     if(jsondata.getInt("code")==200){
                         Intent intent = new Intent();
                         intent.setAction(Intent.ACTION_VIEW);
                         Uri content_url = Uri.parse(jsondata.getString("msg"));
                         intent.setData(content_url);
                         // The chooser is started only when some activity can handle the VIEW
                         // intent, which avoids ActivityNotFoundException.
                         if(intent.resolveActivity(context.getPackageManager())!=null){
                             intent.resolveActivity(context.getPackageManager());
                             // Wrapping the intent in a chooser makes the user pick a browser each
                             // time instead of reusing a default.
                             context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                         }
                     }
             } catch (JSONException e) {
                 // A malformed response only prints a stack trace, and nothing is shown to the
                 // user.
                 e.printStackTrace();
             }
            }
        });
    }

    /**
     * Holds the child views of one row. The fields without a suffix belong to the left cell
     * (item_1) and the fields ending in 2 belong to the right cell (item_2).
     */
    public final static class ViewHolder {
        public RelativeLayout item_1;
        public ImageView gm_game_item_icon;
        public TextView gm_game_item_title;
        public TextView gm_game_item_desc;
        public TextView gm_game_item_button;

        public RelativeLayout item_2;
        public ImageView gm_game_item_icon2;
        public TextView gm_game_item_title2;
        public TextView gm_game_item_desc2;
        public TextView gm_game_item_button2;
    }
}
