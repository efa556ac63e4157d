/*
 * Tests the games tab of the GM store by opening it through openGm against GmServer and reading
 * the rows its list adapter builds. openGames signs in role r1, clicks tab 1 and polls until the
 * list has an adapter, because the list is filled only after the games/list answer arrives. Each
 * test then builds rows with getView and checks their views by resource name. The download tests
 * also read the clicks that GmServer recorded and the intents the activity started, so each must
 * wait for the click's answer before peeking.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldavel.gmsupersdk.adapter.Game128PortAdapter;
import com.caldavel.gmsupersdk.constant.NewApi;
import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.google.gson.JsonObject;

import gmserver.GmServer;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 128-games tab (天天领福利), tried from openGm against the GM server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Games128Test extends GameTestBase {
    /**
     * The store opened by openGames, kept so that a test can click its tabs again to reload the
     * list.
     */
    private GMStoreDialog store;

    /**
     * The waitFor is needed because the adapter is set only after GmServer answers; asserting
     * right after the tab click would find no adapter.
     */
    private ListView openGames() throws Exception {
        store = openStore("r1");
        tab(store, 1).performClick();
        ListView list = view(store.getWindow().getDecorView(), "gm_store_128_list");
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Passing null as convertView makes the adapter inflate a new row on every call, so no earlier
     * row is reused; aReusedRowShowsOnlyItsOwnGamesIcon passes a row on purpose to test reuse.
     */
    private View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns the named view's visibility constant, so tests compare it with View.VISIBLE,
     * INVISIBLE or GONE.
     */
    private int button(View row, String name) {
        return view(row, name).getVisibility();
    }

    /**
     * Registers one activity with an ACTION_VIEW filter for http in the default category, so
     * resolving a download address finds a browser and the chooser can be started.
     */
    private void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /**
     * Each row holds two games. The last row leaves its second slot INVISIBLE rather than GONE, so
     * the slot still takes up its space while showing nothing.
     */
    @Test
    public void showsTheGamesTwoToARow() throws Exception {
        ListView list = openGames();
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("星辰物语", ((TextView) view(first, "gm_store_128_item_game_title")).getText().toString());
        assertEquals("东方神话卡牌", ((TextView) view(first, "gm_store_128_item_game_desc2")).getText().toString());
        assertEquals(View.VISIBLE, view(first, "item_2").getVisibility());
        View last = row(list, 1);
        assertEquals("钓鱼大师", ((TextView) view(last, "gm_store_128_item_game_title")).getText().toString());
        assertEquals(View.INVISIBLE, view(last, "item_2").getVisibility());
    }

    /**
     * In the default locale only xslb_pay_button shows, and only while GmServer's download switch
     * is on; xslb_pay_button2 stays GONE.
     */
    @Test
    public void downloadButtonNeedsAnAddressAndTheServersSwitch() throws Exception {
        ListView list = openGames();
        View first = row(list, 0);
        assertEquals(View.VISIBLE, button(first, "xslb_pay_button"));
        assertEquals(View.GONE, button(first, "xslb_pay_button2"));

        GmServer.setDownloadSwitch(false);
        // Clearing the adapter first lets the waitFor below tell the reloaded list from the old
        // one, because it waits for a non-null adapter again.
        list.setAdapter(null);
        tab(store, 1).performClick();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, button(row(list, 0), "xslb_pay_button"));
        assertEquals(View.GONE, button(row(list, 1), "xslb_pay_button"));
    }

    /**
     * The download click records one download on GmServer: targetGameId 103, with gameId 1 and
     * serviceId s1 taken from the role that openStore submitted. It then starts a chooser wrapping
     * a VIEW intent for BASE_URL plus download/103.apk.
     */
    @Test
    public void aClickCountsTheDownloadAndOffersTheBrowsers() throws Exception {
        installBrowser();
        ListView list = openGames();
        row(list, 1).findViewById(id("xslb_pay_button")).performClick();
        // The click does not start the chooser synchronously, so the main looper runs until a
        // started activity appears.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("请选择浏览器", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(NewApi.BASE_URL + "download/103.apk"), view.getData());
        JsonObject click = GmServer.downloads().get(0);
        assertEquals("103", click.get("targetGameId").getAsString());
        assertEquals("1", click.get("gameId").getAsString());
        assertEquals("s1", click.get("serviceId").getAsString());

        ((Game128PortAdapter) list.getAdapter()).openBrowser(activity, "999");
        waitForAnswers();
        assertEquals(2, GmServer.downloads().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * After the first icon loads, rebinding the row to position 1 clears the icon at once. Binding
     * 0 and then 1 before the images arrive must still end with no drawable, so the late image for
     * position 0 must not land on the row that now shows position 1.
     */
    @Test
    public void aReusedRowShowsOnlyItsOwnGamesIcon() throws Exception {
        ListView list = openGames();
        View row = row(list, 0);
        ImageView icon = view(row, "gm_store_128_item_game_icon");
        waitForAnswers();
        assertNotNull(icon.getDrawable());

        list.getAdapter().getView(1, row, list);
        assertNull(icon.getDrawable());

        list.getAdapter().getView(0, row, list);
        list.getAdapter().getView(1, row, list);
        waitForAnswers();
        assertNull(icon.getDrawable());
    }

    /**
     * With the Korean locale, xslb_pay_button2 shows. Its click starts the game directly with
     * GAME_START plus 102 and records no download.
     */
    @Test
    public void inKoreanEveryButtonShowsAndStartsTheGame() throws Exception {
        Locale previous = Locale.getDefault();
        Locale.setDefault(Locale.KOREAN);
        try {
            ListView list = openGames();
            View first = row(list, 0);
            assertEquals(View.VISIBLE, button(first, "xslb_pay_button2"));
            view(first, "xslb_pay_button2").performClick();
            Intent start = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, start.getAction());
            assertEquals(NewApi.GAME_START + "102", start.getDataString());
            assertEquals(0, GmServer.downloads().size());
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails;
            // otherwise it would leak into later tests.
            Locale.setDefault(previous);
        }
    }
}
