/*
 * Adapts a Kotlin Function1 handler into an RxJava Consumer, so it can be passed wherever a
 * Consumer is expected. The index chosen at construction decides which concrete type accept casts
 * the handler to before invoking it with the value it receives. The handler's result is discarded.
 */
package app.device;

import app.radioplayer.ext.Callback;
import app.radioplayer.ext.ErrorHandler;
import app.radioplayer.ext.Listener;
import app.radioplayer.ext.VolumeFadeAction;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TaskDispatcher implements Consumer {
  /**
   * Selects the switch case in accept. Values 0 to 20 map to a cast; any other value matches no
   * case, so accept does nothing.
   */
  public final int index;
  /**
   * Must be an instance of the type that the case for index casts to, or accept throws
   * ClassCastException.
   */
  public final Function1 handler;

  public TaskDispatcher(int index, Function1 handler) {
    this.index = index;
    this.handler = handler;
  }

  @Override
  public final void accept(Object obj) {
    Function1 invokable = this.handler;
    // The switch has no default, so an unmatched index silently drops the value.
    switch( this.index ) {
      case 0:
        ((VolumeDecreaseTask) invokable).invoke(obj);
        break;
      case 1:
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      case 2:
        ((PlaybackAction) invokable).invoke(obj);
        break;
      case 3:
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      case 4:
        ((Callback) invokable).invoke(obj);
        break;
      case 5:
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      case 6:
        ((Callback) invokable).invoke(obj);
        break;
      case 7:
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      case 8:
        ((Listener) invokable).invoke(obj);
        break;
      case 9:
        ((VolumeFadeAction) invokable).invoke(obj);
        break;
      case 10:
        ((Callback) invokable).invoke(obj);
        break;
      case 11:
        ((Callback) invokable).invoke(obj);
        break;
      case 12:
        ((Callback) invokable).invoke(obj);
        break;
      case 13:
        ((Callback) invokable).invoke(obj);
        break;
      case 14:
        ((ErrorHandler) invokable).invoke(obj);
        break;
      case 15:
        ((Callback) invokable).invoke(obj);
        break;
      case 16:
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      case 17:
        ((Callback) invokable).invoke(obj);
        break;
      case 18:
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      case 19:
        ((Callback) invokable).invoke(obj);
        break;
      case 20:
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
    }
  }
}
