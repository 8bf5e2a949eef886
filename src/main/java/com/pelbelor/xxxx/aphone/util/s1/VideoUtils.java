/*
 * Reads information from a video file with MediaMetadataRetriever: its duration, or one frame as a
 * Bitmap. Each method opens its own retriever, catches and logs any failure, and releases the
 * retriever in a finally block, so callers get a fallback value instead of an exception.
 */
package com.pelbelor.xxxx.aphone.util.s1;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * 视频处理工具
 */
public class VideoUtils
{
    /**
     * 获取视频时长
     *
     * @return 视频时长
     */
    public static int getVideoDuration(String videoPath)
    {
        // Stays 0 when the file cannot be opened or its duration is missing or not a number.
        int duration = 0;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try
        {
            r.setDataSource(videoPath);
            String timeString = (r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The duration metadata is in milliseconds; a null or non-numeric string throws here
            // and is caught below.
            duration = Integer.parseInt(timeString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Runs on success and on failure so the native retriever does not leak; errors
                // from release are only logged.
                r.release();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 取得指定视频的一帧图片
     **/
    public static Bitmap extractFrame(String path)
    {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            retriever.setDataSource(path);
            // With no time argument the retriever picks the frame itself; bitmap stays null if
            // opening or decoding fails.
            bitmap = retriever.getFrameAtTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                retriever.release();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
