package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (an outside service): initialising it does nothing here.
 */
public final class FacebookSdk {
    private FacebookSdk() {}

    public static void sdkInitialize(Context context) {
    }
}
