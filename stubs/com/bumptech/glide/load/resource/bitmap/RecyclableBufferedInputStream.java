// Stand-in for the image library's recyclable buffered stream.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.InputStream;

/**
 * There is no close override: unlike Glide's stream, closing neither closes the wrapped stream nor
 * returns the buffer.
 */
public class RecyclableBufferedInputStream extends InputStream {
    public byte[] buf;
    public int marklimit;
    private final InputStream in;
    private int count, pos, markPos = -1;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
        this.in = in;
        buf = (byte[]) pool.acquire(65536, byte[].class);
    }

    // Keeps the bytes from the mark on, growing up to the mark limit.
    private int fill() throws IOException {
        if (markPos < 0 || pos - markPos >= marklimit) {
            markPos = -1;
            pos = 0;
        } else {
            if (markPos == 0 && count == buf.length) {
                buf = java.util.Arrays.copyOf(buf, Math.min(buf.length * 2, marklimit));
            } else if (markPos > 0) {
                System.arraycopy(buf, markPos, buf, 0, count - markPos);
            }
            pos -= markPos;
            markPos = 0;
        }
        int n = in.read(buf, pos, buf.length - pos);
        count = n > 0 ? pos + n : pos;
        return n;
    }

    public int read() throws IOException {
        return pos < count || fill() > 0 ? buf[pos++] & 255 : -1;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (pos >= count && fill() <= 0) {
            return -1;
        }
        int n = Math.min(len, count - pos);
        System.arraycopy(buf, pos, b, off, n);
        pos += n;
        return n;
    }

    public int available() throws IOException {
        return count - pos + in.available();
    }

    public boolean markSupported() {
        return true;
    }

    public void mark(int limit) {
        marklimit = limit;
        markPos = pos;
    }

    /**
     * Glide throws an IOException subclass for a lost mark; this stub throws
     * IllegalStateException.
     */
    public void reset() {
        if (markPos < 0) {
            throw new IllegalStateException("Read past the mark limit");
        }
        pos = markPos;
    }
}
