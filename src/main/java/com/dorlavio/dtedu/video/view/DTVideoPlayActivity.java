/*
 * Plays a list of course videos, or one video picked by content ID, and keeps a side list of the
 * other videos to switch to. onCreate reads the intent extras and picks playMode 1 (list) or 2
 * (content ID, forced landscape full screen). loadVideo asks the presenter to prepare a path, and
 * videoPathCallback starts the VideoPlayController with it. Taps, the seek bar, a timed restore of
 * the saved position and EventBus download events all move the shared playState field (0 idle, 1
 * playing, 2 paused, 3 switching or seeking). The saved position is stored in SPUtils under a key
 * built from the video name.
 */
package com.dorlavio.dtedu.video.view;

import video.classlist.fragment.VideoOrientationListener;
import app.ui.player.ListDividerDecoration;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.player.core.video.control.VideoPlayController;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.base.DTBaseActivity;
import com.dorlavio.dtedu.bean.DTClassBean;
import com.dorlavio.dtedu.bean.DTPlayBackEvent;
import com.dorlavio.dtedu.bean.DTWaittingDownloadEvent;
import com.dorlavio.dtedu.callback.OnGetVideoPathCallBack;
import com.dorlavio.dtedu.callback.OnSingleClickListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.video.adapter.DTVideoListAdapter;
import com.dorlavio.dtedu.video.presenter.DTVideoPlayPresenterImpl;
import com.dorlavio.dtedu.widget.DTStandardGSYVideoPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DTVideoPlayActivity extends DTBaseActivity {
    /**
     * videoList holds every video from the intent and currentIndex points into it; otherVideos is
     * a copy without the current entry, and it is what the side list adapter shows.
     */
    public List<DTClassBean> videoList = new ArrayList<>(), otherVideos = new ArrayList<>();

    public VideoPlayController playerController;
    public DTStandardGSYVideoPlayer videoPlayer;
    public ImageView backButton, playButton, fullScreenButton;
    public TextView currentTimeText, durationText, titleText, backTitleText;

    public SeekBar seekBar;
    public LinearLayout waitingLayout, emptyLayout, videoViewLayout, controllerLayout;
    public ConstraintLayout rootLayout;

    /**
     * Index into videoList, not into otherVideos; switchVideo converts between the two.
     */
    public int currentIndex;

    /**
     * Wall-clock seconds at which the current video started; null or 0 means nothing is being
     * timed, so recordPlayback posts nothing.
     */
    public Long playStartTime;

    public View topView;

    public static final int ZERO = 0;
    public RecyclerView recyclerView;
    //播放列表适配器
    public DTVideoListAdapter listAdapter;
    //当前播放视频地址
    public String videoPath;
    //播放状态，0未播放，1正在播放，2：暂停播放, 3: 视频切换中
    public int playState = 0;
    //是否全屏展示播放界面，否则以默认比例展示
    public boolean fullScreen = false;
    //全屏切换标记
    public boolean exitingFullScreen = false;
    //设置播放界面控件是否可见
    public boolean controlsShown = true, autoPlay = true;
    //屏幕方向监听器，方向变化，横竖屏会变化
    public OrientationEventListener orientationListener;
    //是否是缓存播放
    public boolean localPlay = false;
    //上下文
    public Context context;

    /**
     * Passed unchanged to the list adapter and to presenter.initVideo.
     */
    public int sourceTag;

    //视频播放模式，1：播放列表模式，2：按内容ID播放
    public int playMode;
    //视频播放时长展示日期格式
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * Both in milliseconds, since they are compared with the 10 000 and 20 000 thresholds;
     * videoLength is set in the success callback.
     */
    public long lastPlayTime, videoLength;

    /**
     * bookId falls back to the current item's ebook id; a non-empty contentId switches the page to
     * playMode 2.
     */
    public String bookId, contentId;

    /**
     * 业务处理对象
     */
    public DTVideoPlayPresenterImpl presenter;

    /**
     * Window flags, views and listeners are set up first, then the intent data, and loading only
     * starts once the presenter and controller exist, because the callback relies on both.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a duration, not a time of day: no zone offset
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        setContentView(R.layout.dt_fragment_class_videoplay);
        // Keeps the screen on for the whole time the activity is shown; the progress dialog stays
        // until the callback reports success or error.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DTProgressUtil.show(this);

        topView = findViewById(R.id.view_tran_videoview_top);
        //视频播放控件
        videoPlayer = (DTStandardGSYVideoPlayer) findViewById(R.id.gsy_videoview);
        //视频播放返回
        backButton = (ImageView) findViewById(R.id.iv_back);
        //视频开始、暂停
        playButton = (ImageView) findViewById(R.id.iv_play);
        //视频播放进度
        currentTimeText = (TextView) findViewById(R.id.tv_readTime);
        //视频时间轴
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        //视频播放时长
        durationText = (TextView) findViewById(R.id.tv_duration);
        //视频全屏
        fullScreenButton = (ImageView) findViewById(R.id.iv_fullScreen);
        //控制器区域
        controllerLayout = (LinearLayout) findViewById(R.id.ll_controller);
        //视频名称
        titleText = (TextView) findViewById(R.id.tv_title);
        //视频播放列表
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        //缓存视频加载中
        waitingLayout = (LinearLayout) findViewById(R.id.view_waiting);
        //无视频布局
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        //视频播放区域
        videoViewLayout = (LinearLayout) findViewById(R.id.ll_videoview);
        //页面
        rootLayout = findViewById(R.id.cl_root);
        backTitleText = (TextView) findViewById(R.id.tv_back_title);
        TextView list_title_text = (TextView) findViewById(R.id.tv_moretext);
        backButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        fullScreenButton.setOnClickListener(clickListener);
        backTitleText.setOnClickListener(clickListener);
        topView.setOnClickListener(clickListener);

        context = this;
        // Registered here and unregistered in onDestroy, so download-wait events reach this page
        // only while it exists.
        EventBus.getDefault().register(this);
        videoList = getIntent().getParcelableArrayListExtra("video_list");
        currentIndex = getIntent().getIntExtra("video_position", 0);
        sourceTag = getIntent().getIntExtra("tag", 0);
        bookId = getIntent().getStringExtra("book_id");
        contentId = getIntent().getStringExtra("contentID");
        if (TextUtils.isEmpty(bookId)) {
            bookId = videoList.get(currentIndex).getEbook_id();
        }
        presenter = new DTVideoPlayPresenterImpl();
        // The controller drives the player and the seek bar; seeks made on the bar come back
        // through seekListener.
        playerController = new VideoPlayController(videoPlayer, seekBar);
        playerController.onSeekListener = seekListener;

        if (TextUtils.isEmpty(contentId))
            playMode = 1;
        else
            playMode = 2;
        // In list mode the current video is taken out of the side list, so otherVideos has one
        // item fewer than videoList.
        if (playMode == 1) {
            if (videoList != null && videoList.size() != 0) {
                otherVideos = new ArrayList<>();
                otherVideos.addAll(videoList);
                // This is the int overload of remove, so it removes by position and not by object.
                otherVideos.remove(currentIndex);
                listAdapter = new DTVideoListAdapter(context, otherVideos, sourceTag);
                listAdapter.setOnVideoListClickListener(itemClickListener);
                recyclerView.addItemDecoration(new ListDividerDecoration(context, DividerItemDecoration.VERTICAL));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(listAdapter);
            } else {
                // With an empty or missing list the method returns before loadVideo, so no player,
                // orientation listener or title is set up.
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Nothing to play: the page shows the empty layout only.
                DTProgressUtil.dismiss();
                return;
            }

            // Names carry "#gd" markers, and these are stripped everywhere a title is shown.
            titleText.setText(videoList.get(currentIndex).getName().replaceAll("#gd", ""));
        }
        //加载视频
        loadVideo();

        //设置屏幕方向监听器
        if (playMode == 1) {
            // Only list mode follows the device orientation; content-ID mode stays in full screen
            // with its toggle hidden.
            orientationListener = new VideoOrientationListener(this, context);
            orientationListener.enable();
        } else if (playMode == 2) {
            fullScreen = true;
            applyFullScreenLayout();
            fullScreenButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 视频播放控制
     */
    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Dispatch happens by view id because the same listener is attached to all five
            // clickable views.
            int id = v.getId();
            if (id == R.id.iv_back || id == R.id.tv_back_title) {
                //退出视频播放页面
                if (fullScreen && playMode == 1) {
                    exitingFullScreen = true;
                    fullScreen = false;
                    autoPlay = false;
                    applyFullScreenLayout();
                } else {
                    playerController.release();
                    finish();
                }
            } else if (id == R.id.iv_play) {
                //播放控制
                if (playState == 1) {
                    playerController.pause();
                    playButton.setImageResource(R.drawable.dt_ic_videoplayer_botton);
                    playState = 2;
                } else if (playState == 2) {
                    playerController.resume();
                    playButton.setImageResource(R.drawable.dt_ic_videopause_button);
                    playState = 1;
                }
            } else if (id == R.id.iv_fullScreen) {
                //放大缩小
                if (fullScreen) {
                    fullScreen = false;
                } else {
                    fullScreen = true;
                }
                // controlsShown is cleared on every toggle; applyFullScreenLayout pauses and later
                // resumes playback around the rotation.
                exitingFullScreen = true;
                controlsShown = false;
                applyFullScreenLayout();
            } else if (id == R.id.view_tran_videoview_top) {
                // Tapping the transparent overlay toggles the controls, and showing them restarts
                // the controller's progress updates so the time and seek bar catch up.
                if (controllerLayout.getVisibility() == View.VISIBLE) {
                    setControlsVisible(false);
                } else {
                    setControlsVisible(true);
                    playerController.startProgressUpdate();
                }
            }
        }
    };

    //切换播放视频
    private void switchVideo(final int newPosition) {
        //清除延时加载视频的任务
        handler.removeCallbacks(nextVideoRunnable);
        //取消已发布下载请求
        presenter.stopDownload();
        lastPlayTime = playerController.getCurrentPosition();
        playerController.stop();
        //没有内容ID时，记录的播放时间和视频总时长相差不到10秒，视为已看完，下次从头播放
        if (TextUtils.isEmpty(contentId)) {
            // A position within 10 s of the end counts as finished. With videoLength 300 000 and
            // lastPlayTime 295 000 the difference is 5 000, so the key is removed and the next
            // play starts at 0.
            if (videoLength - lastPlayTime < 10 * 1000) {
                SPUtils.getInstance().remove("dt_sp_video_last_time_" + videoList.get(currentIndex).getName());
            } else {
                SPUtils.getInstance().put("dt_sp_video_last_time_" + videoList.get(currentIndex).getName(), lastPlayTime);
            }
        }
        //录播日志
        recordPlayback(currentIndex);
        // This maps the otherVideos index back to videoList. With currentIndex 2, otherVideos
        // holds items 0,1,3,4, so position 2 becomes 3 and position 1 stays 1.
        currentIndex = newPosition >= currentIndex ? newPosition + 1 : newPosition;
        updateVideoList();
        titleText.setText(videoList.get(currentIndex).getName().replaceAll("#gd", ""));
        // State 3 makes the play button do nothing until the success callback sets state 1.
        playState = 3;
        playButton.setImageResource(R.drawable.dt_ic_videoplayer_botton);
        currentTimeText.setText("00:00");
        seekBar.setProgress(0);
        waitingLayout.setVisibility(View.VISIBLE);
        //删除视频流
        presenter.deleteVideoPlayFile();
        //延时加载下一个视频
        handler.postDelayed(nextVideoRunnable, 1000);
    }

    public DTVideoListAdapter.OnVideoListClickListener itemClickListener = position -> switchVideo(position);

    /**
     * 设置全屏切换布局
     */
    public final void applyFullScreenLayout() {
        //正在播放视频
        if (playState == 1) {
            // resumePending is set only when playback was running, so a paused video stays paused
            // after the layout change.
            resumePending = true;
            playerController.pause();
            playButton.setImageResource(R.drawable.dt_ic_videoplayer_botton);
            playState = 2;
        }
        ViewGroup.LayoutParams layoutParams = videoViewLayout.getLayoutParams();
        if (fullScreen) {
            recyclerView.setVisibility(View.GONE);
            // Full screen forces landscape and lets the video area fill the parent; the side list
            // is hidden and the back label shows the title.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoViewLayout.setLayoutParams(layoutParams);
            fullScreenButton.setImageResource(R.drawable.dt_ic_videoview_shrink);
            backTitleText.setText(titleText.getText().toString().replaceAll("#gd", ""));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoViewLayout.setLayoutParams(layoutParams);
            fullScreenButton.setImageResource(R.drawable.dt_ic_videoview_full);
            backTitleText.setText("返回");
        }
        // Resuming waits 500 ms so the orientation and layout change can take effect first.
        if (resumePending) {
            resumePending = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playerController.resume();
                    playButton.setImageResource(R.drawable.dt_ic_videopause_button);
                    playState = 1;
                }
            }, 500);
        }
    }

    //切换全屏布局后是否需要恢复播放
    public boolean resumePending = false;

    /**
     * 控制视频播放界面的可见状态
     *  @param visible
     */
    public void setControlsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden controls take no layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        controllerLayout.setVisibility(visibility);
        backButton.setVisibility(visibility);
        backTitleText.setVisibility(visibility);
    }

    /**
     * The controls stay hidden until the callback reports success or error. The presenter gets the
     * current item, or null when no list was passed, which is the content-ID case.
     */
    public final void loadVideo() {
        setControlsVisible(false);
        //初始化视频播放资源
        presenter.initVideo(this.bookId, playMode, sourceTag, (videoList == null || videoList.size() == 0 ? null : videoList.get(currentIndex)), contentId, videoPathCallback);
        //发送埋点信息
        Intent intent = new Intent("com.booksdk.tracking");
        intent.putExtra("action", "viewContent");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 回调接口，初始化播放资源完成就回调该方法
     */
    public OnGetVideoPathCallBack videoPathCallback = new OnGetVideoPathCallBack() {
        @Override
        public void success(@NotNull String videoPath) {
            // onDestroy sets playerController to null, so a callback that arrives after that does
            // nothing.
            if (null == playerController) return;
            // A pending restore is removed before a new one is posted, so only one restore runs
            // for each load.
            handler.removeCallbacks(restoreProgressRunnable);
            DTVideoPlayActivity.this.videoPath = videoPath;
            videoLength = Math.round(DTVideoPlayActivity.this.presenter.getVideoAllLength());
            playerController.duration = videoLength;
            // startPosition comes from the presenter. The saved SPUtils position is applied
            // separately by restoreProgressRunnable 1 s later.
            playerController.startPosition = (long) DTVideoPlayActivity.this.presenter.getSeekToVideoIndexTime();
            playerController.startProgressUpdate();
            String duration = TimeUtils.millis2String(videoLength, timeFormat);
            durationText.setText(duration);
            // The player is stopped before play, so a previous stream never keeps running beside
            // the new one.
            playerController.stop();
            playerController.play(videoPath);
            playButton.setImageResource(R.drawable.dt_ic_videopause_button);
            playButton.setClickable(true);
            playState = 1;
            //取消加载动画
            waitingLayout.setVisibility(View.GONE);
            setControlsVisible(true);
            rootLayout.setVisibility(View.VISIBLE);
            DTProgressUtil.dismiss();
            handler.postDelayed(restoreProgressRunnable, 1000);
            // This starts timing for recordPlayback, in whole seconds.
            playStartTime = TimeUtils.getNowMills() / 1000;
        }

        @Override
        public void error(String error) {
            // On error the player state stays as it was; only the loading views are cleared and
            // any message is shown.
            if (null == playerController) return;
            DTProgressUtil.dismiss();
            waitingLayout.setVisibility(View.GONE);
            setControlsVisible(true);
            if (!TextUtils.isEmpty(error))
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void isLocalPlay(boolean isLocalPlay) {
            localPlay = isLocalPlay;
        }
    };

    /**
     * 录播数据
     */
    public void recordPlayback(int index) {
        if (null != playStartTime && playStartTime != 0 && playMode == 1) {
            playStartTime = TimeUtils.getNowMills() / 1000 - playStartTime;
            DTPlayBackEvent event = new DTPlayBackEvent();
            event.setPlayDuration(playStartTime);
            event.setResourcesType("video");
            // An empty resource id is sent as "" rather than as the bean's value.
            event.setResourcesId(TextUtils.isEmpty(videoList.get(index).getResourceId()) ? "" : videoList.get(index).getResourceId());
            event.setResourcesName(videoList.get(index).getName());
            event.setChapterName(videoList.get(index).getChapter());
            event.setResourcesPath(videoList.get(index).getM3u8Path());
            EventBus.getDefault().post(event);
            playStartTime = 0L;
        }
    }


    //更新视频列表，去除当前播放的视频
    public final void updateVideoList() {
        if (videoList.size() == 1) {
            recyclerView.setVisibility(View.GONE);
        } else {
            otherVideos = new ArrayList<>();
            otherVideos.addAll(videoList);
            otherVideos.remove(currentIndex);
            listAdapter.setData(otherVideos);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back behaves like the on-screen back button. Returning false means the key is treated as not
     * handled after the page has done its own work.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (fullScreen && playMode == 1) {
                exitingFullScreen = true;
                fullScreen = false;
                autoPlay = false;
                applyFullScreenLayout();
            } else {
                playerController.release();
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A running video is paused when the page leaves the foreground, and playState 2 records
        // this for onResume.
        if (playState == 1 && null != playerController) {
            playerController.pause();
            playButton.setImageResource(R.drawable.dt_ic_videoplayer_botton);
            playState = 2;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any playState 2 resumes here, including a pause made with the play button, except in
        // content-ID mode.
        if (playState == 2 && null != playerController && playMode != 2) {// 按内容ID播放时不自动恢复播放
            playerController.resume();
            playButton.setImageResource(R.drawable.dt_ic_videopause_button);
            playState = 1;
        }
    }

    /**
     * It records playback, saves or clears the resume position, then removes the delayed runnables
     * before releasing the player, so none of them runs against a null controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playMode == 1) {
            recordPlayback(currentIndex);
        }
        // This uses the same rule as switchVideo: within 10 s of the end the saved position is
        // removed, otherwise it is stored.
        lastPlayTime = playerController.getCurrentPosition();
        if (TextUtils.isEmpty(contentId) && videoList != null && videoList.size() != 0) {
            //如果这个视频播放完了，就重置时间
            if (videoLength - lastPlayTime < 10 * 1000) {
                SPUtils.getInstance().remove("dt_sp_video_last_time_" + videoList.get(currentIndex).getName());
            } else {
                //记录当前播放时间
                SPUtils.getInstance().put("dt_sp_video_last_time_" + videoList.get(currentIndex).getName(), lastPlayTime);
            }
        }
        handler.removeCallbacks(restoreProgressRunnable);
        handler.removeCallbacks(nextVideoRunnable);
        playerController.release();
        playerController.onSeekListener = null;
        // The null is what the early returns in videoPathCallback check.
        playerController = null;
        videoPlayer = null;
        presenter.close();
        EventBus.getDefault().unregister(this);
        //关闭屏幕方向监听器
        if (null != orientationListener)
            orientationListener.disable();
    }

    // A slice that takes longer than half its length shows the loading view until it arrives.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DTWaittingDownloadEvent event) {
        // The presenter's download-wait events only show or hide the loading view and never change
        // playState.
        waitingLayout.setVisibility(event.getWaitting() ? View.VISIBLE : View.GONE);
    }

    //用于切换视频播放时的延迟加载
    public Handler handler = new Handler();
    /**
     * Posted by switchVideo after 1 s and removed by it and by onDestroy.
     */
    public Runnable nextVideoRunnable = new Runnable() {
        @Override
        public void run() {
            loadVideo();
        }
    };

    /**
     * Called by the controller for bar seeks, and by restoreProgressRunnable with a saved
     * position.
     */
    public VideoPlayController.OnSeekListener seekListener = new VideoPlayController.OnSeekListener() {//seekBar
        @Override
        public void onSeek(Long newCurrentPosition) {
            playState = 3;
            playerController.pause();
            // This shows the pause icon even though state 3 blocks the button until playback is
            // running again.
            playButton.setImageResource(R.drawable.dt_ic_videopause_button);
            waitingLayout.setVisibility(View.VISIBLE);
            if (localPlay) {
                // A seek exactly to the end of a local video starts the next video instead.
                if (videoLength == newCurrentPosition) {
                    playNextVideo(DTVideoPlayActivity.this);
                } else {
                    // The presenter maps the target to a time in the local file; 0 means no file
                    // matched, so playback restarts from the start of videoPath.
                    float curPlayTime = presenter.getVideoIndexTime(newCurrentPosition);
                    if (curPlayTime == 0) {//找不到对应的播放文件，从头播放
                        playerController.stop();
                        playerController.play(videoPath);
                    } else {//直接seek过去
                        playerController.player.seekTo((long) curPlayTime);
                        playerController.player.start();
                    }
                    playState = 1;
                    waitingLayout.setVisibility(View.GONE);
                }
            } else {
                // For streamed playback the presenter handles the seek, and playState stays 3
                // here.
                presenter.seek(newCurrentPosition);
            }
        }
    };

    /**
     * It finishes the activity after the last video. Unlike switchVideo, it loads at once, does
     * not save a resume position, and does not stop downloads first.
     */
    public static void playNextVideo(final DTVideoPlayActivity activity) {
        //录播数据提交
        activity.recordPlayback(activity.currentIndex);
        activity.currentTimeText.setText("00:00");
        activity.seekBar.setProgress(0);
        if (null == activity.videoList || activity.videoList.size() - 1 == activity.currentIndex) {
            activity.finish();
        } else {
            activity.waitingLayout.setVisibility(View.VISIBLE);
            // The index moves forward in videoList; updateVideoList then removes the new current
            // item from the side list.
            activity.currentIndex += 1;
            activity.updateVideoList();
            activity.titleText.setText(activity.videoList.get(activity.currentIndex).getName().replaceAll("#gd", ""));
            if (activity.fullScreen) {
                // In full screen the back label shows the title, so it has to follow the new name.
                activity.backTitleText.setText(activity.titleText.getText().toString().replaceAll("#gd", ""));
            }
            activity.presenter.deleteVideoPlayFile();
            activity.loadVideo();
        }
    }

    /**
     * Runs 1 s after each successful load, in list mode only. A saved position over 20 s, such as
     * 45 000, is sought through seekListener and then set to 0, so it applies once; 15 000 is
     * ignored.
     */
    public Runnable restoreProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(contentId)) {
                lastPlayTime = SPUtils.getInstance().
                        getLong("dt_sp_video_last_time_" + videoList.get(currentIndex).getName(), 0L);
                if(lastPlayTime > 20 * 1000) {
                    seekListener.onSeek(lastPlayTime);
                    SPUtils.getInstance().
                            put("dt_sp_video_last_time_" + videoList.get(currentIndex).getName(), 0L);
                }
            }

        }
    };
}
