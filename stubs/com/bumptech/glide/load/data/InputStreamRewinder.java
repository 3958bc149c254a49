// Stand-in for the image library's rewindable input stream.
package com.bumptech.glide.load.data;

public class InputStreamRewinder {
    public final K1.A_2 b;

    public InputStreamRewinder(java.io.InputStream is, E1.f_2 pool) {
        b = new K1.A_2(is, pool);
        // 5 MiB: room for the header parsers.
        b.mark(5242880);
    }
}
