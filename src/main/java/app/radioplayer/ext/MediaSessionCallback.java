/*
 * Receives media session commands and applies them to the connector's player, cast to D_2.
 * Transport commands run only if MediaSessionConnector.isActionEnabled reports their action bit,
 * so disabled controls are silently ignored. Seeks go through SeekUtils.seekTo, which clamps the
 * target. Shuffle and repeat changes update player fields, post a handler message and notify
 * listeners, but only when the value really changes. Custom actions set HD mode on the service's
 * store and then refresh the session's playback state.
 */
package app.radioplayer.ext;

import B2.E_2;
import B2.F_2;

import L1.D_2;
import L1.u_2;
import L1.v_2;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.radio.service.ServiceHolder;

import ua.eldavan.player.service.RadioService;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final MediaSessionConnector owner;

    public MediaSessionCallback(MediaSessionConnector connector) {
        super();
        owner = connector;
    }

    @Override
    public void onPrepare() {
        // Prepare, search, URI, queue, skip and rating requests only dereference owner, which
        // throws if it is null, and otherwise do nothing.
        owner.getClass();
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        owner.getClass();
    }

    @Override
    public void onPrepareFromSearch(String query, Bundle extras) {
        owner.getClass();
    }

    @Override
    public void onPrepareFromUri(Uri uri, Bundle extras) {
        owner.getClass();
    }

    @Override
    public void onPlay() {
        // Writes to standard output on every play request, even when the play action is disabled.
        System.out.println("Some event onPlay");
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 4L)) {
            D_2 player = (D_2) connector.player;
            // onPlay passes true and onPause passes false to the same Q method.
            player.Q(true);
        }
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        owner.getClass();
    }

    @Override
    public void onPlayFromSearch(String query, Bundle extras) {
        owner.getClass();
    }

    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
        owner.getClass();
    }

    @Override
    public void onSkipToQueueItem(long id) {
        owner.getClass();
    }

    @Override
    public void onPause() {
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 2L)) {
            D_2 player = (D_2) connector.player;
            player.Q(false);
        }
    }

    @Override
    public void onStop() {
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 1L)) {
            D_2 player = (D_2) connector.player;
            // Z is called before T(false), the same order the seek, shuffle and repeat paths keep
            // by calling Z first.
            player.Z();
            player.T(false);
        }
    }

    @Override
    public void onSeekTo(long pos) {
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 256L)) {
            L1.p_2 player = connector.player;
            SeekUtils.seekTo(player, pos);
        }
    }

    @Override
    public void onFastForward() {
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 64L)) {
            D_2 player = (D_2) connector.player;
            long position = player.C();
            long increment = 15000L;
            // Fast-forward jumps 15000 ms ahead and rewind 5000 ms back; SeekUtils clamps the
            // target, so rewinding from 3000 ms requests -2000 and lands at 0.
            SeekUtils.seekTo(player, position + increment);
        }
    }

    @Override
    public void onRewind() {
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 8L)) {
            D_2 player = (D_2) connector.player;
            long position = player.C();
            long increment = 5000L;
            SeekUtils.seekTo(player, position - increment);
        }
    }

    @Override
    public void onSetShuffleMode(int shuffleMode) {
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 2097152L)) {
            L1.p_2 player = connector.player;
            // Both ALL and GROUP session modes enable shuffle; NONE and any other value disable
            // it.
            boolean shuffleEnabled = shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL
                    || shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_GROUP;
            D_2 exoPlayer = (D_2) player;
            exoPlayer.Z();
            // An unchanged value returns without posting a message or notifying listeners, so
            // repeated requests emit no duplicate events.
            if (exoPlayer.O != shuffleEnabled) {
                exoPlayer.O = shuffleEnabled;
                F_2 handler = exoPlayer.w.s;
                E_2 message = F_2.b();
                // The handler message uses code 12 with 1 or 0 as its argument; then listeners.c
                // gets event code 9, and V and listeners.b run, the same order as the repeat path.
                message.a = handler.a.obtainMessage(12, shuffleEnabled ? 1 : 0, 0);
                message.b();
                u_2 event = new u_2(0, shuffleEnabled);
                B2.m_2 listeners = exoPlayer.x;
                listeners.c(9, event);
                exoPlayer.V();
                listeners.b();
            }
        }
    }

    @Override
    public void onSetRepeatMode(int repeatMode) {
        MediaSessionConnector connector = owner;
        if (MediaSessionConnector.isActionEnabled(connector, 262144L)) {
            D_2 exoPlayer = (D_2) connector.player;
            exoPlayer.Z();
            int exoPlayerRepeatMode;
            // Session modes map as ALL or GROUP to 2, ONE to 1, and anything else, including NONE,
            // to 0; PlayerEventListener maps these back the other way.
            if (repeatMode != PlaybackStateCompat.REPEAT_MODE_ALL
                    && repeatMode != PlaybackStateCompat.REPEAT_MODE_GROUP) {
                if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
                    exoPlayerRepeatMode = 1;
                } else {
                    exoPlayerRepeatMode = 0;
                }
            } else {
                exoPlayerRepeatMode = 2;
            }

            exoPlayer.Z();
            if (exoPlayer.N != exoPlayerRepeatMode) {
                exoPlayer.N = exoPlayerRepeatMode;
                F_2 handler = exoPlayer.w.s;
                E_2 message = F_2.b();
                // Same change-only update as shuffle, with message code 11 carrying the mode and
                // listener event code 8.
                message.a = handler.a.obtainMessage(11, exoPlayerRepeatMode, 0);
                message.b();
                v_2 event = new v_2(exoPlayerRepeatMode);
                B2.m_2 listeners = exoPlayer.x;
                listeners.c(8, event);
                exoPlayer.V();
                listeners.b();
            }
        }
    }

    @Override
    public void onSkipToPrevious() {
        owner.getClass();
    }

    @Override
    public void onSkipToNext() {
        owner.getClass();
    }

    @Override
    public void onSetRating(RatingCompat rating) {
        owner.getClass();
    }

    @Override
    public void onAddQueueItem(MediaDescriptionCompat description) {
        owner.getClass();
    }

    @Override
    public void onAddQueueItem(MediaDescriptionCompat description, int index) {
        owner.getClass();
    }

    @Override
    public void onRemoveQueueItem(MediaDescriptionCompat description) {
        owner.getClass();
    }

    @Override
    public void onRemoveQueueItemAt(int index) {
        owner.getClass();
    }

    @Override
    public void onCommand(String command, Bundle extras, ResultReceiver cb) {
        SeekUtils commandReceiver = (SeekUtils) owner.commandReceivers.get(command);
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        final MediaSessionConnector connector = owner;
        Map customActionProviders = connector.customActionProviders;
        // Actions without a registered provider are ignored, and the playback state is not
        // refreshed.
        if (customActionProviders.containsKey(action)) {
            RadioService service = ((ServiceHolder) (TouchListener) customActionProviders.get(action)).service;
            // The HD_ON action string sets HD mode to false, and any other registered action sets
            // it to true.
            if (Intrinsics.areEqual(action, "ua.eldavan.player.service.RadioService.HD_ON")) {
                ((FavoritesStore) service.getStore()).setHdMode(false);
            } else {
                ((FavoritesStore) service.getStore()).setHdMode(true);
            }
            // Invalidating afterwards lets the session republish its playback state after the HD
            // change.
            connector.invalidatePlaybackState();
        }
    }

}
