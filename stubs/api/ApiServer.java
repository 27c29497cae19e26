/*
 * Stand-in for the app's own HTTP API (the real server cannot be had here). JDK only.
 * It answers every path of NetUrlUtils with the envelope {"code":200,"msg":"...","data":...}:
 * uploaded pictures are kept in a temp folder and served at GET /photos/<name>, created rooms and
 * shop applications are kept in memory, and goods, topics and tags come from stubs/api/data.txt.
 * Start from the project folder: java stubs/api/ApiServer.java [port]   (127.0.0.1, port 8080)
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Collectors;

public class ApiServer {
    private static int sPort;
    private static Path sPhotos;
    private static int sPhotoCount;
    // Rows of data.txt by kind (topic, tag, goods, window); each row is its tab-separated columns.
    private static final Map<String, List<String[]>> sData = new LinkedHashMap<>();
    private static final List<Map<String, Object>> sRooms = new ArrayList<>();
    private static final List<Map<String, Object>> sShops = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        sPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        sPhotos = Files.createTempDirectory("api-photos");
        for (String line : Files.readAllLines(Paths.get("stubs/api/data.txt"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] row = line.split("\t");
            sData.computeIfAbsent(row[0], k -> new ArrayList<>()).add(row);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", sPort), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("API stand-in on http://127.0.0.1:" + sPort + "/ , pictures in " + sPhotos);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        System.out.println(ex.getRequestMethod() + " " + path);
        if (path.startsWith("/photos/")) {
            Path file = sPhotos.resolve(Paths.get(path.substring(8)).getFileName().toString());
            if (!Files.isRegularFile(file)) {
                reply(ex, 404, 404, "图片不存在", null);
                return;
            }
            String mime = URLConnection.guessContentTypeFromName(file.toString());
            ex.getResponseHeaders().set("Content-Type", mime == null ? "application/octet-stream" : mime);
            send(ex, 200, Files.readAllBytes(file));
            return;
        }
        switch (path) {
            case "/upload/photo": {
                // Minimal multipart/form-data: read as ISO-8859-1 so each char is one byte.
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
                List<String> stored = new ArrayList<>();
                for (String chunk : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                    int head = chunk.indexOf("\r\n\r\n");
                    Matcher m = Pattern.compile("name=\"files\"; filename=\"[^\"]*?(\\.\\w+)?\"").matcher(chunk);
                    if (head < 0 || !m.find() || m.start() > head)
                        continue;
                    String name = (++sPhotoCount) + (m.group(1) == null ? ".jpg" : m.group(1).toLowerCase());
                    String content = chunk.substring(head + 4, chunk.length() - (chunk.endsWith("\r\n") ? 2 : 0));
                    Files.write(sPhotos.resolve(name), content.getBytes(StandardCharsets.ISO_8859_1));
                    stored.add("photos/" + name);
                }
                if (stored.isEmpty())
                    reply(ex, 200, 400, "请选择图片", null);
                else
                    reply(ex, 200, 200, "上传成功", String.join(",", stored));
                return;
            }
            case "/live/createRoom": {
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("id", sRooms.size() + 1);
                room.putAll(parseJson(new String(body, StandardCharsets.UTF_8)));
                room.put("stream", "live_" + room.get("id"));
                sRooms.add(room);
                reply(ex, 200, 200, "创建成功", room);
                return;
            }
            case "/live/oldData": {
                if (sRooms.isEmpty()) {
                    reply(ex, 200, 200, "暂无直播记录", null);
                    return;
                }
                Map<String, Object> room = sRooms.get(sRooms.size() - 1);
                Map<String, Object> old = new LinkedHashMap<>();
                old.put("title", room.get("title"));
                old.put("tags_id", room.get("tags_id"));
                old.put("tags_id_name", nameOf("tag", room.get("tags_id")));
                old.put("topic_id", room.get("topic_id"));
                old.put("topic_id_name", nameOf("topic", room.get("topic_id")));
                old.put("city", room.get("city"));
                old.put("thumb_url", fullUrl(room.get("thumb")));
                reply(ex, 200, 200, "获取成功", old);
                return;
            }
            case "/live/recommendGoods":
            case "/live/topics":
            case "/live/tags":
            case "/live/shopWindowGoods": {
                List<Map<String, Object>> list = new ArrayList<>();
                String kind = path.equals("/live/recommendGoods") ? "goods" : path.equals("/live/shopWindowGoods")
                        ? "window" : path.substring(6, path.length() - 1);
                for (String[] row : sData.getOrDefault(kind, List.of())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", row[1]);
                    if (kind.equals("goods")) {
                        item.put("goods_name", row[2]);
                        item.put("thumb", fullUrl(row[3]));
                    } else if (kind.equals("window")) {
                        item.put("goodsName", row[2]);
                        item.put("picture", row[3]);
                        item.put("price", row[4]);
                    } else {
                        item.put("title", row[2]);
                    }
                    list.add(item);
                }
                reply(ex, 200, 200, "获取成功", list);
                return;
            }
            case "/shop/apply": {
                Map<String, Object> shop = new LinkedHashMap<>();
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0)
                        shop.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
                if (String.valueOf(shop.getOrDefault("shopName", "")).isBlank()) {
                    reply(ex, 200, 400, "请输入店铺名称", null);
                    return;
                }
                shop.put("id", sShops.size() + 1);
                sShops.add(shop);
                reply(ex, 200, 200, "提交成功", shop.get("id"));
                return;
            }
            default:
                reply(ex, 404, 404, "接口不存在", null);
        }
    }

    private static String nameOf(String kind, Object id) {
        for (String[] row : sData.getOrDefault(kind, List.of()))
            if (row[1].equals(String.valueOf(id)))
                return row[2];
        return "";
    }

    // A stored path becomes a full URL of this server; empty values and http(s) URLs are kept.
    private static String fullUrl(Object path) {
        String p = path == null ? "" : path.toString();
        return p.isEmpty() || p.startsWith("http") ? p : "http://127.0.0.1:" + sPort + "/" + p;
    }

    private static void reply(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        String text = "{\"code\":" + code + ",\"msg\":" + json(msg) + ",\"data\":" + json(data) + "}";
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String json(Object o) {
        if (o instanceof Map)
            return ((Map<?, ?>) o).entrySet().stream().map(e -> json(e.getKey().toString()) + ":" + json(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        if (o instanceof List)
            return ((List<?>) o).stream().map(ApiServer::json).collect(Collectors.joining(",", "[", "]"));
        if (!(o instanceof String))
            return String.valueOf(o);
        StringBuilder sb = new StringBuilder("\"");
        for (char c : ((String) o).toCharArray())
            sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return sb.append('"').toString();
    }

    // A flat JSON object: string values, numbers, true/false and null.
    private static Map<String, Object> parseJson(String s) {
        Map<String, Object> map = new LinkedHashMap<>();
        Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(s);
        while (m.find()) {
            String word = m.group(3);
            map.put(unescape(m.group(1)), word == null ? unescape(m.group(2)) : word.equals("null") ? null
                    : word.equals("true") || word.equals("false") ? Boolean.valueOf(word) : new BigDecimal(word));
        }
        return map;
    }

    private static String unescape(String s) {
        Matcher m = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String e = m.group(1);
            char c = e.length() > 1 ? (char) Integer.parseInt(e.substring(1), 16) : "\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(e));
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        return m.appendTail(sb).toString();
    }
}
