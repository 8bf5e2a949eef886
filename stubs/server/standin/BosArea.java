/*
 * Stand-in server area: the object storage (BOS) that BosUploader puts to. The app server's
 * credential request (GET /baiduyun/baiduboskey/<bucket>/<region>?token=<access token>) issues
 * session credentials; the storage endpoint (/v1/<bucket>/<key>, the setting aphone.bos.endpoint
 * points the app at this server) stores what a PUT signed with them (BCE v1 signature and the
 * session's security token) sends, and serves it back to a GET.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BosArea implements StandInServer.Area {

    /** Issued sessions: access key id → {secret key, security token}. */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.path("/baiduyun/baiduboskey/", this::credentials);
        server.path("/v1/", this::object);
    }

    /** Where an object put to a bucket under a key is kept (and read back by tests). */
    public static String storedName(String bucket, String key) {
        return "bos/" + bucket + "/" + key;
    }

    private void credentials(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String token = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("token=")) {
                token = URLDecoder.decode(pair.substring(6), "UTF-8");
            }
        }
        if (token == null || token.isEmpty() || token.equals("null")) {
            error(exchange, 401, "NotSignedIn", "no access token");
            return;
        }
        String accessKeyId = "AK" + UUID.randomUUID().toString().replace("-", "");
        String[] session = {"SK" + UUID.randomUUID().toString().replace("-", ""), "ST" + UUID.randomUUID()};
        sessions.put(accessKeyId, session);
        json(exchange, 200, StandInServer.object("accessKeyId", accessKeyId,
                "secretAccessKey", session[0], "securityToken", session[1]));
    }

    private void object(HttpExchange exchange) throws IOException {
        String path = URI.create(exchange.getRequestURI().getRawPath()).getPath();
        String[] bucketAndKey = path.substring("/v1/".length()).split("/", 2);
        if (bucketAndKey.length < 2 || bucketAndKey[1].isEmpty()) {
            error(exchange, 400, "InvalidObjectName", "no object key");
            return;
        }
        String name = storedName(bucketAndKey[0], bucketAndKey[1]);
        // A GET is answered without any authorization check here, unlike BOS, where reading an
        // object from a private bucket needs a signed request just as a PUT does.
        if (exchange.getRequestMethod().equals("GET")) {
            byte[] data = server.stored(name);
            if (data == null) {
                error(exchange, 404, "NoSuchKey", "no object " + bucketAndKey[1]);
            } else {
                StandInServer.send(exchange, 200, "application/octet-stream", data);
            }
            return;
        }
        // Only GET and PUT are handled; any other method gets 405 here, while BOS also serves
        // object requests such as HEAD and DELETE.
        if (!exchange.getRequestMethod().equals("PUT")) {
            error(exchange, 405, "MethodNotAllowed", exchange.getRequestMethod());
            return;
        }
        byte[] body = StandInServer.readAll(exchange.getRequestBody());
        String refusal = refusal(exchange, path);
        if (refusal != null) {
            error(exchange, 403, "AccessDenied", refusal);
            return;
        }
        // The body is stored without comparing it to a Content-MD5 header, unlike BOS, which
        // refuses a PUT whose content does not match the digest it was sent with.
        server.store(name, body);
        String etag;
        try {
            etag = hex(MessageDigest.getInstance("MD5").digest(body));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        StandInServer.send(exchange, 200, "application/json", new byte[0]);
    }

    /** Why the request's authorization fails, or null when it is signed by an issued session. */
    private String refusal(HttpExchange exchange, String path) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // bce-auth-v1/<access key id>/<timestamp>/<expiration seconds>/<signed headers>/<signature>
        String[] parts = authorization == null ? new String[0] : authorization.split("/", -1);
        if (parts.length != 6 || !parts[0].equals("bce-auth-v1")) {
            return "no BCE v1 authorization";
        }
        String[] session = sessions.get(parts[1]);
        if (session == null) {
            return "unknown access key " + parts[1];
        }
        if (!session[1].equals(exchange.getRequestHeaders().getFirst("x-bce-security-token"))) {
            return "wrong security token";
        }
        List<String> names = new ArrayList<>();
        if (parts[4].isEmpty()) {
            for (String header : exchange.getRequestHeaders().keySet()) {
                String lower = header.toLowerCase(Locale.ROOT);
                if (lower.startsWith("x-bce-") || Arrays.asList("host", "content-length", "content-type", "content-md5").contains(lower)) {
                    names.add(lower);
                }
            }
        } else {
            names.addAll(Arrays.asList(parts[4].split(";")));
        }
        TreeMap<String, String> headers = new TreeMap<>();
        for (String header : names) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null && !value.trim().isEmpty()) {
                headers.put(encode(header), encode(value.trim()));
            }
        }
        List<String> lines = new ArrayList<>();
        headers.forEach((header, value) -> lines.add(header + ":" + value));
        String canonical = exchange.getRequestMethod() + "\n" + encode(path).replace("%2F", "/") + "\n"
                + canonicalQuery(exchange.getRequestURI().getRawQuery()) + "\n" + String.join("\n", lines);
        // The timestamp and expiration seconds of the authorization only go into the signing key
        // and are never compared with the clock, unlike BOS, which refuses a request whose
        // signature has expired.
        String signingKey = hmac(session[0], parts[0] + "/" + parts[1] + "/" + parts[2] + "/" + parts[3]);
        return hmac(signingKey, canonical).equals(parts[5]) ? null : "signature does not match";
    }

    private static String canonicalQuery(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return "";
        }
        List<String> pairs = new ArrayList<>();
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            String key = URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8);
            if (!key.equalsIgnoreCase("authorization")) {
                pairs.add(encode(key) + "=" + encode(keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : ""));
            }
        }
        Collections.sort(pairs);
        return String.join("&", pairs);
    }

    /** Percent-encodes all but A-Z, a-z, 0-9 and -._~ (RFC 3986). */
    private static String encode(String value) {
        StringBuilder out = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xFF);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || "-._~".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append(String.format("%%%02X", b & 0xFF));
            }
        }
        return out.toString();
    }

    private static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    private void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        json(exchange, status, StandInServer.object("code", code, "message", message, "requestId", UUID.randomUUID().toString()));
    }

    private void json(HttpExchange exchange, int status, Object reply) throws IOException {
        StandInServer.send(exchange, status, "application/json; charset=utf-8",
                new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }
}
