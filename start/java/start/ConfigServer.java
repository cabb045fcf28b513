package start;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part of the start: serves the files of a config folder over 127.0.0.1, on a free port,
 * in place of the remote-config server, the per-app JSON and the image hosts. In .json files,
 * {{server}} stands for this server's address, so the config can point its image URLs here.
 */
public final class ConfigServer implements AutoCloseable {
    public final HttpServer server;
    public final String baseUrl;
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ConfigServer(Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = null;
            if (file.startsWith(folder) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (file.toString().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{{server}}", baseUrl).getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
    }

    /** Points the app's settings at this server: the remote config and the per-app JSON. */
    public void pointSettingsHere() {
        System.setProperty("remoteconfig.url", baseUrl + "remote_config.json");
        System.setProperty("appjson.url", baseUrl + "app.json");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
