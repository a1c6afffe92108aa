/*
 * Turns the system's audio-becoming-noisy broadcast, sent for example when headphones are
 * unplugged, into a pause request on the service's media session. The filter built here is kept
 * for registering the receiver, and the controller is bound to the session token given at
 * construction.
 */
package app.radio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.jvm.internal.Intrinsics;

import ua.eldavan.player.service.RadioService;

public final class BecomingNoisyReceiver extends BroadcastReceiver {
    public boolean registered;
    public final RadioService service;
    public final IntentFilter noisyFilter;
    public final MediaControllerCompat controller;

    public BecomingNoisyReceiver(RadioService radioService, MediaSessionCompat.Token token) {
        this.service = radioService;
        this.noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        this.controller = new MediaControllerCompat(radioService, token);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent.getAction(), AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            // The pause goes through the session's transport controls rather than straight to the
            // player, so it reaches whatever handles session pause requests.
            controller.getTransportControls().pause();
        }
    }
}
