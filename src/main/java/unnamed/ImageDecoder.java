package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

/**
 * Builds a Bitmap from an ImageDecodingInfo; read failures surface as IOException.
 */
public interface ImageDecoder {
    Bitmap decode(final ImageDecodingInfo imageSource) throws IOException;
}
