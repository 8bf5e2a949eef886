/*
 * Stand-in server area: the book SDK's API (GET /sdk/cd/book/*, /sdk/cd/common/*) and its book CDN
 * (/booksdk/cdn/<book id>/<path>). Every API call carries sign, an HS256 JWT of its parameters
 * whose kid names a key the server knows (addKey); a sign that doesn't verify is refused. The
 * app-key check (common/exec init) and book activation (book/add) are licence checks: they always
 * refuse. The CDN holds two small books: an H5 ("platform") book, listed by its filelist.json, and
 * a native book, listed by its config.json. Book files are written in the format the app decrypts
 * itself (header 3F 3F 00 01, then zlib with some bytes XORed); the H5 player files are plain.
 * Replies are {ok, msg, data} with ok 0 on success.
 */
package standin;

import static standin.StandInServer.object;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Deflater;

public class BookSdkArea implements StandInServer.Area {

    public static final String H5_BOOK = "h5-math-1";
    public static final String NATIVE_BOOK = "dt-yw-1";

    /** A book the CDN holds: its listing file and its files by path. */
    private static final class Book {
        final String id, name, source, listing;
        final String[] modules;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String schoolStage, subject;

        Book(String id, String name, String source, String listing, String... modules) {
            this.id = id;
            this.name = name;
            this.source = source;
            this.listing = listing;
            this.modules = modules;
        }

        long size() {
            long size = 0;
            for (byte[] data : files.values()) {
                size += data.length;
            }
            return size;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    /** The verified parameters of every playback-behavior call, in order. */
    public final List<Map<String, Object>> behaviors = Collections.synchronizedList(new ArrayList<>());
    /** How long the CDN waits before each reply, like a slow network. */
    public volatile long cdnDelayMillis;
    private StandInServer server;

    public BookSdkArea() {
        Book h5 = new Book(H5_BOOK, "数学 一年级上册", "platform", "filelist.json", "all");
        h5.files.put("player/reader.js", text("function openBook(book) { document.title = book.name; }\n"));
        h5.files.put("player/reader.css", text("body { margin: 0; background: #fff; }\n"));
        h5.files.put("index.html", encode(text("<html><head><link rel=\"stylesheet\" href=\"player/reader.css\">"
                + "<script src=\"player/reader.js\"></script></head><body><h1>数学 一年级上册</h1><p>1 + 1 = 2</p></body></html>")));
        h5.files.put("book/pages/1.json", encode(text("{\"page\":1,\"title\":\"数一数\"}")));
        h5.files.put("filelist.json", text(gson.toJson(object(
                "player_version", "p1",
                "player_files", listing(h5, true),
                "files", listing(h5, false),
                "mobile_index", "index.html"))));
        books.put(h5.id, h5);

        Book paper = new Book(NATIVE_BOOK, "语文 一年级上册", "", "config.json", "book", "video");
        paper.schoolStage = "小学";
        paper.subject = "语文";
        List<Object> configFiles = new ArrayList<>();
        // pages in pager order with their printed numbers and the contents page; the menu renames the
        // book tab; the catalogue's page numbers count from printed page 1; a page's XML holds its
        // image, then its hotspots (coordinates in the image's pixels, twice the config's size)
        put(paper, configFiles, null, "app/data/book/configs/pagesConfig.xml", "<config width=\"300\" height=\"400\" "
                + "directory=\"page1\"><item contentID=\"page1\" pageIndex=\"!1\"/><item contentID=\"page2\" pageIndex=\"1\"/>"
                + "<item contentID=\"page3\" pageIndex=\"2\"/></config>");
        put(paper, configFiles, null, "app/data/book/configs/menuConfig.xml", "<data><item type=\"book\" rename=\"课本\"/></data>");
        put(paper, configFiles, null, "app/data/book/configs/contents/catalogue.xml", "<catalogue><item label=\"第一单元\" "
                + "show=\"false\"><item label=\"1 天地人\" pageIndex=\"1\"/><item label=\"2 金木水火土\" pageIndex=\"2\"/></item></catalogue>");
        put(paper, configFiles, "page1", "app/data/book/pages/page1.xml", "<config><item type=\"page\" contentID=\"images/p1.png\"/>"
                + "<item type=\"hotspot\" actionType=\"turnPage\" x=\"60\" y=\"80\" width=\"240\" height=\"160\" color=\"0xFF8800\" "
                + "alpha=\"0.4\"><item contentID=\"page3\"/></item></config>");
        put(paper, configFiles, "page2", "app/data/book/pages/page2.xml", "<config><item type=\"page\" contentID=\"images/p2.png\"/>"
                + "<item type=\"hotspotMenu\" x=\"60\" y=\"480\" width=\"480\" height=\"160\" color=\"0x2E7DFF\" alpha=\"0.4\">"
                + "<item label=\"听音频\" actionType=\"audio\"><item contentID=\"a1\"/></item>"
                + "<item label=\"看图片\" actionType=\"picture\"><item contentID=\"img1\"/></item>"
                + "<item label=\"看视频\" actionType=\"video\"><item contentID=\"v1\"/></item></item></config>");
        put(paper, configFiles, "page3", "app/data/book/pages/page3.xml", "<config><item type=\"page\" contentID=\"images/p3.png\"/></config>");
        put(paper, configFiles, "p1", "app/data/book/images/p1.png", StandInServer.png(60, 80, 0xE8F0FF), true);
        put(paper, configFiles, null, "app/data/book/images/p2.png", StandInServer.png(60, 80, 0xFFF3E0), true);
        put(paper, configFiles, null, "app/data/book/images/p3.png", StandInServer.png(60, 80, 0xE8F5E9), true);
        put(paper, configFiles, "img1", "app/data/book/images/big1.png", StandInServer.png(40, 30, 0x3F51B5), true);
        put(paper, configFiles, "a1", "app/data/book/audio/a1.mp3", text("ID3 page audio"), false);
        // videos: a list's rows name their folders, a page's video hotspot names v1 by its id
        BookVideos.add(paper.files, "app/video/v1/", 10, 10, 10, 10);
        BookVideos.add(paper.files, "app/video/v2/", 2);
        configFiles.add(object("id", "v1", "url", "app/video/v1/slice.m3u8", "encrypt", true, "version", 1));
        BookTabs.add(paper.files, configFiles);
        paper.files.put("config.json", encode(text(gson.toJson(object("files", configFiles)))));
        books.put(paper.id, paper);
    }

    /** A native book's file (encrypted as the app decrypts it unless plain) and its entry in config.json. */
    private static void put(Book book, List<Object> config, String id, String path, byte[] data, boolean encrypt) {
        book.files.put(path, encrypt ? encode(data) : data);
        config.add(object("id", id, "url", path, "encrypt", encrypt, "version", 1));
    }

    private static void put(Book book, List<Object> config, String id, String path, String text) {
        put(book, config, id, path, text(text), true);
    }

    /** The player's files (under player/) or the book's own, paths relative to the listing. */
    private static List<Object> listing(Book book, boolean player) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : book.files.entrySet()) {
            if (file.getKey().startsWith("player/") == player) {
                list.add(object("path", file.getKey(), "size", file.getValue().length));
            }
        }
        return list;
    }

    /** A JWT key and its secret, as the server hands them to an app that passed init. */
    public void addKey(String key, String secret) {
        secrets.put(key, secret);
    }

    /** The bytes of a held book file, as the CDN serves them. */
    public byte[] file(String bookId, String path) {
        return books.get(bookId).files.get(path);
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.path("/sdk/cd/", this::api);
        server.path("/booksdk/cdn/", this::cdn);
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> reply;
        try {
            reply = object("ok", 0, "msg", "success", "data", answer(path, query(exchange).get("sign")));
        } catch (StandInServer.Refused refused) {
            reply = object("ok", 1, "msg", refused.getMessage());
        }
        StandInServer.send(exchange, 200, "application/json; charset=utf-8",
                gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String path, String sign) throws StandInServer.Refused {
        if (path.equals("/sdk/cd/common/exec")) {
            // The app-key check of init: the licence server's stand-in refuses every key.
            throw new StandInServer.Refused("appKey校验失败");
        }
        Map<String, Object> params = verify(sign);
        switch (path) {
            case "/sdk/cd/book/add":
                // Book activation codes: refused, whatever the code.
                throw new StandInServer.Refused("激活码无效");
            case "/sdk/cd/book/info":
                return info(book(params));
            case "/sdk/cd/book/modules":
                return List.of(book(params).modules);
            case "/sdk/cd/book/list":
                List<Object> list = new ArrayList<>();
                for (Book book : books.values()) {
                    list.add(info(book));
                }
                return object("list", list, "total", list.size());
            case "/sdk/cd/common/playback-behavior":
                book(params);
                behaviors.add(params);
                return null;
            default:
                throw new StandInServer.Refused("接口不存在");
        }
    }

    /** The sign's parameters once its HS256 signature verifies with the secret of its kid. */
    private Map<String, Object> verify(String sign) throws StandInServer.Refused {
        try {
            DecodedJWT jwt = JWT.decode(sign == null ? "" : sign);
            String secret = jwt.getKeyId() == null ? null : secrets.get(jwt.getKeyId());
            if (secret == null) {
                throw new StandInServer.Refused("签名错误");
            }
            JWT.require(Algorithm.HMAC256(secret)).build().verify(jwt);
            Map<String, Object> params = new LinkedHashMap<>();
            for (Map.Entry<String, Claim> claim : jwt.getClaims().entrySet()) {
                params.put(claim.getKey(), claim.getValue().as(Object.class));
            }
            return params;
        } catch (JWTVerificationException e) {
            throw new StandInServer.Refused("签名错误");
        }
    }

    private Book book(Map<String, Object> params) throws StandInServer.Refused {
        Book book = books.get(String.valueOf(params.get("book_id")));
        if (book == null) {
            throw new StandInServer.Refused("书籍不存在");
        }
        return book;
    }

    private Map<String, Object> info(Book book) {
        return object("book_id", book.id, "name", book.name, "source", book.source,
                "download_path", server.baseUrl() + "/booksdk/cdn/" + book.id + "/" + book.listing,
                "cdn_host", server.baseUrl(), "enforce", "0", "enforce_version", 1, "extra", object("app_size", book.size()),
                "school_stage", book.schoolStage, "subject", book.subject, "is_extended", 0);
    }

    private void cdn(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/booksdk/cdn/".length()).split("/", 2);
        Book book = books.get(parts[0]);
        byte[] data = book == null || parts.length < 2 ? null : book.files.get(parts[1]);
        try {
            Thread.sleep(cdnDelayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (data == null) {
            StandInServer.send(exchange, 404, "text/plain", text("no such file"));
        } else {
            StandInServer.send(exchange, 200, "application/octet-stream", data);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] text(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A book file: header 3F 3F 00 01, then the zlib stream with every loop-th byte XORed, counting
     * down from part (9) to 1, as the app's DTDecryptUtil.getBytes restores it.
     */
    static byte[] encode(byte[] plain) {
        Deflater deflater = new Deflater();
        deflater.setInput(plain);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x3F, 0x3F, 0x00, 0x01}, 0, 4);
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        byte[] data = out.toByteArray();
        int length = data.length - 4;
        long part = 9;
        int loop = (int) (length / part);
        if (loop == 0) {
            part = length;
            loop = 1;
        }
        long left = part;
        for (int i = 1; i <= part; i++) {
            data[4 + loop * i - 1] ^= (byte) (loop * left);
            left--;
        }
        return data;
    }
}
