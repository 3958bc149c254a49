// Stand-in for the image library's rewindable input stream.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public class InputStreamRewinder {
    public final RecyclableBufferedInputStream bufferedStream;

    public InputStreamRewinder(java.io.InputStream is, ArrayPool pool) {
        bufferedStream = new RecyclableBufferedInputStream(is, pool);
        // 5 MiB: room for the header parsers.
        bufferedStream.mark(5242880);
    }
}
