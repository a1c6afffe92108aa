/*
 * Holds one main resource that depends on the constructor: either the application context, paired
 * with an HTTP data-source factory and an observer that carries the user agent, or a single-thread
 * executor whose threads share one name.
 */
package app.runner;

import android.content.Context;

import com.google.android.exoplayer2.C;

import java.util.concurrent.Executors;

public final class MediaLoader implements ConsumeTouchListener {
    /**
     * Only the second argument, 2 versus 3, differs between the two actions.
     */
    public static final RetryAction RETRY = new RetryAction(C.TIME_UNSET, 2);
    public static final RetryAction DONT_RETRY = new RetryAction(C.TIME_UNSET, 3);
    public final Object resource;
    public Object baseFactory;
    public Object dataSourceFactory;

    public MediaLoader(Context context, String str, HttpDataSourceFactory httpDataSourceFactory) {
        PointObserver observer = new PointObserver(0);
        observer.userAgent = str;
        // The application context is kept instead of the caller's context, so this object never
        // holds on to a shorter-lived one.
        this.resource = context.getApplicationContext();
        this.baseFactory = httpDataSourceFactory;
        this.dataSourceFactory = observer;
    }

    public MediaLoader() {
        int i = app.common.ExoUtil.SDK_INT;
        this.resource = Executors.newSingleThreadExecutor(new app.common.NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod"));
    }
}
