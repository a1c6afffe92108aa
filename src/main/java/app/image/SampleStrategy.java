/*
 * Represents downsampling strategies as one class keyed by an integer mode, where the switch in
 * each method picks the behavior. scaleFactor gives how much to scale a source to the requested
 * size, and sampleSize gives a PreferredQuality. Mode 0 delegates to ROUNDED, and ALLOW_HARDWARE
 * picks between the two branches of mode 2. STRATEGY_OPTION carries the default as an option
 * value.
 */
package app.image;

import app.options.OptionKey;

public final class SampleStrategy {

    public SampleStrategy(int mode) {
        this.mode = mode;
    }

    /**
     * Only modes 0, 1 and 2 have cases; AT_LEAST, mode 3, falls to the defaults, giving scale 1
     * and QUALITY.
     */
    public static final SampleStrategy ROUNDED = new SampleStrategy(2);
    public static final SampleStrategy CENTER_INSIDE = new SampleStrategy(0);
    public static final SampleStrategy FIT_EXACT = new SampleStrategy(1);
    public static final SampleStrategy AT_LEAST = new SampleStrategy(3);
    /** The default downsampling strategy: {@link #FIT_EXACT}. */
    public static final SampleStrategy DEFAULT_STRATEGY = FIT_EXACT;
    /** Option key for the strategy, defaulting to {@link #DEFAULT_STRATEGY}. */
    public static final OptionKey STRATEGY_OPTION = OptionKey.create(
            DEFAULT_STRATEGY,
            "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy"
    );

    /**
     * Mode 0 returns QUALITY when the scale factor is exactly 1 and otherwise asks ROUNDED.
     * Because ALLOW_HARDWARE is true, mode 2 also returns QUALITY, so every mode currently returns
     * QUALITY.
     */
    public PreferredQuality sampleSize(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        PreferredQuality result;
        switch (mode) {
            case 0:
                result = scaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight)
                        == 1 ? PreferredQuality.QUALITY :
                        ROUNDED.sampleSize(sourceWidth, sourceHeight, requestedWidth,
                                requestedHeight);
                break;
            case 1:
                result = PreferredQuality.QUALITY;
                break;
            case 2:
                if (ALLOW_HARDWARE) {
                    result = PreferredQuality.QUALITY;
                }
                else {
                    result = PreferredQuality.MEMORY;
                }
                break;
            default:
                result = PreferredQuality.QUALITY;
                break;

        }
        return result;
    }

    /**
     * Returns the scale factor for the given source and requested dimensions.
     */
    public float scaleFactor(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        float result;
        switch (mode) {
            case 0:
                // Caps ROUNDED's answer at 1 so this mode never upscales: 50x50 requested at
                // 100x100 gives 2.0 from ROUNDED but 1 here.
                result = Math.min(1f, ROUNDED.scaleFactor(sourceWidth, sourceHeight,
                        requestedWidth, requestedHeight));
                break;
            case 1:
                result = Math.max(requestedWidth / (float) sourceWidth,
                        requestedHeight / (float) sourceHeight);
                break;
            case 2:
                if (ALLOW_HARDWARE) {
                    result = Math.min(requestedWidth / (float) sourceWidth,
                            requestedHeight / (float) sourceHeight);
                } else {
                    // downsample in power-of-two steps
                    final int samplesWidth = sourceWidth / requestedWidth;
                    final int samplesHeight = sourceHeight / requestedHeight;
                    final int sampleFactor = Math.max(samplesWidth, samplesHeight);
                    if (sampleFactor != 0) {
                        // Rounds down to a power of two: 300/100=3 gives highestOneBit 2, so 0.5;
                        // a source smaller than the request gives factor 0, so 1.
                        result = 1f / Integer.highestOneBit(sampleFactor);
                    }
                    else {
                        result = 1f;
                    }
                }
                break;
            default:
                result = 1f;
                break;

        }
        return result;
    }

    /**
     * Fixed to true in the static block; it decides which branch mode 2 takes in both methods.
     */
    public static final boolean ALLOW_HARDWARE;

    static {
        ALLOW_HARDWARE = true;
    }

    /**
     * Set once at construction and read by both switches.
     */
    public final int mode;
}
