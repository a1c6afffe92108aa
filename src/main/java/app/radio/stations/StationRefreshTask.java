/*
 * A Runnable posted to the store's background handler. Kind 0 republishes the store's state, and
 * any other kind starts a fresh config load. The load fetches the stations and maps them with
 * ConfigResponseMapper kind 1, retries, and falls back to the cache. It then runs ConfigStep kinds
 * 1 to 5 in order.
 */
package app.radio.stations;

import app.radioplayer.ext.DispatchFunction;
import app.timer.SubscriberAdapter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class StationRefreshTask implements Runnable {

    public final int kind;
    public final StationStore owner;

    public StationRefreshTask(StationStore store, int kind) {
        this.kind = kind;
        this.owner = store;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.publishState();
                return;
            default:
                StationStore store = this.owner;
                // Cancels the previous load's subscription, so that load's later steps do not run
                // after this one starts.
                Disposable disposable = store.configDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                Single config = store.stations.api.getStations().map(new MappingFunction(1, new ConfigResponseMapper(1)));
                Intrinsics.checkNotNullExpressionValue(config, "map(...)");
                // retryWhen takes its schedule from ConfigResponseMapper kind 0: up to three
                // resubscriptions, one second apart.
                Single retried = config.retryWhen(new DispatchFunction(27, new ConfigResponseMapper(0)));
                ConfigStep recover = new ConfigStep(store, 0);
                ConfigStep configStep = new ConfigStep(store, 1);
                ConfigStep configStep2 = new ConfigStep(store, 2);
                ConfigStep configStep3 = new ConfigStep(store, 3);
                // The cache fallback sits after retryWhen, so it runs only once the retries are
                // used up. Kind 1 indexes the stations before kind 2 stores and publishes them,
                // and a cached config passes through both steps too.
                Single loaded = retried.onErrorResumeNext(new DispatchFunction(28, recover))
                        .map(new DispatchFunction(29, configStep))
                        .doOnSuccess(new SubscriberAdapter(6, configStep2));
                ConfigStep configStep4 = new ConfigStep(store, 4);
                ConfigStep configStep5 = new ConfigStep(store, 5);
                // The subscription is kept so the next reload can cancel it; errors reach the
                // config subject through ConfigStep kind 5.
                store.configDisposable = loaded.map(new MappingFunction(0, configStep3)).subscribe(new SubscriberAdapter(7, configStep4), new SubscriberAdapter(8, configStep5));
                return;
        }
    }
}
