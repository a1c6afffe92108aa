/*
 * Packs three unrelated callbacks into one Function1. actionId picks the behaviour, and target and
 * the argument are cast to the types that branch expects. Id 0 steps a VolumeController's volume
 * toward a cap on each tick. Id 1 turns a playlist URL into a Single from a DetailRepository's
 * api. Any other id shows a chosen station's name and logo in an AlarmFragment, or clears them
 * when the station is null. A target that does not match its id fails with ClassCastException when
 * invoke runs.
 */
package app.device;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import io.reactivex.Single;

import java.util.List;

import detail.DetailRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import stationpicker.StationUi;
import ua.eldavan.alarm.AlarmFragment;
import ua.eldavan.network.SongNetwork;

public final class PlaybackAction implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 takes the AlarmFragment branch.
     */
    public final int actionId;
    /**
     * Must match actionId: a VolumeController for 0, a DetailRepository for 1, and an
     * AlarmFragment otherwise.
     */
    public final Object target;

    public PlaybackAction(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // Raises the alarm volume one step per tick, capped at 70% of the stream maximum
                Long tick = (Long) obj;
                VolumeController volumeController = (VolumeController) this.target;
                int volume = volumeController.getVolume();
                // The cap is truncated, so a stream maximum of 15 gives a cap of (int) 10.5 = 10.
                int maxVolume = (int) (volumeController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7d);
                // Below the cap the volume rises by one. At or above the cap it is set to the cap,
                // so a level of 12 with a cap of 10 is pulled down to 10.
                if (volume < maxVolume) {
                    int increased = volume + 1;
                    volumeController.setVolume(increased);
                    String name = VolumeController.class.getName();
                    Log.d(name, ": alarm volume increased and now " + volumeController.getVolume());
                } else {
                    volumeController.setVolume(maxVolume);
                    String name = VolumeController.class.getName();
                    Log.d(name, ": alarm volume is on high level and is " + volumeController.getVolume());
                }
                return Unit.INSTANCE;
            case 1:
                String playlistUrl = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlistUrl, "it");
                // A blank playlist URL yields an error Single instead of calling the api, so
                // subscribers see IllegalArgumentException rather than a request.
                if (StringsKt.isBlank(playlistUrl)) {
                    Single errorSingle = Single.error(new IllegalArgumentException());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorSingle, "error(...)");
                    return errorSingle;
                }
                // The Single is returned as-is for the caller to subscribe to.
                Single<List<SongNetwork>> playList = ((DetailRepository) this.target).playListApi.getPlayList(playlistUrl);
                return playList;
            default:
                StationUi selectableStation = (StationUi) obj;
                AlarmFragment alarmFragment = (AlarmFragment) this.target;
                // A null station clears the label and replaces the icon with a transparent
                // drawable, so the previous logo does not stay visible.
                if (selectableStation == null) {
                    TextView textView = alarmFragment.selectedStationText;
                    if (textView == null) {
                        // The views are lateinit fields. Reading one before the fragment sets it
                        // throws UninitializedPropertyAccessException, so the throw null after it
                        // is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedStationText");
                        throw null;
                    }
                    textView.setText("");
                    ImageView imageView = alarmFragment.selectedStationIcon;
                    if (imageView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedStationIcon");
                        throw null;
                    }
                    Context context = alarmFragment.getContext();
                    // getContext returns null when the fragment is detached, and in that case this
                    // check throws.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                    imageView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
                } else {
                    TextView textView2 = alarmFragment.selectedStationText;
                    if (textView2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedStationText");
                        throw null;
                    }
                    textView2.setText(selectableStation.name);
                    ImageView imageView2 = alarmFragment.selectedStationIcon;
                    if (imageView2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedStationIcon");
                        throw null;
                    }
                    // Glide loads the logo URL into the view asynchronously.
                    Glide.with(imageView2).load(selectableStation.logoUrl).into(imageView2);
                }
                return Unit.INSTANCE;
        }
    }
}
