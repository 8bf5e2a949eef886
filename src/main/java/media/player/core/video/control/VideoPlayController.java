package media.player.core.video.control;

import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.dorlavio.dtedu.widget.DTStandardGSYVideoPlayer;

/**
 * Drives the book video view from its page's controls. The seek bar runs in milliseconds over the
 * whole video: a playlist rebuilt after a seek starts at startPosition, so that is added to the
 * player's own position. A drag on the seek bar is handed to onSeekListener, which decides how to
 * get there.
 */
public class VideoPlayController {
    public DTStandardGSYVideoPlayer player;
    public SeekBar seekBar;
    public OnSeekListener onSeekListener;
    //视频总时长和当前播放列表的起点，毫秒
    public long duration, startPosition;
    public Handler handler = new Handler(Looper.getMainLooper());

    // Updates run once a second while the seek bar is shown; showing the controls restarts them.
    public Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (player == null || !seekBar.isShown()) return;
            if (!seekBar.isPressed()) seekBar.setProgress((int) getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    public VideoPlayController(DTStandardGSYVideoPlayer player, SeekBar seekBar) {
        this.player = player;
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekListener != null) onSeekListener.onSeek((long) seekBar.getProgress());
            }
        });
    }

    public void play(String url) {
        player.setUp(url);
    }

    public void stop() {
        player.release();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.start();
    }

    /** The position at release stays the controller's, for the page to store as it closes. */
    public void release() {
        handler.removeCallbacks(progressUpdate);
        startPosition = getCurrentPosition();
        player.release();
    }

    public void startProgressUpdate() {
        seekBar.setMax((int) duration);
        handler.removeCallbacks(progressUpdate);
        handler.post(progressUpdate);
    }

    /** The position in the whole video, in milliseconds. */
    public long getCurrentPosition() {
        return startPosition + player.getCurrentPosition();
    }

    public interface OnSeekListener {
        void onSeek(Long newCurrentPosition);
    }
}
