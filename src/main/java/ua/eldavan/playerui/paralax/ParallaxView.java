/*
 * Shifts the image by the gravity sensor's readings. init() must run first to fetch the
 * SensorManager; registerSensorListener() then subscribes this view to gravity at UI rate. Without
 * init() the registration does nothing. Each reading sets the translation to twice the x and y
 * gravity components, in pixels.
 */
package ua.eldavan.playerui.paralax;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that shifts a little with the phone's tilt (the player's blurred background). */
public final class ParallaxView extends AppCompatImageView implements SensorEventListener {
    public SensorManager sensorManager;

    public ParallaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void init() {
        this.sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public final void registerSensorListener() {
        if (this.sensorManager != null) {
            Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            // Devices without a gravity sensor return null here, and the image then stays where it
            // is.
            if (sensor != null) {
                this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Gravity is about 9.81 m/s², so each axis moves at most about 2 × 9.81 ≈ 19.6 px. x is
        // negated and y is not, so the two axes respond in opposite senses.
        setTranslationX(-event.values[0] * 2f);
        setTranslationY(event.values[1] * 2f);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
