/*
 * Helpers for decoding image files at reduced size, reusing existing bitmaps, measuring bitmap
 * memory, building solid or shader-filled bitmaps and detecting transparency.
 * decodeSampledBitmapWithPool follows the main path: a bounds-only decode, then
 * calculateInSampleSize to pick a power-of-two factor, then optional reuse of a provider bitmap
 * via reuseBitmap, and finally decodeAndRotate for the real decode and EXIF rotation. canReuse
 * checks a candidate bitmap against the decode that a set of options describes, using
 * getBytesPerPixel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;

/**
 * 位图工具类
 */

public abstract class BitmapUtils {

    /**
     * 为 inBitmap 提供可重用的位图
     */
    public interface BitmapProvider {
        /**
         * The provider receives the options after inSampleSize and the bounds are set, so it can
         * size its candidate. Returning null leaves inBitmap unset.
         */
        Bitmap obtainBitmap(BitmapFactory.Options options);
    }
    /**
     *
     试图从 BitmapProvider 重用 Bitmap 并将其应用于 BitmapFactory.Options'inBitmap 字段。
     Note: 如果找不到可重复使用的 Bitmap，则不会设置 inBitmap 字段。
     */
    public static void reuseBitmap(BitmapProvider bitmapProvider, BitmapFactory.Options decodeOptions) {
        if (bitmapProvider != null) {
            // Reuse through inBitmap needs a mutable decode. inMutable stays true even when the
            // provider returns nothing.
            decodeOptions.inMutable = true;
            Bitmap inBitmap = bitmapProvider.obtainBitmap(decodeOptions);
            if (inBitmap != null) {
                decodeOptions.inBitmap = inBitmap;
            }
        }
    }
    //计算所需的 inSampleSize 值
    public static int calculateInSampleSize(int codecWidth, int codecHeight,
                                            int targetWidth, int targetHeight) {
        // Example: a 4000x3000 source with a 1000x750 target gives halves of 2000x1500. Both
        // halves exceed the target, so the size doubles to 2. Then 2000/2=1000 is not above 1000,
        // and the loop stops at 2. A source that already fits keeps 1.
        int sampleSize = 1;

        if (codecHeight > targetHeight || codecWidth > targetWidth) {
            final int halfHeight = codecHeight / 2;
            final int halfWidth = codecWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / sampleSize > targetHeight)
                    && (halfWidth / sampleSize > targetWidth)) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }


    public static boolean canReuse(Bitmap sampledBitmap, BitmapFactory.Options decodeOptions) {
        if (DeviceSupport.isKitKatOrHigher()) {
            // On KitKat and later any bitmap with a large enough allocation qualifies: 4000x3000
            // at inSampleSize 2 in ARGB_8888 needs 2000*1500*4 = 12,000,000 bytes. Earlier
            // versions need identical dimensions and no sampling.
            final int byteCount = decodeOptions.outWidth / decodeOptions.inSampleSize
                    * (decodeOptions.outHeight / decodeOptions.inSampleSize)
                    * BitmapUtils.getBytesPerPixel(sampledBitmap.getConfig());
            return byteCount <= sampledBitmap.getAllocationByteCount();
        } else {
            return sampledBitmap.getWidth() == decodeOptions.outWidth &&
                    sampledBitmap.getHeight() == decodeOptions.outHeight &&
                    decodeOptions.inSampleSize == 1;
        }
    }

    /**
     * getAllocationByteCount counts the whole backing buffer, which can exceed the current image
     * after reuse.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (DeviceSupport.isKitKatOrHigher()) {
            return bitmap.getAllocationByteCount();
        } else {
            return bitmap.getByteCount();
        }
    }

    public static int getBytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        // Any config not listed above falls back to 1 byte per pixel.
        return 1;
    }

    /**
     * 创建定义颜色的位图
     */
    public static Bitmap createColorBitmap(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // CLEAR writes zeroes instead of blending, so a transparent color truly empties the bitmap
        // rather than drawing nothing.
        if (color == Color.TRANSPARENT) {
            c.drawColor(color, PorterDuff.Mode.CLEAR);
        } else {
            c.drawColor(color);
        }
        return bitmap;
    }

    public static Bitmap createShaderBitmap(Shader shader, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        canvas.drawPaint(paint);
        return bitmap;
    }

    //检查Bitmap 透明度
    public static boolean hasTransparency(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int size = width * height;

            // Every pixel is copied into one int array, so a large bitmap can raise
            // OutOfMemoryError, which is caught and reported as false.
            int pixels[] = new int[width * height];

            boolean alphaAdded = false;
            // hasAlpha is switched on only for the read and then restored, which leaves the
            // bitmap's flag as it was.
            if (!bitmap.hasAlpha()) {
                alphaAdded = true;
                bitmap.setHasAlpha(true);
            }
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(),
                    bitmap.getHeight());
            if (alphaAdded) {
                bitmap.setHasAlpha(false);
            }
            for (int p = 0; p < size; p++) {
                int color = pixels[p];
                // OR-ing in the color bits leaves only the alpha byte able to differ: 0x80FF0000
                // becomes 0x80FFFFFF, not 0xFFFFFFFF, so any pixel with alpha below 255 returns
                // true.
                if ((color | 0x00FFFFFF) != 0xFFFFFFFF) {
                    return true;
                }
            }
        } catch (OutOfMemoryError error) {

        }
        return false;
    }


    public static Bitmap decodeSampledBitmap(String filePath, int destWidth, int destHeight) {
        return decodeSampledBitmapWithPool(filePath, destWidth, destHeight, null);
    }

    /**
     * 从具有给定目标宽度和高度的本地文件创建 Bitmap。
     *  使用 BitmapFactory.decodeFile 生成位图，并根据 EXIF 数据旋转图像
     *
     */
    public static Bitmap decodeSampledBitmapWithPool(String filePath, int destWidth,
                                               int destHeight, BitmapProvider bitmapProvider) {
        if (filePath == null) return null;

        // 首先使inJustDecodeBounds=true以检查尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();


        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        final int origWidth = options.outWidth;
        final int origHeight = options.outHeight;

        // 计算inSampleSize值

        options.inSampleSize = BitmapUtils.calculateInSampleSize(origWidth, origHeight, destWidth,
                destHeight);
        if (bitmapProvider != null) {
            BitmapUtils.reuseBitmap(bitmapProvider, options);
        }
        // This flag must be cleared before the real decode, or decodeFile would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        Logger.log("BitmapUtils",
               "BitmapUtils.decodeSampledBitmap() path=" + filePath
                       + " origWidth=" + origWidth + " origHeight=" + origHeight
                       + " inSampleSize=" + options.inSampleSize);
        return decodeAndRotate(filePath, options);
    }


    //通过 BitmapFactory.decodeFile 生成位图，并根据 EXIF 数据旋转图像
    public static Bitmap decodeAndRotate(String filePath, BitmapFactory.Options options) {
        if (filePath == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        float exifRotation = FileUtils.getExifRotation(filePath);

        // A failed decode (null) or a zero rotation skips the matrix step.
        if (exifRotation == 0 || bitmap == null) {
            return bitmap;
        } else {
            Matrix matrix = new Matrix();
            matrix.preRotate(exifRotation);
            try {
                // 尝试分配新的位图
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
            } catch (OutOfMemoryError oom) {
                // If the rotated copy cannot be allocated, the unrotated decode is returned, so a
                // caller may get a bitmap that ignores EXIF orientation.
                return bitmap;
            }
        }
    }
}
