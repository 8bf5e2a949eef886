package com.dorlavio.dtedu.exam.view;

import static com.dorlavio.dtedu.main.presenter.DTBookPresenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;
import com.dorlavio.dtedu.main.presenter.DTBookPresenter;
import com.dorlavio.dtedu.opensourceframework.rxpicker.ui.picker.RxPickerActivity;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dtedu.booksdk.R;
import com.pelbelor.app.aphone.OwnApplicationLike;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.exercise.html.ExerciseHtmlFragment;
import app.ui.model.ImageItem;
import app.ui.player.MessageDialog;
import standin.BookSdkArea;
import standin.StandInServer;
import zhl.common.oauth.OauthApplicationLike;

/**
 * The exercises of a downloaded native book, opened as DTBookMainActivity.openExerciseDetail opens
 * them; the question page's JavaScript (app.html) is played by calling the `app` bridge and reading
 * the javascript: URLs the page was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DTExerciseDetailActivityTest {
    private static final String BOOK = BookSdkArea.NATIVE_BOOK;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        server = new StandInServer().start();
        System.setProperty("aphone.dt.host", server.baseUrl() + "/");
        server.area(BookSdkArea.class).addKey("key-1", "secret-1");
        SPUtils.getInstance().put(DTConstantsUtil.JWT_KEY, "key-1");
        SPUtils.getInstance().put(DTConstantsUtil.JWT_SECRET, "secret-1");
        ((OwnApplicationLike) OauthApplicationLike.instance).initThird();
        FileUtils.delete(DTConstantsUtil.EBOOK_FILEPATH + BOOK);
        List<String> done = new ArrayList<>();
        new DTBookPresenter().downloadBook(BOOK, "u1", "pc", "", new com.dorlavio.dtedu.callback.DTDownloadListener() {
            public void onStart(String id) { }
            public void onProgress(String id, int progress, int max, long current, long total) { }
            public void onPause(String id) { }
            public void onComplete(String id) { done.add(id); }
            public void onDelete(String id) { }
            public void onError(String id, String msg) { done.add(msg); }
        });
        await(() -> !done.isEmpty());
        assertEquals(BOOK, done.get(0));
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        server.stop();
    }

    private DTExerciseDetailActivity open(String title, String question) {
        ArrayList<DTExerciseLv1Bean> sections = new ArrayList<>(Arrays.asList(
                new DTExerciseLv1Bean("识字", "app/question/data/s1.json"), new DTExerciseLv1Bean("课文", "app/question/data/s2.json")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTExerciseDetailActivity.class)
                .putExtra("title", title).putExtra("question", question).putExtra("ebookId", BOOK)
                .putExtra("type", sections).putExtra("pressedColorId", R.color.yy_bottom)
                .putExtra("schoolStage", "小学").putExtra("subject", "语文");
        DTExerciseDetailActivity activity = Robolectric.buildActivity(DTExerciseDetailActivity.class, intent).setup().get();
        await(() -> activity.viewPager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page of the pager's current question once app.html loaded and the question went in. */
    private static ExerciseHtmlFragment loaded(DTExerciseDetailActivity activity) {
        ExerciseHtmlFragment page = (ExerciseHtmlFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExerciseHtmlFragment && f.isResumed()).findFirst().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("file:///android_asset/app.html", web.getLastLoadedUrl());
        web.getWebChromeClient().onProgressChanged(page.webView, 100);
        await(() -> web.getLastLoadedUrl().startsWith("javascript:init("));
        page.initFinish();
        return page;
    }

    private static void click(View view) {
        DTConstantsUtil.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSectionIsAnsweredSavedAndShownAgainAnswered() {
        DTExerciseDetailActivity activity = open("识字", "app/question/data/s1.json");
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.topView.getAdapter().getItemCount());
        ExerciseHtmlFragment page = loaded(activity);
        String local = DTConstantsUtil.EBOOK_FILEPATH + BOOK + "/app/question/images/sun.png";
        // the question's image was fetched into the book and the page points at it
        assertTrue(new File(local).isFile());
        assertTrue(page.body.contains(local));

        click(page.commitButton);
        assertEquals("javascript:getAnswers()", shadowOf(page.webView).getLastEvaluatedJavascript());
        shadowOf(page.webView).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("[{\"question_id\":\"s1-1\",\"answer\":\"A\",\"is_answered\":true}]");
        assertEquals("重做", page.commitButton.getText().toString());

        // opened again, the page gets the saved answer and submits it by itself
        DTExerciseDetailActivity again = open("识字", "app/question/data/s1.json");
        ExerciseHtmlFragment shown = loaded(again);
        assertTrue(shadowOf(shown.webView).getLastLoadedUrl().endsWith(",[{\"question_id\":\"s1-1\",\"answer\":\"A\",\"is_answered\":true}])"));
        DTConstantsUtil.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("重做", shown.commitButton.getText().toString());
    }

    @Test
    public void aPhotoAnswerIsPickedAndShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DTExerciseDetailActivity activity = open("识字", "app/question/data/s1.json");
        ExerciseHtmlFragment page = loaded(activity);
        page.pullUpCamera(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RxPickerActivity.class.getName(), picker.getComponent().getClassName());
        ImageItem photo = new ImageItem(0, "/sdcard/DCIM/answer.jpg", "/sdcard/DCIM", 1);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RxPickerActivity.IMAGES, new ArrayList<>(Arrays.asList(photo))));
        assertEquals("javascript:setAnswerPicture(1,0,'file:///sdcard/DCIM/answer.jpg')", shadowOf(page.webView).getLastLoadedUrl());

        page.preview("file:///sdcard/DCIM/answer.jpg", 1, new String[]{"file:///sdcard/DCIM/answer.jpg"});
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("file:///sdcard/DCIM/answer.jpg", dialog.previewUrl);
    }
}
