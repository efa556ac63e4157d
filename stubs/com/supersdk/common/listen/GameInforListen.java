// Stand-in for the SuperSDK's role-data listener.
package com.supersdk.common.listen;

public interface GameInforListen {
    void defeat(String msg);

    void game_info_success(String msg);

    void game_info_defeat(String msg);
}
