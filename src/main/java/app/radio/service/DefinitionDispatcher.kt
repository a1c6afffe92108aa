/*
 * Routes a two-argument call to one of many small functions, chosen by the kind number fixed at
 * construction. Some kinds act as bind and diff callbacks for station, cover and equalizer lists,
 * reading SelectableStation, Cover, List or EqualizerState values from the two arguments. The
 * other kinds build objects for Koin definitions: they take the resolving Scope as the first
 * argument and ignore the second. The factories depend on each other through the scope; for
 * example, the alarm database needs the options from kind 19, and kind 20 builds the repository
 * from that database.
 */
package app.radio.service

import ua.eldavan.alarm.AlarmViewModel
import alarms.ui.AlarmController
import alarms.ui.AlarmItemMapper
import alarms.ui.AlarmStorage
import alarms.ui.AlarmsRepository
import alarms.ui.AlarmsViewModel2
import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.glide.transform.RoundedShadowTransformation
import app.radio.player.Cover
import app.radio.player.SelectableStation
import app.view.ViewUtils
import com.bumptech.glide.Glide
import ua.eldavan.stations.EqualizerState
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
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Each branch expects specific argument types; a wrong combination fails with
     * ClassCastException.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Each kind matches at most one branch, and every branch returns, so a kind with no branch
        // falls out of the when to the throw at the end.
        when (kind) {
            1 -> {
                val holder = param1 as RecyclerView.ViewHolder
                val item = param2 as SelectableStation
                // The nullable cast accepts a missing item view but throws if a view is present
                // and is not an ImageView, so binding is skipped only when the view is null.
                val view = holder.itemView as ImageView?
                if (view != null) {
                    // Loads the station logo through the shadow transformation, whose second
                    // argument is 5 dp converted to pixels for the current display density.
                    Glide.with(view).load(item.station.logoUrl)
                        .transform(RoundedShadowTransformation(1, ViewUtils.dpToPx(5.0f)))
                        .into(view)
                    // Sets the view's selected state from the item on every bind, so rebinding
                    // after the selection changes updates the view.
                    view.isSelected = item.selected
                }
                return Unit
            }

            2 -> {
                val oldItem = param1 as SelectableStation
                // Two entries count as the same item when their station ids match, whatever their
                // selection.
                return ((param2 as SelectableStation).station.id == oldItem.station.id)
            }

            3 -> {
                val oldItem = param1 as SelectableStation
                // Contents count as unchanged when only the selection flag matches, so a station
                // whose logo changed but whose selection is equal still gives true.
                return (oldItem.selected == (param2 as SelectableStation).selected)
            }

            4 -> {
                // Only the new item is read: the result is its selected flag boxed as a Boolean,
                // and param1 is ignored.
                return java.lang.Boolean.valueOf((param2 as SelectableStation).selected)
            }

            // No-op branch that returns Unit for any arguments, like kind 9.
            5 -> {
                return Unit
            }

            6 -> {
                val cover = param1 as Cover
                // Covers are the same item when they belong to the same station id.
                return ((param2 as Cover).station.id == cover.station.id)
            }

            7 -> {
                // Returns true when the two cover URLs differ and false when they are equal.
                return ((param1 as Cover).coverUrl != (param2 as Cover).coverUrl)
            }

            8 -> {
                // Only sizes are compared, so two lists of equal length with different elements
                // give true.
                return ((param1 as kotlin.collections.List<Any>).size == (param2 as kotlin.collections.List<Any>).size)
            }

            9 -> {
                return Unit
            }

            10 -> {
                val title = (param1 as EqualizerState).title
                // Equalizer entries are matched by title alone.
                return ((param2 as EqualizerState).title == title)
            }

            11 -> {
                return ((param1 as EqualizerState).equals(param2 as EqualizerState))
            }

            12 -> {
                val enabled = (param1 as EqualizerState).enabled
                val newEnabled = (param2 as EqualizerState).enabled
                // Returns the new enabled flag only when it changed, so false to true gives true,
                // while an unchanged flag gives null.
                return if (enabled != newEnabled) newEnabled else null
            }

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
                val context = (param1 as Scope).get<Context>(Context::class, null)
                return (ResourceManager(context))
            }

            16 -> {
                return (RecurrencesMapper())
            }

            17 -> {
                return (StationUiMapper())
            }

            18 -> {
                val scope = param1 as Scope
                val context = scope.get<Context>(Context::class, null)
                // The storage is looked up under the AlarmsRepository class key, so whatever is
                // registered for that key comes back cast to AlarmStorage.
                val alarmStorage = scope.get<AlarmStorage>(AlarmsRepository::class, null)
                val recurrencesMapper = scope.get<RecurrencesMapper>(RecurrencesMapper::class, null)
                return (AlarmController(
                    context,
                    alarmStorage,
                    recurrencesMapper
                ))
            }

            19 -> {
                return (RecurrenceOptions())
            }

            20 -> {
                val alarmsDatabase = (param1 as Scope).get<AlarmDatabase>(AlarmDatabase::class, null)
                // The repository reads from the database built by kind 22.
                return (AlarmsRepository(alarmsDatabase))
            }

            21 -> {
                // Resolves the AlarmsRepository key and returns it as AlarmStorage, which exposes
                // the same repository under a second definition.
                return ((param1 as Scope).get<AlarmStorage>(AlarmsRepository::class, null))
            }

            22 -> {
                val scope = param1 as Scope
                val context = scope.get<Context>(Context::class, null)
                val recurrenceOptions = scope.get<RecurrenceOptions>(RecurrenceOptions::class, null)
                // The database needs RecurrenceOptions, which kind 19 creates.
                return (AlarmDatabase(context, recurrenceOptions))
            }

            24 -> {
                val scope = param1 as Scope
                val recurrenceOptions = scope.get<RecurrenceOptions>(RecurrenceOptions::class, null)
                val stationsRepository = scope.get<StationStore>(StationStore::class, null)
                val stationUiMapper = scope.get<StationUiMapper>(StationUiMapper::class, null)
                val alarmController = scope.get<AlarmController>(AlarmController::class, null)
                val alarmsRepository = scope.get<AlarmsRepository>(AlarmsRepository::class, null)
                val alarmItemMapper = scope.get<AlarmItemMapper>(AlarmItemMapper::class, null)
                // The String dependency is optional: any Exception from its lookup is logged
                // through the scope logger and null is passed on, while every other lookup here
                // still throws.
                val extra = try {
                    scope.get<String>(String::class, null)
                } catch (e: java.lang.Exception) {
                    scope.logger.error("Can't get instance for " + String::class.getFullName())
                    null
                }
                // Resolved after the optional String but passed as the second constructor
                // argument, so the order of lookups does not follow the order of arguments.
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
                val context = (param1 as Scope).get<Context>(Context::class, null)
                return (VolumeController(context))
            }
        }
        // The other ids' definitions are not in the build.
        throw IllegalArgumentException("No definition " + kind)
    }
}
