/*
 * Drives the alarm list screen. It starts uiState at AlarmsUiState.instance and subscribes to the
 * repository's alarm subject. Each emitted list is mapped to UI items and delivered on the main
 * thread to a callback that fills the alarms LiveData. Errors go to a second callback. The
 * subscription is stored in the inherited disposables.
 */
package alarms.ui;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;

import app.device.RadioLambdaDispatcher;
import app.radioplayer.ext.DispatchFunction;
import app.timer.SubscriberAdapter;
import app.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmsViewModel2 extends BaseViewModel {
    public final AlarmController alarmController;
    public final AlarmStorage alarmsStorage;
    public final MutableLiveData alarms;
    public final ArraySet selectedAlarms;
    public final MutableLiveData uiState;

    public AlarmsViewModel2(final AlarmItemMapper alarmMapper, final AlarmStorage alarmsStorage, final AlarmController alarmController) {
        Intrinsics.checkNotNullParameter(alarmMapper, "alarmMapper");
        Intrinsics.checkNotNullParameter(alarmsStorage, "alarmsStorage");
        Intrinsics.checkNotNullParameter(alarmController, "alarmController");
        this.alarmsStorage = alarmsStorage;
        this.alarmController = alarmController;
        this.alarms = new MutableLiveData();
        final MutableLiveData uiState = new MutableLiveData();
        uiState.setValue(AlarmsUiState.instance);
        this.uiState = uiState;
        this.selectedAlarms = new ArraySet(0);
        // The storage is cast to AlarmsRepository, so passing any other AlarmStorage
        // implementation fails here with a ClassCastException. hide() exposes the subject only as
        // an Observable, and because it is a BehaviorSubject the current list arrives on
        // subscription.
        final Observable hide = ((AlarmsRepository) alarmsStorage).alarmsSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        // Case index 0 makes this reference call mapAlarms on the mapper for each emitted list.
        final ReferenceFunction toUi = new ReferenceFunction(1, alarmMapper, AlarmItemMapper.class, "toUi", "toUi(Ljava/util/List;)Ljava/util/List;", 0, 0);
        final Observable mapped = hide.map(new DispatchFunction(22, toUi));
        final RadioLambdaDispatcher dispatcher = new RadioLambdaDispatcher(26);
        // Results are observed on the main thread because MutableLiveData.setValue, used by the
        // callbacks, must be called there.
        final Observable observeOn = mapped.map(new DispatchFunction(23, dispatcher)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Case index 1 stores the mapped list in alarms and resets uiState when the list is empty.
        final ReferenceFunction onAlarmsRetrieved = new ReferenceFunction(1, this, AlarmsViewModel2.class, "onAlarmsRetrieved", "onAlarmsRetrieved(Ljava/util/List;)V", 0, 1);
        final SubscriberAdapter onNext = new SubscriberAdapter(1, onAlarmsRetrieved);
        // Case index 2 only null-checks the error. In Rx an error also ends the stream, so no
        // further alarm lists reach this view model after one.
        final ReferenceFunction onErrorRetrievingAlarms = new ReferenceFunction(1, this, AlarmsViewModel2.class, "onErrorRetrievingAlarms",
                "onErrorRetrievingAlarms(Ljava/lang/Throwable;)V", 0, 2);
        final Disposable subscribe = observeOn.subscribe(onNext, new SubscriberAdapter(2, onErrorRetrievingAlarms));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        this.disposables.add(subscribe);
    }
}
