/*
 * Hands Koin the application context and a fixed list of eight modules when it is invoked with a
 * KoinApplication, as a startKoin declaration does. Nearly every binding calls ModuleDefinition or
 * DefinitionDispatcher, built with a number, passing the definition's scope and parameters, then
 * casts the result to the bound type; the only other binding builds LaunchIntents directly. Koin
 * runs these lambdas lazily: on first lookup for single, on every lookup for factory, and once per
 * owner for viewModel. So invoke itself creates none of the bound objects.
 */
package R6

import alarms.ui.AlarmController
import alarms.ui.AlarmItemMapper
import alarms.ui.AlarmsViewModel2
import alarms.ui.AlarmStorage
import alarms.ui.AlarmsRepository
import android.app.Application
import app.alarm.db.AlarmDatabase
import app.device.LocationProvider
import app.device.PlaybackDetails
import app.device.PlayerMarker
import app.device.VolumeController
import app.radio.RadioViewModel
import app.radio.player.PlayerViewModel
import app.radio.service.DefinitionDispatcher
import app.radio.service.PlaybackContext
import app.radioplayer.ext.FavoritesStore
import detail.DetailRepository
import detail.PlayerStorage
import org.koin.android.ext.koin.androidContext
import playback.LaunchIntents
import ua.eldavan.core.Timer
import ua.eldavan.player.repositories.PlayListApi
import ua.eldavan.ui.AnalyticsTracker
import app.radio.stations.StationStore
import app.timer.TimerStorage
import app.timer.TimerViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose
import mapper.StationUiMapper
import system.ResourceManager
import ua.eldavan.alarm.AlarmCreationScope
import ua.eldavan.alarm.AlarmViewModel
import recurrence.RecurrenceOptions
import recurrence.RecurrencesMapper
import retrofit2.Retrofit
import ua.eldavan.brands.back.StationsApi
import ua.eldavan.core.ConfigInteractor
import ua.eldavan.core.FavoritesInteractor
import ua.eldavan.core.StationsRepository
import ua.eldavan.data.ApiStationsRepository
import ua.eldavan.data.ConfigCache
import ua.eldavan.data.FavoritesRepository
import ua.eldavan.di.ModuleDefinition
import ua.eldavan.settings.LocaleProvider
import ua.eldavan.settings.PreferencesHolder
import app.radio.StationsViewModel as StationListViewModel
import ua.eldavan.stations.StationsViewModel as SongHistoryViewModel

/**
 * The start of Koin: the app's context and its modules, each binding built by ModuleDefinition or
 * DefinitionDispatcher.
 */
class AppModules(private val app: Application, private val kind: Int) : (KoinApplication) -> Unit {
    /**
     * Registers the Application as the context that androidContext() returns inside definitions,
     * such as the LaunchIntents binding below, whenever they are first resolved.
     */
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
        koinApplication.modules(modules)
    }

    companion object {
        @JvmField
        val modules = listOf(
            module {
                // In each binding, this is the Koin Scope resolving it and it is the parameters
                // passed to get. The cast throws ClassCastException at resolution time if the
                // returned object is not the bound type, and that type is the key other
                // definitions look the instance up by.
                single { ModuleDefinition(1)(this, it) as OkHttpClient }
                single { ModuleDefinition(2)(this, it) as Retrofit }
            },
            module {
                single { ModuleDefinition(4)(this, it) as LocaleProvider }
                single { ModuleDefinition(7)(this, it) as PreferencesHolder }
                single { ModuleDefinition(8)(this, it) as LocationProvider }
            },
            module {
                single { ModuleDefinition(10)(this, it) as PlayerMarker }
                single { ModuleDefinition(11)(this, it) as PlaybackDetails }
                single { ModuleDefinition(12)(this, it) as FavoritesStore }
                single { ModuleDefinition(13)(this, it) as PlayerStorage }
                single { ModuleDefinition(14)(this, it) as DetailRepository }
                single { ModuleDefinition(15)(this, it) as PlayListApi }
                single { ModuleDefinition(16)(this, it) as PlaybackContext }
            },
            module {
                // factory, unlike the singles around it, gives each lookup of StationsRepository a
                // new object.
                factory { ModuleDefinition(0)(this, it) as StationsRepository }
                viewModel { ModuleDefinition(18)(this, it) as RadioViewModel }
                // The aliased imports tell apart two classes that are both called
                // StationsViewModel; Koin keys each viewModel by its class, so this binding and
                // the one at the end do not clash.
                viewModel { ModuleDefinition(19)(this, it) as StationListViewModel }
                single { ModuleDefinition(20)(this, it) as FavoritesInteractor }
                single { ModuleDefinition(21)(this, it) as ConfigInteractor }
                single { ModuleDefinition(22)(this, it) as StationStore }
                single { ModuleDefinition(23)(this, it) as ApiStationsRepository }
                single { ModuleDefinition(24)(this, it) as ConfigCache }
                single { ModuleDefinition(25)(this, it) as StationsApi }
                single { ModuleDefinition(26)(this, it) as FavoritesRepository }
            },
            module {
                single { ModuleDefinition(28)(this, it) as Timer }
                factory { ModuleDefinition(29)(this, it) as TimerStorage }
            },
            module {
                factory { DefinitionDispatcher(16)(this, it) as RecurrencesMapper }
                single { DefinitionDispatcher(18)(this, it) as AlarmController }
                factory { DefinitionDispatcher(19)(this, it) as RecurrenceOptions }
                single { DefinitionDispatcher(20)(this, it) as AlarmsRepository }
                single { DefinitionDispatcher(21)(this, it) as AlarmStorage }
                single { DefinitionDispatcher(22)(this, it) as AlarmDatabase }
                factory { DefinitionDispatcher(28)(this, it) as VolumeController }
            },
            module {
                single { DefinitionDispatcher(13)(this, it) as AnalyticsTracker }
                single { LaunchIntents(androidContext()) }
            },
            module {
                factory { DefinitionDispatcher(14)(this, it) as AlarmItemMapper }
                factory { DefinitionDispatcher(15)(this, it) as ResourceManager }
                factory { DefinitionDispatcher(17)(this, it) as StationUiMapper }
                viewModel { DefinitionDispatcher(26)(this, it) as AlarmsViewModel2 }
                // The alarm screen and its pickers share one AlarmViewModel until MainActivity
                // closes the scope.
                scope(named(AlarmCreationScope.ID)) {
                    // onClose receives the instance, which may be null, when the scope is closed.
                    // The onCleared call there is the clearing that a ViewModelStore would make,
                    // since a scoped instance is not held by one.
                    scoped { DefinitionDispatcher(24)(this, it) as AlarmViewModel } onClose { it?.onCleared() }
                }
                viewModel { ModuleDefinition(27)(this, it) as TimerViewModel }
                viewModel { ModuleDefinition(9)(this, it) as PlayerViewModel }
                viewModel { ModuleDefinition(17)(this, it) as SongHistoryViewModel }
            }
        )
    }
}
