/*
 * Builds the TLS pieces for HTTP clients: a trust manager array, a TLS socket factory over it, and
 * the platform's default host name verifier. Server chains are handed to the platform's default
 * X509 trust manager, which is looked up afresh on each check. An untrusted chain therefore fails
 * the handshake with that manager's CertificateException.
 */
package com.fenralia.app.user.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings of the user module's clients, as its callers ask for them: server certificates and host
 * names are checked against the platform defaults.
 */
public class SSLSocketClient {
    public static TrustManager[] getTrustManager() {
        return new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Because the default manager is looked up here, each server check pays for a new
                // TrustManagerFactory initialisation.
                defaultTrustManager().checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are turned into CertificateException, so checkServerTrusted fails only
            // in that form.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so this context presents no client certificate.
            context.init(null, getTrustManager(), new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            // A setup failure is rethrown unchecked, so callers need no try block, but a missing
            // TLS provider crashes the caller.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
