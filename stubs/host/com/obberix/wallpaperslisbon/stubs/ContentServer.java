// Stand-in for the app's content server (http://wallpapers.example/), which cannot be had here: a
// server on a loopback port that serves the files of one folder by the request's path. It points
// the JVM's http proxy at itself, so the app's fixed address reaches it with no change to the app.
package com.obberix.wallpaperslisbon.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {
    // The folder whose wall/ files are served: wall.txt, en.txt and an icon N.png for row N.
    public static final File CONTENT = new File("stubs/content");

    public static HttpServer start(File root) throws IOException {
        // Port 0: any free port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        // Only http requests take this proxy; https reads https.proxyHost, left unset.
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
