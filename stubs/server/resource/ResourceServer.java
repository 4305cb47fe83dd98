/*
 * Serves stubs/server/files on a free local port, answers 404 for missing paths, and becomes the
 * JVM's HTTP proxy.
 */
package resource;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Stand-in for the server behind resource.example: stubs/server/files, through the HTTP proxy. */
public class ResourceServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/server/files", exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, 0);
            if (file.isFile()) {
                Files.copy(file.toPath(), exchange.getResponseBody());
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
