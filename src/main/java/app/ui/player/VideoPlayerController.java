/*
 * Wraps an IjkMediaPlayer and keeps a 0–100 seek bar and the time labels in step with playback.
 * The constructor sets up the bar, starts a once-per-second timer, attaches a SeekBarListener and
 * creates the player, which starts playing as soon as it is prepared. The timer thread only posts
 * an empty message; the handler then reads the position, moves the bar and calls progressListener
 * with formatted times. Callers use setDataSource, prepare and start/pause. cancelTimers stops the
 * timer and releases the player, after which the public player methods do nothing.
 */
package app.ui.player;

import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerController {
    public SeekBar seekBar;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread. The controller must
     * therefore be built on a thread with a looper, normally the main thread, for the bar updates
     * to run.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                if (player != null){
                    // Progress is the position divided by one percent of the duration: 45000 ms of
                    // 180000 ms gives 45000/1800 = 25. Under 100 ms of duration the divisor is 0,
                    // and the ArithmeticException goes to the catch below.
                    int process = (int) (player.getCurrentPosition()/(player.getDuration()/100));
                    if (process>100){
                        process = 100;
                    }
                    seekBar.setProgress(process);
                    long curTimeL = player.getCurrentPosition();
                    long durationTimeL = player.getDuration();
                    if (curTimeL>durationTimeL){
                        curTimeL = durationTimeL;
                    }
                    if(progressListener != null)
                        progressListener.onTimeUpdate(formatTime(VideoPlayerController.this, curTimeL), formatTime(VideoPlayerController.this, durationTimeL));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    
    /**
     * Runs on the Timer's background thread. It posts message 0 only while playing and while the
     * bar is not pressed, so a drag is not overwritten.
     */
    public TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            
            if (player == null)
                return;
            
            if (player.isPlaying() && !seekBar.isPressed()) {
                handler.sendEmptyMessage(0);
            }
        }
    };
    public Timer timer;
    public IjkMediaPlayer player;
    public PreparedListener preparedListener;
    public ProgressListener progressListener;
    public CompletionListener completionListener;
    public long seekPosition;

    public void setSpeed(float v){
        if (player!=null){
            player.setSpeed(v);
        }
    }

    public VideoPlayerController(SeekBar seekBar){
        this.seekBar = seekBar;
        seekBar.setMax(100);
        
        timer = new Timer();
        // The first run is immediate, then it repeats every 1000 ms.
        timer.schedule(progressTask,0,1000);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(this::onPlayerPrepared);
        player.setOnCompletionListener(iMediaPlayer -> onPlaybackCompleted(seekBar, iMediaPlayer));
    }

    /**
     * Resets the bar to 0. onProgress(1) is reported only when the duration is above 0 and at most
     * six hours (21,600,000 ms), then the completion listener runs.
     */
    private void onPlaybackCompleted(SeekBar seekBar, IMediaPlayer iMediaPlayer) {

        seekBar.setProgress(0);

        long position = player.getCurrentPosition();
        long duration = player.getDuration();

        if (duration <= 60 * 60 * 1000 * 6 && duration > 0) {
            if (this.progressListener != null)
                this.progressListener.onProgress(1);
        }

        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    private void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
        player.start();
        long duration = player.getDuration();
        if (preparedListener != null)
            preparedListener.onPrepared();
    }

    /**
     * 取消定时器并释放播放器
     */
    public void cancelTimers(){
        // The player is set to null after release, so the null checks in the other methods, the
        // timer task and the handler skip it from then on.
        if (progressTask!=null)
            progressTask.cancel();
        if (timer!=null)
            timer.cancel();
        if (player!=null){
            player.release();
            player = null;
        }
    }

    public interface PreparedListener{
        void onPrepared();
    }
    public interface ProgressListener{
        void onTimeUpdate(String curTime, String totalTime);
        void onProgress(int progress);
    }
    public interface CompletionListener{
        void onCompletion();
    }



    /**
     * Must be called before prepare. An IOException is only printed, which leaves the player
     * without a source.
     */
    public void setDataSource(String url){
        if (player != null){
            try {
                player.setDataSource(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPlaying(){
        return player != null ? player.isPlaying() : false;
    }

    public void pause() {
        if (player != null)
            player.pause();
    }
    /**
     * Asynchronous; playback begins in onPlayerPrepared once preparation completes.
     */
    public void prepare(){
        if (player != null){
            player.prepareAsync();
        }
    }

    public void reset() {
        // Resetting returns the player to idle, so setDataSource and prepare are needed again
        // before playing.
        if (player!= null)
            player.reset();
    }

    public void start(){
        if (player != null)
            player.start();
    }

    /**
     * 毫秒转为 hh:mm:ss
     */
    public static String formatTime(VideoPlayerController controller, long time) {
        // Truncates to whole seconds and zero-pads each part to two digits: 3725000 ms → 3725 s →
        // "01:02:05". Hour counts above 99 keep all their digits.
        time /= 1000L;
        String hh = "" + time / 3600L;
        time %= 3600L;
        String mm = "" + time / 60L;
        String ss = "" + time % 60L;
        if (hh.length() < 2) {
            hh = "0" + hh;
        }
        if (mm.length() < 2) {
            mm = "0" + mm;
        }
        if (ss.length() < 2) {
            ss = "0" + ss;
        }
        return hh + ":" + mm + ":" + ss;
    }


}
