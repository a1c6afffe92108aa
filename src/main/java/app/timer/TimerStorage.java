package app.timer;

import storage.PreferencesBuilder;
import storage.PreferencesStore;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TimerStorage {
    public final PreferencesStore preferences;

    /**
     * All timer settings share one preferences file named TIMER_STORAGE.
     */
    public TimerStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PreferencesBuilder builder = new PreferencesBuilder(context);
        builder.name = "TIMER_STORAGE";
        this.preferences = builder.build();
    }
}
