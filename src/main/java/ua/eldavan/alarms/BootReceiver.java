package ua.eldavan.alarms;

import app.util.ComponentBridge;

import component.ComponentProvider;

import alarms.ui.Alarm;
import alarms.ui.AlarmController;
import alarms.ui.AlarmStorage;
import alarms.ui.AlarmsRepository;
import alarms.ui.DependencyProvider;

import core.Lazy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import container.AppContainer;

import resolution.ResolutionContext;

import java.util.ArrayList;

import runtime.Intrinsics;

public final class BootReceiver extends BroadcastReceiver implements ComponentProvider {
    public final Lazy alarmStore;
    public final Lazy alarmScheduler;

    /**
     * Both dependencies are resolved lazily on first get(), not when the receiver is created.
     */
    public BootReceiver() {
        ResolutionContext resolutionContext = (ResolutionContext) AppContainer.getInstance().registry.resolutionContext;
        DependencyProvider provider = new DependencyProvider(resolutionContext, 3);
        alarmStore = new Lazy(provider);
        ResolutionContext resolutionContext1 = (ResolutionContext) AppContainer.getInstance().registry.resolutionContext;
        DependencyProvider provider1 = new DependencyProvider(resolutionContext1, 4);
        this.alarmScheduler = new Lazy(provider1);
    }

    @Override
    public final ComponentBridge getComponent() {
        return AppContainer.getInstance().registry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Broadcasts with any other action are ignored.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        ArrayList alarms = ((AlarmsRepository) (AlarmStorage) this.alarmStore.get()).alarms;
        ArrayList list = new ArrayList<>();
        // Only enabled alarms are kept. Disabled ones are never rescheduled, and an empty store
        // schedules nothing.
        for (Object item : alarms) {
            Object alarmItem;
            Object copy = alarmItem = item;
            if (((Alarm) alarmItem).enabled) {
                list.add(copy);
            }
        }
        // Each enabled alarm is scheduled again, since this runs after the device boots.
        for (Alarm alarm : (ArrayList<Alarm>) list) {
            ((AlarmController) alarmScheduler.get()).scheduleAlarm(alarm);
        }
    }
}
