/*
 * Static pass-throughs that store and fetch an IBinder under a key in a Bundle, with no checks of
 * their own.
 */
package app.util2;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleCompat {

    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder iBinder) {
        bundle.putBinder(key, iBinder);
    }
}
