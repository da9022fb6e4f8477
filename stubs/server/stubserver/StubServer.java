/*
 * Serves the path /protocol/android4/req_all.php on the loopback address from data.json, read
 * relative to the working directory. Each request body is split on "&" into decoded form fields.
 * The field "request" picks an array in the data. A row is dropped only when it has a key that
 * matches another field's name but holds a different string, so fields a row lacks filter nothing.
 * The kept rows go back as a JSON array with status 200.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the app's server: answers the POST form requests that ClientApi sends to
 * /protocol/android4/req_all.php from data.json beside this file. The form field "request" names
 * the list; every other field that a row also holds must equal the row's value. An unknown request
 * answers [].
 */
public class StubServer {

    private static final String DATA = "stubs/server/stubserver/data.json";

    private final HttpServer server;
    private final JsonObject data;

    /** Starts on the loopback address at the given port; port 0 takes a free one. */
    public StubServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(DATA)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/protocol/android4/req_all.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = answer(form(exchange.getRequestBody())).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The base URL that the app's Retrofit clients are to take. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/protocol/android4/";
    }

    public void stop() {
        server.stop(0);
    }

    private JsonArray answer(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        String request = form.remove("request");
        if (request == null || !data.has(request)) {
            return rows;
        }
        for (JsonElement row : data.getAsJsonArray(request)) {
            boolean matches = true;
            for (Map.Entry<String, String> field : form.entrySet()) {
                JsonElement value = row.getAsJsonObject().get(field.getKey());
                if (value != null && !value.getAsString().equals(field.getValue())) {
                    matches = false;
                }
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
