package com.cocos.game;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.caldavel.base.HttpFactory;
import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.util.MResource;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.supersdk.presenter.SuperHelper;

import gmserver.GmServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Launches AppActivity as Android does, with the GM server stand-in running and fresh. */
public abstract class GameTestBase {
    protected AppActivity activity;

    @Before
    public void launch() throws Exception {
        GmServer.start();
        GmServer.reset();
        SuperHelper.geApi().setGuestSignedIn(true);
        SuperHelper.geApi().setPaid(false);
        SuperHelper.geApi().setExitConfirmed(false);
        SuperHelper.geApi().setPayThread(null);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    protected static String lastScript() {
        List<String> scripts = CocosJavascriptJavaBridge.getScripts();
        return scripts.get(scripts.size() - 1);
    }

    /** Runs the main thread's work until the condition holds, as the answers of the server arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until every request to the server has had its answer handed on, then runs what was posted. */
    protected static void waitForAnswers() throws Exception {
        Field client = HttpFactory.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected int id(String name) {
        return MResource.getIdByName(activity, "id", name);
    }

    protected <T extends View> T view(View root, String name) {
        return root.findViewById(id(name));
    }

    /** Signs in, enters a server with the role and opens the GM store as the game's script does. */
    protected GMStoreDialog openStore(String roleId) {
        JsFunction.gameLogin("", "onLogin");
        JsFunction.submitRoleInfo("enterServer", roleId, "玩家" + roleId, "10", "1", "s1", "一区", "100", "1", "0");
        JsFunction.openGm("onGm");
        shadowOf(Looper.getMainLooper()).idle();
        return (GMStoreDialog) ShadowDialog.getLatestDialog();
    }

    /** The tab of the store at index: 0 the questionnaire, 1 the 128 games. */
    protected View tab(GMStoreDialog store, int index) {
        return ((ViewGroup) view(store.getWindow().getDecorView(), "gm_store_tabs")).getChildAt(index);
    }
}
