// Stand-in for the image library's header parser.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    ImageHeaderParser$ImageType getType(InputStream is) throws IOException;

    int getOrientation(InputStream is) throws IOException;
}
