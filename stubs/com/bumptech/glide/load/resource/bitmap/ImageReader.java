// Stand-in for the image library's image reader.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import java.io.IOException;

public interface ImageReader {
    int getImageOrientation() throws IOException;

    android.graphics.Bitmap decodeBitmap(android.graphics.BitmapFactory.Options options);

    ImageType getImageType() throws IOException;

    void stopGrowingBuffers();
}
