// Stand-in for the SuperSDK's sign-out listener.
package com.supersdk.common.listen;

public interface LogoutListen {
    void logout_success(String message);

    void logout_defeat(String message);

    void defeat(String message);
}
