package com.pelbelor.app.aphone;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dorlavio.dtedu.util.DTDbUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.CacheUtils;
import com.pelbelor.xxxx.aphone.poc.RequestCodes;
import com.pelbelor.xxxx.aphone.poc.UrlConfigHolder;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;

import zhl.common.base.ActivityRouter;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestFactory;

/**
 * The app's delegate. onCreate runs what the app needs before the user agrees to the privacy
 * policy; initThird runs the third-party setup that waits for that agreement.
 */
public class OwnApplicationLike extends OauthApplicationLike {
    public static final String KEY_USER_INFO = "user_info_key";

    /** Content size and status bar height, measured by the launcher. */
    public static int screenWidth, screenHeight, stateBarHeight;
    /** A version that must be updated to; while set and unseen, the environment switch is skipped. */
    public static String NEED_UPDATE = "";

    private boolean thirdSDKInit;

    public OwnApplicationLike(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(getApplication()).setEncryption(new NoEncryption()).build();
        Utils.init(getApplication());
        getApplication().registerActivityLifecycleCallbacks(ActivityRouter.getInstance());
        RequestFactory.register(RequestCodes.class);
        UrlConfigHolder.loadUrlConfig(getApplication());
    }

    public boolean isThirdSDKInit() {
        return thirdSDKInit;
    }

    /** The third-party setup, run once the user has agreed to the privacy policy. */
    public void initThird() {
        thirdSDKInit = true;
        DTDbUtil.initDatabase(getApplication());
        getApplication().startService(new Intent(getApplication(), ApkUpdateService.class));
    }

    public static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static UserEntity getUserInfo() {
        return CacheUtils.get(KEY_USER_INFO);
    }

    public static void loginUser(UserEntity user) {
        CacheUtils.put(KEY_USER_INFO, user);
        CacheUtils.put(KEY_USER_ID, user.user_id);
    }

    public static void loginOut(Context context) {
        Hawk.delete(KEY_USER_INFO);
        Hawk.delete(KEY_USER_ID);
        Hawk.delete(KEY_TOKEN);
    }

    /** The signed-in user's book of a subject, or null. */
    public static NewUserBookInfoEntity getBook(int subjectId) {
        UserEntity user = getUserInfo();
        if (user == null || user.books == null) return null;
        for (NewUserBookInfoEntity book : user.books) {
            if (book.subject_id == subjectId) return book;
        }
        return null;
    }

    /** The edition of the user's English book, 0 when there is none. */
    public static int getEditionId() {
        NewUserBookInfoEntity book = getBook(SubjectEnum.ENGLISH.getSubjectId());
        return book == null ? 0 : book.edition_id;
    }

    /** False: this build keys books by book_id, not by edition. */
    public static boolean isHYW() {
        return false;
    }
}
