package androidx.media;

/** A media browser's end of a browse request (Result's constructor and callback are the library's own). */
public class BrowseResult<T> extends MediaBrowserServiceCompat.Result<T> {
    public volatile boolean sent;
    public volatile T value;

    public BrowseResult() {
        super("test");
    }

    @Override
    void onResultSent(T result) {
        // value is written before sent, so a reader that sees sent true also sees value.
        value = result;
        sent = true;
    }
}
