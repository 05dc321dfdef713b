/*
 * Stand-in for the quotes API server, which can't be had here. A small JDK-only HTTP server on this
 * machine: each request path is answered with the file of the data folder named by the path's last
 * segment, ".php" read as ".json" (getStatus.php is served from getStatus.json, /icons/a.png from
 * a.png), and 404 when there is none.
 *
 * Start: java stubs/ApiServer.java stubs/data 8080
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ApiServer {

    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args[0]);
        int port = Integer.parseInt(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.php$", ".json");
            Path file = data.resolve(name);
            if (name.isEmpty() || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.out.println("ApiServer: serving " + data + " on http://localhost:" + port + "/");
    }
}
