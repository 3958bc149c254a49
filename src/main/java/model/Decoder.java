/*
 * Holds one integer mode, fixed at construction.
 */
package model;

public class Decoder {
    public final int mode;

    public Decoder(int mode) {
        this.mode = mode;
    }
}
