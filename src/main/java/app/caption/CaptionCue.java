/*
 * Wraps a subtitle Cue built from caption layout values, together with a separate vertical
 * position.
 */
package app.caption;

import app.runner.FileComparator;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

import subtitle.Cue;

public final class CaptionCue {
    public final Cue cue;
    /**
     * Shared by every instance because it is static; it is constructed once when the class loads.
     */
    public static final FileComparator SPAN_POOL = new FileComparator(7);
    public final int position;

    public CaptionCue(
            SpannableStringBuilder text,
            Layout.Alignment alignment,
            float line,
            int lineAnchor,
            float position,
            int positionAnchor,
            boolean fillLine,
            int backgroundColor,
            int verticalPosition
    ) {
        // The background colour is used only when fillLine is true; otherwise Color.BLACK is
        // passed. The line type is fixed at 0, and the parameters this wrapper does not expose get
        // Integer.MIN_VALUE or -Float.MAX_VALUE.
        this.cue = new Cue(
                text,
                alignment,
                null,
                null,
                line,
                0,
                lineAnchor,
                position,
                positionAnchor,
                Integer.MIN_VALUE,
                -Float.MAX_VALUE,
                -Float.MAX_VALUE,
                -Float.MAX_VALUE,
                fillLine,
                fillLine ? backgroundColor : Color.BLACK,
                Integer.MIN_VALUE,
                0.0F
        );

        // Kept apart from the Cue, which receives only the horizontal position.
        this.position = verticalPosition;
    }
}
