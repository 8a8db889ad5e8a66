/*
 * Builds an SSLSocketFactory for TLS whose certificate checks go through a KeyStoreTrustManager
 * fed by the KeyStore from TrustedRootCertificates.lazyTrustStore.
 */
package com.belrorix.camerakit.internal;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public abstract class TlsSocketFactories {
    public static final SSLSocketFactory createTlsSocketFactory() {
        try {
            // The key store is passed as a Provider pointing at getKeyStore, so the lazy store is
            // not read in this method itself.
            Provider keyStoreProvider = TlsSocketFactories::getKeyStore;
            Checks.checkNotNullParameter(keyStoreProvider, "keyStoreProvider");
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom let SSLContext fall back to its provider
            // defaults; only the trust manager is supplied.
            sslContext.init(null, new TrustManager[]{new KeyStoreTrustManager(keyStoreProvider)}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            Checks.checkNotNullExpressionValue(sslSocketFactory, "let(...)");
            return sslSocketFactory;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final KeyStore getKeyStore() {
        Object trustStore = TrustedRootCertificates.lazyTrustStore.getValue();
        Checks.checkNotNullExpressionValue(trustStore, "getValue(...)");
        return (KeyStore) trustStore;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
