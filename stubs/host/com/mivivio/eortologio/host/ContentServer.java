// Stand-in for the app's content server (the hymns' audio files and the icons): a small HTTP file
// server on loopback that serves the files of one folder. The app keeps its own .example URLs;
// start() points the JVM's http.proxyHost/http.proxyPort at this server, so those requests reach
// it, and the path of a request (its host left out) names the file under the folder.
package com.mivivio.eortologio.host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentServer {

    public final File folder;
    /** The request URLs as the app sent them, e.g. http://audio.example/akathistos/alpha.mp3. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private ContentServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
    }

    /** Starts serving the folder and routes the JVM's plain-HTTP requests to it. */
    public static ContentServer start(File folder) throws IOException {
        ContentServer contentServer = new ContentServer(folder);
        contentServer.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(contentServer.server.getAddress().getPort()));
        return contentServer;
    }

    /** Puts a file at the given server path, e.g. "/akathistos/alpha.mp3". */
    public File put(String path, byte[] content) throws IOException {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
