/*
 * Listens for consent-string preference changes and asks the owner's consent refresher to run,
 * passing a delay of 500 to schedule. When the extendedConsentKeys flag is on, any of three
 * consent keys triggers this; otherwise only IABTCF_TCString does.
 */
package app.internal;

import android.content.SharedPreferences;

import java.util.Objects;

public final class ConsentPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MeasurementSettings owner;

    public ConsentPrefsListener(MeasurementSettings settings) {
        this.owner = settings;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MeasurementRuntime runtime = (MeasurementRuntime) this.owner.host;
        if (runtime.config.isEnabled(null, MeasurementFlags.extendedConsentKeys)) {
            // Objects.equals keeps a null key from throwing; a null key matches none of the three
            // names.
            if (Objects.equals(key, "IABTCF_TCString") || Objects.equals(key, "IABTCF_gdprApplies") || Objects.equals(key, "IABTCF_EnableAdvertiserConsentMode")) {
                MeasurementRuntime.checkInitialized(runtime.logger);
                // The message names the TC string even when one of the other two keys changed.
                runtime.logger.debugChannel.log("IABTCF_TCString change picked up in listener.");
                StationsAdapter stationsAdapter = this.owner.consentRefresher;
                I2.v_2.f(stationsAdapter);
                stationsAdapter.schedule(500L);
            }
        } else if (Objects.equals(key, "IABTCF_TCString")) {
            MeasurementRuntime.checkInitialized(runtime.logger);
            runtime.logger.debugChannel.log("IABTCF_TCString change picked up in listener.");
            StationsAdapter stationsAdapter2 = this.owner.consentRefresher;
            I2.v_2.f(stationsAdapter2);
            stationsAdapter2.schedule(500L);
        }
    }
}
