package com.caldavel.gmsupersdk.constant;

/**
 * The GM server's addresses, all under one base address: the system property gm.api.url, by
 * default the GM server stand-in on this machine.
 */
public class NewApi {
    public static final String BASE_URL = System.getProperty("gm.api.url", "http://localhost:18765/");

    public static final String WJDC_ALL_PROP = BASE_URL + "questionnaire/props";
    public static final String WJDC_QUESTIONS = BASE_URL + "questionnaire/questions";
    /** The step's number follows. */
    public static final String WJDC_QUESTIONS_SUBMIT = BASE_URL + "questionnaire/submit/";
    public static final String GAME_128_LIST = BASE_URL + "games/list";
    public static final String GAME_DOWNLOAD_COUNT = BASE_URL + "games/download";
    /** The game's id follows. */
    public static final String GAME_START = BASE_URL + "games/start?gameId=";
}
