/*
 * Holds an image's width, height and aspect ratio as public mutable fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzzd;

public final class ImageDimensions {
    public int width;
    public int height;
    public float aspectRatio;

    public ImageDimensions(zzzd source) {

    }
}
