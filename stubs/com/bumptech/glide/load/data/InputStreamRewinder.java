// Stand-in for the image library's rewindable input stream.
package com.bumptech.glide.load.data;

public class InputStreamRewinder {
    public final K1.RecyclableBufferedInputStream bufferedStream;

    public InputStreamRewinder(java.io.InputStream is, E1.ArrayPool pool) {
        bufferedStream = new K1.RecyclableBufferedInputStream(is, pool);
        // 5 MiB: room for the header parsers.
        bufferedStream.mark(5242880);
    }
}
