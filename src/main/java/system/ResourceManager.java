package system;

import android.content.Context;

/** Gives mappers the app's context for string resources. */
public final class ResourceManager {
    /**
     * The given context is held for as long as the manager lives.
     */
    public final Context context;

    public ResourceManager(Context context) {
        this.context = context;
    }
}
