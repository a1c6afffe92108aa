package app.caption;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

import subtitle.Cue;

/**
 * Collects one caption cue: finished lines, the current line's text, and style spans keyed by
 * character position on a 32-column row.
 */
public final class CueBuilder {
    public final ArrayList<StationItem> spans = new ArrayList<>();
    public final ArrayList<CharSequence> lines = new ArrayList<>();
    public final StringBuilder text = new StringBuilder();

    public int mode;
    public int line;
    public int indent;
    public int tabOffset;
    public int rowCount;

    public CueBuilder(int mode, int rowCount) {
        this.mode = mode;
        spans.clear();
        lines.clear();
        text.setLength(0);
        // Starts on row 15; build() counts rows above 7 from the bottom.
        line = 15;
        indent = 0;
        tabOffset = 0;
        this.rowCount = rowCount;
    }

    public void appendChar(char c) {
        // The current line holds at most 32 characters; further characters are dropped.
        if (text.length() < 32)
            text.append(c);
    }

    public void backspace() {
        // If there's something to remove, remove it and update all spans
        int length = text.length();
        if (length > 0) {
            text.delete(length - 1, length);
            // Only spans sitting at the old end move back by one. Spans are ordered by position,
            // so the scan stops at the first earlier one.
            for (int i = spans.size() - 1; i >= 0; i--) {
                StationItem span = spans.get(i);
                if (span.position != length)
                    break;

                span.position--;
            }
        }
    }

    public Cue build(int position) {
        // Compute the column offset for the current line
        var columnOffset = indent;
        columnOffset += tabOffset;
        int maxCol = 32;
        // Limit the number of characters per line to the number of available columns
        maxCol -= columnOffset;
        SpannableStringBuilder cueText = new SpannableStringBuilder();
        // Append any previous lines to the cue text
        for (int i = 0; i < lines.size(); i++) {
            CharSequence previousLine = lines.get(i);
            if (previousLine.length() > maxCol)
                previousLine = previousLine.subSequence(0, maxCol);
            cueText.append(previousLine);
            cueText.append('\n');
        }
        // Append the content for the current line
        CharSequence builtString = toSpannedText();
        if (builtString.length() > maxCol)
            builtString = builtString.subSequence(0, maxCol);
        cueText.append(builtString);
        // Check we have some content
        if (cueText.length() == 0) {
            return null;
        }
        // This counts every line plus its newlines. For example, a column offset of 4, a maxCol of
        // 28 and 10 characters give a remainder of 18 and a center offset of -14.
        int remainderCharacters = maxCol - cueText.length();
        int centerOffset = columnOffset - remainderCharacters;
        // Resolve an unset position anchor from where the text sits in the row
        if (position == Integer.MIN_VALUE) {
            if (this.mode == 2 && (Math.abs(centerOffset) < 3 || remainderCharacters < 0))
                position = 1;
            else if (this.mode == 2 && centerOffset > 0)
                position = 2;
            else
                position = 0;
        }
        // The 32 columns span the middle 80% of the width
        float horizontalPosition = position != 1
                ? (position == 2 ? 32 - remainderCharacters : columnOffset) / 32.0F * 0.8F + 0.1F
                : 0.5F;
        // Rows below the middle are counted from the bottom
        int cueLine = this.line;
        // For example, row 15 becomes -2 and row 8 becomes -9. In mode 1, row 3 with 4 rows
        // becomes 0.
        if (cueLine > 7)
            cueLine -= 17;
        else if (this.mode == 1)
            cueLine -= this.rowCount - 1;
        // Build the cue
        var lineType = 1;
        return new Cue(
                cueText, Layout.Alignment.ALIGN_NORMAL, null, null, cueLine, lineType,
                Integer.MIN_VALUE, horizontalPosition, position,
                Integer.MIN_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE,
                false, Color.BLACK, Integer.MIN_VALUE,
                0.0F);
    }

    public SpannableString toSpannedText() {
        // Finalize the text based on the content of the spans
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int length = builder.length();
        int underlineStartPosition = -1;
        int italicStartPosition = -1;
        // No color run is open while color is -1, so a start of 0 is harmless.
        int colorStartPosition = 0;
        int italicCount = 0;
        int color = -1;
        int colorDepth = -1;
        for (int i = 0; i < spans.size(); i++) {
            StationItem span = spans.get(i);
            boolean underline = span.underlined;

            // Style 8 keeps the previous style, 7 switches italics on, others pick a color
            if (span.style != 8) {
                // Any color style also ends italics. Styles other than 7 and 8 must be valid
                // indices into ClickHandler.COLORS.
                italicCount = span.style == 7 ? 1 : 0;
                if (span.style != 7)
                    colorDepth = ClickHandler.COLORS[span.style];
            }

            // Handle the position of spans and their overlaps
            var spanEnd = i + 1 < spans.size() ? spans.get(i + 1).position : length;
            // A span followed by another at the same position covers no text, so only the last
            // span at a position takes effect.
            if (spanEnd != span.position) {
                // We have a new underline
                if (underlineStartPosition != -1 && !underline) {
                    builder.setSpan(new UnderlineSpan(), underlineStartPosition, span.position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    underlineStartPosition = -1;
                } else if (underlineStartPosition == -1 && underline) {
                    underlineStartPosition = span.position;
                }

                // We have a new italic
                if (italicStartPosition != -1 && italicCount == 0) {
                    builder.setSpan(new StyleSpan(Typeface.ITALIC), italicStartPosition, span.position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    italicStartPosition = -1;
                } else if (italicStartPosition == -1 && italicCount != 0) {
                    italicStartPosition = span.position;
                }

                // We have a new color
                if (colorDepth != color) {
                    // The previous color run ends where this span starts. The first color has
                    // nothing to close.
                    if (color != -1)
                        builder.setSpan(new ForegroundColorSpan(color), colorStartPosition, span.position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    color = colorDepth;
                    colorStartPosition = span.position;
                }
            }
        }

        // Append a SPAN_EXCLUSIVE_EXCLUSIVE span for any spans that affect characters after the final span
        if (underlineStartPosition != -1 && underlineStartPosition != length)
            builder.setSpan(new UnderlineSpan(), underlineStartPosition, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (italicStartPosition != -1 && italicStartPosition != length)
            builder.setSpan(new StyleSpan(Typeface.ITALIC), italicStartPosition, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (colorStartPosition != length && color != -1)
            builder.setSpan(new ForegroundColorSpan(color), colorStartPosition, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannableString(builder);
    }

    public boolean isEmpty() {
        return spans.isEmpty() && lines.isEmpty() && text.length() == 0;
    }
}
