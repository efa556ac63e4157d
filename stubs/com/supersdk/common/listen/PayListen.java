// Stand-in for the SuperSDK's billing listener.
package com.supersdk.common.listen;

public interface PayListen {
    void defeat(String msg);

    void pay_success(String msg);

    void pay_defeat(String msg);
}
