/*
 * Acts as the launch page: it creates storage directories and, once the content view is attached,
 * checks a stored first-run flag. Without the flag it shows the agreement dialog, whose agree
 * action initializes third-party setup, stores the flag and version, and continues. The
 * continuation runs showPermisiionDialog or checkFirstIn, then getMenuVersion, handleOldBus and
 * initVaule, which schedules toWelcomeRunnable on mAdHandler. Outside environment 1 it also hands
 * the same handler and runnable to SetNetConfigActivity.registe. ToWelcomePage opens the web view
 * at AppConfig.getWebUrl, handles any VIEW intent, and finishes, while onResume records screen
 * measurements in static fields of OwnApplicationLike.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.PolicyWebActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPAgreementDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPTipDialog;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AppHelper;
import com.pelbelor.xxxx.aphone.util.CacheUtils;
import com.pelbelor.xxxx.aphone.util.JumpHelper;
import com.pelbelor.xxxx.aphone.util.LogUtil;
import com.pelbelor.xxxx.aphone.util.UrlUtils;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.JsonHp;
import app.common.utils.PreferenceStore;
import app.common.utils.AppConfig;

/**
 * 引导页
 *
 */

public class GuideActivity extends BaseActivity {

    @ViewInject(R.id.my_content)
    private View myContent;

    private Handler mAdHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are already in place when the base
        // class's onCreate runs.
        useLightStatusBarColor = true;
        shouldFitSystemWindow = false;
        super.onCreate(savedInstanceState);
        // A second copy on top of an existing task finishes at once when third-party setup is
        // already done, without setting a layout.
        if (!isTaskRoot()) {
            OwnApplicationLike ownApplicationLike = (OwnApplicationLike) (OauthApplicationLike.instance);
            if (ownApplicationLike.isThirdSDKInit()) {
                initBrowserJumpBackground();
                finish();
                return;
            }
        }
        setContentView(R.layout.home_guide_activity);
        ViewUtils.inject(this);
        showDefaultUI();

        // Posting to myContent delays the first-run check until the view is attached, plus 200 ms.
        // A guide page closed in the meantime skips it.
        myContent.postDelayed(() -> {
            if (!isDestroyed()) checkFirstIn();
        }, 200);
    }

    private boolean hide() {
        return false;
    }

    @Override
    public void initComponentValue() {
        showDefault();
    }

    @Override public void initComponentEvent() {

    }

    private void initBrowserJumpBackground() {
    }

    private void initBrowserJump() {
        // Only VIEW intents with a URI are handled; a query containing "data" anywhere is parsed
        // as a jump target, and any other non-empty query, e.g. "a=1", is stored under
        // KEY_OPEN_AD_INFO.
        if ("android.intent.action.VIEW".equals(getIntent().getAction()) && getIntent().getData() != null) {
            String query = getIntent().getData().getQuery();
            if (!TextUtils.isEmpty(query)) {
                if (query.contains("data")) {
                    jumpToTargetActivity();
                } else {
                    PreferenceStore.putString(this, "KEY_OPEN_AD_INFO", query);
                }
            }
        }
    }

    private void initVaule() {
        initComponentValue();
        if (AppConfig.netEnvironment != 1) {
            SetNetConfigActivity.registe(findViewById(R.id.iv_guide_img), mAdHandler, toWelcomeRunnable);
        }
    }

    private void jumpToTargetActivity() {

        // Any exception from decoding or JSON parsing ends the method with no jump and the stored
        // info unchanged.
        try {
            String data = getIntent().getData().getQueryParameter("data");
            if (!TextUtils.isEmpty(data)) {
                String base6data = AppHelper.base64Decode(data);
                JumpOpEntity jumpTarget = JsonHp.getGson().fromJson(base6data, JumpOpEntity.class);
                if (jumpTarget != null) {
                    JumpHelper.jump(GuideActivity.this, jumpTarget, false);
                    // The saved open info is cleared only after a jump target was parsed and
                    // passed to JumpHelper.
                    PreferenceStore.putString(this, "KEY_OPEN_AD_INFO", "");
                }
            }

        } catch (Exception e) {

        }
    }

    private void checkFirstIn() {
        // The flag defaults to false, so a fresh install goes to the agreement dialog.
        boolean b = PreferenceStore.getBoolean(this, "KEY_FIRST_IN_APP", false);
        if (b) {
            OwnApplicationLike ownApplicationLike = (OwnApplicationLike) (OauthApplicationLike.instance);
            // initThird runs only if setup has not already happened, for example from the
            // agreement dialog's onAgree.
            if (!ownApplicationLike.isThirdSDKInit()) {
                ownApplicationLike.initThird();
            }
            getMenuVersion();
        } else {
            showKOPAgreementDialog();
        }
    }

    /**
     * 延时进入欢迎界面
     */
    private void showDefault() {
        // The 200 ms post on mAdHandler is cancelled if SetNetConfigActivity.registe clears this
        // handler or if onDestroy runs first.
        mAdHandler.postDelayed(toWelcomeRunnable, 200);
    }

    /**
     * 进入欢迎界面
     */
    private void ToWelcomePage() {
        CacheUtils.put("first_open_webview", true);
        LogUtil.e("加载的网页：" + AppConfig.getWebUrl());
        // The web view is started before initBrowserJump, so a parsed jump target opens on top of
        // it, and finish closes this page last.
        CommonWebViewActivity.start(GuideActivity.this, AppConfig.getWebUrl(), false);
        initBrowserJump();
        finish();
    }

    /**
     * The same instance is passed to SetNetConfigActivity.registe, which may run it from its own
     * timer or from its onDestroy instead.
     */
    Runnable toWelcomeRunnable = new Runnable() {
        @Override public void run() {
            ToWelcomePage();
        }
    };

    private void showDefaultUI() {
        StoragePaths.createDirectories();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 记录内容区域的尺寸和状态栏高度
        myContent.post(new Runnable() {
            @Override
            public void run() {
                // location[1] is the content's top edge on screen, taken as the status bar height;
                // for example, top 72 and measured height 2000 give screenHeight 2072 and
                // stateBarHeight 72.
                int[] location = new int[2];
                myContent.getLocationOnScreen(location);
                OwnApplicationLike.screenWidth = myContent.getMeasuredWidth();
                OwnApplicationLike.screenHeight = myContent.getMeasuredHeight() + location[1];
                OwnApplicationLike.stateBarHeight = location[1];
            }
        });
    }

    public static void start(Context opContext) {
        Intent intent = new Intent(opContext, GuideActivity.class);
        opContext.startActivity(intent);
    }

    private void handleOldBus() {
        // Checked again because the first-run flow can reach here after onCreate's own check let a
        // non-root copy through.
        if (!isTaskRoot()) {
            initBrowserJumpBackground();
            finish();
            return;
        }
        initVaule();
    }

    private void getMenuVersion() {
        handleOldBus();
    }

    private void showPermisiionDialog() {
        getMenuVersion();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Removing every callback stops a pending ToWelcomePage, or the timer posted by registe,
        // from running after destruction.
        if (mAdHandler != null) mAdHandler.removeCallbacksAndMessages(null);
        mAdHandler = null;
    }

    public void showKOPAgreementDialog() {
        final KOPAgreementDialog instance = KOPAgreementDialog.getInstance();
        // The tracking event is sent each time the agreement dialog is shown.
        AnalyticsEvents.trackPrivacyPopup();//埋点:弹出隐私政策弹策后埋点
        instance.show(getSupportFragmentManager());
        instance.setAgreementLisenter(new KOPAgreementDialog.AgreementListener() {
            @Override public void onAgree() {
                ((OwnApplicationLike) (OauthApplicationLike.instance)).initThird();
                PreferenceStore.putBoolean(GuideActivity.this, "KEY_FIRST_IN_APP", true);
                // The stored version name is what SetNetConfigActivity.registe compares against
                // OwnApplicationLike.NEED_UPDATE.
                PreferenceStore.putString(GuideActivity.this, "KEY_IS_FIRST_IN", AppHelper.getVersionName(GuideActivity.this));
                instance.dismiss();
                // After agreeing, the flow continues through getMenuVersion to initVaule and the
                // welcome page.
                showPermisiionDialog();
            }

            @Override public void onUserPrivacy() {
                PolicyWebActivity.Companion.start(GuideActivity.this, UrlUtils.appendBusinessId("https://policy.example/app/#/privacyPolicy"));
            }

            @Override public void onNotAgree() {
                // Declining stores no flag, so the next launch shows the agreement dialog again.
                KOPTipDialog.getInstance().show(getSupportFragmentManager());
                instance.dismiss();
            }

            @Override public void onUserAgreement() {
                PolicyWebActivity.Companion.start(GuideActivity.this, UrlUtils.appendBusinessId("https://policy.example/app/#/userAgreement"));
            }
        });
    }

}
