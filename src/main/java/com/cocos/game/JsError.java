/*
 * Checked exception that carries a hash identifying the error, alongside its message.
 */
package com.cocos.game;

class JsError extends Exception {

    private final String jsErrorHash;

    public String getJsErrorHash() {
        return jsErrorHash;
    }

    public JsError(String jsErrorHash, String message) {
        super(message);
        this.jsErrorHash = jsErrorHash;
    }
}
