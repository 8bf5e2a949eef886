/*
 * Static helpers for photos taken with the camera or picked from the album. They check for a back
 * camera, shrink and re-encode bitmaps, save them as JPEG, read the EXIF rotation, and run runtime
 * permission prompts through CommonDialog. compressAndSaveImage is the main pipeline: it reads the
 * image bounds, picks a sample size against a 1080x1920 limit, decodes, rotates, then hands the
 * bitmap to saveBitmapToFile. For permissions, showPermissionRationale and showPermissionDialog
 * explain and then request, and checkPermissionsGranted checks the result. On denial it shows
 * showPermissionDeniedDialog, which links to the app's settings page.
 */
package com.pelbelor.xxxx.aphone.util.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CommonDialog;
import com.pelbelor.xxxx.aphone.util.LogUtil;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import zhl.common.base.BaseActivity;

public class PhotoUtils {
    /**
     * Request codes passed to requestPermissions and returned in the result. CAMERA, CAMERA_PHOTO
     * and CAMERA_BOOK share the same camera denial text.
     */
    public static final int PERMISSION_CODE_CAMERA = 10;
    public static final int PERMISSION_CODE_ALBUM = 11;
    public static final int PERMISSION_CODE_CAMERA_PHOTO = 12;
    public static final int PERMISSION_CODE_CAMERA_BOOK = 13;
    //代表调整大小这张照片之后压缩的大小
    private static final int MAX_FILE_SIZE_KB = 2 * 1024;
    /**
     * Built once, when the class is first loaded, from AppHelper.getExternalStoragePath().
     */
    public static final String AI_PICTURE_PATH = AppHelper.getExternalStoragePath() + "/fyyx/ai_picture.jpg";
    public static final String OCR_PICTURE_PATH = AppHelper.getExternalStoragePath() + "/fyyx/ocr_picture.jpg";
    public static final String MOUTH_ANSWER_PATH = AppHelper.getExternalStoragePath() + "/fyyx/mouth_answer.jpg";

    /**
     * 是否有后置摄像头
     */
    public static boolean hasBackCamera() {
        int mNumberOfCameras = Camera.getNumberOfCameras();
        // 获取摄像头信息
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Returns true at the first back-facing camera found, and false when the device reports no
        // cameras.
        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对图片进行一些处理
     *
     * @param bitmap 原图
     * @return {@link Bitmap}
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //需要对于图片的大小，是否需要压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The first pass encodes at 100. Each pass of the loop then re-encodes at 90, 80 and so on
        // until the JPEG is at most 1024 KB. Because the test uses integer division, a file up to
        // 1024 KB plus 1023 bytes already passes.
        int options = 90;
        //循环判断如果压缩后图片是否大于1024kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 1024) {
            //重置baos即让下一次写入的时候覆盖上次
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都-10
        }
        // Returns a new bitmap decoded from the final JPEG bytes. The input bitmap is left
        // untouched.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 保存bitmap文件
     *
     * @param path 保存路径
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap != null) {
            try {
                //1.将bitmap压缩成2M以下的字节数组
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Retries start at quality 100, so the first retry repeats the first encoding.
                // Traced: 100, 90, 80, and the break at i = 70 comes right after the 80 encode.
                // The lowest quality used is therefore 80, and the file can still be larger than
                // MAX_FILE_SIZE_KB.
                int i = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] buffer = bos.toByteArray();
                while (buffer.length / 1024 > MAX_FILE_SIZE_KB) {
                    //重置bos即让下一次写入的时候覆盖上次
                    bos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, i, bos);
                    i -= 10;
                    buffer = bos.toByteArray();
                    if (i <= 70) {
                        break;
                    }
                }
                //将字节数组写入本地文件
                FileOutputStream fos = new FileOutputStream(path);
                try {
                    fos.write(buffer);
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 对图片进行一些处理
     */
    public static Bitmap sampleBitmap(Bitmap originBitmap) {
        // The sample size is the longer side divided by 512. For example, 3000x2000 gives 5, which
        // BitmapFactory rounds down to the power of two 4, for a 750x500 result. The JPEG is
        // re-encoded once at 80 if the quality-100 encoding is over 1024 KB.
        final int MAX_SIZE = 512; //按最长边512计算采样率

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //需要对于图片的大小，是否需要压缩
        originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {
            //重置baos即让下一次写入的时候覆盖上次
            baos.reset();
            originBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, opts);
        // 缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算缩放比即可
        int inSampleSize = 1;
        // 非缩放工具，在这里设置为false
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w >= h && w > MAX_SIZE) {
            inSampleSize = (int) (w / MAX_SIZE);
        } else if (w < h && h > MAX_SIZE) {
            inSampleSize = (int) (h / MAX_SIZE);
        }
        // Keeps the sample size at least 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;

        // A fresh stream is needed because the bounds-only decode above consumed the first one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        originBitmap = BitmapFactory.decodeStream(isBm, null, opts);

        // The downsampled bitmap still goes through the compressImage size loop.
        return compressImage(originBitmap);
    }

    /**
     * 获取照片exif信息
     */
    public static int getExifRotation(String path) {
        // Returns 0 for a missing tag, for normal, flipped or transposed orientations, and when
        // the file cannot be read. Only the three plain rotations map to an angle.
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int attribute = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (attribute) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }

    /**
     * 检测权限是否通过，如果拒绝或者拒绝并勾选了不再提醒，弹出提示框，否则返回true通过
     *
     * @param grantResults 权限组
     * @return boolean true表示通过，false表示失败
     */
    public static boolean checkPermissionsGranted(Context context, int permissionCode, int[] grantResults) {
        // One denied entry fails the whole result and shows the denied dialog. An empty array
        // fails without any dialog.
        if (grantResults.length == 0) {
            return false;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog(context, permissionCode);
                return false;
            }
        }
        return true;
    }

    /**
     * 压缩图片并保存
     *
     * @param buffer  原图
     * @param srcPath 原路径
     * @param path    保存路径
     */
    public static void compressAndSaveImage(byte[] buffer, String srcPath, String path) {
        LogUtil.debug("要压缩的图片：" + srcPath);
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // Non-null bytes take priority, and srcPath is then only logged.
            if (buffer != null) {
                BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opts);
            } else {
                BitmapFactory.decodeFile(srcPath, opts);
            }
            //设置1080P最大值1920X1080
            float hh = 1920f;
            float ww = 1080f;
            opts.inJustDecodeBounds = false; // 重新返回真实图片
            int w = opts.outWidth;
            int h = opts.outHeight;
            int inSampleSize = 1;//默认1表示不缩放，2表示缩小2倍
            if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
                inSampleSize = (int) (w / ww);
            } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
                inSampleSize = (int) (h / hh);
            }
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            opts.inSampleSize = inSampleSize;
            Bitmap bitmap;
            if (buffer != null) {
                // Bytes from the camera are always turned 90 degrees, whatever their EXIF says.
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opts);
                //旋转图片90度
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else {
                //解决图片被保存时被旋转的问题
                int exif = getExifRotation(srcPath);
                bitmap = BitmapFactory.decodeFile(srcPath, opts);
                if (exif > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(exif);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
            // saveBitmapToFile then applies its own quality loop. Any exception in the steps above
            // is printed, and no file is written.
            saveBitmapToFile(bitmap, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进行权限申请弹窗
     *
     * @param activity    权限申请的activity
     * @param requestCode 权限类型
     * @param permissions 权限
     */
    public static void showPermissionRationale(final BaseActivity activity, final int requestCode, final String[] permissions) {
        // Any code except PERMISSION_CODE_ALBUM gets the camera text.
        String content = requestCode != PERMISSION_CODE_ALBUM
                ? "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能"
                : "想要使用读取您的相册，拒绝您将无法使用相册功能";
        final CommonDialog dialog = new CommonDialog(activity);
        // The dialog cannot be cancelled, so it closes only through the button. That button
        // requests the permissions with the same requestCode, so the result comes back to the
        // activity under that code.
        dialog.setCancelable(false);
        dialog.setMessage(activity.getString(R.string.zhl_app_name) + content);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showPermissionRationale, but the caller supplies the message text, which is
     * still prefixed with the app name.
     */
    public static void showPermissionDialog(final BaseActivity activity, final int requestCode, final String[] permissions, String content) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(activity.getString(R.string.zhl_app_name) + content);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示未获得权限的弹窗
     *
     * @param context        上下文
     * @param permissionCode 权限类型
     */
    public static void showPermissionDeniedDialog(final Context context, int permissionCode) {
        String tip = "";
        // Codes outside the four listed ones leave the message empty.
        switch (permissionCode) {
            case PERMISSION_CODE_CAMERA:
            case PERMISSION_CODE_CAMERA_PHOTO:
            case PERMISSION_CODE_CAMERA_BOOK:
                tip = "使用相机需要您在设置中打开相机权限和文件存取权限";
                break;
            case PERMISSION_CODE_ALBUM:
                tip = "使用相册需要您在设置中打开文件存取权限";
                break;
            default:
                break;
        }
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(tip);
        // Unlike the request dialogs, this one can be dismissed with back or by tapping outside.
        dialog.setCancelable(true);
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A "package:" URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own
                // system settings page.
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }
}
