/*
 * Writes the bitmap as a quality-100 JPEG named fileName into the shared pictures folder. On
 * success it asks the media scanner to index the file, then reports "1" or "0" to the web view.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a bitmap into the phone's pictures and tells the page whether it worked. */
public class ImageSaver {

    public static void save(Activity activity, Bitmap bitmap, String fileName, ProgressWebView webView) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        boolean saved = false;
        // A null bitmap, or a folder that neither exists nor can be created, skips the write and
        // reports 0.
        if (bitmap != null && (dir.isDirectory() || dir.mkdirs())) {
            // An existing file of that name is replaced. A failed compress or a write error leaves
            // saved false.
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                LogUtil.e("save image: " + e);
            }
        }
        if (saved) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        // Reached after both a successful and a failed write, so the page hears either outcome.
        webView.saveImageComplete(saved ? "1" : "0");
    }
}
