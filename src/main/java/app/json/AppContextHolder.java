/*
 * Holds an Android Context supplied at construction, rejecting null.
 */
package app.json;

import android.content.Context;

import runtime.Intrinsics;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
    }
}
