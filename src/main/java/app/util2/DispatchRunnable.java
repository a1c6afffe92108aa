/*
 * A Runnable whose job is picked by a type code, with the single target object cast to whatever
 * that job needs. Type 0 recreates an activity; on older platform levels the restart is wrapped in
 * reflective hooks held in DispatchClickListener's static fields. Type 1 tears down a video
 * surface, types 2 and 4 hand work on, and type 5 writes a marked keys map to storage. Type 6
 * counts a task down, and any other code fades a TextView in.
 */
package app.util2;

import player.DeferredAction;
import player.PlaybackSession;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run, and so the class the target must have; a mismatched pair fails with
     * ClassCastException when run.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(int n, Object obj) {
        this.type = n;
        this.target = obj;
    }

    /**
     * Counts the task down by one under its lock and does nothing once it is finished. Remaining 2
     * becomes 1 and returns; 1 becomes 0 and completes the task; 0 becomes -1 and fails it with
     * IllegalStateException.
     */
    private final void releaseCountdown() {
        Object lock = ((countdown.CountdownTask) this.target).lock;
        synchronized (lock) {
            countdown.CountdownTask task = (countdown.CountdownTask) this.target;
            if (task.finished) {
                return;
            }
            long remaining = task.remaining - 1L;
            ((countdown.CountdownTask) this.target).remaining = remaining;
            if (remaining > 0L) {
                return;
            }
            if (remaining < 0L) {
                ((countdown.CountdownTask) this.target).fail(new IllegalStateException());
            } else {
                ((countdown.CountdownTask) this.target).complete();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Activity activity = (Activity)this.target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) break;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 a plain recreate is used with no hooks.
                if (sdkInt >= 28) {
                    Class<?> activityThreadClass = DispatchClickListener.activityThreadClass;
                    activity.recreate();
                    break;
                }
                Class<?> activityThreadClass = DispatchClickListener.activityThreadClass;
                boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                Method relaunchMethod = DispatchClickListener.relaunchMethod;
                // The hooked path needs a resolved stop method, and on 26 or 27 also the reflected
                // relaunch method. On API 26 with relaunchMethod null this test fails and control
                // drops to the plain recreate at the end.
                if ((!isApi26Or27 || relaunchMethod != null) && (DispatchClickListener.legacyStopMethod != null || DispatchClickListener.stopMethod != null)) {
                    try {
                        // The token and the main-thread object are read reflectively; a null for
                        // either also ends in the plain recreate.
                        Object token = DispatchClickListener.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = DispatchClickListener.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                InvokeClickListener lifecycleCallbacks = new InvokeClickListener(activity);
                                // Callbacks are registered before the restart, and a task carrying
                                // them and the token is posted to the main handler.
                                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                Handler handler = DispatchClickListener.mainHandler;
                                handler.post(new tasks.HandlerTask(2, lifecycleCallbacks, token));
                                try {
                                    if (isApi26Or27) {
                                        // The token plus eight fixed arguments must match the
                                        // reflected method's parameters, or invoke throws and the
                                        // catch below falls back to recreate.
                                        relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0, false, null, null, false, false});
                                    } else {
                                        activity.recreate();
                                    }
                                }
                                finally {
                                    // Posted in finally so the follow-up task with the application
                                    // and callbacks is queued even when the relaunch throws.
                                    handler.post(new tasks.HandlerTask(3, application, lifecycleCallbacks));
                                }
                                // Skips the fallback recreate once the hooked restart has run.
                                break;
                            }
                        }
                    } catch (Throwable throwable) {
                        // falls back to a plain recreate below
                    }
                }
                activity.recreate();
                break;
            }
            case 1: {
                components.VideoSurfaceView view = (components.VideoSurfaceView)this.target;
                Surface surface = view.surface;
                if (surface != null) {
                    // Players drop their video output before the surface under them is released,
                    // and only when a surface exists.
                    for (PlaybackSession playbackSession : (CopyOnWriteArrayList<PlaybackSession>)view.listeners) {
                        playbackSession.player.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = view.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run release nothing.
                view.surfaceTexture = null;
                view.surface = null;
                break;
            }
            case 2: {
                jobs.JobRunner jobRunner = (jobs.JobRunner)this.target;
                // Throws NullPointerException at once if the target is null.
                jobRunner.getClass();
                work.WorkItem workItem = new work.WorkItem(5, jobRunner);
                ((executors.SerialExecutor)jobRunner.executor).enqueue(workItem);
                break;
            }
            case 3: {
                ((app.radioplayer.ext.FavoritesStore)this.target).getClass();
                break;
            }
            case 4: {
                ((DeferredAction)this.target).perform();
                break;
            }
            case 5: {
                Map map = null;
                components.KeysMap keysMap = (components.KeysMap)this.target;
                ((AtomicReference)keysMap.pendingWrite).set(null);
                synchronized (keysMap) {
                    // Only a marked map is copied, and its mark is cleared in the same locked
                    // block, so a later run with no new mark writes nothing. The store write
                    // happens after the lock is released.
                    if (((AtomicMarkableReference)keysMap.mapReference).isMarked()) {
                        map = ((store.KeyValueMap)((AtomicMarkableReference)keysMap.mapReference).getReference()).toMap();
                        AtomicMarkableReference reference = (AtomicMarkableReference)keysMap.mapReference;
                        reference.set((store.KeyValueMap)reference.getReference(), false);
                    }
                }
                if (map == null) break;
                sessions.SessionWriter writer = (sessions.SessionWriter)keysMap.writer;
                ((store.MetadataStore)writer.store).writeKeys((String)writer.sessionId, map, keysMap.kind);
                break;
            }
            case 6: {
                this.releaseCountdown();
                break;
            }
            // Any type other than 0 to 6 lands here, animating the TextView to full opacity and
            // scale over 200 ms.
            default: {
                ((TextView)this.target).animate().setDuration(200L).setInterpolator(new DecelerateInterpolator()).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
            }
        }
    }
}
