/*
 * Builds the typed builders and options. c() creates each AppRequestBuilder here, and
 * loadUrlRequest and loadResourceId start a Drawable request from it. q() makes sure any options
 * it passes on are AppRequestOptions.
 */
package app.glide.transform;

import W0.j_2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * App-specific {@link RequestManager} that creates {@link AppRequestBuilder}s and
 * wraps plain request options in {@link AppRequestOptions}.
 */
public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, W0.d_2 lifecycle,
                      j_2 requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public final void q(Z0.g_2 options) {
        // Options that are already AppRequestOptions pass through unchanged. Any other kind is
        // first merged into a fresh AppRequestOptions, so the parent q only receives the typed
        // subclass.
        if (options instanceof AppRequestOptions) {
            super.q(options);
        } else {
            super.q(new AppRequestOptions().merge(options));
        }
    }

    @Override
    public final RequestBuilder c(Class resourceClass) {
        return new AppRequestBuilder(b, this, resourceClass, e);
    }

    @Override
    public final RequestBuilder f() {
        return (AppRequestBuilder) super.f();
    }

    public final AppRequestBuilder asDrawableRequest() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public final RequestBuilder n() {
        return (AppRequestBuilder) super.n();
    }

    public final AppRequestBuilder loadUrlRequest(String rUrl) {
        AppRequestBuilder optionsAsBuilder1 = (AppRequestBuilder) c(Drawable.class);
        // F sets the string as the model on this builder and returns the same builder, so its
        // result can be dropped.
        optionsAsBuilder1.F(rUrl);
        return optionsAsBuilder1;
    }

    public final AppRequestBuilder loadResourceId(Integer resourceId) {
        return (AppRequestBuilder) ((AppRequestBuilder) c(Drawable.class)).E(resourceId);
    }

}
