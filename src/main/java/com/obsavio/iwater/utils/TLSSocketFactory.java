/*
 * Builds one SSLContext in the constructor, whose trust manager knows a single X.509 certificate
 * read from an asset. Every socket request then goes to that context's factory. The key store is
 * an empty in-memory store of the default type: the password only opens it, and the certificate is
 * stored under the alias ca. The cipher-suite queries and each createSocket overload forward
 * unchanged to the wrapped factory, so every socket made here checks the server against that
 * certificate. A missing asset, an unreadable certificate or an unsupported algorithm throws from
 * the constructor to the caller.
 */
package com.obsavio.iwater.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS sockets for the MQTT broker that trust only the CA shipped in the assets (the scheme of
 * SSLUtil), not the system store, and present no client certificate.
 */
public class TLSSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory mFactory;

    public TLSSocketFactory(Context context, String caAsset, String password) throws KeyManagementException,
            NoSuchAlgorithmException, CertificateException, IOException, KeyStoreException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream creates an empty store; setCertificateEntry throws on a store
        // that was never loaded.
        keyStore.load(null, password.toCharArray());
        // Try-with-resources closes the asset stream even when parsing the certificate fails.
        try (InputStream caInput = context.getAssets().open(caAsset)) {
            keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(caInput));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null SecureRandom selects the
        // default source.
        sslContext.init(null, tmf.getTrustManagers(), null);
        mFactory = sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mFactory.getSupportedCipherSuites();
    }

    // Paho creates an unconnected socket and connects it itself, to apply its connect timeout.
    @Override
    public Socket createSocket() throws IOException {
        return mFactory.createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return mFactory.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return mFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return mFactory.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return mFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return mFactory.createSocket(address, port, localAddress, localPort);
    }
}
