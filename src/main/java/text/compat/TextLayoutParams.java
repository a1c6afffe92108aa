/*
 * Bundles the settings that shape text layout (a TextPaint, a direction heuristic, a break
 * strategy and a hyphenation frequency) into a value that can be compared and hashed. One
 * constructor takes the values directly and, on Android Q and later, also runs them through a
 * PrecomputedText.Params builder via TextCompatApi; the other copies them out of existing
 * framework params. equals, hashCode and toString read the paint's attributes on each call,
 * choosing which ones by API level, so later changes to the paint change their results.
 */
package text.compat;

import common.TextCompatApi;

import hashing.Hashes;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // The builder's settings are passed on to TextCompatApi.applyBuilder; below Q only the
        // fields are stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PrecomputedText.Params.Builder builder = TextCompatApi.createBuilder(textPaint).setBreakStrategy(breakStrategy);
            builder = builder.setHyphenationFrequency(hyphenationFrequency);
            builder = builder.setTextDirection(textDirectionHeuristic);
            TextCompatApi.applyBuilder(builder);
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Break strategy and hyphenation frequency count only on M (API 23) and later; on older
        // devices, params that differ only in these compare equal.
        if (sdkInt >= Build.VERSION_CODES.M && (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency)) {
            return false;
        }
        TextPaint textPaint = this.textPaint;
        TextPaint otherPaint = textLayoutParams.textPaint;
        // Paint attributes must match exactly: float fields use !=, and font feature settings use
        // TextUtils.equals, which treats two nulls as equal.
        if (textPaint.getTextSize() != otherPaint.getTextSize() || textPaint.getTextScaleX() != otherPaint.getTextScaleX() || textPaint.getTextSkewX() != otherPaint.getTextSkewX() || textPaint.getLetterSpacing() != otherPaint.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) || textPaint.getFlags() != otherPaint.getFlags()) {
            return false;
        }
        // N (API 24) and later compare the paint's whole locale list; older versions compare its
        // single locale.
        if (sdkInt >= Build.VERSION_CODES.N) {
            if (!textPaint.getTextLocales().equals(otherPaint.getTextLocales())) {
                return false;
            }
        } else if (!textPaint.getTextLocale().equals(otherPaint.getTextLocale())) {
            return false;
        }
        if (textPaint.getTypeface() == null) {
            if (otherPaint.getTypeface() != null) {
                return false;
            }
        } else if (!textPaint.getTypeface().equals(otherPaint.getTypeface())) {
            return false;
        }
        // The heuristic is compared by reference, so two distinct objects with the same behavior
        // make the params unequal.
        return this.textDirection == textLayoutParams.textDirection;
    }

    @Override
    public final int hashCode() {
        TextDirectionHeuristic textDirectionHeuristic = this.textDirection;
        int sdkInt = Build.VERSION.SDK_INT;
        // Hashes the paint attributes, elegant text height, direction, strategy and frequency,
        // using the locale list from N on and the single locale before.
        return sdkInt >= Build.VERSION_CODES.N ? Hashes.hash(Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), Boolean.valueOf(this.textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)) : Hashes.hash(Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocale(), this.textPaint.getTypeface(), Boolean.valueOf(this.textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        StringBuilder append = sb.append("textSize=" + this.textPaint.getTextSize());
        append.append(", textScaleX=" + this.textPaint.getTextScaleX());
        append.append(", textSkewX=" + this.textPaint.getTextSkewX());
        append.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        append.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            append.append(", textLocale=" + this.textPaint.getTextLocales());
        } else {
            append.append(", textLocale=" + this.textPaint.getTextLocale());
        }
        append.append(", typeface=" + this.textPaint.getTypeface());
        // Font variation settings exist only from O (API 26), so older versions leave them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            append.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        append.append(", textDir=" + this.textDirection);
        append.append(", breakStrategy=" + this.breakStrategy);
        append.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        append.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values from framework params without an API check; PrecomputedText.Params
     * exists only from API 28, so callers must be on that level or later.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
