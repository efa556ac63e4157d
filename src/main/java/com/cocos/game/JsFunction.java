/*
 * Bridges the Cocos game script and the login, payment and GM store SDKs through one lazily
 * created singleton. init must run first with the activity, because the static entry points read
 * that stored activity and the helpers it sets up. Results go back to the script by evaluating
 * gjsf.all(name, flag, ...) on the game thread. The typeof guard makes that call do nothing while
 * gjsf is undefined. Dialogs, toasts, clipboard and payment work are posted to the activity's UI
 * thread. The logged-in user id and the last crash hash live in the singleton's fields.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.caldavel.gmsupersdk.base.GMHelper;
import com.caldavel.gmsupersdk.base.IGmTopupListen;
import com.caldavel.gmsupersdk.constant.FunctionType;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public final class JsFunction {

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Null until init stores it. pay, openGm, clipBoard, openUrl and the "video" event dereference
     * it, so they need init first; isNetConnected checks for null and returns false instead.
     */
    private Activity activity = null;
    /**
     * Null until a login succeeds, then holds the super_user_id from the login reply; gamePoint
     * reads it.
     */
    private String SDK_USERID = null;
    /**
     * Private and assigned only here, so getSDKType always returns "default".
     */
    private String ChannelID = "default";
    /**
     * MD5 hex of the most recent crash report, compared by crashReport to drop an immediate
     * repeat; empty until the first report.
     */
    public String lastJsError = "";
    private SuperHelper superHelper;
    /**
     * Created on the first "video" event and reused for later ones.
     */
    private JumpOverDialog jumpOverDialog;
    /**
     * Becomes true in init and is never reset, so isStart reports whether init has run at least
     * once.
     */
    private boolean bSdkInited = false;

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single JsFunction,
     * on first access to mInstance, exactly once even across threads.
     */
    private static class JsFunctionInstance {
        public static final JsFunction mInstance = new JsFunction();
    }

    public static JsFunction shared() {
        return JsFunctionInstance.mInstance;
    }

    /**
     * Order matters here: the started flag and the logout listener are set before the 'onstart'
     * notification is queued, so the script already sees isStart true and can get logout events
     * when it reacts.
     */
    public void init(Activity activity) {

        this.activity = activity;
        GMHelper.init(activity);//初始化内购平台
        superHelper = SuperHelper.geApi();
        // Writes through mInstance rather than this; they are the same object when init is called
        // on shared().
        JsFunctionInstance.mInstance.bSdkInited = true;
        JsFunctionInstance.mInstance.bindListener();

        //全部配置完毕，调用js回调
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('onstart',false)");
            }
        });
    }

    /**
     * Registers one logout listener with SuperHelper. A successful logout sends the script
     * 'backToLogin' with false, a failed logout shows a long toast, and defeat does nothing.
     */
    private void bindListener() {

        SuperHelper.geApi().register_logoutListen(new LogoutListen() {
            @Override
            public void logout_success(String message) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('backToLogin',false)");
                    }
                });

            }

            @Override
            public void logout_defeat(String message) {
                Toast.makeText(activity, "注销失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void defeat(String message) {

            }
        });

    }

    /**
     * Asks the SDK for its exit confirmation. Confirm ends the whole process with exit code 0;
     * cancel only logs and the game keeps running.
     */
    public static void onBackPressed() {
        SuperHelper.geApi().EndGame(new LogoutGameListen() {
            @Override
            public void confirm() {
                System.out.println("我是游戏退出方法");
                System.exit(0);
            }

            @Override
            public void cancel() {
                System.out.println("我是游戏取消方法");
            }
        });
    }

    /**
     * False until init has run on the shared instance.
     */
    public static boolean isStart() {
        return JsFunctionInstance.mInstance.bSdkInited;
    }

    /**
     * loginType is not read. jsMethodName names the script callback: both failure paths send
     * (name, true), and success sends (name, false, 1, ...) with the user id and token as
     * key/value pairs.
     */
    static void gameLogin(String loginType, final String jsMethodName) {
        SuperHelper.geApi().login(new LoginListen() {
            @Override
            public void defeat(String msg) {
                Log.e("zkf", msg);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        //回调js
                        CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',true)");
                    }
                });
            }

            @Override
            public void login_defeat(String msg) {

                Log.e("zkf", msg);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        //回调js
                        CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',true)");
                    }
                });

            }

            @Override
            public void login_success(String msg) {
                Log.e("zkf", msg);

                try {
                    // If msg is not JSON or lacks super_user_id or token, getString throws, the
                    // catch below only prints the trace, and jsMethodName gets no callback and the
                    // stored user id stays unchanged.
                    JSONObject jsonObject = new JSONObject(msg);
                    final String super_user_id = jsonObject.getString("super_user_id");
                    final String token = jsonObject.getString("token");

                    // Stored for gamePoint and handed to GMHelper, so later GM store calls know
                    // the user.
                    JsFunctionInstance.mInstance.SDK_USERID = super_user_id;
                    GMHelper.getInfo().setSuper_user_id(super_user_id);

                    //成功的回调
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            //回调js
                            String multiArguments = "'uid','" + super_user_id + "','token','" + token + "','taDistinctId','','taDeviceId',''";
                            // Example: uid 123, token abc and callback onLogin give
                            // gjsf.all('onLogin',false,1,'uid','123','token','abc','taDistinctId','','taDeviceId','').
                            CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',false,1," + multiArguments + ");");
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * logoutType is not read; the outcome arrives through the listener registered in bindListener,
     * not through a return value.
     */
    static void gameLogout(String logoutType) {
        SuperHelper.geApi().logout();
    }

    /**
     * Builds a one-item order on the UI thread from the arguments and hands it to the SDK.
     * jsMethodName receives false on pay_success and true on defeat, pay_defeat, or any exception
     * while building or submitting the order.
     */
    static void pay(final String productId, final String productPrice, final String productName, final String orderID, final String gameServerID, final String gameServerName, final String jsMethodName
            , final String roleId, final String roleName, final String roleLevel) {
        JsFunctionInstance.mInstance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SupersdkPay supersdkPay = new SupersdkPay();
                    supersdkPay.setCount(1);
                    supersdkPay.setGame_order_sn(orderID);
                    supersdkPay.setGood_id(productId);
                    supersdkPay.setGood_name(productName);
                    // productPrice must be a whole-number string. "6" works, but "6.00" throws
                    // NumberFormatException, and the outer catch answers jsMethodName with a failure.
                    supersdkPay.setMoney(Integer.parseInt(productPrice));
                    // The pay time is the current epoch milliseconds as a decimal string; the
                    // remark repeats productId.
                    supersdkPay.setPay_time(System.currentTimeMillis() + "");
                    supersdkPay.setRemark(productId);
                    supersdkPay.setRole_id(roleId);
                    supersdkPay.setRole_name(roleName);
                    supersdkPay.setService_id(gameServerID);
                    supersdkPay.setRole_level(roleLevel);
                    supersdkPay.setService_name(gameServerName);

                    SuperHelper.geApi().pay(supersdkPay, new PayListen() {
                        @Override
                        public void defeat(String msg) {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    //支付失败的回调
                                    CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',true)");
                                }
                            });
                        }

                        @Override
                        public void pay_success(String msg) {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    //支付成功的回调
                                    CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',false)");
                                }
                            });
                            // Toast.makeText throws on a thread without a Looper, so this path
                            // shows the toast on the UI thread instead.
                            try {
                                Toast.makeText(JsFunctionInstance.mInstance.activity, "支付成功", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                JsFunctionInstance.mInstance.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(JsFunctionInstance.mInstance.activity, "支付成功", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }

                        @Override
                        public void pay_defeat(String msg) {
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    //支付失败的回调
                                    CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',true)");
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            //支付失败的回调
                            CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',true)");
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the ChannelID field, which stays "default".
     */
    public static String getSDKType() {
        return JsFunctionInstance.mInstance.ChannelID;
    }

    /**
     * Opens the GM store on the UI thread. Each top-up click sends (jsMethodName, false); the
     * listener has no failure path, so closing the store sends nothing.
     */
    static void openGm(final String jsMethodName) {
        JsFunctionInstance.mInstance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GMHelper.geApi().openGMStore(FunctionType.GMStore, JsFunctionInstance.mInstance.activity, new IGmTopupListen() {

                    @Override
                    public void onTopupClick() {
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + jsMethodName + "',false)");
                            }
                        });
                    }
                });
            }
        });
    }

    static void showAds(String jsMethodName) {
        JsFunctionInstance.mInstance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    static void openGmTools(String jsMethodName) {
        JsFunctionInstance.mInstance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void leftTime() {

    }

    //获取设备号
    public static String getDeviceID() {
        return "00000";
    }

    //获取游戏Id
    public static String getGameID() {
        return "1";
    }

    public static String getAppId() {
        return "";
    }

    /***
     * 设置玩家信息
     * @param tag createRole-创建角色，enterServer-进入游戏
     * @param roleID 角色id
     * @param roleCreateName 角色名称
     */

    static void submitRoleInfo(final String tag, final String roleID, final String roleCreateName,
                               final String roleLevel, final String vipLevel, final String serverID, final String serverName, final String powerValue, final String vip, final String money) {
        // tag must be non-null, because tag.equals is called on it. "createRole" maps to role type
        // createrole, "enterServer" to enterserver, and any other tag leaves the role type unset
        // while the rest is still sent.
        Log.i("SdkHandler", "submitRoleInfo");

        GameInfor gameInfor = new GameInfor();
        if (tag.equals("createRole")) {//创建角色
            gameInfor.setRole_type("createrole");
        } else if (tag.equals("enterServer")) {//进入游戏
            gameInfor.setRole_type("enterserver");

        }


        //服务器名称
        gameInfor.setService_name(serverName);
        //服务器id
        gameInfor.setService_id(serverID);

        //角色id
        gameInfor.setRole_id(roleID);
        //角色名字
        gameInfor.setRole_name(roleCreateName);
        //角色等级
        gameInfor.setRole_level(roleLevel);
        //战力
        gameInfor.setPower_value(powerValue);
        //余额
        gameInfor.setMoney(money);

        //角色vip
        gameInfor.setVip(vip);

        //角色工会，无则传无
        gameInfor.setPartyName("暂无");

        // Role time is the current epoch milliseconds as a decimal string.
        gameInfor.setRole_time(System.currentTimeMillis() + "");
        GMHelper.getInfo().setRole(roleID, roleCreateName, serverID);

        //注册相关的监听器
        SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
            @Override
            public void defeat(String msg) {

            }

            @Override
            public void game_info_success(String msg) {

            }

            @Override
            public void game_info_defeat(String msg) {

            }
        });
    }

    /**
     * Switching on a String throws NullPointerException if event_name is null. A name matching no
     * case leaves the switch without effect. Only "video" touches the UI.
     */
    static void customEvent(String event_name, String item_name, String event_value, final int eventType) {
        switch (event_name) {
            case "open_app":
                try {
                    JSONObject props = new JSONObject();
                    props.put("load_step", eventType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "new_device":
                try {
                    JSONObject props = new JSONObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // For "video", eventType 1 shows the skip dialog and wires its button; any other value
            // dismisses the dialog if it is showing.
            case "video":
                System.out.println("**：videovideo " + 0);
                // The dialog is created, shown and dismissed on the UI thread.
                JsFunctionInstance.mInstance.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (JsFunctionInstance.mInstance.jumpOverDialog == null) {
                            System.out.println("**：videovideo " + 1);
                            JsFunctionInstance.mInstance.jumpOverDialog = new JumpOverDialog(JsFunctionInstance.mInstance.activity);
                        }
                        if (eventType == 1) {
                            JsFunctionInstance.mInstance.jumpOverDialog.show();
                            // setListener must come after show, because the content view is set in
                            // the dialog's onCreate, which first runs during show; before that
                            // findViewById finds nothing.
                            JsFunctionInstance.mInstance.jumpOverDialog.setListener();
                            System.out.println("**：videovideo " + 2);
                        } else {
                            if (JsFunctionInstance.mInstance.jumpOverDialog != null && JsFunctionInstance.mInstance.jumpOverDialog.isShowing()) {
                                JsFunctionInstance.mInstance.jumpOverDialog.dismiss();
                                System.out.println("**：videovideo " + 3);
                            }
                            System.out.println("**：videovideo " + 4);
                        }
                    }
                });
                break;
            case "game_point":
                try {
                    JSONObject props = new JSONObject();
                    props.put("click_event_type", eventType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The user id and channel come from the instance fields. JSONObject.put with a null value
     * removes the key, so before any login the props carry no sdk_user_id.
     */
    static void gamePoint(String deviceId, String userId, String channel, String xianYu, String level, String ce, String vipLevel, String serverId, String extra, final int clickEventType) {
        try {
            JSONObject props = new JSONObject();
            props.put("sdk_device_id", deviceId);
            props.put("sdk_user_id", JsFunctionInstance.mInstance.SDK_USERID);
            props.put("channel", JsFunctionInstance.mInstance.ChannelID);
            props.put("current_xian_yu", xianYu);
            props.put("current_level", level);
            props.put("current_ce", ce);
            props.put("current_vip_level", vipLevel);
            props.put("server_id", serverId);
            props.put("click_event_type", clickEventType);
            System.out.println("click_event_type" + clickEventType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void trackEvent(String eventName, String properties) {
        try {
            // A malformed properties string makes the JSONObject constructor throw JSONException,
            // which is caught and printed.
            JSONObject props = new JSONObject(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static void gameShare(String shareType, String title, String content, String url, String imageUrl) {
    }

    public static void openUrl(String url) {
        // This runs on the caller's thread. When no installed app handles the URI, nothing opens.
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            JsFunctionInstance.mInstance.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clipboard access and the "copied" toast are posted to the UI thread. The new clip, labelled
     * "Label", replaces whatever the primary clip held.
     */
    public static void clipBoard(final String content) {
        JsFunctionInstance.mInstance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
				ClipboardManager manager = (ClipboardManager)JsFunctionInstance.mInstance.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("Label", content);
                manager.setPrimaryClip(data);
                Toast.makeText(JsFunctionInstance.mInstance.activity, "复制成功",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * User-visible release string, such as "13", not the numeric API level.
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the app's versionCode as a decimal string, such as "42", or an empty string when the
     * package lookup throws NameNotFoundException.
     */
    public static String getVersionCode() {
        PackageManager pm = JsFunctionInstance.mInstance.activity.getPackageManager();//Activity是上下文对象
        String packgeName = JsFunctionInstance.mInstance.activity.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packgeName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null?String.valueOf(packageInfo.versionCode):"";
    }

    public static void ageInfo() {

    }

    /**
     * False before init (activity null), when there is no connectivity service or active network,
     * or when that network is not both connected and in the CONNECTED state.
     */
    public static boolean isNetConnected() {
        if (JsFunctionInstance.mInstance.activity == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) JsFunctionInstance.mInstance.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if(networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void isWifi(final String callback) {
        final boolean is;
        if (isNetConnected()) {
            // Runs on the caller's thread; only the boolean is carried to the game thread. On
            // mobile data with callback onWifi, the script gets gjsf.all('onWifi',false).
            ConnectivityManager connectivityManager = (ConnectivityManager) JsFunctionInstance.mInstance.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            is = connectivityManager != null && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } else {
            is = false;
        }
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + callback + "'," + is + ")");
            }
        });
    }

    public static void isMobile(final String callback) {
        final boolean is;
        if (isNetConnected()) {
            // Same as isWifi but tests for TYPE_MOBILE; with no connection the callback still
            // runs, with false.
            ConnectivityManager connectivityManager = (ConnectivityManager) JsFunctionInstance.mInstance.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            is = connectivityManager != null && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE;
        } else {
            is = false;
        }
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("typeof gjsf !== 'undefined' && gjsf.all('" + callback + "'," + is + ")");
            }
        });
    }

    public static int nativeVersion() {
        return 1;
    }

    /**
     * title and snap are joined with a newline and hashed, and a report is dropped when its hash
     * equals the previous one. Only back-to-back repeats are suppressed: reports A, B, A all pass.
     * type is not read.
     */
    static void crashReport(String type, String title, String snap) {
        title = title + '\n' + snap;
        String hash = md5(title);
        if (hash.equals(JsFunctionInstance.mInstance.lastJsError)) {
            return;
        }
        JsFunctionInstance.mInstance.lastJsError = hash;
        JsError error = new JsError(hash, title);
    }

    public static void setSentryUser(String id, String name) {

    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte, or an empty string if MD5 is
     * unavailable. getBytes uses the platform default charset, so non-ASCII text hashes by that
     * encoding.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            hash = digest.digest();
            StringBuilder hex = new StringBuilder();
            for (byte aHash : hash) {
                // The 0xFF mask keeps negative bytes to two digits: byte -1 gives "ff" instead of
                // "ffffffff". A byte such as 0x0a gives "a", which the loop below pads to "0a".
                String s = Integer.toHexString(0xFF & aHash);
                while (s.length() < 2) {
                    s = "0" + s;
                }
                hex.append(s);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void onStart() {

    }

    public void onRestart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onLowMemory() {
    }
}
