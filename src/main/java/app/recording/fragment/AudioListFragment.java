/*
 * Shows a book's audio catalogue as an expandable tree and plays the chosen recording, with
 * play/pause, previous/next and a speed picker. onCreateView binds the views and reads the book
 * and content ids; lazyInit, which needs both, builds the player, parses the tree, derives the
 * flat list of playable items used for stepping, and plays a content id's audio directly when one
 * is given. Each start goes through playAudio, which prepares the player only after an
 * asynchronous file check. audioPath, currentItem, playState and playbackSpeed are shared by the
 * click handlers, the player listener and playAudio, while reportPlayEvent posts a timed playback
 * event.
 */
package app.recording.fragment;

import app.adapter.base.entity.CatalogueTreeNode;
import app.adapter.base.BaseSingleItemAdapter;
import app.recording.adapter.RecordingTreeAdapter;
import app.ui.player.ScalePulseAnimations;
import app.ui.player.SpeedDialog;
import app.ui.player.VideoPlayerController;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.base.DTBaseFragment;
import com.dorlavio.dtedu.bean.DTPlayBackEvent;
import com.dorlavio.dtedu.bean.DTRecordingTreeBean;
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener;
import com.dorlavio.dtedu.callback.OnSingleClickListener;
import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.recording.presenter.DTAudioListPresenterImpl;
import com.dorlavio.dtedu.util.DTCheckFileUtil;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDomParsingXmlUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AudioListFragment extends DTBaseFragment implements AudioListView {
    public Context context;
    public View bottomView;
    public DTAudioListPresenterImpl presenter;
    public RecordingTreeAdapter adapter;
    public TextView nowTimeText, allTimeText, speedText;
    public ImageView playButton, prevButton, nextButton;
    public RecyclerView recyclerView;
    public VideoPlayerController player;
    public SeekBar seekBar;
    public LinearLayout playerLayout;

    public String audioPath;
    public String audioTitle;
    public String contentId;
    public String bookId;
    /**
     * Leaf items that carry audio, flattened from the tree by the presenter; previous and next
     * step through them in this order.
     */
    public List<DTRecordingTreeBean> audioItems;

    /**
     * reportPlayEvent later overwrites this with the elapsed seconds of the finished play.
     */
    public Long playStartTime;//播放开始的时间
    public DTRecordingTreeBean currentItem;
    public DTPlayBackEvent playBackEvent;

    public SpeedDialog speedDialog;
    public List<String> speedLabels = new ArrayList<>();
    public int playState = 0;//0 未播放， 1 已开始播放
    /**
     * 0 means no speed has been chosen since the last playAudio; resuming reapplies the speed only
     * when it is non-zero.
     */
    public float playbackSpeed = 0.0f;

    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_play) {
                // Nothing is prepared yet, or the player was reset after the last item, so play
                // starts audioPath afresh rather than resuming.
                if (playState == 0) {
                    if (!TextUtils.isEmpty(audioPath)) {
                        try {
                            playAudio(audioPath, audioTitle, currentItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("播放失败");
                        }
                    } else {
                        ToastUtils.showShort("请选择录音");
                    }
                    return;
                }
                // Once a track is prepared, the button toggles between pausing and resuming it.
                if (player.isPlaying()) {
                    player.pause();
                    setPlayIcon(false);
                } else {
                    player.start();
                    setPlayIcon(true);
                    // Reapplies the chosen rate when resuming.
                    if (playbackSpeed != 0.0f) {
                        player.setSpeed(playbackSpeed);
                    }
                }
            } else if (v.getId() == R.id.iv_playbefore) {
                // Finds the current item in the flat audio list and steps back one. The first item
                // only shows a toast; played straight from a content id, there is none to step from.
                if (currentItem == null) {
                    return;
                }
                // The search runs over the flat list, so stepping back can cross from one chapter
                // of the tree into the previous one.
                for (int i = 0; i < audioItems.size(); i++) {
                    if (currentItem.getId() == audioItems.get(i).getId()) {
                        if (0 == i) {
                            ToastUtils.showShort("已经是第一个录音");
                            return;
                        }
                        currentItem = audioItems.get(i - 1);
                        // Same path shape as a tree click; playAudio strips everything up to
                        // bookId to get the relative path for the file check.
                        audioPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/" + currentItem.getAbs_path();
                        try {
                            DTRecordingTreeBean treeBean = currentItem;
                            // The highlight moves before playAudio runs, so the list shows the new
                            // item even if the file check later fails.
                            adapter.selectedId = treeBean.getId();
                            adapter.notifyDataSetChanged();
                            playAudio(audioPath, null, currentItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("播放失败");
                        }
                    }
                }
            } else if (v.getId() == R.id.iv_playafter) {
                playNext();
            } else if (v.getId() == R.id.tv_speed) {
                showSpeedDialog();
            }
        }
    };

    /**
     * Rows with children only toggle expansion; a leaf without abs_path shows a toast, and any
     * other leaf is highlighted and played, with contentId passed in as its title.
     */
    private void onItemClick(BaseSingleItemAdapter adapter, View view, int position) {
        DTRecordingTreeBean treeBean = (DTRecordingTreeBean) adapter.getItem(position);
        if (treeBean.getSubItems() != null && treeBean.getSubItems().size() > 0) {
            if (treeBean.isExpanded()) {
                adapter.collapse(position);
            } else {
                adapter.expand(position);
            }
        } else {
            // A leaf with no abs_path has nothing to play, and the current selection and audio
            // stay as they were.
            if (treeBean.getAbs_path() == null || treeBean.getAbs_path().isEmpty()) {
                ToastUtils.showLong("没有音频");
                return;
            }
            audioPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/" + treeBean.getAbs_path();
            try {
                this.adapter.selectedId = treeBean.getId();
                this.adapter.notifyDataSetChanged();
                playAudio(audioPath, contentId, treeBean);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLong("播放失败");
            }
        }
    }

    /**
     * Advances to the next item in audioItems and plays it. Returns true only after moving on; it
     * returns false when nothing is current, when the current item is last, or when the item is
     * not found, and the player listener stops playback on false.
     */
    public boolean playNext() {
        // played straight from a content id, there is no list position to move from
        if (currentItem == null) {
            return false;
        }
        for (int i = 0; i < audioItems.size(); i++) {
            if (currentItem.getId() == audioItems.get(i).getId()) {
                if (i == audioItems.size() - 1) {
                    ToastUtils.showShort("已经是最后一个录音");
                    return false;
                }
                currentItem = audioItems.get(i + 1);
                audioPath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/" + currentItem.getAbs_path();
                try {
                    DTRecordingTreeBean treeBean = currentItem;
                    adapter.selectedId = treeBean.getId();
                    adapter.notifyDataSetChanged();
                    playAudio(audioPath, null, currentItem);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLong("播放失败");
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Catalogue tree parsed from the book's XML; the adapter shows it and audioItems is derived
     * from it.
     */
    public List<CatalogueTreeNode> treeItems;

    public void showSpeedDialog() {
        // Built once and reused; index 3 is 1X, the default, and a tap on an item goes to
        // applySpeed.
        if (speedDialog == null) {
            speedDialog = new SpeedDialog(context, speedLabels);
            speedDialog.titleView.setText("选择倍速");
            speedDialog.selectIndex(3);
            speedDialog.contentView.setGravity(Gravity.CENTER);
            speedDialog.itemListener = position -> applySpeed(position);
            speedDialog.setOnDismissListener(() -> {
            });
        }
        speedDialog.show(bottomView);
    }

    /**
     * Maps a dialog index to a rate in speedLabels order: index 1 shows "1.5X" and sets 1.5f,
     * while index 3 shows the plain speed label instead of "1X".
     */
    private void applySpeed(int index) {
        speedText.setText(index == 3 ? "倍速" : speedLabels.get(index));
        switch (index) {
            case 0:
                playbackSpeed = 2.0f;
                break;
            case 1:
                playbackSpeed = 1.5f;
                break;
            case 2:
                playbackSpeed = 1.25f;
                break;
            case 3:
                playbackSpeed = 1.0f;
                break;
            case 4:
                playbackSpeed = 0.75f;
                break;
            case 5:
                playbackSpeed = 0.5f;
                break;
        }
        // The rate is applied at once, whether or not audio is playing.
        player.setSpeed(playbackSpeed);
        speedDialog.dismiss();
    }

    @Override
    public void lazyInit() {
        // This order must match the cases in applySpeed and the index 3 default used by the dialog
        // and by playAudio.
        speedLabels.add("2X");
        speedLabels.add("1.5X");
        speedLabels.add("1.25X");
        speedLabels.add("1X");
        speedLabels.add("0.75X");
        speedLabels.add("0.5X");
        //获取图书subject判断是否是英语，是英语显示倍速
        FragmentActivity parent = getActivity();
        // The subject is checked only under DTBookMainActivity; under any other host the speed
        // control stays visible.
        if (parent instanceof DTBookMainActivity) {
            if (!Objects.equals(((DTBookMainActivity) parent).ebookDownLoadBean.getSubject(), "英语")) {
                speedText.setText("");
                speedText.setVisibility(View.INVISIBLE);
            }
        }

        presenter = new DTAudioListPresenterImpl(this);

        getActivity();
        // The player drives the seek bar, and the listener updates the time labels and moves on to
        // the next item.
        player = new VideoPlayerController(seekBar);
        player.progressListener = new AudioListPlayerListener(this);

        // Order matters: audioItems and the adapter are both built from treeItems.
        treeItems = DTDomParsingXmlUtil.getAudioList(bookId);

        audioItems = presenter.getAllHasAudioFromTreeList(treeItems);

        adapter = new RecordingTreeAdapter(treeItems);

        Drawable drawable = getResources().getDrawable(R.drawable.dt_inset_recyclerview_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        adapter.openLoadAnimation(new ScalePulseAnimations());
        adapter.isFirstOnly(true);
        // Delegates to onItemClick, which works on the adapter handed in by the click callback.
        adapter.setOnItemClickListener((baseAdapter, view, i) -> onItemClick(baseAdapter, view, i));

        // Opened for a single content: its URL comes from the book's config JSON and plays with no
        // current item, so previous/next are hidden and no playback event is recorded.
        if (contentId != null) {
            String audioUrl = DTDomParsingXmlUtil.getUrlFromConfigJson(bookId, contentId);
            if (TextUtils.isEmpty(audioUrl)) {
                ToastUtils.showLong("没有音频");
            } else {
                try {
                    playAudio(audioUrl, null, null);
                    prevButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dt_fragment_audiolist_layout, container, false);
        nowTimeText = view.findViewById(R.id.tv_nowtime);
        allTimeText = view.findViewById(R.id.tv_alltime);
        playButton = view.findViewById(R.id.iv_play);
        prevButton = view.findViewById(R.id.iv_playbefore);
        nextButton = view.findViewById(R.id.iv_playafter);
        recyclerView = view.findViewById(R.id.recyclerview);
        seekBar = view.findViewById(R.id.seekbar);
        playerLayout = view.findViewById(R.id.rl_player);
        speedText = view.findViewById(R.id.tv_speed);
        bottomView = view.findViewById(R.id.view_bottom);
        playButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        speedText.setOnClickListener(clickListener);

        this.context = view.getContext();
        // bookId and contentId are set here, before lazyInit reads them.
        if (getArguments() != null) {
            bookId = getArguments().getString("book_id");
            contentId = getArguments().getString("contentID");
        }
        return view;
    }

    /**
     * Starts a new track: it resets the speed to the default, stores the path, title and item, and
     * closes any pending playback event, then prepares the player only if the file check reports
     * that the file exists. action becomes audioTitle, which a later play-button tap passes back
     * in.
     */
    public final void playAudio(String path, String action, DTRecordingTreeBean currentItem) {
        // Reveals the player row if it is still GONE.
        if (playerLayout.getVisibility() == View.GONE) {
            playerLayout.setVisibility(View.VISIBLE);
        }
        speedText.setText("倍速");
        // 0 marks that no speed is chosen, so resuming applies no rate until the user picks one.
        playbackSpeed = 0.0f;
        // Keeps the dialog's selection in step with the reset to 1X.
        if (speedDialog != null) {
            speedDialog.selectIndex(3);
        }
        audioPath = path;
        audioTitle = action;
        this.currentItem = currentItem;
        // The part of path after bookId: with bookId "42", ".../42/audio/a.mp3" gives
        // "/audio/a.mp3"; the file check takes bookId and this relative path.
        String relativePath = path.substring(path.indexOf(bookId) + bookId.length(), path.length());
        DTProgressUtil.show(context);
        // Runs before exist() creates the new event, so the previous item's play time is posted
        // first.
        reportPlayEvent();
        DTCheckFileUtil.Companion.getInstance().checkTheFileIsExist(bookId, relativePath, new DTOnCheckFileIsExistListener() {
            @Override
            public void exist() {
                player.reset();
                player.setDataSource(path);
                player.prepare();
                setPlayIcon(true);

                // From here a play-button tap pauses or resumes instead of restarting.
                playState = 1;
                DTProgressUtil.dismiss();
                //埋点
                if (currentItem != null) {
                    // Only list items are tracked; content-id playback, which has a null item,
                    // records no event.
                    playStartTime = TimeUtils.getNowMills();
                    playBackEvent = new DTPlayBackEvent();
                    // Holds the start time in milliseconds for now; reportPlayEvent turns it into
                    // elapsed seconds.
                    playBackEvent.setPlayDuration(playStartTime);
                    playBackEvent.setModuleType("tingluyin");
                    playBackEvent.setResourcesType("audio");
                    playBackEvent.setResourcesId(currentItem.getId());
                    playBackEvent.setResourcesName(currentItem.getVideos_name());
                    playBackEvent.setChapterName(currentItem.getVideos_name());
                    playBackEvent.setResourcesPath(currentItem.getAbs_path());
                }
                // Sent on every successful start, including content-id playback that records no
                // event.
                Intent intent = new Intent("com.booksdk.tracking");
                intent.putExtra("action", "viewContent");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            // playState and the player are left as they were.
            @Override
            public void downloadError() {
                ToastUtils.showLong("播放失败");
                DTProgressUtil.dismiss();
            }
        });
    }

    public void setPlayIcon(boolean isPlaying) {
        playButton.setImageResource(isPlaying ? R.drawable.dt_ic_audio_ctrl_pause : R.drawable.dt_ic_audio_ctrl_play);
    }

    /**
     * Stops the player and detaches the parser and file-check listeners, then posts any pending
     * playback event and stores -1 under audio_tree_click.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.cancelTimers();
            player.reset();
        }
        DTDomParsingXmlUtil.removeListener();
        DTCheckFileUtil.Companion.getInstance().removeCheckFileListener();
        //埋点
        reportPlayEvent();
        SPUtils.getInstance().put("audio_tree_click", -1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {
    }

    /**
     * Posts the pending event once: playDuration becomes (now - start) / 1000 seconds, so a start
     * of 10000 ms and a now of 75500 ms give 65. The event is then cleared, so a second call posts
     * nothing.
     */
    public void reportPlayEvent() {
        // An event without a chapter name is not posted.
        if (playBackEvent != null && !TextUtils.isEmpty(playBackEvent.getChapterName())) {
            Long nowTime = TimeUtils.getNowMills();
            // playStartTime is overwritten with the same seconds value.
            Long playDuration = playStartTime = (nowTime - playBackEvent.getPlayDuration()) / 1000;
            playBackEvent.setPlayDuration(playDuration);
            EventBus.getDefault().post(playBackEvent);
            playBackEvent = null;
        }}
}
