/*
 * Checks two Glide image transformations under Robolectric's native graphics. The rounded shadow
 * variant must draw the source bitmap inside its shadow frame, and the disk cache keys must differ
 * whenever the variant, the radius or the blur scale differs. Keys are compared as SHA-256 digests
 * of what each transformation writes.
 */
package app.glide.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import java.security.MessageDigest;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import ua.eldavan.radioplayer.RadioTest;

/** The images' transformations: what they draw and their cache keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformationsTest extends RadioTest {
    /**
     * Hashes whatever the transformation feeds into its disk cache key, so two transformations can
     * be compared as byte arrays. A fresh digest on each call keeps one key's bytes out of the
     * next.
     */
    static byte[] key(Key transformation) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void theShadowVariantShowsTheWholeImageOverItsShadow() {
        Bitmap image = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        Bitmap shown = new RoundedShadowTransformation(2, 5f).transform(new BitmapPoolAdapter(), image, 100, 100);
        // With radius 5 the image fills (10, 5) to (90, 80).
        assertEquals(Color.RED, shown.getPixel(20, 10));
        // The second probe sits just inside the bottom-right corner of the filled area.
        assertEquals(Color.RED, shown.getPixel(85, 75));
    }

    @Test
    public void cacheKeysTellVariantRadiusAndScaleApart() throws Exception {
        // Each comparison changes a single constructor argument, so a failure points at the one
        // value left out of the key.
        assertFalse(Arrays.equals(key(new RoundedShadowTransformation(0, 5f)), key(new RoundedShadowTransformation(1, 5f))));
        assertFalse(Arrays.equals(key(new RoundedShadowTransformation(0, 5f)), key(new RoundedShadowTransformation(0, 12f))));
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(Arrays.equals(key(new BlurTransformation(context, 0.17f)), key(new BlurTransformation(context, 0.5f))));
    }
}
