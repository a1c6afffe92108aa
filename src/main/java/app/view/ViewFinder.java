package app.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Finding a view of a layout, and sharing a text. */
public final class ViewFinder {
    private ViewFinder() {}

    /**
     * Null when the root holds no view with that id.
     */
    public static View find(View root, int id) {
        return root.findViewById(id);
    }

    /** Offers the text to the apps that take a shared text. */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Always shows the system chooser; a null title leaves the chooser's own title.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
