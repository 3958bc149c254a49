/*
 * Declares a pool contract: acquire an array of a given size and type, then release it.
 */
package buffers;

public interface BufferPool {
    Object acquire(int size, Class type);

    void release(Object array);
}
