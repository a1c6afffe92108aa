package app.radio.player;

import android.view.MotionEvent;
import android.view.View;

/**
 * {@link View.OnTouchListener} that consumes all touch input and does nothing.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
