/*
 * Tests AppUtil under Robolectric against the test Application. They cover stored settings, the
 * channel id taken from an APK entry, the two MD5 helpers, and URL query encoding and parsing.
 * They also check openUrl against a local JDK HTTP server that echoes back what it receives. The
 * remaining checks are device ones: first-run flag, network type, launcher activity, missing
 * properties and the day number. Several steps change state that later steps read, such as
 * sourceDir, the first-run flag and the active network, so each test asserts in the order it sets
 * things.
 */
package com.meltavio.sdk.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.cocos.game.AppActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsPairsKeepTheirOwnKeys() {
        // With nothing stored, the channel id is "101".
        assertEquals("101", AppUtil.getChannelId(context));
        // Setting an empty id still reads back as "101", so an empty value is treated like no
        // value.
        AppUtil.setChannelId(context, "");
        assertEquals("101", AppUtil.getChannelId(context));
        AppUtil.setAppid(context, "game-9");
        assertEquals("game-9", AppUtil.getAppid(context));

        // Distinct values, 1 and 2, prove that the two flags are stored under separate keys and do
        // not overwrite each other.
        AppUtil.setIsNotLoginToPay(context, 1);
        AppUtil.setIsGameRealname(context, 2);
        assertEquals(1, AppUtil.getIsNotLoginToPay(context));
        assertEquals(2, AppUtil.getIsGameRealname(context));

        // This setting takes no Context, unlike the ones above.
        AppUtil.setYtAppKey("yt-key");
        assertEquals("yt-key", AppUtil.getYtAppKey());
    }

    @Test
    public void readChannelIdReadsTheApkEntryOrFallsBack() throws Exception {
        File apk = File.createTempFile("game", ".apk");
        // A minimal zip is enough: readChannelId only looks at entry names. Here the entry
        // META-INF/ad_205 yields "205".
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.putNextEntry(new ZipEntry("META-INF/ad_205"));
        }
        context.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("205", AppUtil.readChannelId(context));
        apk.delete();
        // Once the file is gone, the APK cannot be read, and the result falls back to the same
        // "101" default.
        assertEquals("101", AppUtil.readChannelId(context));
    }

    @Test
    public void md5AgreesWithMd5() {
        // This is the standard lowercase hex MD5 of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppUtil.md5("abc"));
        // Both helpers must give the same digest for non-ASCII text, so they hash the same bytes.
        assertEquals(AppUtil.Md5("游戏"), AppUtil.md5("游戏"));
        // Null input gives an empty string, not an exception.
        assertEquals("", AppUtil.md5(null));
    }

    @Test
    public void urlsRoundTrip() {
        // The percent-encoded UTF-8 value decodes to 玩家, and "broken", which has no '=', is
        // dropped, which is why the size is 2.
        Bundle query = AppUtil.decodeUrl("name=%E7%8E%A9%E5%AE%B6&level=10&broken");
        assertEquals("玩家", query.getString("name"));
        assertEquals("10", query.getString("level"));
        assertEquals(2, query.size());
        Bundle again = AppUtil.decodeUrl(AppUtil.encodeUrl(query));
        assertEquals("玩家", again.getString("name"));

        // Both the query and the fragment are read, and "+" decodes to a space, so order=a+b gives
        // "a b".
        Bundle url = AppUtil.parseUrl("fgwanhttp://pay.example.com/done?order=a+b#state=ok");
        assertEquals("a b", url.getString("order"));
        assertEquals("ok", url.getString("state"));
        // Input that is not a URL gives an empty Bundle rather than null.
        assertEquals(0, AppUtil.parseUrl("not a url").size());
    }

    @Test
    public void openUrlMakesGetAndMultipartPost() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String seen = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replace("\r\n", "|");
            byte[] reply = seen.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
            Bundle params = new Bundle();
            params.putString("uid", "42");
            // GET puts the params in the query string and sends no body, hence the trailing space
            // after "uid=42".
            assertEquals("GET uid=42 ", AppUtil.openUrl(url, "GET", params));

            params.putByteArray("avatar", new byte[]{'P', 'N', 'G'});
            String post = AppUtil.openUrl(url, "POST", params);
            // POST sends nothing in the query, which prints as "null", and carries the params in a
            // multipart body.
            assertTrue(post, post.startsWith("POST null "));
            assertTrue(post, post.contains("Content-Disposition: form-data; name=\"uid\"||42|"));
            // openUrl adds a "method" form field of its own, carrying the method name.
            assertTrue(post, post.contains("Content-Disposition: form-data; name=\"method\"||POST|"));
            // A byte array is sent as a file part named by its key, with type content/unknown. The
            // "||" marks the blank line between the part headers and the data.
            assertTrue(post, post.contains("Content-Disposition: form-data; filename=\"avatar\"|Content-Type: content/unknown||PNG|"));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it bound.
            server.stop(0);
        }
    }

    @Test
    public void deviceAndAppChecks() {
        // The first call reports a first run and records it, so the second call returns false.
        assertTrue(AppUtil.isfirst(context));
        assertFalse(AppUtil.isfirst(context));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", AppUtil.getNetworkType(context));
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(mobile).setExtraInfo("CMNET");
        shadowOf(manager).setActiveNetworkInfo(mobile);
        // On mobile, the network's extra info is returned lowercased: "CMNET" becomes "cmnet".
        assertEquals("cmnet", AppUtil.getNetworkType(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        // With no active network, the result is an empty string.
        assertEquals("", AppUtil.getNetworkType(context));

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals("com.cocos.game.AppActivity", AppUtil.getLauncherActName(activity));
        // A properties file that does not exist gives null, not an exception.
        assertNull(AppUtil.readPropertites(context, "missing.properties"));
        Calendar today = Calendar.getInstance();
        // The expected value is an arithmetic sum, not a joined date. Calendar.MONTH is
        // zero-based, so for month index 2 and day 15 the result is YEAR + 2 + 1 + 15.
        assertEquals(today.get(Calendar.YEAR) + today.get(Calendar.MONTH) + 1 + today.get(Calendar.DAY_OF_MONTH), AppUtil.getThisDataTime());
    }
}
