// Stand-in for the image library's image reader.
package K1;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import java.io.IOException;

public interface y_2 {
    int c() throws IOException;

    android.graphics.Bitmap f(android.graphics.BitmapFactory.Options options);

    ImageHeaderParser$ImageType i() throws IOException;

    void h();
}
