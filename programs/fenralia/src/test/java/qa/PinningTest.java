/*
 * Robolectric test of the client's HTTPS certificate handling against a local HTTPS stub server.
 * One request goes through sendPostBySSL, which is given the application context. A second,
 * identical request goes through the plain sendPost. The test waits for both callbacks and expects
 * the first to bring a state-200 response with the city list and the second to bring null.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.StubServer;

/**
 * The client's certificate pinning: over HTTPS it trusts the server whose certificate the app carries
 * (assets/cerName.cer, made for the stand-in server) and, without it, refuses a server the system does not trust.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class PinningTest {
    @Test
    public void thePinnedCertificateIsTrustedAndOnlyWithIt() throws Exception {
        // Called first for what it sets up: the shared stub server, the log stream and
        // BaseActivity.externalContext; its return value is not needed here.
        Qa.server();
        File data = new File(System.getProperty("user.dir"), "../../stubs/server/data/fenralia");
        // Port 0 lets the system pick a free port, read back through port(); the PKCS#12 file and
        // its password give the server its TLS identity.
        StubServer https = StubServer.startHttps(0, data, new File(data, "qa/stub-tls.p12"), "qa-stand-in".toCharArray());
        try {
            String url = "https://127.0.0.1:" + https.port() + "/qas/api/city/findAllCity";
            AtomicReference<Object> pinned = new AtomicReference<>();
            AtomicReference<Object> plain = new AtomicReference<>();
            // A separate done flag is needed because the plain callback is expected to receive
            // null, so plain.get() != null could never show that it has run.
            boolean[] plainDone = {false};
            SendHttpRequest.sendPostBySSL(url, new HashMap<>(), pinned::set, RuntimeEnvironment.getApplication());
            SendHttpRequest.sendPost(url, new HashMap<>(), r -> { plain.set(r); plainDone[0] = true; });
            Qa.waitFor(() -> pinned.get() != null && plainDone[0]);
            assertEquals("200", ((ResponseBean) pinned.get()).getState());
            assertTrue(((ResponseBean) pinned.get()).getData().contains("郑州市"));
            assertEquals(null, plain.get());
        } finally {
            // Stopped in finally so the HTTPS server does not outlive a failed assertion.
            https.stop();
        }
    }
}
