// Stand-in for a client connection.
package x6;

public class Connection {
}
