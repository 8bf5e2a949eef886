/*
 * Hosts one exercise page in a WebView and links it to a native audio player, a speed picker, an
 * image picker and an image preview dialog. The page is loaded from an asset and receives the
 * question body and any saved answer through JavaScript calls; it calls back through the methods
 * marked as JavaScript interface, which are exposed under the name "app". Those callbacks arrive
 * off the main thread, so most of them post their work to the handler, which runs on the thread
 * that created the view. The commit button switches between submitting the answers and resetting
 * the page, and it resets the audio state each time.
 */
package app.exercise.html;

import app.ui.player.MessageDialog;
import app.ui.player.SpeedDialog;
import app.ui.player.VideoPlayerController;
import app.ui.model.ImageItem;

import app.picker.fragment.PhotoPickerFragment;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.picker.BooleanPredicate;
import app.picker.PickImageFunction;
import app.picker.PickerLauncher;
import app.picker.core.PickerConfig;
import app.picker.core.Picker;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.base.DTBaseFragment;
import com.dorlavio.dtedu.callback.OnSingleClickListener;
import com.dorlavio.dtedu.exam.view.DTExerciseDetailActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.widget.DTNoScrollViewPager;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 做题活动页面
 * */
public class ExerciseHtmlFragment extends DTBaseFragment {
    /**
     * Created in onCreateView and destroyed and set to null in onDestroyView, so any JavaScript
     * call after that point would find no view.
     */
    public WebView webView;

    public TextView commitButton;

    /**
     * Suffix of the shared-preferences key "dt_sp_question_answer_" under which a saved answer for
     * this question is read and removed.
     */
    public String questionKey;
    /**
     * False means the next commit submits; true means the next commit resets the page for a redo.
     */
    public boolean answerSubmitted = false;
    /**
     * Set only by the page's initFinish callback; until then a commit click only shows a wait
     * message.
     */
    public boolean pageReady = false;
    public String body;
    /**
     * Set true once the init message has loaded the question, so later onVisible calls skip the
     * WebView setup.
     */
    public boolean initialized = false;
    public String ebookId;
    public boolean hidden = false;
    public List<String> speedOptions = new ArrayList<>();
    /**
     * Despite the name, true means a source is prepared and the next playAudio call only resumes
     * it; false means the next call resets the player and loads the given URL.
     */
    public boolean audioPaused = false;
    public String commitText;

    /**
     * Countdown for the repeated pause in message 101: each pass takes 50 ms off, and passes stop
     * once it is no longer above zero.
     */
    public int resultWaitMs = 1100;
    public String redoText;
    public String subjectName = "";
    public boolean pagerScrollable = false;
    public SpeedDialog speedPopup;
    public View dividerLine;
    public VideoPlayerController playerController;
    public FragmentMessageHandler handler;
    public String schoolStage;
    public MessageDialog messageDialog;

    public List<String> imageUrls;

    /**
     * Zero means no speed has been chosen, so playback starts and resumes without a setSpeed call.
     */
    public float playbackSpeed = 0.0F;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every argument read below is expected in the bundle; commitText must be non-null because
        // equals is called on it.
        View view = inflater.inflate(R.layout.dt_fragment_exercise_html, container, false);
        webView = view.findViewById(R.id.webview);
        commitButton = view.findViewById(R.id.tv_commit);
        dividerLine = view.findViewById(R.id.view_line2);
        commitButton.setOnClickListener(commitClickListener);
        // The handler takes the looper of the thread running onCreateView, which is the main
        // thread, so posted work can touch views.
        handler = new FragmentMessageHandler(this);

        KeyboardUtils.fixAndroidBug5497(getActivity().getWindow());
        body = getArguments().getString("body");
        ebookId = getArguments().getString("ebook_id");
        commitText = getArguments().getString("commitBtnText");
        schoolStage = getArguments().getString("schoolStage");
        subjectName = getArguments().getString("subject");

        // The second button label is chosen from the first: "提交" pairs with "重做", and any other
        // label pairs with "返回".
        redoText = (commitText.equals("提交") ? "重做" : "返回");
        commitButton.setText(commitText);

        ScreenUtils.setPortrait(_mActivity);

        getActivity().getSystemService(Context.AUDIO_SERVICE);
        imageUrls = new ArrayList<>();
        initialized = false;
        // The player's completion ends the page's audio state, and its prepared event starts
        // playback through resumePlayback.
        playerController = new VideoPlayerController(new SeekBar(getContext()));
        playerController.completionListener = () -> stopAudioPlayback();
        playerController.preparedListener = () -> resumePlayback();
        return view;
    }

    /**
     * Runs once a source is prepared: it marks the source as loaded, starts it, passes the
     * duration in milliseconds (0 when there is no player) to the page's onStart, and then applies
     * any speed chosen before.
     */
    private void resumePlayback() {
        audioPaused = true;
        playerController.start();
        IjkMediaPlayer player = playerController.player;
        if (player != null) {
            player.getCurrentPosition();
        }
        IjkMediaPlayer player1 = playerController.player;
        int duration = player1 != null ? (int) player1.getDuration() : 0;
        webView.loadUrl("javascript:onStart(" + duration + ")");
        if (playbackSpeed != 0.0F) {
            playerController.setSpeed(playbackSpeed);
        }
    }

    /**
     * Clears the loaded flag so the next playAudio call loads its URL again, and tells the page
     * that audio has stopped.
     */
    private void stopAudioPlayback() {
        audioPaused = false;
        webView.loadUrl("javascript:stopAudio()");
    }

    @Override
    public void onVisible() {
        hidden = false;
        pagerScrollable = false;
        // Setup runs on each visible call until the init message sets initialized to true.
        if (!initialized) {
            audioPaused = false;
            playbackSpeed = 0.0F;
            if (this.speedPopup != null) {
                // Index 3 is "1X" in the list built below, so the popup shows the normal speed
                // again.
                this.speedPopup.selectIndex(3);
            }

            // The order must match the index switch in setPlaybackSpeed: 0 is "2X" and 5 is
            // "0.5X".
            speedOptions.clear();
            speedOptions.add("2X");
            speedOptions.add("1.5X");
            speedOptions.add("1.25X");
            speedOptions.add("1X");
            speedOptions.add("0.75X");
            speedOptions.add("0.5X");
            DTProgressUtil.show(getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            // Exposes this fragment's JavaScript-interface methods to page scripts as window.app.
            webView.addJavascriptInterface(this, "app");
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setDatabaseEnabled(false);
            webView.getSettings().setAppCacheEnabled(false);

            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


            // The chrome client is attached after loading starts; whatever later sends the init
            // message is outside this class.
            webView.loadUrl("file:///android_asset/app.html");
            webView.setWebChromeClient(new QuestionWebChromeClient(this));
        }
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment in
     * memory; handleMessage uses the result of get without a null check.
     */
    public static class FragmentMessageHandler extends Handler {
        public WeakReference<ExerciseHtmlFragment> fragmentRef;

        public FragmentMessageHandler(ExerciseHtmlFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ExerciseHtmlFragment fragment = fragmentRef.get();
            if (msg.what == 1) {
                new org.json.JSONArray().put(fragment.body);
                // The init call passes the quoted subject, the body as a JSON array literal, and
                // the saved answer text exactly as stored.
                fragment.webView.loadUrl("javascript:init(" + JSONObject.quote(fragment.subjectName) + "," + fragment.bodyLiteral() + "," + SPUtils.getInstance().getString("dt_sp_question_answer_" + fragment.questionKey, "") + ")");
                DTProgressUtil.dismiss();
                fragment.initialized = true;
                // When an answer is saved, the state is set to unsubmitted and the button is
                // clicked after 1000 ms, so the saved answer is submitted through the normal click
                // path, which still requires pageReady.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("dt_sp_question_answer_" + fragment.questionKey, ""))) {
                    fragment.answerSubmitted = false;
                    postDelayed(() -> {
                        fragment.commitButton.performClick();
                    }, 1000);
                }
            } else if (msg.what == 2) {
                if (fragment.messageDialog == null) {
                    fragment.messageDialog = new MessageDialog(fragment.getActivity(), R.style.dtedudialog);
                }
                fragment.messageDialog.previewUrl = (String) msg.obj;
                fragment.messageDialog.show();
            } else if (msg.what == 101) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.playerController.pause();
                    }
                });
                fragment.resultWaitMs -= 50;
                if (fragment.resultWaitMs > 0) {
                    fragment.handler.sendEmptyMessageDelayed(101, 50);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void pullUpCamera(int index, int k) {
        // Sets options on the shared Picker configuration, so every later picker use sees single
        // selection and these colours.
        PickerLauncher launcher = new PickerLauncher(new PickerConfig());
        Picker.getInstance().config.selectMode = 1;
        Picker.getInstance().config.enabled = true;
        Picker.getInstance().config.toolbarColor = R.color.color_black;
        Picker.getInstance().config.colorPrimary = R.color.orange_text_answer;
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        // Reuses a picker fragment that has no UI, found by its class name tag; it is added when
        // absent and attached again when detached.
        PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) fragmentManager.findFragmentByTag(PhotoPickerFragment.class.getSimpleName());
        if (photoPickerFragment == null) {
            photoPickerFragment = new PhotoPickerFragment();
            fragmentManager.beginTransaction()
                    .add(photoPickerFragment, PhotoPickerFragment.class.getSimpleName())
                    .commit();
        } else if (photoPickerFragment.isDetached()) {
            fragmentManager.beginTransaction()
                    .attach(photoPickerFragment)
                    .commit();
        }

        // take(1) ends the subscription after the first picked result, so each call handles one
        // image.
        photoPickerFragment.resultSubject
                .filter(new BooleanPredicate(launcher))
                .flatMap(new PickImageFunction(launcher, photoPickerFragment))
                .take(1)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object result) {
                        String path = ((ImageItem) ((List) result).get(0)).path;
                        // Only the first picked item is used; the page gets its local file URL
                        // together with the index and k values it supplied.
                        webView.loadUrl("javascript:setAnswerPicture(" + index + "," + k + "," + "'" + "file://" + path + "')");
                    }
                });
    }

    /**
     * Stops the page's audio and pauses the native player so audio does not continue on a page
     * that is off screen.
     */
    @Override
    public void onInvisible() {
        hidden = true;
        webView.loadUrl("javascript:stopAudio()");
        webView.loadUrl("javascript:togglePlayAudio(false)");
        playerController.pause();
    }

    /**
     * Page audio is stopped before submit or init and again afterwards, so both branches leave
     * playback, speed and the speed popup reset.
     */
    public void toggleSubmit() {
        webView.loadUrl("javascript:stopAudio()");
        webView.loadUrl("javascript:togglePlayAudio(false)");
        if (!answerSubmitted) {
            // Answers are read back asynchronously after submit; the callback object gets the
            // result later, after the state below has already changed.
            webView.loadUrl("javascript:submit(" + (0) + ")");
            webView.evaluateJavascript("javascript:getAnswers()", new AnswerStateCallback(this));
            answerSubmitted = true;
            commitButton.setText(redoText);
        } else {
            // A redo initialises the page again with no saved answer and deletes the stored
            // answer, so it is not submitted again on the next load.
            webView.loadUrl("javascript:init(" + JSONObject.quote(subjectName) + "," + bodyLiteral() + ")");
            answerSubmitted = false;
            commitButton.setText(commitText);
            SPUtils.getInstance().remove("dt_sp_question_answer_" + questionKey);
        }
        audioPaused = false;
        playbackSpeed = 0.0F;
        webView.loadUrl("javascript:stopAudio()");
        webView.loadUrl("javascript:togglePlayAudio(false)");
        webView.loadUrl("javascript:resetAudio()");
        if (this.speedPopup != null)
            this.speedPopup.selectIndex(3);
    }

    @JavascriptInterface
    public void preview(String previewUrl, int index, String[] imagesUrl) {
        // Only the preview URL reaches the dialog; the index and the URL array are not read here.
        Message message = new Message();
        message.obj = previewUrl;
        message.what = 2;
        handler.sendMessage(message);
    }

    /**
     * Seeks only when a player exists; the position is passed through unchanged as a long.
     */
    private void seekAudio(int position) {
        if (playerController != null && playerController.player != null) {
            playerController.player.seekTo((long)position);
        }
    }

    /**
     * Posted to the handler so the divider is hidden after the popup's dismiss callback returns.
     */
    private void hideDividerDelayed() {
        handler.post(this::hideDividerLine);
    }

    /**
     * A click that passes the pageReady check either goes straight to toggleSubmit or first checks
     * that an answer exists.
     */
    public OnSingleClickListener commitClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (!pageReady) {
                ToastUtils.showLong("请等待题目加载完成");
                return;
            }

            // Only when the stage is "高中" and the button label is "提交" must an answer exist before
            // submitting; a redo never needs the check.
            if (schoolStage.equals("高中") && commitText.equals("提交")) {
                webView.evaluateJavascript("javascript:getAnswers()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        // evaluateJavascript delivers the script result as a JSON string, so an
                        // array result is parsed here; null or an empty array blocks the submit.
                        com.alibaba.fastjson2.JSONArray jsonArray = com.alibaba.fastjson2.JSONArray.parseArray((String) value);
                        if (jsonArray == null || jsonArray.size() == 0) {
                            ToastUtils.showLong("请作答后再提交");
                            return;
                        }

                        // Only the first entry's is_answered flag is checked, so with several
                        // questions the first one decides whether the submit goes ahead.
                        if (!jsonArray.getJSONObject(0).getBoolean("is_answered")) {
                            ToastUtils.showLong("请作答后再提交");
                            return;
                        }

                        toggleSubmit();
                    }
                });
            } else {
                toggleSubmit();
            }
        }
    };

    /**
     * Maps the popup position to a speed factor, for example position 2 gives 1.25; any other
     * position keeps the previous speed.
     */
    private void setPlaybackSpeed(int speedIndex) {
        switch (speedIndex) {
            case 0:
                playbackSpeed = 2.0F;
                break;
            case 1:
                playbackSpeed = 1.5F;
                break;
            case 2:
                playbackSpeed = 1.25F;
                break;
            case 3:
                playbackSpeed = 1.0F;
                break;
            case 4:
                playbackSpeed = 0.75F;
                break;
            case 5:
                playbackSpeed = 0.5F;
                break;
        }

        // Errors from the player are printed and ignored, so the page is still told the speed and
        // the popup still closes.
        try {
            playerController.setSpeed(playbackSpeed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page receives the float as written by Java, for example onChangeSpeed(0.75).
        webView.loadUrl("javascript:onChangeSpeed(" + playbackSpeed + ")");
        speedPopup.dismiss();
    }

    /**
     * Stores the flag on the given fragment and returns the same value, so it can be used inside
     * an expression.
     */
    public static boolean updatePagerScrollable(ExerciseHtmlFragment fragment, boolean scrollable) {
        fragment.pagerScrollable = scrollable;
        return scrollable;
    }

    private void openSpeedPopup() {
        this.showSpeedPopup();
    }

    /**
     * Locks or unlocks swiping only when the host is the exercise detail activity and its pager
     * exists; other hosts are left unchanged.
     */
    private void setPagerScrollable(boolean scrollable) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DTExerciseDetailActivity) {
            DTNoScrollViewPager pager = ((DTExerciseDetailActivity) activity).viewPager;
            if (pager != null) {
                pager.setNoScroll(!scrollable);
            }
        }
    }

    /**
     * Posted because the popup must be built and shown on the main thread.
     */
    @JavascriptInterface
    public void changeSpeed() {
        handler.post(this::openSpeedPopup);
    }

    /**
     * Called by the page once its scripts are ready; this is what allows commit clicks.
     */
    @JavascriptInterface
    public void initFinish() {
        pageReady = true;
    }

    /**
     * Loads and prepares a new source when none is loaded, otherwise resumes the current one; in
     * the resume case audioUrl is not read.
     */
    @JavascriptInterface
    public void playAudio(String audioUrl) {
        try {
            // The load path stops at prepare; the start and speed happen later in resumePlayback
            // when the prepared event fires.
            if (!audioPaused) {
                playerController.reset();
                if (playerController.player != null) {
                    try {
                        playerController.player.setDataSource(audioUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                        handler.post(this::stopAudioPlayback);
                        return;
                    }
                }
                // When setDataSource fails, the stop is posted so the page leaves its playing
                // state and prepare is skipped.
                playerController.prepare();
                return;
            }
            // A resume reaches the speed step below, because a player that has been reset may have
            // lost the speed set before.
            playerController.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (playbackSpeed != 0.0F) {
                playerController.setSpeed(playbackSpeed);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The page's seek position is passed to the player on the main thread.
     */
    @JavascriptInterface
    public void webToSeek(int position) {
        handler.post(() -> seekAudio(position));
    }

    @JavascriptInterface
    public void pauseAudio(String audioUrl) {
        if (playerController.isPlaying()) {
            playerController.pause();
        }
    }

    /**
     * The page reports whether the pager may swipe, for example while an element inside the page
     * is being dragged.
     */
    @JavascriptInterface
    public void changeScroll(boolean scrollable) {
        handler.post(() -> setPagerScrollable(scrollable));
    }

    /**
     * Stores the path with the ebook root and the ebook id prefix removed, leaving the part
     * relative to that book.
     */
    public void addImagePath(String path) {
        String replace = path.replace(DTConstantsUtil.EBOOK_FILEPATH + ebookId, "");
        imageUrls.add(replace);
    }

    /**
     * Walks a question and its child_questions recursively, adding image paths found in each HTML
     * field and the listening audio paths to imageUrls.
     */
    public final void collectImages(JSONObject jsonObject) throws JSONException {
        if (jsonObject.opt("question") != null) {
            String question = jsonObject.getString("question");
            collectImagesFromHtml(question);
        }
        if (jsonObject.opt("option") != null) {
            // option is read with get and toString, so an array or object value is searched as its
            // JSON text.
            String option = jsonObject.get("option").toString();
            collectImagesFromHtml(option);
        }
        if (jsonObject.opt("analyse") != null) {
            String analyse = jsonObject.getString("analyse");
            collectImagesFromHtml(analyse);
        }
        if (jsonObject.opt("answer") != null) {
            String answer = jsonObject.getString("answer");
            collectImagesFromHtml(answer);
        }
        if (jsonObject.opt("addition") != null) {
            String addition = jsonObject.getString("addition");
            collectImagesFromHtml(addition);
        }
        // Empty listening URLs are skipped so no blank entry is added.
        if (jsonObject.has("listening_url") && jsonObject.getString("listening_url") != null && !jsonObject.getString("listening_url").equals("")) {
            String listening_url = jsonObject.getString("listening_url");
            addImagePath(listening_url);
        }
        if (jsonObject.has("listening_resource")) {
            JSONObject listening_resource = jsonObject.getJSONObject("listening_resource");
            if (listening_resource.getString("url") != null && !listening_resource.getString("url").equals("")) {
                addImagePath(listening_resource.getString("url"));
            }
        }
        // Each child is handled by the same method, so nesting of any depth is searched.
        if (jsonObject.has("child_questions") && jsonObject.getJSONArray("child_questions") != null) {
            org.json.JSONArray child_questionsArr = jsonObject.getJSONArray("child_questions");
            for (int i = 0; i < child_questionsArr.length(); i++) {
                collectImages(child_questionsArr.getJSONObject(i));
            }
        }
    }

    // 遍历图片名称
    public void collectImagesFromHtml(String htmlContent) {
        // Backslashes are removed so escaped text such as "<\/img" or "\/" can be matched as plain
        // markup.
        htmlContent = htmlContent.replace("\\", "");

        // The scan continues only while the ebook root path appears somewhere in the remaining
        // text, which also ends the recursion.
        if (htmlContent.indexOf(DTConstantsUtil.EBOOK_FILEPATH) != -1) {
            int imgStart = htmlContent.indexOf("<img");
            if (imgStart == -1) {
                return;
            }
            // The tag ends after "/>" when found, otherwise just after the next ">".
            int imgEnd = htmlContent.indexOf("/>", imgStart);
            if (imgEnd == -1) {
                imgEnd = htmlContent.indexOf(">", imgStart);
                imgEnd += 1;
            } else {
                imgEnd += 2;
            }
            String imgTag = htmlContent.substring(imgStart, imgEnd);
            int srcStart = imgTag.indexOf(DTConstantsUtil.EBOOK_FILEPATH);
            if (srcStart == -1) {
                collectImagesFromHtml(htmlContent.substring(imgEnd));
                return;
            }
            // The path runs from the ebook root path to the end of the first ".png", then ".jpg",
            // then ".jpeg" found in the tag; for ".png" at position 40 the end is 44.
            int srcEnd = imgTag.indexOf(".png");
            if (srcEnd == -1) {
                srcEnd = imgTag.indexOf(".jpg");
            }

            if (srcEnd == -1) {
                srcEnd = imgTag.indexOf(".jpeg");
                srcEnd += 5;
            } else {
                srcEnd += 4;
            }

            // The root path and ebook id are removed as in addImagePath, so both sources store
            // relative paths.
            String imageUrl = imgTag.substring(srcStart, srcEnd).replace(DTConstantsUtil.EBOOK_FILEPATH + ebookId, "");
            imageUrls.add(imageUrl);
            // Each call handles the first image tag and then searches the text after that tag, so
            // images are collected in document order.
            collectImagesFromHtml(htmlContent.substring(imgEnd));
        }
    }

    private void hideDividerLine() {
        dividerLine.setVisibility(View.GONE);
    }

    /**
     * Wraps body in brackets and parses it, so a body such as {"a":1} becomes [{"a":1}]; text that
     * is not valid JSON yields "[]".
     */
    private String bodyLiteral() {
        try {
            return new org.json.JSONArray("[" + body + "]").toString();
        } catch (JSONException e) {
            return "[]";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The WebView is cleared and destroyed so its page and the JavaScript bridge are released
        // with the view.
        super.onDestroyView();
        if (this.webView != null) {
            this.webView.clearHistory();
            this.webView.clearCache(true);
            this.webView.freeMemory();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        // Timers are cancelled before reset so none fires against a player that has been reset.
        if (this.playerController != null) {
            this.playerController.cancelTimers();
            this.playerController.reset();
        }
    }

    public final void showSpeedPopup() {

        // The popup is created once and reused; it shows speedOptions, which onVisible must
        // already have filled.
        if (this.speedPopup == null) {
            this.speedPopup = new SpeedDialog(getContext(), speedOptions);
            this.speedPopup.titleView.setText("选择倍速");
            this.speedPopup.selectIndex(3);
            this.speedPopup.contentView.setGravity(17);

            // A chosen position sets the speed, and setPlaybackSpeed also closes the popup.
            this.speedPopup.itemListener = position -> ExerciseHtmlFragment.this.setPlaybackSpeed(position);

            this.speedPopup.setOnDismissListener(() -> ExerciseHtmlFragment.this.hideDividerDelayed());
        }

        // The divider is made visible as the popup anchor and is hidden again when the popup is
        // dismissed.
        this.dividerLine.setVisibility(View.VISIBLE);
        this.speedPopup.show(this.dividerLine);
    }
}
