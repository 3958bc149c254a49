/*
 * Implements Resource by holding a Decoder and an integer mode.
 */
package model;

public class DecoderLoader implements Resource {
    public final Decoder decoder;
    public final int mode;

    public DecoderLoader(Decoder decoder, int mode) {
        this.decoder = decoder;
        this.mode = mode;
    }
}
