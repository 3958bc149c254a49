// Stand-in for the image library's header parser and the image types it tells apart.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    ImageType getType(InputStream is) throws IOException;

    int getOrientation(InputStream is) throws IOException;

    /**
     * Glide also has alpha, animated and raw kinds; this enum doesn't.
     */
    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }
}
