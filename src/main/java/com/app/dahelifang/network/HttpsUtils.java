/*
 * Builds the TLS socket factory, trust manager and hostname verifier that SendHttpRequest installs
 * in OkHttp. getSslSocketFactory loads any given certificate streams into a key store. If that
 * succeeds, it wraps the resulting trust manager in MyTrustManager, which tries platform trust
 * first and the local certificates only when the platform rejects a chain. If loading fails or no
 * streams are given, platform default trust is used alone. An optional BKS store and password
 * supply client key managers, and all three results travel together in SSLParams.
 */
package com.app.dahelifang.network;

import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    /**
     * Algorithm, key-management and key-store failures at this level are rethrown as
     * AssertionError, so this method returns a filled SSLParams or throws, never null. Failures
     * inside the two prepare helpers are instead logged and turn into null arrays.
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager trustManager;
            // trustManagers is null when no streams were given or any of them failed to load.
            if (trustManagers != null) {
                trustManager = new MyTrustManager(chooseTrustManager(trustManagers));
            } else {
                //没有本地证书时使用系统默认的证书校验
                TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                defaultFactory.init((KeyStore) null);
                trustManager = chooseTrustManager(defaultFactory.getTrustManagers());
            }
            // keyManagers is null unless both a BKS stream and a password were given and loaded.
            // Passing null as the SecureRandom leaves the default random source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            // Rejects an empty host name and otherwise defers to HttpsURLConnection's default
            // verifier, logging every host it checks.
            sslParams.hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    LogUtil.v("test","host"+s);
                    return !s.equals("") && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            };
            return sslParams;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    private class UnSafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
    /**
     * Each stream is stored under the alias "0", "1", ... in order, and all are closed before
     * returning. Any exception returns null, which makes the caller fall back to system trust only.
     */
    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty key store that the loop then fills with one
                // certificate per stream.
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                }
                //TrustManagerFactory 是用于 生成 tructManagers 的
                TrustManagerFactory trustManagerFactory;
                trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                Util.printException(e);
            } catch (java.security.cert.CertificateException e) {
                Util.printException(e);
            } catch (KeyStoreException e) {
                Util.printException(e);
            } catch (Exception e) {
                Util.printException(e);
            } finally {
                for (InputStream certificate : certificates) {
                    try {
                        if (certificate != null)
                            certificate.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * Both the stream and the password are required, and the same password both opens the BKS
     * store and recovers its keys. Any failure is logged and yields null.
     */
    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        if (bksFile != null && password != null) {
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                //KeyManagerFactory 是用于生成 KeyManager 的
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(clientKeyStore, password.toCharArray());
                return keyManagerFactory.getKeyManagers();
            } catch (KeyStoreException e) {
                Util.printException(e);
            } catch (NoSuchAlgorithmException e) {
                Util.printException(e);
            } catch (UnrecoverableKeyException e) {
                Util.printException(e);
            } catch (java.security.cert.CertificateException e) {
                Util.printException(e);
            } catch (IOException e) {
                Util.printException(e);
            } catch (Exception e) {
                Util.printException(e);
            }
        }
        return null;
    }


    /**
     * Holder returned by getSslSocketFactory. SendHttpRequest passes all three fields to
     * OkHttpClient.Builder.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
        public HostnameVerifier hostnameVerifier;
    }

    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }


    /**
     * Used only when local certificates loaded. The constructor builds its own platform default
     * trust manager and keeps the local one as a fallback.
     */
    private static class MyTrustManager implements X509TrustManager {
        private X509TrustManager defaultTrustManager;
        private X509TrustManager localTrustManager;

        public MyTrustManager(X509TrustManager localTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            defaultTrustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            this.localTrustManager = localTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            // A chain the platform accepts passes at once. A rejected chain is checked again
            // against the local certificates, and a CertificateException from that second check
            // propagates and fails the handshake.
            try {
                defaultTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException ce) {
                localTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
