package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns picked images into files the app can read, and loads, sizes and saves bitmaps.
 */
public abstract class UriResolver {

    /**
     * The readable path of the image picked in a result intent: a file path as is, a content
     * Uri through MediaStore, else a copy in the given folder. Null when nothing can be read.
     */
    public static String resolvePath(Context context, Intent data, File copyDir) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = getFilePath(uri, context);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri, copyDir);
    }

    /**
     * The file that MediaStore names for a content Uri, or null when it names none.
     */
    public static String getFilePath(Uri uri, Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (Exception e) {
            ErrorLog.d("UriResolver.getFilePath", e);
        }
        return null;
    }

    /**
     * Copies the content into a new file in the folder; null when it can't be read.
     */
    public static String copyToCache(Context context, Uri uri, File dir) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = new File(dir, "import_" + System.currentTimeMillis());
            return FileUtils.writeStreamToFile(file.getAbsolutePath(), in).getAbsolutePath();
        } catch (Exception e) {
            ErrorLog.d("UriResolver.copyToCache", e);
            return null;
        }
    }

    /**
     * Decodes a whole image file; throws when it can't be decoded.
     */
    public static Bitmap loadBitmap(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Can't decode " + path);
        }
        return bitmap;
    }

    /**
     * Decodes the image with its longest side at most maxSize, turned by orientation degrees.
     * Null when it can't be decoded.
     */
    public static Bitmap loadBitmap(String path, int maxSize, int orientation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options.outWidth, options.outHeight, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return scaleToMax(bitmap, maxSize);
    }

    /**
     * Downloads and decodes an image; null when the download or the decode fails. Must run off
     * the main thread.
     */
    public static Bitmap loadBitmapFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            ErrorLog.d("UriResolver.loadBitmapFromUrl", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A copy whose longest side is maxSize; a bitmap that already fits is returned as is.
     */
    public static Bitmap scaleToMax(Bitmap bitmap, int maxSize) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSize) {
            return bitmap;
        }
        ImageSize size = fitSize(bitmap.getWidth(), bitmap.getHeight(), maxSize);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(size.width)), Math.max(1, Math.round(size.height)), true);
    }

    /**
     * The size with the same aspect ratio whose longest side is maxSize; a smaller size stays.
     */
    public static ImageSize fitSize(float width, float height, int maxSize) {
        float longest = Math.max(width, height);
        if (longest <= maxSize) {
            return new ImageSize(width, height);
        }
        float scale = maxSize / longest;
        return new ImageSize(width * scale, height * scale);
    }

    /**
     * Like fitSize, but a size whose shortest side is under minSize is first enlarged to it, as
     * far as maxSize allows.
     */
    public static ImageSize fitSizeWithMinimum(float width, float height, int maxSize, int minSize) {
        float shortest = Math.min(width, height);
        if (shortest > 0 && shortest < minSize) {
            float scale = minSize / shortest;
            width *= scale;
            height *= scale;
        }
        return fitSize(width, height, maxSize);
    }

    /**
     * Saves the image into shared storage under the relative path (Android 10 on) and returns
     * its content Uri.
     */
    public static Uri saveWithMediaStore(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String fileName,
                                         String relativePath, int quality) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(format));
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("MediaStore refused " + fileName);
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(format, quality, out)) {
                throw new IOException("Can't write " + uri);
            }
        }
        return uri;
    }

    /**
     * Saves the image as a file in the folder; with scan, the gallery apps are told about it.
     */
    public static File saveToDirectory(String directory, String fileName, Bitmap bitmap, Bitmap.CompressFormat format,
                                       int quality, Context context, boolean scan) throws IOException {
        File dir = FileUtils.createDirectory(directory);
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An ALPHA_8 mask doesn't compress; its ARGB copy keeps the alpha.
            Bitmap pixels = bitmap.getConfig() == Bitmap.Config.ALPHA_8 ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
            if (!pixels.compress(format, quality, out)) {
                throw new IOException("Can't write " + file);
            }
        }
        if (scan) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{getMimeType(format)}, null);
        }
        return file;
    }

    public static String getMimeType(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return "image/png";
        }
        return format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/webp";
    }
}
