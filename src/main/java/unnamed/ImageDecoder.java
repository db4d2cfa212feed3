package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Builds a Bitmap from an ImageSource2; read failures surface as IOException.
 */
public interface ImageDecoder {
    Bitmap decode(final ImageSource2 imageSource) throws IOException;
}
