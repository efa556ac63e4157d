package com.caldavel.gmsupersdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.caldavel.gmsupersdk.constant.NewApi;

public class KroSignUtil {

    /** Starts the target game for a Korean player: opens that game's page. */
    public static void startGame(Activity activity, String gameId) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NewApi.GAME_START + gameId)));
    }
}
