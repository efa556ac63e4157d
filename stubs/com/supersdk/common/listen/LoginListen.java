// Stand-in for the SuperSDK's sign-in listener.
package com.supersdk.common.listen;

public interface LoginListen {
    void defeat(String msg);

    void login_defeat(String msg);

    void login_success(String msg);
}
