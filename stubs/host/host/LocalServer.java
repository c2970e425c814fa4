/*
 * Local replacement, for the start, of the servers EasyShop talks to and that can't be reached here:
 * the suggest service (/sug), the goods service (/Good/GetCategoryGoodInfo) and the update info
 * (/apps/latest/...). Every answer is computed from the request and the small data files in
 * stubs/data: words.txt, goods.tsv and update.json.
 */
package host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalServer {
    static final int PAGE_SIZE = 8;
    private final File data;
    private final Gson gson = new Gson();
    private HttpServer server;

    public LocalServer(File data) {
        this.data = data;
    }

    /** Starts on a free loopback port and returns the base address, e.g. http://127.0.0.1:PORT/. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sug", exchange -> reply(exchange, suggest(query(exchange))));
        server.createContext("/Good/GetCategoryGoodInfo", exchange -> reply(exchange, goods(query(exchange))));
        server.createContext("/apps/latest", exchange -> reply(exchange, read("update.json")));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Rows of words that contain q, in the shape TaobaoSearchKeyword reads; items name the row (1-based) that owns each chip list. */
    String suggest(Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "");
        List<List<String>> result = new ArrayList<>();
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] row : rows("words.txt")) {
            if (q.isEmpty() || !row[0].contains(q)) {
                continue;
            }
            result.add(Arrays.asList(row[0], String.valueOf(row[0].length() * 1000)));
            if (row.length > 1 && !row[1].isEmpty()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", String.valueOf(result.size()));
                item.put("values", Arrays.asList(row[1].split(",")));
                items.add(item);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("items", items);
        return gson.toJson(answer);
    }

    /** One page (PAGE_SIZE goods) of the category the request names; a page past the end is empty. */
    String goods(Map<String, String> query) throws IOException {
        String category = query.getOrDefault("categoryCode", "home");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (String[] row : rows("goods.tsv")) {
            if (!row[0].equals(category)) {
                continue;
            }
            Map<String, Object> good = new LinkedHashMap<>();
            good.put("MallProductID", row[1]);
            good.put("Title", row[2]);
            good.put("OriginalPrice", row[3]);
            good.put("PhonePrice", row[4]);
            good.put("Description", row[5]);
            good.put("PictureUrl", row[1]);
            all.add(good);
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Key", category);
        answer.put("Count", all.size());
        answer.put("PageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.put("CateGoryGoods", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        return gson.toJson(answer);
    }

    private List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File(data, file).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(new File(data, file).toPath()), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
