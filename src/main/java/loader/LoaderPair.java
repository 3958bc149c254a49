/*
 * Holds two untyped final references, first and second, set once.
 */
package loader;

public class LoaderPair {
    public final Object first;
    public final Object second;

    public LoaderPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
