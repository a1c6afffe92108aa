package app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/** A ViewModel whose Rx subscriptions end with it. */
public abstract class BaseViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        // Disposes the current subscriptions but leaves the container open for new ones.
        this.disposables.clear();
    }
}
