// Stand-in for the SuperSDK's application class (sign-in and billing SDK, not rebuilt).
package com.supersdk.application;

import android.app.Application;

public class SuperApplication extends Application {
}
