/*
 * Declares one operation that writes the given data to a file and reports success.
 */
package encoding;

public interface Sink {
    boolean writeStreamToFile(Object data, java.io.File file, Options options);
}
