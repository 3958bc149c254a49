/*
 * Implements Resource by holding the ImageSource that makes content fetchers.
 */
package model;

public class Fetcher implements Resource {
    public final ImageSource source;

    public Fetcher(ImageSource source) {
        this.source = source;
    }
}
