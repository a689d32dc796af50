/*
 * Builds a TLS socket factory that trusts exactly one X.509 CA certificate, read from the app's
 * assets. The certificate goes into an empty keystore, the keystore feeds a default
 * TrustManagerFactory, and the trust managers initialise a TLS SSLContext whose factory is
 * returned.
 */
package com.obsavio.iwater.utils;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLUtil {
    public static SocketFactory getSocketFactoryWithCrt(Context context,
                                                        String assetsLink,
                                                        String protocol) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        // Load the CA certificate from assets
        InputStream caInput = context.getAssets().open(assetsLink);
        Certificate ca;
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            // The asset stream is closed even when parsing fails; the parse exception then
            // propagates to the caller.
            caInput.close();
        }

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null stream and password creates an empty keystore; the single entry, under
        // alias "ca", is the only trust anchor.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered; a null SecureRandom
        // selects the default one.
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext.getSocketFactory();
    }
}
