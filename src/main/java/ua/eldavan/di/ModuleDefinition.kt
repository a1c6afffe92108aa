/*
 * Builds each dependency of the radio app from a numeric id, for a Koin resolver that calls the
 * instance with a Scope and parameters. Each branch either constructs an object from other
 * bindings fetched out of the same Scope, or reuses an already-bound object under another type by
 * a cast. The network chain runs from the OkHttpClient through Retrofit to the API services, and
 * the station and favorites stores sit on top of those. The parameters are never read.
 */
package ua.eldavan.di

import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import app.radio.stations.StationStore
import ua.eldavan.core.ConfigInteractor
import ua.eldavan.core.FavoritesInteractor
import app.device.PlayerMarker
import ua.eldavan.core.StationsRepository
import ua.eldavan.data.ApiStationsRepository
import ua.eldavan.data.ConfigCache
import ua.eldavan.data.FavoritesRepository
import app.radio.RadioViewModel
import app.radio.player.PlayerViewModel
import app.radio.StationsViewModel as StationListViewModel
import ua.eldavan.settings.LocaleProvider
import ua.eldavan.settings.PreferencesHolder
import app.timer.TimerStorage
import app.timer.TimerViewModel
import app.device.LocationProvider
import app.device.PlaybackDetails
import ua.eldavan.core.Timer
import app.device.VolumeController
import detail.DetailRepository
import detail.PlayerStorage
import app.radioplayer.ext.FavoritesStore
import app.radio.service.PlaybackContext
import ua.eldavan.ui.AnalyticsTracker
import ua.eldavan.player.repositories.PlayListApi

import android.content.Context

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import ua.eldavan.brands.back.StationsApi

/** Dependency definition; [id] selects which binding this instance creates. */
class ModuleDefinition(val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Resolution is recursive: each get on the scope may call back into another definition, so
     * StationListViewModel pulls StationStore, which pulls ApiStationsRepository, then
     * StationsApi, then Retrofit, then OkHttpClient.
     */
    override fun invoke(resolutionContext: Scope, parameters: ParametersHolder): Any {
        return when (id) {
            // Hands out the ApiStationsRepository binding under the StationsRepository type; the
            // cast throws ClassCastException if that object does not implement the interface.
            0 -> resolutionContext.get<Any>(ApiStationsRepository::class, null) as StationsRepository
            1 -> OkHttpClient()
            // The base URL comes from the radio.api.url system property when set, falling back to
            // the built-in default, and the client is the OkHttpClient binding, so every Retrofit
            // call runs through it.
            2 -> Retrofit.Builder()
                    .baseUrl(System.getProperty("radio.api.url", "https://api.streams.example/"))
                    .addConverterFactory(MoshiConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(resolutionContext.get(OkHttpClient::class, null))
                    .build()
            4 -> LocaleProvider(resolutionContext.get(Context::class, null))
            7 -> PreferencesHolder(resolutionContext.get(Context::class, null))
            8 -> LocationProvider(resolutionContext.get(Context::class, null))
            9 -> PlayerViewModel(
                resolutionContext.get(PlayerMarker::class, null),
                resolutionContext.get(PlaybackDetails::class, null),
                resolutionContext.get(Timer::class, null),
                resolutionContext.get(FavoritesInteractor::class, null))
            // Branches 10, 11 and 28 expose the FavoritesStore binding as PlayerMarker,
            // PlaybackDetails and Timer, so the player and timer view models resolve those types
            // to that store.
            10 -> resolutionContext.get<PlayerMarker>(FavoritesStore::class, null)
            11 -> resolutionContext.get<PlaybackDetails>(FavoritesStore::class, null)
            12 -> FavoritesStore(
                    resolutionContext.get(PlaybackContext::class, null),
                    resolutionContext.get(DetailRepository::class, null),
                    resolutionContext.get(ConfigInteractor::class, null),
                    resolutionContext.get(PlayerStorage::class, null),
                    resolutionContext.get(VolumeController::class, null),
                    resolutionContext.get(AnalyticsTracker::class, null),
                    resolutionContext.get(LocationProvider::class, null))
            13 -> PlayerStorage(resolutionContext.get(Context::class, null), resolutionContext.get(LocaleProvider::class, null))
            14 -> DetailRepository(resolutionContext.get(Context::class, null), resolutionContext.get(PlayListApi::class, null))
            // Service interfaces 15 and 25 are both generated from the one Retrofit binding, so
            // they share its base URL, Moshi conversion and RxJava2 call adapter.
            15 -> resolutionContext.get<Retrofit>(Retrofit::class, null).run { create<PlayListApi>(PlayListApi::class.java) }
            16 -> PlaybackContext(resolutionContext.get(Context::class, null))
            17 -> ua.eldavan.stations.StationsViewModel(
                resolutionContext.get(PlaybackDetails::class, null),
                resolutionContext.get(PlayerMarker::class, null))
            18 -> RadioViewModel(
                resolutionContext.get(StationStore::class, null),
                resolutionContext.get(PlayerMarker::class, null),
                resolutionContext.get(Context::class, null))
            19 -> StationListViewModel(resolutionContext.get(StationStore::class, null))
            // Like 21, reuses the StationStore binding under an interactor type through a cast.
            20 -> resolutionContext.get<Any>(StationStore::class, null) as FavoritesInteractor
            21 -> resolutionContext.get<Any>(StationStore::class, null) as ConfigInteractor
            // StationStore takes the concrete ApiStationsRepository binding rather than the
            // StationsRepository of branch 0.
            22 -> StationStore(
                resolutionContext.get(FavoritesRepository::class, null),
                resolutionContext.get(ApiStationsRepository::class, null),
                resolutionContext.get(ConfigCache::class, null),
                resolutionContext.get(LocaleProvider::class, null))
            23 -> ApiStationsRepository(resolutionContext.get(StationsApi::class, null))
            24 -> ConfigCache(resolutionContext.get(Context::class, null))
            25 -> resolutionContext.get<Retrofit>(Retrofit::class, null).run { create<StationsApi>(StationsApi::class.java) }
            26 -> FavoritesRepository(resolutionContext.get(Context::class, null), resolutionContext.get(LocaleProvider::class, null))

            27 -> TimerViewModel(
                    resolutionContext.get(Timer::class, null),
                    resolutionContext.get(TimerStorage::class, null))
            // Any id without its own branch, such as 3, 5, 6, negatives or anything above 28,
            // falls to the else branch and builds a TimerStorage.
            28 -> resolutionContext.get<Any>(FavoritesStore::class, null) as Timer
            else -> TimerStorage(resolutionContext.get(Context::class, null))
        }
    }
}
