/*
 * Bundles many unrelated adapter roles into one class that keeps two untyped references, holder
 * and delegate, and casts them to whatever type each method needs, so an instance works only
 * through the methods that match how it was built. The constructors fix that pairing: the
 * two-object constructors store their arguments in opposite orders, the int constructor builds a
 * cache, registry or counter pair, and the loader constructor pairs an extension loader with a
 * latch. Playback load notifications all pass through resolveWindowPair and are posted to the
 * dispatcher's handler only when it returns a pair. Digest lookups go through an LRU cache and
 * fall back to computeDigest, while the remaining methods scan packet data, classify
 * trigger-registration failures, cache fetched settings and shorten long stack traces.
 */
package app.util;

import mpegts.BitReader;
import mpegts.ExoUtil;
import mpegts.SectionFactory;
import mpegts.StationEvent;
import mpegts.TimestampAdjuster;

import imageload.ChangeHandler;
import imageload.Digestible;
import imageload.ResourceListener;
import imageload.TransformType;

import imageresource.BitmapResource;

import playlist.ErrorRunnable;
import playlist.EventDispatcher;
import playlist.LoadEventRunnable;
import playlist.LoadRunnable;
import playlist.MediaSourceState;

import bitmaps.BitmapPool;

import imagecodec.AudioAttributesBuilder;
import imagecodec.BitmapWrapper;
import imagecodec.BitmapWriter;
import imagecodec.BufferState;
import imagecodec.StationsAdapter;

import extractor.AnimatorAction;
import extractor.Extractor;
import extractor.NoOpTransform;
import extractor.ScaleTransform;
import extractor.SeekResult;

import measurement.AppConfig;
import measurement.LogValue;
import measurement.LogWriter;
import measurement.RetryTask;
import measurement.TriggerContext;
import measurement.TriggerManager;
import measurement.TriggerSpec;
import measurement.UriSourceStore;

import tasks.BackCallback;
import tasks.SettingsCallback;
import tasks.SettingsGatherer;

import tsdemux.ItemDragHelper;
import tsdemux.PlayerFragment;
import tsdemux.PlayerViewModel;
import tsdemux.TrackOutput;
import tsdemux.TsTable;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.animation.Animation;

import androidx.fragment.app.v_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.B0_2;

import com.facebook.w_2;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import cacheutil.ConsumeTouchListener;
import cacheutil.ErrorHolder;
import cacheutil.HexUtils;
import cacheutil.LruCache;

import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import mediaevents.LoadInfo;
import mediaevents.MediaLoadInfo;
import mediaevents.ScrollListener;
import mediaevents.StateObserver;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.error.BadScopeInstanceException;
import org.koin.core.error.ScopeNotCreatedException;

import rx.Intrinsics;
import rx.ModelKey;

import functions.ParametersProvider;
import extension.ExtensionLoader;
import maps.FactoryRegistry;
import parsing.Parser;
import stacktrace.StackTraceFilter;
import bytes.ByteOps;
import trimming.StackTraceTrimmer;
import listeners.TaskListener;
import settingsio.CloseUtils;
import settingsio.SettingsCallable;
import settingsexec.SettingsExecutor;
import settings.AppInfo;
import settings.SettingsProvider;
import settings.SettingsResult;
import diff.DiffCallbackFactory;
import store.StoreOwner;
import pool.ObjectPool;
import resolution.ResolutionContext;
import instances.InstanceFactory;
import taskutil.TaskResults;

/**
 * Implements every listed interface at once; no field is typed, so each method's casts are its
 * only contract, and a method called on an instance built for another role fails with
 * ClassCastException.
 */
public final class ComponentBridge implements ScrollListener, Parser, ResourceListener, StationsAdapter, SettingsGatherer, StackTraceFilter, ViewModelProvider.Factory, Extractor, ItemDragHelper {
    /**
     * Second stored reference, typed only by the constructor used, for example an LruCache, a
     * SparseIntArray, a BitReader, a TriggerSpec or a callback list, depending on the method.
     */
    public Object holder;
    /**
     * First stored reference, read by most event methods as the owning dispatcher, manager, buffer
     * or lock.
     */
    public Object delegate;

    /**
     * The outer object becomes delegate and the inner one holder.
     */
    public ComponentBridge(Object outer, Object inner) {
        delegate = outer;
        holder = inner;
    }

    // Counts chunks of chunkSize, adding a final one when the remainder plus one exceeds chunkSize.
    public static int countChunks(int totalItems, int chunkSize) {
        // For a positive chunkSize, width goes back to 0 whenever it reaches chunkSize, so it ends
        // below chunkSize: 5 items with chunkSize 2 give count 2 and width 1, and 1 + 1 > 2 is
        // false, so 2 is returned. With chunkSize 0, every item takes the greater-than branch and
        // the final test adds one more, so 3 items give 4.
        int count = 0;
        int width = 0;
        for (int i = 0; i < totalItems; i++) {
            width++;
            if (width == chunkSize) {
                count++;
                width = 0;
            } else if (width > chunkSize) {
                count++;
                width = 1;
            }
        }
        return width + 1 > chunkSize ? count + 1 : count;
    }

    /**
     * Calls the matching dispatch on host.f().m only when the delegate's q field is set, passing
     * true whatever flag holds.
     */
    public void dispatchMultiWindowChanged(boolean flag) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 host = fragment.q;
        if (host != null) {
            host.f().m.dispatchMultiWindowChanged(true);
        }

        // Registered entries cannot be dispatched here; any entry ends in an exception.
        Iterator it = ((CopyOnWriteArrayList) holder).iterator();
        // An empty list is the only way this method returns normally.
        if (it.hasNext()) {
            Object next = it.next();
            Object callback = (Object) next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (flag) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as dispatchMultiWindowChanged; the host call always receives true, and only an
     * empty holder list lets it return.
     */
    public void dispatchPictureInPictureChanged(boolean flag) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 host = fragment.q;
        if (host != null) {
            host.f().m.dispatchPictureInPictureChanged(true);
        }

        Iterator it = ((CopyOnWriteArrayList) holder).iterator();
        if (it.hasNext()) {
            Object next = it.next();
            Object callback = (Object) next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (flag) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same two steps as the other dispatch methods: a host call only when q is set, then the
     * holder list.
     */
    public void dispatchPrimaryNavigationChanged(boolean flag) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 host = fragment.q;
        if (host != null) {
            host.f().m.dispatchPrimaryNavigationChanged(true);
        }

        Iterator it = ((CopyOnWriteArrayList) holder).iterator();
        if (it.hasNext()) {
            Object next = it.next();
            Object callback = (Object) next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (flag) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as dispatchMultiWindowChanged, forwarding true to the options-menu dispatch.
     */
    public void dispatchOptionsMenuChanged(boolean flag) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 host = fragment.q;
        if (host != null) {
            host.f().m.dispatchOptionsMenuChanged(true);
        }

        Iterator it = ((CopyOnWriteArrayList) holder).iterator();
        if (it.hasNext()) {
            Object next = it.next();
            Object callback = (Object) next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (flag) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as the dispatch methods above, for the context-menu dispatch.
     */
    public void dispatchContextMenuChanged(boolean flag) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 host = fragment.q;
        if (host != null) {
            host.f().m.dispatchContextMenuChanged(true);
        }

        Iterator it = ((CopyOnWriteArrayList) holder).iterator();
        if (it.hasNext()) {
            Object next = it.next();
            Object callback = (Object) next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (flag) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as the dispatch methods above, for the pause dispatch.
     */
    public void dispatchPauseChanged(boolean flag) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 host = fragment.q;
        if (host != null) {
            host.f().m.dispatchPauseChanged(true);
        }

        Iterator it = ((CopyOnWriteArrayList) holder).iterator();
        if (it.hasNext()) {
            Object next = it.next();
            Object callback = (Object) next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (flag) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Maps a child window index and period into the parent's numbering. The index is shifted by
     * firstWindowIndex, so index 2 with firstWindowIndex 5 gives 7. A null selector skips matching
     * and yields (7, null), while a selector whose sequenceNumber matches no periodIds entry makes
     * the whole result null, which every notify method treats as "do not post".
     */
    public Pair resolveWindowPair(int windowIndex, StateObserver selector) {
        MediaSourceState source = (MediaSourceState) holder;
        StateObserver resolved = null;
        if (selector != null) {
            Object uid = null;
            boolean found = false;
            // Linear search; the first entry with an equal sequenceNumber ends it, and the uid
            // taken is always source.uid, not anything from the matched entry.
            for (int i = 0; i < source.periodIds.size(); i++) {
                if (((StateObserver) source.periodIds.get(i)).sequenceNumber == selector.sequenceNumber) {
                    uid = source.uid;
                    found = true;
                    break;
                }
            }

            // Nests the selector's original periodUid in a pair headed by source.uid.
            resolved = found ? selector.withPeriodUid(Pair.create(uid, selector.periodUid)) : null;
            if (resolved == null) {
                return null;
            }
        }

        return Pair.create(windowIndex + source.firstWindowIndex, resolved);
    }

    /**
     * Looks up the extension constructor under the latch's lock on each call. A
     * ClassNotFoundException sets the latch, so every later call skips the lookup and returns
     * null; any other lookup failure becomes a RuntimeException.
     */
    public NoOpTransform createExtractor(Object... arguments) {
        Constructor factory = null;
        AtomicBoolean latch = (AtomicBoolean) delegate;
        synchronized (latch) {
            AtomicBoolean dead = (AtomicBoolean) delegate;
            // Once the latch is true, this block is skipped and factory stays null, so the null
            // check below returns null.
            if (!dead.get()) {
                Object loader = holder;
                try {
                    factory = ((ExtensionLoader) loader).getConstructor();
                } catch (ClassNotFoundException absent) {
                    dead = (AtomicBoolean) delegate;
                    dead.set(true);
                } catch (Exception failure) {
                    throw new RuntimeException("Error instantiating extension", failure);
                }

                if (factory == null) {
                    return null;
                }
            }
        }

        Constructor constructor = factory;
        if (constructor == null) {
            return null;
        }

        // newInstance runs outside the lock; any failure, including arguments that fit no
        // constructor, is rethrown as IllegalStateException.
        try {
            return (NoOpTransform) constructor.newInstance(arguments);
        } catch (Exception failure) {
            throw new IllegalStateException("Unexpected error creating extractor", failure);
        }
    }

    /**
     * Reads the cache under its own lock and computes the digest on a miss. The put that follows
     * runs on hits too, storing the same string again.
     */
    public String getCachedKey(Digestible digestible) {
        Object cache = (LruCache) holder;
        String digest;
        synchronized (cache) {
            digest = (String) ((LruCache) holder).get(digestible);
        }

        if (digest == null) {
            digest = computeDigest(digestible);
        }

        synchronized (holder) {
            ((LruCache) holder).put(digestible, digest);
            return digest;
        }
    }

    /**
     * Valid only on instances whose holder is a SparseIntArray, as the int constructor builds for
     * 29.
     */
    public void clearSparseArray() {
        ((SparseIntArray) holder).clear();
    }

    /**
     * Sorts a trigger-registration failure into one of three outcomes: retry soon, back off with a
     * growing delay, or drop the trigger and move on.
     */
    public void handleTriggerFailure(Throwable t) {
        TriggerManager manager = (TriggerManager) delegate;
        manager.checkOnWorker();
        manager.registering = false;
        TriggerContext context = (TriggerContext) manager.context;
        // Starts at 2, the back-off outcome, which is also the result when classification is
        // disabled or the message is null.
        int errorType = 2;

        if (context.config.isEnabled(null, AppConfig.TRIGGER_ERROR_CLASSIFICATION)) {
            String message = t.getMessage();
            // Reset on every failure classified here and set again only when the retriable case's
            // message contains "Background".
            manager.backgroundRestricted = false;

            if (message != null) {
                // IllegalStateException, a "garbage collected" message or a class named
                // ServiceUnavailableException all count as retriable; a SecurityException counts
                // as fatal unless its message ends with READ_DEVICE_CONFIG, and every other type
                // keeps the back-off outcome.
                if (t instanceof IllegalStateException || message.contains("garbage collected") || t.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        manager.backgroundRestricted = true;
                    }

                    errorType = 1;
                } else if (t instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    errorType = 3;
                }
            } else {
                errorType = 2;
            }
        }

        TriggerSpec trigger = (TriggerSpec) holder;
        LogWriter log = context.logger;
        // Subtracting 1 maps 1 to case 0 (retry soon), 2 to case 1 (back-off) and 3 to default
        // (drop).
        switch (errorType - 1) {
            case 1:
                manager.pendingTriggers().add(trigger);
                // Once the delay has grown past the configured maximum, it resets to 1 and no
                // retry is scheduled; the trigger stays only in the pending list.
                if (manager.retryDelay > Integer.valueOf((int) AppConfig.MAX_RETRY_DELAY.get(null))) {
                    manager.retryDelay = 1;
                    TriggerContext.checkLogger(log);
                    LogValue id = LogWriter.of(context.identity().appId());
                    LogValue cause = LogWriter.of(t.toString());
                    log.warning.log(id, cause, "registerTriggerAsync failed. May try later. App ID, throwable");
                } else {
                    TriggerContext.checkLogger(log);
                    LogValue id = LogWriter.of(context.identity().appId());
                    LogValue delay = LogWriter.of(String.valueOf(manager.retryDelay));
                    LogValue cause = LogWriter.of(t.toString());
                    log.warning.logFormatted("registerTriggerAsync failed. App ID, delay in seconds, throwable", id, delay, cause);
                    int countdown = manager.retryDelay;
                    // The retry task is created on first use and reused after that.
                    if (manager.retryTask == null) {
                        manager.retryTask = new RetryTask(manager, context, 1);
                    }

                    // Schedules with the current delay in milliseconds and then doubles it, so
                    // successive failures wait 1, 2, 4, 8 seconds until the delay passes the
                    // maximum.
                    manager.retryTask.schedule(countdown * 1000L);
                    countdown = manager.retryDelay;
                    manager.retryDelay = countdown + countdown;
                }
                break;
            case 0:
                TriggerContext.checkLogger(log);
                LogValue id = LogWriter.of(context.identity().appId());
                LogValue cause = LogWriter.of(t.toString());
                log.warning.log(id, cause, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
                // A retriable error also resets the back-off, so a later back-off failure starts
                // again from 1 second.
                manager.retryDelay = 1;
                manager.pendingTriggers().add(trigger);
                break;
            default:
                TriggerContext.checkLogger(log);
                id = LogWriter.of(context.identity().appId());
                log.error.log(id, t, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                // Persists this trigger's source and timestamp through sendUriSourcesBundle,
                // resets the delay, then moves on with registerNext.
                sendUriSourcesBundle();
                manager.retryDelay = 1;
                manager.registerNext();
        }
    }

    public void putFactoryList(Class outer, Class inner, Class cls, List list) {
        // Locks the registry itself, the same object the int constructor builds for 22.
        synchronized (delegate) {
            ((FactoryRegistry) delegate).put(new ConsumeTouchListener(outer, inner, cls), list);
        }
    }

    /**
     * Uses the three-argument constructor, so the Future becomes holder and the listener becomes
     * delegate.
     */
    public ComponentBridge submitTask(Runnable task) {
        Future job = ((ExecutorService) delegate).submit(task);
        return new ComponentBridge(job, (TaskListener) holder, false);
    }

    /**
     * Reads the stored sparse map, adds or replaces this trigger's source with its timestamp, and
     * writes the whole map back as two parallel arrays in one Bundle. Example: stored {3→100} plus
     * source 5 at 200 writes uriSources [3, 5] and uriTimestamps [100, 200].
     */
    public void sendUriSourcesBundle() {
        TriggerManager manager = ((TriggerManager) delegate);
        TriggerContext context = (TriggerContext) manager.context;
        UriSourceStore sources = context.uriStore;
        TriggerContext.checkStore(sources);
        SparseArray pending = sources.readUriSources();
        TriggerSpec trigger = (TriggerSpec) holder;
        pending.put(trigger.source, trigger.timestamp);
        sources = context.uriStore;
        TriggerContext.checkStore(sources);
        int[] keys = new int[pending.size()];
        long[] values = new long[pending.size()];

        // keyAt and valueAt share an index, so position i of each array always belongs to the same
        // entry.
        for (int i = 0; i < pending.size(); i++) {
            keys[i] = pending.keyAt(i);
            values[i] = (long) pending.valueAt(i);
        }

        Bundle payload = new Bundle();
        payload.putIntArray("uriSources", keys);
        payload.putLongArray("uriTimestamps", values);
        sources.uriSourcesPreference.set(payload);
    }

    /**
     * Scans a window of bytes for 442 words, adjusts each timestamp found and compares it with
     * target. It returns as soon as a timestamp passes target or comes within 100000 below it;
     * otherwise it returns the latest timestamp seen and where parsing stopped.
     */
    @Override
    public SeekResult readNextChunk(AnimatorAction reader, long target) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        long startOffset = reader.position;
        long endOffset = reader.length;
        // The window is at most 20000 bytes and shrinks near the end; position 990000 with length
        // 1000000 gives 10000.
        int chunkSize = (int) Math.min(20000L, endOffset - startOffset);
        StationEvent buffer = (StationEvent) delegate;
        buffer.reset(chunkSize);
        reader.peekFully(buffer.data, 0, chunkSize, false);
        int goodOffset = -1;
        int lastPacketEnd = -1;
        SeekResult fallback = null;
        // -9223372036854775807 marks "no timestamp yet" and is also what readTimestamp's result is
        // compared with.
        long latest = -9223372036854775807L;

        while (buffer.bytesLeft() >= 4) {
            byte[] bytes = buffer.data;
            int readIndex = buffer.position;
            int header = ByteOps.peekInt(readIndex, bytes);

            // Moving one byte at a time lets the scan find the next 442 word after any bytes that
            // don't start with one.
            if (header != 442) {
                buffer.skipBytes(1);
                continue;
            }

            buffer.skipBytes(4);
            long timestamp = PlayerFragment.readTimestamp(buffer);
            if (timestamp != -9223372036854775807L) {
                timestamp = ((TimestampAdjuster) holder).adjustTimestamp(timestamp);

                // If the first timestamp found already passes target, it is returned with the
                // window start; otherwise the position saved after the last timestamp at or below
                // target is returned.
                if (timestamp > target) {
                    if (latest == -9223372036854775807L) {
                        fallback = new SeekResult(timestamp, startOffset, -1);
                    } else {
                        fallback = new SeekResult(-9223372036854775807L, startOffset + (long) goodOffset, 0);
                    }

                    return fallback;
                }

                // A timestamp within 100000 below target counts as a hit: with target 500000, a
                // timestamp of 450000 returns the current absolute position at once.
                if (100000L + timestamp > target) {
                    long offset = startOffset + (long) buffer.position;
                    fallback = new SeekResult(-9223372036854775807L, offset, 0);
                    return fallback;
                }

                goodOffset = buffer.position;
                latest = timestamp;
            }

            // markStart is the buffer limit, so each setPosition(markStart) below jumps to the end
            // of the window and ends the outer loop.
            int markStart = buffer.limit;

            if (buffer.bytesLeft() >= 10) {
                buffer.skipBytes(9);
                readIndex = buffer.readUnsignedByte();
                // The low three bits of the byte after the nine skipped give how many more bytes
                // to skip.
                int stuffingLength = readIndex & 7;

                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(markStart);
                } else {
                    buffer.skipBytes(stuffingLength);

                    if (buffer.bytesLeft() >= 4) {
                        bytes = buffer.data;
                        readIndex = buffer.position;
                        readIndex = ByteOps.peekInt(readIndex, bytes);

                        // An optional 443 block is skipped using its two-byte length; if that
                        // length runs past the window, the scan ends and lastPacketEnd is the
                        // limit.
                        if (readIndex == 443) {
                            buffer.skipBytes(4);
                            readIndex = buffer.readUnsignedShort();

                            if (buffer.bytesLeft() < readIndex) {
                                buffer.setPosition(markStart);
                                lastPacketEnd = buffer.position;
                                continue;
                            }

                            buffer.skipBytes(readIndex);
                        }

                        // Skips following length-prefixed blocks whose first word has 0x000001 as
                        // its top three bytes, stopping at a 442 or 441 word; each jump is capped
                        // at the limit.
                        while (buffer.bytesLeft() >= 4) {
                            bytes = buffer.data;
                            readIndex = buffer.position;
                            header = ByteOps.peekInt(readIndex, bytes);

                            if (header == 442 || header == 441 || header >>> 8 != 1) {
                                break;
                            }

                            buffer.skipBytes(4);

                            if (buffer.bytesLeft() < 2) {
                                buffer.setPosition(markStart);
                                break;
                            }

                            header = buffer.readUnsignedShort();
                            readIndex = buffer.position;
                            readIndex = Math.min(buffer.limit, readIndex + header);
                            buffer.setPosition(readIndex);
                        }
                    } else {
                        buffer.setPosition(markStart);
                    }
                }
            } else {
                buffer.setPosition(markStart);
            }

            // Where the next search starts, and the offset used by the final result when no hit
            // occurs.
            lastPacketEnd = buffer.position;
        }

        // With no timestamp in the window the result is NO_RESULT; otherwise the latest timestamp
        // and the absolute end of the last packet parsed.
        fallback = latest != -9223372036854775807L ? new SeekResult(latest, startOffset + (long) lastPacketEnd, -2) : SeekResult.NO_RESULT;
        return fallback;
    }

    /**
     * Treats each 4-byte entry as a 16-bit number, 3 skipped bits and a 13-bit id. Entries
     * numbered 0 are skipped, and every other id gets a section reader unless one exists, with
     * pendingSectionCount raised once per new reader. The reader at key 0 is then removed.
     */
    @Override
    public void parsePatTable(StationEvent input) {
        // Only input whose first byte is 0 and whose next byte has its top bit set is read;
        // anything else returns with no change.
        if (input.readUnsignedByte() != 0) {
            return;
        }

        int flags = input.readUnsignedByte();

        if ((flags & 0x80) == 0) {
            return;
        }

        input.skipBytes(6);
        // Every whole 4-byte group left counts as an entry: with 14 bytes left, 3 entries are read
        // and 2 bytes are ignored.
        int count = input.bytesLeft() / 4;

        for (int i = 0; i < count; i++) {
            BitReader reader = (BitReader) holder;
            byte[] arr = reader.data;
            int offset = 0;
            // Each entry is copied into the shared reader's array and read from bit 0, so that
            // array must hold at least 4 bytes.
            input.readBytes(arr, 0, 4);
            reader.setPosition(offset);
            offset = reader.readBits(16);
            reader.skipBits(3);

            if (offset == 0) {
                reader.skipBits(13);
                continue;
            }

            offset = reader.readBits(13);
            TsTable table = (TsTable) delegate;
            android.util.SparseArray sections = table.sectionReaders;
            Object sized = sections.get(offset);

            // An existing reader for an id is kept, so a repeated id neither replaces it nor
            // changes pendingSectionCount.
            if (sized == null) {
                android.util.SparseArray holderHolder = table.sectionReaders;
                Object section = new SectionFactory(table, offset);
                sized = new PlayerViewModel((SectionFactory) section);
                holderHolder.put(offset, sized);
                table.pendingSectionCount++;
            }
        }

        ((TsTable) delegate).sectionReaders.remove(0);
    }

    /**
     * Does nothing; all three arguments are ignored.
     */
    @Override
    public void onTrackOutput(TimestampAdjuster adjuster, ScaleTransform frameRate, TrackOutput output) {
    }

    /**
     * Uses modelClass only for the null check and resolves from the owner's stored modelClass and
     * parameters instead.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        StoreOwner owner = (StoreOwner) delegate;
        return (ViewModel) ((ResolutionContext) holder).resolveViewModel((ModelKey) owner.modelClass, (ParametersProvider) owner.parameters);
    }

    /**
     * Points the delegate buffer at ExoUtil.EMPTY_BYTES with that array's length.
     */
    @Override
    public void writeSampleData() {
        byte[] bytes = ExoUtil.EMPTY_BYTES;
        StationEvent buffer = (StationEvent) delegate;
        buffer.resetData(bytes.length, bytes);
    }

    /**
     * Posts only when the period resolves; the trailing 1 selects the runnable's variant, as 0
     * does in notifyLoadCompleted and 2 in notifyLoadCanceled.
     */
    @Override
    public void notifyLoadStarted(int index, StateObserver source, LoadInfo info, MediaLoadInfo data) {
        Pair key = resolveWindowPair(index, source);

        if (key != null) {
            ((EventDispatcher) delegate).handler.post(new LoadEventRunnable(this, key, info, data, 1));
        }
    }

    /**
     * Uses the same resolution step and drops the event when it yields null.
     */
    @Override
    public void notifyUpstreamDiscarded(int index, StateObserver source, MediaLoadInfo context) {
        Pair key = resolveWindowPair(index, source);

        if (key != null) {
            ((EventDispatcher) delegate).handler.post(new LoadRunnable(this, key, context, 1));
        }
    }

    /**
     * Rethrows an exception already stored in the delegate, first handing the bitmap back to the
     * pool if there is one. With nothing stored it returns without writing, and sneakyThrow lets
     * the IOException pass undeclared.
     */
    @Override
    public void writeBitmapToStream(BitmapPool pool, Bitmap bitmap) {
        ErrorHolder holder = (ErrorHolder) delegate;
        try {
            IOException error = holder.exception;

            if (error != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }

                throw error;
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Always TRANSFORMED, whatever the key.
     */
    @Override
    public TransformType getTransformationType(ChangeHandler key) {
        return TransformType.TRANSFORMED;
    }

    @Override
    public void notifyLoadCompleted(int position, StateObserver marker, LoadInfo load, MediaLoadInfo chunk) {
        Pair range = resolveWindowPair(position, marker);

        if (range != null) {
            ((EventDispatcher) delegate).handler.post(new LoadEventRunnable(this, range, load, chunk, 0));
        }
    }

    /**
     * A resource whose get() is not a BitmapDrawable fails here with ClassCastException; otherwise
     * the bitmap is wrapped with the holder's pool and written by the delegate.
     */
    @Override
    public boolean saveBitmapFile(Object resource, File destination, ChangeHandler key) {
        Object drawable = ((BitmapResource) resource).get();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        BitmapPool pool = (BitmapPool) holder;
        BitmapWrapper tracker = new BitmapWrapper(pool, bitmap);
        return ((BitmapWriter) delegate).saveBitmapFile(tracker, destination, key);
    }

    /**
     * Gets a DigestHolder through the delegate and passes it back in the finally block, even when
     * updateDigest throws. Each byte becomes two characters, high half first: 0xA5 becomes
     * HEX_DIGITS[10] then HEX_DIGITS[5]. The whole shared HEX_BUFFER is copied, so its length must
     * be exactly twice the digest length.
     */
    public String computeDigest(Digestible digestible) {
        DigestHolder tracker = (DigestHolder) ((w_2) delegate).p();

        try {
            digestible.updateDigest(tracker.messageDigest);
            byte[] rawBytes = tracker.messageDigest.digest();

            // The shared buffer stays locked until the string copy is made, so concurrent calls
            // cannot interleave their characters.
            synchronized (HexUtils.HEX_BUFFER) {
                for (int i = 0; i < rawBytes.length; i++) {
                    int index = rawBytes[i] & 0xFF;
                    char first = HexUtils.HEX_DIGITS[index >>> 4];
                    char second = HexUtils.HEX_DIGITS[index & 15];
                    HexUtils.HEX_BUFFER[i * 2] = first;
                    HexUtils.HEX_BUFFER[i * 2 + 1] = second;
                }

                return new String(HexUtils.HEX_BUFFER);
            }
        } finally {
            ((w_2) delegate).I(tracker);
        }
    }

    /**
     * After this, any method that dereferences either field throws NullPointerException.
     */
    public void clearReferences() {
        delegate = null;
        holder = null;
    }

    /**
     * Posts only for a resolved period, with variant 2.
     */
    @Override
    public void notifyLoadCanceled(int page, StateObserver source, LoadInfo context, MediaLoadInfo request) {
        Pair target = resolveWindowPair(page, source);

        if (target != null) {
            ((EventDispatcher) delegate).handler.post(new LoadEventRunnable(this, target, context, request, 2));
        }
    }

    /**
     * Runs each eager factory of the delegate's application once, giving each a new w_2 built from
     * the registry and this context. A HashSet has no defined order, so the factories run in no
     * set sequence, and an empty set does nothing.
     */
    public void notifyScopeListeners() throws BadScopeInstanceException, ScopeNotCreatedException {
        ResolutionContext holder = (ResolutionContext) delegate;
        HashSet actions = (HashSet) holder.application.eagerFactories;

        if (!actions.isEmpty()) {
            Iterator it = actions.iterator();
            InstanceFactory factory = null;

            while (it.hasNext()) {
                factory = (InstanceFactory) it.next();
                w_2 scope = new w_2(holder.registry, holder, null);
                factory.create(scope);
            }
        }
    }

    /**
     * Blocks until the settings callable finishes; a failure there surfaces as ExecutionException.
     * A null result skips all caching and still returns a completed result.
     */
    @Override
    public BackCallback fetchSettingsAndCache(Object input) throws InterruptedException, ExecutionException, JSONException {
        Void param = (Void) input;
        SettingsExecutor executor = (SettingsExecutor) holder;
        SettingsCallable provider = new SettingsCallable(1, this);
        Future task = executor.worker.executor.submit(provider);
        Object value = task.get();
        JSONObject data = (JSONObject) value;

        if (data != null) {
            SettingsProvider processor = (SettingsProvider) delegate;
            Object cache = processor.parser;
            SettingsResult parsed = ((AudioAttributesBuilder) cache).parseSettings(data);
            long timestamp = parsed.expiresAt;
            AudioAttributesBuilder format = (AudioAttributesBuilder) processor.cacheStore;
            int level = 2;
            boolean loggable = Log.isLoggable("FirebaseCrashlytics", level);

            if (loggable) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }

            FileWriter writer = null;

            try {
                // expires_at goes into the same object that is then written and logged, so both
                // include it.
                data.put("expires_at", timestamp);
                File target = (File) format.cacheFile;
                writer = new FileWriter(target);
                writer.write(data.toString());
                writer.flush();
            } catch (Exception failure) {
                // A failed write is only logged; the settings are still stored and published
                // below.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", failure);
            } finally {
                CloseUtils.closeOrLog(writer, "Failed to close settings writer.");
            }

            SettingsProvider.logSettings("Loaded settings: ", data);
            AppInfo info = (AppInfo) processor.appInfo;
            String identifier = info.instanceId;
            Context app = (Context) processor.context;
            // Mode 0 is the platform's private mode for this preferences file.
            SharedPreferences preferences = app.getSharedPreferences("com.google.firebase.crashlytics", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("existing_instance_identifier", identifier);
            editor.apply();
            ((AtomicReference) processor.settings).set(parsed);
            // The callback must already be held in settingsTask; if it is null, this fails after
            // the settings were cached and stored.
            SettingsCallback callback = (SettingsCallback) ((AtomicReference) processor.settingsTask).get();
            callback.setResult(parsed);
        }

        return TaskResults.forResult(null);
    }

    /**
     * Traces of up to 1024 frames are returned as is. A longer one goes through the first holder
     * filter only, and the delegate trimmer runs on its output if more than 1024 frames remain:
     * 3000 frames cut to 1500 go on to the trimmer, while 3000 cut to 900 are returned.
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] input) {
        int maxDepth = 1024;

        if (input.length <= maxDepth) {
            return input;
        }

        StackTraceElement[] smallest = input;
        // The holder array must have at least one element.
        StackTraceFilter[] appliers = (StackTraceFilter[]) holder;
        // Only the first strategy is consulted.
        int count = 1;

        for (int i = 0; i < count; i++) {
            StackTraceFilter op = appliers[i];

            if (smallest.length <= 1024) {
                break;
            }

            smallest = op.trimStackTrace(input);
        }

        if (smallest.length > maxDepth) {
            smallest = ((StackTraceTrimmer) ((Object) delegate)).trimStackTrace(smallest);
        }

        return smallest;
    }

    /**
     * Same shape as the other dispatch methods, for the stop dispatch; the host call always
     * receives true.
     */
    public void dispatchStopChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchStopChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as dispatchStopChanged, for the destroy-view dispatch.
     */
    public void dispatchDestroyViewChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchDestroyViewChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as dispatchStopChanged, for the destroy dispatch.
     */
    public void dispatchDestroyChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchDestroyChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    @Override
    public void resetBufferLimit() {
        // Holding the state's lock keeps the read of buffer.length and the write of markLimit
        // together.
        BufferState manager = (BufferState) holder;
        synchronized (manager) {
            manager.markLimit = manager.buffer.length;
        }
    }

    /**
     * Same shape as dispatchStopChanged, for the resume dispatch.
     */
    public void dispatchResumeChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchResumeChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Passes the error and cancel flag to the runnable, variant 0, only when the period resolves.
     */
    @Override
    public void notifyLoadError(int position, StateObserver selector, LoadInfo load, MediaLoadInfo data, IOException error, boolean cancel) {
        Pair target = resolveWindowPair(position, selector);

        if (target != null) {
            ((EventDispatcher) delegate).handler.post(new ErrorRunnable(this, target, load, data, error, cancel, 0));
        }
    }

    /**
     * Same shape as dispatchStopChanged, for the start dispatch.
     */
    public void dispatchStartChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchStartChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as dispatchStopChanged, for the activity-created dispatch.
     */
    public void dispatchActivityCreatedChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchActivityCreatedChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as dispatchStopChanged, for the view-created dispatch.
     */
    public void dispatchViewCreatedChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchViewCreatedChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    /**
     * Same shape as dispatchStopChanged, for the attach dispatch.
     */
    public void dispatchAttachChanged(boolean stale) {
        v_2 fragment = (v_2) delegate;
        androidx.fragment.app.h_2 slot = fragment.q;

        if (slot != null) {
            slot.f().m.dispatchAttachChanged(true);
        }

        Iterator walker = ((CopyOnWriteArrayList) holder).iterator();

        if (walker.hasNext()) {
            Object next = walker.next();
            Object callback = next;

            if (callback != null) {
                throw new ClassCastException();
            }

            if (stale) {
                throw null;
            }

            throw null;
        }
    }

    // The flag only selects this overload, which stores the arguments in the opposite order.
    public ComponentBridge(Object outer, Object inner, boolean marker) {
        holder = outer;
        delegate = inner;
    }

    /**
     * 21 pairs a B0_2 built with 8 with a ResolutionContext bound to this bridge, 22 an empty
     * AtomicReference with a FactoryRegistry, and 29 two SparseIntArrays. Any other value gives an
     * LruCache of 1000, the holder getCachedKey expects, with an ObjectPool of 10 made by
     * DiffCallbackFactory.
     */
    public ComponentBridge(int fanout) {
        switch (fanout) {
            case 21:
                B0_2 pool = new B0_2(8, (byte) 0);
                holder = pool;
                ConcurrentHashMap byType = new ConcurrentHashMap();
                // ResolutionContext receives this while holder is already set but delegate is
                // still null.
                ResolutionContext holderx = new ResolutionContext(this);
                delegate = holderx;
                break;
            case 22:
                AtomicReference cell = new AtomicReference();
                holder = cell;

                FactoryRegistry left = new FactoryRegistry(0, 0);
                delegate = left;
                break;
            case 29:
                SparseIntArray count = new SparseIntArray();
                holder = count;

                SparseIntArray flush = new SparseIntArray();
                delegate = flush;
                break;
            default:
                LruCache cache = new LruCache((long) 1000);
                holder = cache;

                int limit = 10;
                DiffCallbackFactory maker = new DiffCallbackFactory(limit);
                Object factory = ObjectPool.create(limit, maker);
                delegate = factory;
        }
    }

    /**
     * Throws on a null animation after storing it; delegate stays null.
     */
    public ComponentBridge(Animation animation) {
        holder = animation;
        delegate = null;

        if (animation == null) {
            throw new IllegalStateException("Animation cannot be null");
        }
    }

    /**
     * Pairs the loader with a new false latch, the layout createExtractor reads.
     */
    public ComponentBridge(ExtensionLoader loader) {
        holder = loader;

        AtomicBoolean flag = new AtomicBoolean(false);
        delegate = flag;
    }

    /**
     * Leaves both fields null; one must be set before any method that uses it.
     */
    public ComponentBridge() {
    }

    // Lets a checked exception pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast passes and the
        // original Throwable is thrown unchanged. No value is ever returned; callers write throw
        // sneakyThrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
