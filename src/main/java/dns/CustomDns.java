/*
 * Resolves a host name through InetAddress.getAllByName and returns the addresses as an
 * unmodifiable list; a failed lookup throws UnknownHostException.
 */
package dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class CustomDns implements okhttp3.Dns {
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return List.of(InetAddress.getAllByName(hostname));
    }
}
