package ua.eldavan.playerui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose top and bottom edges fade out (the carousel's frame in landscape). */
public final class FadingEdgeLayout extends FrameLayout {
    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns on the vertical edge fading; the fade length stays the view's default or its XML
        // attribute.
        setVerticalFadingEdgeEnabled(true);
    }
}
