/*
 * Builds timestamped JPEG destinations for camera captures, choosing by Android version between a
 * plain file under the app's external files directory and an entry in the shared MediaStore
 * Pictures collection. On newer versions the two image methods insert a MediaStore row and leave
 * its content URI in the static captureUri, which callers read after the call. The returned File
 * then names the intended public Pictures location; it is not a file that has been created. All
 * private paths hang off getCaptureRoot, and exceptions are printed and yield null.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import zhl.common.oauth.OauthApplicationLike;

public class CameraFileUtils {

    /**
     * Shared by both image methods and assigned only on their MediaStore branches. Below API 29 it
     * keeps whatever value an earlier call left, and ContentResolver.insert may itself return
     * null.
     */
    public static Uri captureUri;

    public static File createImageFile(Context context, boolean isCrop) {
        File imgFile = null;
        try {
            // The pattern has one-second resolution, so two calls in the same second with the same
            // isCrop produce the same name, either IMG_<stamp>.jpg or IMG_<stamp>_CROP.jpg.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = dateFormat.format(new Date());
            String imgFileName = "";

            if (isCrop) {
                imgFileName = "IMG_" + timeStamp + "_" + "CROP" + ".jpg";
            } else {
                imgFileName = "IMG_" + timeStamp + ".jpg";
            }

            // The capture directory is created on every version, even though on API 29 and later
            // the returned File lies in public Pictures instead.
            File imgPath = new File(getCaptureRoot() + File.separator + "capture");
            if (!imgPath.exists()) {
                imgPath.mkdirs();
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // On Android 10 and later, the MediaStore row uses RELATIVE_PATH in public Pictures,
                // and the returned File is the expected path there.
                imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imgFileName);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgFileName);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                // No image bytes are written here. The inserted row names the file under Pictures,
                // and captureUri is the handle to that row.
                captureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                imgFile = new File(imgPath.getAbsolutePath() + File.separator + imgFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return imgFile;
    }

    public static File createScopedImageFile(Context context, boolean isCrop) {
        File imgFile = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = dateFormat.format(new Date());
            String imgFileName = "";

            if (isCrop) {
                imgFileName = "IMG_" + timeStamp + "_" + "CROP" + ".jpg";
            } else {
                imgFileName = "IMG_" + timeStamp + ".jpg";
            }
            File imgPath = new File(getCaptureRoot() + File.separator + "capture");
            if (!imgPath.exists()) {
                imgPath.mkdirs();
            }
            // Three tiers: API 31 and later insert into the external_primary volume with
            // RELATIVE_PATH, API 29 to 30 set the absolute DATA path instead, and older versions
            // fall back to the private capture directory with no MediaStore row.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imgFileName);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgFileName);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                captureUri = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imgFileName);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DATA, imgFile.getAbsolutePath());//这里文件路径可自定义
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgFileName);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                captureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                imgFile = new File(imgPath.getAbsolutePath() + File.separator + imgFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return imgFile;
    }

    /**
     * Only computes a path: no MediaStore row is inserted and captureUri is left untouched. The
     * takecapture directory is used only below API 29.
     */
    public static File createTakeCaptureFile(Context context) {
        File imgFile = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = dateFormat.format(new Date());
            String imgFileName = "IMG_" + timeStamp + ".jpg";

            File imgPath = new File(getCaptureRoot() + File.separator + "takecapture");
            if (!imgPath.exists()) {
                imgPath.mkdirs();
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imgFileName);
            } else {
                imgFile = new File(imgPath.getAbsolutePath() + File.separator + imgFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgFile;
    }

    public static File getCaptureRoot() {
        // Resolves the app-specific external files directory of the application instance.
        // getExternalFilesDir can return null when shared storage is unavailable, and the
        // resulting exception is caught by each caller's try block.
        return OauthApplicationLike.getInstance().getExternalFilesDir(null).getAbsoluteFile();
    }
}
