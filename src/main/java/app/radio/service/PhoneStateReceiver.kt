package app.radio.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.TelephonyManager
import app.radioplayer.ext.FavoritesStore
import ua.eldavan.player.service.RadioService

class PhoneStateReceiver(
    val service: RadioService
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val callState = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState
        // Playing or buffering; null when there is no controller or state, which never counts as
        // playing.
        val playerState =
            service.mediaController?.playbackState?.let { playbackState -> playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING }
        val playback = (service.getSettings() as FavoritesStore).playbackState

        when (callState) {
            // Idle: playback resumes only if this receiver paused it earlier, a station is still
            // set and nothing is recording.
            TelephonyManager.CALL_STATE_IDLE -> {
                // stopRequested != false also treats a null flag as a pending resume.
                if (service.stopRequested != false && playback.station != null && !service.isRecording()) {
                    service.mediaController?.transportControls?.play()
                    service.stopRequested = false
                }
            }
            // Ringing or off-hook pauses only when the user wants play, a station is set and the
            // player is actually playing or buffering.
            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                if (playback.play && playback.station != null && playerState == true) {
                    // The flag is set before pausing so the later idle state knows the pause came
                    // from a call, not the user.
                    service.stopRequested = true
                    service.mediaController?.transportControls?.pause()
                    // The session state is forced to paused directly so the notification refreshed
                    // next shows the play button right away.
                    service.mediaSession.setPlaybackState(
                        PlaybackStateCompat.Builder()
                            .setState(
                                PlaybackStateCompat.STATE_PAUSED,
                                PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                                1.0f
                            )
                            .build()
                    )
                    service.updateNotification()
                }
            }
        }
    }
}
