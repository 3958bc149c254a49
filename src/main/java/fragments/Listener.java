/*
 * Declares one query that returns a raw set of request managers.
 */
package fragments;

public interface Listener {
    java.util.Set getRequestManagers();
}
