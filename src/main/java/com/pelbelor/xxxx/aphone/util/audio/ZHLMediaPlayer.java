/*
 * Declares the player the app drives: a play starts from a local file or a URL, optionally with a
 * target duration, and ends with a CompletionListener call; pause, resume, seekTo, setSpeed, stop,
 * reset and release then control it, and getState reports one of MediaState.
 */
package com.pelbelor.xxxx.aphone.util.audio;

/** The app's audio player, as MediaPlayerController plays it. */
public interface ZHLMediaPlayer {

    enum MediaState {
        MEDIA_IDE, MEDIA_PREPARED, MEDIA_STARTED, MEDIA_PAUSED, MEDIA_FINISHED, MEDIA_STOPED
    }

    /** Told when one play ends. */
    interface CompletionListener {
        void onComplete();
    }

    /** Told of every change of the player's state. */
    interface PlaybackListener {
        void onFinished();

        void start();

        void pause();

        void stop();
    }

    void playFile(String uri, CompletionListener callback);

    void playFileWithDuration(String uri, int destinationDuration, CompletionListener callback);

    /**
     * Unlike playFileWithDuration, destinationDuration comes last here, after the callback.
     */
    void playUrl(String url, CompletionListener callback, int destinationDuration);

    void restart();

    MediaState getState();

    void setErrorListener();

    void setPlaybackListener(PlaybackListener playbackListener);

    void setSpeed(float speed);

    int getDuration();

    int getPosition();

    boolean isPlaying();

    void pause();

    void resume();

    void seekTo(int position);

    void stop();

    void reset();

    void release();
}
