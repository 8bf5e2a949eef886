/*
 * Exercises the book screen's list, recording and exercise tabs under Robolectric, on a book that
 * DTBookPresenterTest.download fetches in setUp. Each test opens the activity with the same extras
 * and waits for its fragments. It then clicks a bottom tab and works the fragment's views through
 * click, tap and row. Results are read from started intents, shadow media players, WebView shadows
 * and fragment fields. A create listener gathers every MediaPlayer into players, so playing can
 * find the one running a given file. tearDown takes an opened activity through pause, stop and
 * destroy before stopping the server.
 */
package com.dorlavio.dtedu.main.view;

import static com.dorlavio.dtedu.main.view.DTBookMainActivityTest.click;
import static com.pelbelor.app.aphone.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlavio.dtedu.bean.DTClassBean;
import com.dorlavio.dtedu.exam.view.DTExerciseDetailActivity;
import com.dorlavio.dtedu.main.presenter.DTBookPresenterTest;
import com.dorlavio.dtedu.opensourceframework.rxpicker.ui.picker.RxPickerActivity;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.video.view.DTVideoPlayActivity;
import com.dtedu.booksdk.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import standin.BookSdkArea;
import standin.StandInServer;
import app.exercise.html.ExerciseFragment;
import app.exercise.html.ExerciseHtmlFragment;
import app.recording.fragment.AudioListFragment;
import app.ui.model.ImageItem;
import app.ui.player.MessageDialog;
import video.classlist.fragment.ClassListFragment;
import video.classlist.fragment.EbookClassListFragment;

/**
 * The book screen's other tabs (lists, recordings, exercises) on a native book downloaded through
 * the presenter, the screen started as DtBook.toOpenBook starts it, from behind the SDK's licence
 * check.
 */
@RunWith(RobolectricTestRunner.class)
public class DTBookMainActivityTabsTest {
    /**
     * The native book's id, used as the book_id extra, as the download key and as the folder name
     * under EBOOK_FILEPATH in every file path below.
     */
    private static final String BOOK = BookSdkArea.NATIVE_BOOK;

    private StandInServer server;
    /**
     * Set only by open; the last test builds its fragment by hand and never opens the screen, so
     * tearDown finds it null there.
     */
    private ActivityController<DTBookMainActivity> controller;
    /**
     * A copy-on-write list, so the scan in playing walks a fixed snapshot even if the create
     * listener adds a player meanwhile.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Registered before the download and before any screen exists, so every player created
        // later in the test is recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The server returned here is the one tearDown stops.
        server = DTBookPresenterTest.startBehindTheLicenceCheck();
        DTBookPresenterTest.download(BOOK);
        // Granted before any test calls open, so the activity already holds these permissions when
        // it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The book screen showing the tab at index. */
    private DTBookMainActivity open(int tab) {
        // The same extras as DTBookMainActivityTest.open uses, naming the book downloaded in
        // setUp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTBookMainActivity.class)
                .putExtra("book_id", BOOK).putExtra("province_id", "11").putExtra("code", "pc");
        // setup() takes the activity through create, start, resume and visible, but the fragments
        // array can be filled later, so await polls until it is non-null.
        controller = Robolectric.buildActivity(DTBookMainActivity.class, intent).setup();
        DTBookMainActivity activity = controller.get();
        await(() -> activity.fragments != null);
        // Tab indices follow the titles checked in the other test class: 0 课本, 1 微课, 2 习题, 3 课文朗读,
        // 4 看动画. click idles the looper, so the switch has happened when open returns.
        click(activity.bottomRecyclerView.findViewHolderForAdapterPosition(tab).itemView);
        return activity;
    }

    /** A tap on a list row, as a finger gives it (the lists take taps through a touch listener). */
    private static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // The touch lands in the row's centre. For example, a row spanning x 0 to 1000 and y 120
        // to 240 is touched at (500, 180).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, with no move between them, delivered to the
        // list itself rather than the row so its touch listener sees them.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the tap posted before the test checks.
        ShadowLooper.idleMainLooper();
    }

    /** A row of a list, laid out as it shows. */
    private static View row(RecyclerView list, int position) {
        // An exact 1000 by 2000 measure and a layout make the RecyclerView bind rows. Without them
        // findViewHolderForAdapterPosition finds no holder, so position must also fall within the
        // first 2000 pixels of rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        // The view with this id in the row must be a TextView, or the cast fails.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theVideoListFiltersByChapterAndARowOpensThePlayerWithTheList() {
        DTBookMainActivity activity = open(1);
        EbookClassListFragment videos = (EbookClassListFragment) activity.fragments[1];
        // The list is checked only once the thumbnail for v2 is on disk in the book's folder.
        await(() -> new File(DTConstantsUtil.EBOOK_FILEPATH + BOOK + "/app/video/v2/thumb.png").isFile());
        assertEquals(2, videos.adapter.getItemCount());
        // rows: the chapter's own video under its name, a sub chapter's video under the sub chapter
        assertEquals("第一单元", text(videos.recyclerView, 0, R.id.tv_title));
        assertEquals("识字", text(videos.recyclerView, 1, R.id.tv_title));
        assertEquals("第二单元", text(videos.recyclerView, 1, R.id.tv_info));
        assertEquals("00:40", text(videos.recyclerView, 0, R.id.tv_duration));

        // the chapter popup lists the top chapters after "全部"; a pick keeps that chapter's rows
        click(activity.rightTextView);
        assertTrue(videos.popupWindow.isShowing());
        assertEquals(View.VISIBLE, videos.transparentView.getVisibility());
        // Three children: 全部 at 0 and the two top chapters at 1 and 2. Child 2 is 第二单元, so after
        // the pick only its sub chapter row 识字 is left.
        assertEquals(3, videos.popupWindow.contentView.getChildCount());
        click(videos.popupWindow.contentView.getChildAt(2));
        assertFalse(videos.popupWindow.isShowing());
        assertEquals(View.GONE, videos.transparentView.getVisibility());
        assertEquals(1, videos.adapter.getItemCount());
        assertEquals("识字", text(videos.recyclerView, 0, R.id.tv_title));

        tap(videos.recyclerView, 0);
        // Advances the main looper a second so delayed work after the tap has run before the
        // started intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(DTVideoPlayActivity.class.getName(), player.getComponent().getClassName());
        // The intent carries only the filtered rows, so the list has one entry (v2/) and
        // video_position 0 indexes into it. The tag 0 for this list differs from the 2 the
        // animation list passes.
        ArrayList<DTClassBean> list = player.getParcelableArrayListExtra("video_list");
        assertEquals(1, list.size());
        assertEquals("v2/", list.get(0).getM3u8Path());
        assertEquals(0, player.getIntExtra("video_position", -1));
        assertEquals(0, player.getIntExtra("tag", -1));

        // "全部" shows the whole list again
        click(activity.rightTextView);
        // Child 0 is 全部, which restores both rows.
        click(videos.popupWindow.contentView.getChildAt(0));
        assertEquals(2, videos.adapter.getItemCount());
    }

    @Test
    public void theAnimationListFiltersByChapterAndARowOpensThePlayer() {
        DTBookMainActivity activity = open(4);
        // Tab 4 holds a ClassListFragment, which exposes the same popup, overlay and adapter
        // fields as the video list.
        ClassListFragment animations = (ClassListFragment) activity.fragments[4];
        assertEquals("第一单元", text(animations.recyclerView, 0, R.id.tv_title));
        click(activity.rightTextView);
        assertEquals(3, animations.popupWindow.contentView.getChildCount());
        // The second top chapter has no animations here, so the list becomes empty and the overlay
        // still goes away.
        click(animations.popupWindow.contentView.getChildAt(2));
        assertEquals(0, animations.adapter.getItemCount());
        assertEquals(View.GONE, animations.transparentView.getVisibility());
        click(activity.rightTextView);
        // The first top chapter's row 0 is the one whose m3u8 path is n1/.
        click(animations.popupWindow.contentView.getChildAt(1));
        tap(animations.recyclerView, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("n1/", player.<DTClassBean>getParcelableArrayListExtra("video_list").get(0).getM3u8Path());
        assertEquals(2, player.getIntExtra("tag", -1));
    }

    @Test
    public void recordingsPlayFromTheTreeStepBackAndForthAndChangeSpeed() {
        String audio = DTConstantsUtil.EBOOK_FILEPATH + BOOK + "/app/recording/audio/";
        for (String id : new String[]{"r1", "r2", "r3"}) {
            // Each of r1, r2 and r3 is registered with a 500 ms duration and no preparation delay.
            // This happens before the tab opens, so the shadow players know the files when the
            // fragment sets them.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio + id + ".wav"), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        DTBookMainActivity activity = open(3);
        AudioListFragment recordings = (AudioListFragment) activity.fragments[3];
        // before a recording is picked, prev has nothing to step from
        click(recordings.prevButton);
        assertEquals(0, recordings.playState);

        // The tree starts collapsed to one row; clicking it opens the node, after which row 1 is
        // the recording for r1.wav.
        assertEquals(1, recordings.adapter.getItemCount());
        click(row(recordings.recyclerView, 0));
        assertEquals("课文朗读", text(recordings.recyclerView, 1, R.id.tv_exercise));
        assertEquals("识字", text(recordings.recyclerView, 3, R.id.tv_exercise));
        click(row(recordings.recyclerView, 1));
        // Returns the player once it is started on r1.wav.
        MediaPlayer player = playing(audio + "r1.wav");

        click(recordings.nextButton);
        // next switches the same MediaPlayer object to r2.wav rather than creating a new one, and
        // the adapter's selection moves with it.
        assertEquals(player, playing(audio + "r2.wav"));
        assertEquals("r2", recordings.adapter.selectedId);
        click(recordings.prevButton);
        playing(audio + "r1.wav");

        // The play button toggles the same player between PAUSED and STARTED.
        click(recordings.playButton);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        click(recordings.playButton);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // a recording that ends (these last half a second) goes on to the next one
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        playing(audio + "r2.wav");

        click(recordings.speedText);
        // Child 0 of the speed dialog is 2X; the player remains STARTED after the change.
        click(recordings.speedDialog.contentView.getChildAt(0));
        assertEquals("2X", recordings.speedText.getText().toString());
        assertEquals(2f, recordings.playbackSpeed, 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    /** The player that plays this file, once it does. */
    private MediaPlayer playing(String path) {
        // A one-slot array, because the lambda can only capture effectively final locals.
        MediaPlayer[] found = new MediaPlayer[1];
        await(() -> {
            // Each polling round first runs posted work, then scans every recorded player for one
            // set to this path and STARTED. The last match wins.
            ShadowLooper.idleMainLooper();
            for (MediaPlayer player : players) {
                if (DataSource.toDataSource(path).equals(shadowOf(player).getDataSource())
                        && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                    found[0] = player;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The exercise tab's catalogue with its first chapter opened. */
    private static DTBookMainActivity catalogue(DTBookMainActivity activity) {
        // Tab 2's fragment has no adapter until the catalogue loads, hence the await.
        ExerciseFragment catalogue = (ExerciseFragment) activity.fragments[2];
        await(() -> catalogue.adapter != null);
        assertEquals(2, catalogue.adapter.getItemCount());
        // Clicking row 0 opens the first chapter, so row 1 becomes its section 识字. The same
        // activity is returned so calls can be chained.
        click(row(catalogue.recyclerView, 0));
        assertEquals("识字", text(catalogue.recyclerView, 1, R.id.tv_exercise));
        return activity;
    }

    /** The exercises of the catalogue's section at this row, as the row opens them. */
    private static DTExerciseDetailActivity openExercises(DTBookMainActivity activity, int section) {
        // section is the catalogue row clicked, for example 1 for 识字 once catalogue has opened the
        // first chapter.
        click(row(((ExerciseFragment) activity.fragments[2]).recyclerView, section));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric records started activities without launching them, so the detail screen is
        // built from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DTExerciseDetailActivity.class.getName(), intent.getComponent().getClassName());
        DTExerciseDetailActivity questions = Robolectric.buildActivity(DTExerciseDetailActivity.class, intent).setup().get();
        // Callers may read the pager's adapter only after this wait.
        await(() -> questions.viewPager.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        return questions;
    }

    /** The question page shown, once app.html loaded and the question went in. */
    private static ExerciseHtmlFragment loaded(DTExerciseDetailActivity questions) {
        // Picks the resumed ExerciseHtmlFragment; other pages may exist in the fragment manager
        // without being resumed.
        ExerciseHtmlFragment page = (ExerciseHtmlFragment) questions.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExerciseHtmlFragment && f.isResumed()).findFirst().get();
        ShadowWebView web = shadowOf(page.webView);
        // The shadow WebView only records URLs, so the load's end is signalled by calling
        // onProgressChanged with 100 by hand.
        assertEquals("file:///android_asset/app.html", web.getLastLoadedUrl());
        web.getWebChromeClient().onProgressChanged(page.webView, 100);
        // The page then loads a javascript:init( URL carrying the question; initFinish is called
        // directly afterwards.
        await(() -> web.getLastLoadedUrl().startsWith("javascript:init("));
        page.initFinish();
        return page;
    }

    @Test
    public void anExerciseFromTheCatalogueIsAnsweredAndShownAgainAnswered() {
        DTBookMainActivity activity = catalogue(open(2));
        DTExerciseDetailActivity questions = openExercises(activity, 1);
        // Section 识字 has two questions, counted both in the pager and in the top strip.
        assertEquals(2, questions.viewPager.getAdapter().getCount());
        assertEquals(2, questions.topView.getAdapter().getItemCount());
        ExerciseHtmlFragment page = loaded(questions);
        // the question's image was fetched into the book and the page points at it
        String image = DTConstantsUtil.EBOOK_FILEPATH + BOOK + "/app/question/images/sun.png";
        assertTrue(new File(image).isFile());
        assertTrue(page.body.contains(image));

        click(page.commitButton);
        // The commit asks the page for its answers through getAnswers. The test answers the
        // recorded callback with one answered question, after which the button reads 重做.
        assertEquals("javascript:getAnswers()", shadowOf(page.webView).getLastEvaluatedJavascript());
        String answers = "[{\"question_id\":\"s1-1\",\"answer\":\"A\",\"is_answered\":true}]";
        shadowOf(page.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(answers);
        assertEquals("重做", page.commitButton.getText().toString());

        // opened again, the page gets the saved answer and submits it by itself
        ExerciseHtmlFragment again = loaded(openExercises(activity, 1));
        // The saved answers come back as the last argument of the init call, so the loaded URL
        // ends with a comma, the same JSON and a closing parenthesis.
        assertTrue(shadowOf(again.webView).getLastLoadedUrl().endsWith("," + answers + ")"));
        // Clears the click guard as click does, then lets a second of delayed work run before the
        // button is checked.
        DTConstantsUtil.lastClickTime = 0;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重做", again.commitButton.getText().toString());

        // another section picked in the list shows its questions and is marked in the catalogue
        click(questions.tvQuestionTitle);
        tap((RecyclerView) questions.findViewById(R.id.rv_question), 1);
        await(() -> questions.viewPager.getAdapter().getCount() == 1);
        assertEquals(View.GONE, questions.questionListLayout.getVisibility());
        assertEquals("课文", questions.tvQuestionTitle.getText().toString());
        assertEquals(2, ((ExerciseFragment) activity.fragments[2]).adapter.selectedPosition);
    }

    @Test
    public void aPhotoAnswerIsPickedAndShown() {
        // READ_MEDIA_IMAGES is added on top of the storage permissions from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DTExerciseDetailActivity questions = openExercises(catalogue(open(2)), 1);
        ExerciseHtmlFragment page = loaded(questions);
        // The two arguments come back as the first two arguments of setAnswerPicture, with the
        // picked path after them.
        page.pullUpCamera(1, 0);
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(questions).getNextStartedActivityForResult().intent;
        assertEquals(RxPickerActivity.class.getName(), picker.getComponent().getClassName());
        ImageItem photo = new ImageItem(0, "/sdcard/DCIM/answer.jpg", "/sdcard/DCIM", 1);
        shadowOf(questions).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RxPickerActivity.IMAGES, new ArrayList<>(Arrays.asList(photo))));
        assertEquals("javascript:setAnswerPicture(1,0,'file:///sdcard/DCIM/answer.jpg')", shadowOf(page.webView).getLastLoadedUrl());

        // The preview opens a MessageDialog whose previewUrl is the given URL.
        page.preview("file:///sdcard/DCIM/answer.jpg", 1, new String[]{"file:///sdcard/DCIM/answer.jpg"});
        ShadowLooper.idleMainLooper();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("file:///sdcard/DCIM/answer.jpg", dialog.previewUrl);
    }

    @Test
    public void aListeningQuestionPlaysItsClipAtTheChosenSpeed() {
        // Catalogue row 2 is a section holding a listening question whose clip was saved into the
        // book folder.
        ExerciseHtmlFragment page = loaded(openExercises(catalogue(open(2)), 2));
        String clip = DTConstantsUtil.EBOOK_FILEPATH + BOOK + "/app/question/audio/l1.wav";
        assertTrue(new File(clip).isFile());
        // Registered after the file check with a 500 ms duration, which the page receives as
        // onStart(500).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(500, 0));
        page.playAudio(clip);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:onStart(500)", shadowOf(page.webView).getLastLoadedUrl());
        page.changeSpeed();
        ShadowLooper.idleMainLooper();
        // Child 1 of this popup is 1.5, passed to the page through onChangeSpeed.
        click(page.speedPopup.contentView.getChildAt(1));
        assertEquals("javascript:onChangeSpeed(1.5)", shadowOf(page.webView).getLastLoadedUrl());
        page.pauseAudio(clip);
        assertFalse(page.playerController.isPlaying());
    }

    @Test
    public void aQuestionWithItsClipInTheTextAndNoAdditionListsItsImage() throws Exception {
        // Built without any activity: only ebookId and imageUrls are set before collectImages is
        // called directly.
        ExerciseHtmlFragment page = new ExerciseHtmlFragment();
        page.ebookId = BOOK;
        page.imageUrls = new ArrayList<>();
        String folder = DTConstantsUtil.EBOOK_FILEPATH + BOOK + "/app/question/";
        page.collectImages(new JSONObject().put("question", "<p>听录音。</p><audio src=\"" + folder + "audio/l1.wav\"></audio>")
                .put("analyse", "<img src=\"" + folder + "images/sun.png\"/>"));
        // Only the img source is listed, not the audio src. The listed path is what follows the
        // book id, so EBOOK_FILEPATH + BOOK + "/app/question/images/sun.png" becomes
        // "/app/question/images/sun.png".
        assertEquals(Arrays.asList("/app/question/images/sun.png"), page.imageUrls);
    }
}
