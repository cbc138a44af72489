// Stand-in for every outside web server that the app and its libraries call (statistics, ads,
// catalogue, game centre, ...). The host names are pointed at this machine by stubs/hosts.
// It serves the files of one folder by request path (GET and HEAD, both with Range; POST answers
// the file at that path, else 200 with an empty body; a folder's path answers its index.html) and
// prints each request. On port 443 it speaks https, with the key of the keystore that
// javax.net.ssl.trustStore names (the same file makes the clients trust it;
// stubs/stubserver/stub.p12, made by keytool, password "stubpass").
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private final File root;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> requests = new ArrayList<>();

    private StubServer(File root, int port) throws IOException {
        this.root = root;
        if (port == 443) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(keyContext()));
            server = https;
        } else {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    private static SSLContext keyContext() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts serving the files under root on the given port. */
    public static StubServer start(File root, int port) throws IOException {
        StubServer stub = new StubServer(root, port);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The printed line of each request so far: method, host, path and query, body. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String line = method + " " + exchange.getRequestHeaders().getFirst("Host")
                    + exchange.getRequestURI() + (body.length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : "");
            System.out.println(line);
            synchronized (requests) {
                requests.add(line);
            }
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            if (!file.isFile()) {
                exchange.sendResponseHeaders(method.equals("POST") ? 200 : 404, -1);
                return;
            }
            byte[] data = Files.readAllBytes(file.toPath());
            int from = 0, to = data.length - 1, code = 200;
            Headers headers = exchange.getResponseHeaders();
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=") && !method.equals("POST")) {
                String[] bounds = range.substring(6).split("-", -1);
                from = Integer.parseInt(bounds[0].trim());
                if (!bounds[1].trim().isEmpty()) {
                    to = Math.min(to, Integer.parseInt(bounds[1].trim()));
                }
                if (from > to) {
                    headers.set("Content-Range", "bytes */" + data.length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                code = 206;
                headers.set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            }
            int length = to - from + 1;
            String type = file.getName().endsWith(".php") ? "text/html; charset=utf-8"
                    : URLConnection.guessContentTypeFromName(file.getName());
            headers.set("Content-Type", type != null ? type : "application/octet-stream");
            headers.set("Accept-Ranges", "bytes");
            if (method.equals("HEAD")) {
                headers.set("Content-Length", String.valueOf(length));
                exchange.sendResponseHeaders(code, -1);
                return;
            }
            exchange.sendResponseHeaders(code, length > 0 ? length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data, from, length);
            }
        }
    }

    /** Manual run: java stubserver.StubServer folder port */
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("serving " + args[0] + " on port " + args[1]);
    }
}
