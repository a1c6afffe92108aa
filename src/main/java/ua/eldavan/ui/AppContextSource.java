/*
 * Wraps a Context as a ContextSource and rejects a null context at construction through
 * Intrinsics.checkNotNullParameter.
 */
package ua.eldavan.ui;

import android.content.Context;

import app.device.ContextSource;

import rx.Intrinsics;

public final class AppContextSource implements ContextSource {

    public final Context context;

    public AppContextSource(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

}
