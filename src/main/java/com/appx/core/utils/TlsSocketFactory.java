/*
 * Wraps a TLS socket factory so that every socket it makes has only TLSv1.2 and TLSv1.3 enabled.
 * The constructor builds trust managers from the default trust store and initialises a TLS context
 * with them. It keeps that context's factory as the delegate. Each createSocket overload delegates
 * and then passes the result through tls, while cipher-suite queries go straight to the delegate.
 */
package com.appx.core.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.*;
import javax.net.ssl.*;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Public, so callers can read the same trust managers that the delegate context was
     * initialised with.
     */
    public final TrustManager[] trustManagers;
    private final SSLSocketFactory base;

    public TlsSocketFactory() throws KeyStoreException, KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the runtime's default trusted certificates.
        tmf.init((KeyStore) null);
        trustManagers = tmf.getTrustManagers();
        SSLContext ctx = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        ctx.init(null, trustManagers, null);
        base = ctx.getSocketFactory();
    }

    /**
     * Replaces the socket's whole enabled-protocol list; a protocol name the runtime does not
     * support makes this throw IllegalArgumentException.
     */
    private Socket tls(Socket s) {
        ((SSLSocket) s).setEnabledProtocols(new String[] {"TLSv1.2", "TLSv1.3"});
        return s;
    }

    public String[] getDefaultCipherSuites() {
        return base.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return base.getSupportedCipherSuites();
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return tls(base.createSocket(s, host, port, autoClose));
    }

    public Socket createSocket(String host, int port) throws IOException {
        return tls(base.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
        return tls(base.createSocket(host, port, local, localPort));
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        return tls(base.createSocket(host, port));
    }

    public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
        return tls(base.createSocket(host, port, local, localPort));
    }
}
