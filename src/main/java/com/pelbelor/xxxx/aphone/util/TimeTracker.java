package com.pelbelor.xxxx.aphone.util;

import android.os.SystemClock;

/** Measures study time on a page, without the time the page spent in the background. */
public class TimeTracker {

    public static class TimeInfo {
        private long studiedMillis;
        private long resumedAt = -1;

        public void resume() {
            if (resumedAt < 0) resumedAt = SystemClock.elapsedRealtime();
        }

        public void pause() {
            if (resumedAt >= 0) {
                studiedMillis += SystemClock.elapsedRealtime() - resumedAt;
                resumedAt = -1;
            }
        }

        public void stop() {
            pause();
        }
    }
}
