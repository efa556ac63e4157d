/*
 * Tests the GM store dialog that openGm shows: which content each of its two tabs reveals, the
 * script callback from the top-up button, that closing stops the questionnaire countdown, the user
 * and role fields sent to GmServer, and that the dialog still works while GmServer is stopped.
 * Every test opens the store through openStore, which signs in and submits role info first, so
 * requests carry that user and role.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.google.gson.JsonObject;

import gmserver.GmServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GmStoreTest extends GameTestBase {

    /**
     * The first tab starts selected with the questionnaire showing. isShown also checks every
     * parent's visibility, so it tells which tab content is actually visible.
     */
    @Test
    public void openGmShowsTheFirstTabAndATapShowsTheOther() throws Exception {
        GMStoreDialog store = openStore("r1");
        View root = store.getWindow().getDecorView();
        assertTrue(store.isShowing());
        assertEquals("问卷调查", ((TextView) view(tab(store, 0), "gm_store_tab_name")).getText().toString());
        assertEquals("天天领福利", ((TextView) view(tab(store, 1), "gm_store_tab_name")).getText().toString());
        View questionnaire = view(root, "wjdc_content");
        ListView games = view(root, "gm_store_128_list");
        assertTrue(questionnaire.isShown());
        assertFalse(games.isShown());
        assertTrue(view(tab(store, 0), "gm_store_tab_icon").isSelected());

        tab(store, 1).performClick();
        assertFalse(questionnaire.isShown());
        assertTrue(games.isShown());
        assertTrue(view(tab(store, 1), "gm_store_tab_icon").isSelected());
        // Waiting for the list lets the request started by the tab click be answered before the
        // test ends.
        waitFor(() -> games.getAdapter() != null);
    }

    @Test
    public void topUpButtonTellsTheScript() {
        GMStoreDialog store = openStore("r1");
        view(store.getWindow().getDecorView(), "gm_store_topup").performClick();
        // The top-up button answers the callback name given to openGm, onGm, with false.
        assertEquals("typeof gjsf !== 'undefined' && gjsf.all('onGm',false)", lastScript());
    }

    @Test
    public void closingTheStoreStopsItsTimer() throws Exception {
        GMStoreDialog store = openStore("r1");
        View root = store.getWindow().getDecorView();
        TextView progress = view(root, "wjdc_progress");
        // Progress reading 1/3 means the first questions have loaded, so an option exists to
        // click.
        waitFor(() -> "1/3".equals(progress.getText().toString()));
        ((ViewGroup) view(root, "wjdc_item_content")).getChildAt(0).performClick();
        // Moving on starts the questionnaire countdown, which would write into wjdc_refresh_text
        // on each tick.
        view(root, "wjdc_next_button").performClick();

        view(root, "gm_store_close").performClick();
        assertFalse(store.isShowing());
        // Advancing the paused main looper one second would run any tick still posted; the empty
        // text shows that none ran after closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", ((TextView) view(root, "wjdc_refresh_text")).getText().toString());
    }

    @Test
    public void requestsCarryTheSignedInUserAndTheSubmittedRole() throws Exception {
        GMStoreDialog store = openStore("r42");
        waitFor(() -> GmServer.lastRequest("questionnaire/questions") != null);
        JsonObject request = GmServer.lastRequest("questionnaire/questions");
        // superUserId 10001 is the uid that sign-in returns. roleId and playerId both carry the
        // submitted role id, and roleName is the submitted name.
        assertEquals("10001", request.get("superUserId").getAsString());
        assertEquals("r42", request.get("roleId").getAsString());
        assertEquals("r42", request.get("playerId").getAsString());
        assertEquals("玩家r42", request.get("roleName").getAsString());
        assertEquals("1", request.get("gameId").getAsString());

        tab(store, 1).performClick();
        waitFor(() -> GmServer.lastRequest("games/list") != null);
        // The games/list request carries platformId 1.
        assertEquals("1", GmServer.lastRequest("games/list").get("platformId").getAsString());
    }

    @Test
    public void withTheServerDownTheStoreStaysUsable() throws Exception {
        GmServer.stop();
        try {
            GMStoreDialog store = openStore("r1");
            tab(store, 1).performClick();
            // With the server down, the store logs the failed list call under GMSuperSDK. Polling
            // for that log proves the failure was handled before the test checks that the dialog
            // still works.
            waitFor(() -> ShadowLog.getLogsForTag("GMSuperSDK").stream().anyMatch(log -> log.msg.startsWith("128游戏列表接口")));
            assertTrue(store.isShowing());
            tab(store, 0).performClick();
            assertTrue(view(store.getWindow().getDecorView(), "wjdc_content").isShown());
            view(store.getWindow().getDecorView(), "gm_store_close").performClick();
            assertFalse(store.isShowing());
        } finally {
            // Restarted even if an assertion fails, so the server keeps running for other tests.
            GmServer.start();
        }
    }
}
