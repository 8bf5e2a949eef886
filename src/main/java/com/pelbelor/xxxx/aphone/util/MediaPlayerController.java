/*
 * Wraps one Android MediaPlayer behind the ZHLMediaPlayer interface and keeps its own playback
 * state, duration and a wall-clock play position alongside it. Each play method resets or
 * recreates the player, attaches error, completion and prepared listeners, and prepares it. Local
 * files are prepared synchronously and URLs asynchronously, and the prepared listener starts
 * playback and the clock. Position is worked out as playedTime plus the time since startTime, so
 * pause, seekTo, stop, resume and resumeAfterSeek each keep those two fields in step. A URL whose
 * download already exists on disk is played from that file instead of being streamed.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.eventbus.CounterEvent;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import app.common.utils.DebugLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import zhl.common.oauth.OauthApplicationLike;

public class MediaPlayerController implements ZHLMediaPlayer {

    /**
     * The single playback listener that is told about start, pause, stop and finish; release()
     * sets it back to null.
     */
    private ZHLMediaPlayer.PlaybackListener listener;

    /**
     * Milliseconds played before the current run began; while playing, getPosition() adds the time
     * elapsed since startTime to this.
     */
    private long playedTime = 0;

    /**
     * Tracked apart from the player's own internal state; MEDIA_PREPARED is set as soon as a data
     * source is attached, before preparation ends, and isPlaying() counts it as playing.
     */
    private MediaState state = MediaState.MEDIA_IDE;

    /**
     * Wall-clock millis at which the current run began; pause() sets it to 0, which stop() reads
     * as "no run in progress" so it adds no elapsed time.
     */
    private long startTime = 0;

    /**
     * Length in ms that caps getPosition() and bounds seekTo(); it stays -1 until a play method or
     * preparation sets it, and getDuration() returns that -1 as is.
     */
    private int duration = -1;

    /**
     * Bound to the main Looper, whichever thread (such as the page's bridge) builds this object.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Can be null after release(); every play method creates a new player in that case before
     * using it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Each instance owns its own player; getInstance() hands out one shared instance.
     */
    public MediaPlayerController()
    {
        mediaPlayer = new MediaPlayer();
    }

    public final static MediaPlayerController getInstance()
    {
        return SingletonHolder.INSTANCE;
    }


    /**
     * The holder class is initialised on the first getInstance() call, so the shared instance is
     * created lazily and exactly once through class initialisation.
     */
    private static class SingletonHolder
    {
        private static final MediaPlayerController INSTANCE = new MediaPlayerController();
    }

    /**
     * Plays a local file path. The file's descriptor is handed to the player, the player is
     * prepared synchronously, and playback starts in the prepared listener with the duration taken
     * from the player. A missing or unreadable file fires the finish callbacks at once.
     */
    @Override
    public void playFile(String uri,final CompletionListener callback) {

        // Posted on every request before any checks, so subscribers count the attempt even when
        // the file turns out to be missing.
        EventBus.getDefault().post(new CounterEvent());

        if (mediaPlayer != null) {
            // reset() returns a used player to idle; setDataSource is only allowed from that
            // state.
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }

        try {
            final File file = new File(uri);

            final FileInputStream stream = new FileInputStream(file);


            // The stream is closed once its descriptor has been handed to the player, even if
            // setDataSource throws.
            try {
                mediaPlayer.setDataSource(stream.getFD());
            } finally {
                stream.close();
            }

            // Set before prepare(), so isPlaying() already reports true while the file is being
            // prepared.
            state = MediaState.MEDIA_PREPARED;
            // Attached before prepare() so that errors raised during preparation reach the
            // handler.
            setErrorListener();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if(listener != null)
                        listener.onFinished();
                    if (callback != null) {
                        callback.onComplete();
                    }
                    // Marking MEDIA_FINISHED lets a later stop() still move the state to
                    // MEDIA_STOPED without calling the player's stop().
                    state = MediaState.MEDIA_FINISHED;
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts playback and restarts the clock from zero, so getPosition() counts
                    // from this moment.
                    mediaPlayer.start();
                    duration = mediaPlayer.getDuration();
                    state = MediaState.MEDIA_STARTED;
                    playedTime = 0;
                    startTime = System.currentTimeMillis();
                    if(listener != null) {
                        DebugLog.error("start", "start11");
                        listener.start();
                    }

                }
            });
            // Blocks the calling thread until the file is ready.
            mediaPlayer.prepare();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {

           // A missing file is reported as finished so callers waiting for completion can go on.
           // The argument and state exceptions are only logged and fire no callback.
           if(listener != null)
                listener.onFinished();
            if (callback != null) {
                callback.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;


            e.printStackTrace();
        }catch (IOException e) {
            if(listener != null)
                listener.onFinished();
            if (callback != null) {
                callback.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        }
    }

    /**
     * 重新开始播放
     */
    @Override
    public void restart() {
        // seekTo() acts only when the position is below duration, so it runs with the stored
        // duration.
        seekTo(0);
        // Starts the player from the beginning after the seek above.
        mediaPlayer.start();
        state = MediaState.MEDIA_STARTED;
        playedTime = 0;
        // The duration is kept, so later seekTo() and resumeAfterSeek() calls still act.
        duration = getDuration();
        // With playedTime at 0, the new startTime makes getPosition() count again from the start.
        startTime = System.currentTimeMillis();
    }

    /**
     * Same flow as playFile, but the caller may supply the length that is used for position
     * capping and seek bounds. For example, destinationDuration 30000 on a 45 s file makes
     * getPosition() stop at 30000, and seekTo(35000) is ignored because 35000 is not below 30000.
     */
    @Override
    public void playFileWithDuration(final String uri, final int destinationDuration,final CompletionListener callback) {

        EventBus.getDefault().post(new CounterEvent());

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }
        try {
            final File file = new File(uri);

           final FileInputStream stream = new FileInputStream(file);


            try {
                mediaPlayer.setDataSource(stream.getFD());
            } finally {
                stream.close();
            }
            state = MediaState.MEDIA_PREPARED;
            setErrorListener();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if(listener != null)
                        listener.onFinished();
                    if (callback != null) {
                        callback.onComplete();
                    }
                    state = MediaState.MEDIA_FINISHED;
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    // Both 0 and -1 mean use the length the player reports; any other value is
                    // stored as given.
                    if ((destinationDuration == 0) || (destinationDuration == -1)) {
                        duration = mediaPlayer.getDuration();
                    } else {
                        duration = destinationDuration;
                    }
                    state = MediaState.MEDIA_STARTED;
                    playedTime = 0;
                    startTime = System.currentTimeMillis();

                    if(listener != null) {
                        DebugLog.error("start", "start11");
                        listener.start();
                    }

                }
            });
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            DebugLog.error("IllegalArgumentException","IllegalArgumentException");
            e.printStackTrace();
        } catch (IllegalStateException e) {
            DebugLog.error("IllegalStateException","IllegalStateException");
            e.printStackTrace();
        } catch (FileNotFoundException e) {

            if(listener != null)
                listener.onFinished();
            if (callback != null) {
                callback.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;


            e.printStackTrace();
        }catch (IOException e) {
            // An IOException from setDataSource or prepare() is reported as finished, the same way
            // a missing file is.
            DebugLog.error("IOException","IOException");
            if(listener != null)
                listener.onFinished();
            if (callback != null) {
                callback.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        }
    }

    @Override
    public MediaState getState() {
        return state;
    }

    @Override
    public void setErrorListener() {
        // Code 261 shows the toast, stops playback and returns true, which marks the error handled
        // so the player does not go on to call the completion listener. Every other code marks
        // playback finished and returns false, so the completion listener runs.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                DebugLog.error("MediaPlayerController","Media Player error  "+what);
                if(what == 261){
                    AppHelper.showToast(OauthApplicationLike.getOauthApplicationContext(),"网络连接失败,请检查网络设置");
                    // stop() moves the state to MEDIA_STOPED and calls listener.stop(), so for
                    // this code listeners get a stop instead of a finish.
                    stop();
                    return true;
                }
                state = MediaState.MEDIA_FINISHED;
                return false;
            }
        });
    }

    /**
     * Replaces any earlier listener; only one is ever kept.
     */
    @Override
    public void setPlaybackListener(PlaybackListener playbackListener) {
        listener = playbackListener;
    }

    @Override
    public void setSpeed(float speed) {
        new UnsupportedOperationException("MediaPlayer no support");
    }

    /**
     * Returns the stored duration unless it is 0, and only then asks the player. A stored -1 is
     * returned unchanged.
     */
    @Override
    public int getDuration() {
        if (duration != 0)
            return duration;

        return mediaPlayer.getDuration();
    }

    /**
     * Computed from the wall clock, not from the player's current position. Example: playedTime
     * 5000, a run started 2000 ms ago, duration 6000 gives min(7000, 6000) = 6000. Any state other
     * than playing or paused gives 0, as does a player that throws IllegalStateException.
     */
    @Override
    public int getPosition() {
        int position = 0;
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                position = (int) Math.min(playedTime + (System.currentTimeMillis() - startTime), duration);

            } else if (state == MediaState.MEDIA_PAUSED) {
                position = (int) Math.min(playedTime, duration);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Checks first for a cached download of the URL; if one exists it is played from disk through
     * playFileWithDuration, which posts its own CounterEvent, so the event below is only reached
     * on the streaming path.
     */
    @Override
    public void playUrl(String url, final CompletionListener callback, int destinationDuration) {

        //先判断本地是否存在缓存文件
        if (FileUtils2.exists2(DownloadManager.buildFilePath(2, 0, url))) {
            playFileWithDuration(DownloadManager.buildFilePath(2, 0, url), destinationDuration, callback);
            return;
        }
        EventBus.getDefault().post(new CounterEvent());

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        //如果播放地址为空则直接回调播放结束

        if (TextUtils.isEmpty(url)) {
            if(listener != null)
                listener.onFinished();
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        try {
            // Set before preparing. In onPrepared only the value 0 is replaced by the player's
            // length, so -1 stays -1 on this path.
            duration = destinationDuration;
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                    mediaPlayer.start();
                    playedTime = 0;
                    if (duration == 0) {
                        duration = mediaPlayer.getDuration();
                    }
                    DebugLog.error("prepare",mediaPlayer.getDuration()+"");
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if(listener != null)
                    listener.start();
                }
            });
            state = MediaState.MEDIA_PREPARED;
            // prepareAsync() returns at once; playback begins later, when the prepared listener
            // runs.
            mediaPlayer.prepareAsync();
            setErrorListener();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(listener != null)
                        listener.onFinished();
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also true in MEDIA_PREPARED, so a file or stream that is still loading counts as playing;
     * false when there is no player or the player throws IllegalStateException.
     */
    @Override
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null) {
                return state == MediaState.MEDIA_PREPARED || mediaPlayer.isPlaying();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Acts only while the player is really playing; other states are ignored.
     */
    @Override
    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.pause();
                // Folds the current run into playedTime. Example: playedTime 3000 and a run that
                // started 2000 ms ago give 5000. startTime 0 then marks the clock as stopped.
                playedTime += (System.currentTimeMillis() - startTime);
                startTime = 0;
                state = MediaState.MEDIA_PAUSED;

                if(listener != null)
                listener.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    // 准备本地文件，但准备完成后不自动开始播放
    public void playLocalFileWithDuration(String uri, final int destinationDuration,final CompletionListener callback) {

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }
        try {
            File file = new File(uri);

            FileInputStream stream = new FileInputStream(file);


            try {
                mediaPlayer.setDataSource(stream.getFD());
            } finally {
                stream.close();
            }
            state = MediaState.MEDIA_PREPARED;
            setErrorListener();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if(listener != null)
                        listener.onFinished();
                    if (callback != null) {
                        callback.onComplete();
                    }
                    state = MediaState.MEDIA_FINISHED;
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
              mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                  @Override
                  public void onPrepared(MediaPlayer mp) {

                      if ((destinationDuration == 0)||(destinationDuration == -1)) {
                          duration = mediaPlayer.getDuration();
                      } else {
                          duration = destinationDuration;
                      }
                      state = MediaState.MEDIA_STARTED;
                      playedTime = 0;
                      startTime = System.currentTimeMillis();

                      if(listener != null) {
                          DebugLog.error("start", "start11");
                          listener.start();
                      }

                  }
              });
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            DebugLog.error("IllegalArgumentException","IllegalArgumentException");
            e.printStackTrace();
        } catch (IllegalStateException e) {
            DebugLog.error("IllegalStateException","IllegalStateException");
            e.printStackTrace();
        } catch (FileNotFoundException e) {

            if(listener != null)
                listener.onFinished();
            if (callback != null) {
                callback.onComplete();
            }
            state = MediaState.MEDIA_FINISHED;


            e.printStackTrace();
        }catch (IOException e) {
            DebugLog.error("IOException","IOException");
            e.printStackTrace();
        }
    }

    // 异步准备网络音频，但准备完成后不自动开始播放
    public void playUrlAsync(String url, final CompletionListener callback, int destinationDuration) {

        //先判断本地是否存在缓存文件
        if (FileUtils2.exists2(DownloadManager.buildFilePath(2, 0, url))) {
            playLocalFileWithDuration(DownloadManager.buildFilePath(2, 0, url), destinationDuration, callback);
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        //如果播放地址为空则直接回调播放结束

        if (TextUtils.isEmpty(url)) {
            if(listener != null)
                listener.onFinished();
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        try {
            duration = destinationDuration;
            mediaPlayer.setDataSource(url);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                    playedTime = 0;
                    if ((duration == 0) || (duration == -1)) {
                        duration = mediaPlayer.getDuration();
                    }
                    DebugLog.error("prepare",mediaPlayer.getDuration()+"");
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if(listener != null)
                    listener.start();
                }
            });

            state = MediaState.MEDIA_PREPARED;
            mediaPlayer.prepareAsync();
            setErrorListener();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(listener != null)
                        listener.onFinished();
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the native player and drops the reference, so the next play call builds a new one. It
     * also clears the listener and any pending handler work, such as the delayed start posted by
     * resumeAfterSeek().
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = MediaState.MEDIA_IDE;
        playedTime = 0;
        startTime = 0;
        listener = null;
        if(handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Keeps duration and startTime, so getDuration() still reports the last length after the
     * reset.
     */
    @Override
    public void reset() {
        mediaPlayer.reset();
        state = MediaState.MEDIA_IDE;
        playedTime = 0;
    }

    /**
     * Acts only from MEDIA_PAUSED; playedTime already holds the time played before the pause, so
     * only startTime needs restarting.
     */
    @Override
    public void resume() {
        if (mediaPlayer != null && state.equals(MediaState.MEDIA_PAUSED)) {
            mediaPlayer.start();
            startTime = System.currentTimeMillis();
            state = MediaState.MEDIA_STARTED;
            if(listener != null)
                listener.start();
        }
    }

    /**
     * Plays a byte range of an asset file through its descriptor, start offset and length. Unlike
     * the other play methods, prepare() runs before any listener is attached, so the duration is
     * read straight after it.
     */
    public void playAsset(AssetFileDescriptor afd, final CompletionListener callback) {
        EventBus.getDefault().post(new CounterEvent());
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }

        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());

            mediaPlayer.prepare();

            duration = mediaPlayer.getDuration();
            state = MediaState.MEDIA_PREPARED;

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // Setting playedTime to duration records the whole asset as played.
                    playedTime = duration;
                    if(listener != null)

                        listener.onFinished();
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
            setErrorListener();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                    mediaPlayer.start();
                    playedTime = 0;
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if(listener != null)
                        listener.start();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Ignores positions at or past duration. With duration 10000, seekTo(10000) does nothing while
     * seekTo(9999) seeks. A seek restarts the clock from the new position.
     */
    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null && position < duration) {
            mediaPlayer.seekTo(position);
            playedTime = position;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Acts in STARTED, PAUSED, FINISHED or PREPARED. The player's stop() is called only when
     * started or paused; the other states just change the tracked state.
     */
    @Override
    public void stop() {
        if (mediaPlayer != null && (state.equals(MediaState.MEDIA_STARTED) || state.equals(MediaState.MEDIA_PAUSED)||state.equals(MediaState.MEDIA_FINISHED)||state.equals(MediaState.MEDIA_PREPARED))) {
            mediaPlayer.setOnPreparedListener(null);
            if(state.equals(MediaState.MEDIA_STARTED)||state.equals(MediaState.MEDIA_PAUSED))
            mediaPlayer.stop();
            state = MediaState.MEDIA_STOPED;
            // Adds no time when startTime is 0 after a pause, since pause() has already counted
            // that run.
            playedTime += (startTime == 0) ? 0 : (System.currentTimeMillis() - startTime);
            if(listener != null)
                listener.stop();
        }
    }

    /**
     * Seeks, then has the handler start the player on the main thread 100 ms later. playedTime and
     * startTime are set at once, so the clock begins at the seek rather than when playback
     * resumes.
     */
    public void resumeAfterSeek(int position){
        if (mediaPlayer != null && position < duration) {
            mediaPlayer.seekTo(position);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.start();
                }
            },100);
            playedTime = position;
            startTime = System.currentTimeMillis();
        }
    }
}
