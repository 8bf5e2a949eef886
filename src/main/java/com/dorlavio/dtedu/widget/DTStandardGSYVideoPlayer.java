package com.dorlavio.dtedu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorlavio.dtedu.video.view.DTVideoPlayActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The book video view. Its page draws the controls; when a video has played to its end, the page
 * moves on to the next one.
 */
public class DTStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    public DTStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAutoCompletion() {
        if (getContext() instanceof DTVideoPlayActivity) {
            DTVideoPlayActivity.playNextVideo((DTVideoPlayActivity) getContext());
        }
    }
}
