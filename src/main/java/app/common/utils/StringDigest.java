package app.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a string as 32 lower-case hex digits, used for file names, cache keys and signs. */
public class StringDigest {

    public static String digest(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(32);
        for (byte b : hash) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
