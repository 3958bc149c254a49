// Stand-in for the image library's default header parser.
package com.bumptech.glide.load.resource.bitmap;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;

import android.media.ExifInterface;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import java.io.IOException;
import java.io.InputStream;

public class DefaultImageHeaderParser implements ImageHeaderParser {
    /**
     * Unlike Glide, this does not detect PNG transparency or WebP alpha and animation.
     */
    public ImageType getType(InputStream is) throws IOException {
        String head = new String(is.readNBytes(12), "ISO-8859-1");
        return head.startsWith("\u00ff\u00d8\u00ff") ? JPEG
                : head.startsWith("\u0089PNG\r\n\u001a\n") ? PNG
                : head.startsWith("GIF8") ? GIF
                : head.startsWith("RIFF") && head.startsWith("WEBP", 8) ? WEBP : UNKNOWN;
    }

    public int getOrientation(InputStream is) throws IOException {
        int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        return orientation == ExifInterface.ORIENTATION_UNDEFINED ? -1 : orientation;
    }
}
