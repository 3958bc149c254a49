// Stand-in for the image library's header parser helpers.
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ImageHeaderParserUtils {
    /**
     * The pool goes unused: unlike Glide, a stream without mark support is not wrapped, so reset
     * may fail.
     */
    public static int getOrientation(ArrayPool pool, InputStream is, List parsers) throws IOException {
        return (Integer) first(is, parsers, -1);
    }

    public static ImageType getType(ArrayPool pool, InputStream is, List parsers) throws IOException {
        return (ImageType) first(is, parsers, ImageType.UNKNOWN);
    }

    // Each parser reads from the same start.
    private static Object first(InputStream is, List<ImageHeaderParser> parsers, Object unknown) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            is.mark(5242880);
            Object found = unknown instanceof Integer ? parser.getOrientation(is) : parser.getType(is);
            is.reset();
            if (!found.equals(unknown)) {
                return found;
            }
        }
        return unknown;
    }
}
