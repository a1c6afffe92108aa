package app.radio.service

import ua.eldavan.alarm.AlarmViewModel
import alarms.ui.AlarmController
import alarms.ui.AlarmItemMapper
import alarms.ui.AlarmStorage
import alarms.ui.AlarmsRepository
import alarms.ui.AlarmsViewModel2
import android.content.Context
import app.alarm.db.AlarmDatabase
import app.device.VolumeController
import mapper.StationUiMapper
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import recurrence.RecurrenceOptions
import recurrence.RecurrencesMapper
import app.radio.stations.StationStore
import system.ResourceManager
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

            14 -> {
                val scope = param1 as Scope
                val resourceManager = scope.get<ResourceManager>(ResourceManager::class, null)
                val recurrencesMapper = scope.get<RecurrencesMapper>(RecurrencesMapper::class, null)
                return (AlarmItemMapper(resourceManager, recurrencesMapper))
            }

            15 -> {
                val context2 = (param1 as Scope).get<Context>(Context::class, null)
                return (ResourceManager(context2))
            }

            16 -> {
                return (RecurrencesMapper())
            }

            17 -> {
                return (StationUiMapper())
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

            24 -> {
                val scope = param1 as Scope
                val recurrenceOptions = scope.get<RecurrenceOptions>(RecurrenceOptions::class, null)
                val stationsRepository = scope.get<StationStore>(StationStore::class, null)
                val stationUiMapper = scope.get<StationUiMapper>(StationUiMapper::class, null)
                val alarmController = scope.get<AlarmController>(AlarmController::class, null)
                val alarmsRepository = scope.get<AlarmsRepository>(AlarmsRepository::class, null)
                val alarmItemMapper = scope.get<AlarmItemMapper>(AlarmItemMapper::class, null)
                // The String parameter is optional: a failed lookup is logged and replaced by null
                // instead of aborting creation.
                val extra = try {
                    scope.get<String>(String::class, null)
                } catch (e: java.lang.Exception) {
                    scope.logger.error("Can't get instance for " + String::class.getFullName())
                    null
                }
                val recurrencesMapper = scope.get<RecurrencesMapper>(RecurrencesMapper::class, null)
                val analyticsTracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null)
                return (AlarmViewModel(
                    recurrenceOptions,
                    recurrencesMapper,
                    stationsRepository,
                    stationUiMapper,
                    alarmController,
                    alarmsRepository,
                    alarmItemMapper,
                    extra,
                    analyticsTracker
                ))
            }

            26 -> {
                val scope = param1 as Scope
                val alarmItemMapper = scope.get<AlarmItemMapper>(AlarmItemMapper::class, null)
                val alarmStorage = scope.get<AlarmStorage>(AlarmsRepository::class, null)
                val alarmController = scope.get<AlarmController>(AlarmController::class, null)
                return (AlarmsViewModel2(
                    alarmItemMapper,
                    alarmStorage,
                    alarmController
                ))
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
