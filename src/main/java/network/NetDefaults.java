/*
 * Provides one eagerly created instance; the private constructor blocks construction from outside.
 */
package network;

public final class NetDefaults {
    public static final NetDefaults INSTANCE = new NetDefaults();

    private NetDefaults() {
    }
}
