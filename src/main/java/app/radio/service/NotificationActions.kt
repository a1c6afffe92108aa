/*
 * Holds the notification manager and the play, pause, next and previous actions used by a
 * RadioService notification, all built once when the object is constructed. Each action wraps a
 * media button PendingIntent, so a tap reaches the media session through MediaButtonReceiver
 * instead of calling the service. The swipe-away intent works the same way with the stop action.
 * The close intent instead starts RadioService directly with a custom action string.
 */
package app.radio.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import ua.eldavan.player.service.RadioService
import ua.eldavan.radioplayer.R

// Инкапсулирует интенты/иконки уведомления: один раз создаются в init.
class NotificationActions(val context: RadioService) {
    // Кэшируем системные сервисы/иконки один раз
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Property initializers run in declaration order during construction, so the service context
     * must already be able to resolve strings and drawables when this class is instantiated.
     */
    val playAction = NotificationCompat.Action(
        R.drawable.ic_play,
        context.getString(R.string.notification_play),
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY)
    )
    val pauseAction = NotificationCompat.Action(
        R.drawable.ic_pause,
        context.getString(R.string.notification_pause),
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE)
    )
    val nextAction = NotificationCompat.Action(
        R.drawable.ic_skip_next,
        context.getString(R.string.notification_next),
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
    )
    val previousAction = NotificationCompat.Action(
        R.drawable.ic_skip_previous,
        context.getString(R.string.notification_previous),
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
    )

    init {
        // Действие «закрыть» создаётся, но не сохраняется
        NotificationCompat.Action(
            R.drawable.ic_close,
            context.getString(R.string.notification_close),
            createCloseIntent()
        )
    }

    /** Swiping the notification away stops playback through the media session. */
    fun deletePendingIntent(): PendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)

    // PendingIntent для «закрыть приложение»
    fun createCloseIntent(): PendingIntent {
        // With request code 0 and the same component and action, every call yields the same
        // PendingIntent, which FLAG_UPDATE_CURRENT updates in place.
        val closeIntent = Intent(context, RadioService::class.java).apply {
            action = "com.example.ACTION_CLOSE"
        }
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there; older versions get only FLAG_UPDATE_CURRENT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                context, 0, closeIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getService(
                context, 0, closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

}
