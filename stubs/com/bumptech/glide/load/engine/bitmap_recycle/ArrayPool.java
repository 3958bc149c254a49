// Stand-in for the image library's byte array pool.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class ArrayPool implements buffers.BufferPool {
    private final java.util.ArrayList<byte[]> free = new java.util.ArrayList<>();

    public synchronized Object acquire(int size, Class type) {
        for (byte[] array : free) {
            if (array.length >= size) {
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    /**
     * Released arrays pile up without bound, unlike Glide's size-limited pool.
     */
    public synchronized void release(Object array) {
        free.add((byte[]) array);
    }
}
