/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, which no registry serves: a video view
 * over android.media.MediaPlayer with only the members this app calls. It plays one address on
 * its surface, starting as soon as the stream is prepared, and tells subclasses when a video has
 * played to its end (onAutoCompletion).
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private SurfaceHolder display;
    private MediaPlayer mediaPlayer;
    private boolean prepared, playWhenPrepared;
    private long seekWhenPrepared;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(this);
    }

    /** Plays url from its start, in place of whatever played before. */
    public void setUp(String url) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(display);
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            if (seekWhenPrepared > 0) {
                player.seekTo((int) seekWhenPrepared);
            }
            if (playWhenPrepared) {
                player.start();
            }
        });
        mediaPlayer.setOnCompletionListener(player -> onAutoCompletion());
        playWhenPrepared = true;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        playWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long position) {
        seekWhenPrepared = position;
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    /** The position in the stream, in milliseconds. */
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : seekWhenPrepared;
    }

    /** Stops and frees the stream; setUp plays again. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        playWhenPrepared = false;
        seekWhenPrepared = 0;
    }

    /** Called when the video has played to its end. */
    protected void onAutoCompletion() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        display = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
