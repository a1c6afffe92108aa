/*
 * A zero-argument function used as a lazy initializer that fetches a service from the Koin
 * container: index 0 yields AlarmStorage and any other index yields AlarmController.
 */
package ua.eldavan.ui;

import alarms.ui.AlarmController;
import alarms.ui.AlarmStorage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.java.KoinJavaComponent;

import ua.eldavan.radioplayer.App;

public final class LazyServiceProvider extends Lambda implements Function0 {

    public final int index;
    public final App app;

    public LazyServiceProvider(App app, int index) {
        super(0);
        this.index = index;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        // Each invoke call resolves the type from Koin again rather than keeping it here.
        switch (this.index) {
            case 0:
                return KoinJavaComponent.get(AlarmStorage.class);
            default:
                return KoinJavaComponent.get(AlarmController.class);

        }

    }
}
