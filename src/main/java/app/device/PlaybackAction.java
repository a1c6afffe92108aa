package app.device;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Single;

import java.util.List;

import playlist.PlaylistRepository;
import stations.SelectableStation;
import ua.eldavan.alarm.AlarmFragment;
import ua.eldavan.network.SongNetwork;

public final class PlaybackAction implements l5.l_2 {
    public final int actionId;
    public final Object target;

    public PlaybackAction(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single action id selects which behaviour this callback runs and how both obj and
        // target are cast; a mismatched id and target fail with ClassCastException.
        switch (this.actionId) {
            case 0:
                // Raises the alarm volume one step per tick, capped at 70% of the stream maximum
                Long it = (Long) obj;
                VolumeController volumeController = (VolumeController) this.target;
                int volume = volumeController.getVolume();
                // Stream 3 is the music stream on Android's AudioManager; the cap is truncated, so
                // a stream maximum of 15 gives a cap of (int) 10.5 = 10.
                int maxVolume = (int) (volumeController.audioManager.getStreamMaxVolume(3) * 0.7d);
                if (volume < maxVolume) {
                    int increased = volume + 1;
                    volumeController.setVolume(increased);
                    String name = VolumeController.class.getName();
                    Log.d(name, ": alarm volume increased and now " + volumeController.getVolume());
                } else {
                    // At or above the cap the volume is pinned to the cap, which also pulls it
                    // down if it was set higher before the alarm started.
                    volumeController.setVolume(maxVolume);
                    String name2 = VolumeController.class.getName();
                    Log.d(name2, ": alarm volume is on high level and is " + volumeController.getVolume());
                }
                return Z4.i_2.a;
            case 1:
                String it2 = (String) obj;
                m5.g_2.f(it2, "it");
                // A blank playlist id yields an error Single instead of calling the api, so
                // subscribers see IllegalArgumentException rather than a request.
                if (s5.o_2.J(it2)) {
                    Single errorSingle = Single.error(new IllegalArgumentException());
                    m5.g_2.e(errorSingle, "error(...)");
                    return errorSingle;
                }
                Single<List<SongNetwork>> playList = ((PlaylistRepository) this.target).api.getPlayList(it2);
                return playList;
            case 2:
                Object collection = (a5.d_2) this.target;
                // Identity check against the owning collection avoids endless recursion when a
                // collection holds itself while being turned into text.
                if (obj == collection) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            default:
                SelectableStation selectableStation = (SelectableStation) obj;
                AlarmFragment alarmFragment = (AlarmFragment) this.target;
                // A null station clears the label and shows a transparent icon, so the previous
                // selection is not left on screen.
                if (selectableStation == null) {
                    TextView textView = alarmFragment.selectedStationText;
                    if (textView == null) {
                        m5.g_2.k("selectedStationText");
                        throw null;
                    }
                    textView.setText("");
                    ImageView imageView = alarmFragment.selectedStationIcon;
                    if (imageView == null) {
                        m5.g_2.k("selectedStationIcon");
                        throw null;
                    }
                    // The fragment must be attached here; the context is checked as non-null
                    // before it is used.
                    Context context = alarmFragment.e();
                    m5.g_2.c(context);
                    imageView.setImageDrawable(new ColorDrawable(B.g_2.c(context, android.R.color.transparent)));
                } else {
                    TextView textView2 = alarmFragment.selectedStationText;
                    if (textView2 == null) {
                        m5.g_2.k("selectedStationText");
                        throw null;
                    }
                    textView2.setText(selectableStation.name);
                    ImageView imageView2 = alarmFragment.selectedStationIcon;
                    if (imageView2 == null) {
                        m5.g_2.k("selectedStationIcon");
                        throw null;
                    }
                    M5.l_2.n(imageView2, selectableStation.logoUrl);
                }
                return Z4.i_2.a;
        }
    }
}
