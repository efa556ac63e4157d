// Stand-in for the SuperSDK's exit-dialog listener.
package com.supersdk.common.listen;

public interface LogoutGameListen {
    void confirm();

    void cancel();
}
