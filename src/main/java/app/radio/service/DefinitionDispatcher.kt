package app.radio.service

import android.content.Context
import app.device.VolumeController
import org.koin.core.scope.Scope
import ua.eldavan.ui.AnalyticsTracker

// Объединённые лямбды: определения Koin и колбэки списков, выбираемые по номеру
class DefinitionDispatcher(
    val library: Int
) : (Any?, Any?) -> Any? {
    /**
     * Each branch expects specific argument types; a wrong combination fails with
     * ClassCastException.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (library) {
            // These branches are Koin factories; param1 is the resolving Scope and
            // every get throws if the type is not registered.
            13 -> {
                val context = (param1 as Scope).get<Context>(Context::class, null)
                return (AnalyticsTracker(context))
            }

            28 -> {
                val context5 = (param1 as Scope).get<Context>(Context::class, null)
                return (VolumeController(context5))
            }
        }
        // The other ids' definitions are not in the build.
        throw IllegalArgumentException("No definition " + library)
    }
}
