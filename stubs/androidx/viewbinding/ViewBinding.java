package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding's ViewBinding (the library is not served here):
 * a layout's generated binding, which hands out its root view.
 */
public interface ViewBinding {
    View getRoot();
}
