package zhl.common.oauth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.util.CacheUtils;

/**
 * The application's delegate: the Application class creates it, and it stands for the app's
 * context, its login token and the signed-in user's id.
 */
public class OauthApplicationLike {
    /** The access token; the web page sets it through setUserToken. */
    public static final String KEY_TOKEN = "token_key";
    public static final String KEY_USER_ID = "user_id_key";

    public static OauthApplicationLike instance;

    private final Application application;

    public OauthApplicationLike(Application application) {
        this.application = application;
    }

    public void onCreate() {
        instance = this;
    }

    public Application getApplication() {
        return application;
    }

    public static Application getInstance() {
        return instance == null ? null : instance.application;
    }

    public static Context getOauthApplicationContext() {
        return getInstance();
    }

    /** The login token; its access_token is empty while no one is signed in. */
    public static PhoneLoginEntity getToken() {
        PhoneLoginEntity token = new PhoneLoginEntity();
        token.access_token = CacheUtils.get(KEY_TOKEN, "");
        return token;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken().access_token);
    }

    /** The signed-in user's id, 0 while there is none. */
    public static long getUserId() {
        return CacheUtils.get(KEY_USER_ID, 0L);
    }

    public static long getUserId_2() {
        return getUserId();
    }

    public static long getCurrentUserId() {
        return getUserId();
    }
}
