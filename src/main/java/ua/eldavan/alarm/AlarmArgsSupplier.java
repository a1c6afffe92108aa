/*
 * Supplies lazily computed inputs for AlarmFragment, one role per kind, both read from the same
 * fragment. Kind 0 returns the "alarm_id" string argument, or null when the fragment has no
 * arguments. Any other kind wraps the fragment's ownerLazy value into Koin parameters.
 */
package ua.eldavan.alarm;

import android.os.BaseBundle;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class AlarmArgsSupplier implements Function0 {
    public final int kind;
    public final AlarmFragment fragment;

    public AlarmArgsSupplier(AlarmFragment fragment, int kind) {
        this.kind = kind;

        this.fragment = fragment;
    }

    // kind 0 supplies the alarm id argument, any other kind the injection parameters
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AlarmFragment alarmFragment = this.fragment;
        switch (this.kind) {
            case 0:
                BaseBundle bundle = alarmFragment.getArguments();
                if (bundle != null) {
                    return bundle.getString("alarm_id");
                }
                return null;
            default:
                String value = (String) alarmFragment.ownerLazy.getValue();
                Object[] args = new Object[1];
                if (value == null) {
                    // A null value becomes "-1", so the result is parametersOf("-1"), the id
                    // AlarmViewModel treats as a new alarm.
                    value = "-1";
                }
                args[0] = value;
                return ParametersHolderKt.parametersOf(Arrays.copyOf(args, 1));
        }
    }
}
