/*
 * Runs one end-to-end pass of the game under Robolectric, driving it the way the game's script
 * would. The local GM server is started first, so it is listening before AppActivity is built or
 * the JsFunction calls go out. The calls run in order: sign in, report the role entering a server,
 * then open the store. The main looper is then pumped until the store has loaded its content.
 * Finally the test prints what the store shows, clicks the top-up tab, closes the dialog and stops
 * the server.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.util.MResource;

import gmserver.GmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: Android (Robolectric) launches AppActivity with the stand-ins and the
 * GM server stand-in, then the game's script signs in, enters a server and opens the GM store.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        GmServer.start();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        JsFunction.gameLogin("guest", "onLogin");
        JsFunction.submitRoleInfo("enterServer", "1001", "玩家", "10", "1", "s1", "一区", "100", "1", "0");
        JsFunction.openGm("onGm");
        // The store is whichever dialog was shown last, so openGm must already have shown it by
        // now; if no dialog was shown, getLatestDialog returns null and this line throws.
        View store = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView progress = store.findViewById(MResource.getIdByName(activity, "id", "wjdc_progress"));
        // Polls for at most 500 rounds of about 10 ms each, roughly 5 s, while the progress label
        // is still empty. Each round runs the main looper's queued tasks, so work posted back to
        // the UI thread can fill the label. If time runs out, the loop simply ends and the
        // printout shows an empty progress.
        for (int i = 0; i < 500 && progress.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The item title is read from child index 1, which is the second child of wjdc_content.
        System.out.println("GM store shows: " + text(store, activity, "wjdc_title") + ", question "
                + progress.getText() + ": " + text(((ViewGroup) store.findViewById(MResource.getIdByName(activity, "id", "wjdc_content"))).getChildAt(1), activity, "wjdc_item_title"));
        store.findViewById(MResource.getIdByName(activity, "id", "gm_store_topup")).performClick();
        ((GMStoreDialog) ShadowDialog.getLatestDialog()).dismiss();
        // Stopping clears the server, so a later start() in the same JVM binds again instead of
        // returning early.
        GmServer.stop();
    }

    /**
     * Resolves the view id by its resource name through MResource and casts the view to TextView,
     * so a missing id or a non-text view fails here.
     */
    private static CharSequence text(View root, AppActivity activity, String id) {
        return ((TextView) root.findViewById(MResource.getIdByName(activity, "id", id))).getText();
    }
}
