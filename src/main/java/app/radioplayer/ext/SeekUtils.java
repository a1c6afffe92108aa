/*
 * Clamps a requested seek position to the current item's length, then seeks within the current
 * media item index.
 */
package app.radioplayer.ext;

import B2.I_2;
import B2.u_2;

import L1.C0_2;
import L1.D0_2;
import L1.D_2;
import L1.G_2;
import L1.l0_2;

import m2.o_2;

import M1.a_2;
import M1.b_2;
import M1.e_2;

public final class SeekUtils {

    public static void seekTo(L1.p_2 player, long positionMs) {
        D_2 p = (D_2) player;

        p.Z();
        long durationMs;
        // When K() holds, the length comes from the period named by the current media period id;
        // otherwise it comes from the current window, or is the sentinel below when timeline.p()
        // holds.
        if (p.K()) {
            l0_2 playbackInfo = p.k0;
            o_2 mediaPeriodId = playbackInfo.b;
            playbackInfo.a.g(mediaPeriodId.a, p.z);
            durationMs = I_2.E(p.z.a(mediaPeriodId.b, mediaPeriodId.c));
        } else {
            D0_2 timeline = p.E();
            if (timeline.p()) {
                durationMs = -9223372036854775807L;
            } else {
                durationMs = I_2.E(timeline.m(p.B(), (C0_2) p.e, 0L).x);
            }
        }

        // No upper bound applies for the sentinel; otherwise a request of 75000 ms against a 60000
        // ms item becomes 60000, and -2000 becomes 0.
        positionMs = durationMs != -9223372036854775807L ? Math.min(positionMs, durationMs) : positionMs;
        positionMs = Math.max(positionMs, 0L);

        int mediaItemIndex = p.B();

        // Same steps as the player's own seek, applied to the clamped position
        p.Z();
        B2.a_2.e(mediaItemIndex >= 0);
        e_2 ac = p.C;
        // The flag makes the ac.L report happen once, on the first seek while s is false.
        if (!ac.s) {
            a_2 eventTime = ac.G();
            ac.s = true;
            ac.L(eventTime, -1, new b_2(2));
        }

        l0_2 newPlaybackInfo;
        int maskingMediaItemIndex;
        D0_2 timeline = p.k0.a;
        // When timeline.p() is false and the index is not below timeline.o(), the method returns
        // before P is incremented or anything is posted.
        if (!(timeline.p() || mediaItemIndex < timeline.o())) {
            return;
        } else {
            p.P++;
            // Here the seek is logged as ignored and only an update is posted, so the position
            // does not change.
            if (p.K()) {
                B2.a_2.C("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                G_2 d = new G_2(p.k0);
                d.a(1);
                D_2 updateTarget = p.v.b;
                updateTarget.u.c(new u_2(13, updateTarget, d));
                return;
            } else {
                int state = p.H() != 1 ? 2 : 1;
                int currentWindowIndex = p.B();
                newPlaybackInfo = p.L(p.k0.e(state), timeline, p.M(timeline, mediaItemIndex, positionMs));
                maskingMediaItemIndex = currentWindowIndex;
                long startUs = I_2.x(positionMs);
                p.w.s.a(3, new L1.I_2(timeline, mediaItemIndex, startUs)).b();
            }
        }

        p.X(newPlaybackInfo, 0, 1, true, true, 1, p.D(newPlaybackInfo), maskingMediaItemIndex);
    }

}
