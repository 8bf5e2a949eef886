/*
 * Stand-in for the app's back-end servers, which can't be had here. It runs on this machine
 * (127.0.0.1, a free port) for the tests and the start command, and the debug environment's
 * setting points the app at it. The request channels (user, edu, resource, public, pay, homework,
 * qk, scan and upload/edu, posted at /<channel>/api) take a form or multipart POST whose op_path
 * names the operation, and answer the envelope {r, t, msg}; stored files are served back
 * under /files/. Each area's endpoints live in their own class, registered in AREAS. Replies are
 * computed from the request and what the server holds; what it can't answer it refuses.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

public class StandInServer {

    /** One area's endpoints. */
    public interface Area {
        void register(StandInServer server);
    }

    /** The areas; a new area adds its line here. */
    private static final List<Supplier<Area>> AREAS = Arrays.asList(
            AppArea::new,
            FileArea::new,
            BookArea::new,
            BookSdkArea::new,
            StudyArea::new,
            BosArea::new,
            AudioArea::new,
            AccountArea::new);

    /** Answers one operation: returns the reply's t, or throws Refused. */
    public interface Op {
        Object answer(Call call) throws Refused;
    }

    /** A refusal that the server answers with r false and this message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    /** One posted operation: its channel, fields, files and headers. */
    public class Call {
        public final String channel;
        private final Map<String, String> fields;
        private final Map<String, byte[]> files;
        private final Map<String, String> fileNames;
        private final HttpExchange exchange;

        Call(String channel, Map<String, String> fields, Map<String, byte[]> files,
             Map<String, String> fileNames, HttpExchange exchange) {
            this.channel = channel;
            this.fields = fields;
            this.files = files;
            this.fileNames = fileNames;
            this.exchange = exchange;
        }

        public String field(String name, String otherwise) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? otherwise : value;
        }

        public String field(String name) throws Refused {
            String value = field(name, null);
            if (value == null) {
                throw new Refused("缺少参数 " + name);
            }
            return value;
        }

        public long number(String name) throws Refused {
            try {
                return Long.parseLong(field(name));
            } catch (NumberFormatException e) {
                throw new Refused("参数 " + name + " 不是数字");
            }
        }

        public byte[] file(String name) throws Refused {
            byte[] data = files.get(name);
            if (data == null) {
                throw new Refused("缺少文件 " + name);
            }
            return data;
        }

        public String fileName(String name) {
            return fileNames.get(name);
        }

        /** The bearer token of the Authorization header, or null. */
        public String token() {
            String value = exchange.getRequestHeaders().getFirst("Authorization");
            if (value == null || !value.toLowerCase().startsWith("bearer ")) {
                return null;
            }
            String token = value.substring(7).trim();
            return token.isEmpty() || token.equals("null") ? null : token;
        }

        public String fileUrl(String name) {
            return StandInServer.this.fileUrl(name);
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Op> ops = new ConcurrentHashMap<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> paths = new ConcurrentHashMap<>();
    private final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Area> areas = new ArrayList<>();
    private HttpServer server;

    public StandInServer() {
        for (Supplier<Area> supplier : AREAS) {
            Area area = supplier.get();
            area.register(this);
            areas.add(area);
        }
    }

    /** Registers the answer to an op_path posted on a channel. */
    public void on(String channel, String opPath, Op op) {
        ops.put(channel + " " + opPath, op);
    }

    /** Registers a handler of its own for every path under a prefix, such as "/cdn/". */
    public void path(String prefix, HttpHandler handler) {
        paths.put(prefix, handler);
    }

    /** Stores a file, served back at fileUrl(name). */
    public void store(String name, byte[] data) {
        stored.put(name, data);
    }

    public byte[] stored(String name) {
        return stored.get(name);
    }

    /** The fields of every operation posted so far with this op_path, in order. */
    public List<Map<String, String>> received(String opPath) {
        List<Map<String, String>> calls = new ArrayList<>();
        synchronized (received) {
            for (Map<String, String> fields : received) {
                if (opPath.equals(fields.get("op_path"))) {
                    calls.add(fields);
                }
            }
        }
        return calls;
    }

    public String fileUrl(String name) {
        return baseUrl() + "/files/" + name;
    }

    /** The registered area of a class, for a run that changes what it holds. */
    public <A extends Area> A area(Class<A> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        throw new IllegalArgumentException("no area " + type.getName());
    }

    public synchronized StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            for (Map.Entry<String, HttpHandler> handler : paths.entrySet()) {
                if (path.startsWith(handler.getKey())) {
                    handler.getValue().handle(exchange);
                    return;
                }
            }
            if (path.startsWith("/files/") && exchange.getRequestMethod().equals("GET")) {
                byte[] data = stored.get(path.substring("/files/".length()));
                if (data == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", data);
                }
                return;
            }
            if (exchange.getRequestMethod().equals("POST")) {
                post(exchange, path.replaceAll("^/+|/+$", "").replaceAll("/api$", ""));
                return;
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void post(HttpExchange exchange, String channel) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files, fileNames);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        received.add(fields);
        Op op = ops.get(channel + " " + fields.get("op_path"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (op == null) {
            reply.put("r", false);
            reply.put("msg", "unknown op_path " + fields.get("op_path") + " on channel " + channel);
            send(exchange, 404, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Object t = op.answer(new Call(channel, fields, files, fileNames, exchange));
            reply.put("r", true);
            reply.put("t", t);
            reply.put("msg", "");
        } catch (Refused refused) {
            reply.put("r", false);
            reply.put("msg", refused.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, byte[]> files, Map<String, String> fileNames) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headStart);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.put(name, content);
                fileNames.put(name, fileName);
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A JSON object of the given keys and values, in order. */
    public static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** A PNG of one solid colour. */
    public static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A mono 8 kHz 8-bit WAV of silence, as many tenths of a second long as given. */
    public static byte[] silentWav(int tenths) {
        int samples = 800 * tenths;
        byte[] wav = new byte[44 + samples];
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        Arrays.fill(wav, 44, wav.length, (byte) 0x80);
        return wav;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
