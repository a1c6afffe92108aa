/*
 * Drives the sleep timer screen of a running MainActivity while station 2 plays at music volume
 * 10. RxJava's computation scheduler is swapped for a TestScheduler, so countdown seconds pass
 * only when pass advances them. The handler is installed before the activity is built, so Rx work
 * that asks for the computation scheduler from then on runs on the test clock. realClock resets
 * the plugins afterwards so later tests get real schedulers again. The last test calls one fade
 * step directly instead of going through the screen.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import app.device.VolumeController;
import app.device.VolumeDecreaseTask;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Ref;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ua.eldavan.radioplayer.MainActivity;
import ua.eldavan.radioplayer.PlayingTest;
import ua.eldavan.radioplayer.R;

/** The sleep timer screen; Rx's clock is a test clock, so five minutes pass at once. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest extends PlayingTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    /**
     * Time on this scheduler moves only when pass advances it; playWithTheTestClock makes it the
     * computation scheduler.
     */
    final TestScheduler clock = new TestScheduler();
    MainActivity host;

    @Before
    public void playWithTheTestClock() throws Exception {
        store.play(station(2), false);
        // Playback must be on before the timer starts, so its stop later shows as a change from
        // true to false.
        await("playing", () -> store.playbackState.play);
        // Volume 10 is the baseline: the fade test expects the volume below 10 while fading and
        // exactly 10 again after the stop.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // Every request for the computation scheduler returns the test clock until
        // RxJavaPlugins.reset runs in realClock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    /** The drawer's timer item. */
    TimerFragment open() {
        host.timerItem.performClick();
        // Pending transactions are run first so the fragment switched in by the click is already
        // in the viewPager container.
        host.getSupportFragmentManager().executePendingTransactions();
        return (TimerFragment) host.getSupportFragmentManager().findFragmentById(R.id.viewPager);
    }

    /**
     * Moves the clock one second per step rather than all at once, so each tick's work runs in
     * order. After each step it idles the main looper, letting the countdown text and fade steps
     * posted there run. The short sleep gives work handed to other threads a moment to post back.
     * For example, pass(290) makes 290 separate one-second steps.
     */
    void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Thread.sleep(3);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void aFiveMinuteTimerCountsDownFadesOutAndStopsPlaying() throws Exception {
        TimerFragment timer = open();
        assertEquals("Sleep timer", host.titleText.getText().toString());
        assertEquals(View.INVISIBLE, host.searchButton.getVisibility());
        timer.binding.radio5.performClick();
        timer.binding.startButton.performClick();
        // The start shows the whole chosen time, 5 minutes as 5:00, and swaps in the cancel
        // controls.
        assertEquals("5:00", timer.binding.timeText.getText().toString());
        assertEquals(View.VISIBLE, timer.binding.cancelGroup.getVisibility());
        pass(1);
        assertEquals("4:59", timer.binding.timeText.getText().toString());
        // After 1 + 290 = 291 seconds, 9 are left: the test expects the volume already lowered but
        // playback still on.
        pass(290);
        assertTrue("fading", volume() < 10);
        assertTrue(store.playbackState.play);
        // Another 15 seconds bring the total to 306, past the 300-second timer, so playback has
        // stopped and the volume is back at 10.
        pass(15);
        assertTrue("stopped", !store.playbackState.play);
        assertEquals("the volume back", 10, volume());
        assertEquals(View.VISIBLE, timer.binding.startGroup.getVisibility());
        // The chosen minutes (an int) and the running timer (longs) are kept apart.
        assertEquals(5, app.getSharedPreferences("TIMER_STORAGE", 0).getInt("TIME_KEY", 0));
        // The -1 default would show an absent entry; reading 0 shows the running timer's entry is
        // there and zeroed once the timer has run out.
        assertEquals(0L, app.getSharedPreferences("PLAYER_STORAGE", 0).getLong("TIME_KEY", -1));
    }

    @Test
    public void cancelStopsTheCountdownAndPlayingGoesOn() throws Exception {
        TimerFragment timer = open();
        // With no saved choice, the 10-minute option is preselected.
        assertTrue("10 minutes when nothing was chosen", timer.binding.radio10.isChecked());
        timer.binding.radio15.performClick();
        timer.binding.startButton.performClick();
        pass(3);
        // Three ticks into a 15-minute timer, the text reads 14:57.
        assertEquals("14:57", timer.binding.timeText.getText().toString());
        timer.binding.cancelButton.performClick();
        // 1000 seconds is far past the 897 that were left, so playback still being on proves the
        // cancel stopped the countdown.
        pass(1000);
        assertTrue(store.playbackState.play);
        assertEquals(10, volume());
        assertEquals(View.VISIBLE, timer.binding.startGroup.getVisibility());
        // Cancel leaves the last shown time in the text rather than resetting it.
        assertEquals("14:57", timer.binding.timeText.getText().toString());
        // Opening the screen again restores the saved 15-minute choice.
        assertTrue("the choice is kept", open().binding.radio15.isChecked());
    }

    @Test
    public void aFadeStepAtZeroStopsTheFadeAndRestoresTheStartVolume() {
        // Volume 0 makes the single fade step begin at zero.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        Ref.ObjectRef<Disposable> steps = new Ref.ObjectRef<>();
        // The holder starts with a Disposable that is not yet disposed, so the final assertion
        // shows the step disposed it.
        steps.element = Disposables.empty();
        // Runs one fade step by hand with 10 as the volume to restore, passing tick 0.
        new VolumeDecreaseTask(new VolumeController(app), steps, 10).invoke(0L);
        assertEquals(10, volume());
        assertTrue(steps.element.isDisposed());
    }
}
