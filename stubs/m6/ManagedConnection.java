// Stand-in for a managed client connection.
package m6;

public interface ManagedConnection {
}
