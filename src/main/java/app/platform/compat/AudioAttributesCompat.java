/*
 * Static helper that sets a spatialization behavior value directly on an AudioAttributes builder.
 */
package app.platform.compat;

import android.media.AudioAttributes;

public abstract class AudioAttributesCompat {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
