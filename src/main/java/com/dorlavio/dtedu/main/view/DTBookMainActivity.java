/*
 * Hosts one downloaded textbook as a row of bottom tabs, built from whichever content folders
 * exist on disk. onCreate shows a progress dialog, hides the toolbar and content, and asks for
 * storage permission. fileExistListener then checks the decrypted config and the files it
 * requires, parses the menu XML if present, and otherwise calls loadTabs. loadTabs builds the
 * parallel title, icon, label and fragment lists, renames titles by school stage and subject, and
 * restores the last tab index saved by onDestroy. switchTab, the toolbar buttons and the openers
 * for other screens all pause the shared checkFileUtil download before changing what is shown.
 */
package com.dorlavio.dtedu.main.view;

import app.book.ui2.MenuConfigCallback;
import app.book.ui2.PermissionCallback;
import sdk.book.ui.base.fragment.BaseTabFragment;
import app.ebook.page.EbookPageFragment;
import sdk.book.ui.ebook.pager.EbookPageHolder;
import app.exercise.html.ExerciseFragment;
import app.book.ui.BookBottomAdapter;
import app.recording.fragment.AudioListFragment;
import video.classlist.fragment.ChapterClickListener;
import video.classlist.fragment.ClassListFragment;
import video.classlist.fragment.EbookChapterClickListener;
import video.classlist.fragment.EbookClassListFragment;
import video.classlist.fragment.EbookPopupDismissListener;
import video.classlist.fragment.PopupDismissListener;
import app.ui.player.SpeedDialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSON;
import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.base.DTBaseActivity;
import com.dorlavio.dtedu.bean.DTClassBean;
import com.dorlavio.dtedu.bean.DTConfigJsonBean;
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean;
import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;
import com.dorlavio.dtedu.bean.DTPlayBackEvent;
import com.dorlavio.dtedu.book.presenter.DTBookElectPresenterImpl;
import com.dorlavio.dtedu.book.view.DTBookPageFragment;
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener;
import com.dorlavio.dtedu.callback.OnSingleClickListener;
import com.dorlavio.dtedu.exam.view.DTExerciseDetailActivity;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTCheckFileUtil;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDbUtil;
import com.dorlavio.dtedu.util.DTDomParsingXmlUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.util.DTUtils;
import com.dorlavio.dtedu.util.DTVideoServiceUtils;
import com.dorlavio.dtedu.video.view.DTVideoPlayActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads its inputs from the launching Intent and from the local download record for bookId, so
 * that record must exist before this screen opens.
 */
public class DTBookMainActivity extends DTBaseActivity {
    public Context context;
    public DTBookElectPresenterImpl presenter;
    /**
     * Set to true in onCreate only when the stored record's status is 4; onDestroy uses it to pick
     * which status rules to apply.
     */
    public Boolean isCompleted = Boolean.FALSE;
    /**
     * Index into fragments and the parallel lists of the tab now shown. switchTab reads it as the
     * outgoing tab before overwriting it, and onDestroy saves it per book.
     */
    public int currentIndex = 0;
    /**
     * Sized to tabCount in loadTabs and filled in the same order the lists are appended, so
     * fragments[i], tabTitles.get(i), tabLabels.get(i) and the icons at i all describe one tab.
     */
    public BaseTabFragment[] fragments;

    public TextView titleView;
    public TextView rightTextView;
    public ImageView backImageView;
    public RelativeLayout toolbarLayout;
    public RecyclerView bottomRecyclerView;
    public RelativeLayout viewLayout;
    /**
     * Appended in the fixed tab order book, video, weike, exercise, experiment, recording,
     * animation, which BookBottomAdapter receives as the icon sources.
     */
    public List<Integer> normalIcons = new ArrayList<>();
    public List<Integer> pressedIcons = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>(); //切换button的标题
    public List<String> tabLabels = new ArrayList<>(); //页面右上角label的标题
    public BookBottomAdapter adapter;
    /**
     * Counts tabs whose folder was found in loadTabs; it sizes the fragments array and is the span
     * count of the bottom grid, so all tabs sit in one row.
     */
    public int tabCount = 0;

    public String bookId, provinceId, accessCode, schoolStage;
    public DTEbookDownLoadBean ebookDownLoadBean;

    public TextView leftTextView;
    public int colorId;
    public Map<String, String> menuTitleMap; // 存配置文件里面的菜单按钮名称

    public boolean hasBook = false; //是否有电子书
    public boolean hasVideo = false; //是否有精讲
    public boolean hasExercise = false; //是否有习题
    public boolean hasExperiment = false; //是否有实验
    public boolean hasRecording = false; //是否有录音
    public boolean hasAnimation = false; //是否有动画
    public boolean hasWeike = false; //是否有微课

    // 读写权限
    public String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Taken from DTCheckFileUtil's shared instance in onCreate and set to null in onDestroy; every
     * pauseDownload call here needs it non-null.
     */
    public DTCheckFileUtil checkFileUtil;

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    /**
     * Work runs in a set order: stop the video service, send the quit broadcast, detach listeners,
     * then fix up and save the download record. The tab index is stored last. The record is
     * re-read from the database, not taken from the field, so the saved row starts from its latest
     * stored state.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with DTVideoServiceUtils.Companion.init(this) at the end of onCreate.
        DTVideoServiceUtils.Companion.stop();
        //发送Log监控
        Intent intent = new Intent("com.booksdk.tracking");
        intent.putExtra("action", "quitBook");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // Matches the register call in onCreate so event() no longer fires for this finished
        // Activity.
        EventBus.getDefault().unregister(this);
        DTDomParsingXmlUtil.removeListener();

        // The listeners are removed while checkFileUtil is still set, since the reference is
        // cleared two lines later.
        checkFileUtil.removeListener();
        fileExistListener = null;
        checkFileUtil.removeCheckFileListener();
        checkFileUtil = null;
        ebookDownLoadBean = DTDbUtil.queryEbookById(bookId);
        // For a completed book the status is forced to 4. Otherwise, per the inline notes, status
        // 1 (downloading) becomes 3 (paused) and 7 (queued) becomes 8 (cancelled). Any other
        // status is saved unchanged.
        if (isCompleted) {
            if (ebookDownLoadBean.getStatus() != 4) {
                ebookDownLoadBean.setStatus(4);
            }
        } else {
            if (ebookDownLoadBean.getStatus() == 1) {
                //正在下载的变为暂停
                ebookDownLoadBean.setStatus(3);
            } else if (ebookDownLoadBean.getStatus() == 7) {
                //正在排队的变成取消
                ebookDownLoadBean.setStatus(8);
            }
        }

        // The database write runs on CompletableFuture's default async pool, so onDestroy returns
        // without waiting. The null result is ignored by the empty thenAccept. CompletableFuture
        // needs API level 24, which matches the RequiresApi annotation.
        CompletableFuture.supplyAsync(() -> saveEbook()
        ).thenAccept(success -> {

        });

        // Key is per book, for example dt_sp_ebook_last_item_index_ followed by the id; loadTabs
        // reads the same key to reopen the last tab.
        SPUtils.getInstance().put("dt_sp_ebook_last_item_index_" + bookId, currentIndex);
    }

    /**
     * Wraps the update so it can serve as a supplyAsync supplier; the returned null carries no
     * meaning.
     */
    private Object saveEbook() {
        DTDbUtil.updateEbook(ebookDownLoadBean);
        return null;
    }

    /**
     * One listener serves the left text, back icon and right text views; OnSingleClickListener
     * decides which clicks reach onSingleClick.
     */
    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.toolbar_tv_left || id == R.id.toolbar_iv_back) {
                // The download is paused before finish() so it is not left running once this
                // screen closes.
                checkFileUtil.pauseDownload();
                finish();
            } else if (id == R.id.toolbar_tv_right) {
                // The right "目录" button does a different thing per tab type. The page fragment is
                // refreshed, and the two class-list types open a chapter popup under their
                // lineView. Other tab types get no action, but the tracking broadcast below is
                // still sent.
                if (fragments[currentIndex] instanceof EbookPageFragment) {
                    ((EbookPageFragment) fragments[0]).refresh();
                } else if (fragments[currentIndex] instanceof EbookClassListFragment) {
                    EbookClassListFragment fragment = (EbookClassListFragment) fragments[currentIndex];
                    // The chapter dialog is built once per fragment and kept in
                    // fragment.popupWindow. Later clicks reuse it, with the listeners set here
                    // handling item picks and dismissal.
                    if (fragment.popupWindow == null) {
                        fragment.filterChapterNames();
                        fragment.popupWindow = new SpeedDialog(fragment.context, fragment.chapterNames);
                        fragment.popupWindow.titleView.setText("");
                        fragment.popupWindow.contentView.setGravity(Gravity.LEFT);
                        fragment.popupWindow.itemListener = new EbookChapterClickListener(fragment);
                        fragment.popupWindow.setOnDismissListener(new EbookPopupDismissListener(fragment));
                    }
                    // Filtering runs again before each show, and the dialog was built from
                    // fragment.chapterNames, so the dialog sees the names as filtered right now.
                    fragment.filterChapterNames();
                    // The fragment's transparentView is made visible while the popup is open; the
                    // dismiss listener set above is given the fragment it belongs to.
                    fragment.transparentView.setVisibility(View.VISIBLE);
                    fragment.popupWindow.show(fragment.lineView);
                } else if (fragments[currentIndex] instanceof ClassListFragment) {
                    // Same lazy popup set-up as above, but without any filterChapterNames call, so
                    // chapterNames is used as the fragment holds it.
                    ClassListFragment fragment = (ClassListFragment) fragments[currentIndex];
                    if (fragment.popupWindow == null) {
                        fragment.popupWindow = new SpeedDialog(fragment.context, fragment.chapterNames);
                        fragment.popupWindow.titleView.setText("");
                        fragment.popupWindow.contentView.setGravity(Gravity.LEFT);
                        fragment.popupWindow.itemListener = new ChapterClickListener(fragment);
                        fragment.popupWindow.setOnDismissListener(new PopupDismissListener(fragment));
                    }
                    fragment.transparentView.setVisibility(View.VISIBLE);
                    fragment.popupWindow.show(fragment.lineView);
                }
                //发送Log监控
                Intent intent = new Intent("com.booksdk.tracking");
                // Sent on every right-button click through LocalBroadcastManager, so only
                // receivers inside this app process get the "com.booksdk.tracking" event.
                intent.putExtra("action", "viewContentChapter");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    };

    /**
     * Two-stage check before tabs are built: first this listener's exist() is called, then a
     * nested check covers the files the config marks as required. Each failure path dismisses the
     * progress dialog and shows a toast, so the spinner never stays up on an error handled here.
     */
    public DTOnCheckFileIsExistListener fileExistListener = new DTOnCheckFileIsExistListener() {
        @Override
        public void exist() {
            try {
                // Reads config_decrypt.json from the book's folder under EBOOK_FILEPATH; any
                // exception while reading or parsing lands in the outer catch with the "delete and
                // retry" toast.
                String result = FileIOUtils.readFile2String(DTConstantsUtil.EBOOK_FILEPATH + bookId + "/config_decrypt.json");
                DTConfigJsonBean config = JSON.parseObject(result, DTConfigJsonBean.class);
                // parseObject can give null, for example on empty file text; that case gets the
                // same toast as an exception.
                if (config == null) {
                    DTProgressUtil.dismiss();
                    ToastUtils.showLong("打开失败，下载文件有错误，请删除重试");
                    return;
                }
                // DTUtils derives from the parsed config the list of files that must be present
                // for this book, and the nested check below is given that list.
                List<String> downList = DTUtils.getMustDownloadFile(bookId, config);
                checkFileUtil.checkTheFileIsExist(bookId, downList, new DTOnCheckFileIsExistListener() {
                    @Override
                    public void exist() {
                        // A fresh empty map is made before any parsing, so loadTabs never finds
                        // menuTitleMap null on this path. Any title left unset falls back to the
                        // built-in default.
                        menuTitleMap = new HashMap<>();
                        String xmlPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/data/book/" + DTConstantsUtil.MENU_CONFIG;
                        if (FileUtils.isFileExists(xmlPath)) {
                            try {
                                String bookDirPath = "/app/data/book/";
                                String xmlName = DTConstantsUtil.MENU_CONFIG;
                                // Parses the menu XML under /app/data/book/ and hands the result
                                // to MenuConfigCallback bound to this Activity. An IOException
                                // here ends in a toast, and loadTabs is not called.
                                DTDomParsingXmlUtil.xml2JSON(DTBookMainActivity.this, bookId, bookDirPath + xmlName, new MenuConfigCallback(DTBookMainActivity.this));
                            } catch (IOException e) {
                                e.printStackTrace();
                                DTProgressUtil.dismiss();
                                ToastUtils.showLong("初始化失败，请重试");
                            }
                        } else {
                            // With no menu XML the map stays empty, so every tab keeps its default
                            // title.
                            DTProgressUtil.dismiss();
                            loadTabs();
                        }
                    }

                    @Override
                    public void downloadError() {
                        DTProgressUtil.dismiss();
                        ToastUtils.showLong("打开失败，下载文件有错误，请重试");
                    }
                });
            } catch (Exception e) {
                // Catches anything thrown in the first stage, including errors raised
                // synchronously by the nested checkTheFileIsExist call.
                DTProgressUtil.dismiss();
                ToastUtils.showLong("打开失败，下载文件有错误，请删除重试");
            }
        }

        @Override
        public void downloadError() {
            // Reached when the first check reports a download error instead of calling exist().
            DTProgressUtil.dismiss();
            ToastUtils.showLong("打开失败，下载文件有错误，请重试");
        }
    };

    /**
     * Builds the toolbar and hides it and the content until loadTabs makes them visible. The
     * actual file check starts only through the permission request below.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_fragment_main_new);
        EventBus.getDefault().register(this);

        context = this;
        // The extras "book_id", "province_id" and "code" are later passed unchanged to fragments,
        // the presenter and the result Intent.
        bookId = getIntent().getStringExtra("book_id");
        provinceId = getIntent().getStringExtra("province_id");
        accessCode = getIntent().getStringExtra("code");

        normalIcons = new ArrayList<>();
        pressedIcons = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // Shared instance, so a pauseDownload call here acts on the same downloader the rest of
        // the app uses.
        checkFileUtil = DTCheckFileUtil.Companion.getInstance();
        presenter = new DTBookElectPresenterImpl();

        titleView = findViewById(R.id.toolbar_tv_title);
        rightTextView = findViewById(R.id.toolbar_tv_right);
        ImageView rightImageView = findViewById(R.id.toolbar_iv_right);
        RelativeLayout rightLayout = findViewById(R.id.rl_right);
        backImageView = findViewById(R.id.toolbar_iv_back);
        toolbarLayout = findViewById(R.id.layout_toolbar);
        FrameLayout containerLayout = findViewById(R.id.layout_container);
        bottomRecyclerView = findViewById(R.id.rv_bottom);
        View lineView = findViewById(R.id.view_line);
        viewLayout = findViewById(R.id.rl_view);
        leftTextView = findViewById(R.id.toolbar_tv_left);
        long nowMills = TimeUtils.getNowMills();
        // All three toolbar views share clickListener, which branches on the view id.
        leftTextView.setOnClickListener(clickListener);
        backImageView.setOnClickListener(clickListener);
        rightTextView.setOnClickListener(clickListener);

        // The record's status decides isCompleted once, at creation; a download that finishes
        // while this screen is open does not change it.
        ebookDownLoadBean = DTDbUtil.queryEbookById(bookId);
        if (ebookDownLoadBean.getStatus() == 4) {
            isCompleted = true;
        }
        backImageView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("退出");
        // Fixed entry 2 of COLORARRAY; the same colorId is given to the page fragment and sent to
        // the exercise detail screen.
        colorId = DTConstantsUtil.COLORARRAY[2];
        toolbarLayout.setBackgroundColor(getResources().getColor(colorId));

        // The dialog stays up until one of the fileExistListener or loadTabs paths dismisses it.
        DTProgressUtil.show(this, "正在初始化数据，请稍等...");
        toolbarLayout.setVisibility(View.INVISIBLE);
        viewLayout.setVisibility(View.INVISIBLE);
        // PermissionCallback receives this Activity and handles the permission result. Below API
        // 23 no request is made here, and nothing else in onCreate continues toward loadTabs.
        if (checkFileUtil != null && fileExistListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.permission(storagePermissions)
                        .callback(new PermissionCallback(DTBookMainActivity.this))
                        .request();
            }
        } else {
            DTProgressUtil.dismiss();
            ToastUtils.showLong("系统数据错误，请重启软件");
        }

        // Started after the layout and permission request; stopped in onDestroy.
        DTVideoServiceUtils.Companion.init(this);
    }

    /**
     * Builds the tabs and must run after menuTitleMap is set, since every title lookup reads it.
     * It is not reset, so it should run once per Activity; a second call would append every tab
     * again.
     */
    public void loadTabs() {
        ebookDownLoadBean = DTDbUtil.queryEbookById(bookId);
        schoolStage = ebookDownLoadBean.getSchool_stage();
        String bookPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/data/book/";
        // File.length() is 0 for a path that does not exist, so a missing folder adds no tab. The
        // same test guards each content type below.
        if (new File(bookPath).length() != 0) {
            hasBook = true;
            tabCount++;
            tabLabels.add("目录");
            normalIcons.add(R.drawable.dt_ic_tab_book);
            pressedIcons.add(R.drawable.dt_ic_tab_book_press);
            // A title from the menu XML wins; if the map has no "book" entry the default "电子书" is
            // used for both the tab and the toolbar title.
            tabTitles.add(menuTitleMap.get("book") != null ? menuTitleMap.get("book") : "电子书");
            titleView.setText(menuTitleMap.get("book") != null ? menuTitleMap.get("book") : "电子书");
        }
        String videoPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/video/";
        if (new File(videoPath).length() != 0) {
            hasVideo = true;
            tabCount++;
            tabLabels.add("目录");
            // A school stage containing "高中" gets the video icons and default "精讲"; any other
            // stage gets the weike icons and default "微课".
            if (schoolStage.contains("高中")) {
                normalIcons.add(R.drawable.dt_ic_tab_video_normal);
                pressedIcons.add(R.drawable.dt_ic_tab_video_press);
                tabTitles.add(menuTitleMap.get("cd_video") == null ? "精讲" : menuTitleMap.get("cd_video"));
            } else {
                normalIcons.add(R.drawable.dt_ic_tab_weike);
                pressedIcons.add(R.drawable.dt_ic_tab_weike_press);
                tabTitles.add(menuTitleMap.get("cd_video") == null ? "微课" : menuTitleMap.get("cd_video"));
            }
        }
        String weikePath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/weike/";
        if (new File(weikePath).length() != 0) {
            tabCount++;
            hasWeike = true;
            tabLabels.add("目录");
            normalIcons.add(R.drawable.dt_ic_tab_weike);
            pressedIcons.add(R.drawable.dt_ic_tab_weike_press);
            tabTitles.add(menuTitleMap.get("weike") != null ? menuTitleMap.get("weike") : "微课");
        }

        String questionPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/question/";
        if (new File(questionPath).length() != 0) {
            tabCount++;
            hasExercise = true;
            tabLabels.add("");
            normalIcons.add(R.drawable.dt_ic_tab_exercise);
            pressedIcons.add(R.drawable.dt_ic_tab_exercise_press);
            tabTitles.add(menuTitleMap.get("cd_question") != null ? menuTitleMap.get("cd_question") : "习题");
        }
        String experimentPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/experiment/";
        if (new File(experimentPath).length() != 0) {
            hasExperiment = true;
            tabCount++;
            tabLabels.add("目录");
            normalIcons.add(R.drawable.dt_ic_tab_experiment);
            pressedIcons.add(R.drawable.dt_ic_tab_experiment_press);
            tabTitles.add(menuTitleMap.get("cd_experiment") != null ? menuTitleMap.get("cd_experiment") : "实验");
        }
        String recordingPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/recording/";
        if (new File(recordingPath).length() != 0) {
            hasRecording = true;
            tabCount++;
            tabLabels.add("");
            normalIcons.add(R.drawable.dt_ic_tab_audio);
            pressedIcons.add(R.drawable.dt_ic_tab_audio_press);
            tabTitles.add(menuTitleMap.get("cd_recording") != null ? menuTitleMap.get("cd_recording") : "听录音");
        }
        // Books whose subject contains "信息技术" never get an animation tab, even when the folder
        // exists.
        if (!ebookDownLoadBean.getSubject().contains("信息技术")) {
            String animationPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/app/animation/";
            if (new File(animationPath).length() != 0) {
                tabCount++;
                hasAnimation = true;
                tabLabels.add("目录");
                normalIcons.add(R.drawable.dt_ic_tab_animation);
                pressedIcons.add(R.drawable.dt_ic_tab_animation_press);
                tabTitles.add(menuTitleMap.get("cd_animation") != null ? menuTitleMap.get("cd_animation") : "看动画");
            }
        }
        // fragmentIndex moves forward only for tabs that exist. For example, with book, exercise
        // and recording present, fragments becomes [page, exercise, audio] and tabLabels ["目录",
        // "", ""].
        fragments = new BaseTabFragment[tabCount];
        int fragmentIndex = 0;
        if (hasBook) {
            EbookPageFragment pageFragment = new EbookPageFragment();
            Bundle pageArgs = new Bundle();
            pageArgs.putString("book_id", bookId);
            pageArgs.putString("province_id", provinceId);
            pageArgs.putString("code", accessCode);
            pageArgs.putString("schoolstage", schoolStage);
            pageFragment.setArguments(pageArgs);
            // The page fragment is only ever put at index 0, which is why the toolbar click
            // handler casts fragments[0] directly.
            fragments[0] = pageFragment;
            ((EbookPageFragment) fragments[0]).colorId = colorId;
            // The page fragment, when present, always takes slot 0.
            fragmentIndex = 1;
        }
        if (hasVideo) {
            // Video, weike and experiment tabs share EbookClassListFragment and differ only in the
            // int passed here: 0, 3 and 1.
            fragments[fragmentIndex] = EbookClassListFragment.newInstance(bookId, 0, ebookDownLoadBean.getProvince_id());
            fragmentIndex++;
        }
        if (hasWeike) {
            fragments[fragmentIndex] = EbookClassListFragment.newInstance(bookId, 3, ebookDownLoadBean.getProvince_id());
            fragmentIndex++;
        }
        if (hasExercise) {
            ExerciseFragment exerciseFragment = new ExerciseFragment();
            Bundle exerciseArgs = new Bundle();
            exerciseArgs.putString("key", bookId);
            exerciseFragment.setArguments(exerciseArgs);
            fragments[fragmentIndex] = exerciseFragment;
            fragmentIndex++;
        }
        if (hasExperiment) {
            fragments[fragmentIndex] = EbookClassListFragment.newInstance(bookId, 1, ebookDownLoadBean.getProvince_id());
            fragmentIndex++;
        }
        if (hasRecording) {
            AudioListFragment audioFragment = new AudioListFragment();
            Bundle audioArgs = new Bundle();
            audioArgs.putString("book_id", bookId);
            audioArgs.putString("contentID", null);
            audioFragment.setArguments(audioArgs);
            fragments[fragmentIndex] = audioFragment;
            fragmentIndex++;
        }
        if (hasAnimation) {
            ClassListFragment animationFragment = new ClassListFragment();
            Bundle animationArgs = new Bundle();
            animationArgs.putString("key", bookId);
            animationArgs.putInt("tag", 2);
            animationFragment.setArguments(animationArgs);
            // Animation is the last tab in the order, so no index increment follows it.
            fragments[fragmentIndex] = animationFragment;
        }

        // Adds all tab fragments into layout_container through the inherited method, with
        // currentIndex (still 0 at this point) as the one shown first.
        loadMultipleRootFragment(R.id.layout_container, currentIndex, fragments);

        // One column per tab in a single grid row. The adapter's tabListener is set right after,
        // so taps call adapterListener.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, tabCount);
        bottomRecyclerView.setLayoutManager(layoutManager);
        adapter = new BookBottomAdapter(context, normalIcons, pressedIcons, tabTitles);
        bottomRecyclerView.setAdapter(adapter);
        adapter.tabListener = adapterListener;
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("目录");

        // Renames default titles by school stage and subject. Collections.replaceAll only swaps
        // entries exactly equal to the old text, so titles taken from the menu XML stay as they
        // are unless they match.
        schoolStage = ebookDownLoadBean.getSchool_stage();
        if (schoolStage.contains("高中")) {
            if (ebookDownLoadBean.getSubject().contains("英语")) {
                // For example, a high-school English book with an exercise tab defaulting to "习题"
                // shows it as "听力理解"; other high-school subjects show "精练".
                Collections.replaceAll(tabTitles, "习题", "听力理解");
            } else {
                Collections.replaceAll(tabTitles, "习题", "精练");
            }
            Collections.replaceAll(tabTitles, "高中微课", "微课");
            if (!ebookDownLoadBean.getSubject().contains("语文")) {
                if (ebookDownLoadBean.getSubject().contains("信息技术")) {
                    Collections.replaceAll(tabTitles, "电子书", "教科书和配套资源");
                    titleView.setText("教科书和配套资源");
                } else {
                    Collections.replaceAll(tabTitles, "听录音", "课文录音");
                }
            } else {
                Collections.replaceAll(tabTitles, "听录音", "课文朗读");
            }
        } else if (schoolStage.contains("小学")) {
            if (ebookDownLoadBean.getSubject().contains("语文")) {
                Collections.replaceAll(tabTitles, "听录音", "课文朗读");
            }
        }
        // The adapter is pointed at the renamed list and redrawn, so the new titles appear.
        adapter.titles = tabTitles;
        adapter.notifyDataSetChanged();
        toolbarLayout.setVisibility(View.VISIBLE);
        viewLayout.setVisibility(View.VISIBLE);

        // Restores the tab saved by onDestroy, but only when it is above 0 and still in range. A
        // saved index of 3 with only 3 tabs now is ignored and tab 0 stays.
        int index = SPUtils.getInstance().getInt("dt_sp_ebook_last_item_index_" + bookId, 0);
        if (index != 0) {
            if (index < fragments.length) {
                switchTab(index);
                adapter.selectedIndex = index;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Switches the content first, then moves the adapter's highlight to the tapped position.
     */
    public BookBottomAdapter.TabSelectListener adapterListener = new BookBottomAdapter.TabSelectListener() {
        @Override
        public void onClickListener(int position) {
            switchTab(position);
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * The order of steps matters: the outgoing tab at currentIndex is paused and hidden first,
     * then the new tab is shown and the toolbar updated, and currentIndex changes last. Updating
     * it earlier would make the pause and hide steps act on the wrong fragment.
     */
    public void switchTab(int index) {
        //切换tab时停止下载
        checkFileUtil.pauseDownload();
        // The page fragment is told it is hidden. An audio tab has its player paused and its
        // controls reset so that playback does not go on behind another tab.
        if (fragments[currentIndex] instanceof EbookPageFragment) {
            ((EbookPageFragment) fragments[currentIndex]).onHidden();
        } else if (fragments[currentIndex] instanceof AudioListFragment) {
            // Only an audio tab whose player exists is paused. Play shows as off and both prev and
            // next buttons are made visible.
            AudioListFragment fragment = (AudioListFragment) fragments[currentIndex];
            if (fragment.player != null) {
                fragment.player.pause();
                fragment.setPlayIcon(false);
                fragment.prevButton.setVisibility(View.VISIBLE);
                fragment.nextButton.setVisibility(View.VISIBLE);
            }
        }
        // Inherited helper that shows the first fragment and hides the second.
        showHideFragment(fragments[index], fragments[currentIndex]);
        if (fragments[index] instanceof EbookPageFragment) {
            // One second after showing the page tab, the first page in pageHolder.pages whose
            // isInvisible() is false is reloaded, and the loop stops there. If pageHolder is still
            // null nothing happens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EbookPageHolder holder = ((EbookPageFragment) fragments[index]).pageHolder;
                    if (holder != null) {
                        for (DTBookPageFragment fragment : holder.pages) {
                            if (!fragment.isInvisible()) {
                                fragment.reLoad();
                                return;
                            }
                        }
                    }
                }
            }, 1000);
        }

        // An empty label hides the "目录" button. The exercise and recording tabs have an empty
        // label, so for them the button is hidden.
        titleView.setText(tabTitles.get(index));
        if ("".equals(tabLabels.get(index))) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(tabLabels.get(index));
        }
        // Set only after every use of the old value above.
        currentIndex = index;
    }

    /**
     * Pauses the shared download and shows a progress dialog, then after one second closes it and
     * opens the exercise detail screen with this book's color, school stage and subject.
     */
    public void openExerciseDetail(String title, String question, List<DTExerciseLv1Bean> list, String ebookId) {
        DTProgressUtil.show(this);
        //习题页面打开，停止下载
        checkFileUtil.pauseDownload();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DTProgressUtil.dismiss();
                Intent intent = new Intent(context, DTExerciseDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("question", question);
                intent.putExtra("ebookId", ebookId);
                // The cast needs the list's runtime class to implement Serializable, or it throws
                // ClassCastException before startActivity.
                intent.putExtra("type", (Serializable) list);
                intent.putExtra("pressedColorId", colorId);
                intent.putExtra("schoolStage", schoolStage);
                intent.putExtra("subject", ebookDownLoadBean.getSubject());
                startActivity(intent);
            }
        }, 1000);
    }

    /**
     * Same pattern as openExerciseDetail: pause the download, show progress, then after one second
     * open the video player with the list, start position and tag.
     */
    public void openVideoPlay(ArrayList<DTClassBean> list, int position, int tag) {
        DTProgressUtil.show(this);
        //视频页面打开，停止下载
        checkFileUtil.pauseDownload();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DTProgressUtil.dismiss();
                Intent intent = new Intent(context, DTVideoPlayActivity.class);
                intent.putExtra("video_list", list);
                intent.putExtra("video_position", position);
                intent.putExtra("tag", tag);
                startActivity(intent);
            }
        }, 1000);
    }

    /**
     * Runs on the main thread for each DTPlayBackEvent posted while this Activity is registered
     * (from onCreate until onDestroy) and reports playback through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DTPlayBackEvent event) {
        String tabTitle = tabTitles.get(currentIndex);
        String resourceType = "";
        // Maps the current tab's title to a resource code. Titles not listed, including any
        // renamed by loadTabs or set from the menu XML (for example "课文朗读"), leave resourceType as
        // an empty string.
        switch (tabTitle) {
            case "精讲":
                resourceType = "jingjiang";
                break;
            case "微课":
                resourceType = "weike";
                break;
            case "实验":
                resourceType = "shiyan";
                break;
            case "听录音":
                resourceType = "tingluyin";
                break;
            case "看动画":
                resourceType = "kandonghua";
                break;
        }

        // The user id is read from SPUtils under "dt_user_id". Duration and resource fields come
        // from the event, and the rest from this Activity's state.
        presenter.playBackBehaviorForResource(SPUtils.getInstance().getString("dt_user_id"), bookId, "android",
                event.getPlayDuration(), resourceType, event.getResourcesType(),
                event.getResourcesId(), event.getResourcesName(), event.getChapterName(), event.getResourcesPath(),
                provinceId, accessCode);
    }

    /**
     * Back finishes the screen after pausing the download and returning RESULT_OK with "ebook_id"
     * to the caller; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkFileUtil.pauseDownload();
            Intent intent = new Intent();
            intent.putExtra("ebook_id", bookId);
            setResult(RESULT_OK, intent);
            finish();
            // Returning false after finish() means the back press is not reported as consumed
            // here; the Activity is already finishing.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
