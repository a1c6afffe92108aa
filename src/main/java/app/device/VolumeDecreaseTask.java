package app.device;

import android.util.Log;

import core.Unit;
import io.reactivex.disposables.Disposable;
import rx.MutableCell;
import util.Invokable;

public final class VolumeDecreaseTask implements Invokable {
  public final VolumeController volume;
  public final MutableCell subscription;
  public final int initialVolume;

  public VolumeDecreaseTask(VolumeController volume, MutableCell subscription,
                            int initialVolume) {
    this.volume = volume;
    this.subscription = subscription;
    this.initialVolume = initialVolume;
  }

  /**
   * At volume zero, disposes any held subscription and restores the starting volume before the
   * step below.
   */
  @Override public Object invoke(Object o) {
    if (volume.getVolume() == 0) {
      if(subscription.value != null) {
        ((Disposable)subscription.value).dispose();
      }
      volume.setVolume(initialVolume);
    }
    // Runs on every call, so after a reset the volume ends one below initialVolume.
    volume.setVolume(volume.getVolume() - 1);
    Log.d(VolumeController.class.getName(), ": timer volume decreased and now "+volume.getVolume());
    return Unit.INSTANCE;
  }
}
