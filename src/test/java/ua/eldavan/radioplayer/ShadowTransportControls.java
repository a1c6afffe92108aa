package ua.eldavan.radioplayer;

import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.media.session.MediaSessionCompat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's media-session service, which Robolectric leaves out: a controller's play, pause and
 * play-from-id reach the app's session (its callback stub, as from the system).
 */
@Implements(className = "android.media.session.MediaController$TransportControls")
public class ShadowTransportControls {
    /** The app's session (the service sets it up; the test hands it over). */
    public static MediaSessionCompat session;

    @Implementation
    protected void play() throws Exception {
        // Calls the session's hidden binder stub as the system would, with caller package
        // "android" and this process's pid and uid. It goes through reflection because the stub's
        // class is not public.
        stub().getClass().getMethod("onPlay", String.class, int.class, int.class).invoke(stub(), "android", Process.myPid(), Process.myUid());
    }

    @Implementation
    protected void pause() throws Exception {
        stub().getClass().getMethod("onPause", String.class, int.class, int.class).invoke(stub(), "android", Process.myPid(), Process.myUid());
    }

    @Implementation
    protected void playFromMediaId(String mediaId, Bundle extras) throws Exception {
        stub().getClass().getMethod("onPlayFromMediaId", String.class, int.class, int.class, String.class, Bundle.class)
                .invoke(stub(), "android", Process.myPid(), Process.myUid(), mediaId, extras);
    }

    static Object stub() {
        // session must be set first (startedService does it), or this throws NullPointerException.
        return ReflectionHelpers.getField((MediaSession) session.getMediaSession(), "mCbStub");
    }
}
