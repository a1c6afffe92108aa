package app.radio.service;

import L1.D0_2;
import L1.D_2;
import L1.F0_2;
import L1.W_2;
import L1.Y_2;
import L1.m0_2;
import L1.n0_2;
import L1.o0_2;
import L1.p0;

import app.radioplayer.ext.FavoritesStore;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;

import ua.eldavan.player.service.RadioService;

/**
 * Player listener that only feeds buffering state and player errors to the service; other
 * callbacks do nothing.
 */
public final class PlayerEventListener implements o0_2 {
    public final RadioService value;

    public PlayerEventListener(RadioService radioService) {
        this.value = radioService;
    }

    @Override
    public final void A(Y_2 y_2) {
    }

    @Override
    public final void B(F0_2 tracks) {
    }

    @Override
    public final void C(W_2 w_2, int i) {
    }

    @Override
    public final void D(L1.l_2 l_2) {
    }

    @Override
    public final void E(int i, boolean z) {
    }

    @Override
    public final void F(boolean z) {
        // Only a true value clears buffering; false is ignored.
        if (z) {
            FavoritesStore settings = (FavoritesStore) this.value.getSettings();
            Boolean buffering = Boolean.FALSE;
            settings.bufferingSubject.onNext(buffering);
        }
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(n0_2 n0_2) {
    }

    @Override
    public final void c(int i, p0 p0Var, p0 p0Var2) {
    }

    @Override
    public final void d(d2.c_2 c_2) {
    }

    @Override
    public final void g(m0_2 playbackParameters) {
    }

    @Override
    public final void h(ExoPlaybackException error) {
        // Calls T(true) on the player, then reapplies the saved playback state so the service
        // recovers from the error.
        RadioService radioService = this.value;
        ((D_2) radioService.getPlayer()).T(true);
        radioService.applyPlaybackState(((FavoritesStore) radioService.getSettings()).playbackState);
    }

    @Override
    public final void j(boolean z) {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l(boolean z) {
    }

    @Override
    public final void n(List list) {
    }

    @Override
    public final void o(int i, boolean z) {
        RadioService radioService = this.value;
        // 2 = buffering, 3 = ready
        if (2 == i && z) {
            FavoritesStore settings = (FavoritesStore) radioService.getSettings();
            Boolean buffering = Boolean.TRUE;
            settings.bufferingSubject.onNext(buffering);
        } else if (3 == i && z) {
            FavoritesStore settings = (FavoritesStore) radioService.getSettings();
            Boolean buffering = Boolean.FALSE;
            settings.bufferingSubject.onNext(buffering);
        }
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void p(int i, boolean z) {
    }

    @Override
    public final void q(o2.c_2 c_2) {
    }

    @Override
    public final void r(float f) {
    }

    @Override
    public final void s(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u(C2.v_2 v_2) {
    }

    @Override
    public final void w(int i) {
    }

    @Override
    public final void x(D0_2 timeline, int i) {
    }

    @Override
    public final void y(boolean z) {
    }

    @Override
    public final void z(int i, int i2) {
    }
}
