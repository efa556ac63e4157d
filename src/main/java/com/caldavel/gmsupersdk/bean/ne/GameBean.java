/*
 * Filled by Gson from the game list answer. With no setters, field names must match the server's
 * JSON keys, and a missing key leaves null or 0.
 */
package com.caldavel.gmsupersdk.bean.ne;

/** One of the publisher's games in the 128-games tab. */
public class GameBean {
    private int id;
    private String gameName;
    private String gameBigIcon;
    private String gameIntroduction;
    private String downUrl;

    public int getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameBigIcon() {
        return gameBigIcon;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
