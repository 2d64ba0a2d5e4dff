// Stand-in for the platform's backend server (and the AMap geocoding web service), which cannot be
// reached here. It speaks the same paths and answers as the app expects and keeps its state in
// memory, starting from a JSON data file.

package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP plumbing: listens on 127.0.0.1, reads the form fields of each request (query string and
 * application/x-www-form-urlencoded body), hands "api/..." paths to {@link Platform}, and serves
 * common/upload, the uploaded files under files/ and the AMap geocode path v3/geocode/geo.
 * Every answer is HTTP 200 with a JSON body; an unknown path is a 404.
 */
public class BackendServer {

    /** Where uploaded files are served back from, below url(). */
    private static final String FILES = "files/";

    private final HttpServer http;
    private volatile Platform platform;
    private final Path uploads;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int uploadCount;

    private BackendServer(HttpServer http, JsonObject data) throws IOException {
        this.http = http;
        this.platform = new Platform(data);
        this.uploads = Files.createTempDirectory("backend-uploads");
        http.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port) with the state read from dataFile.
     */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, read(dataFile));
        http.start();
        return server;
    }

    /** Replaces the whole state with the data file's, as at start. */
    public void reset(Path dataFile) throws IOException {
        platform = new Platform(read(dataFile));
    }

    private static JsonObject read(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base the app's "help.server" setting points at; it ends in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state: the data file's tree as the calls have changed it. */
    public JsonObject data() {
        return platform.data();
    }

    /** Runs until killed: args are the port (8080) and the data file (stubs/server/data.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        BackendServer server = start(port, dataFile);
        System.out.println("Backend stand-in at " + server.url());
        System.out.println("help.geocode=" + server.url() + "v3/geocode/geo?address=%s&key=%s");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = new HashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), params);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8), params);
            }
            JsonObject answer;
            if (path.startsWith(FILES)) {
                Path file = uploads.resolve(path.substring(FILES.length())).normalize();
                if (!file.startsWith(uploads) || !Files.isRegularFile(file)) {
                    send(exchange, 404, new byte[0]);
                } else {
                    send(exchange, 200, Files.readAllBytes(file));
                }
                return;
            } else if (path.equals("common/upload")) {
                answer = upload(type, body);
            } else if (path.equals("v3/geocode/geo")) {
                synchronized (platform) {
                    // Only the address is read and the key is ignored, whereas the AMap service
                    // answers a missing or wrong key with status "0".
                    answer = platform.geocode(params.get("address"));
                }
            } else {
                synchronized (platform) {
                    answer = platform.call(path, params);
                }
            }
            if (answer == null) {
                send(exchange, 404, new byte[0]);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
                send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * common/upload: keeps the first file part of the multipart body in the upload folder and
     * answers its URL at the top level, next to code and msg.
     */
    private JsonObject upload(String type, byte[] body) throws IOException {
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return Platform.refusal("请选择文件");
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "");
        byte[] dashes = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, dashes, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start + dashes.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt >= 0) {
                String original = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                int dot = original.lastIndexOf('.');
                String name = (++uploadCount) + "-" + System.currentTimeMillis() + (dot < 0 ? "" : original.substring(dot));
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
                Files.write(uploads.resolve(name), content);
                JsonObject answer = Platform.success(null);
                answer.addProperty("url", url() + FILES + name);
                answer.addProperty("fileName", name);
                answer.addProperty("originalFilename", original);
                return answer;
            }
            start = next + 2;
        }
        return Platform.refusal("请选择文件");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
