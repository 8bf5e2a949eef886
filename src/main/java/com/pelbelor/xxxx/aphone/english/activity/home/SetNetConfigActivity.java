/*
 * Lets the network environment in AppConfig.netEnvironment and a web URL be chosen on a screen,
 * keeping the choices in PreferenceStore under KEY_HOST and KEY_WEB_URL. The static registe method
 * is the entry point from the launch page: it loads the saved environment, shows the given view,
 * and runs the caller's continuation after DURATION + 50 ms unless the view is tapped first, which
 * opens this screen. The static runnable and isClick are shared between the timer, the tap
 * listener and onDestroy, and are guarded by the class lock. When the screen closes, onDestroy
 * runs the continuation that is still pending, so the caller's flow goes on.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.util.LogUtil;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.PreferenceStore;
import app.common.utils.AppConfig;

public class SetNetConfigActivity extends BaseActivity {

    private static final String KEY_HOST = "SET_NET_CONFIG_KEY_HOST";
    private static final String KEY_WEB_URL = "SET_NET_CONFIG_KEY_WEB_URL";

    /**
     * Holds the caller's continuation until either the timer or onDestroy runs it; it is cleared
     * after each run so it runs at most once from those paths.
     */
    private static Runnable runnable;
    private static boolean isClick = false;

    private static int COUNTS = 1;//点击次数
    private static long DURATION = 1000;//规定有效时间
    private static long[] mHits = new long[COUNTS];

    @BindView(R.id.rb_online)
    RadioButton rbOnline;
    @BindView(R.id.rb_110)
    RadioButton rb110;
    @BindView(R.id.rb_debug)
    RadioButton rbDebug;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn_config)
    Button btnConfig;
    @BindView(R.id.et_url)
    TextView etUrl;
    @BindView(R.id.btn_go_web)
    Button btnGoWeb;

    private static void getData() {
        int keyInt = PreferenceStore.getInt(OauthApplicationLike.getOauthApplicationContext(), KEY_HOST, -1);
        // -1 means nothing was saved, so the compiled-in environment is kept.
        if (keyInt >= 0) {
            AppConfig.netEnvironment = keyInt;
        }
    }

    public static void registe(View clickView, final Handler mHandler, final Runnable runnable1) {
        LogUtil.e("看看当前的环境----3：" + AppConfig.netEnvironment);

        // If NEED_UPDATE is set and differs from the stored KEY_IS_FIRST_IN version, the method
        // returns without showing the view or scheduling anything, leaving the caller's own posts
        // in place.
        if (!TextUtils.isEmpty(OwnApplicationLike.NEED_UPDATE) && !OwnApplicationLike.NEED_UPDATE.equals(PreferenceStore.getString(OauthApplicationLike.getOauthApplicationContext(), "KEY_IS_FIRST_IN"))) {
            return;
        }

        LogUtil.e("看看当前的环境----4：" + AppConfig.netEnvironment);
        getData();

        clickView.setVisibility(View.VISIBLE);

        LogUtil.e("看看当前的环境----5：" + AppConfig.netEnvironment);

        mHits = new long[COUNTS];

        // Clearing every callback on the handler also cancels the caller's earlier posts, such as
        // the launch page's 200 ms welcome post, so the continuation now runs only from here.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacksAndMessages(null);
        runnable = runnable1;
        isClick = false;
        // With DURATION at 1000 the continuation runs 1050 ms later unless a tap set isClick
        // first.
        mHandler.postDelayed(() -> {
            synchronized (SetNetConfigActivity.class) {
                if (!isClick) {
                    runnable.run();
                    runnable = null;
                }

            }
        }, DURATION + 50);
        clickView.setOnClickListener(v -> {
            synchronized (SetNetConfigActivity.class) {
                isClick = true;
                // After a tap the timer does nothing, and the continuation waits for this screen's
                // onDestroy.
                start(v.getContext());
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SetNetConfigActivity.class);
        // SINGLE_TOP keeps repeated taps from stacking copies when this screen is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void initView() {
        int hostValue = PreferenceStore.getInt(OauthApplicationLike.getOauthApplicationContext(), KEY_HOST, -1);
        String hostUrl = PreferenceStore.getString(OauthApplicationLike.getOauthApplicationContext(), KEY_WEB_URL);

        // Saved values 1, 2 and 3 check the matching button; -1 or any other value leaves none
        // checked.
        switch (hostValue) {
            case 1:
                rbOnline.setChecked(true);
                break;
            case 2:
                rb110.setChecked(true);
                break;
            case 3:
                rbDebug.setChecked(true);
                break;
        }
        etUrl.setText(hostUrl);
        // A selection changes AppConfig.netEnvironment at once but is stored only when btn_config
        // is pressed.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_online:
                    AppConfig.netEnvironment = 1;
                    break;
                case R.id.rb_110:
                    AppConfig.netEnvironment = 2;
                    break;
                case R.id.rb_debug:
                    AppConfig.netEnvironment = 3;
                    break;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_net_config);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Resumes the caller's flow that the tap held back in registe.
        if (runnable != null) {
            runnable.run();
        }
        runnable = null;
        super.onDestroy();

    }

    @OnClick({R.id.btn_config, R.id.btn_go_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_config:
                // Stores the current environment, which is either the loaded value or the last
                // radio selection.
                PreferenceStore.putInt(OauthApplicationLike.getOauthApplicationContext(), KEY_HOST, AppConfig.netEnvironment);
                finish();
                break;
            case R.id.btn_go_web:
                String url = etUrl.getText().toString();
                // An empty URL is neither stored nor opened.
                if (TextUtils.isEmpty(url)) return;
                PreferenceStore.putString(OauthApplicationLike.getOauthApplicationContext(), KEY_WEB_URL, url);
                CommonWebViewActivity.start(this, url, true);
                break;
        }
    }

}
