package app.runner;

import android.content.Context;

import java.util.concurrent.Executors;

public final class MediaLoader implements ConsumeTouchListener {
    /**
     * The first argument is the most negative long plus one, the "unset time" sentinel; only the
     * second argument, 2 versus 3, differs between the two actions.
     */
    public static final RetryAction RETRY = new RetryAction(-9223372036854775807L, 2);
    public static final RetryAction DONT_RETRY = new RetryAction(-9223372036854775807L, 3);
    public final Object resource;
    public Object baseFactory;
    public Object dataSourceFactory;

    public MediaLoader(Context context, String str, HttpDataSourceFactory httpDataSourceFactory) {
        PointObserver observer = new PointObserver(0);
        observer.userAgent = str;
        // Holds the application context so the loader does not keep an Activity alive.
        this.resource = context.getApplicationContext();
        this.baseFactory = httpDataSourceFactory;
        this.dataSourceFactory = observer;
    }

    public MediaLoader() {
        int i = app.common.ExoUtil.SDK_INT;
        // A single-thread executor makes loads run one at a time on one named thread.
        this.resource = Executors.newSingleThreadExecutor(new app.common.NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod"));
    }
}
