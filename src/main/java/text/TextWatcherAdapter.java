/*
 * Adapts Android's TextWatcher to one Kotlin function. Only afterTextChanged acts, handing
 * onChanged the whole current text as a String.
 */
package text;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/** Passes the text to onChanged after every change. */
public final class TextWatcherAdapter implements TextWatcher {
    public final Function1 onChanged;

    public TextWatcherAdapter(Function1 onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString() copies the text, so onChanged can keep it after the Editable changes again.
        this.onChanged.invoke(s.toString());
    }
}
