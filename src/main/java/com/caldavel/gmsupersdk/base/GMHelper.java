/*
 * Holds the SDK's one shared Info and opens the store. init must run first so that game_id and
 * platform_id come from the app's gm_game_id and gm_platform_id string resources. Until then, and
 * for the player fields until the game calls setSuper_user_id and setRole, every getter returns an
 * empty string. Requests read these values through getInfo at the moment they are sent.
 */
package com.caldavel.gmsupersdk.base;

import android.app.Activity;

import com.caldavel.gmsupersdk.constant.FunctionType;
import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.util.MResource;

/**
 * The GM store's entry: init reads the game's ids from the app's settings, the game hands on the
 * player as it learns it, and openGMStore shows the store.
 */
public class GMHelper {
    private static final GMHelper api = new GMHelper();
    private static final Info info = new Info();

    public static void init(Activity activity) {
        // If the resource is missing, getIdentifier gives 0 and getString throws
        // Resources.NotFoundException.
        info.game_id = activity.getString(MResource.getIdByName(activity, "string", "gm_game_id"));
        info.platform_id = activity.getString(MResource.getIdByName(activity, "string", "gm_platform_id"));
    }

    public static GMHelper geApi() {
        return api;
    }

    /** What the store's requests send. */
    public static Info getInfo() {
        return info;
    }

    public void openGMStore(FunctionType type, Activity activity, IGmTopupListen listen) {
        // Any other type is ignored.
        if (type == FunctionType.GMStore) {
            // A new dialog on each call, so each opening starts on the first tab and reloads it.
            new GMStoreDialog(activity, listen).show();
        }
    }

    /**
     * Static and mutable: whatever was set last is what every later request sends.
     */
    public static class Info {
        private String game_id = "";
        private String platform_id = "";
        private String super_user_id = "";
        private String role_id = "";
        private String cp_role_id = "";
        private String role_name = "";
        private String server_id = "";

        public String getGame_id() {
            return game_id;
        }

        public String getPlatform_id() {
            return platform_id;
        }

        public String getSuper_user_id() {
            return super_user_id;
        }

        public void setSuper_user_id(String super_user_id) {
            this.super_user_id = super_user_id;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getCp_role_id() {
            return cp_role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getServer_id() {
            return server_id;
        }

        /** The game's role id serves as role_id and as cp_role_id. */
        public void setRole(String roleId, String roleName, String serverId) {
            role_id = roleId;
            cp_role_id = roleId;
            role_name = roleName;
            server_id = serverId;
        }
    }
}
