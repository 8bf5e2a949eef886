/*
 * Stand-in server area: accounts. The signed-in user's profile (request 2, user channel: the app
 * posts it without an op_path) for the bearer token of a signed-in account, and the OCR service's
 * OAuth token endpoint (POST /oauth/2.0/token, client credentials), which issues a token only to
 * a client registered here.
 */
package standin;

import static standin.StandInServer.object;

import com.google.gson.Gson;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountArea implements StandInServer.Area {

    private static final Object[][] ACCOUNTS = {
            // token, user id, nick name, phone
            {"token-1", 1001L, "小明", "13800000001"},
            {"token-2", 1002L, "小红", "13800000002"},
    };

    private static final String[][] OCR_CLIENTS = {
            // client id, client secret
            {"ocr-client-1", "ocr-secret-1"},
    };

    private final Gson gson = new Gson();

    @Override
    public void register(StandInServer server) {
        server.on("user", null, call -> {
            for (Object[] account : ACCOUNTS) {
                if (account[0].equals(call.token())) {
                    return object("user_id", account[1], "nick_name", account[2], "phone", account[3]);
                }
            }
            throw new StandInServer.Refused("未登录");
        });
        server.path("/oauth/2.0/token", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            Map<String, Object> reply = object("error", "invalid_client", "error_description", "unknown client id");
            int status = 401;
            for (String[] client : OCR_CLIENTS) {
                if (client[0].equals(query.get("client_id")) && client[1].equals(query.get("client_secret"))
                        && "client_credentials".equals(query.get("grant_type"))) {
                    status = 200;
                    reply = object("access_token", UUID.randomUUID().toString(), "expires_in", 2592000);
                }
            }
            StandInServer.send(exchange, status, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
    }
}
