/*
 * Runnable with two unrelated jobs picked by the constructor through mode. In mode 0 it stores a
 * new default data-collection setting on the runtime, logs when the default is unchanged or
 * disagrees with the effective state, then tells the settings object. In mode 1 it clears its
 * enabled flag for an aspect-ratio layout.
 */
package app.internal;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class DataCollectionRunnable implements Runnable {
    public final int mode;
    public boolean enabled;
    public final Object target;

    public DataCollectionRunnable(MeasurementSettings settings, boolean enabled) {
        this.mode = 0;
        this.enabled = enabled;
        this.target = settings;
    }

    public DataCollectionRunnable(AspectRatioFrameLayout aspectRatioFrameLayout) {
        // The enabled field is left at its default of false in this mode.
        this.mode = 1;
        this.target = aspectRatioFrameLayout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementSettings settings = (MeasurementSettings) this.target;
                MeasurementRuntime runtime = (MeasurementRuntime) settings.host;
                boolean wasEnabled = runtime.isDataCollectionEnabled();
                // A null stored default counts as false, so setting false over an unset default is
                // still reported as already set.
                boolean previousDefault = runtime.defaultDataCollection != null && runtime.defaultDataCollection.booleanValue();
                boolean newDefault = this.enabled;
                runtime.defaultDataCollection = Boolean.valueOf(newDefault);
                if (previousDefault == newDefault) {
                    MeasurementRuntime.checkInitialized(runtime.logger);
                    runtime.logger.debugChannel.logWithArg(Boolean.valueOf(newDefault), "Default data collection state already set to");
                }
                // Warns when the effective state did not change or no longer matches the stored
                // default; for example, effective true with the new default false matches both
                // tests.
                if (runtime.isDataCollectionEnabled() == wasEnabled || runtime.isDataCollectionEnabled() != (runtime.defaultDataCollection != null && runtime.defaultDataCollection.booleanValue())) {
                    MeasurementRuntime.checkInitialized(runtime.logger);
                    runtime.logger.warningChannel.logWithArgs(Boolean.valueOf(newDefault), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
                }
                // Settings are notified on every run in mode 0, whether or not either message was
                // logged.
                settings.onDataCollectionChanged();
                return;
            default:
                this.enabled = false;
                int i = AspectRatioFrameLayout.j;
                ((AspectRatioFrameLayout) this.target).getClass();
                return;
        }
    }
}
