/*
 * Extends the Tencent X5 WebView with a thin load-progress bar, a swap-in error view and a large
 * JavaScript bridge for the app's web pages. Pages load through loadUrlWithToken, which adds a
 * bearer Authorization header, and some script, style and font requests are answered from app
 * assets instead of the network. Pages call into the app through two objects, zhlWebView
 * (JsBridge) and zhlWebViewAudioPlayer (AudioPlayerBridge). Many bridge calls post their work to
 * the main thread and answer by loading a javascript: URL that calls a function name the page
 * supplied, usually behind a typeof check. The host activity must be set with
 * setOnErrorExitActivity before loadUrlWithToken, which throws without it. firstUrl and pageUrl,
 * kept by loadUrlWithToken and onPageStarted, decide where the error page reloads and whether the
 * current page may read the access token.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.pelbelor.xxxx.aphone.download.FileDownloadRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorlavio.dtedu.base.DtBook;
import com.dorlavio.dtedu.callback.DTDownloadListener;
import com.dorlavio.dtedu.callback.DTListener;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.WebUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.AudioWebEntity;
import com.pelbelor.xxxx.aphone.entity.DtProgressEntity;
import com.pelbelor.xxxx.aphone.entity.JSIdEntity;
import com.pelbelor.xxxx.aphone.entity.JSMediaParamEntity;
import com.pelbelor.xxxx.aphone.entity.JSUploadTypeEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VersionEntity;
import com.pelbelor.xxxx.aphone.entity.WebWordAiEntity;
import com.pelbelor.xxxx.aphone.eventbus.ActivateSuccessEvent;
import com.pelbelor.xxxx.aphone.eventbus.RechargeEvent;
import com.pelbelor.xxxx.aphone.eventbus.ScanEvent;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.data.UserInfoRefresher;
import com.pelbelor.xxxx.aphone.network.NetworkUtil;
import com.pelbelor.xxxx.aphone.event.web.WebViewEvent;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.helper.GsonUtil;
import com.pelbelor.xxxx.aphone.util.AppHelper;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.CacheUtils;
import com.pelbelor.xxxx.aphone.util.ClipboardUtil;
import com.pelbelor.xxxx.aphone.util.DebugLogger;
import com.pelbelor.xxxx.aphone.util.DownloadController;
import com.pelbelor.xxxx.aphone.util.ImageSaver;
import com.pelbelor.xxxx.aphone.util.JumpHelper;
import com.pelbelor.xxxx.aphone.util.LogUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.ShareUrlUtil;
import com.pelbelor.xxxx.aphone.util.UrlUtils;
import com.pelbelor.xxxx.aphone.util.WysBookUtils;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.launcher.ActivityLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import zhl.common.base.ActivityRouter;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestTask;
import zhl.common.request.UserAgentUtil;
import app.common.utils.CommonUtils;
import app.common.utils.DebugLog;
import app.common.utils.JsonHp;
import app.common.utils.PreferenceStore;

/**
 * WebView内部带progress视图.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView implements RequestListener
{
	/**
	 * Error page, inflated lazily by initErrorPage and inserted into the parent next to this view;
	 * stays null until the first load error.
	 */
	private View mErrorView;

	/**
	 * Sent with every loadUrlWithToken call and holding only the Authorization entry, which
	 * initComponentValue fills once at construction, so a token that changes later is not
	 * reflected in this map.
	 */
	private final Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
	/**
	 * Read only when the error view is first built, to decide whether its back button is shown;
	 * changing it after that has no effect on an existing error view.
	 */
	private boolean needOnErrorExit = true;
	/**
	 * Target of the error page's reload button and the origin tokenForPage compares against. The
	 * first loadUrlWithToken call sets it while it is still empty, and loadUrlWithToken(url, true)
	 * overwrites it.
	 */
	private String firstUrl = "";
	private volatile String pageUrl;// the page now shown; the token is handed only to firstUrl's origin

	private ProgressBar progressbar;
	/**
	 * Static, so a jump operation saved by saveJumpOp in one instance is seen by every instance;
	 * afterActivateSuccess("-1") replays it and then clears it to "".
	 */
	private static String jump_op_data;

	public static final String PRINT_INTERACTION_STATE_PRINT 	   			=	"0";//直接打印
	public static final String PRINT_INTERACTION_STATE_CROP_THEN_PRINT	    =	"1";//先裁剪再打印


	// 离线web资源目录
	private final static String PATH_WEB_RESOURCE = "www";
	private static final String JS_NAME_COMMON = "chunk-common.51ea183f.js";
	private static final String CSS_NAME_COMMON = "chunk-common.865d1dbf.css";
	private static final String JS_NAME_VENDORS = "chunk-vendors.309911e0.js";
	private static final String CSS_NAME_VENDORS = "chunk-vendors.78ad193b.css";
	private static final String TEMP_SUFFIX = "_zhldl3344_temp";

	/**
	 * Names found directly under the assets www folder. Stays null if listing failed, and
	 * shouldInterceptRequest then hands every request to the default handling without trying any
	 * asset route.
	 */
	private List<String> offlineResource;
	private PrintInteractionListener mInteractionListener;
	private String demoPicUrl;//最近加载的页面地址，截图时从中解析img参数
	/**
	 * Written by the bridge's setVideoSize so the host can read the size the page reported.
	 */
	public int videoHeight;
	public int videoWidth;
	public JSONObject wysBookJson;
	/**
	 * Only direct children of www are listed, so a script or style is served from assets only when
	 * its last path segment exactly matches one of these names. A listing failure is logged and
	 * leaves offlineResource unset.
	 */
	private void fetchOfflineResource(Context context)
	{
		AssetManager am = context.getAssets();
		try
		{
			String[] list = am.list(PATH_WEB_RESOURCE);
			if (list != null)
			{
				offlineResource = Arrays.asList(list);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private String getAlipayResultMsg(String resultStatus)
	{
		switch (resultStatus)
		{
			case "4000":
				return "系统异常";
			case "4001":
				return "数据格式不正确";
			case "4003":
				return "账户被冻结或不允许支付";
			case "4004":
				return "用户已解除绑定";
			case "4005":
				return "绑定失败或没有绑定";
			case "4006":
				return "订单支付失败";
			case "4010":
				return "重新绑定账户";
			case "6000":
				return "支付服务正在进行升级操作";
			case "6001":
				return "支付已取消";
			case "7001":
				return "网页支付失败";
			case "9000":
				return "支付成功";
			default:
				return resultStatus;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mAlipayHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
		}
	};
	private static final int RQF_PAY = 1;
	/**
	 * The APK download started by downloadApk. Its Volley queue, mRequestQueue, is set back to
	 * null when the download succeeds or fails, after which cancelDownloadApk finds nothing to
	 * cancel.
	 */
	private FileDownloadRequest request;
	private com.android.volley.RequestQueue mRequestQueue;
	public WebSelectListener OnWebSelectPicAndVideoListener;
	private PageStartListener pageStartListener;
	private VideoRecordListener videoListener;
	public TakePhotoListener mTakeListener;
	private final JsBridge mJsObject;
	private PhotoListener photoListener;
	public OpenEpubListener mOpenEpubListener;
	private ProgressWebViewListener progressWebViewListener;
	private String onWebSelectPicCallbackMethod;
	private static final String WEB_CACHE_KEY_SUFFIX = "web_cache_key_suffix";
	BaseStatisticsActivity onErrorExitActivity;
	/**
	 * Read together by openNewWebView: only when both are true does it step back instead of
	 * opening a new page, and it clears both. isRecharge is set by either recharge overload.
	 */
	private boolean rechargeSuccess = false;
	private boolean isRecharge = false;
	/**
	 * Set by AudioPlayerBridge.play, cleared by its pause and stop, and read by onStop to decide
	 * whether the shared player is stopped.
	 */
	private boolean isPlayVideo = false;//网页是否在播放音频，用于停止全局播放
	/**
	 * One progress object shared by every book download and update callback; each callback
	 * overwrites bookId and the sizes before serializing it with gsonUtil, so it holds only the
	 * latest report.
	 */
	public DtProgressEntity dtProgressEntity = new DtProgressEntity();
	public Gson gsonUtil = new Gson();
	/**
	 * Set by the bridge's openBook; onResume clears it and calls the page's webViewActivated once.
	 */
	public boolean isOpenBook = false;
	/**
	 * Progress state for downloadApk: totalSize is taken from the first progress report, and
	 * dapkPValue and lastdapkPValue count whole tenths so the page hears about each 10 percent
	 * step once.
	 */
	private long totalSize = 0;
	private int dapkPValue = 0;// 下载 进度标志
	private int lastdapkPValue = 0; // 下载 进度标志
	private String DApkTag = "apk_download";

	public ProgressWebView(Context context)
	{
		super(context);
		// mJsObject has to exist before init, because initComponentValue registers it as the
		// zhlWebView interface; swapping the two lines would register null.
		mJsObject = new JsBridge();
		init(context);
	}

	public ProgressWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mJsObject = new JsBridge();
		init(context);
	}

	public ProgressWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mJsObject = new JsBridge();
		init(context);
	}

	private void init(Context context)
	{
		// In the layout editor the method returns here, so no assets, settings, bridge or event
		// subscription are set up for the preview.
		if (isInEditMode())
			return;
		fetchOfflineResource(context);

		// Settings and bridges are set up before the WebViewClient; the client's interceptor reads
		// offlineResource, filled just above.
		initComponentValue(context);
		initComponentEvent(context);

		try
		{
			// Registration delivers ScanEvent and RechargeEvent to the onEventMainThread methods.
			// A failure is only logged, and destroy unregisters.
			EventBus.getDefault().register(this);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		getSettings().setSavePassword(false);
	}

	private void initComponentEvent(final Context context)
	{
		setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				// After each finished page the app pushes its state in: the title comes back
				// through zhlWebView.setTitle, user info goes in as JSON inside single quotes, and
				// the page is told it is visible and how large the cache is.
				super.onPageFinished(view, url);
				if (progressWebViewListener != null)
					progressWebViewListener.onPageFinished2(view, url);

				/*原生页面调用web页面的公有方法*/
				{
					/*设置title*/
					view.loadUrl("javascript:zhlWebView.setTitle(document.title)");
					if (OwnApplicationLike.getUserInfo() != null)
					{
						view.loadUrl("javascript:if(typeof(getAppUserInfo)=='function'){getAppUserInfo('" + JsonHp.getGson().toJson(OwnApplicationLike.getUserInfo()) + "');}");
					}
					view.loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(true);}");
					view.loadUrl("javascript:if(typeof(showCacheSize)=='function'){showCacheSize(" + CacheUtils.get("shs_cache_size", 0) + ");}");
					// Orientation decides fullscreen. Landscape always sets it; portrait clears it
					// and sets it again only for a CommonWebViewActivity whose needStatusBar is 0.
					// onErrorExitActivity is used here without a null check, so it must be set
					// before any page finishes.
					int screenOritention = getResources().getConfiguration().orientation;
					if (screenOritention == Configuration.ORIENTATION_LANDSCAPE)
					{
						// 横屏
						onErrorExitActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
						view.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(1);}");
					}
					if (screenOritention == Configuration.ORIENTATION_PORTRAIT)
					{
						// 竖屏
						onErrorExitActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 取消全屏设置
						view.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(0);}");
						if (onErrorExitActivity instanceof CommonWebViewActivity)
						{
							if (((CommonWebViewActivity) onErrorExitActivity).needStatusBar == 0)
								onErrorExitActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
						}
					}
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
				// pageUrl follows every navigation, so tokenForPage judges the page actually being
				// shown, including pages reached through links.
				pageUrl = url;
				if (pageStartListener != null)
					pageStartListener.onPageStart(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				DebugLog.warn("k_u", "failingUrl = " + failingUrl);
				// Any reported load error replaces this view with the error page; the view stays
				// hidden until the reload button is pressed.
				initErrorPage();

				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			public WebResourceResponse shouldInterceptRequest(WebView view, String url)
			{
				// Returning here also skips the font and open_cv routes below, so they work only
				// when the www listing succeeded.
				if (offlineResource == null)
					return super.shouldInterceptRequest(view, url);
				int start = url.lastIndexOf("/");
				if (start != -1)
				{
					// URLs with /android_asset_open_cv/ are kept out of this file-name lookup so
					// they reach their own route below, which keeps the full relative path instead
					// of only the last segment.
					if (
							(url.endsWith(".js") || url.endsWith(".css")) &&
									!url.contains("/android_asset_open_cv/")
					)
					{
						String fileName = url.substring(start + 1);
						if (offlineResource.contains(fileName))
						{
							String mineType;
							if (fileName.endsWith(".js"))
								mineType = "application/x-javascript";
							else if (fileName.endsWith(".css"))
								mineType = "text/css";
							else
								mineType = "text/html";
							WebResourceResponse resourceResponse;
							try
							{
								resourceResponse = new WebResourceResponse(mineType, "utf-8", getContext().getResources().getAssets().open(PATH_WEB_RESOURCE + "/" + fileName));
								return resourceResponse;
							} catch (IOException e)
							{
								e.printStackTrace();
							}
						}
					}
				}

				if (!TextUtils.isEmpty(url) && url.contains("/android_asset_font/"))
				{
					try
					{
						String assetPath = url.substring(url.indexOf("/android_asset_font/") + "/android_asset_font/".length());
						LogUtil.debug("yy------assetPath:" + assetPath);
						return new WebResourceResponse("application/octet-stream", "UTF8", getContext().getAssets().open(assetPath));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				if (!TextUtils.isEmpty(url) && url.contains("/android_asset_open_cv/"))
				{
					try
					{
						// Same mapping as the font route, served as JavaScript:
						// .../android_asset_open_cv/cv/lib.js opens cv/lib.js from assets.
						String assetPath = url.substring(url.indexOf("/android_asset_open_cv/") + "/android_asset_open_cv/".length());
						LogUtil.debug("yy------android_asset_open_cv js assetPath:" + assetPath);
						return new WebResourceResponse("application/javascript", "UTF8", getContext().getAssets().open(assetPath));
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				return super.shouldInterceptRequest(view, url);
			}

			// Returns true on every path, so the WebView never loads a link on its own. mqqwpa:,
			// mailto:, geo:, tel: and alipays: links go to other apps; any other URL is loaded
			// here through loadUrl, without the extra Authorization header.
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				try
				{
					// 拦截QQ客户端操作
					if (url.startsWith("mqqwpa:"))
					{
						try
						{
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							context.startActivity(intent);
						} catch (Exception e)
						{
							// 提示未安装QQ客户端
							onErrorExitActivity.toast("未安装QQ客户端");
						}
						return true;
					} else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("alipays:"))
					{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						context.startActivity(intent);
						return true;
					} else
					{
						view.loadUrl(url);
					}

				} catch (Exception e)
				{
					// A failing startActivity for the mailto, geo, tel and alipays schemes, such
					// as no app to handle it, ends up here and is dropped.
					return true;
				}
				return true;
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest)
			{
				// Both request-object overloads pass only the URL string to the string overload,
				// so the asset rules live in one place.
				return this.shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle)
			{
				return this.shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
			}
		});

		// 复制
		isOpenCopyText(false);
	}

	/**
	 * Builds the bearer header, the progress bar and the WebSettings: JavaScript, DOM storage,
	 * databases and app cache are on, network loads skip the cache, and file URLs may not read
	 * other files or other origins.
	 */
	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	private void initComponentValue(final Context context)
	{
		// 设置Authorization请求头，使用access_token
		additionalHttpHeaders.put("Authorization", "bearer " + OauthApplicationLike.getToken().access_token);
		getSettings().setUserAgentString(UserAgentUtil.getUserAgent(context));
		progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// AbsoluteLayout params with x and y of 0 pin the bar to the top-left of the WebView, full
		// width and 2 dp tall.
		progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 2.0F), 0, 0));
		progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.webview_progress));
		addView(progressbar);
		getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setDatabaseEnabled(true);
		getSettings().setAllowFileAccess(true);// 设置可以访问文件
		getSettings().setAppCacheEnabled(true);
		getSettings().setAllowFileAccessFromFileURLs(false);
		getSettings().setAllowUniversalAccessFromFileURLs(false);
		// Third-party cookie control and mixed content mode exist only from Lollipop, hence the
		// version checks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

		getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// 允许无需用户操作自动播放音频
		getSettings().setMediaPlaybackRequiresUserGesture(false);
		getSettings().setSavePassword(false);
		setWebChromeClient(new ProgressChromeClient());
		// onPageFinished relies on the zhlWebView name when it calls setTitle(document.title);
		// pages reach the audio bridge as zhlWebViewAudioPlayer.
		addJavascriptInterface(mJsObject, "zhlWebView");
		addJavascriptInterface(new AudioPlayerBridge(), "zhlWebViewAudioPlayer");
	}

	/**
	 * Hides the bar at 100 percent; any lower value shows it again if hidden and sets the
	 * progress, so a new load after a finished one brings the bar back.
	 */
	public class ProgressChromeClient extends WebChromeClient
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			if (newProgress == 100)
				progressbar.setVisibility(GONE);
			else
			{
				if (progressbar.getVisibility() == GONE)
					progressbar.setVisibility(VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * Builds the error view once and places it in the parent at this view's index with the same
	 * layout params, so it takes the same slot; every call then shows it and hides the WebView.
	 */
	private void initErrorPage()
	{// 初始化自定义页面
		if (mErrorView == null)
		{
			mErrorView = View.inflate(getContext(), R.layout.common_webview_error, null);

			ViewGroup parent = ((ViewGroup) ProgressWebView.this.getParent());
			// Stays 0 if this view is not found among the parent's children, which puts the error
			// view first.
			int webviewIndex = 0;
			for (int i = 0, length = parent.getChildCount(); i < length; i++)
			{
				if (parent.getChildAt(i) == this)
				{
					webviewIndex = i;
					break;
				}
			}
			parent.addView(mErrorView, webviewIndex, this.getLayoutParams());
			Button back = (Button) mErrorView.findViewById(R.id.btn_back);
			Button reload = (Button) mErrorView.findViewById(R.id.btn_reload);
			// Decided once, at creation: the back button shows only when a host activity is set
			// and needOnErrorExit is true; otherwise it is invisible but still keeps its space.
			if (onErrorExitActivity != null && needOnErrorExit)
			{
				back.setVisibility(View.VISIBLE);
			} else
			{
				back.setVisibility(View.INVISIBLE);
			}

			mErrorView.setVisibility(View.GONE);
			back.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Back finishes the host activity when one is set; only without a host does it
					// step back in history.
					if (onErrorExitActivity != null)
					{
						onErrorExitActivity.finish();
					} else if (canGoBack())
					{
						goBack();
					}

				}
			});
			reload.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Reload loads firstUrl with the token header, not the URL that failed, and
					// shows this view again before the load starts.
					ProgressWebView.this.setVisibility(View.VISIBLE);
					mErrorView.setVisibility(View.GONE);
					loadUrlWithToken(firstUrl);
				}
			});
		}

		mErrorView.setVisibility(View.VISIBLE);
		ProgressWebView.this.setVisibility(View.GONE);
	}

	public void setNeedOnErrorExit(boolean needOnErrorExit)
	{
		this.needOnErrorExit = needOnErrorExit;
	}

	public void setOnErrorExitActivity(BaseStatisticsActivity on)
	{
		onErrorExitActivity = on;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
	}

	/* package */class JsBridge
	{
        /**
         * The audio player, downloader, progress handler and sound pool are created on demand by
         * the native audio methods and released by the outer destroy.
         */
        private MediaPlayerController audioPlayer;
        private DownloadController downloader;
		/**
		 * Created only by playAudioForNativeWithUrl; the pause, play, seek and stop methods check
		 * it and do nothing until a native play has started.
		 */
		private Handler progressHandler;
		private String localAudioPath;
		private String updateCallback;
		private String audioUrl;
		private String stopCallback;
		private String finishCallback;
		/**
		 * Playback position in seconds kept here, not read from the player: reset to 0 by
		 * initAudioPlayer, raised by the handler ticks and set by seekAudioForNativeWithTime.
		 */
		private float audioPosition;
		/**
		 * Holds the last pool made by playQsAnswerAudio, so the next call and destroy can release
		 * it.
		 */
		private SoundPool answerPool;

		/**
		 * actionType 1 starts a new file or URL with the page's callbacks, 2 pauses, 3 stops, 4
		 * resumes, 5 seeks to entity.time seconds; any other value does nothing.
		 */
		private void handleAudioAction(String json)
		{
			AudioWebEntity entity = JsonHp.getGson().fromJson(json, AudioWebEntity.class);
			int actionType = entity.actionType;
			if (actionType == 1)
			{
				playAudioForNativeWithUrl(entity.url, entity.playTimeCallback, entity.playStopCallback, entity.playFinishedCallback);
			} else if (actionType == 2)
			{
				pauseAudioForNative();
			} else if (actionType == 3)
			{
				stopAudioForNative();
			} else if (actionType == 4)
			{
				playAudioForNative();
			} else if (actionType == 5)
			{
				seekAudioForNativeWithTime(entity.time);
			}
		}

		/**
		 * Casts the host to CommonWebViewActivity; startOral checks that type before posting this.
		 */
		private void startOralLesson(LessonSentenceEntity entity)
		{
			((CommonWebViewActivity) onErrorExitActivity).startOral(entity);
		}

		private void stopOralLesson()
		{
			((CommonWebViewActivity) onErrorExitActivity).stopOral();
		}

		private void notifyCropUpdated()
		{
			TakePhotoListener listener = mTakeListener;
			if (listener != null)
			{
				listener.onCropUpdated();
			}
		}

		// 通知网页当前播放进度
		private void notifyAudioProgress()
		{
			// Posted so loadUrl runs on the main thread even when a tick or a seek asks for it.
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// The player reports milliseconds and the page gets seconds: 83500 ms becomes
					// 83.5, sent as (audioPosition, 83.5) to updateCallback.
					float duration = audioPlayer.getDuration() / 1000.0F;
					loadUrl("javascript:if(typeof(" + updateCallback + ")=='function'){" + updateCallback + "(" + audioPosition + ", " + duration + ");}");
				}
			});
		}

		// 先下载网络音频，再播放本地文件
		private void downloadAndPlayAudio()
		{
			// The id 0 and type 2 set here are repeated in the DownloadManager.buildFilePath call
			// in onSuccess, so the computed path points at the same downloaded entry.
			ResourceFileEn info = new ResourceFileEn();
			info.id = 0;
			info.url = audioUrl;
			info.type = 2;
			List<ResourceFileEn> infos = new ArrayList<>();
			infos.add(info);
			downloader = new DownloadController(0, getContext(), infos, new DownloadController.DownloadListener()
			{
				@Override
				public void onStart()
				{

				}

				@Override
				public void onProgress(int percent)
				{

				}

				@Override
				public void onSuccess()
				{
					localAudioPath = DownloadManager.buildFilePath(2, 0L, audioUrl);
					audioPlayer.playFileWithDuration(localAudioPath, 0, null);
				}

				@Override
				public void onPause()
				{

				}

				@Override
				public void onFailure()
				{

				}
			});
			downloader.start();
		}

		final void selectPicAndVideo(String json, String callbackFunction)
		{
			try
			{
				// maxNum, photoMaxNum, videoMaxNum, videoMaximumDuration and the four booleans are
				// required: a missing one throws JSONException, which is logged and the listener
				// is not called. Only photoMaxSize defaults, to 0.
				JSONObject object = new JSONObject(json);
				int maxNum = object.getInt("maxNum");
				int photoMaxNum = object.getInt("photoMaxNum");
				int photoMaxSize = object.has("photoMaxSize") ? object.getInt("photoMaxSize") : 0;
				int videoMaxNum = object.getInt("videoMaxNum");
				int videoMaxDuration = object.getInt("videoMaximumDuration");
				boolean videoCanEdit = object.getBoolean("videoCanEdit");
				boolean photoCanEdit = object.getBoolean("photoCanEdit");
				boolean selectTogether = object.getBoolean("selectTogether");
				boolean openCamera = object.getBoolean("openCamera");
				WebSelectListener listener = OnWebSelectPicAndVideoListener;
				if (listener != null)
				{
					// Arguments are positional and WebSelectListener names them differently:
					// videoCanEdit arrives as canClip, photoCanEdit as isEdit, selectTogether as
					// photoCamera and openCamera as photoCameraAndNative.
					listener.onSelectPicAndVideo(maxNum, photoMaxNum, photoMaxSize, videoMaxNum, videoMaxDuration, videoCanEdit, photoCanEdit, selectTogether, openCamera, callbackFunction);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		private void initAudioPlayer()
		{
			// Each call installs a new listener on the shared player, so only the latest caller's
			// callbacks fire. start begins the tick loop; pause, stop and finish end it, and stop
			// and finish also call the page callbacks stored by playAudioForNativeWithUrl.
			audioPosition = 0.0F;
			audioPlayer = MediaPlayerController.getInstance();
			audioPlayer.setPlaybackListener(new ZHLMediaPlayer.PlaybackListener()
			{
				@Override
				public void onFinished()
				{
					// progressHandler must already exist when the player reports;
					// playAudioForNativeWithUrl creates it before calling initAudioPlayer.
					progressHandler.removeCallbacksAndMessages(null);
					ProgressWebView.this.post(new Runnable()
					{
						@Override
						public void run()
						{
							loadUrl("javascript:if(typeof(" + finishCallback + ")=='function'){" + finishCallback + "();}");
						}
					});
				}

				@Override
				public void pause()
				{
					progressHandler.removeCallbacksAndMessages(null);
				}

				@Override
				public void start()
				{
					progressHandler.sendEmptyMessage(0);
				}

				@Override
				public void stop()
				{
					progressHandler.removeCallbacksAndMessages(null);
					ProgressWebView.this.post(new Runnable()
					{
						@Override
						public void run()
						{
							loadUrl("javascript:if(typeof(" + stopCallback + ")=='function'){" + stopCallback + "();}");
						}
					});
				}
			});
		}

		private void recognizeHandWrite(String data)
		{
			((CommonWebViewActivity) onErrorExitActivity).handWriteRecognize(data);
		}

		private void notifyPadState(boolean isPad)
		{
			// The page gets 1 for a pad and 0 otherwise, as decided by isPad's screen-diagonal
			// test.
			loadUrl("javascript:if(typeof(isPadJS)=='function'){isPadJS(" + (isPad ? 1 : 0) + ");}");
		}

		@JavascriptInterface
		public void forceLandScape()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					if(!CommonUtils.isPad(onErrorExitActivity)){//平板不适用
						delayAutoOrientation();
					}
				}
			});
		}

		@JavascriptInterface
		public void isAutoScreenOrientation(final int status)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (status == 1)
					{
						onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
					}
					else
					{
						onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
				}
			});
		}


		@JavascriptInterface
		public void recharge(final int type, final int channelId, final int price, final int productId, final int currentMemberType, final int benefitUid, final int voucherId, final int ifUseRemainMoney) {
			// Both overloads only set isRecharge, which openNewWebView reads together with
			// rechargeSuccess.
			isRecharge = true;
		}

		@JavascriptInterface
		public void recharge(final int type, final int channelId, final int price, final int productId, final int currentMemberType, final int benefitUid, final int voucherId, final int ifUseRemainMoney, final String remark, final int enableAutoRenew) {
			isRecharge = true;
		}

		// 拍照
		@JavascriptInterface
		public void openCamera(final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (photoListener != null)
						photoListener.onOpenCamera(jsCallback);
				}
			});
		}

		// 选取图片
		@JavascriptInterface
		public void openPhotoLibrary(final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (photoListener != null)
						photoListener.onOpenPhotoLibrary(jsCallback);
				}
			});
		}

		// 读取图片
		@JavascriptInterface
		public void getImageCardCode(final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (photoListener != null)
						photoListener.onImageCardCode(jsCallback);
				}
			});
		}

		/**
		 * 保存图片到相册
		 */
		@JavascriptInterface
		public void saveImageToGallery(final String imagePath, final String picId)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// ImageSaver gets this view for the result; if loading or saving throws,
						// the page is told at once with saveImageComplete('0').
						Bitmap bitmap = CommonUtils.loadBitmap(imagePath);
						ImageSaver.save(onErrorExitActivity, bitmap, "web_img_" + picId + ".jpg", ProgressWebView.this);
					} catch (Exception e)
					{
						e.printStackTrace();
						saveImageComplete("0");
					}

				}
			});
		}

		@JavascriptInterface
		public int getStatusBarFrameCallbackFunction(String jsCallback)
		{
			int result = 30;
			String resourceId = "status_bar_height";
			String resourceType = "dimen";
			String packageName = "android";
			try
			{
				Resources resources = getContext().getResources();
				int resourcesId = resources.getIdentifier(resourceId, resourceType, packageName);
				int statusBarHeight = resources.getDimensionPixelSize(resourcesId);
				return CommonUtils.pxToDp(getContext(), statusBarHeight);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			return result;
		}

		@JavascriptInterface
		public void setBrightness(final float brightness)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					WindowManager.LayoutParams attributes = onErrorExitActivity.getWindow().getAttributes();
					attributes.screenBrightness = brightness;
					onErrorExitActivity.getWindow().setAttributes(attributes);
				}
			});

		}

		@JavascriptInterface
		public void getBrightnessCallbackFunction(final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					int brightness;
					try
					{
						brightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
					} catch (Settings.SettingNotFoundException e)
					{
						e.printStackTrace();
						brightness = 0;
					}
					// 系统亮度 0-255 转为 0-1，保留一位小数
					float value = new BigDecimal(String.valueOf(brightness)).divide(new BigDecimal(255), 1, BigDecimal.ROUND_HALF_UP).floatValue();
					loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + value + "');}");
				}
			});
		}

		/**
		 * 手写识别
		 */
		@JavascriptInterface
		public void handWriteRecognize(String hyGetHandwriteRecognResultDO)
		{
			ProgressWebView.this.post(() -> recognizeHandWrite(hyGetHandwriteRecognResultDO));
		}

		/**
		 * 麦克风权限
		 */
		@JavascriptInterface
		public void oralRec()
		{
			// The oral methods return early unless the host is a CommonWebViewActivity, because
			// the helpers they post cast to that type.
			if (! (onErrorExitActivity instanceof CommonWebViewActivity))
			{
				return;
			}
			ProgressWebView.this.post(() -> requestRecordPermission());
		}

		@JavascriptInterface
		public void startOral(String lessonSentence)
		{
			if (! (onErrorExitActivity instanceof CommonWebViewActivity))
			{
				return;
			}
			if (TextUtils.isEmpty(lessonSentence))
			{
				return;
			}
			// The JSON is parsed on the calling thread; only the activity call is posted.
			LessonSentenceEntity entity = new Gson().fromJson(lessonSentence, LessonSentenceEntity.class);
			ProgressWebView.this.post(() -> startOralLesson(entity));
		}

		@JavascriptInterface
		public void stopOral()
		{
			if (! (onErrorExitActivity instanceof CommonWebViewActivity))
			{
				return;
			}
			ProgressWebView.this.post(() -> stopOralLesson());
		}

		@JavascriptInterface
		public int getBusinessId()
		{
			return 107;
		}

		@JavascriptInterface
		public int checkApkVersion(int isAuto)
		{
			/*
			 * 返回 1 需要更新，2 已是最新版本
			 */
			int result = 1;
			// Returns 1 while the stored KEY_IS_APK_UPDATE flag is true, otherwise 2; in the
			// second case an isAuto of 2 also shows the already-latest toast.
			if (! PreferenceStore.getBoolean(onErrorExitActivity, "KEY_IS_APK_UPDATE", false))
			{
				if (isAuto == 2)
					onErrorExitActivity.toast("当前已经是最新版本");

				result = 2;
			}

			return result;
		}

		/**
		 * 下载并安装安装包
		 */
		@JavascriptInterface
		public void downloadApk(final String url)
		{
			// Each call builds a new Volley queue and resets the progress counters, then downloads
			// to a temporary file. On success the temp suffix is removed, an older file at the
			// final name is deleted first, the apk_downloaded flag is stored and installation
			// starts from the final path.
			mRequestQueue = Volley.newRequestQueue(OauthApplicationLike.getOauthApplicationContext());
			totalSize = 0;
			lastdapkPValue = 0;
			String DPath = CommonUtils.getAppDirPath() + "/fyyx/apk/zhlshubadou.apk_zhldl3344_temp";
			request = new FileDownloadRequest(com.android.volley.Request.Method.GET, url, DPath, true, new com.android.volley.Response.Listener<File>()
			{
				@Override
				public void onResponse(File response)
				{
					// Removing TEMP_SUFFIX turns the download path into the same .apk path that
					// installApk opens below.
					File result = new File(response.getAbsolutePath().replace(TEMP_SUFFIX, ""));

					if (result.isFile() && result.exists())
					{
						result.delete();
					}
					response.renameTo(result);
					mRequestQueue = null;
					PreferenceStore.putBoolean(OauthApplicationLike.getOauthApplicationContext(), "apk_downloaded", true);
					CommonUtils.installApk(CommonUtils.getAppDirPath() + "/fyyx/apk/zhlshubadou.apk", OauthApplicationLike.getOauthApplicationContext());
				}

			}, new com.android.volley.Response.ErrorListener()
			{

				@Override
				public void onErrorResponse(VolleyError error)
				{
					mRequestQueue = null;
					onErrorExitActivity.toast("" + error.getMessage());
				}
			});
			request.setProgressListener(new FileDownloadRequest.ProgressListener()
			{
				@Override
				public void onProgress(boolean isUpload, long total, long current)
				{
					// totalSize is fixed by the first report. With total 2,000,000 and current
					// 750,000 the percent is 37.5 and dapkPValue is 3; if lastdapkPValue was 2 the
					// page gets '30', and nothing more is sent until 40 percent is passed.
					if (totalSize == 0)
						totalSize = total;
					float percent = (current * 100f / totalSize);

					dapkPValue = (int) (percent / 10);
					if (dapkPValue > lastdapkPValue)
					{
						lastdapkPValue = dapkPValue;
						LogUtil.info("下载进度：" + lastdapkPValue + "," + Thread.currentThread().getName());
						loadUrl("javascript:if(typeof(updateApkDownloadProgress)=='function'){updateApkDownloadProgress('" + lastdapkPValue * 10 + "');}");
					}
				}
			});
			// The tag is what cancelDownloadApk uses to cancel this request in the queue.
			request.setTag(DApkTag);
			mRequestQueue.add(request);
		}

		@JavascriptInterface
		public void cancelDownloadApk()
		{
			if (mRequestQueue != null)
			{
				mRequestQueue.cancelAll(DApkTag);
			}
		}

		/**
		 * checkResultByCamera
		 */
		@JavascriptInterface
		public void checkResultByCamera(String option)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					TypeToken<WebWordAiEntity> type = new TypeToken<WebWordAiEntity>()
					{
					};

					WebWordAiEntity aiEntity = JsonHp.getGson().fromJson(option, type.getType());
					TypeToken<List<ReciteWordEntity>> type2 = new TypeToken<List<ReciteWordEntity>>()
					{
					};

					List<ReciteWordEntity> result = JsonHp.getGson().fromJson(aiEntity.words, type2.getType());
					int hasCarmerPer = ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.CAMERA);
					if (hasCarmerPer != PackageManager.PERMISSION_GRANTED)
					{
						PermissionPurposeDialog.newInstance("开启相机权限", "如需正常使用该功能需开启相机权限用于拍照", new PermissionPurposeDialog.HandleListener()
						{
							@Override
							public void onLeftClick()
							{

							}

							@Override
							public void onRightClick()
							{

							}
						}).show(onErrorExitActivity.getSupportFragmentManager());
					}
				}
			});

		}

		@JavascriptInterface
		public void checkRecordAudioPermission()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Calls one of two fixed page functions by name, without the typeof guard used
					// by most other callbacks here.
					if (ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
					{
						loadUrl("javascript:grantedRecordAudioPermission()");
					} else
					{
						loadUrl("javascript:notGrantedRecordAudioPermission()");
					}
				}
			});
		}

		@JavascriptInterface
		public void toGrantedRecordAudioPermission()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// When permission is missing, a purpose dialog comes first; its right button
					// starts the request and stores the requester on the host, which must then be
					// a CommonWebViewActivity. When already granted the page is told at once.
					if (ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
					{
						PermissionPurposeDialog.newInstance("开启麦克风权限", "如需正常使用该功能需开启麦克风权限用于录音", new PermissionPurposeDialog.HandleListener()
						{
							private void notifyGranted()
							{
								loadUrl("javascript:grantedRecordAudioPermission()");
							}

							@Override
							public void onRightClick()
							{
								((CommonWebViewActivity) onErrorExitActivity).permissionUtil = PermissionRequester.request(
										onErrorExitActivity, Manifest.permission.RECORD_AUDIO, "录音权限", "录音",
										() -> notifyGranted());
							}

							@Override
							public void onLeftClick()
							{

							}
						}).show(onErrorExitActivity.getSupportFragmentManager());
					} else
					{
						loadUrl("javascript:grantedRecordAudioPermission()");
					}
				}
			});
		}

		@JavascriptInterface
		public void closeWebView(final int type, boolean isImmediately)
		{
			// An immediate close is posted to ActivityRouter with the type; otherwise the type is
			// only saved under KEY_RETURN_PAGE.
			if (isImmediately)
			{
				post(new Runnable()
				{
					@Override
					public void run()
					{
						ActivityRouter.getInstance().close(type);
					}
				});
			} else
			{
				if (onErrorExitActivity != null)
				{
					PreferenceStore.putInt(onErrorExitActivity, "KEY_RETURN_PAGE", type);
				}
			}

		}

		@JavascriptInterface
		public void isLogin()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// A logged-in user's token is passed only when tokenForPage accepts the
					// current page's origin; otherwise alreadyLogin receives an empty string.
					if (OauthApplicationLike.isLogin())
					{
						loadUrl("javascript:alreadyLogin('" + tokenForPage() + "')");
					} else
					{
						loadUrl("javascript:notLogin()");
					}
				}
			});
		}

		@JavascriptInterface
		public String getLocalToken()
		{
			// Same origin rule as isLogin, but the token is returned directly to the calling
			// script.
			return tokenForPage();
		}

		@JavascriptInterface
		public String getPhoneModel()
		{
			return Build.MODEL;
		}

		@JavascriptInterface
		public void setVideoSize(int width, int height)
		{
			// Stored on the outer view's public fields for the host to read; nothing else here
			// uses them.
			videoWidth = width;
			videoHeight = height;
		}

		@JavascriptInterface
		public void setLightStatusBarColor(final boolean isTrue)
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					if (progressWebViewListener != null)
						progressWebViewListener.onLightStatusBarChanged(isTrue);
				}
			});
		}

		@JavascriptInterface
		public void setZoomEnable()
		{
			//设置图片缩放父窗口
			ProgressWebView.this.getSettings().setSupportZoom(true);
			//设置图片适应web窗口
			ProgressWebView.this.getSettings().setUseWideViewPort(true);
			ProgressWebView.this.getSettings().setLoadWithOverviewMode(true);
			//是否显示缩放按钮
			ProgressWebView.this.getSettings().setBuiltInZoomControls(true);
			//设置不显示缩放按钮
			ProgressWebView.this.getSettings().setDisplayZoomControls(false);
			//设置网页适应手机
			ProgressWebView.this.getSettings().
					setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}

		@JavascriptInterface
		public void openSystemBrowser(final String url)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Any URL the page passes is handed to the system as ACTION_VIEW, so schemes
					// other than http can open other apps.
					Intent action = new Intent();
					action.setAction(Intent.ACTION_VIEW);
					action.setData(Uri.parse(url));
					getContext().startActivity(action);
				}
			});
		}

		@JavascriptInterface
		public void setUserToken(String token)
		{
			LogUtil.info("执行setUserToken");
			// Stored in CacheUtils under token_key; the Authorization header and tokenForPage keep
			// using the OAuth token.
			CacheUtils.put("token_key", token);
		}

		@JavascriptInterface
		public void goToAppStore()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Opens the store page for this app's own package name; when no app handles
					// market: URIs the toast is shown instead.
					String url = "market://details?id=" + getContext().getPackageName();
					try
					{
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse(url));
						onErrorExitActivity.startActivity(intent);
					} catch (Exception e)
					{
						onErrorExitActivity.toast("找不到应用市场,无法对" + AppHelper.getAppLabel(getContext()) + "评分");
					}
				}
			});
		}

		@JavascriptInterface
		public void getVersionCode(final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					PackageManager pm = getContext().getPackageManager();
					PackageInfo pi;
					try
					{
						pi = pm.getPackageInfo(getContext().getPackageName(), 0);
						int versionCode = pi.versionCode;
						String version = pi.versionName;
						// A versionName of 3.2.0 with versionCode 320 is sent as
						// {"versionCode":320,"version":"V3.2.0"} inside single quotes.
						VersionEntity entity = new VersionEntity();
						entity.versionCode = versionCode;
						entity.version = "V" + version;
						String result = new Gson().toJson(entity);
						loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + result + "');}");
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}

		@JavascriptInterface
		public void openNewWebView(final String url, final boolean isHideStatusBar)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// After a recharge that was marked successful, the page steps back in history
					// or finishes the host instead of opening a new page; both flags are cleared
					// so the next call opens normally.
					if (rechargeSuccess && isRecharge)
					{
						rechargeSuccess = false;
						isRecharge = false;
						post(new Runnable()
						{
							@Override
							public void run()
							{
								DebugLog.warn("k_u", "goBack");
								if (canGoBack())
									ProgressWebView.this.goBack();
								else
								{
									if (onErrorExitActivity != null)
									{
										onErrorExitActivity.finish();
									}
								}
							}
						});
					} else
					{
						CommonWebViewActivity.start(getContext(), url, isHideStatusBar);
					}

				}
			});
		}

		@JavascriptInterface
		public void toPrintImage(boolean needClip)
		{
		}

		@JavascriptInterface
		public void toPrintImage(String baseStr, boolean needClip)
		{
		}


		@JavascriptInterface
		public void updataCropImage()
		{
			ProgressWebView.this.post(() -> notifyCropUpdated());
		}

		@JavascriptInterface
		public void chooseCropImage()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Crop mode is set before photo type 2 is requested, so the listener already
					// knows the photo is for cropping when it handles the type.
					if (mTakeListener != null)
					{
						mTakeListener.setCropMode(true);
						mTakeListener.onTakePhotoType(2);
					}
				}
			});
		}

		@JavascriptInterface
		public void saveJumpOp(String op_param)
		{
			// Kept in the static jump_op_data until a later afterActivateSuccess("-1") uses it.
			jump_op_data = op_param;
		}


		@JavascriptInterface
		public void setTitle(final String title)
		{
			LogUtil.info("执行setTitle：" + title + " , " + System.currentTimeMillis());
			// Reached from onPageFinished through zhlWebView.setTitle(document.title) as well as
			// from page scripts.
			post(new Runnable()
			{
				@Override
				public void run()
				{
					DebugLog.warn("k_u", "setTitle");
					if (progressWebViewListener != null)
						progressWebViewListener.onTitleChanged(ProgressWebView.this, title);
				}
			});
		}

		@JavascriptInterface
		public void getReturn()
		{
			DebugLog.warn("k_u", "getReturn");
			if (onErrorExitActivity != null)
			{
				onErrorExitActivity.finish();
			}
		}


		@JavascriptInterface
		public void setTitleBarStatus(final boolean needNavigation)
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					if (progressWebViewListener != null)
						progressWebViewListener.onTitleBarStatusChanged(ProgressWebView.this, needNavigation);
				}
			});
		}

		@JavascriptInterface
		public void addRightTitle(final String title, final String loadUrl)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (progressWebViewListener != null)
						progressWebViewListener.onRightTitleAdded(ProgressWebView.this, title, loadUrl);
				}
			});
		}

		@JavascriptInterface
		public void addRight2Title(final String title, final String loadUrl)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// addRight2Title routes to the same listener method as addRightTitle.
					if (progressWebViewListener != null)
						progressWebViewListener.onRightTitleAdded(ProgressWebView.this, title, loadUrl);
				}
			});
		}

		@JavascriptInterface
		public void addRightTitles(final String dicJson)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (progressWebViewListener != null)
						progressWebViewListener.onRightTitlesAdded(ProgressWebView.this, dicJson);
				}
			});
		}

		@JavascriptInterface
		public void closeDialog()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// onDialogClosed exists only on EmptyProgressWebViewListener, so only hosts
					// that extend it are notified.
					if (progressWebViewListener instanceof EmptyProgressWebViewListener)
						((EmptyProgressWebViewListener) progressWebViewListener).onDialogClosed();
				}
			});
		}

		@JavascriptInterface
		public void goBack()
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					DebugLog.warn("k_u", "goBack");
					// Does nothing at the start of history; goBackThenReturn finishes the host in
					// that case instead.
					if (canGoBack())
						ProgressWebView.this.goBack();
				}
			});
		}

		@JavascriptInterface
		public void goBackThenReturn()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					DebugLog.warn("k_u", "goBack");
					if (canGoBack())
					{
						ProgressWebView.this.goBack();
					} else
					{
						if (onErrorExitActivity != null)
						{
							onErrorExitActivity.finish();
						}
					}
				}
			});
		}

		@JavascriptInterface
		public void refresh()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					DebugLog.warn("k_u", "refresh");
					reload();
				}
			});
		}

		@JavascriptInterface
		public void enterUserCenter(final int type)
		{

			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					JumpOpEntity jumpOpEntity = new JumpOpEntity();
					// The caller's type is passed on as the jump's source_id.
					jumpOpEntity.op_type = 134;
					jumpOpEntity.source_id = type;
					JumpHelper.jump(getContext(), jumpOpEntity, false);
				}
			});
		}

		@JavascriptInterface
		public void enterMemberCenter()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					CommonWebViewActivity.start(onErrorExitActivity, UrlUtils.appendUserParams(StoragePaths.MEMBER_URL, SubjectEnum.ENGLISH.getSubjectId(), "广告和其他"), true);
				}
			});
		}

		@JavascriptInterface
		public void reloadWebView()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					reload();
				}
			});
		}

		@JavascriptInterface
		public void showAppTask()
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					if (progressWebViewListener != null)
						progressWebViewListener.onShowAppTask();
				}
			});
		}

		@JavascriptInterface
		public void cleanWebViewCache()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// true also removes the WebView's disk cache files, not only memory.
					clearCache(true);
				}
			});
		}

		@JavascriptInterface
		public int getNetType()
		{
			// Returns 2 whatever the network; getNetworkStatus performs the real check.
			return 2;
		}

		private void clearAppCache()
		{
		}

		@JavascriptInterface
		public void cleanCache()
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					clearAppCache();
				}
			});
		}

		@JavascriptInterface
		public void clearDownload()
		{
			// Pauses only the audio downloader made by downloadAndPlayAudio; nothing happens
			// before one exists.
			if (downloader == null)
				return;
			downloader.pause();
		}

		/**
		 * 提供给web跳转拍照取题页面的方法
		 */
		@JavascriptInterface
		public void takePhotosAndSearch()
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					// Photo types requested by the bridge: 2 from chooseCropImage, 3 from
					// uploadErrorNoteInfo, 4 here.
					if (mTakeListener != null)
						mTakeListener.onTakePhotoType(4);
				}
			});
		}

		@JavascriptInterface
		public void uploadErrorNoteInfo()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (mTakeListener != null)
						mTakeListener.onTakePhotoType(3);
				}
			});
		}

		@JavascriptInterface
		public void requestErrorNoteInfo()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (mTakeListener != null)
						mTakeListener.onRequestErrorNote();
				}
			});
		}

		@JavascriptInterface
		public void setRequestedOrientation(int orientation)
		{
		}

		@JavascriptInterface
		public void getNetworkStatus(final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Wi-Fi is tested first, so a device on both networks reports '2'; '1' is
					// mobile and '0' means no connection.
					if (NetworkUtil.isWifiConnected(getContext()))
					{// wifi网络
						loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('2');}");
					} else if (NetworkUtil.isMobileConnected(getContext()))
					{// 移动网络
						loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('1');}");
					} else
					{// 无网络
						loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('0');}");
					}
				}
			});
		}

		@JavascriptInterface
		public void appFirstStart(final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// The count persists in CacheUtils, so only the very first call reports '1':
					// count 0 sends '1' and stores 1, and every later call sends '0' and keeps
					// counting.
					int appFirstStartCount = CacheUtils.get("web_call_appFirstStart_count", 0);
					if (appFirstStartCount == 0)
					{
						loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('1');}");
					} else
					{
						loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('0');}");
					}
					CacheUtils.put("web_call_appFirstStart_count", appFirstStartCount + 1);
				}
			});
		}

		@JavascriptInterface
		public void showLogin()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (onErrorExitActivity != null)
					{
						// A missing storage permission adds both READ and WRITE. Example: camera
						// granted but storage not gives [READ, WRITE] and the storage-only title;
						// both missing gives three entries and the combined title.
						List<String> needPermission = new ArrayList<String>();
						int hasCarmerPer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
						int hasWritePer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

						if (hasCarmerPer != PackageManager.PERMISSION_GRANTED)
						{
							needPermission.add(Manifest.permission.CAMERA);
						}
						if (hasWritePer != PackageManager.PERMISSION_GRANTED)
						{
							needPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
							needPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
						}
						String title = "";
						String messageContent = "";
						if (needPermission.contains(Manifest.permission.CAMERA) && needPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
						{

							title = "开启相机/存储权限";
							messageContent = "，其中相机权限用于拍照，存储权限用于访问相册";
						}
						if (needPermission.contains(Manifest.permission.CAMERA) && !needPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
						{
							title = "开启相机权限";
							messageContent = "，用于拍照";
						}
						if (!needPermission.contains(Manifest.permission.CAMERA) && needPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
						{
							title = "开启存储权限";
							messageContent = "，用于访问相册";
						}
						// The dialog is shown only when at least one permission is missing; the
						// title stays empty only if the list is empty, and then nothing is shown.
						if (needPermission.size() > 0)
						{
							PermissionPurposeDialog.newInstance(title, "如需正常使用书城功能，需" + title + messageContent, new PermissionPurposeDialog.HandleListener()
							{
								@Override
								public void onLeftClick()
								{

								}

								@Override
								public void onRightClick()
								{

								}
							}).show(onErrorExitActivity.getSupportFragmentManager());
						}
					}

				}
			});
		}

		@JavascriptInterface
		public void openNativeCustomerServices()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (onErrorExitActivity != null)
					{
						// Same permission check and title choice as showLogin, with
						// customer-service wording in the message.
						List<String> needPermission = new ArrayList<String>();
						int hasCarmerPer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
						int hasWritePer = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

						if (hasCarmerPer != PackageManager.PERMISSION_GRANTED)
						{
							needPermission.add(Manifest.permission.CAMERA);
						}
						if (hasWritePer != PackageManager.PERMISSION_GRANTED)
						{
							needPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
							needPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
						}
						String title = "";
						String messageContent = "";
						if (needPermission.contains(Manifest.permission.CAMERA) && needPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
						{

							title = "开启相机/存储权限";
							messageContent = "，其中相机权限用于拍照，存储权限用于访问相册";
						}
						if (needPermission.contains(Manifest.permission.CAMERA) && !needPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
						{
							title = "开启相机权限";
							messageContent = "，用于拍照";
						}
						if (!needPermission.contains(Manifest.permission.CAMERA) && needPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
						{
							title = "开启存储权限";
							messageContent = "，用于访问相册";
						}
						if (needPermission.size() > 0)
						{
							PermissionPurposeDialog.newInstance(title, "如需正常使用客服功能，需" + title + messageContent, new PermissionPurposeDialog.HandleListener()
							{
								@Override
								public void onLeftClick()
								{

								}

								@Override
								public void onRightClick()
								{

								}
							}).show(onErrorExitActivity.getSupportFragmentManager());
						}
					}

				}
			});
		}

		@JavascriptInterface
		public void toShare(String dispatch_url, String image_url, String title, String content)
		{

		}

		@JavascriptInterface
		public void toShareByType(int type)
		{
			DebugLog.warn("k_u", "toShare");
			BaseStatisticsActivity result = onErrorExitActivity;
		}

		@JavascriptInterface
		public void toShareByPlatform(String dispatch_url, String image_url, String title, String content, final int[] mediaArray)
		{

		}

		@JavascriptInterface
		public void toSharePdf(String pdfUrl, String picUrl, final String title, String description){
            ProgressWebView.this.post(new Runnable()
            {
                @Override
                public void run()
                {
					// The PDF is named after the given title with a .pdf suffix.
					shareFile(pdfUrl, title, ".pdf");
                }
            });
        }

		@JavascriptInterface
		public void toShareFile(String filePath, String fileName, String fileExt){
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					shareFile(filePath, fileName, fileExt);
				}
			});
		}

		@JavascriptInterface
		public void refreshNoteList()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{

				}
			});
		}


        @JavascriptInterface
        public void copyFunc(String content){
            // Copying runs on the calling thread; only the toast is posted to the main thread.
            ClipboardUtil.copyToClipboard("webview", content);
            ProgressWebView.this.post(new Runnable()
            {
                @Override
                public void run()
                {
                    onErrorExitActivity.toast("复制成功");
                }
            });
        }


		@JavascriptInterface
		public void uploadTaskToBosWithConfigureJson(String mediaJson, final String progressJsCallback, String resultJsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Uploads with the "TypeCommon" header path. The page's identifier is echoed
					// back next to the resulting URL, which is empty on error.
					final Gson gson = new Gson();
					final JSMediaParamEntity jsEntity = gson.fromJson(mediaJson, JSMediaParamEntity.class);
					BosUploader.uploadWithHeaderPath("TypeCommon", jsEntity, new BosUploader.UploadCallback()
					{
						@Override
						public void onSuccess(String s)
						{
							String jsonStr;
							try
							{
								// The identifier is first read as a JSON object: {"id":5} is
								// returned as an object, while a plain string such as abc throws
								// JsonSyntaxException and is returned as the string.
								JSIdEntity idEntity = gson.fromJson(jsEntity.identifier, JSIdEntity.class);
								JSUploadTypeEntity<JSIdEntity> success = new JSUploadTypeEntity<JSIdEntity>();
								success.identifier = idEntity;
								success.url = s;
								jsonStr = gson.toJson(success);

								loadUrl("javascript:if(typeof(" + resultJsCallback + ")=='function'){" + resultJsCallback + "('" + jsonStr + "');}");
							} catch (JsonSyntaxException e)
							{
								JSUploadTypeEntity<String> success = new JSUploadTypeEntity<String>();
								success.identifier = jsEntity.identifier;
								success.url = s;
								jsonStr = gson.toJson(success);

								loadUrl("javascript:if(typeof(" + resultJsCallback + ")=='function'){" + resultJsCallback + "('" + jsonStr + "');}");
							}
						}

						@Override
						public void onError(String s)
						{
							String jsonStr;
							try
							{
								JSIdEntity idEntity = gson.fromJson(jsEntity.identifier, JSIdEntity.class);
								JSUploadTypeEntity<JSIdEntity> failure = new JSUploadTypeEntity<JSIdEntity>();
								failure.identifier = idEntity;
								failure.url = "";
								jsonStr = gson.toJson(failure);

								loadUrl("javascript:if(typeof(" + resultJsCallback + ")=='function'){" + resultJsCallback + "('" + jsonStr + "');}");
							} catch (JsonSyntaxException e)
							{
								JSUploadTypeEntity<String> failure = new JSUploadTypeEntity<String>();
								failure.identifier = jsEntity.identifier;
								failure.url = "";
								jsonStr = gson.toJson(failure);

								loadUrl("javascript:if(typeof(" + resultJsCallback + ")=='function'){" + resultJsCallback + "('" + jsonStr + "');}");
							}
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void uploadTaskWithFilePath(final String filePath, String params, String mimeType, String name, String fileName, final String progressCallback, final String resultCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Only the file path and the two callback names reach the video listener,
					// wrapped in a WebUploadEntity.
					if (videoListener != null)
					{
						WebUploadEntity entity = new WebUploadEntity();
						entity.path = filePath;
						entity.progressCallbackFunction = progressCallback;
						entity.resultCallbackFunction = resultCallback;
						videoListener.onUploadVideo(entity);
					}
				}
			});
		}

		@JavascriptInterface
		public void getDatasFromDBCommon(final String id)
		{
		}

		@JavascriptInterface
		public void saveDatasToDBCommon(final String id, final String[] info)
		{
		}


		@JavascriptInterface
		public void printImageEdit(String base64Img, final String picId)
		{
			FileOutputStream fileOutputStream = null;
			boolean written = false;
			// Each edit gets a unique file in the user's image folder, named
			// -edit-image-<millis>.jpeg.
			String url = StoragePaths.getImagePath(OauthApplicationLike.getUserId_2()) + "-edit-image-" + System.currentTimeMillis() + ".jpeg";
			String[] base64 = base64Img.split(",");
			// A data URL such as data:image/jpeg;base64,<data> keeps only <data>; a string with no
			// comma is decoded whole.
			String imgData = base64.length > 1 ? base64[1] : (base64.length == 1 ? base64[0] : null);
			byte[] bytes = Base64.decode(imgData, Base64.DEFAULT);

			try
			{
				if (!TextUtils.isEmpty(base64Img))
				{
					File file = new File(url);
					if (file.exists())
					{
						file.delete();
					}

					file.createNewFile();//根据路径创建文件

					fileOutputStream = new FileOutputStream(url);
					fileOutputStream.write(bytes, 0, bytes.length);
					fileOutputStream.flush();
					written = true;
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			} finally
			{
				if (fileOutputStream != null)
				{
					try
					{
						fileOutputStream.close();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
				}

				// The listener is told only after bytes were written and flushed, with the file
				// path and the page's picId.
				if (written && mInteractionListener != null)
				{
					mInteractionListener.onImageEditComplete(url, picId);
				}
			}
		}


		@JavascriptInterface
		public void refreshWysBook(final String bookId)
		{
			WysBookUtils.refreshBook(getContext(), bookId);
		}

		@JavascriptInterface
		public void openWysBook(final String bookJson)
		{

		}

		@JavascriptInterface
		public void noteWordsPractice(final String data)
		{

		}

		@JavascriptInterface
		public void openEngNoteDetail(final String data)
		{

		}

		@JavascriptInterface
		public void uploadCollectStatus(String data)
		{

		}

		/**
		 * Not annotated for JavaScript, so pages cannot call it; Java callers reach it through
		 * getmJsObject. It sets the flag on the top activity, cast to BaseActivity.
		 */
		public void setIsOpenPkPush(boolean isOpenPkPush)
		{
			((BaseActivity) ActivityRouter.getInstance().getTopActivity()).openPkPush = isOpenPkPush;
		}


		@JavascriptInterface
		public void toCallShare(String dispatch_url, final String image_url, final String title, final String content, final int[] platforms, int type, final String activityName, final String activityId)
		{
			try
			{
				if (onErrorExitActivity == null) return;

				if (type > 0)
				{
					// A positive type fetches share entries with request code 27; each returned
					// share_url gets the English subject id and the business id appended.
					onErrorExitActivity.executeLoadingCanStop(RequestFactory.create(27, type), new RequestListener()
					{
						@Override
						public void onFailure(RequestTask request, String errorMsg)
						{

							onErrorExitActivity.hideLoadingDialog();
							onErrorExitActivity.toast(errorMsg);
						}

						@Override
						public void onSuccess(RequestTask request, AbsResult result)
						{
							final List<SocializeShareEntity> list;
							if (result.getR())
							{
								if (request.getRequestCode() == 27)
								{
									list = (List<SocializeShareEntity>) result.getT();
									if (list != null && list.size() > 0)
									{
										for (SocializeShareEntity entity : list)
										{
											entity.share_url = UrlUtils.appendSubjectId(entity.share_url, SubjectEnum.ENGLISH.getSubjectId());
										}
										ShareUrlUtil.appendBusinessIdToList(list);
										list.size();
									} else
									{
										onErrorExitActivity.toast("分享内容获取失败，请重试！");
									}
								}
							} else
							{
								onErrorExitActivity.toast(result.getMsg());
							}


							onErrorExitActivity.hideLoadingDialog();
						}
					});

				} else
				{
					// Without a type, all four strings must be non-empty, or the call returns.
					if (CommonUtils.isEmpty(dispatch_url) || CommonUtils.isEmpty(image_url) || CommonUtils.isEmpty(title) || CommonUtils.isEmpty(content))
					{

						if (TextUtils.isEmpty(image_url))
						{

						}
						return;
					}

					final SocializeShareEntity shareEntity = new SocializeShareEntity();
					shareEntity.share_url = dispatch_url;
					// The second assignment replaces the raw URL with one carrying the English
					// subject id.
					shareEntity.share_url = UrlUtils.appendSubjectId(dispatch_url, SubjectEnum.ENGLISH.getSubjectId());
					shareEntity.image_url = image_url;
					shareEntity.title = title;
					shareEntity.content = content;
					ShareUrlUtil.appendShareParams(shareEntity);
					post(new Runnable()
					{
						@Override
						public void run()
						{
							if (platforms != null && platforms.length > 0)
							{
								int len = platforms.length;
							}
						}
					});
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void isPad()
		{
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			// The diagonal in inches decides pad or phone: 1080×1920 px at 420 dpi gives 2.57 and
			// 4.57 inches, a diagonal of about 5.25, so not a pad.
			double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
			double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
			// 屏幕尺寸
			double screenInches = Math.sqrt(x + y);
			// 大于等于7英寸则为Pad
			final boolean isPad = screenInches >= 7.0;
			ProgressWebView.this.post(() -> notifyPadState(isPad));
		}

		@JavascriptInterface
		public void isOpenCopy(boolean isOpen)
		{
			// false makes long presses be consumed, which stops text selection; true lets them
			// through.
			isOpenCopyText(isOpen);
		}

		@JavascriptInterface
		public void showSelectedSchoolWithStringInfo()
		{

		}

		@JavascriptInterface
		public void schoolDataSelectedFinished()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{

				}
			});
		}

		@JavascriptInterface
		public void getSearchQuesKeywords()
		{

		}

		@JavascriptInterface
		public void executeAlipay(final String params)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					Runnable payRunnable = new Runnable()
					{
						@Override
						public void run()
						{
						}
					};

					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}
			});
		}

		@JavascriptInterface
		public void executeWXPay(String params)
		{

		}

		@JavascriptInterface
		public void purchasesenddatatoapp(final String json)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{

				}
			});
		}

		@JavascriptInterface
		public void refreshMathExamScore()
		{

		}

		@JavascriptInterface
		public void syncStudyMenuJumpWithJson(String jsonData)
		{

		}

		@JavascriptInterface
		public void notifyNativeToSaveStudyRecord(String paramsJson)
		{

		}

		@JavascriptInterface
		public void whiteListLock()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Defaults to true when nothing is cached, so the page gets
					// setWhiteListLock(1).
					boolean canGetData = CacheUtils.get("white_list_cache_key", true);
					if (canGetData)
					{
						loadUrl("javascript:setWhiteListLock(1)");
					} else
					{
						loadUrl("javascript:setWhiteListLock(0)");
					}
				}
			});
		}

		@JavascriptInterface
		public void clockInCalendarForType(final int type, final int taskId, final int subject_id)
		{

		}

		@JavascriptInterface
		public void clearDatasDBCommon(final String id)
		{

		}

		@JavascriptInterface
		public void toShareWechatTimeLineByImageUrl(final String imageUrl)
		{

		}

		@JavascriptInterface
		public void showMedalDialog(String icon_url, final String name, final int score)
		{

		}

		@JavascriptInterface
		public void webCallScanQrCodeForLogin(final String loginParamsJson)
		{

		}

		@JavascriptInterface
		public void downloadAuxiliaryResources(final String json)
		{

		}

		@JavascriptInterface
		public void oralEvaluation(String json)
		{

		}

		@JavascriptInterface
		public void webCallScanQrCode()
		{
			post(new Runnable()
			{
				@Override
				public void run()
				{
					int hasCarmerPer = ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.CAMERA);
					if (hasCarmerPer != PackageManager.PERMISSION_GRANTED)
					{
						PermissionPurposeDialog.newInstance("开启相机权限", "如需正常使用该功能需开启相机权限用于拍照", new PermissionPurposeDialog.HandleListener()
						{
							@Override
							public void onLeftClick()
							{

							}

							@Override
							public void onRightClick()
							{

							}
						}).show(onErrorExitActivity.getSupportFragmentManager());
					}
				}
			});
		}

		@JavascriptInterface
		public void getBooksInfo(String bookIds, final String userId, final String callback){
			LogUtil.info("交互执行getBooksInfo："+bookIds+","+userId+","+callback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
				}
			});
		}

		@JavascriptInterface
		public void activateBook(final String bookId, final String userId, final String activateCode, final String jsCallback)
		{
			LogUtil.info("交互执行activateBook1：" + bookId + "," + userId + "," + activateCode + "," + jsCallback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// The SDK result string goes back to the page unchanged, inside single quotes.
					DtBook.activateBook(userId, bookId, activateCode, new DTListener()
					{
						@Override
						public void onResult(String s)
						{
							LogUtil.info("执行activateBook2：" + s);
							loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + s + "');}");
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void afterActivateSuccess(final String result)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// "-1" replays the jump saved by saveJumpOp and clears it; any other result is
					// posted as an ActivateSuccessEvent and the host is finished.
					if (result.equals("-1"))
					{
						if (!TextUtils.isEmpty(jump_op_data))
						{
							openActivity(-1, jump_op_data);
							jump_op_data = "";
						}
					} else
					{
						ActivateSuccessEvent event = new ActivateSuccessEvent(result);
						EventBus.getDefault().post(event);
						if (onErrorExitActivity != null)
						{
							onErrorExitActivity.finish();
						}
					}
				}
			});
		}

		@JavascriptInterface
		public void delCacheBooks(final String bookIdsJson, String userId, final String jsCallback)
		{
			LogUtil.info("交互执行delCacheBooks：" + bookIdsJson + "," + userId + "," + jsCallback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// bookIdsJson must be a JSON array of strings, such as ["a","b"].
					DtBook.delCacheBook(JsonHp.getGson().fromJson(bookIdsJson, String[].class), new DTListener()
					{
						@Override
						public void onResult(String s)
						{
							LogUtil.info("交互执行delCacheBooks-onResult：" + s);
							loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + s + "');}");
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void downLoadBook(final String bookId, final String userId, final String bookParam, final String progressCallback, final String completeCallback)
		{
			LogUtil.info("交互执行downLoadBook1：" + bookId + "," + userId + "," + bookParam + "," + progressCallback + "," + completeCallback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Only completion and progress reach the page; errors, pauses, starts and
					// deletes are only logged.
					DtBook.downloadBook(bookId, userId, bookParam, new DTDownloadListener()
					{
						@Override
						public void onComplete(String s)
						{
							LogUtil.info("交互执行downLoadBook-onComplete：" + s);
							loadUrl("javascript:if(typeof(" + completeCallback + ")=='function'){" + completeCallback + "('" + s + "');}");
						}

						@Override
						public void onDelete(String s)
						{
							LogUtil.info("交互执行downLoadBook-onDelete：" + s);
						}

						@Override
						public void onError(String s, String s1)
						{
							LogUtil.info("交互执行downLoadBook-onComplete：" + s + " , " + s1);
						}

						@Override
						public void onPause(String s)
						{
							LogUtil.info("交互执行downLoadBook-onPause：" + s);
						}

						@Override
						public void onProgress(String bookId, int progress, int max, long currentSize, long totalSize)
						{
							// Reuses the shared dtProgressEntity, so the JSON sent always carries
							// the fields set by the latest call.
							DtProgressEntity entity = dtProgressEntity;
							entity.bookId = bookId;
							entity.downloadedSize = currentSize;
							entity.totalSize = totalSize;
							String json = gsonUtil.toJson(entity);
							LogUtil.info("交互执行downLoadBook-onProgress：" + bookId + "," + progress + "," + max + "," + currentSize + "," + totalSize + "," + json + "," + Thread.currentThread().getName());
							loadUrl("javascript:if(typeof(" + progressCallback + ")=='function'){" + progressCallback + "('" + json + "');}");
						}

						@Override
						public void onStart(String s)
						{
							LogUtil.info("交互执行downLoadBook-onStart：" + s);
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void updateBook(final String bookId, final String userId, final String bookParam, final String progressCallback, final String completeCallback)
		{
			LogUtil.info("交互执行updateBook1：" + bookId + "," + userId + "," + bookParam + "," + progressCallback + "," + completeCallback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Unlike downloadBook, the update passes bookParam and an empty third argument
					// and no userId.
					DtBook.bookUpdate(bookId, bookParam, "", new DTDownloadListener()
					{
						@Override
						public void onComplete(String s)
						{
							LogUtil.info("交互执行updateBook-onComplete：" + s);
							loadUrl("javascript:if(typeof(" + completeCallback + ")=='function'){" + completeCallback + "('" + s + "');}");
						}

						@Override
						public void onDelete(String s)
						{
							LogUtil.info("交互执行updateBook-onDelete：" + s);
						}

						@Override
						public void onError(String s, String s1)
						{
							LogUtil.info("交互执行updateBook-onError：" + s);
						}

						@Override
						public void onPause(String s)
						{
							LogUtil.info("交互执行updateBook-onPause：" + s);
						}

						@Override
						public void onProgress(String bookId, int progress, int max, long currentSize, long totalSize)
						{
							LogUtil.info("交互执行updateBook-onProgress：" + bookId + "," + progress + "," + max + "," + currentSize + "," + totalSize);
							DtProgressEntity entity = dtProgressEntity;
							entity.bookId = bookId;
							entity.downloadedSize = currentSize;
							entity.totalSize = totalSize;
							loadUrl("javascript:if(typeof(" + progressCallback + ")=='function'){" + progressCallback + "('" + gsonUtil.toJson(dtProgressEntity) + "');}");
						}

						@Override
						public void onStart(String s)
						{
							LogUtil.info("交互执行updateBook-onStart：" + s);
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void openBook(final String bookId, final String userId, final String bookParam, final int openType, final String jsCallback)
		{
			LogUtil.info("交互执行openBook1：" + bookId + "," + userId + "," + bookParam + "," + openType + "," + jsCallback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Set before opening so the next onResume tells the page webViewActivated.
					isOpenBook = true;
					DtBook.openBook(getContext(), bookId, userId, bookParam, openType, new DTListener()
					{
						@Override
						public void onResult(String s)
						{
							LogUtil.info("交互执行openBook2：" + s);
							loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + s + "');}");
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void queryCacheBooks(final String bookIdsJson, final String userId, final String jsCallback)
		{
			LogUtil.info("交互执行queryCacheBooks1：" + bookIdsJson + "," + userId + "," + jsCallback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Book ids arrive as a JSON array string and are parsed into a String[] before
					// the query.
					String[] bookIds = JsonHp.getGson().fromJson(bookIdsJson, String[].class);
					DtBook.queryBooks(userId, bookIds, new DTListener()
					{
						@Override
						public void onResult(String s)
						{
							LogUtil.info("交互执行queryCacheBooks2：" + s);
							loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + s + "');}");
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void stopDownloadBook(final String bookId, final String jsCallback)
		{
			LogUtil.info("交互执行stopDownloadBook1：" + bookId + "," + jsCallback);
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					DtBook.pauseDownload(bookId, new DTListener()
					{
						@Override
						public void onResult(String s)
						{
							LogUtil.info("交互执行stopDownloadBook2：" + s + " | javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + s + "');} | " + Thread.currentThread().getName());
							loadUrl("javascript:if(typeof(" + jsCallback + ")=='function'){" + jsCallback + "('" + s + "');}");
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void globalPlayAudio(String data)
		{
			TextUtils.isEmpty(data);
		}

		@JavascriptInterface
		public void globalPlayAudioShow(String data)
		{
			TextUtils.isEmpty(data);
		}

		@JavascriptInterface
		public void gotoRecitePage(String data)
		{
			TextUtils.isEmpty(data);
		}

		@JavascriptInterface
		public void goErrorReviewPaper(final String paperJson)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					RspWrongBookEntity.ReviewPaper paper = GsonUtil.getGson().fromJson(paperJson, RspWrongBookEntity.ReviewPaper.class);
					BaseStatisticsActivity activity = onErrorExitActivity;
				}
			});
		}

		@JavascriptInterface
		public void openActivity(final int type, final String jumpOp)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (onErrorExitActivity != null && !TextUtils.isEmpty(jumpOp))
					{
						try
						{
							// Parsed with fastjson, unlike the Gson used elsewhere; a parse or
							// jump failure shows the format toast. The type argument is not part
							// of the jump.
							JumpOpEntity jumpOpEntity = JSON.parseObject(jumpOp, JumpOpEntity.class);
							JumpHelper.jump(getContext(), jumpOpEntity, false);
						} catch (Exception e)
						{
							Toast.makeText(getContext(), "gson 格式有误！", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}

		@JavascriptInterface
		public void openAlbumWithMaxNum(String json, String callbackFunction)
		{
			// Posted so the listener runs on the main thread; the JSON fields it needs are listed
			// in selectPicAndVideo.
			ProgressWebView.this.post(() -> selectPicAndVideo(json, callbackFunction));
		}

		@JavascriptInterface
		public void openAnyActivity(final String[] params)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (onErrorExitActivity != null)
					{
						if (params != null && params.length > 0)
						{
							// Only a non-empty params array is passed to ActivityLauncher, with
							// the host as context.
							ActivityLauncher.launch(params, onErrorExitActivity);
						}
					}
				}
			});
		}

		@JavascriptInterface
		public void openEpub(String json)
		{
			try
			{
				// downloadUrl is required and a missing one throws JSONException, which is logged;
				// title is optional and stays null. The listener is called on the calling thread,
				// without a post.
				JSONObject object = new JSONObject(json);
				Log.d("CommonWebViews", json);
				String downloadUrl = object.getString("downloadUrl");
				String title = null;
				if (object.has("title"))
				{
					title = object.getString("title");
				}
				OpenEpubListener listener = mOpenEpubListener;
				if (listener != null)
				{
					listener.onOpenEpub(downloadUrl, title);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void openOrCloseSoftKeyboard(final int open)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					InputMethodManager imm = (InputMethodManager) onErrorExitActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					// 1 shows the keyboard for this view; any other value hides it from this
					// view's window.
					if (open == 1)
					{
						if (imm != null)
						{
							imm.showSoftInput(ProgressWebView.this, 0);
						}
					} else
					{
						if (imm != null)
						{
							imm.hideSoftInputFromWindow(getWindowToken(), 0);
						}
					}
				}
			});
		}

		@JavascriptInterface
		public void openPhoneSettingPageNotifyCationPage()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Opens this app's details page in system settings.
					Uri uri = Uri.parse("package:" + getContext().getPackageName());
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
					getContext().startActivity(intent);
				}
			});
		}

		@JavascriptInterface
		public void openQQChart(final String qqNumber)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					// The number is placed into an mqqwpa chat URI and handed to ACTION_VIEW.
					Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber + "&version=1");
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			});
		}

		@JavascriptInterface
		public void openRecordVideo(final int maxSecond, final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (videoListener != null)
						videoListener.onRecordVideo(maxSecond, jsCallback);
				}
			});
		}

		@JavascriptInterface
		public void openVideoWithAlbum(final int maxVideoNum, final String jsCallback)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (videoListener != null)
						videoListener.onOpenVideoWithAlbum(maxVideoNum, jsCallback);
				}
			});
		}

		@JavascriptInterface
		public void pauseAudioForNative()
		{
			MediaPlayerController player = audioPlayer;
			// Both player and handler must exist, so this does nothing before
			// playAudioForNativeWithUrl has run.
			if (player != null && progressHandler != null)
			{
				player.pause();
				progressHandler.removeCallbacksAndMessages(null);
			}
		}

		@JavascriptInterface
		public void playAudioForNative()
		{
			MediaPlayerController player = audioPlayer;
			if (player != null && progressHandler != null)
			{
				// Resuming also restarts the tick loop that the pause had stopped.
				player.resume();
				progressHandler.sendEmptyMessage(0);
			}
		}

		@JavascriptInterface
		public void playAudioForNativeWithUrl(String url, String updateMethod, String stopMethod, String finishMethod)
		{
			// Callback names are kept in fields and used later by the ticks and the player
			// listener.
			audioUrl = url;
			updateCallback = updateMethod;
			stopCallback = stopMethod;
			finishCallback = finishMethod;
			progressHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					// Message 0 is one tick: report, add 0.01 s, schedule the next tick 10 ms
					// later; 100 ticks add 1.0 s. Any other message clears the queue.
					if (msg.what == 0)
					{
						// 每10毫秒通知一次进度
						notifyAudioProgress();
						audioPosition += 0.01;
						sendEmptyMessageDelayed(0, 10L);
					} else
					{
						removeCallbacksAndMessages(null);
					}
				}
			};
			// Order matters: the handler created above must exist before the player listener can
			// call it.
			initAudioPlayer();
			if (!audioUrl.contains("http://") && !audioUrl.contains("https://"))
			{
				audioPlayer.playFileWithDuration(audioUrl, 0, null);
			} else
			{
				downloadAndPlayAudio();
			}
		}

		@JavascriptInterface
		public void playAudioForOnlineWithUrl(String url, final String finishJsCallback, final String stopJsCallback)
		{
			// Streams without progress ticks and replaces the listener of the shared player, so a
			// native playback's callbacks stop firing.
			audioPlayer = MediaPlayerController.getInstance();
			audioPlayer.setPlaybackListener(new ZHLMediaPlayer.PlaybackListener()
			{
				@Override
				public void onFinished()
				{
					ProgressWebView.this.post(new Runnable()
					{
						@Override
						public void run()
						{
							loadUrl("javascript:if(typeof(" + finishJsCallback + ")=='function'){" + finishJsCallback + "();}");
						}
					});
				}

				@Override
				public void stop()
				{
					ProgressWebView.this.post(new Runnable()
					{
						@Override
						public void run()
						{
							loadUrl("javascript:if(typeof(" + stopJsCallback + ")=='function'){" + stopJsCallback + "();}");
						}
					});
				}

				@Override
				public void pause()
				{
				}

				@Override
				public void start()
				{
				}
			});
			audioPlayer.playUrl(url, null, 0);
		}

		@JavascriptInterface
		public void playAudioWithParameter(final String json)
		{
			try
			{
				// Parsing and dispatch run on the main thread; a malformed JSON fails there, not
				// inside this try.
				ProgressWebView.this.post(() -> handleAudioAction(json));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void playQsAnswerAudio(final int isRight)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (onErrorExitActivity == null)
					{
						return;
					}
					// Each answer sound gets a fresh pool; the previous one is released first so
					// only one pool exists at a time.
					if (answerPool != null)
					{
						answerPool.release();
					}
					SoundPool pool = new SoundPool(10, 1, 5);
					answerPool = pool;
					if (isRight == 1)
					{
						int soundId = pool.load(onErrorExitActivity, R.raw.right_sound, 1);
						pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
						{
							@Override
							public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
							{
								// SoundPool loads asynchronously, so the sound plays once loading
								// completes: left volume 0.5, right 0.7, priority 3, no loop,
								// normal rate.
								pool.play(soundId, 0.5F, 0.7F, 3, 0, 1.0F);
							}
						});
					} else
					{
						int soundId = pool.load(onErrorExitActivity, R.raw.wrong_sound, 1);
						pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
						{
							@Override
							public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
							{
								pool.play(soundId, 0.5F, 0.7F, 3, 0, 1.0F);
							}
						});
					}
				}
			});
		}

		@JavascriptInterface
		public void playStudyVideo(String json)
		{
			try
			{
				TypeToken<BookVideoEntity> type = new TypeToken<BookVideoEntity>()
				{
				};
				BookVideoEntity entity = JsonHp.getGson().fromJson(json, type.getType());
				DebugLog.print(json);
				ProgressWebView.this.post(() -> {});
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void postNotiyNameTagAndJsFunction(final String notifyTag, final String jsFunction)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					WebViewEvent event = new WebViewEvent(2);
					// Broadcasts the tag and javascript: call as WebViewEvent 2 on EventBus;
					// registNotifyWithNotifyTag below sends type 3 with only the tag.
					event.content = "javascript:" + jsFunction;
					event.tag = notifyTag;
					EventBus.getDefault().post(event);
				}
			});
		}

		@JavascriptInterface
		public void registNotifyWithNotifyTag(final String notifyTag)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					WebViewEvent event = new WebViewEvent(3);
					event.tag = notifyTag;
					EventBus.getDefault().post(event);
				}
			});
		}

		@JavascriptInterface
		public void readyForSnapShot(final boolean isCrop, final int height, final boolean useFreud, final boolean isSubmitSubjectTask)
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (mInteractionListener != null)
					{
						String demoPath = null;
						// The demo path is whatever follows img= in the decoded last URL:
						// ...?x=1&img=%2Fa%2Fb.png gives /a/b.png, and img=/a.png&y=2 gives
						// /a.png&y=2.
						if (!TextUtils.isEmpty(demoPicUrl))
						{
							String decodedUrl = URLDecoder.decode(demoPicUrl);
							if (decodedUrl.contains("img="))
							{
								demoPath = decodedUrl.substring(decodedUrl.indexOf("img=") + 4);
							}
						}
						// isCrop is passed on as the string "1" or "0".
						mInteractionListener.onSnapShotReady(isCrop ? "1" : "0", height, useFreud, demoPath, isSubmitSubjectTask);
						DebugLogger.getInstance().log("yy-----capture snapShot isCrop:" + isCrop + "\theight:" + height + "\tuseFreud:" + useFreud);
					}
				}
			});
		}

		@JavascriptInterface
		public void redirectWebUrl(final String url)
		{
			// Only a CommonWebViewActivity host is replaced: a new one is started on the URL and
			// the current one finished.
			if (onErrorExitActivity != null && onErrorExitActivity instanceof CommonWebViewActivity)
			{
				ProgressWebView.this.post(new Runnable()
				{
					@Override
					public void run()
					{
						CommonWebViewActivity.start(onErrorExitActivity, url, true);
						onErrorExitActivity.finish();
					}
				});
			}
		}

		@JavascriptInterface
		public void saveBusinessType(int businessType)
		{
			PreferenceStore.putInt(getContext(), "KEY_CARD_VIP_TAG", businessType);
		}

		@JavascriptInterface
		public void seekAudioForNativeWithTime(float time)
		{
			MediaPlayerController player = audioPlayer;
			if (player != null && progressHandler != null)
			{
				// The page gives seconds and the player takes milliseconds: 2.5 becomes 2500. When
				// paused, one progress report is sent so the page shows the new position.
				player.seekTo((int) (1000.0F * time));
				audioPosition = time;
				if (!audioPlayer.isPlaying())
				{
					notifyAudioProgress();
				}
			}
		}

		@JavascriptInterface
		public void stopAudioForNative()
		{
			MediaPlayerController player = audioPlayer;
			if (player != null && progressHandler != null)
			{
				// Stopping also ends the tick loop.
				player.stop();
				progressHandler.removeCallbacksAndMessages(null);
				if (!TextUtils.isEmpty(localAudioPath))
				{
					new File(localAudioPath);
				}
			}
		}

		@JavascriptInterface
		public void stopAudioForOnline()
		{
			MediaPlayerController player = audioPlayer;
			// Unlike the native methods, this needs no progress handler, only a player.
			if (player != null)
			{
				player.stop();
			}
		}

		@JavascriptInterface
		public void updateUserInfo()
		{
			ProgressWebView.this.post(new Runnable()
			{
				@Override
				public void run()
				{
					UserInfoRefresher.refresh();
				}
			});
		}

	}

	/**
	 * The string goes straight to loadUrl, so callers must include the javascript: prefix.
	 */
	public void invokeWebFunction(String method)
	{
		loadUrl(method);
	}

	public void onEventMainThread(final ScanEvent event)
	{
		if (event != null)
		{
			// JSONObject.quote turns the scan text into a quoted, escaped JavaScript string
			// literal; a null scanContent becomes "null".
			loadUrl("javascript:if(typeof(getScanContent)=='function'){getScanContent(" + JSONObject.quote(String.valueOf(event.scanContent)) + ");}");
		}
	}

	public void onEventMainThread(RechargeEvent objEvent)
	{
		// Only CHARGE_SUCCESS reaches the page, as wxPaySuccess(); other event types are ignored.
		switch (objEvent.type)
		{
			case CHARGE_SUCCESS:
				loadUrl("javascript:if(typeof(wxPaySuccess)=='function'){wxPaySuccess()" + ";}");
				break;
		}
	}

	@Override
	public void onSuccess(RequestTask request, AbsResult result)
	{
		// Both callbacks use onErrorExitActivity without a check, so a host must be set when a
		// request answers.
		if (result.getR())
		{
			request.getRequestCode();
		} else
		{
			onErrorExitActivity.toast(result.getMsg());
		}
		onErrorExitActivity.hideLoadingDialog();
	}

	@Override
	public void onFailure(RequestTask request, String msg)
	{
		onErrorExitActivity.hideLoadingDialog();
		onErrorExitActivity.toast(msg);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	/**
	 * Filled by selectPicAndVideo with positional arguments whose names differ from these
	 * parameter names.
	 */
	public interface WebSelectListener
	{
		void onSelectPicAndVideo(int maxNum, int photoMaxImgNum, int photoMaxImgSize, int videoMaxNum, int videoMaxSec, boolean canClip, boolean isEdit, boolean photoCamera, boolean photoCameraAndNative, String jsCallback);
	}

	public interface PageStartListener
	{
		void onPageStart(WebView webView, String url);
	}

	/**
	 * onTakePhotoType receives 2 for cropping, 3 for error-note upload and 4 for photo search.
	 */
	public interface TakePhotoListener
	{
		void onTakePhotoType(int type);

		void setCropMode(boolean cropMode);

		void onCropUpdated();

		void onRequestErrorNote();
	}

	public interface PhotoListener
	{
		void onOpenCamera(String callBackParam);

		void onOpenPhotoLibrary(String callBackParam);

		void onImageCardCode(String callBackParam);
	}

	public interface VideoRecordListener
	{
		void onRecordVideo(int maxSecond, String jsCallback);

		void onUploadVideo(WebUploadEntity uploadFile);

		void onOpenVideoWithAlbum(int maxVideoNum, String jsCallback);
	}

	/**
	 * needCrop arrives as "1" or "0"; onImageEditComplete gets the written file path and the
	 * page's picId.
	 */
	public interface PrintInteractionListener
	{
		void onSnapShotStart();

		void onSnapShotCancel();

		void onImageEditComplete(String path, String picId);

		void onSnapShotReady(String needCrop, int hasPage, boolean isVipLoadingTag, String demoTestPath, boolean isSubmitSubjectTask);

		void onPrintProgress(int progress);
	}


	/**
	 * Every method is called on the main thread from posted bridge calls or from the
	 * WebViewClient.
	 */
	public interface ProgressWebViewListener
	{
		void onTitleChanged(WebView webView, String title);

		void onTitleBarStatusChanged(WebView webView, boolean show);

		void onLightStatusBarChanged(boolean isTrue);

		void onShowAppTask();

		void onPageFinished2(WebView view, String url);

		void onRightTitleAdded(WebView webView, String title, String url);

		void onRightTitlesAdded(WebView webView, String dicJson);


	}

	/**
	 * No-op adapter; onDialogClosed is an extra hook reached only through the bridge's
	 * closeDialog.
	 */
	public static class EmptyProgressWebViewListener implements ProgressWebViewListener
	{

		@Override
		public void onTitleChanged(WebView webView, String title)
		{

		}

		@Override
		public void onRightTitleAdded(WebView webView, String title, String url)
		{

		}

		@Override
		public void onRightTitlesAdded(WebView webView, String dicJson)
		{

		}

		@Override
		public void onTitleBarStatusChanged(WebView webView, boolean show)
		{

		}

		@Override
		public void onLightStatusBarChanged(boolean isTrue)
		{

		}

		@Override
		public void onShowAppTask()
		{

		}

		public void onDialogClosed()
		{
		}

		@Override
		public void onPageFinished2(WebView view, String url)
		{

		}
	}

	/**
	 * Stops the shared player only when a page started audio through AudioPlayerBridge and has not
	 * paused or stopped it.
	 */
	public void onStop()
	{
		// 网页播放过音频时停止全局播放
		if (isPlayVideo)
		{
			MediaPlayerController.getInstance().stop();
		}
	}


	public void setPageStartListener(PageStartListener listener)
	{
		pageStartListener = listener;
	}

	public void setTakePhotoListener(TakePhotoListener listener)
	{
		mTakeListener = listener;
	}

	public void setVideoRecordListener(VideoRecordListener listener)
	{
		videoListener = listener;
	}

	public void setOnWebSelectPicAndVideoListener(WebSelectListener listener)
	{
		OnWebSelectPicAndVideoListener = listener;
	}

	public JsBridge getmJsObject()
	{
		return mJsObject;
	}

	public ProgressBar getProgressbar()
	{
		return progressbar;
	}

	public void setProgressWebViewListener(ProgressWebViewListener listener)
	{
		progressWebViewListener = listener;
	}

	public void setIPhotoListener(PhotoListener listener)
	{
		photoListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// A touch that starts at or above the top first moves the content to y = 1, so no gesture
		// begins at scroll offset 0.
		if (event.getAction() == MotionEvent.ACTION_DOWN && getScrollY() <= 0)
		{
			scrollTo(0, 1);
		}
		return super.onTouchEvent(event);
	}

	@Override
	@SuppressLint("NewApi")
	public void onPause()
	{
		LogUtil.info("执行webview的onPause:" + isOpenBook);
		// super.onPause runs only on API levels above Honeycomb; the bridge's native player is
		// stopped, not paused, and the page is told it is hidden.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		{
			super.onPause();
		}

		if (mJsObject.audioPlayer != null)
			mJsObject.audioPlayer.stop();

		loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(false);}");
	}

	@Override
	@SuppressLint("NewApi")
	public void onResume()
	{
		// Runs once after openBook: the flag is cleared before the page gets webViewActivated.
		if (isOpenBook)
		{
			isOpenBook = false;
			LogUtil.info("执行webview的onResume:" + isOpenBook);
			loadUrl("javascript:if(typeof(webViewActivated)=='function'){webViewActivated();}");
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		{

			super.onResume();
		}
		// A host that is a BaseActivity has its loading dialog hidden, then the page gets
		// onWebViewResume and is told it is visible.
		if (getContext() instanceof BaseActivity)
		{
			((BaseActivity) getContext()).hideLoadingDialog();
		}
		loadUrl("javascript:if(typeof(onWebViewResume)=='function'){onWebViewResume();}");
		loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(true);}");

	}

	public void loadUrlWithToken(String url)
	{
		// Throws when no host is set, so setOnErrorExitActivity must come first.
		if (onErrorExitActivity != null)
		{
			if (!url.contains("#/AiCourse") && !url.contains("activate-book"))
			{

			}
		} else
		{
			throw new RuntimeException("请配置webview相关联的activity");
		}

		// demoPicUrl and pageUrl are set before loading so readyForSnapShot and tokenForPage see
		// this URL even before onPageStarted fires.
		demoPicUrl = url;
		pageUrl = url;
		loadUrl(url, additionalHttpHeaders);
		// Only the first URL becomes firstUrl; later calls keep it unless the two-argument
		// overload says otherwise.
		if (CommonUtils.isEmpty(firstUrl))
			firstUrl = url;
	}

	/** The access token for a page of the origin this view was opened on; a page reached by a link elsewhere gets "". */
	private String tokenForPage()
	{
		Uri page = Uri.parse(String.valueOf(pageUrl)), own = Uri.parse(firstUrl);
		boolean ownOrigin = TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getAuthority(), own.getAuthority());
		return ownOrigin ? OauthApplicationLike.getToken().access_token : "";
	}

	public void loadWebViewData(String content)
	{
		// Content is loaded without a base URL, so firstUrl and pageUrl are left unchanged.
		loadData(content, "text/html;charset=UTF-8", "UTF-8");
	}

	public void loadUrlWithToken(String url, boolean isFirstUrl)
	{
		// The one-argument call sets firstUrl only while it is empty; passing true then replaces
		// it with this URL.
		loadUrlWithToken(url);
		if (isFirstUrl)
			firstUrl = url;
	}

	public void setOpenEpubListener(OpenEpubListener openEpubListener){
		mOpenEpubListener = openEpubListener;
	}


	private void isOpenCopyText(boolean isTrue)
	{
		// 不允许复制时屏蔽长按事件
		setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				return !isTrue;
			}
		});
	}

	public void setPrintInteractionListener(PrintInteractionListener listener)
	{
		mInteractionListener = listener;
	}


	public void notifyWebSnapShotStart(String isCrop)
	{
		// The listener is told first, then the page gets snapshotStart with isCrop inside single
		// quotes.
		if (mInteractionListener != null)
			mInteractionListener.onSnapShotStart();
		loadUrl("javascript:if(typeof(snapshotStart)=='function'){snapshotStart('" + isCrop + "');}");
	}

	public void notifyWebSnapShotComplete(String path)
	{
		loadUrl("javascript:if(typeof(snapShotComplete)=='function'){snapShotComplete('" + path + "');}");
	}

	public void notifyWebSnapShotPartComplete()
	{
		loadUrl("javascript:if(typeof(snapShotPartComplete)=='function'){snapShotPartComplete();}");
	}

	public void notifyWebPrintComplete()
	{
		loadUrl("javascript:if(typeof(printComplete)=='function'){printComplete();}");
	}

	public void printImageEditComplete(String params)
	{
		loadUrl("javascript:if(typeof(printImageEditComplete)=='function'){printImageEditComplete('" + params + "');}");
	}

	public void saveImageComplete(String isOK)
	{
		loadUrl("javascript:if(typeof(saveImageComplete)=='function'){saveImageComplete('" + isOK + "');}");
	}

	public interface OpenEpubListener{
		void onOpenEpub(String downloadUrl, String shareTitle);
	}

	/**
	 * Downloads the file as type 20, renames it to the given name and suffix, tells the page
	 * completeState(), and opens the share chooser 500 ms later. A missing file after download
	 * shows a toast instead.
	 */
	private void shareFile(final String srcUrl, final String fileName, final String suffix){
		ArrayList<ResourceFileEn> infos = new ArrayList<>();
		ResourceFileEn info = new ResourceFileEn();
		info.id = 0;
		info.url = srcUrl;
		info.size = 0;
		info.type = 20;
		infos.add(info);
		DownloadController downloaderFile = new DownloadController(0, getContext(), infos, new DownloadController.DownloadListener()
		{
			@Override
			public void onStart()
			{

			}

			@Override
			public void onProgress(int percent)
			{

			}

			@Override
			public void onSuccess()
			{
				String downloadFilePath = CommonUtils.getAppDirPath() + "/fyyx/file/ShareFile/" + srcUrl.substring(srcUrl.lastIndexOf("/") + 1);
				File sourceFile = new File(downloadFilePath);
				// getName drops any folders in the requested name, so "docs/Report" with ".pdf"
				// becomes ShareFile/Report.pdf. If the rename fails the original file is shared.
				String newFileName = CommonUtils.getAppDirPath() + "/fyyx/file/ShareFile/" + new File(fileName + suffix).getName();
				File newFile = new File(newFileName);
				if(sourceFile.renameTo(newFile)){
					sourceFile=newFile;
				}

				if (sourceFile.exists())
				{
					loadUrl("javascript:if(typeof(completeState)=='function'){completeState();}");
					final File finalFile = sourceFile;
					postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							Intent share = new Intent(Intent.ACTION_SEND);
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
								share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(finalFile));
							} else {
								share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", finalFile));
								share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							}
							if (suffix.equals(".png") || suffix.equals(".jpg") || suffix.equals(".jpeg") || suffix.equals(".gif")){
								share.setType("image/*");
							}else{
								share.setType("application/*");
							}
							// setFlags replaces the read grant added above, which is why it is
							// added again on the next line.
							share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							getContext().startActivity(Intent.createChooser(share, "分享文件"));
						}
					}, 500);
				}else{
					Toast.makeText(getContext(),"分享文件不存在",Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onPause()
			{

			}

			@Override
			public void onFailure()
			{

			}
		});
		downloaderFile.start();
	}

	private void delayAutoOrientation(){
		// Two seconds after a forced landscape, orientation follows the sensor again.
		this.postDelayed(new Runnable() {
			@Override
			public void run() {
				onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}, 2000);
	}

	/**
	 * Stores the requester on the host, which must be a CommonWebViewActivity; the grant callback
	 * does nothing.
	 */
	private void requestRecordPermission()
	{
		((CommonWebViewActivity) onErrorExitActivity).permissionUtil = PermissionRequester.request(
				onErrorExitActivity, Manifest.permission.RECORD_AUDIO, "麦克风权限", "麦克风",
				() -> {}
		);
	}

	private void syncCookie(Context context, String host)
	{
		CookieManager cookieManager = CookieManager.getInstance();
		String cookieKeyValue = "token=" + OauthApplicationLike.getToken().access_token;

		try
		{
			CookieSyncManager syncManager = CookieSyncManager.createInstance(context);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				cookieManager.setAcceptThirdPartyCookies(this, true);
			}
			syncManager.startSync();
			cookieManager.setAcceptCookie(true);

			// 取出已有cookie中的token部分
			String oldCookie = cookieManager.getCookie(host);
			if (null != oldCookie && oldCookie.indexOf("token=") > -1)
			{
				//从token=开始截取
				oldCookie = oldCookie.substring(oldCookie.indexOf("token="));
				if (oldCookie.indexOf(";") > -1)
				{
					oldCookie = oldCookie.substring(0, oldCookie.indexOf(";"));
				}
			}

			// token未变化时无需更新
			if (null != oldCookie && (oldCookie.equals(cookieKeyValue) || URLDecoder.decode(oldCookie, "utf-8").equals(cookieKeyValue)))
			{
				DebugLog.debug("Nat: webView.syncCookieOutter.oldCookie", "token unchanged");
				return;
			}

			cookieManager.removeSessionCookies(value -> {});

			cookieManager.setCookie(CommonUtils.getCookieDomain(host), "");
			if (host.contains("wap.cmread.com"))
			{
				cookieManager.setCookie(CommonUtils.getCookieDomain("https://student-wechat.example/migu/migu-index.html"), cookieKeyValue);
			} else
			{
				cookieManager.setCookie(CommonUtils.getCookieDomain(host), cookieKeyValue);
			}
			CookieSyncManager.getInstance().sync();
		} catch (Exception e)
		{
			DebugLog.error("Nat: webView.syncCookie failed", e.toString());
			cookieManager.removeSessionCookie();
			cookieManager.setCookie(CommonUtils.getCookieDomain(host), "");
			cookieManager.setCookie(CommonUtils.getCookieDomain(host), cookieKeyValue);
			CookieSyncManager.getInstance().sync();
		}
	}

	@Override
	public void destroy()
	{
		// The WebView is destroyed first; then the host reference is dropped, EventBus
		// unregistered and the bridge's player, handler, downloader and sound pool released.
		super.destroy();
		try
		{
			onErrorExitActivity = null;
			EventBus.getDefault().unregister(this);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		if (mJsObject.audioPlayer != null)
		{
			mJsObject.audioPlayer.release();
		}
		if (mJsObject.progressHandler != null)
		{
			mJsObject.progressHandler.removeCallbacksAndMessages(null);
			mJsObject.progressHandler = null;
		}
		if (mJsObject.downloader != null)
		{
			mJsObject.downloader.pause();
			mJsObject.downloader.release();
			mJsObject.downloader = null;
		}
		if (mJsObject.answerPool != null)
		{
			mJsObject.answerPool.release();
			mJsObject.answerPool = null;
		}
	}

    /**
     * Exposed to pages as zhlWebViewAudioPlayer and drives the shared MediaPlayerController
     * directly, setting isPlayVideo for onStop.
     */
    class AudioPlayerBridge{

        private String currentUrl = "";

        private final ZHLMediaPlayer.CompletionListener playerListener = new ZHLMediaPlayer.CompletionListener() {
            @Override
            public void onComplete() {
                // Finishing clears currentUrl, so playing the same URL again restarts it, and the
                // page gets audioPlay.ended().
                if(ProgressWebView.this!=null){
                    currentUrl = "";
                    ProgressWebView.this.loadUrl("javascript:audioPlay.ended()");
                }
            }
        };

        @JavascriptInterface
        public void play(final String url){
            if(!CommonUtils.isEmpty(url)){
                ProgressWebView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // Resumes only when the same URL is requested while the player is paused;
                        // any other case stops the player and starts the new URL from the
                        // beginning.
                        boolean resume = url.equals(currentUrl)
						        && MediaPlayerController.getInstance().getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED;//是否是暂停

						isPlayVideo = true;
                        if(resume){
                            //暂停后重新播放
                            MediaPlayerController.getInstance().resume();
                        }else{
                            //播放的和上一个不一样
                            currentUrl = url;
                            MediaPlayerController.getInstance().stop();
                            MediaPlayerController.getInstance().playUrl(currentUrl, playerListener, 0);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void pause(){
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                	// Pausing clears isPlayVideo, so onStop leaves the shared player alone.
                	isPlayVideo = false;
                    MediaPlayerController.getInstance().pause();
                }
            });
        }

        @JavascriptInterface
        public void stop(){
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    isPlayVideo = false;
                    MediaPlayerController.getInstance().stop();
                }
            });
        }

    }

}
