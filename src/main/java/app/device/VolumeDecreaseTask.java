/*
 * Each invocation lowers a VolumeController by one step. When the task finds the volume already at
 * zero, it disposes the subscription held in a shared reference and sets the volume back to its
 * starting level.
 */
package app.device;

import android.util.Log;

import kotlin.Unit;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class VolumeDecreaseTask implements Function1 {
  public final VolumeController volume;
  /**
   * A Ref.ObjectRef lets the Disposable be stored after construction, so element may still be null
   * when invoke runs.
   */
  public final Ref.ObjectRef subscription;
  public final int initialVolume;

  public VolumeDecreaseTask(VolumeController volume, Ref.ObjectRef subscription,
                            int initialVolume) {
    this.volume = volume;
    this.subscription = subscription;
    this.initialVolume = initialVolume;
  }

  /**
   * At volume zero, disposes any held subscription and restores the starting volume; otherwise
   * steps the volume down by one.
   */
  @Override public Object invoke(Object o) {
    if (volume.getVolume() == 0) {
      if(subscription.element != null) {
        ((Disposable)subscription.element).dispose();
      }
      volume.setVolume(initialVolume);
    } else {
      // With an initial volume of 3, successive calls give 2, 1 and 0, and the fourth call
      // disposes the subscription and restores 3.
      volume.setVolume(volume.getVolume() - 1);
    }
    Log.d(VolumeController.class.getName(), ": timer volume decreased and now "+volume.getVolume());
    return Unit.INSTANCE;
  }
}
