package ua.eldavan.common.glide;

import com.google.android.gms.internal.measurement.A1_2;

/**
 * The body is empty; all behaviour comes from A1_2.
 */
public final class AppGlideModule extends A1_2 {
}
