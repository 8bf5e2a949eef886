package app.common.utils;

/** Turns a string into a name that is safe in a path or object key: its digest. */
public class StringCodec {

    public static String encode(String text) throws Exception {
        return StringDigest.digest(text);
    }
}
