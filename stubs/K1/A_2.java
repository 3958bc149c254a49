// Stand-in for the image library's recyclable buffered stream.
package K1;

import java.io.IOException;
import java.io.InputStream;

public class A_2 extends InputStream {
    public byte[] a;
    public int c;
    private final InputStream in;
    private int count, pos, markPos = -1;

    public A_2(InputStream in, E1.f_2 pool) {
        this.in = in;
        a = (byte[]) pool.acquire(65536, byte[].class);
    }

    // Keeps the bytes from the mark on, growing up to the mark limit.
    private int fill() throws IOException {
        if (markPos < 0 || pos - markPos >= c) {
            markPos = -1;
            pos = 0;
        } else {
            if (markPos == 0 && count == a.length) {
                a = java.util.Arrays.copyOf(a, Math.min(a.length * 2, c));
            } else if (markPos > 0) {
                System.arraycopy(a, markPos, a, 0, count - markPos);
            }
            pos -= markPos;
            markPos = 0;
        }
        int n = in.read(a, pos, a.length - pos);
        count = n > 0 ? pos + n : pos;
        return n;
    }

    public int read() throws IOException {
        return pos < count || fill() > 0 ? a[pos++] & 255 : -1;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (pos >= count && fill() <= 0) {
            return -1;
        }
        int n = Math.min(len, count - pos);
        System.arraycopy(a, pos, b, off, n);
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
        c = limit;
        markPos = pos;
    }

    public void reset() {
        if (markPos < 0) {
            throw new IllegalStateException("Read past the mark limit");
        }
        pos = markPos;
    }
}
