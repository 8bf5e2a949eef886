/*
 * Hosts a web page in a ProgressWebView built on the Tencent X5 WebView and bridges it to native
 * features: camera and album pickers, title-bar buttons, long screenshots for printing, keyboard
 * height, fullscreen video and login events. The page reaches native code through listeners
 * registered in initComponentEvent, and native code answers by loading javascript: URLs, mostly
 * guarded by a typeof check so a missing page function is skipped. The static start methods pass
 * the URL through replaceUrl, which may resolve a redirect on a worker thread, and then build the
 * launch intent, moving overlong query strings into PreferenceStore. Screenshots leave this class
 * through WebScreenshotCallback and come back through the capture runnables to cachePrintBimtmap
 * and printBitmaps. EventBus handlers let other screens send scripts to the page, reload it, log
 * it out or take over the back button.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pelbelor.xxxx.aphone.download.FileDownloadRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.BtnData;
import com.pelbelor.xxxx.aphone.common.entity.DownLoadEntity;
import com.pelbelor.xxxx.aphone.common.entity.PrintPic;
import com.pelbelor.xxxx.aphone.common.entity.ReqUploadFile;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.english.entity.WebUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ImageResouceWebEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.event.web.WebViewEvent;
import com.pelbelor.xxxx.aphone.eventbus.ActivateBookPageClosedEvent;
import com.pelbelor.xxxx.aphone.eventbus.CallWebLogoutEvent;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.eventbus.WebViewReloadEvent;
import com.pelbelor.xxxx.aphone.listener.ImageUrlCallback;
import com.pelbelor.xxxx.aphone.image.JsStringEncoder;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.AppHelper;
import com.pelbelor.xxxx.aphone.util.MediaPicker;
import com.pelbelor.xxxx.aphone.util.CacheUtils;
import com.pelbelor.xxxx.aphone.util.DebugLogger;
import com.pelbelor.xxxx.aphone.util.DensityUtils;
import com.pelbelor.xxxx.aphone.util.DownloadController;
import com.pelbelor.xxxx.aphone.util.LogUtil;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.PrintHelper;
import com.pelbelor.xxxx.aphone.util.SoftKeyboardWatcher;
import com.pelbelor.xxxx.aphone.util.UrlParamUtil;
import com.pelbelor.xxxx.aphone.util.VolleyManager;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.screenshot.ScreenShotTools;
import com.pelbelor.xxxx.aphone.util.systembar.NavigationBarUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.ActivityRouter;
import zhl.common.base.BaseActivity;
import zhl.common.base.ProgressDialogFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestQueue;
import app.common.utils.AppConfig;
import app.common.utils.DebugLog;
import app.common.utils.JsonHp;
import app.common.utils.PreferenceStore;
import app.common.utils.StorageUtils;
import app.common.utils.StringDigest;

/**
 * 和web交互主页面
 **/

public class CommonWebViewActivity extends BaseStatisticsActivity {

    /**
     * Shared picker for camera, album and recognition photos; each photo listener replaces its
     * resultCallback before launching, and activity and permission results are forwarded to it.
     */
    MediaPicker getPhotoUtil;

    /**
     * Font key and script key read from the FONT_FILE and JS_FILE extras, which getStartIntent
     * fills from the app_font_file and app_js_file URL parameters.
     */
    private String app_font_file = "";
    private String app_js_file = "";
    private static final int FILE_CHOOSER_RESULT_CODE = 303;
    /**
     * Name of the page function that receives selected media as JSON; the select listener sets it
     * and the handler's what 1 branch calls it.
     */
    private String imageSelectFunctionMethod;
    private String openMethod;
    private boolean needNavigation = true;
    /**
     * 0 while the native title bar is visible, otherwise the status bar height.
     */
    private int titleBarHeight = 0;
    @ViewInject(R.id.web_view)
    ProgressWebView mWebView;

    @ViewInject(R.id.iv_RightTitle)
    ImageView mIvRightTitle;
    @ViewInject(R.id.rl_title)
    private RelativeLayout mRlTitle;
    @ViewInject(R.id.tv_RightTitle)
    TextView mTvRightTitle;
    @ViewInject(R.id.llRightBtn)
    LinearLayout llRightBtn;
    @ViewInject(R.id.tv_back)
    private TextView mTvBack;
    @ViewInject(R.id.iv_close)
    private View mIvClose;
    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(R.id.iv_code)
    private AppCompatImageView iv_code;
    @ViewInject(R.id.tv_screen)
    private TextView mScreen;
    @ViewInject(R.id.my_guide_content)
    View my_guide_content;
    @ViewInject(R.id.video_fullView)
    private FrameLayout mVideoFullView;//视频全屏参数


    @ViewInject(R.id.tv_RightTitle1)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle1;
    @ViewInject(R.id.tv_RightTitle2)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle2;
    private boolean hasInitHwy = false;
    private KeyboardHeightHelper mKeyboardHeightAdapter;
    String token;
    String ocrData;
    private ValueCallback<Uri> mValueCallback4_4;
    private ValueCallback<Uri[]> mFilePathCallback;
    private CustomWebChromeClient myWebChromeClient;
    /**
     * URL or script loaded when the single right title text or icon is tapped; onRightTitleAdded
     * sets it.
     */
    private String mRightLoadURL;
    private View xCustomView;
    /**
     * Non-null while a fullscreen video view is shown; onShowCustomView uses it to allow only one
     * at a time.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent params shared by the fullscreen container and the video view placed in it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private SoftKeyboardWatcher boardHelper;
    /**
     * Start URL from the URL extra, empty when the extra is missing; onTitleChanged and inputJS
     * test it.
     */
    public String url;
    /**
     * OCR upload result read by onRequestErrorNote; while it is null that request does nothing.
     */
    public UploadRespEntity uploadRespEntity;
    private WebUploadEntity uploadEntity;
    private boolean needFinish;
    private boolean takePic = false;//如果takePic为true的话，则开启编辑
    /**
     * Requester from the last camera permission request; onRequestPermissionsResult forwards
     * results to it when set.
     */
    public PermissionRequester permissionUtil;
    public Boolean needScale = false;//打开网页是否支持缩放操作
    public int needStatusBar = 1;// 是否要状态栏1是保留，0是去掉

    /**
     * 请求编辑照片
     */
    private static final int REQUEST_CODE_PIC_EDIT = 4001;
    public static final int RESULT_CODE_PIC_EDIT = 4002;
    public static final int RESULT_CODE_PIC_EDIT_CANCEL = 4003;

    /**
     * Tag that marks a WebViewEvent as the page's own back handler; see webMethod and
     * onEventMainThread(WebViewEvent).
     */
    private static final String WEB_TAG_MSG = "K_HTMLBACKSELFCONTROL";

    /**
     * Photo types the page passes to onTakePhotoType; openCameraQK treats types 3 and 4
     * differently from the others.
     */
    public static final int TYPE_CAMERA_MEMBER_CARD = 1; //打开相机获取member卡
    public static final int TYPE_CAMERA_GET_MORE_PIC = 2; //打开相机获取更多照片
    public static final int TYPE_CAMERA_GET_ADD_TO_NOTEBOOK = 3; //打开相机获取添加到笔记本
    public static final int TYPE_CAMERA_SEARCH_QUES = 4; //打开相机获取搜索题目


    /**
     * 动态注册蓝牙状态广播的接受者
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // intent就是接收到的广播
            int bluetoothState = intent
                    .getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        }
    };

    /**
     * Tag last registered by a type 3 WebViewEvent; type 2 scripts run at once only when their tag
     * matches it.
     */
    private String mRegistTag;
    /**
     * Script stored from a type 2 event tagged WEB_TAG_MSG and run by the back button instead of
     * normal navigation.
     */
    private String webMethod;

    /**
     * Tells the page the keyboard state through getKeyBordHeight(state, heightDp), where 1 means
     * shown and 2 hidden, and lifts the root layout while the keyboard is up.
     */
    private SoftKeyboardWatcher.KeyBoardStatusListener onKeyBoardStatusChangeListener = new SoftKeyboardWatcher.KeyBoardStatusListener() {
        @Override
        public void onKeyboardHidden(int screenHeight, final int oldKeyBoardHeight) {
            LogUtil.info("yy--------键盘收起:" + oldKeyBoardHeight);
            FrameLayout frameLayout_new = findViewById(R.id.fl_my_root);
            // Undoes the upward shift applied in onKeyboardShown.
            frameLayout_new.setTranslationY(0);

            try {
                // The typeof guard makes the call a no-op on pages that do not define
                // getKeyBordHeight.
                mWebView.loadUrl("javascript:if(typeof(getKeyBordHeight)=='function'){getKeyBordHeight(" + 2 + "," + DensityUtils.pxToDp(mContext, oldKeyBoardHeight) + ");}");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onKeyboardShown(int screenHeight, final int keyBoardHeight) {
            LogUtil.info("yy--------键盘弹出keyBoardHeight：" + keyBoardHeight);
            try {
                mWebView.loadUrl("javascript:if(typeof(getKeyBordHeight)=='function'){getKeyBordHeight(" + 1 + "," + DensityUtils.pxToDp(mContext, keyBoardHeight) + ");}");
            } catch (Exception e) {
                e.printStackTrace();
            }
            FrameLayout frameLayout_new = findViewById(R.id.fl_my_root);
            String MyUrl = mWebView.getUrl();

            // Password pages keep their position; other pages move up by half the keyboard height,
            // so an 800 px keyboard gives a translationY of -400.
            if(!(MyUrl.contains("changePassword")||MyUrl.contains("forgotPassword"))){
                frameLayout_new.setTranslationY(-keyBoardHeight / 2f);
            }

        }
    };

    StringRequest stringRequest = null;
    private List<String> handResult;
    /**
     * Paths of cached capture parts for state "0"; CaptureSaveRunnable appends to it and passes it
     * to printBitmaps after the last part.
     */
    List<String> localCacheFilePaths = new ArrayList<>();
    private List<PrintPic> printPics = new ArrayList<>();
    /**
     * Count of what 1 messages handled, compared with each message's total in arg2 to decide when
     * to close the loading dialog.
     */
    private int updataCount = 0;

    /**
     * Main-thread handler for upload progress and status: what 1 forwards one item's JSON to the
     * page, 0 shows a loading dialog, 2 toasts the string in obj, 4 is ignored and any other value
     * toasts a fixed message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                String json = (String) msg.obj;
                int currentIndex = msg.arg1;
                int allIndex = msg.arg2;
                updataCount++;
                // With a total of 3 in arg2, the dialog closes when the third message arrives;
                // later messages still reach the page.
                if (updataCount >= allIndex) {
                    hideLoadingDialog();
                }
                Log.e("\u4e0a\u4f20\u6570\u636e", "handler:\u5f53\u524d\u8fdb\u5ea6\uff1a" + currentIndex + "\u603b\u8fdb\u5ea6:" + allIndex);
                // The JSON is wrapped in single quotes, so the page function receives it as one
                // string argument.
                String script = "javascript:" + imageSelectFunctionMethod + "('" + json + "')";
                mWebView.loadUrl(script);
            } else if (what == 0) {
                showLoadingDialog("\u8d44\u6e90\u538b\u7f29\u4e2d");
            } else if (what != 4) {
                if (what == 2) {
                    Toast.makeText(CommonWebViewActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                    hideLoadingDialog();
                } else {
                    Toast.makeText(CommonWebViewActivity.this, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_LONG).show();
                    hideLoadingDialog();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and orientation are set before super.onCreate and setContentView so the
        // first layout already uses them.
        shouldFitSystemWindow = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Makes platform WebViews draw the whole document rather than only the visible region;
            // the call only has effect before any WebView is created, which is why it comes before
            // setContentView.
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }
        String intentUrl = getIntent().getStringExtra("URL");
        // URLs with landscape=1 open fullscreen in landscape, except the video player page;
        // autoscreenorientation=1 opens fullscreen and follows the sensor.
        if (intentUrl.contains("landscape=1") && !intentUrl.contains("video-play.html")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (intentUrl.contains("autoscreenorientation=1")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        super.onCreate(savedInstanceState);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // X5 loader options are applied before the layout inflates the X5 web view.
        QbSdk.initTbsSettings(map);
        setContentView(R.layout.common_webview_activity);
        initObserver();
        // Injection must follow setContentView because it looks up the @ViewInject fields in the
        // inflated layout; every field use below depends on it.
        ViewUtils.inject(this);
        try {
            // The guide overlay shows only while the cached first_open_webview flag is true;
            // onPageFinished2 hides it and stores false, and a read error hides it.
            if (CacheUtils.get("first_open_webview", false)) {
                my_guide_content.setVisibility(View.VISIBLE);
            } else {
                my_guide_content.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            my_guide_content.setVisibility(View.GONE);
        }
        // Registration enables the onEventMainThread handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        needScale = getIntent().getBooleanExtra("NEED_EXPAND", false);
        needStatusBar = getIntent().getIntExtra("NEED_STATUS_BAR", 1);
        // NEED_STATUS_BAR 0 hides the status bar; any other value, 1 by default, keeps it.
        if (needStatusBar == 0) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mWebView.getSettings().setSavePassword(false);
        // NEED_EXPAND turns on the wide viewport and pinch zoom with the built-in controls.
        if (needScale) {
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
        }
        // Browser-mode URLs fit the page to the screen width and allow pinch zoom without
        // on-screen zoom buttons.
        if (intentUrl.contains("isSbdBrowser")) {
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Unregistered at the start of onDestroy.
        registerReceiver(mStatusReceive, filter);
        // Listeners are attached before initComponentValue loads the URL, so callbacks from the
        // first page load are not missed.
        initComponentEvent();
        initComponentValue();
        mScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The watcher reports keyboard show and hide to onKeyBoardStatusChangeListener until
        // onDestroy stops it.
        boardHelper = new SoftKeyboardWatcher(this);
        boardHelper.startListening();
        boardHelper.setKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
    }

    @Override
    public void initComponentValue() {
        // The chrome client handles page progress, fullscreen video, file choosers and camera or
        // microphone permission prompts.
        myWebChromeClient = new CustomWebChromeClient();
        mWebView.setWebChromeClient(myWebChromeClient);
        mIvClose.setVisibility(View.INVISIBLE);
        url = getIntent().getStringExtra("URL");
        needNavigation = getIntent().getBooleanExtra("NEED_NAVIGATION", true);
        app_font_file = getIntent().getStringExtra("FONT_FILE");
        app_js_file = getIntent().getStringExtra("JS_FILE");
        // A missing URL becomes empty so the contains() checks on this field do not throw.
        if (url == null) url = "";

        // NEED_NAVIGATION defaults to true, which shows the native title bar.
        if (needNavigation) {
            mRlTitle.setVisibility(View.VISIBLE);
            titleBarHeight = 0;
        } else {
            mRlTitle.setVisibility(View.GONE);
            titleBarHeight = NavigationBarUtils.getStatusBarHeight(CommonWebViewActivity.this);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }

        // The page loads last, once the chrome client and title bar state are in place.
        mWebView.loadUrlWithToken(url);

    }


    @Override
    public void initComponentEvent() {

        getPhotoUtil = new MediaPicker(mActivity, 0x65);
        getPhotoUtil.setListener(new MediaPicker.ChooseListener() {
            @Override
            public void onResult(String JsonAbs) {
            }

            @Override
            public void onFileSelected(String filePath, String functionName) {
            }

            @Override
            public void onImageSelected(Bitmap photo, Uri uri) {
            }

            @Override
            public void onVideoSelected(String videoPath) {

            }

            @Override
            public void onAvatarUploaded(Bitmap photo, UploadAvatarEntity receiveUploadAvatarEntity) {

            }

            @Override
            public void onOptionSelected(int progress) {

            }

            @Override
            public void cancel() {

            }
        });

        mTvBack.setOnClickListener(this);
        mWebView.setOnErrorExitActivity(this);
        mIvClose.setOnClickListener(this);
        mTvRightTitle.setOnClickListener(this);
        mIvRightTitle.setOnClickListener(this);
        tvRightTitle1.setOnClickListener(this);
        tvRightTitle2.setOnClickListener(this);
        // Remote debugging of page content is turned on only on KitKat and later in debug builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AppConfig.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.setPageStartListener(new ProgressWebView.PageStartListener() {
            @Override
            public void onPageStart(WebView webView, String curURL) {
            }
        });


        // Each handler replaces the picker's resultCallback before launching, so a result goes to
        // the page function named in the most recent request; the url parameter is that function's
        // name, not a web address.
        mWebView.setIPhotoListener(new ProgressWebView.PhotoListener() {
            @Override
            public void onOpenCamera(final String url) {
                getPhotoUtil.resultCallback = new ImageUrlCallback() {
                    @Override
                    public void onUrlReceived(String imageUrl) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            LogUtil.info("准备让web更新头像：" + imageUrl);
                            // An empty image URL is dropped; otherwise the named function, if
                            // defined, gets the URL as a single-quoted string.
                            mWebView.loadUrl("javascript:if(typeof(" + url + ")=='function'){" + url + "('" + imageUrl + "');}");
                        }
                    }
                };
                getPhotoUtil.takeAvatarPhoto(0x65);
            }

            @Override
            public void onOpenPhotoLibrary(final String url) {
                getPhotoUtil.resultCallback = new ImageUrlCallback() {
                    @Override
                    public void onUrlReceived(String imageUrl) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            LogUtil.info("相册-准备让web更新头像：" + imageUrl);
                            mWebView.loadUrl("javascript:if(typeof(" + url + ")=='function'){" + url + "('" + imageUrl + "');}");
                        }
                    }
                };
                getPhotoUtil.chooseMedia(0x00);
            }


            @Override
            public void onImageCardCode(final String url) {
                getPhotoUtil.resultCallback = new ImageUrlCallback() {
                    @Override
                    public void onUrlReceived(String imageUrl) {
                        LogUtil.info("图片识别后告诉web激活码：" + imageUrl);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            mWebView.loadUrl("javascript:if(typeof(" + url + ")=='function'){" + url + "('" + imageUrl + "');}");
                        }
                    }
                };
                getPhotoUtil.takeRecognitionPhoto(0x64);
            }

        });
        mWebView.setProgressWebViewListener(new ProgressWebView.ProgressWebViewListener() {
            @Override
            public void onTitleBarStatusChanged(WebView webView, boolean showTitlebar) {
                if (mRlTitle != null) {
                    if (showTitlebar) {
                        mRlTitle.setVisibility(View.VISIBLE);
                        titleBarHeight = 0;
                    } else {
                        mRlTitle.setVisibility(View.GONE);
                        titleBarHeight = NavigationBarUtils.getStatusBarHeight(CommonWebViewActivity.this);
                    }
                    refreshWebViewLayout();
                }
            }

            @Override
            public void onLightStatusBarChanged(boolean isLight) {
                // useLightStatusBarColor and fullScreen come from the base activity; the flag is
                // set first so fullScreen applies it.
                useLightStatusBarColor = isLight;
                fullScreen();
            }

            @Override
            public void onShowAppTask() {
                start(mContext, UrlConstants.APP_TASK_PAGE, false);
            }

            @Override
            public void onRightTitleAdded(WebView webview, String rightTitle, String rightLoadURL) {
                LogUtil.debug("yy----web RightTitle " + "CommonWebViewActivity:" + rightTitle + "\t\tloadUrl:" + rightLoadURL);
                if (!TextUtils.isEmpty(rightTitle)) {
                    if (rightTitle.contains("http://") || rightTitle.contains("https://")) {
                        Glide.with(CommonWebViewActivity.this).load(rightTitle).into(mIvRightTitle);
                        mIvRightTitle.setVisibility(View.VISIBLE);
                        mTvRightTitle.setText("");
                        mTvRightTitle.setVisibility(View.GONE);
                    } else {
                        mTvRightTitle.setText(rightTitle);
                        mTvRightTitle.setVisibility(View.VISIBLE);
                        mIvRightTitle.setVisibility(View.GONE);
                    }
                } else {
                    mTvRightTitle.setText("");
                    mTvRightTitle.setVisibility(View.GONE);
                    mIvRightTitle.setVisibility(View.GONE);
                }
                mRightLoadURL = rightLoadURL;
            }

            @Override
            public void onRightTitlesAdded(WebView webview, String btnJson) {
                try {
                    List<BtnData> list = JsonHp.fromJson(btnJson, new TypeToken<List<BtnData>>() {
                    });
                    if (list != null && list.size() > 0) {
                        llRightBtn.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.size(); i++) {
                            BtnData btnData = list.get(i);
                            // An entry beyond the child count gives a null child; the resulting
                            // exception ends the loop in the outer catch, leaving the earlier
                            // buttons set.
                            TextView tvTitle = (com.pelbelor.xxxx.aphone.ui.normal.TextView) llRightBtn.getChildAt(i);
                            if (!TextUtils.isEmpty(btnData.btnName)) {
                                tvTitle.setVisibility(View.VISIBLE);
                                tvTitle.setText(btnData.btnName);
                                // A bad or missing color only skips the color; the button keeps
                                // its text and callback.
                                try {
                                    tvTitle.setTextColor(Color.parseColor(btnData.btnColor));
                                } catch (RuntimeException colorError) {
                                    colorError.printStackTrace();
                                }
                                // The tag holds the callback script that onClick loads for this
                                // button.
                                tvTitle.setTag(btnData.btnCallBack);
                            } else {
                                tvTitle.setVisibility(View.GONE);
                                tvTitle.setTag(null);
                            }
                            // Posting defers the margin change until llRightBtn has been measured
                            // with its new texts.
                            llRightBtn.post(() -> adjustTitleMargins());

                        }
                    } else {
                        llRightBtn.setVisibility(View.GONE);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // Gives the title equal left and right margins of at least the button group's width so
            // it stays centred and clear of the buttons; with margins of 40 px and a 180 px group,
            // both become 180 px.
            private void adjustTitleMargins() {
                int right3MarginLeft = llRightBtn.getMeasuredWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
                int newMarginLeft = Math.max(layoutParams.leftMargin, right3MarginLeft);
                int newMarginRight = Math.max(layoutParams.rightMargin, right3MarginLeft);
                layoutParams.setMargins(newMarginLeft, layoutParams.topMargin, newMarginRight, layoutParams.bottomMargin);

                mTvTitle.setLayoutParams(layoutParams);
                mTvTitle.invalidate();
            }

            @Override
            public void onTitleChanged(WebView view, String title) {
                if (!AppHelper.isEmptyObject(title)) mTvTitle.setText(title);
                // Browser-mode pages replace the title with their own URL minus the isSbdBrowser
                // parameter, shown as a tappable box that opens the search page for that URL.
                if (url.contains("isSbdBrowser=1")) {
                    mRlTitle.setVisibility(View.VISIBLE);
                    titleBarHeight = 0;
                    mTvTitle.setText(AppHelper.removeUrlParam(url, "isSbdBrowser"));
                    mTvTitle.setBackgroundResource(R.drawable.special_title_bg);
                    mTvTitle.setPadding(AppHelper.dpToPx(CommonWebViewActivity.this, 12.0F), 0, AppHelper.dpToPx(CommonWebViewActivity.this, 12.0F), 0);
                    mTvTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The field is named explicitly because the local variable
                                // declared on this line shadows it.
                                String url = AppHelper.removeUrlParam(CommonWebViewActivity.this.url, "isSbdBrowser");
                                // Percent-encoding keeps the URL's own ? and & from merging into
                                // the search page's query; an encoding error is swallowed and
                                // nothing opens.
                                String searchValue = URLEncoder.encode(url, "utf-8");
                                CommonWebViewActivity.start(CommonWebViewActivity.this, UrlConstants.SEARCH_PAGE + "?business_id=107&searchValue=" + searchValue, true);
                            } catch (Exception ex) {
                            }
                        }
                    });
                }
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                my_guide_content.setVisibility(View.GONE);
                try {
                    CacheUtils.put("first_open_webview", false);
                } catch (Exception ex) {

                }
            }
        });
        mWebView.setOpenEpubListener(new ProgressWebView.OpenEpubListener() {
            @Override
            public void onOpenEpub(String downLoadUrl, String title) {

            }
        });

        // 选择图片和视频
        mWebView.setOnWebSelectPicAndVideoListener(new ProgressWebView.WebSelectListener() {
            @Override
            public void onSelectPicAndVideo(int openAlbumWithMaxNum, int photoMaxNum, int photoMaxSize, int videoMaxNum, int videoMaximumDuration, boolean videoCanEdit, boolean photoCanEdit, boolean selectTogether, boolean openCamera, String callbackFuncation) {
                // Only the callback name is kept; the handler's what 1 branch calls it with each
                // uploaded item's JSON.
                imageSelectFunctionMethod = callbackFuncation;
            }


        });

        mWebView.setTakePhotoListener(new ProgressWebView.TakePhotoListener() {

            @Override
            public void onTakePhotoType(int takePhotoType) {
                openCameraQK(takePhotoType);
            }

            @Override
            public void onRequestErrorNote() {
                // Sends the stored OCR text, image URL and id to receiveErrorNoteResult as three
                // double-quoted strings, with the text and URL passed through
                // JsStringEncoder.encode first.
                if (uploadRespEntity != null) {
                    String encodedData = JsStringEncoder.encode(uploadRespEntity.ocrText);
                    String encodedPic = JsStringEncoder.encode(uploadRespEntity.url);
                    int id = uploadRespEntity.id;
                    String finalUrl = "javascript:receiveErrorNoteResult("
                            + "\"" + encodedData + "\"" + "," + "\"" + encodedPic + "\"" + "," + "\"" + id + "\"" + ")";

                    excuteScript(finalUrl);
                }
            }

            @Override
            public void onCropUpdated() {
                // A crop update triggers the token request in getToken; only its error path
                // reports back to the page.
                getToken();
            }

            @Override
            public void setCropMode(boolean takePic) {
                // Stores the crop-mode flag described on the takePic field.
                CommonWebViewActivity.this.takePic = takePic;
            }
        });
        mWebView.setPrintInteractionListener(new ProgressWebView.PrintInteractionListener() {
            @Override
            public void onSnapShotReady(String state, int captureHeight, boolean useFreud, String demoPicUrl, boolean isLast) {
                if (TextUtils.isEmpty(demoPicUrl)) {
                    mBaseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doCapture(state, captureHeight, useFreud, isLast);
                        }
                    }, 500);
                } else {
                    downloadDemoPic(demoPicUrl, state);
                }
            }

            @Override
            public void onPrintProgress(final int progress) {
                // The page is told printing finished, PrintHelper is prepared, and location
                // permission is requested with a rationale about Bluetooth devices.
                mWebView.notifyWebPrintComplete();
                PrintHelper.prepare();
                PermissionRequester.requestAll(CommonWebViewActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, "定位权限", "定位蓝牙设备", new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onSnapShotCancel() {
                hideLoadingDialog();
            }

            @Override
            public void onSnapShotStart() {
                showLoadingDialog("截屏处理中");
            }

            @Override
            public void onImageEditComplete(String filePath, String picId) {
                dealEditPic(filePath, picId);
            }
        });


        IntentFilter localIntentFilterT = new IntentFilter();
        localIntentFilterT.addAction("com.fltrp.ns.sdk.nopay");
        localIntentFilterT.addAction("com.fltrp.ns.sdk.login");
    }

    private void printBitmap(final PrintPic printPic) {

    }

    private void printBitmap(String filePath) {
        if (BitmapFactory.decodeFile(filePath) != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                }
            }).start();
        }
    }

    /**
     * Downloads the demo picture through DownloadController as a single ResourceFileEn with id 0,
     * size 0 and type 20, then prints it when the state is "0"; a failure closes the loading
     * dialog and toasts a fixed message.
     */
    private void downloadDemoPic(final String demoPicUrl, final String state) {
        ArrayList<ResourceFileEn> list = new ArrayList<>();
        ResourceFileEn fileEn = new ResourceFileEn();
        fileEn.id = 0L;
        fileEn.url = demoPicUrl;
        fileEn.size = 0L;
        fileEn.type = 20;
        list.add(fileEn);
        new DownloadController(0, mContext, list, new DownloadController.DownloadListener() {
            @Override
            public void onFailure() {
                hideLoadingDialog();
                toast("\u622a\u5c4f\u5931\u8d25");
            }

            @Override
            public void onSuccess() {
                // The file is looked up by the URL's last path segment, so a URL ending in
                // /pics/demo.png maps to fyyx/file/ShareFile/demo.png under the storage root.
                final String filePath = StorageUtils.getRootDir() + "/fyyx/file/ShareFile/" + demoPicUrl.substring(demoPicUrl.lastIndexOf("/") + 1);
                File file = new File(filePath);
                hideLoadingDialog();
                if (file.exists()) {
                    // Printing is posted to the web view's thread; state "1" does nothing further.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            switch (state) {
                                case "0":
                                    printBitmap(filePath);
                                    break;
                                case "1":
                                    break;
                            }
                        }
                    });
                } else {
                    toast("\u622a\u5c4f\u5931\u8d25");
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }
        }).start();
    }

    private void doCapture(final String state, final int captureHeight, final boolean useFreud, final boolean isLast) {
        // The page gives the height in dp; it is converted to pixels for the long screenshot,
        // whose result flows through WebScreenshotCallback and the capture runnables.
        int captureHeightPx = DensityUtils.dpToPx(mContext, captureHeight);
        DebugLogger.getInstance().log("yy-----captureHeight:" + captureHeightPx);
        ScreenShotTools.getInstance().captureLongScreenShot(mContext, mWebView, captureHeightPx, new WebScreenshotCallback(this, isLast, state, useFreud));
    }


    /**
     * Only the first cached path is printed; a null or empty list does nothing.
     */
    final void printBitmaps(List<String> paths) {
        if (paths != null && paths.size() > 0) {
            printBitmap(paths.get(0));
        }
    }

    /**
     * Writes the bitmap as PNG into the user's image directory with a millisecond timestamp in the
     * name and returns that path; a null bitmap or any write error returns null, and the state
     * argument does not affect the file.
     */
    final String cachePrintBimtmap(Bitmap bitmap, String state) {
        FileOutputStream fos = null;
        if (bitmap != null) {
            final String cachePath = StoragePaths.getImagePath(OauthApplicationLike.getUserId_2()) + "-crop-image-" + System.currentTimeMillis() + ".png";
            try {
                File file = new File(cachePath);
                if (!file.exists()) {
                    file.createNewFile();
                }

                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The stream is closed even when compress or flush throws.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            return cachePath;
        }
        return null;
    }

    /**
     * 裁掉左右各8%的宽度
     *
     * @param needCropBitmap
     * @return
     */
    final Bitmap cropLeftAndRightWhiteSpace(final Bitmap needCropBitmap) {
        int needCropWidth = needCropBitmap.getWidth();
        int needCropHeight = needCropBitmap.getHeight();
        float width = needCropWidth;
        float cropLeftFloat = 0.08f * width;
        Bitmap newBittmap;
        // Keeps the middle 84% at full height: a 1000 px wide bitmap starts at x 80 and keeps 840
        // px, while a 1 px wide one truncates to width 0 and createBitmap throws
        // IllegalArgumentException.
        newBittmap = Bitmap.createBitmap(needCropBitmap, (int) cropLeftFloat, 0, (int) (width - cropLeftFloat * 2.0f), needCropHeight);

        return newBittmap;
    }

    /**
     * Reads the edited image on a worker thread, Base64-encodes it and hands JSON with base64 and
     * imageId to the page on the UI thread; the loading dialog shown here is closed through
     * hideLoading in the finally block.
     */
    private void dealEditPic(final String filePath, final String imageId) {
        showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                FileInputStream inputStream = null;
                String base64 = null;
                try {
                    inputStream = new FileInputStream(file);
                    byte[] bytes = new byte[inputStream.available()];
                    inputStream.read(bytes);
                    // NO_WRAP keeps the Base64 text on one line, so it can sit inside a JSON
                    // string without escaped line breaks.
                    base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                    hideLoading();
                }
                Log.d("take_and_print", "base64str : " + base64);
                // A read failure leaves base64 null and the page is not told.
                if (base64 == null) {
                    return;
                }
                Log.d("take_and_print", "base64str length:" + base64.length());
                // Base64 output contains no quotes or backslashes, so it needs no escaping inside
                // the JSON string.
                final String json = "{\"base64\":\"" + base64 + "\",\"imageId\":\"" + imageId + "\"}";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.printImageEditComplete(json);
                    }
                });
            }
        }).start();
    }

    /**
     * Produces the what 1 messages the handler consumes: one item as a JSON array, its index in
     * arg1 and the total in arg2, delivered after one second.
     */
    private void sendMessageToWeb(ImageResouceWebEntity imageResouceWebEntity, int currentIndex, int allIndex) {
        ArrayList<ImageResouceWebEntity> list = new ArrayList<>();
        list.add(imageResouceWebEntity);
        String json = new Gson().toJson(list);
        Message message = handler.obtainMessage();
        message.obj = json;
        message.what = 1;
        message.arg1 = currentIndex;
        message.arg2 = allIndex;
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Resolves to crop.jpg in the fyyx/image folder under the storage root every time, creating
     * the folder if it is missing.
     */
    private String getSavePath() {
        String relativePath = "/fyyx/image/" + getFileName();
        File file = new File(StorageUtils.getRootDir() + relativePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file.toString();
    }

    private void uploadImageFile() {
        ReqUploadFile reqUploadFile = new ReqUploadFile();
        reqUploadFile.file_type = "png";
        reqUploadFile.filePath = new File(getSavePath());
    }

    private void setStatusBarVisibility(boolean visible) {
        // With FULLSCREEN as the mask, setFlags sets that one bit when hiding and clears it when
        // showing, leaving other window flags alone.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Adds a bottom margin equal to the navigation bar height below the web view, except on one
     * device model and on the flipping-books page; the cast requires the web view's parent to be a
     * LinearLayout.
     */
    private void refreshWebViewLayout() {
        if (Build.MODEL.equals("XP11H")) {
            return;
        }
        if (NavigationBarUtils.hasNavigationBar(this) && !getIntent().getStringExtra("URL").contains("flipping-books.html")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
            layoutParams.bottomMargin = NavigationBarUtils.getNavigationBarHeight(this);
            mWebView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are forwarded so camera, album and recognition requests can deliver their
        // images.
        getPhotoUtil.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPhotoUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtil != null) {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The page learns the orientation through landScapeChanged(1) for landscape and
        // landScapeChanged(0) for portrait, with fullscreen on in landscape only.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mWebView.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(1);}");
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mWebView.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(0);}");
        }
    }

    private void recGeneral() {


    }

    private void invokeGetFruit() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮处理
            case R.id.tv_back:
                // When the page has registered its own back handler, webMethod runs it and native
                // navigation is skipped.
                if (webMethod()) {

                } else {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        // After going back there is history behind, so the close button is shown
                        // for leaving at once.
                        mIvClose.setVisibility(View.VISIBLE);
                    } else {
                        // A stored return page is used once: the router goes back to it and the
                        // value is reset to 0.
                        int returnPage = PreferenceStore.getInt(this, "KEY_RETURN_PAGE", 0);
                        if (returnPage > 0) {
                            ActivityRouter.getInstance().backToPage(returnPage);
                            PreferenceStore.putInt(this, "KEY_RETURN_PAGE", 0);
                        } else {
                            finish();
                        }
                    }
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_RightTitle:
            case R.id.iv_RightTitle:
                // Right title taps load the URL stored by onRightTitleAdded; the two extra buttons
                // load the script kept in their tag.
                if (!TextUtils.isEmpty(mRightLoadURL)) {
                    mWebView.loadUrl(mRightLoadURL);
                }
                break;
            case R.id.tv_RightTitle1:
            case R.id.tv_RightTitle2:
                if (v.getTag() != null && !TextUtils.isEmpty((String) v.getTag())) {
                    mWebView.loadUrl((String) v.getTag());
                }
                break;
        }
    }

    /**
     * Returns true and runs the stored script only when the registered tag equals WEB_TAG_MSG,
     * which takes a type 3 event with that tag; the script comes from a type 2 event with the same
     * tag.
     */
    private boolean webMethod() {
        if (!TextUtils.isEmpty(mRegistTag) && mRegistTag.equals(WEB_TAG_MSG)) {
            mWebView.loadUrl(webMethod);
            return true;
        }
        return false;
    }


    public void startOral(LessonSentenceEntity entity) {

    }

    public void stopOral() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void handWriteRecognize(String data) {

    }

    /**
     * Builds the launch intent: font and script keys from the URL parameters become extras, very
     * long URLs are shortened, and a new-task flag is added for non-activity callers.
     */
    private static Intent getStartIntent(Context context, String url, boolean needNavigation) {

        Intent intent = new Intent(context, CommonWebViewActivity.class);
        String app_font_file = "";
        String app_js_file = "";
        try {
            HashMap<String, String> params = UrlParamUtil.parseParams(url);
            app_font_file = params.get("app_font_file");
            app_js_file = params.get("app_js_file");
        } catch (Exception e) {
            e.printStackTrace();
            app_js_file = "";
        }

        // The font and script keys were read above, before the query is moved out, so they
        // survive. Past 4000 characters, base?q becomes base?k_exists_app_local_key=<digest of q>,
        // with q stored in PreferenceStore under that digest.
        if (url.length() > 4000) {
            String urlTitle = "";
            try {
                // With no ?, indexOf returns -1 and substring throws before urlTitle is assigned,
                // so the catch leaves an empty URL.
                urlTitle = url.substring(0, url.indexOf("?"));
                String param = url.substring(url.indexOf("?") + 1);
                String key = StringDigest.digest(param);
                PreferenceStore.putString(context, key, param);
                url = urlTitle + "?k_exists_app_local_key=" + key;
            } catch (Exception e) {
                e.printStackTrace();
                url = urlTitle;
            }
        }

        if (!TextUtils.isEmpty(app_font_file)) {
            intent.putExtra("FONT_FILE", app_font_file);
        }

        if (!TextUtils.isEmpty(app_js_file)) {
            intent.putExtra("JS_FILE", app_js_file);
        }


        intent.putExtra("URL", url);
        intent.putExtra("NEED_NAVIGATION", needNavigation);

        // Starting an activity from a non-activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK; here any context that is not a BaseActivity gets it.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * Launches through replaceUrl, so the activity may start later on the UI thread when the URL
     * needs a redirect check; URLs containing the legacy resource host are rewritten to the
     * current one before the intent is built.
     */
    public static void start(Context context, String url, boolean needNavigation) {
        replaceUrl(url, new UrlCheckCallback() {
            @Override
            public void onUrlChecked(String url) {
                if (url.contains("legacy-res.example")) {
                    url = url.replace("legacy-res.example", "res.example");
                }
                Intent intent = getStartIntent(context, url, needNavigation);
                context.startActivity(intent);
                // Activity callers get no transition animation.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).overridePendingTransition(0, 0);
                }
            }
        });

    }


    /**
     * Same launch path with ISTAKEPHOTO set to true and no transition override.
     */
    public static void startFormTaokePhotp(Context context, String url, boolean needNavigation) {
        replaceUrl(url, new UrlCheckCallback() {
            @Override
            public void onUrlChecked(String url) {
                if (url.contains("legacy-res.example")) {
                    url = url.replace("legacy-res.example", "res.example");
                }
                Intent intent = getStartIntent(context, url, needNavigation);
                intent.putExtra("ISTAKEPHOTO", true);
                context.startActivity(intent);
            }
        });


    }

    /**
     * Passes the upload result as the UPLOAD extra.
     */
    public static void start(Context context, String url, boolean needNavigation, UploadRespEntity uploadEntity) {
        replaceUrl(url, new UrlCheckCallback() {
            @Override
            public void onUrlChecked(String url) {
                if (url.contains("legacy-res.example")) {
                    url = url.replace("legacy-res.example", "res.example");
                }
                Intent intent = getStartIntent(context, url, needNavigation);
                intent.putExtra("UPLOAD", uploadEntity);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Sets NEED_EXPAND, which onCreate turns into zoom support.
     */
    public static void start(Context context, String url, boolean needNavigation, boolean needScale) {
        replaceUrl(url, new UrlCheckCallback() {
            @Override
            public void onUrlChecked(String url) {
                if (url.contains("legacy-res.example")) {
                    url = url.replace("legacy-res.example", "res.example");
                }
                Intent intent = getStartIntent(context, url, needNavigation);
                intent.putExtra("NEED_EXPAND", needScale);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Sets NEED_STATUS_BAR; 0 makes onCreate hide the status bar.
     */
    public static void start(Context context, String url, boolean needNavigation, int needStatusBar) {

        replaceUrl(url, new UrlCheckCallback() {
            @Override
            public void onUrlChecked(String url) {
                if (url.contains("legacy-res.example")) {
                    url = url.replace("legacy-res.example", "res.example");
                }
                Intent intent = getStartIntent(context, url, needNavigation);
                intent.putExtra("NEED_STATUS_BAR", needStatusBar);
                context.startActivity(intent);
            }
        });

    }

    private void initObserver() {
    }

    private void inputTTF() {
        LogUtil.debug("yy----app_font_file:" + app_font_file);
        if (!TextUtils.isEmpty(app_font_file)) {
            String fontName = "STKaiti";
            String fontPath = "/android_asset_font/fonts/lora/Lora-Regular.ttf";
            switch (app_font_file) {
                case "hwkt":
                    fontName = "STKaiti";
                    fontPath = "/android_asset_font/fonts/lora/Lora-Regular.ttf";
                    break;
                case "fzruisyjw_zhun":
                    fontName = "FZRUISY_ZHUNJW--GB1-0";
                    fontPath = "/android_asset_font/fonts/FZRuiSYJW.ttf";
                    break;
                case "fzruisyjw_cu":
                    fontName = "FZRUISY_CUJW--GB1-0";
                    fontPath = "/android_asset_font/fonts/FZRuiSYJW_MEDIUM.ttf";
                    break;
                case "englishling":
                    fontName = "EnglishLing-Regular";
                    fontPath = "/android_asset_font/fonts/ENGLISHLING-REGULAR.ttf";
                    break;
            }
            // The script builds a style element holding the @font-face rule and appends it to the
            // page head.
            String js = "javascript:var font = \"@font-face { font-family: \'" + fontName + "\'; " + "src: url(\'" + fontPath + "\') format(\'truetype\');}\";" +
                    "var head = document.getElementsByTagName('head')[0]," +
                    "style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = font;" +
                    "head.appendChild(style);";
            LogUtil.debug("yy----js:" + js);
            mWebView.loadUrl(js);
        }
    }

    /**
     * Same injection with a fixed family and font file.
     */
    private void inputSIMSUN() {
        String js = "javascript:var font = \"@font-face { font-family: \'" + "宋体" + "\'; " + "src: url(\'" + "/android_asset_font/fonts/SIMSUN.TTC" + "\') format(\'truetype\');}\";" +
                "var head = document.getElementsByTagName('head')[0]," +
                "style = document.createElement('style');" +
                "style.type = 'text/css';" +
                "style.innerHTML = font;" +
                "head.appendChild(style);";
        LogUtil.debug("yy----js:" + js);
        mWebView.loadUrl(js);
    }

    /**
     * Same injection with a fixed family and font file.
     */
    private void inputSYHT() {
        String js = "javascript:var font = \"@font-face { font-family: \'" + "思源黑体" + "\'; " + "src: url(\'" + "/android_asset_font/fonts/SourceHanSansCN-VF.otf" + "\') format(\'truetype\');}\";" +
                "var head = document.getElementsByTagName('head')[0]," +
                "style = document.createElement('style');" +
                "style.type = 'text/css';" +
                "style.innerHTML = font;" +
                "head.appendChild(style);";
        LogUtil.debug("yy----js:" + js);
        mWebView.loadUrl(js);
    }

    /**
     * Appends the open-cv script as a deferred script tag at the end of body one second later,
     * when the script key is open-cv or the URL contains the OpenCV page path.
     */
    private void inputJS() {
        LogUtil.debug("yy----app_js_file:" + app_js_file);
        if ("open-cv".equals(this.app_js_file) || this.url.contains(UrlConstants.OPEN_CV_PAGE)) {
            String js_file = "/android_asset_open_cv/open-cv.js";
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    String js = "javascript:var body = document.getElementsByTagName('body')[0];"
                            + "var style = document.createElement('script');"
                            + "style.type = 'text/javascript';"
                            + "style.defer = 'defer';"
                            + "style.src='" + js_file + "';"
                            + "body.appendChild(style);";

                    LogUtil.debug("yy----open_cv js:" + js);
                    if (null != mWebView) {
                        mWebView.loadUrl(js);
                    }
                }
            }, 1000);

        }
    }

    /**
     * Shared listener for the sequential download queue: an error closes the dialog and toasts,
     * each success starts the next queued item, and the success that arrives with the queue empty
     * renames its file.
     */
    private class DownloadCallback implements FileDownloadRequest.ProgressListener, Response.Listener<File>, Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            hideLoadingDialog();
            toast("资源加载出错");
        }

        @Override
        public void onResponse(File response) {
            if (downList.size() == 0) {
                String filePath = response.getPath();
                // Drops the last five characters, the length of EPUB_SUFFIX, so book.epub.temp
                // becomes book.epub.
                response.renameTo(new File(filePath.substring(0, filePath.length() - 5)));
            } else {
                downFirstFile();
            }
        }

        @Override
        public void onProgress(boolean isUpload, long total, long current) {

        }
    }

    private ArrayList<DownLoadEntity> downList = new ArrayList<DownLoadEntity>();
    private DownloadCallback downloadListener = new DownloadCallback();
    private FileDownloadRequest request;

    /**
     * The head of downList is removed after it is queued, so downList.size() counts the items not
     * yet started.
     */
    private void downFirstFile() {
        if (downList != null && downList.size() > 0) {
            request = getDownRequest(downList.get(0));
            VolleyManager.getInstance().addRequest(request);
            downList.remove(0);
        }
    }

    private FileDownloadRequest getDownRequest(DownLoadEntity data) {
        FileDownloadRequest request = new FileDownloadRequest(data.url, data.savePath, downloadListener, downloadListener);
        request.setProgressListener(downloadListener);
        return request;
    }

    private static final String EPUB_SUFFIX = ".temp";

    public class CustomWebChromeClient extends WebChromeClient {
        private ProgressBar progressBar;
        /**
         * Orientation to restore when fullscreen video ends; it is captured only when no video
         * view is showing.
         */
        private int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {//当WebView进入全屏模式时触发该方法
            if (customView == null) {
                originalOrientation = CommonWebViewActivity.this.getRequestedOrientation();
            }
            // Video wider than tall, or with an unknown width of 0, switches to sensor landscape;
            // portrait video keeps the current orientation.
            if (mWebView.videoHeight < mWebView.videoWidth || mWebView.videoWidth == 0) {
                //设置全屏播放
                CommonWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            mRlTitle.setVisibility(View.GONE);//消除标题栏
            mWebView.setVisibility(View.GONE);//隐藏加载的PC普通视图
            setStatusBarVisibility(false);

            // A second fullscreen request is refused by telling its callback the view is hidden.
            if (customView != null) {//即只允许一个全屏视频
                callback.onCustomViewHidden();
                return;
            }

//拿到根视图-->添加全屏幕的视图-->加载视频
            getWindow().getDecorView();
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            // The black container swallows touches its video view does not handle, so they do not
            // reach the page beneath.
            fullscreenContainer = new FullscreenContainer(CommonWebViewActivity.this);
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            customView = view;
            setStatusBarVisibility(false);
            customViewCallback = callback;
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            //恢复默认视图
            CommonWebViewActivity.this.setRequestedOrientation(originalOrientation);

            mRlTitle.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            setStatusBarVisibility(true);
            // Without a video view only the visible state is restored.
            if (customView == null)
                return;
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            customView = null;
            // Tells the web view the fullscreen view is gone, after the container has been removed
            // and the fields cleared.
            customViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile,
                                    String acceptType, String capture) {
            DebugLog.debug("uploadFile:" + (uploadFile == null));
            mValueCallback4_4 = uploadFile;
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            fileChooserParams.getAcceptTypes();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // The progress bar is fetched once from the ProgressWebView and reused.
            if (progressBar == null) {
                progressBar = ((ProgressWebView) webView).getProgressbar();
            }
            // 100 hides the bar; any other value shows it and sets the progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }


        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // The prompt names the requesting origin; allowing grants every requested resource,
            // denying refuses them all, and the dialog cannot be dismissed without a choice. Below
            // Lollipop the request is left unanswered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                new android.app.AlertDialog.Builder(CommonWebViewActivity.this)
                        .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
                        .setPositiveButton("允许", (dialog, which) -> request.grant(request.getResources()))
                        .setNegativeButton("拒绝", (dialog, which) -> request.deny())
                        .setCancelable(false)
                        .show();
            }
        }


    }//-----------------------CustomWebChromeClient方法结束------------------------------------

    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true consumes every touch that reaches the container.
            return true;
        }
    }


    /**
     * Calls the page's onWebViewResume if it defines one.
     */
    public void refresh() {
        mWebView.loadUrl("javascript:if(typeof(onWebViewResume)=='function'){onWebViewResume();}");
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && mWebView != null) {
            mWebView.onResume();
        }

        // One-shot listener: it removes itself on the first layout after resume and logs the gap
        // between the root view's height and the visible frame's bottom, which grows while the
        // keyboard is open.
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect r = new Rect();
                CommonWebViewActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = CommonWebViewActivity.this.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                Log.d("Keyboard Size", "Size: " + heightDiff);
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the navigation bar margin on each focus change.
        refreshWebViewLayout();
    }

    @Override
    public void onBackPressed() {
        // A hidden web view means fullscreen video is showing, so back leaves fullscreen first;
        // otherwise it walks page history before closing.
        if (mWebView.getVisibility() == View.GONE) {
            myWebChromeClient.onHideCustomView();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                mIvClose.setVisibility(View.VISIBLE);
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The receiver goes first, then the activation-page notice, which reads the page URL while
        // the web view is still alive.
        unregisterReceiver(mStatusReceive);
        if (mWebView != null && !TextUtils.isEmpty(this.mWebView.getUrl())) {
            String url = this.mWebView.getUrl();
            if (url.contains("sweep-good-books/activate-book.html")) {
                EventBus.getDefault().post(new ActivateBookPageClosedEvent());
            }
        }
        super.onDestroy();
        if (mWebView != null) {
            // The web view is detached from its parent before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(mWebView);
            }
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (boardHelper != null) {
            boardHelper.stopListening();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.onStop();
        }
    }

    /**
     * Loading a javascript: URL runs the script in the current page.
     */
    public void excuteScript(String script) {
        mWebView.loadUrl(script);

    }


    /**
     * Lets worker threads such as the one in dealEditPic close the loading dialog on the UI
     * thread.
     */
    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
            }
        });
    }

    ProgressDialogFragment loadingDialog;

    private void showNoCancleDialog(String msg) {
        loadingDialog = ProgressDialogFragment.newInstance(R.layout.loading_request_default, msg,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }, false);
        loadingDialog.show(this, "loading" + System.currentTimeMillis());
    }

    private void hideNoCancleDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void quitClass() {
        mWebView.loadUrl("javascript:if(typeof(quitClass)=='function'){quitClass();}");

    }

    /**
     * Decodes raw image bytes into iv_code; bytes that do not decode give a null bitmap, leaving
     * the view empty.
     */
    public void showIV(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        iv_code.setImageBitmap(bitmap);
    }


    /**
     * Returns iv_code's image as PNG bytes, or null when it has none; a non-bitmap drawable is
     * drawn into a new ARGB_8888 bitmap of its intrinsic size, which must be positive for
     * createBitmap.
     */
    public byte[] getImageViewBytes() {
        Drawable drawable = iv_code.getDrawable();
        if (drawable == null) {
            return null;
        }

        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream);

        return outputStream.toByteArray();
    }

    /**
     * Posts a client-credentials token request to the OCR host, read from the aphone.ocr system
     * property with a default; on failure the page's updataCropImageError gets the encoded error
     * message, or JS null when there is none.
     */
    private void getToken() {
        String baiduHost = System.getProperty("aphone.ocr", "https://aip.baidubce.com") + "/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET";
        stringRequest = new StringRequest(com.android.volley.Request.Method.POST, baiduHost,
                response -> {
                }, volleyError -> {
                    String script = "javascript:updataCropImageError(" + (volleyError.getMessage() == null ? null : "\"" + JsStringEncoder.encode(volleyError.getMessage()) + "\"") + ")";
                    excuteScript(script);
                });
        RequestQueue.add(stringRequest);

    }

    /**
     * Turns each pixel into opaque grey with weights 0.3, 0.59 and 0.11: red 200, green 100 and
     * blue 50 give 60 + 59 + 5.5 = 124.5, stored as 124 in all three channels, and the original
     * alpha is dropped.
     */
    public Bitmap convertToBlackWhite(Bitmap bmp) {
        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        // Extracting a thumbnail at the source size yields a copy with the same dimensions.
        Bitmap resizeBmp = ThumbnailUtils.extractThumbnail(newBmp, width, height);
        return resizeBmp;
    }


    /**
     * Passes the URL to the callback at once, on the caller's thread, for the about-us page, for
     * URLs with the site host and for any URL without the link host; only link-host URLs get a
     * background redirect check, after which the callback runs on the UI thread.
     */
    public static void replaceUrl(final String tempUrl, final UrlCheckCallback callback) {
        if (tempUrl.contains("about-us.html")) {
            callback.onUrlChecked(tempUrl);
            return;
        }
        if (tempUrl.contains("site.example")) {
            callback.onUrlChecked(tempUrl);
            return;
        }

        if (!tempUrl.contains("link.example")) {
            callback.onUrlChecked(tempUrl);
            return;
        }
        new Thread(new UrlRedirectRunnable(tempUrl, callback)).start();

    }

    /**
     * Notebook and question-search types set needFinish; every type then requests the camera
     * permission.
     */
    public void openCameraQK(final int takePhotoType) {
        if (takePhotoType == TYPE_CAMERA_GET_ADD_TO_NOTEBOOK || takePhotoType == TYPE_CAMERA_SEARCH_QUES) {
            needFinish = true;
        }
        requestPermission(takePhotoType);
    }

    /**
     * 申请打开相机
     *
     * @param takePhotoType
     */
    private void requestPermission(final int takePhotoType) {

        // The requester is kept so onRequestPermissionsResult can forward the user's answer to it.
        permissionUtil = PermissionRequester.requestAll(this, new String[]{Manifest.permission.CAMERA}, "相机权限", "拍照",
                new Runnable() {
                    @Override
                    public void run() {

                    }
                });
    }


    /**
     * Receives the final URL from replaceUrl, either straight away or on the UI thread after a
     * redirect check.
     */
    public interface UrlCheckCallback {
        void onUrlChecked(String url);
    }


    /**
     * Resizes the activity's content view to the visible window height while the keyboard covers
     * more than a quarter of the root view, and back to full height otherwise.
     */
    public static class KeyboardHeightHelper {

        private View contentView;
        private FrameLayout.LayoutParams contentLayoutParams;
        private int lastVisibleHeight;
        private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


        private KeyboardHeightHelper(Activity activity) {
            FrameLayout contentFrameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
            contentView = contentFrameLayout.getChildAt(0);
            // The listener removes itself before adjusting, so each addLayoutListener call yields
            // one adjustment.
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    removeLayoutListener();
                    adjustContentHeight();
                }
            };
            addLayoutListener();
            // Global layout callbacks arrive on a later layout pass, so assigning the params after
            // registering is still in time.
            contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }

        public static KeyboardHeightHelper create(Activity activity) {
            return new KeyboardHeightHelper(activity);
        }

        private int getVisibleHeight() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            // Visible height is the display frame's bottom minus its top, the part of the window
            // the keyboard leaves uncovered.
            return (r.bottom - r.top);
        }

        /* 当键盘弹出隐藏的时候会 调用此方法。 */
        private void adjustContentHeight() {
            int visibleHeight = getVisibleHeight();
            if (visibleHeight == lastVisibleHeight) {// 可见高度没有变化就离开吧
                return;
            }
            int holdHeight = contentView.getRootView().getHeight();
            int keyboardHeight = holdHeight - visibleHeight;
            // A root of 2400 px and visible height of 1400 px give a 1000 px keyboard, above 600,
            // so the content becomes 1400 px tall; a 100 px gap counts as no keyboard and restores
            // 2400.
            if (keyboardHeight > holdHeight / 4) {
                // 键盘弹出,键盘高度比屏幕1/4高那么我们认为此时键盘弹出了
                contentLayoutParams.height = holdHeight - keyboardHeight;
            } else {
                contentLayoutParams.height = holdHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }

        private void removeLayoutListener() {
            if (layoutListener != null) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                        layoutListener);
            }
        }

        public void addLayoutListener() {
            if (layoutListener != null) {
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                        layoutListener);
            }
        }
    }

    /**
     * greenrobot EventBus delivers onEventMainThread methods on the main thread; a logout closes
     * this page.
     */
    public void onEventMainThread(LoginEvent event) {
        switch (event.type) {
            case LOGIN_OUT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the page to log out through appLogOut if it defines one.
     */
    public void onEventMainThread(CallWebLogoutEvent callWebLogoutEvent) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:if(typeof(appLogOut)=='function'){appLogOut();}");
            }
        });
    }


    /**
     * Type 3 registers a tag. Type 2 tagged WEB_TAG_MSG stores the back-handler script; type 2
     * with the registered tag and non-empty content runs that content at once; other tags are
     * ignored.
     */
    public void onEventMainThread(WebViewEvent event) {
        switch (event.type) {
            case 2:
                String tag = event.tag;
                String content = event.content;
                if (!TextUtils.isEmpty(tag) && tag.equals(WEB_TAG_MSG)) {
                    webMethod = content;
                } else {
                    if (mWebView != null && !TextUtils.isEmpty(tag)) {
                        if (tag.equals(mRegistTag) && !TextUtils.isEmpty(content)) {
                            mWebView.loadUrl(content);
                        }
                    }
                }
                break;
            case 3:
                mRegistTag = event.tag;
                break;
        }
    }

    /**
     * Reloads the current page on request from other screens.
     */
    public void onEventMainThread(WebViewReloadEvent webViewEvent) {
        mWebView.reload();
    }


    private interface PrintPicCallback {
        void onPrintPic(PrintPic printPic);
    }

    private void decodePic(final String path, final PrintPicCallback callback) {
    }

    /**
     * The name is fixed, so every save path points at the same file.
     */
    private String getFileName() {
        return "crop.jpg";
    }
}
