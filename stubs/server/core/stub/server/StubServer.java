package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the programs' backend servers (not the real service). It listens on this machine only and hands
 * each request to the routes of the program it is built with (stubs/server/&lt;program&gt;/: the main program's
 * MainRoutes, NewsRoutes, AccountRoutes and CommunityRoutes, PriromexRoutes, fenralia's FenraliaRoutes, FenraliaNewsRoutes, QaRoutes, FenraliaShellRoutes, DralaniaRoutes,
 * FenraliaLiveRoutes, FenraliaVideoRoutes and FenraliaSspRoutes,
 * or GalvedexRoutes; each program's build adds core/ and its own folder);
 * what they answer comes from the data folder a run gives ({@link Store}) and from what clients post.
 * Start: {@code java stub.server.StubServer PORT DATA_DIR}.
 */
public final class StubServer {
    private final HttpServer http;
    private final Store store;
    private final List<Routes> routes;

    private StubServer(int port, File data) throws IOException {
        this(port, data, null);
    }

    private StubServer(int port, File data, javax.net.ssl.SSLContext tls) throws IOException {
        store = new Store(data);
        routes = new ArrayList<>();
        for (String name : new String[]{"MainRoutes", "NewsRoutes", "AccountRoutes", "CommunityRoutes",
                "PriromexRoutes", "FenraliaRoutes", "FenraliaNewsRoutes", "QaRoutes", "FenraliaShellRoutes", "DralaniaRoutes",
                "FenraliaLiveRoutes", "FenraliaVideoRoutes", "FenraliaSspRoutes", "GalvedexRoutes"}) {
            try {
                routes.add((Routes) Class.forName("stub.server." + name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException absent) {
                // another program's routes
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (tls == null) {
            http = HttpServer.create(address, 0);
        } else {
            com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
            http = https;
        }
        http.createContext("/", this::serve);
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static StubServer start(int port, File data) throws IOException {
        StubServer s = new StubServer(port, data);
        s.http.start();
        return s;
    }

    /**
     * Starts a server that speaks HTTPS with the key and certificate of a PKCS#12 key store (a client that
     * pins the certificate trusts it).
     */
    public static StubServer startHttps(int port, File data, File keyStore, char[] password) throws Exception {
        java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(keyStore)) {
            ks.load(in, password);
        }
        javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        StubServer s = new StubServer(port, data, tls);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Response res;
        try {
            Request req = Request.read(ex);
            res = null;
            for (Routes r : routes) {
                res = r.handle(req, store);
                if (res != null) break;
            }
            if (res == null) res = Response.notFound(req.path);
        } catch (RuntimeException e) {
            res = new Response(500, "text/plain", String.valueOf(e));
        }
        byte[] body = res.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.contentType + "; charset=utf-8");
        ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer s = start(port, data);
        System.out.println("stub server on 127.0.0.1:" + s.port() + " with data " + data.getAbsolutePath());
    }
}
