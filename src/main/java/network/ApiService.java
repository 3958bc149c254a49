/*
 * Declares an empty service interface with no methods.
 */
package network;

public interface ApiService {
}
