/*
 * Holds the private SharedPreferences file "TIMER_STORAGE" where the chosen timer minutes are kept
 * under "TIME_KEY".
 */
package app.timer;

import android.content.SharedPreferences;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TimerStorage {
    public final SharedPreferences preferences;

    public TimerStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("TIMER_STORAGE", Context.MODE_PRIVATE);
    }
}
