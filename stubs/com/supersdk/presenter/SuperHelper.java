// Stand-in for the SuperSDK (sign-in and billing services are not rebuilt). Sign-in answers for a
// guest account; billing answers unpaid and the exit dialog answers cancel, unless a test's own call
// says otherwise (setGuestSignedIn, setPaid, setExitConfirmed). Billing answers on the caller's thread
// unless a test hands it one of its own (setPayThread).
package com.supersdk.presenter;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class SuperHelper {

    private static final SuperHelper api = new SuperHelper();
    private static final String GUEST_USER_ID = "10001";

    private LogoutListen logoutListen;
    private GameInfor gameInfor;
    private boolean guestSignedIn = true;
    private boolean paid = false;
    private boolean exitConfirmed = false;
    private Executor payThread;

    public static SuperHelper geApi() {
        return api;
    }

    public void register_logoutListen(LogoutListen listen) {
        logoutListen = listen;
    }

    public void login(LoginListen listen) {
        if (!guestSignedIn) {
            listen.login_defeat("guest signed out");
            return;
        }
        try {
            JSONObject user = new JSONObject();
            user.put("super_user_id", GUEST_USER_ID);
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            listen.login_success(user.toString());
        } catch (Exception e) {
            listen.defeat(e.toString());
        }
    }

    public void logout() {
        if (logoutListen != null) {
            logoutListen.logout_success("logout");
        }
    }

    public void pay(SupersdkPay pay, final PayListen listen) {
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listen.pay_success("paid");
                } else {
                    listen.pay_defeat("unpaid");
                }
            }
        };
        if (payThread == null) {
            answer.run();
        } else {
            payThread.execute(answer);
        }
    }

    public void setData(GameInfor infor, GameInforListen listen) {
        gameInfor = infor;
        listen.game_info_success("ok");
    }

    public void EndGame(LogoutGameListen listen) {
        if (exitConfirmed) {
            listen.confirm();
        } else {
            listen.cancel();
        }
    }

    /** The role data last handed to setData. */
    public GameInfor getGameInfor() {
        return gameInfor;
    }

    public void setGuestSignedIn(boolean signedIn) {
        guestSignedIn = signedIn;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The thread that billing answers on; null is the caller's. */
    public void setPayThread(Executor executor) {
        payThread = executor;
    }

    public void setExitConfirmed(boolean confirmed) {
        exitConfirmed = confirmed;
    }
}
