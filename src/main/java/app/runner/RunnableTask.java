/*
 * Packs many unrelated deferred actions into one Runnable: the int type picks a branch of run(),
 * and target is cast to the class that branch expects, so the pair must match or run() fails with
 * ClassCastException. Branches release media sample queues and extractors, commit preference edits
 * to files, drain a task queue, auto-scroll a view, peek a drawer, and run several measurement
 * steps for backgrounding, upload setup and triggers. Some branches repost this same object, as
 * the next animation frame or onto the executor after a failure, so one instance can run many
 * times. Any type without its own case falls to the work-runner default.
 */
package app.runner;

import app.api.ClientHandler;
import app.api.ClientManager;
import app.api.client.ApiClient;
import app.binder.CallbackCleanup;
import app.cache.ResourceReference;
import app.check.Requirements;
import app.common.LongPreference;
import app.common.MeasurementRef;
import app.common.TaskCompletion;
import app.dispatch.DispatchRunnable;
import app.drag.DragHelper;
import app.drawer.DrawerDragCallback;
import app.drawer.DrawerLayoutParams;
import app.extractor.StreamExtractor;
import app.graphics.SwitchableDrawable;
import app.holder.Holder;
import app.internal.AppInfo;
import app.internal.BackgroundEvent;
import app.internal.ClientRunnable;
import app.internal.DataValidator;
import app.internal.DefaultsProvider;
import app.internal.DelayedTask;
import app.internal.EngagementTask;
import app.internal.EngagementTimer;
import app.internal.EventFilter;
import app.internal.EventReporter;
import app.internal.Flag;
import app.internal.Flags;
import app.internal.MeasurementConfig;
import app.internal.MeasurementDatabase;
import app.internal.MeasurementLog;
import app.internal.MeasurementPrefs;
import app.internal.MeasurementService;
import app.internal.MeasurementServiceClient;
import app.internal.MeasurementUtils;
import app.internal.NetworkMonitor;
import app.internal.ServiceConnectionCallbacks;
import app.internal.ServiceRunnable;
import app.internal.SessionTracker;
import app.internal.SettingsStore;
import app.internal.TriggerManager;
import app.internal.TriggerRunnable;
import app.internal.UploadController;
import app.internal.UploadTrigger;
import app.internal.Worker;
import app.media.SampleBuffer;
import app.media.StreamingPeriod;
import app.prefs.PreferencesEditor;
import app.prefs.checks.Validator;
import app.prefs.codec.ValueDecoder;
import app.prefs.files.StorageDirs;
import app.prefs.ops.StoreOperation;
import app.prefs.store.StoreOwner;
import app.prefs.values.PersistableValue;
import app.scroll.EdgeScroller;
import app.scroll.ListEdgeScroller;
import app.scroll.ScrollRamp;
import app.session.Session;
import app.session.SessionController;
import app.sheet.SheetDragHelper;
import app.signal.CancelToken;
import app.source.ExtractorHolder;
import app.tasks.Task;
import app.tasks.TaskQueue;
import app.tasks.TaskRunner;
import app.tasks.backend.RealBackend;
import app.tasks.logging.ConfigMapper;
import app.text.Strings;
import app.upload.UploadConfig;
import app.util.Checks;
import app.view.ViewPoster;
import app.view.ViewState;
import app.work.WorkItem;
import app.work.WorkRunner;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ironz.binaryprefs.exception.FileOperationException;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

public final class RunnableTask implements Runnable {

    /**
     * Branch selector for run(); values 0 to 28 have their own cases and every other value goes to
     * the default branch.
     */
    public final int type;
    public final Object target;

    /**
     * General form; the caller must pair the type with a target of the class that its branch casts
     * to.
     */
    public RunnableTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only the completion is kept as target; the manager argument is not stored.
     */
    public RunnableTask(ClientManager manager, TaskCompletion completion) {
        this.type = 4;
        this.target = completion;
    }

    /**
     * The boolean is ignored; type 12 later runs an upload on the trigger's controller.
     */
    public RunnableTask(UploadTrigger trigger, boolean unused) {
        this.type = 12;
        this.target = trigger;
    }

    /**
     * The config is not stored; type 16 performs the controller's full initialization and then its
     * first upload run.
     */
    public RunnableTask(UploadController controller, UploadConfig config) {
        this.type = 16;
        this.target = controller;
    }

    /**
     * Reads and ends the session while holding the controller's lock, so another holder of that
     * lock cannot swap or end it halfway; a null session makes this a no-op.
     */
    private final void endSession() {
        synchronized (((SessionController) this.target).lock) {
            Session session = (Session) ((SessionController) this.target).session;
            if (session != null) {
                session.end();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                StreamingPeriod state = (StreamingPeriod) target;
                // Resets every sample queue and releases its DRM session with the queue's own
                // event dispatcher, then clears both the session and the downstream format so the
                // queue keeps no reference to what was released.
                for (SampleBuffer sampleQueue : state.sampleQueues) {
                    sampleQueue.reset(true);
                    Holder drmSession = sampleQueue.drmSession;
                    if (drmSession != null) {
                        drmSession.release(sampleQueue.eventDispatcher);
                        sampleQueue.drmSession = null;
                        sampleQueue.downstreamFormat = null;
                    }
                }
                // The extractor is released at most once because its field is nulled right after;
                // the input is cleared whether or not an extractor existed.
                ExtractorHolder extractorHolder = state.extractorHolder;
                StreamExtractor extractor = (StreamExtractor) extractorHolder.extractor;
                if (extractor != null) {
                    extractor.release();
                    extractorHolder.extractor = null;
                }
                extractorHolder.input = null;
                return;
            }
            case 1: {
                // Removals (type 3) are applied first, then writes (type 2); listeners are notified afterwards.
                PreferencesEditor editor = (PreferencesEditor) target;
                LinkedList<StoreOperation> operations = new LinkedList<>();
                LinkedList<StoreOperation> removals = new LinkedList<>();
                // Every removed key becomes a type-3 operation with empty bytes; a key found both
                // here and in changes is deleted and then rewritten, so the new value wins.
                for (String key : (HashSet<String>) editor.removedKeys) {
                    removals.add(new StoreOperation(3, key, StoreOperation.EMPTY));
                }
                operations.addAll(removals);
                HashMap changes = editor.changes;
                LinkedList<StoreOperation> writes = new LinkedList<>();
                // All values are serialized before any file is touched, so a serialization failure
                // leaves the directory unchanged.
                for (String key : (Set<String>) changes.keySet()) {
                    byte[] bytes = ((PersistableValue) changes.get(key)).serialize();
                    writes.add(new StoreOperation(2, key, bytes));
                }
                operations.addAll(writes);
                StoreOwner store = editor.store;
                // Operations run in list order, and a thrown FileOperationException stops the
                // loop, leaving earlier operations applied on disk and no listener notified.
                for (StoreOperation operation : operations) {
                    int kind = operation.type;
                    ((Validator) store.keyValidator).getClass();
                    StorageDirs dirs = (StorageDirs) store.dirs;
                    File directory = dirs.dir;
                    String key = operation.key;
                    if (kind == 2) {
                        ((Validator) store.valueValidator).getClass();
                        byte[] bytes = operation.bytes;
                        // An empty value is refused, which aborts this operation and every later
                        // one in the list.
                        if (bytes.length == 0) {
                            throw new FileOperationException(Strings.concat(key, " key's value is zero bytes for saving"));
                        }
                        File file = new File(directory, key);
                        File backup = new File(dirs.backupDir, Strings.concat(key, ".bak"));
                        // The current file is moved to key.bak in the backup directory, replacing
                        // any older backup, so the previous value survives on disk if the write
                        // below throws.
                        if (file.exists()) {
                            if (backup.exists()) {
                                backup.delete();
                            }
                            file.renameTo(backup);
                        }
                        RandomAccessFile randomAccessFile = null;
                        FileChannel channel = null;
                        try {
                            randomAccessFile = new RandomAccessFile(file, "rw");
                            // Truncating first means a shorter new value leaves no trailing bytes
                            // of the old one; the mapped region is then sized exactly to the
                            // value.
                            randomAccessFile.setLength(0L);
                            channel = randomAccessFile.getChannel();
                            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0L, bytes.length);
                            buffer.put(bytes);
                            channel.write(buffer);
                            // Forcing the mapped buffer pushes its contents to storage before the
                            // backup is deleted below.
                            buffer.force();
                        } catch (Exception e) {
                            throw new FileOperationException(e);
                        } finally {
                            // Close failures are swallowed, so they neither mask a write exception
                            // nor fail a write that already succeeded.
                            try {
                                if (randomAccessFile != null) {
                                    randomAccessFile.close();
                                }
                                if (channel != null) {
                                    channel.close();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // The backup is deleted only on this success path; when the write threw,
                        // control never reaches here and the backup stays.
                        if (backup.exists()) {
                            backup.delete();
                        }
                    }
                    // A missing file counts as already removed; only a failure during the check or
                    // the delete becomes FileOperationException.
                    if (kind == 3) {
                        try {
                            File file = new File(directory, key);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            throw new FileOperationException(e);
                        }
                    }
                }
                // Notifications are posted only after every file operation succeeded, one per
                // operation in the same order, so listeners run on the handler's thread rather
                // than this one.
                for (StoreOperation operation : operations) {
                    String key = operation.key;
                    ChangeNotifier notifier = editor.notifier;
                    int kind = operation.type;
                    if (kind == 3) {
                        ((Handler) notifier.handler).post(new DispatchRunnable(notifier, key, 9, false));
                    }
                    if (kind == 2) {
                        ((Handler) notifier.handler).post(new DispatchRunnable(notifier, key, 9, false));
                    }
                }
                return;
            }
            case 2:
                ((ClientHandler) target).resume();
                return;
            case 3: {
                ApiClient client = ((ClientHandler) ((Holder) target).value).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 4:
                throw null;
            case 5: {
                TaskRunner runner = (TaskRunner) target;
                // Each pass takes one task under the runner's monitor and runs it outside that
                // lock; a null task ends this worker.
                while (true) {
                    Task task;
                    synchronized (runner) {
                        task = runner.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueue queue = task.queue;
                    Checks.checkNotNull(queue);
                    // Timing is captured only when FINE logging is on; otherwise the start time
                    // stays -1 and is never read.
                    boolean isLoggable = TaskRunner.logger.isLoggable(Level.FINE);
                    long nanoTime;
                    if (isLoggable) {
                        RealBackend backend = queue.taskRunner.backend;
                        nanoTime = System.nanoTime();
                        ConfigMapper.log(task, queue, "starting");
                    } else {
                        nanoTime = -1L;
                    }
                    try {
                        TaskRunner.runTask(runner, task);
                    } catch (Throwable th) {
                        // On any failure this same runnable is handed back to the executor before
                        // rethrowing, so a fresh worker keeps draining the queue while this thread
                        // ends with the error; the failed-run timing is logged in finally when
                        // FINE is on.
                        try {
                            ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                            throw th;
                        } finally {
                            if (isLoggable) {
                                RealBackend backend = queue.taskRunner.backend;
                                ConfigMapper.log(task, queue, "failed a run in ".concat(ConfigMapper.formatDuration(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    if (isLoggable) {
                        RealBackend backend = queue.taskRunner.backend;
                        ConfigMapper.log(task, queue, "finished run in ".concat(ConfigMapper.formatDuration(System.nanoTime() - nanoTime)));
                    }
                }
            }
            case 6: {
                com.facebook.w_2 resources = (com.facebook.w_2) target;
                // Blocks on the reference queue forever, handing each enqueued reference to u; an
                // interrupt is dropped and the loop keeps waiting, so this thread never returns.
                while (true) {
                    try {
                        while (true) {
                            resources.u((ResourceReference) ((ReferenceQueue) resources.f).remove());
                        }
                    } catch (InterruptedException e) {
                        // The flag is left clear, so the next remove() waits again.
                    }
                }
            }
            case 7: {
                com.facebook.f_2 refresher = (com.facebook.f_2) target;
                Holder bridge = (Holder) refresher.j;
                StoreOwner storeOwner = (StoreOwner) refresher.m;
                ((Lock) storeOwner.lock).lock();
                // The store lock is held across the check and the reload. The cache is reloaded
                // only when some key stored on disk is missing from the cached map; then every
                // file in the directory is read and decoded, not just the missing ones, and each
                // key is also added to a set of keys.
                try {
                    HashSet storedKeys = storeOwner.storedKeys();
                    if (!Collections.unmodifiableSet(((Map) bridge.value).keySet()).containsAll(storedKeys)) {
                        String[] names = ((StorageDirs) storeOwner.dirs).dir.list();
                        // File.list returns null when the path cannot be read or is not a
                        // directory; the empty array then makes the reload a no-op.
                        if (names == null) {
                            names = StorageDirs.EMPTY_NAMES;
                        }
                        ArrayList operations = new ArrayList<>(names.length);
                        for (String name : names) {
                            ((Validator) storeOwner.keyValidator).getClass();
                            operations.add(storeOwner.read(name));
                        }
                        for (StoreOperation operation : (ArrayList<StoreOperation>) operations) {
                            String key = operation.key;
                            byte[] bytes = operation.bytes;
                            Object value = ((ValueDecoder) refresher.n).decode(key, bytes);
                            ((Map) bridge.value).put(key, value);
                            ((Set) ((Holder) refresher.f).value).add(key);
                        }
                    }
                } finally {
                    storeOwner.unlock();
                }
                return;
            }
            case 8:
                ((SheetDragHelper) target).setState(0);
                return;
            case 9: {
                EdgeScroller autoScrollHelper = (EdgeScroller) target;
                // Returning without reposting is what ends the frame loop once animation has been
                // turned off.
                if (!autoScrollHelper.animating) {
                    return;
                }
                ScrollRamp ramp = autoScrollHelper.scroller;
                // After a reset the ramp restarts at the current frame time with no stop time (-1)
                // and delta time set to now, so the first frame's elapsed time is near zero.
                if (autoScrollHelper.needsReset) {
                    autoScrollHelper.needsReset = false;
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    ramp.startTime = currentAnimationTimeMillis;
                    ramp.stopTime = -1L;
                    ramp.deltaTime = currentAnimationTimeMillis;
                    ramp.stopValue = 0.5f;
                }
                // Frames continue while the ramp has no stop time or is still within its ramp-down
                // window after stopping, and the helper still wants to scroll; otherwise animating
                // is cleared and no frame is posted.
                if ((ramp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.effectiveRampDown) && autoScrollHelper.shouldAnimate()) {
                    View view = autoScrollHelper.target;
                    if (autoScrollHelper.needsCancel) {
                        autoScrollHelper.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The cancel is sent once so the target view drops its in-progress touch
                        // handling before auto-scroll moves it.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A zero delta time means start() was never run, so the elapsed time below
                    // would be meaningless.
                    if (ramp.deltaTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.getValueAt(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - ramp.deltaTime;
                    ramp.deltaTime = currentAnimationTimeMillis;
                    // 4v−4v² equals 4v(1−v), which is 0 at v=0 and v=1 and peaks at 1 for v=0.5;
                    // for example 16 ms elapsed at v=0.5 with target velocity 0.5 gives
                    // (int)(16×1×0.5)=8 pixels, and the cast truncates toward zero.
                    int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity);
                    ListEdgeScroller.scrollTargetBy(autoScrollHelper.listHelper, delta);
                    WeakHashMap weakHashMap = ViewState.VIEW_MAP;
                    // Reposting this runnable for the next animation frame drives the loop, one
                    // scroll step per frame.
                    ViewPoster.postOnAnimation(view, this);
                    return;
                }
                autoScrollHelper.animating = false;
                return;
            }
            case 10:
                ((DragHelper) target).setDragState(0);
                return;
            case 11: {
                DrawerDragCallback callback = (DrawerDragCallback) target;
                // The peek position leaves edgeSize pixels of drawer on screen: a 300-pixel left
                // drawer with a 20-pixel edge gets left = -280, and on the right in a 1080-pixel
                // layout left becomes 1060.
                int edgeSize = callback.dragHelper.edgeSize;
                int gravity = callback.absGravity;
                boolean isLeft = gravity == Gravity.LEFT;
                DrawerLayout drawerLayout = callback.drawerLayout;
                View drawer;
                int left;
                if (isLeft) {
                    drawer = drawerLayout.e(Gravity.LEFT);
                    left = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.e(Gravity.RIGHT);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // Only a drawer lying further off screen than the peek position is moved, and only
                // when h returns 0 for it.
                if (drawer != null && (isLeft && drawer.getLeft() < left || !isLeft && drawer.getLeft() > left)
                        && drawerLayout.h(drawer) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
                    callback.dragHelper.smoothSlideViewTo(drawer, left, drawer.getTop());
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.e(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawerLayout.c(otherDrawer);
                    }
                    // The cancel goes to every child only the first time; setting B_3 afterwards
                    // keeps later peeks from cancelling touches again.
                    if (!drawerLayout.B_3) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.B_3 = true;
                    }
                }
                return;
            }
            // Runs the same controller upload that type 16 ends with, without any of the
            // initialization.
            case 12:
                ((UploadTrigger) target).controller.runUpload();
                return;
            case 13: {
                MeasurementServiceClient client = ((ServiceConnectionCallbacks) target).client;
                Context context = ((MeasurementService) client.host).context;
                // The disconnect is reported against a component built from the service's context
                // and the fixed measurement service class name.
                MeasurementServiceClient.handleServiceDisconnected(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 14: {
                MeasurementServiceClient client = ((ServiceConnectionCallbacks) ((DispatchRunnable) target).owner).client;
                Worker worker = ((MeasurementService) client.host).worker;
                MeasurementService.ensureInitialized(worker);
                // Posting moves the follow-up onto the service's worker instead of running it on
                // this thread.
                worker.post(new ClientRunnable(client, 2));
                return;
            }
            case 15: {
                BackgroundEvent event = (BackgroundEvent) target;
                SessionTracker tracker = (SessionTracker) event.listener.tracker;
                tracker.checkOnWorker();
                MeasurementService service = (MeasurementService) tracker.host;
                MeasurementLog log = service.log;
                MeasurementService.ensureInitialized(log);
                log.info.log("Application going to the background");
                MeasurementPrefs prefs = service.prefs;
                MeasurementService.ensureModule(prefs);
                prefs.inBackground.set(true);
                tracker.checkOnWorker();
                tracker.backgrounded = true;
                MeasurementConfig config = service.config;
                // Engagement time is recorded and the engagement task cancelled only when the
                // config is not standalone; the background flag and the log lines are set either
                // way.
                if (!config.isStandalone()) {
                    long elapsedTime = event.elapsedTime;
                    EngagementTimer timer = tracker.timer;
                    timer.record(elapsedTime, false, false);
                    ((EngagementTask) timer.task).cancel();
                }
                MeasurementLog backgroundLog = service.log;
                MeasurementService.ensureInitialized(backgroundLog);
                Long timestamp = event.timestamp;
                backgroundLog.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                TriggerManager triggers = service.triggers;
                MeasurementService.ensureComponent(triggers);
                triggers.checkOnWorker();
                triggers.checkInitialized();
                MeasurementService triggerHost = (MeasurementService) triggers.host;
                MeasurementServiceClient serviceClient = triggerHost.serviceClient();
                serviceClient.checkOnWorker();
                serviceClient.checkInitialized();
                // A connected service older than version 242600 is skipped.
                boolean skipUpload = false;
                // When no service is available the version check is skipped and skipUpload stays
                // false, so the app-info runnable is still queued to run once connected.
                if (serviceClient.isServiceAvailable()) {
                    MeasurementUtils utils = ((MeasurementService) serviceClient.host).utils;
                    MeasurementService.ensureModule(utils);
                    skipUpload = utils.gmsVersion() < 242600;
                }
                if (!skipUpload) {
                    MeasurementServiceClient uploadClient = triggerHost.serviceClient();
                    uploadClient.checkOnWorker();
                    uploadClient.checkInitialized();
                    AppInfo appInfo = uploadClient.buildAppInfo(true);
                    uploadClient.runWhenConnected(new ServiceRunnable(uploadClient, appInfo, 2));
                }
                if (config.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                    MeasurementUtils utils = service.utils;
                    MeasurementService.ensureModule(utils);
                    Context context = service.context;
                    long millis;
                    // The minimum batch-upload latency is 1000 ms when fast upload is allowed for
                    // this package, otherwise the configured latency flag value for the package.
                    if (utils.allowsFastUpload(context.getPackageName(), config.uploadSetting)) {
                        millis = 1000L;
                    } else {
                        millis = config.getLong(context.getPackageName(), Flags.SGTM_UPLOAD_LATENCY);
                    }
                    MeasurementService.ensureInitialized(backgroundLog);
                    backgroundLog.verbose.logValue(Long.valueOf(millis), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementService.ensurePresent(service.uploadScheduler);
                    service.uploadScheduler.schedule(millis);
                }
                return;
            }
            case 16: {
                UploadController controller = (UploadController) target;
                controller.scheduler().checkOnWorker();
                // Components are built in a fixed order and each is initialized before being
                // stored on the controller; the defaults must be non-null before being handed to
                // the config.
                controller.networkMonitor = new NetworkMonitor(controller);
                MeasurementDatabase database = new MeasurementDatabase(controller);
                database.initialize();
                controller.database = database;
                MeasurementConfig config = controller.config();
                DefaultsProvider defaults = controller.defaults;
                Requirements.requireNonNull(defaults);
                config.defaultsProvider = defaults;
                SettingsStore settings = new SettingsStore(controller);
                settings.initialize();
                controller.settings = settings;
                EventReporter reporter = new EventReporter(controller);
                reporter.initialize();
                controller.reporter = reporter;
                EventFilter filter = new EventFilter(controller, 1);
                filter.initialize();
                controller.filter = filter;
                DataValidator validator = new DataValidator(controller);
                validator.initialize();
                controller.validator = validator;
                controller.trigger = new UploadTrigger(controller);
                // A count mismatch is only logged; initialization still completes and is marked
                // done below.
                if (controller.createdCount != controller.expectedCount) {
                    MeasurementLog log = controller.log();
                    Integer createdCount = controller.createdCount;
                    Integer expectedCount = controller.expectedCount;
                    log.errors.logValues(createdCount, expectedCount, "Not all upload components initialized");
                }
                // The flag is set before the database is prepared and stale rows are purged, so it
                // marks component construction, not the whole sequence.
                controller.initialized.set(true);
                controller.log().verbose.log("UploadController is now fully initialized");
                controller.scheduler().checkOnWorker();
                MeasurementDatabase openedDatabase = controller.database;
                UploadController.ensureInitialized(openedDatabase);
                openedDatabase.prepare();
                MeasurementDatabase triggerDatabase = controller.database;
                UploadController.ensureInitialized(triggerDatabase);
                triggerDatabase.checkOnWorker();
                triggerDatabase.checkInitialized();
                // Stale trigger URIs are purged only when the database can be opened and the
                // max-age flag is non-zero; zero turns purging off.
                if (triggerDatabase.isOpenable()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                        MeasurementService host = (MeasurementService) triggerDatabase.host;
                        host.clock.getClass();
                        // Rows whose timestamp differs from now by more than the max age in either
                        // direction are deleted, so future timestamps go too; with now=10000 and
                        // max age 3000, rows at 6000 and 14000 are deleted and 8000 is kept.
                        int delete = sqLiteDatabase.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            MeasurementLog log = host.log;
                            MeasurementService.ensureInitialized(log);
                            log.verbose.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A zero last-upload time is treated as never set and is seeded with now before
                // the first upload run.
                if (controller.settings.lastUploadTime.get() == 0L) {
                    LongPreference lastUploadTime = controller.settings.lastUploadTime;
                    controller.clock().getClass();
                    lastUploadTime.set(System.currentTimeMillis());
                }
                controller.runUpload();
                return;
            }
            case 17: {
                MeasurementService service = (MeasurementService) target;
                MeasurementUtils utils = service.utils;
                MeasurementService.ensureModule(utils);
                utils.checkOnWorker();
                // Only eligibility value 1 registers triggers: any pending delayed task is
                // cancelled first, then the work starts on a new thread rather than on the worker.
                if (utils.triggerEligibility() == 1L) {
                    TriggerManager triggers = service.triggers;
                    MeasurementService.ensureComponent(triggers);
                    triggers.checkOnWorker();
                    DelayedTask pendingTask = triggers.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    MeasurementService.ensureComponent(triggers);
                    Thread thread = new Thread(new TriggerRunnable(triggers, 3));
                    thread.start();
                    return;
                }
                MeasurementLog log = service.log;
                MeasurementService.ensureInitialized(log);
                log.warnings.log("registerTrigger called but app not eligible");
                return;
            }
            case 18: {
                MeasurementService service = (MeasurementService) ((MeasurementRef) target).service;
                MeasurementService.ensurePresent(service.uploadScheduler);
                // The batch upload is scheduled with the latency read from its own flag, unlike
                // the background path, which may pick 1000 ms.
                service.uploadScheduler.schedule((Long) Flags.BATCH_UPLOAD_LATENCY.get(null));
                return;
            }
            case 19:
                endSession();
                return;
            case 20:
                androidx.activity.c_2.d((androidx.activity.c_2) target);
                return;
            case 21: {
                androidx.fragment.app.e_2 dialogFragment = (androidx.fragment.app.e_2) target;
                dialogFragment.f0.onDismiss(dialogFragment.l0);
                return;
            }
            case 22: {
                androidx.fragment.app.k_2 transition = (androidx.fragment.app.k_2) target;
                androidx.fragment.app.h_2 fragment = transition.b;
                androidx.fragment.app.g_2 animationInfo = fragment.S;
                if ((animationInfo == null ? null : animationInfo.a) != null) {
                    fragment.b().a = null;
                    CancelToken signal = transition.d;
                    transition.c.x(transition.b, signal);
                }
                return;
            }
            case 23:
                ((androidx.fragment.app.v_2) target).w(true);
                return;
            case 24:
                androidx.fragment.app.J_2.i(4, (ArrayList) target);
                return;
            case 25: {
                com.bumptech.glide.g_2 request = (com.bumptech.glide.g_2) target;
                request.f.h(request);
                return;
            }
            case 26:
                ((com.facebook.f_2) target).e();
                return;
            case 27: {
                CallbackCleanup cleanup = (CallbackCleanup) target;
                // The entry is keyed by the callback's binder, so it is found even when a
                // different proxy object wraps the same remote callback.
                cleanup.service.callbacks.remove(cleanup.record.callback.getBinder());
                return;
            }
            case 28: {
                SwitchableDrawable drawable = (SwitchableDrawable) target;
                // Starts the animation, then invalidates so the drawable is redrawn in its new
                // state.
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            }
            default:
                // Any type without its own case, including values outside 0 to 28, ends up here
                // with the target treated as a work item.
                WorkRunner.execute((WorkItem) target);
                return;
        }
    }
}
