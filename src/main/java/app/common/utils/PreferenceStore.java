/*
 * Reads and writes typed values in one private SharedPreferences file, reached through the
 * application context so any context gives the same file. Writes use apply, which updates memory
 * at once and saves to disk in the background. Objects are Java-serialized and kept as Base64
 * strings, and the installation id is made on first use and reused after.
 */
package app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

/** The app's settings in one SharedPreferences file; objects are stored serialized. */
public class PreferenceStore {
    private static final String NAME = "aphone_prefs";
    private static final String KEY_UTDID = "KEY_UTDID";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty default rather than null.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void saveObject(Context context, String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The value must be Serializable down to every field it reaches, or writeObject throws
            // and the failure is only logged.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffered bytes into the array before it is read.
            out.close();
            // NO_WRAP keeps the text on one line; readObject decodes with the same flag.
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            DebugLog.error("PreferenceStore", "saveObject " + key + ": " + e);
        }
    }

    /** The object saved under key, or null when there is none or it can't be read. */
    public static Object readObject(Context context, String key) {
        String text = getString(context, key);
        // Nothing saved, or an empty string saved, gives null without trying to deserialize.
        if (TextUtils.isEmpty(text)) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            // The stored class must still load and match its serialized form, or the catch returns
            // null.
            return in.readObject();
        } catch (Exception e) {
            DebugLog.error("PreferenceStore", "readObject " + key + ": " + e);
            return null;
        }
    }

    public static Object getObject(Context context, String key) {
        return readObject(context, key);
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        // The platform's ANDROID_ID setting; it can change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A unique id of this installation, made once and kept. */
    public static String getUtdid(Context context) {
        String utdid = getString(context, KEY_UTDID);
        // The first call makes a random UUID and saves it; later calls return the saved one.
        // Clearing the app's data, or remove with this key, gives a new id next time.
        if (TextUtils.isEmpty(utdid)) {
            utdid = UUID.randomUUID().toString();
            putString(context, KEY_UTDID, utdid);
        }
        return utdid;
    }
}
