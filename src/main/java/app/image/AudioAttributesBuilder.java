/*
 * Packs many unrelated roles into one class: each constructor stores an integer tag in type and a
 * single delegate object in target, and each method casts target to the one type it needs. A
 * method only works on an instance built for that role; on any other it throws ClassCastException,
 * or NullPointerException where target is null. The roles include a compare-and-set state holder,
 * a consent map keyed by ConsentType, a synchronized session map, and a latch released by task
 * outcome callbacks. Others read a byte stream for image headers, delay menu hover updates and
 * load cached settings JSON from a file. Only toString reads type, so all other behavior follows
 * from what target holds.
 */
package app.image;

import app.async.AsyncCallback;
import app.base.ComponentBase;
import app.common.CommonHandler;
import app.core.Symbol;
import app.crashlytics.session.FileStore;
import app.events.OnEventListener;
import app.fallback.FallbackHandler;
import app.files.FileUris;
import app.flow.StateHolder;
import app.functions.Invokable;
import app.inject.Provider;
import app.internal.ConsentStatus;
import app.internal.ConsentType;
import app.internal.LogChannels;
import app.internal.NetworkClient;
import app.internal.ProxyHandler;
import app.internal.ResultCallback;
import app.internal.RunnableTask;
import app.internal.ServiceContext;
import app.internal.SettingsHolder;
import app.io.StreamUtils;
import app.lang.Checks;
import app.lang.ServiceLocatorBase;
import app.layout.ExpandedMenuItem;
import app.layout.MenuCallback;
import app.layout.MenuEntry;
import app.layout.MenuHost;
import app.layout.MenuItemBase;
import app.layout.MenuResult;
import app.log.LogLevel;
import app.logging.LogSink;
import app.manager.ManagerFragment;
import app.manager.TreeNode;
import app.network.Preconditions;
import app.provider.ProviderBinding;
import app.result.ResultWrapper;
import app.session.SessionData;
import app.session.SessionKey;
import app.settings.Settings;
import app.settings.SettingsTransform;
import app.signal.ListenerWrapper;
import app.social.ActivityProvider;
import app.social.AttributionIdentifiers;
import app.social.FragmentCallback;
import app.state.ErrorState;
import app.state.InitialState;
import app.state.LoadingState;
import app.state.ProgressState;
import app.state.Snapshot;
import app.state.State;
import app.symbols.Symbols;
import app.tasks.CanceledListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.validate.SdkChecks;
import app.widget.ListenerHolder;
import app.widget.ListenerRegistry;
import app.widget.ValueSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.browse.MediaBrowser;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.util.Pair;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.facebook.FacebookException;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttributesBuilder implements ConsumeTouchListener, TreeNode, ResultCallback, SuccessListener,
        FailureListener, CanceledListener, ValueSource,
        MenuCallback, ListenerRegistry,
        FragmentCallback, AsyncCallback, ProviderBinding {

    /**
     * Tag set by each constructor; toString switches on it (8 and 9), and no other method reads
     * it.
     */
    public final int type;
    /**
     * The one delegate every method casts to its own expected type; its runtime type is fixed by
     * whichever constructor ran, and the constructor taking 19 leaves it null.
     */
    public Object target;

    /**
     * Keeps only the UUID, as target, with tag 13; flags and payload are not stored anywhere.
     */
    public AudioAttributesBuilder(UUID deviceIdentifier, int flags, byte[] payload) {
        super();
        this.type = 13;
        this.target = deviceIdentifier;
    }

    public static void logDebug(String msg) {
        Checks.checkParameterNotNull(msg, "msg");
        Checks.checkParameterNotNull(LogLevel.DEBUG, "level");
    }

    public static void logInfo(String msg) {
        Checks.checkParameterNotNull(msg, "msg");
        Checks.checkParameterNotNull(LogLevel.INFO, "level");
    }

    /**
     * Expects target to be the File set by the FileStore constructor and parses the whole file as
     * one JSON object. A missing file returns null, and so does any read or parse exception, which
     * is logged; the finally block runs on every path, including the early returns.
     */
    public JSONObject loadCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }

        // Declared outside the try so the finally block can reach it; it stays null when the file
        // does not exist.
        FileInputStream fos = null;

        try {
            final File settingsFile = (File) target;

            if (settingsFile.exists()) {
                fos = new FileInputStream(settingsFile);

                return new JSONObject(StreamUtils.readToString(fos));
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
        } catch (Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex);
        } finally {
            StreamUtils.closeOrLog(fos, "Error while closing settings cache file.");
        }

        return null;
    }

    /**
     * Keeps a list of listener/wrapper pairs so each listener is wrapped and registered at most
     * once, checked with equals. After the list update it first calls
     * registerOnMeasurementEventListener on field h directly; if h is null or that call throws one
     * of the listed exceptions, it queues an X_2 task through b instead.
     */
    public void registerEventListener(OnEventListener listener) {
        final k0_2 eventLogger = (k0_2) target;
        final ArrayList<Pair<OnEventListener, h0_2>> listeners = eventLogger.e;
        final h0_2 wrappedListener;
        // The duplicate check and the add happen under the list's own lock, so two threads
        // registering the same listener cannot both pass the check.
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listener.equals(listeners.get(i).first)) {
                    Log.w(eventLogger.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrappedListener = new h0_2(listener);
            listeners.add(new Pair<>(listener, wrappedListener));
        }
        if (eventLogger.h != null) {
            try {
                eventLogger.h.registerOnMeasurementEventListener(wrappedListener);
                // Returning here skips the queued fallback; when the call throws, the warning is
                // logged and control falls through to the queued task.
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(eventLogger.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        eventLogger.b(new X_2(eventLogger, wrappedListener, 3));
    }

    /**
     * Turns parceled media items into MediaItem objects and hands them to the
     * MediaBrowserService.Result held in target. A List yields a list result and a single Parcel
     * yields one item. Null or any other type sends a null result, because instanceof is false for
     * null.
     */
    public void sendMediaItems(Object mediaItems) {
        final MediaBrowserService.Result result = (MediaBrowserService.Result) target;
        if (mediaItems instanceof List) {
            List<Parcel> itemList = (List<Parcel>) mediaItems;
            List<MediaBrowser.MediaItem> items = null;
            if (itemList != null) {
                items = new ArrayList<>(itemList.size());
                for (Parcel item : itemList) {
                    // Reading starts at the parcel's current data position, so it is rewound to 0
                    // before createFromParcel.
                    item.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(item));
                    // Each parcel is recycled right after it is read and must not be touched
                    // again.
                    item.recycle();
                }
            }
            result.sendResult(items);
        } else if (mediaItems instanceof Parcel) {
            Parcel item = (Parcel) mediaItems;
            item.setDataPosition(0);
            MediaBrowser.MediaItem items = MediaBrowser.MediaItem.CREATOR.createFromParcel(item);
            result.sendResult(items);
            // The single parcel is recycled only after the item has been sent.
            item.recycle();
        }  else {
            result.sendResult(null);
        }
    }

    /**
     * Builds the delegate that matches the tag: for example, 15 gives a latch with count 1, 21 an
     * AudioAttributes builder and 23 an empty session map. Tag 19 leaves target null, and any
     * unlisted tag gets an AtomicInteger starting at 0.
     */
    public AudioAttributesBuilder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.target = new StateHolder(InitialState.INSTANCE);
                return;
            case 9:
                this.target = new EnumMap<>(ConsentType.class);
                return;
            case 14:
                this.target = new ProxyHandler(3);
                return;
            case 15:
                // Count 1 means a single call to onSuccess, onFailure or onCanceled releases every
                // waiter.
                this.target = new CountDownLatch(1);
                return;
            case 19:
                return;
            case 20: {
                // reading the field makes sure the SDK class is initialized
                HashSet behaviors = com.facebook.k_2.a;
                SdkChecks.requireInitialized();
                // Target becomes the SharedPreferences file with this name, opened in private
                // mode.
                this.target = com.facebook.k_2.h
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences",
                                Context.MODE_PRIVATE);
                return;
            }
            case 21:
                this.target = new AudioAttributes.Builder();
                return;
            case 23:
                this.target = new HashMap<>();
                return;
            default:
                this.target = new AtomicInteger(0);
                return;
        }
    }

    /**
     * Retries until compareAndSet succeeds, re-reading the raw value each pass so a concurrent
     * change is never overwritten. Loading or initial states accept any new state, a progress
     * state accepts only a higher ordinal, an error state is kept, and anything else, null
     * included, throws NoWhenBranchMatchedException. For example, current progress ordinal 2 with
     * new ordinal 1 writes the same object back unchanged.
     */
    public void updateState(State state) {
        Checks.checkNotNull(state, "newState");
        StateHolder stateFlow;
        Object current;
        Object next;
        do {
            stateFlow = (StateHolder) this.target;
            next = Symbols.NULL;
            current = StateHolder.STATE.get(stateFlow);
            // The holder stores the NULL symbol rather than null, so it is mapped to null before
            // the checks.
            if (current == next) {
                current = null;
            }
            State value = (State) current;
            if (value instanceof LoadingState || Checks.areEqual(value, InitialState.INSTANCE)) {
                value = state;
            } else if (value instanceof ProgressState) {
                // only move forward to a higher ordinal
                if (state.ordinal > value.ordinal) {
                    value = state;
                }
            } else if (!(value instanceof ErrorState)) {
                throw new NoWhenBranchMatchedException();
            }

            // The compare value must be the raw stored object, so null is turned back into the
            // symbol before compareAndSet.
            if (current == null) {
                current = next;
            }
            if (value != null) {
                next = value;
            }
        } while (!stateFlow.compareAndSet(current, next));
    }

    /**
     * Sets USAGE_MEDIA on the builder from tag 21 and returns this so calls can be chained.
     */
    public AudioAttributesBuilder configureUsage() {
        ((AudioAttributes.Builder) target).setUsage(AudioAttributes.USAGE_MEDIA);
        return this;
    }

    public AudioAttributesBuilder configureDefaultUsage() {
        return configureUsage();
    }

    /**
     * Builds from the current builder settings and wraps the result in AudioAttributesImplApi21.
     */
    public AudioAttributesImpl buildAudioAttributes() {
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) target).build());
    }

    /**
     * Picks a sink from level, then a call shape from how many values there are. Levels 2 and 5
     * check fatal before background, so fatal wins when both are set; unlisted levels go to
     * infoLog. Example: level 5, fatal false, background true selects backgroundWarningLog; with
     * two values it calls logTwo.
     */
    public void logWithLevel(int level, String messageTemplate, List values, boolean fatal, boolean background) {
        ComponentBase holder = (SettingsHolder) target;
        LogChannels channels = ((ServiceContext) holder.owner).logChannels;
        // Runs before any channel field is read below.
        ServiceContext.ensureInitialized(channels);
        LogSink logSink;
        switch (level) {
            case 1:
                logSink = channels.debugLog;
                break;
            case 2:
                if (fatal) {
                    logSink = channels.fatalErrorLog;
                } else if (!background) {
                    logSink = channels.errorLog;
                } else {
                    logSink = channels.backgroundErrorLog;
                }
                break;
            case 4:
                logSink = channels.verboseLog;
                break;
            case 5:
                if (fatal) {
                    logSink = channels.fatalWarningLog;
                } else if (!background) {
                    logSink = channels.warningLog;
                } else {
                    logSink = channels.backgroundWarningLog;
                }
                break;
            default:
                logSink = channels.infoLog;
                break;
        }
        int n = values.size();
        switch (n) {
            case 1:
                final Object arg0 = values.get(0);
                logSink.logOne(arg0, messageTemplate);
                break;
            case 2:
                final Object arg1 = values.get(0);
                final Object arg2 = values.get(1);
                logSink.logTwo(arg1, arg2, messageTemplate);
                break;
            case 3:
                final Object arg3 = values.get(0);
                final Object arg4 = values.get(1);
                final Object arg5 = values.get(2);
                // Unlike logOne and logTwo, logThree takes the template first and the arguments
                // after it.
                logSink.logThree(messageTemplate, arg3, arg4, arg5);
                break;
            default:
                // no arguments, or more than three: only the message is logged
                logSink.log(messageTemplate);
                break;
        }
    }

    /**
     * Target is the threshold level; the result is true when lvl is at or after the threshold in
     * the enum's declaration order, because enum compareTo compares ordinals.
     */
    public boolean isLoggable(LogLevel lvl) {
        Checks.checkParameterNotNull(lvl, "lvl");
        return ((LogLevel) target).compareTo(lvl) <= 0;
    }

    /**
     * There is a single event at time 0: any negative time returns index 0, and a time at or after
     * 0 returns -1 because no later event exists.
     */
    @Override
    public int getNextEventIndex(long time) {
        return (time >= 0) ? -1 : 0;
    }

    /**
     * Cancels every pending callback (a null token matches all of them) and finds the hovered
     * item's entry by reference. It then posts a RunnableTask for the next entry after a 200 ms
     * delay. If the item is not listed nothing is posted; for the last entry nextItem stays null.
     */
    @Override
    public void onItemHoverEnter(MenuItemBase menuItemBase, MenuResult itemsStats) {
        final MenuHost menuHost = ((MenuHost) target);
        menuHost.handler.removeCallbacksAndMessages(null);
        MenuEntry nextItem = null;
        final ArrayList<MenuEntry> entries = menuHost.entries;
        int i;
        // find the entry that holds the hovered menu
        for(i = 0; i < entries.size() && menuItemBase!=entries.get(i).menu; i++);
        if (i >= entries.size()) {
            return;
        }
        i++;
        if (i < entries.size()) {
            nextItem = entries.get(i);
        }
        final Runnable delayedUpdate = new RunnableTask(this, nextItem, itemsStats, menuItemBase, 10);
        final long THUMB_PREVIEW_DELAY = 200L;
        // Posting with the item as token lets onItemHoverExit cancel just this item's callback;
        // the deadline is on the uptime clock that postAtTime uses.
        menuHost.handler.postAtTime(delayedUpdate, menuItemBase, SystemClock.uptimeMillis() + THUMB_PREVIEW_DELAY);
    }

    @Override
    public void onCloseMenu(MenuItemBase menuItemBase, boolean focus) {
        if (menuItemBase instanceof ExpandedMenuItem) {
            ((ExpandedMenuItem) menuItemBase).parentMenu.getRoot().close(false);
        }

        final MenuCallback parent = ((ListenerHolder) target).callback;
        if(parent!= null){
            parent.onCloseMenu(menuItemBase, focus);
        }
    }

    @Override
    public boolean onOpenSubMenu(ExpandedMenuItem groupMenuItem) {
        if(groupMenuItem == null){
            return false;
        }
        ListenerHolder instance = (ListenerHolder) target;

        final MenuCallback parent = instance.callback;
        return parent != null ? parent.onOpenSubMenu(groupMenuItem) : false;
    }

    /**
     * Copies the given entries into a new EnumMap, so later puts on either map do not affect the
     * other.
     */
    public AudioAttributesBuilder(EnumMap state) {
        this.type = 9;
        this.target = new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
        ((EnumMap<ConsentType, ConsentStatus>)this.target).putAll(state);
    }

    /**
     * Only index 0 is valid, since getEventCount reports one event; any other index fails the
     * precondition.
     */
    @Override
    public long getEventTime(int index) {
        Preconditions.checkArgument(index == 0);
        return 0;
    }

    /**
     * Reads the canceled flag under the listener's own lock. When the listener is not canceled it
     * is removed from the fragment's set. The map entry is dropped only when this removal empties
     * the set, and h and K run only when field b of the fragment is below 3; K receives c from S,
     * or 0 when S is null.
     */
    public void removeListener(androidx.fragment.app.h_2 fragment, ListenerWrapper listener) {
        boolean canceled;
        synchronized (listener) {
            canceled = listener.canceled;
        }
        if (!canceled) {
            final androidx.fragment.app.v_2 instance = (androidx.fragment.app.v_2) target;
            final ConcurrentHashMap<androidx.fragment.app.h_2, HashSet<ListenerWrapper>> listeners = instance.k;
            final HashSet<ListenerWrapper> set = listeners.get(fragment);
            if (set != null && set.remove(listener) && set.isEmpty()) {
                listeners.remove(fragment);
                if (fragment.b < 3) {
                    instance.h(fragment);
                    instance.K(fragment.S == null ? 0 : fragment.S.c, fragment);
                }
            }
        }
    }

    /**
     * Creates the fragment's set on first use; adding a listener already in the set has no effect.
     */
    public void addListener(androidx.fragment.app.h_2 fragment, ListenerWrapper listener) {
        final ConcurrentHashMap<androidx.fragment.app.h_2, HashSet<ListenerWrapper>> listeners =
                ((androidx.fragment.app.v_2) target).k;
        HashSet<ListenerWrapper> set = listeners.get(fragment);
        if (set == null) {
            set = new HashSet<ListenerWrapper>();
            listeners.put(fragment, set);
        }
        set.add(listener);
    }

    /**
     * Every session method synchronizes on this instance, so map reads and writes share one
     * monitor.
     */
    public synchronized SessionData getSessionFor(SessionKey sessionKey) {
        return ((HashMap<SessionKey, SessionData>) target).get(sessionKey);
    }

    public State getState() {
        final StateHolder stateFlow = (StateHolder) target;
        final Symbol nullSymbol = Symbols.NULL;
        final Object current = StateHolder.STATE.get(stateFlow);
        return (State) (current == nullSymbol ? null : current);
    }

    /**
     * Returns the map's live key view, so it reflects entries added later.
     */
    public synchronized Set getKeys() {
        return ((HashMap<SessionKey, SessionData>) target).keySet();
    }

    /**
     * Sums getCount over every stored session; an empty map gives 0.
     */
    public synchronized int countAll() {
        int count = 0;
        for (SessionData sessionData : ((HashMap<SessionKey, SessionData>) target).values()) {
            count += sessionData.getCount();
        }

        return count;
    }

    /**
     * On a miss it builds a session with empty event lists, attribution identifiers and the device
     * GUID, both taken from the SDK context. The put runs on a hit too, storing the same object
     * again.
     */
    public synchronized SessionData getOrCreateSession(SessionKey sessionKey) {
        SessionData currentSessionData = ((HashMap<SessionKey, SessionData>) target).get(sessionKey);

        if (currentSessionData == null) {
            // reading the field makes sure the SDK class is initialized
            HashSet behaviors = com.facebook.k_2.a;
            SdkChecks.requireInitialized();
            Context context = com.facebook.k_2.h;
            AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.fromContext(context);
            String anonymousAppDeviceGUID =
                    FileUris.getDeviceGuid(context);

            currentSessionData = new SessionData();
            currentSessionData.events = new ArrayList<>();
            currentSessionData.pendingEvents = new ArrayList<>();
            currentSessionData.identifiers = attributionIdentifiers;
            currentSessionData.deviceId = anonymousAppDeviceGUID;
        }

        ((HashMap<SessionKey, SessionData>) target)
                .put(sessionKey, currentSessionData);

        return currentSessionData;
    }

    /**
     * Whichever of onSuccess, onFailure or onCanceled runs first releases the latch from tag 15;
     * later calls find the count already at 0 and change nothing.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Each call wraps a new snapshot from the provider in a new ResultWrapper.
     */
    @Override
    public Object get() {
        Snapshot snapshot = (Snapshot) ((Provider) target).get();
        return new ResultWrapper(snapshot);
    }

    /**
     * The cast throws ClassCastException if router is not a ServiceLocatorBase.
     */
    public AudioAttributesBuilder(Invokable router) {
        this.type = 6;
        this.target = (ServiceLocatorBase) router;
    }

    /**
     * Removes only callbacks posted with this item as token, leaving other items' pending updates
     * in place.
     */
    @Override
    public void onItemHoverExit(MenuItemBase item, MenuResult menuResult) {
        ((MenuHost) target).handler.removeCallbacksAndMessages(item);
    }

    /**
     * Stores the caller's tag and target unchanged, so the caller decides which methods are
     * usable.
     */
    public AudioAttributesBuilder(int request, Object fragment) {
        this.type = request;
        this.target = fragment;
    }

    /**
     * Big-endian: the first byte read becomes the high byte, so bytes 0x12 then 0x34 give 0x1234.
     */
    @Override
    public int getUInt16() throws IOException {
        return getUInt8() << 8 | getUInt8();
    }

    /**
     * Returns one byte as 0 to 255; end of stream throws instead of returning -1, so callers never
     * mistake it for data.
     */
    @Override
    public short getUInt8() throws IOException {
        final InputStream is = (InputStream) target;
        final int value = is.read();
        if (value == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) value;
    }

    /**
     * Points at the settings JSON file under filesDir, which loadCachedSettings reads later.
     */
    public AudioAttributesBuilder(FileStore cache) {
        this.type = 4;
        this.target = new File((File) cache.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * The error argument is not read: the activity always finishes with RESULT_OK, carrying
     * parameters as extras, or an empty bundle when they are null.
     */
    @Override
    public void onComplete(Bundle parameters, FacebookException error) {
        final Activity activity = ((ActivityProvider) target).getActivity();
        Intent intent = new Intent();
        if (parameters == null) {
            parameters = new Bundle();
        }
        intent.putExtras(parameters);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Returns how many bytes were actually skipped. When skip makes no progress, one byte is read
     * to tell end of stream from a stall, and that byte counts. Example: n=10 on a 4-byte stream
     * skips 4, the next skip returns 0, read gives -1, and 4 is returned; a negative n returns 0.
     */
    @Override
    public long skip(long n) throws IOException {
        if (n < 0) {
            return 0L;
        }

        long toSkip = n;
        while (toSkip > 0) {
            final InputStream is = (InputStream) target;
            long skipped = is.skip(toSkip);
            if (skipped > 0) {
                toSkip -= skipped;
            } else {
                // Skip didn't skip any bytes, check if we've reached the end of the file and
                // finish if we have, otherwise just continue trying to skip.
                if (is.read() == -1) {
                    break;
                } else {
                    toSkip--;
                }
            }
        }

        return n - toSkip;
    }

    /**
     * Passes every argument to the network client unchanged.
     */
    @Override
    public void onResult(String message, int responseCode, IOException ex, byte[] response, Map headers) {
        ((NetworkClient) target).onResponse(message, responseCode, ex, response, headers);
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Matches getEventTime and getNextEventIndex: one event, at time 0.
     */
    @Override
    public int getEventCount() {
        return 1;
    }

    /**
     * Tag 8 appends the fragment. Tag 9 writes "1" followed by one code per ConsentType in
     * declaration order, with UNSET for types missing from the map. Every other tag uses the
     * default Object string.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 8:
                return super.toString() + "{fragment=" + (ManagerFragment) target + "}";
            case 9: {
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus =
                            ((EnumMap<ConsentType, ConsentStatus>)target).get(consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }

                    sb.append(ConsentStatus.codeOf(consentStatus));
                }

                return sb.toString();
            }
        }
        return super.toString();
    }

    /**
     * Codes not listed keep UNSET, so 15 stores UNSET while 30 stores INITIALIZATION; both -20 and
     * 0 map to API.
     */
    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        switch (code) {
            case -30:
                consentStatus = ConsentStatus.TCF;
                break;
            case -20:
                consentStatus = ConsentStatus.API;
                break;
            case -10:
                consentStatus = ConsentStatus.MANIFEST;
                break;
            case 0:
                consentStatus = ConsentStatus.API;
                break;
            case 30:
                consentStatus = ConsentStatus.INITIALIZATION;
                break;
        }
        ((EnumMap<ConsentType, ConsentStatus>)target).put(consentType, consentStatus);
    }

    /**
     * Replaces any status already stored for that type.
     */
    public void putConsentState(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap<ConsentType, ConsentStatus>)target).put(consentType, consentStatus);
    }

    /**
     * Returns the target list for times at or after 0 and an empty list before that, matching the
     * single event at time 0.
     */
    @Override
    public List getEntries(long time) {
        List list;
        if (time >= 0) {
            list = (List) target;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    /**
     * Only settings_version 3 uses a CommonHandler; any other version is logged and parsed with a
     * FallbackHandler, both built with 22. A missing version key makes getInt throw JSONException.
     */
    public Settings parseSettings(JSONObject object) throws JSONException {
        int version = object.getInt("settings_version");
        SettingsTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new FallbackHandler(22);
        } else {
            transform = new CommonHandler(22);
        }
        return transform.parse((CommonHandler) target, object);
    }
}
