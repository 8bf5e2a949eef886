/*
 * Forwards player callbacks to AudioListFragment: time updates fill its two time labels, and each
 * onProgress call tries the next recording, resetting playback when there is none.
 */
package app.recording.fragment;

import app.ui.player.VideoPlayerController;

public class AudioListPlayerListener implements VideoPlayerController.ProgressListener {

    public final AudioListFragment fragment;

    public AudioListPlayerListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeUpdate(String nowTime, String allTime) {
        fragment.nowTimeText.setText(nowTime);
        fragment.allTimeText.setText(allTime);
    }

    @Override
    public void onProgress(int currentTime) {
        // playState 0 makes the play button restart audioPath from scratch.
        if (!fragment.playNext()) {
            fragment.playState = 0;
            fragment.setPlayIcon(false);
            fragment.nowTimeText.setText("00:00:00");
            fragment.player.reset();
        }
    }
}
