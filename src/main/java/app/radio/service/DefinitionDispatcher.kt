package app.radio.service

import alarms.ui.AlarmController
import alarms.ui.AlarmStorage
import alarms.ui.AlarmsRepository
import android.content.Context
import app.alarm.db.AlarmDatabase
import app.device.VolumeController
import org.koin.core.scope.Scope
import recurrence.RecurrenceOptions
import recurrence.RecurrencesMapper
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

            16 -> {
                return (RecurrencesMapper())
            }

            18 -> {
                val scope = param1 as Scope
                val context3 = scope.get<Context>(Context::class, null)
                // Storage is looked up under the AlarmsRepository key, so AlarmsRepository must be
                // registered and assignable to AlarmStorage.
                val alarmStorage = scope.get<AlarmStorage>(AlarmsRepository::class, null)
                val recurrencesMapper = scope.get<RecurrencesMapper>(RecurrencesMapper::class, null)
                return (AlarmController(
                    context3,
                    alarmStorage,
                    recurrencesMapper
                ))
            }

            19 -> {
                return (RecurrenceOptions())
            }

            20 -> {
                val alarmsDatabase = (param1 as Scope).get<AlarmDatabase>(AlarmDatabase::class, null)
                return (AlarmsRepository(alarmsDatabase))
            }

            // Binds AlarmStorage to the same AlarmsRepository definition instead of creating a new
            // instance.
            21 -> {
                return ((param1 as Scope).get<AlarmStorage>(AlarmsRepository::class, null))
            }

            22 -> {
                val scope = param1 as Scope
                val context4 = scope.get<Context>(Context::class, null)
                val recurrenceOptions = scope.get<RecurrenceOptions>(RecurrenceOptions::class, null)
                return (AlarmDatabase(context4, recurrenceOptions))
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
