/*
 * Declares an empty options class passed to Sink.writeStreamToFile.
 */
package encoding;

public class Options {
}
