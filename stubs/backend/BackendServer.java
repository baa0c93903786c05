// Stand-in for the app's backend server, which is not served: answers the form POST paths from a JSON data file.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Serves http://localhost:port/{path} on the loopback address. The data file holds one entry per
 * path: queryZKConfig and tabs each the whole response body {"code":0,"message":"","data":...};
 * quotation the list of each tab name, answered for the posted form field name (an unknown name
 * gets an empty list). Unknown paths get 404.
 * By hand: java backend.BackendServer [port, default 8080] [data file, default stubs/backend/backend.json]
 */
public class BackendServer {
    private final HttpServer server;

    public BackendServer(int port, String dataFile) throws IOException {
        JSONObject responses = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            JSONObject body = responses.getJSONObject(path);
            if (body != null && "quotation".equals(path)) {
                JSONArray list = body.getJSONArray(formValue(exchange, "name"));
                body = new JSONObject().fluentPut("code", 0).fluentPut("message", "")
                        .fluentPut("data", list == null ? new JSONArray() : list);
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
    }

    private static String formValue(HttpExchange exchange, String key) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && key.equals(URLDecoder.decode(parts[0], StandardCharsets.UTF_8))) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/backend/backend.json");
        server.start();
        System.out.println("Backend stand-in on http://localhost:" + server.getPort() + "/");
    }
}
