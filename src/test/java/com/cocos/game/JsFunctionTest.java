/*
 * Calls JsFunction's static bridge methods the way the game script does, and checks each answer
 * through the last script handed to CocosJavascriptJavaBridge. Most answers take the form "typeof
 * gjsf !== 'undefined' && gjsf.all(callback, flag, ...)". The meaning of the flag depends on the
 * call: false marks a successful login or payment, while for isWifi and isMobile it is the answer
 * itself. The SDK's outcomes are set through the SuperHelper.geApi() flags, which GameTestBase
 * resets before each test, so each test changes only the flags it needs.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import com.supersdk.presenter.SuperHelper;

import java.security.Permission;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsFunctionTest extends GameTestBase {

    @Test
    public void launchingAppActivityStartsTheBridge() {
        // Robolectric's setup runs onCreate, which calls init; that marks the bridge as started
        // and sends the onstart callback.
        assertTrue(JsFunction.isStart());
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onstart',false)", lastScript());
    }

    @Test
    public void gameLoginAnswersTheGuestOrAFailure() {
        JsFunction.gameLogin("guest", "onLogin");
        // A successful login sends false, then 1, then key and value pairs: uid 10001, a 32-digit
        // lowercase hex token, and empty TA ids. The dots and parentheses are escaped so the regex
        // matches them literally.
        assertTrue(lastScript(), lastScript().matches("typeof gjsf !== 'undefined' && gjsf\\.all\\('onLogin',false,1,'uid','10001',"
                + "'token','[0-9a-f]{32}','taDistinctId','','taDeviceId',''\\);"));

        SuperHelper.geApi().setGuestSignedIn(false);
        JsFunction.gameLogin("guest", "onLogin");
        // When the guest sign-in fails, only the failure flag true is sent.
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onLogin',true)", lastScript());
    }

    @Test
    public void gameLogoutSendsTheScriptBackToLogin() {
        JsFunction.gameLogout("");
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('backToLogin',false)", lastScript());
    }

    @Test
    public void payAnswersUnpaidPaidAndAFailureForADecimalPrice() {
        JsFunction.pay("p1", "6", "礼包", "o1", "s1", "一区", "onPay", "r1", "玩家", "10");
        // An unpaid order answers true. A paid one answers false and shows a toast.
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onPay',true)", lastScript());

        SuperHelper.geApi().setPaid(true);
        JsFunction.pay("p1", "6", "礼包", "o2", "s1", "一区", "onPay", "r1", "玩家", "10");
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onPay',false)", lastScript());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        JsFunction.pay("p1", "6.00", "礼包", "o3", "s1", "一区", "onPay", "r1", "玩家", "10");
        // The price "6.00" answers true even though the SDK reports the order as paid.
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onPay',true)", lastScript());
    }

    @Test
    public void aPaymentAnsweredOnTheSdksOwnThreadLetsThatThreadEnd() throws Exception {
        // The SDK delivers the payment answer on this executor's thread rather than the main
        // thread.
        ExecutorService sdkThread = Executors.newSingleThreadExecutor();
        SuperHelper.geApi().setPaid(true);
        SuperHelper.geApi().setPayThread(sdkThread);
        JsFunction.pay("p1", "6", "礼包", "o4", "s1", "一区", "onPay", "r1", "玩家", "10");
        sdkThread.shutdown();
        // awaitTermination returning within two seconds shows the answer did not leave the SDK
        // thread blocked.
        assertTrue(sdkThread.awaitTermination(2, TimeUnit.SECONDS));
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onPay',false)", lastScript());
        // The script is already sent when the SDK thread ends, but the toast appears only after
        // the main looper runs, so the toast is posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitRoleInfoHandsTheRoleToTheSdkAndTheStore() {
        JsFunction.submitRoleInfo("createRole", "r7", "玩家", "1", "0", "s2", "二区", "0", "0", "0");
        // The role type reaches the SDK in lower case, so createRole becomes createrole.
        assertEquals("createrole", SuperHelper.geApi().getGameInfor().getRole_type());
        JsFunction.submitRoleInfo("enterServer", "r7", "玩家", "1", "0", "s2", "二区", "0", "0", "0");
        assertEquals("enterserver", SuperHelper.geApi().getGameInfor().getRole_type());
        assertEquals("r7", SuperHelper.geApi().getGameInfor().getRole_id());
    }

    /**
     * A video event with 1 shows JumpOverDialog. Its skip button sends gjsf.all('video',false)
     * without the typeof guard and dismisses the dialog. A second event with 1 shows the same
     * dialog instance again, and 0 hides it.
     */
    @Test
    public void videoEventShowsTheSkipDialogWhoseButtonSkips() {
        JsFunction.customEvent("video", "", "", 1);
        JumpOverDialog dialog = (JumpOverDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button skip = dialog.findViewById(id("tv_jumoover"));
        assertEquals("跳过", skip.getText().toString());
        skip.performClick();
        assertEquals("gjsf.all('video',false)", lastScript());
        assertFalse(dialog.isShowing());

        JsFunction.customEvent("video", "", "", 1);
        assertTrue(dialog.isShowing());
        JsFunction.customEvent("video", "", "", 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPressedKeepsTheGameOnCancelAndEndsItOnConfirm() {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, while checkExit throws, so a System.exit call
        // surfaces as a SecurityException carrying its status instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            // While exit is not confirmed, back leaves the activity running.
            assertFalse(activity.isFinishing());
            SuperHelper.geApi().setExitConfirmed(true);
            try {
                activity.onBackPressed();
                fail("the process did not end");
            } catch (SecurityException e) {
                // Once exit is confirmed, back ends the process with status 0.
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            // Restored in finally so later tests can exit normally.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void openUrlAndClipBoard() {
        // openUrl starts an ACTION_VIEW intent for the address unchanged.
        JsFunction.openUrl("https://example.com/news");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());

        // clipBoard puts the text in the primary clip and confirms with a toast.
        JsFunction.clipBoard("礼包码 ABC");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("礼包码 ABC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The shadow's active network decides each answer: Wi-Fi gives connected, isWifi true and
     * isMobile false; mobile gives isMobile true; no active network gives not connected and isWifi
     * false.
     */
    @Test
    public void networkChecksFollowTheConnectivityState() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(JsFunction.isNetConnected());
        JsFunction.isWifi("onWifi");
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onWifi',true)", lastScript());
        JsFunction.isMobile("onMobile");
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onMobile',false)", lastScript());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        JsFunction.isMobile("onMobile");
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onMobile',true)", lastScript());

        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(JsFunction.isNetConnected());
        JsFunction.isWifi("onWifi");
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onWifi',false)", lastScript());
    }

    @Test
    public void versionsAndCrashReports() {
        assertEquals("1", JsFunction.getVersionCode());
        // md5 returns 32 lowercase hex digits; here it is checked against the well-known digest of
        // "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", JsFunction.md5("abc"));

        JsFunction bridge = JsFunction.shared();
        // The crash key is the MD5 of the error type and stack joined by a newline, so these are
        // the values lastJsError should take.
        String a = JsFunction.md5("TypeError\nat f");
        String b = JsFunction.md5("RangeError\nat g");
        JsFunction.crashReport("js", "TypeError", "at f");
        assertEquals(a, bridge.lastJsError);
        JsFunction.crashReport("js", "TypeError", "at f");
        assertEquals(a, bridge.lastJsError);
        JsFunction.crashReport("js", "RangeError", "at g");
        assertEquals(b, bridge.lastJsError);
        JsFunction.crashReport("js", "TypeError", "at f");
        // Only the latest report is kept. Repeating a report keeps its key, a new one replaces it,
        // and returning to the first sets its key again.
        assertEquals(a, bridge.lastJsError);
    }
}
