package ua.eldavan.alarm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * The Koin scope "alarm_creation": the alarm screen and its two pickers share its AlarmViewModel
 * until MainActivity closes the scope back on its root screen.
 */
public final class AlarmCreationScope {
    public static final String ID = "alarm_creation";

    /** The scope's view model, made on first use with the given parameters (the alarm id). */
    public static Lazy<AlarmViewModel> viewModel(Function0<ParametersHolder> parameters) {
        // Nothing is looked up until getValue, so making the property early is harmless.
        return LazyKt.lazy(() -> {
            // The first caller creates the scope and later ones get the same one until it is
            // closed.
            Scope scope = GlobalContext.INSTANCE.get().getOrCreateScope(ID, QualifierKt.named(ID), null);
            // The parameters matter only to the call that makes the view model.
            return scope.get(JvmClassMappingKt.getKotlinClass(AlarmViewModel.class), null, parameters);
        });
    }
}
