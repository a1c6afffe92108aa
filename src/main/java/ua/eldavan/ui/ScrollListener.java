package ua.eldavan.ui;

import android.view.View;

/** Kind 0: the search screen's clear button empties the search text. */
public final class ScrollListener implements View.OnClickListener {
    public final int kind;
    public final ActivityProvider fragment;

    public ScrollListener(int kind, ActivityProvider fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every click sets the field empty, even when it already is.
        this.fragment.binding.searchEditText.setText("");
    }
}
