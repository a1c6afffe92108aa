/*
 * Runs the offline alarm screen. onCreate wakes the device, shows the activity over the lock
 * screen and starts the default alarm sound on a looping MediaPlayer. It then starts a
 * once-a-second timer whose ticks drive the volume steps. The stop button only finishes the
 * activity; onDestroy then stops the timer and releases the player, both of which onCreate always
 * creates.
 */
package ua.eldavan.alarms;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;

import alarms.ui.ViewHelpers;

import app.device.PlaybackAction;
import app.device.RadioLambdaDispatcher;
import app.device.TaskDispatcher;
import app.device.VolumeController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import ua.eldavan.radioplayer.R;

/**
 * An alarm going off without network: shown over the lock screen, it plays the phone's default
 * alarm sound, louder each second up to 70% of the volume, until stopped.
 */
public final class DefaultAlarmActivity extends Activity {
    public MediaPlayer player;
    public Disposable volumeRise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked and setTurnScreenOn exist from API level 27, so this screen needs at
        // least that level.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        ViewHelpers.dismissKeyguard((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE), this);
        setContentView(R.layout.activity_default_alarm);
        findViewById(R.id.stopButton).setOnClickListener(view -> finish());
        this.player = new MediaPlayer();
        // The sound is played with media usage, not alarm usage.
        this.player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        try {
            this.player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            this.player.setLooping(true);
            this.player.prepare();
            this.player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        VolumeController volumeController = KoinJavaComponent.get(VolumeController.class);
        // interval emits 0, 1, 2, … starting one second in, and take(20) ends it after 20 ticks,
        // about 20 seconds. Ticks are moved to the main thread and go to the dispatcher built on
        // PlaybackAction; errors go to the other one.
        this.volumeRise = Observable.interval(1L, TimeUnit.SECONDS).take(20L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskDispatcher(2, new PlaybackAction(0, volumeController)), new TaskDispatcher(3, new RadioLambdaDispatcher(1)));
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops any remaining ticks, so no volume step runs after the player is
        // released.
        this.volumeRise.dispose();
        this.player.release();
        super.onDestroy();
    }
}
