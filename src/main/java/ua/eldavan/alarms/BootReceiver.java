/*
 * Re-schedules alarms after the device finishes booting. Koin supplies the alarm storage and the
 * alarm controller lazily from the global container, so neither is resolved until a boot broadcast
 * arrives. Each enabled alarm is passed to the controller once, and disabled ones are skipped.
 */
package ua.eldavan.alarms;

import alarms.ui.Alarm;
import alarms.ui.AlarmController;
import alarms.ui.AlarmStorage;
import alarms.ui.AlarmsRepository;

import kotlin.Lazy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver implements KoinComponent {
    public final Lazy alarmStore;
    public final Lazy alarmScheduler;

    public BootReceiver() {
        alarmStore = KoinJavaComponent.inject(AlarmStorage.class);
        this.alarmScheduler = KoinJavaComponent.inject(AlarmController.class);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any other broadcast action is ignored.
        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            return;
        }
        // The storage dependency is used as an AlarmsRepository here; a bound implementation of
        // another type would make this cast throw.
        ArrayList alarms = ((AlarmsRepository) this.alarmStore.getValue()).alarms;
        ArrayList list = new ArrayList<>();
        for (Object item : alarms) {
            if (((Alarm) item).enabled) {
                list.add(item);
            }
        }
        for (Alarm alarm : (ArrayList<Alarm>) list) {
            ((AlarmController) alarmScheduler.getValue()).scheduleAlarm(alarm);
        }
    }
}
