package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/** A LiveData whose each value is delivered once, to one observer, and not again to later ones. */
public final class SingleEvent extends MutableLiveData {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, value -> {
            // The first wrapped observer to see a value clears the flag; any other observer skips
            // it. LiveData replays the last value to a new observer, but by then the flag is
            // false, so it is dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object value) {
        // Set before super.setValue, which calls active observers at once and must find the flag
        // already set.
        pending.set(true);
        super.setValue(value);
    }
}
