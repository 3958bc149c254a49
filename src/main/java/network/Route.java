/*
 * Declares an empty class, so routes compare by identity through Object equality.
 */
package network;

public class Route {
}
