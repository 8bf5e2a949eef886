/*
 * Seek bar listener for VideoPlayerController. Every progress change converts the bar position
 * into a target time stored in the controller's seekPosition, and releasing the thumb seeks the
 * player to that time. Both callbacks skip their work once the player has been released.
 */
package app.ui.player;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener{
    
    public final VideoPlayerController owner;

    public SeekBarListener(VideoPlayerController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        
        VideoPlayerController controller = this.owner;
        
        if (controller.player != null) {
            // Example: progress 25 of max 100 on a 200000 ms video gives 50000 ms. This also runs
            // when the handler sets progress, because fromUser is not checked.
            controller.seekPosition = progress * controller.player.getDuration() / seekBar.getMax();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayerController controller = this.owner;
        
        if (controller.player != null) {
            controller.player.seekTo(controller.seekPosition);
        }
    }
}
