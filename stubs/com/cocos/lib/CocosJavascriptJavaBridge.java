// Stand-in for the Cocos engine's script bridge (no JS engine): it keeps and prints each script that
// it is asked to evaluate, which is how a run sees the callbacks sent to the game's script.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {

    private static final List<String> scripts = new ArrayList<>();

    public static synchronized void evalString(String script) {
        scripts.add(script);
        System.out.println("evalString: " + script);
    }

    /** The scripts evaluated so far, oldest first. */
    public static synchronized List<String> getScripts() {
        return new ArrayList<>(scripts);
    }
}
