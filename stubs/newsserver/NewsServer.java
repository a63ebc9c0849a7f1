// Stand-in for the news API's server, which can't be reached here: it answers GET /v2/search with
// the articles of a JSON file, sorted by discoverDate (newest first for sortOrder DESC), at most
// limit of them, and 401 when the Authorization header is missing. The query language is not
// evaluated. Start: java newsserver.NewsServer PORT ARTICLES.json
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsServer {
    private final HttpServer server;

    /** Starts serving the articles that the file holds at each request, on 127.0.0.1. */
    public NewsServer(int port, Path articles) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/search", exchange -> answer(exchange, articles));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Path articles) throws IOException {
        int status = 200;
        String body;
        if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            status = 401;
            body = "{\"message\":\"Authorization header is missing\"}";
        } else {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            List<JsonElement> list = new ArrayList<>();
            JsonParser.parseString(new String(Files.readAllBytes(articles), StandardCharsets.UTF_8)).getAsJsonArray().forEach(list::add);
            if ("discoverDate".equals(query.get("sortBy"))) {
                Comparator<JsonElement> byDate = Comparator.comparing(a -> a.getAsJsonObject().get("discoverDate").getAsString());
                list.sort("DESC".equals(query.get("sortOrder")) ? byDate.reversed() : byDate);
            }
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : list.size();
            JsonArray result = new JsonArray();
            list.stream().limit(limit).forEach(result::add);
            body = result.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        NewsServer server = new NewsServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("News server on http://127.0.0.1:" + server.port() + "/");
    }
}
