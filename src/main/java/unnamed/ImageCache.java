/*
 * Contract for a cache keyed by strings: a bitmap or a stream, with a copy listener, can be
 * written under a key, reporting success as a boolean, and get returns a File for a key.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.utils.IoUtils;

/**
 * A simple image cache.
 */

public interface ImageCache {

    public abstract boolean writeBitmap(String key, Bitmap bitmap) throws IOException;

    public abstract boolean writeStream(String key, InputStream inputStream, IoUtils.CopyListener
            listener) throws IOException;

    public abstract File get(String key);
}
