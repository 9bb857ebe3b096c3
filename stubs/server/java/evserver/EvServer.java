// Replacement for the app's server, which can't be had: serves the /EVMobile API that UserApi,
// GenericApi and ChargerApi call, over HTTPS on 127.0.0.1:443, from in-memory state and seed.json.
package evserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts and stops the server, sets up TLS and turns each exchange into a {@link Api} call.
 * System properties: javax.net.ssl.trustStore / trustStorePassword (PKCS12, also the key store),
 * evserver.seed (default stubs/server/seed.json), evserver.minVersion (default 1.0),
 * evserver.speed (clock factor, default 1).
 */
public final class EvServer {

    /** Host names the app's code sends requests to; stubs/server/hosts maps them to 127.0.0.1. */
    public static final List<String> HOSTS = Arrays.asList(
            "localhost",
            "api.backend.example", "devws.staging.example", "demo.staging.example", "qa.staging.example",
            "backend-main.example", "backend-a.example", "backend-b.example", "backend-c.example",
            "api.service.example", "dev.service.example", "demo.service.example", "qa.service.example",
            "prod.api.example", "dev.api.example", "demo.api.example", "qa.api.example",
            "server-one.example", "server-two.example", "server-three.example", "server-four.example");

    /** The keytool -ext value for the server certificate. */
    public static final String SAN = "SAN=dns:" + String.join(",dns:", HOSTS) + ",ip:127.0.0.1";

    private static HttpsServer server;
    private static boolean running;

    private EvServer() {
    }

    /**
     * Binds 127.0.0.1:443 once. A port already bound by another class loader of this JVM counts as
     * running.
     */
    public static synchronized void start() {
        if (running) return;
        try {
            Api api = new Api(new Store(System.getProperty("evserver.seed", "stubs/server/seed.json"),
                    System.getProperty("evserver.minVersion", "1.0"),
                    Double.parseDouble(System.getProperty("evserver.speed", "1"))));
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "evserver");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", ex -> serve(api, ex));
            // Started from a daemon thread, so its dispatcher thread is a daemon too and does not
            // keep a test JVM alive.
            Thread starter = new Thread(s::start, "evserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (BindException e) {
            // Started already, from another class loader of this JVM.
        } catch (Exception e) {
            throw new IllegalStateException("evserver failed to start: " + e, e);
        }
        running = true;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        running = false;
    }

    public static void main(String[] args) throws Exception {
        start();
        if (server == null) {
            System.err.println("evserver: port 443 is already in use");
            System.exit(1);
        }
        System.out.println("evserver listening on https://127.0.0.1:443");
        new CountDownLatch(1).await();
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        if (file == null) throw new IllegalStateException("javax.net.ssl.trustStore is not set");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void serve(Api api, HttpExchange ex) throws IOException {
        Api.Reply reply;
        try {
            Api.Req req = new Api.Req();
            req.method = ex.getRequestMethod();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) req.path.add(decode(s));
            }
            req.query = query(ex.getRequestURI().getRawQuery());
            req.token = ex.getRequestHeaders().getFirst("Authorization");
            req.host = ex.getRequestHeaders().getFirst("Host");
            try (InputStream in = ex.getRequestBody()) {
                req.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            reply = api.handle(req);
        } catch (Api.Fail f) {
            reply = Api.Reply.json(f.status, Api.result(1, f.getMessage()));
        } catch (RuntimeException e) {
            reply = Api.Reply.json(400, Api.result(1, "Bad request: " + e.getMessage()));
        }
        if (reply.token != null) ex.getResponseHeaders().set("Authorization", reply.token);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
