/*
 * Two-way quality preference returned by SampleStrategy.sampleSize.
 */
package app.image;

public enum PreferredQuality {
    MEMORY,
    QUALITY,
}
