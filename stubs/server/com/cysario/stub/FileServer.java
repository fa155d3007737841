// Stand-in for the app's outside servers (the lite.db download host, the news feed and the two
// sound-clip hosts), which cannot be reached here. It serves files on this machine by the host
// and path of each request: <root>/<host><path>. The JVM's proxy settings send the app's fixed
// http URLs here, and an https handler turns its https URLs (lite.db, the feed) into proxied http
// requests, so no URL in the app changes.
package com.cysario.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

public class FileServer {

    /** The committed files (feed, sound clips) and the scripts lite.db is built from. */
    public static final File STUBS = new File(System.getProperty("stubs.dir", "stubs")).getAbsoluteFile();
    private static boolean httpsHandled;

    private final HttpServer server;
    private final File[] roots;

    /** Serves each request from the first root that holds the file; a missing file gets 404. */
    public FileServer(File... roots) throws IOException {
        this.roots = roots;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        use();
    }

    /** Points the JVM's http proxy, and so the app's fixed URLs, at this server. */
    public void use() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        handleHttps();
    }

    /** The app's servers: lite.db built from stubs/lite/*.sql, then the files under stubs/files. */
    public static FileServer startDefault() throws Exception {
        File built = Files.createTempDirectory("stub-files").toFile();
        File db = new File(built, "files.example/cysario/files/lite.db");
        db.getParentFile().mkdirs();
        buildDatabase(db);
        return new FileServer(built, new File(STUBS, "files"));
    }

    /** Runs every script of stubs/lite, in name order, into a new SQLite file. */
    public static void buildDatabase(File db) throws Exception {
        File[] scripts = new File(STUBS, "lite").listFiles((d, n) -> n.endsWith(".sql"));
        Arrays.sort(scripts);
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath())) {
            for (File f : scripts) {
                ((org.sqlite.SQLiteConnection) c).getDatabase()._exec(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String host = ex.getRequestURI().getHost();
        if (host == null) {
            host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
        }
        String path = ex.getRequestURI().getPath();
        File file = null;
        for (File root : roots) {
            File f = new File(root, host + path);
            if (f.isFile()) {
                file = f;
                break;
            }
        }
        try (OutputStream out = ex.getResponseBody()) {
            if (file == null) {
                byte[] body = "Not found".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(404, body.length);
                out.write(body);
            } else {
                ex.sendResponseHeaders(200, file.length());
                Files.copy(file.toPath(), out);
            }
        }
    }

    /** Once per JVM: https URLs open as plain http requests, which the proxy settings bring here. */
    private static synchronized void handleHttps() {
        if (httpsHandled) {
            return;
        }
        httpsHandled = true;
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return new URL("http://" + u.getHost() + u.getFile()).openConnection();
            }
        });
    }
}
