package app.device;

import app.radio.service.PlaylistChangeHandler;
import app.radio.service.ServiceCallbackFunction;
import app.radio.service.ValueActionFunction;
import app.radioplayer.ext.Callback;
import app.radioplayer.ext.ErrorHandler;
import app.radioplayer.ext.Listener;
import app.radioplayer.ext.VolumeFadeAction;
import io.reactivex.functions.Consumer;

import ua.eldavan.player.service.RadioService;
import util.Invokable;

/**
 * Routes each emitted item to one handler, choosing how to cast it by a fixed index.
 */
public final class TaskDispatcher implements Consumer {
  public final int index;
  public final Invokable handler;

  /**
   * The index and the handler's runtime type must agree, or accept throws ClassCastException.
   */
  public TaskDispatcher(int index, Invokable handler) {
    this.index = index;
    this.handler = handler;
  }

  @Override
  public final void accept(Object obj) {
    Invokable invokable = this.handler;
    // Each case casts to the handler type expected for that index and passes the item through
    // unchanged.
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
      case 21: {
        // The flags local is never read; only the handler call takes effect.
        int flags = RadioService.NO_FLAGS;
        ((ServiceCallbackFunction) invokable).invoke(obj);
        break;
      }
      case 22: {
        int flags = RadioService.NO_FLAGS;
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      }
      case 23: {
        int flags = RadioService.NO_FLAGS;
        ((PlaylistChangeHandler) invokable).invoke(obj);
        break;
      }
      case 24: {
        int flags = RadioService.NO_FLAGS;
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      }
      case 25: {
        int flags = RadioService.NO_FLAGS;
        ((ValueActionFunction) invokable).invoke(obj);
        break;
      }
      case 26: {
        int flags = RadioService.NO_FLAGS;
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      }
      case 27: {
        int flags = RadioService.NO_FLAGS;
        ((PlaylistChangeHandler) invokable).invoke(obj);
        break;
      }
      case 28: {
        int flags = RadioService.NO_FLAGS;
        ((RadioLambdaDispatcher) invokable).invoke(obj);
        break;
      }
      // Any index above 28, and any negative index, lands here and needs a PlaylistChangeHandler.
      default: {
        int flags = RadioService.NO_FLAGS;
        ((PlaylistChangeHandler) invokable).invoke(obj);
      }
    }
  }
}
