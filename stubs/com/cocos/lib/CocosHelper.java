// Stand-in for the Cocos engine's CocosHelper (the engine is not rebuilt): the caller's thread plays
// the game thread, so what is posted to it runs at once.
package com.cocos.lib;

public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
