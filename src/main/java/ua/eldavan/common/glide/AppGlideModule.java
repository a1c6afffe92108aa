package ua.eldavan.common.glide;

/**
 * The body is empty; all behaviour comes from Glide's AppGlideModule.
 */
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
