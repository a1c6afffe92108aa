/*
 * Pushes a loaded PlaylistDetail into FavoritesStore: notification and detail are stored and
 * emitted, and the playlist is also stored and emitted only when queueEnabled was set at
 * construction.
 */
package app.radioplayer.ext;

import app.device.PlaybackDetail;
import app.device.PlaybackDetailNotify;

import detail.PlaylistDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Listener implements Function1 {
    public final FavoritesStore viewModel;
    public final boolean queueEnabled;

    public Listener(FavoritesStore viewModel, boolean queueEnabled) {
        this.viewModel = viewModel;
        this.queueEnabled = queueEnabled;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        PlaylistDetail playlistDetail = (PlaylistDetail) p1;
        FavoritesStore store = viewModel;
        // getClass throws a NullPointerException here if viewModel is null, before any state is
        // touched.
        store.getClass();
        if (Intrinsics.areEqual((Object) null, (Object) null)) {
            Intrinsics.checkNotNull(playlistDetail);
            PlaybackDetailNotify notification;
            // Each field is assigned before its subject emits, so subscribers that read the store
            // back see the new value.
            store.notification = notification = playlistDetail.notification;
            store.notificationSubject.onNext(notification);
            PlaybackDetail detail;
            store.detail = detail = playlistDetail.detail;
            store.detailSubject.onNext(detail);
        }

        // With queueEnabled false, the previous playlist stays in the store and no playlist
        // emission happens.
        if (queueEnabled && Intrinsics.areEqual((Object) null, (Object) null)) {
            Intrinsics.checkNotNull(playlistDetail);
            java.lang.Object playlist;
            store.playlist = (List) (playlist = playlistDetail.playlist);
            store.playlistSubject.onNext(playlist);
        }

        return Unit.INSTANCE;
    }

}
