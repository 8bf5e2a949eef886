/*
 * Lets a host activity get an image from the camera or gallery, an MP4 video, an mp3 file or a
 * Word or text document, and can crop and upload images. Entry points first check runtime
 * permissions, then start an external activity under one of the REQUEST_ codes. The activity must
 * pass its onActivityResult and onRequestPermissionsResult calls to the public methods of the same
 * names here. Results are routed by request code: images are EXIF-rotated, sampled and compressed,
 * then handed to the listener, cropped or uploaded according to mode, while files are filtered by
 * extension and passed on as paths. Uploads run as request types 23 (avatar as base64) and 488
 * (file), and this class receives both outcomes as their RequestListener.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.entity.SendUploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.listener.ImageUrlCallback;
import com.pelbelor.xxxx.aphone.ui.CommonDialog;
import com.pelbelor.xxxx.aphone.util.camera.TaskExecutor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import app.common.utils.CommonUtils;

@SuppressLint("NewApi")
public class MediaPicker implements RequestListener  {
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them, so each
     * must stay distinct.
     */
    private static final int REQUEST_PICK_IMAGE = 0xf1;
    private static final int REQUEST_CAMERA = 0xf2;
    private static final int REQUEST_CROP = 0xf3;
    private static final int REQUEST_RESERVED = 0xf4;
    private static final int REQUEST_VIDEO = 0xf5;
    private static final int REQUEST_AUDIO = 0xf6;
    private static final int REQUEST_WORD = 0xf7;
	/**
	 * Permission request codes. Each one selects the permissions and message in
	 * requestPermissionsWithDialog and the replayed action in onRequestPermissionsResult.
	 */
	private static final int PERMISSION_CAMERA_CODE = 10;
	private static final int PERMISSION_STORAGE_CODE = 11;
	private static final int PERMISSION_RECORD_CODE = 12;

    /**
     * Values for mode. TYPE_UPLOAD uploads the sampled image after it reaches the listener.
     * TYPE_CROP sends it to the crop activity, then uploads the crop as an avatar. Any other mode,
     * such as the default 0, only hands the image to the listener.
     */
    public static final int TYPE_UPLOAD = 100;
    public static final int TYPE_CROP = 101;

    /**
     * Values for the type passed to chooseMedia. TYPE_WORD and TYPE_WORD_ALT open the same
     * document picker. Any value not matched in launchPicker, including TYPE_IMAGE and
     * TYPE_RESERVED, opens the image gallery.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_RESERVED = 2;
    public static final int TYPE_AUDIO = 3;
	public static final int TYPE_WORD = 4;
	public static final int TYPE_WORD_ALT = 5;

    private static final String JPG_SUFFIX = ".jpg";
    private static final String MODULE_NAME = "sculpture";
    /**
     * Fixed file that the camera writes into. rotateAndSaveImage and uploadImage overwrite this
     * same file, so each shot or upload replaces the previous contents.
     */
    private static final String TEMP_PHOTO_PATH = AppHelper.getExternalStoragePath()
                                                        +"/fyyx/"+"/tempphoto.jpg";
    /**
     * Fixed file that the crop activity writes to. The REQUEST_CROP branch reads this file back
     * rather than the returned intent data.
     */
    private static final String CROP_PHOTO_PATH = AppHelper.getExternalStoragePath()
                                                        +"/fyyx/"+"/cropphoto.jpg";

    private Dialog dialog;
    private Button takePictureButton;
    private Button choosePictureButton;
    private BaseActivity activity;
    private String fileProviderAuthority;
    private File tempPhotoFile;
    private File cropPhotoFile;
    /**
     * Last decoded image. It is set by the pick, camera and crop paths and by uploadAvatar, and
     * read again when a type 23 upload succeeds, so the same image can be saved locally.
     */
    private Bitmap selectedBitmap;
    private int mode;
    private ChooseListener listener;
    /** Told the address of the image that was taken and uploaded. */
    public ImageUrlCallback resultCallback;
    private CommonDialog permissionDialog;
    private long maxVideoDuration = 60;//限制时长最大为60s
    /**
     * Byte limits: 50 MiB is 52,428,800 bytes and 20 MiB is 20,971,520. checkAndSendVideo compares
     * maxVideoSize in KB, and the pickers receive these values as size-limit extras.
     */
    private long maxVideoSize = 50 * 1024 * 1024;
    private long maxFileSize = 20 * 1024 * 1024;
    /**
     * Tag stored by chooseFile and passed back unchanged with onFileSelected, so the caller can
     * tell which request a file answers.
     */
    private String functionName = "";
    /**
     * Type remembered while the storage permission is being asked, so that a grant can reopen the
     * same picker.
     */
    private int pendingType = TYPE_IMAGE;
    String selectedVideoPath;

    /**
     * Leaves mode at 0, so picked or taken images only reach the listener. initDialog must run
     * here because takeAvatarPhoto clicks a button from the dialog.
     */
    public MediaPicker(BaseActivity activity) {
        tempPhotoFile = new File(TEMP_PHOTO_PATH);
        cropPhotoFile = new File(CROP_PHOTO_PATH);
        this.activity = activity;
        initDialog();
    }

    public MediaPicker(BaseActivity activity,int mode){
        tempPhotoFile = new File(TEMP_PHOTO_PATH);
        cropPhotoFile = new File(CROP_PHOTO_PATH);
        this.activity = activity;
        this.mode = mode;
        initDialog();
    }

    /**
     * Reads the EXIF orientation from the temp photo path, not from uri; it is only called on the
     * camera path. With a rotation it decodes at a quarter of each side (inSampleSize 4, so
     * 4000x3000 becomes 1000x750), rotates, rewrites the temp file as JPEG and returns a new URI
     * for it. With rotation 0, or on any exception, it returns uri unchanged.
     */
    private Uri rotateAndSaveImage(Uri uri) {
        String photoPath = TEMP_PHOTO_PATH;
        int pictureRotate = readExifRotation(photoPath);
        try {
            if (pictureRotate > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 4;
                options.inJustDecodeBounds = false;

                Bitmap bitmap;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                int degree = readExifRotation(photoPath);
                Matrix mtx = new Matrix();
                mtx.postRotate(degree);
                // createBitmap with the rotation matrix swaps width and height for 90 and 270
                // degrees, e.g. 1000x750 becomes 750x1000.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), mtx, true);
                if (tempPhotoFile.exists())
                    tempPhotoFile.delete();
                FileOutputStream fos = new FileOutputStream(tempPhotoFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
                } else {
                    uri = Uri.fromFile(tempPhotoFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

	/**
	 * 处理音频文件结果
	 * @param pictureUri uri
	 */
	private void handleAudioResult(Uri pictureUri) {
		// For the one provider authority tested below, the URI path is not a file path. Its first
		// 10 characters are dropped and the rest is resolved under the external storage root, e.g.
		// /xxxxxxxxx/Music/a.mp3 becomes the root plus /Music/a.mp3. Other URIs go through
		// UriUtil.getPath. If the file is missing the path stays empty, and dispatchAudio answers
		// with the mp3-only toast.
		try {
			String audioPath = "";
			if ("com.tencent.mtt.fileprovider".equals(pictureUri.getAuthority())) {
				String path = pictureUri.getPath();
				File root = Environment.getExternalStorageDirectory();
				File audioFile = new File(root, path.substring(10, path.length()));
				if (audioFile.exists()) {
					audioPath = audioFile.toString();
				}
				LogUtil.log("yy------ setAudio fileprovider:"+audioFile.getPath());
				dispatchAudio(audioPath);
			} else {
				audioPath = UriUtil.getPath(activity, pictureUri);
				LogUtil.log("yy------setAudio audioPath:"+audioPath);
				dispatchAudio(audioPath);
			}
		} catch (Exception e) {
			BuglyUtil.reportError(e);
		}
	}

    /**
     * 处理视频文件结果
     * @param pictureUri uri
     */
    private void handleVideoResult(Uri pictureUri){
        String uriString = pictureUri.toString().toUpperCase();
        if (uriString.contains("VIDEO") || uriString.endsWith(".MP4")) {
            try {
                String videoPath = "";
                if ("com.tencent.mtt.fileprovider".equals(pictureUri.getAuthority())) {
                    String path = pictureUri.getPath();
                    File root = Environment.getExternalStorageDirectory();
                    File videoFile = new File(root, path.substring(10, path.length()));
                    if (videoFile.exists()) {
                        videoPath = videoFile.toString();
                    }
                    // selectedVideoPath keeps the resolved path. In this branch the listener is
                    // called only when the file exists, while the branch below calls it with
                    // whatever getPath returned.
                    selectedVideoPath = videoPath;
                    LogUtil.log("getVideo videoPath fileprovider:"+videoFile.getPath());
                    if (!TextUtils.isEmpty(selectedVideoPath) && listener != null) {
                        listener.onVideoSelected(selectedVideoPath);
                    }
                } else {
                    videoPath = UriUtil.getPath(activity, pictureUri);
                    selectedVideoPath = videoPath;
                    LogUtil.log("getVideo videoPath:"+videoPath);
                    if (listener != null) {
                        listener.onVideoSelected(selectedVideoPath);
                    }
                }

            } catch (Exception e) {
                BuglyUtil.reportError(e);
                activity.toast("访问文件系统异常");
            }
        } else {
            activity.toast("仅支持MP4视频哦");
        }
    }

    /**
     * 处理word文件结果
     * @param pictureUri uri
     */
    private void handleWordResult(Uri pictureUri){
        // Resolves the document path the same way as handleAudioResult, and dispatchWord then
        // filters it by extension.
        try {
            String wordPath = "";
            if ("com.tencent.mtt.fileprovider".equals(pictureUri.getAuthority())) {
                String path = pictureUri.getPath();
                File root = Environment.getExternalStorageDirectory();
                File audioFile = new File(root, path.substring(10, path.length()));
                if (audioFile.exists()) {
                    wordPath = audioFile.toString();
                }
                LogUtil.log("yy------ setWord fileprovider:"+audioFile.getPath());
                dispatchWord(wordPath);
            } else {
                wordPath = UriUtil.getPath(activity, pictureUri);
				LogUtil.log("yy------setWord audioPath:"+wordPath);
                dispatchWord(wordPath);
            }
        } catch (Exception e) {
			LogUtil.log("yy------setWord e:"+e.toString());
            BuglyUtil.reportError(e);
        }
    }

    /**
     * Shows a non-cancelable explanation dialog first. Only its confirm button starts the system
     * request, whose answer must come back through onRequestPermissionsResult with the same code.
     * Unknown codes fall through to the camera set.
     */
    private void requestPermissionsWithDialog(final int requestCode) {
        String[] permissions;
        String content;
        switch (requestCode) {
            case PERMISSION_STORAGE_CODE:
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                content = "想要使用读取您的相册，拒绝您将无法使用相册功能";
                break;
            case PERMISSION_RECORD_CODE:
                // Recording asks for camera, microphone and storage write. The camera case asks
                // for camera and storage write, which matches the two checks in the take-picture
                // click.
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                content = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
                break;
            case PERMISSION_CAMERA_CODE:
            default:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                content = "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能";
                break;
        }

        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(activity.getString(R.string.zhl_app_name) + content);

        final String[] finalPermissions = permissions;
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(activity, finalPermissions, requestCode);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    
    /**
     * Offers a way to the app's system settings after a denial. A code other than the three known
     * ones leaves the message empty.
     */
    private void showPermissionDeniedDialog(int requestCode){
    	String content = "";
    	switch (requestCode) {
    	case PERMISSION_CAMERA_CODE:
    		content = "使用相机需要您在设置中打开相机权限和文件存取权限";
    		break;
    	case PERMISSION_STORAGE_CODE:
    		content = "使用相册需要您在设置中打开文件存取权限";
    		break;
    	case PERMISSION_RECORD_CODE:
    		content = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
    		break;
    	}
    	
    	// Kept in a field so the button listeners, which are created before the assignment
    	// completes, can still dismiss it.
    	permissionDialog = new CommonDialog(activity).setMessage(content).setCancelable(true)
    			.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						permissionDialog.dismiss();
					}
				}).setPositiveButton("设置", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						permissionDialog.dismiss();
						
						// A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's
						// own details page, where the permissions can be switched on.
						Uri packageURI = Uri.parse("package:" + activity.getPackageName());
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
						activity.startActivity(intent);
					}
				});
    	permissionDialog.show();
    }

    /**
     * Asks an external crop activity for a 1:1 crop scaled to 240x240 and written to
     * cropPhotoFile. The answer arrives as REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        Uri outputUri;

        // From N the source is a content URI, so read and write grants are added to let the crop
        // app open it. The output still points at the crop file through a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = Uri.fromFile(cropPhotoFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            outputUri = Uri.fromFile(cropPhotoFile);
            // Below N, KitKat and later turn the source into a file URI through UriUtil.getPath,
            // so the crop app receives a plain path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String s = UriUtil.getPath(activity, uri);
                intent.setDataAndType(Uri.fromFile(new File(s)), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 240);
        intent.putExtra("outputY", 240);
        intent.putExtra("return-data", true);

        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Decodes the cropped image at full size into selectedBitmap and sends it base64-encoded as
     * request type 23, with the module and suffix fixed. The user id is added only when user info
     * exists. An exception before the request is sent is only printed, and then nothing is
     * uploaded.
     */
    private void uploadAvatar(Uri pictureUri) {
        try {
            try (InputStream in = activity.getContentResolver().openInputStream(pictureUri)) {
                selectedBitmap = BitmapFactory.decodeStream(in);
            }
            String base64Str = CommonUtils.bitmapToBase64(selectedBitmap);
            SendUploadAvatarEntity sy = new SendUploadAvatarEntity();
            sy.module_name = MODULE_NAME;
            sy.suffix_name = JPG_SUFFIX;
            sy.base64_str = base64Str;
            if (OwnApplicationLike.getUserInfo() != null) {
                sy.user_id = OwnApplicationLike.getUserInfo().user_id;
            }
            activity.executeLoadingCanStop(RequestFactory.create(23, sy),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TYPE_UPLOAD: the picked or taken image, as a JPEG in the temp photo file, goes up through
     * the file upload (488); its address reaches resultCallback.
     */
    private void uploadImage(Bitmap bitmap) {
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(tempPhotoFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        activity.executeLoadingCanStop(RequestFactory.create(488, tempPhotoFile), this);
    }

    /**
     * Re-encodes as JPEG until the integer KB count is at most 1024, i.e. under 1,049,600 bytes,
     * then decodes the last encoding. The first loop pass repeats quality 100 and later passes use
     * 90, 80 and so on. For example, 1.8 MB at 100 and 1.2 MB at 90 leads to a try at 80. A null
     * input returns null.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        Bitmap bitmapNew = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (baos.toByteArray().length / 1024 > 1024) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            bitmapNew = BitmapFactory.decodeStream(bais, null, null);

        }
        return bitmapNew;
    }

	/**
	 * 分发文件
	 * @param filePath mp3文件路径
	 */
	private void dispatchAudio(String filePath) {
		// Only paths ending in lowercase .mp3 reach onFileSelected. An empty path or any other
		// ending, including .MP3, gets the toast.
		if (!TextUtils.isEmpty(filePath) && filePath.endsWith(".mp3")) {
			if (listener != null) {
				listener.onFileSelected(filePath, functionName);
			}
		} else {
			activity.toast("仅支持mp3音频文件哦");
		}
	}

	/**
	 * 分发文件
	 * @param filePath word文件路径
	 */
	private void dispatchWord(String filePath) {
		// Accepts .doc, .docx and .txt endings, matched case-sensitively. The listener receives
		// the path together with the tag stored by chooseFile.
		if (!TextUtils.isEmpty(filePath) &&
				(filePath.endsWith(".doc") || filePath.endsWith(".docx") || filePath.endsWith(".txt") )) {
			if (listener != null) {
				listener.onFileSelected(filePath, functionName);
			}
		} else {
			activity.toast("仅支持word、txt文件哦");
		}
	}

    /**
     * Decodes at a reduced size with a 480x800 target. Landscape uses the width and portrait uses
     * the height; a square image uses the width. Example: 3000x2000 gives 3000/480 = 6.
     * BitmapFactory rounds that down to a power of two, so 4 is used. A portrait 2000x3000 gives
     * 3000/800 = 3, which becomes 2. A missing file leaves the bitmap null, and compressBitmap
     * then returns null.
     */
    private Bitmap decodeSampledBitmap(Uri pictureUri){
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // The first pass fills only outWidth and outHeight. The second pass, with inSampleSize
            // set, decodes the pixels from a newly opened stream.
            try (InputStream in = activity.getContentResolver().openInputStream(pictureUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            int w = options.outWidth;
            int h = options.outHeight;
            float hh = 800f;
            float ww = 480f;
            int be = 1;
            if (w >= h && w > ww) {
                be = (int) (w / ww);
            } else if (w < h && h > hh) {
                be = (int) (h / hh);
            }
            if (be <= 0) {
                be = 1;
            }
            options.inSampleSize = be;
            try (InputStream in = activity.getContentResolver().openInputStream(pictureUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sampled bitmap is then re-encoded until it fits in about 1 MB.
        bitmap = compressBitmap(bitmap);
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to the degrees to rotate by, e.g. ORIENTATION_ROTATE_90 gives
     * 90. Normal or mirrored orientations give 0, and so does a file that cannot be read.
     */
    public static int readExifRotation(String fileName){
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(fileName);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation =180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation =270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * Opens the file with a MediaPlayer only to read its length, truncating milliseconds to whole
     * seconds, e.g. 59,900 ms gives 59. An IOException gives -1, and the player is released in the
     * finally block either way.
     */
    private int getVideoDuration(String videoPath){
        int actualSecond = -1;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            actualSecond = (int)((duration / 1000.0));
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            mediaPlayer.release();
        }
        return actualSecond;
    }

    /**
     * Returns the size in whole KB, truncated, e.g. 52,429,000 bytes gives 51,200. An unreadable
     * file gives -1.
     */
    private long getFileSizeKb(File file){
        long fileSizeKb = -1;
        FileChannel fc = null;
        try {
            fc = new FileInputStream(file).getChannel();
            fileSizeKb = (long)(fc.size() / 1024.0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileSizeKb;
    }

    private void initDialog() {
        // Every FileProvider.getUriForFile call in this class uses this authority, so it has to
        // match the provider the app declares.
        fileProviderAuthority = activity.getPackageName() + ".fileprovider";

        dialog = new Dialog(activity, R.style.dim_dialog);
        dialog.setContentView(R.layout.dialog_avatar_choose);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // Pressing back or touching outside cancels the dialog and tells the listener, the same as
        // the cancel button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null)
                    listener.cancel();
            }
        });

        View decorView = dialog.getWindow().getDecorView();
        takePictureButton = decorView.findViewById(R.id.take_picture_btn);
        choosePictureButton = decorView.findViewById(R.id.choose_picture_btn);
        Button cancelButton = decorView.findViewById(R.id.cancel_btn);

        // Also reached through performClick from takeAvatarPhoto and from a granted camera
        // permission. Below M, permissions are granted at install time, so the camera starts
        // directly.
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    int storagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if(cameraPermission==PackageManager.PERMISSION_GRANTED && storagePermission==PackageManager.PERMISSION_GRANTED){
                        launchCamera();
                    }else{
                        requestPermissionsWithDialog(PERMISSION_CAMERA_CODE);
                    }
                }else{
                    launchCamera();
                }
            }
        });

        choosePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                chooseMedia(TYPE_IMAGE);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(listener != null)
                    listener.cancel();
            }
        });
    }

    /**
     * Starts the system picker for the given type. Results come back under REQUEST_VIDEO,
     * REQUEST_AUDIO, REQUEST_WORD or REQUEST_PICK_IMAGE.
     */
    private void launchPicker(int type) {
        Intent intent;

        switch (type) {
            case TYPE_VIDEO:
                intent   = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("video/mp4");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The limits go in as MediaStore extras: 52,428,800 bytes and the duration in
                // seconds. checkAndSendVideo checks both again for the chosen file.
                if (maxVideoSize > 0) {
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxVideoSize);
                }
                if (maxVideoDuration > 0)
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxVideoDuration);

                activity.startActivityForResult(intent,REQUEST_VIDEO);
                break;

            case TYPE_AUDIO:
				intent   = new Intent();
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.setType("audio/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				if (maxVideoSize > 0)
					intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxFileSize);
				activity.startActivityForResult(intent,REQUEST_AUDIO);
                break;

			case TYPE_WORD:
			case TYPE_WORD_ALT:
				String[] mimetypes = {
						"application/msword",
						"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
						"text/plain"
				};
				intent   = new Intent();
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// EXTRA_MIME_TYPES lists the three document types, and the setType string also
				// joins them with |.
				intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
				intent.setType("application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document|"+
						"text/plain");
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				if (maxFileSize > 0) {
					intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxFileSize);
				}

				activity.startActivityForResult(intent, REQUEST_WORD);
    			break;
            default:

               // Any type not matched above picks from the MediaStore image collection.
               intent = new Intent(Intent.ACTION_PICK, null);
               intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                       "image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

               activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * The camera writes the full image to tempPhotoFile through EXTRA_OUTPUT, so onActivityResult
     * reads that file instead of the returned data.
     */
    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // From N a FileProvider URI with read and write grants replaces the file URI, which other
        // apps may not receive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, fileProviderAuthority,
                            tempPhotoFile));
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
        }
        activity.startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /** The mode that picks go on with; a shot's own mode holds for that shot alone. */
    private Integer pickMode;

    /** Takes a photo with the camera, then goes on as mode says (TYPE_CROP: crop and upload). */
    public void takeAvatarPhoto(int mode) {
        // Only the first call records the earlier mode, so repeated shots with other modes never
        // overwrite the mode that picks return to.
        if (pickMode == null) pickMode = this.mode;
        this.mode = mode;
        // Clicking the take button runs the same permission check as a user tap, whether or not
        // the dialog is showing.
        takePictureButton.performClick();
    }

    /**
     * Runs the same flow as takeAvatarPhoto with the given mode.
     */
    public void takeRecognitionPhoto(int mode) {
        takeAvatarPhoto(mode);
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Values under 10 seconds are ignored and the previous limit stays, e.g. passing 5 keeps 60.
     */
    public void setMaxVideoDuration(int seconds){
        if(seconds>=10){
            maxVideoDuration = seconds;
        }
    }

    /**
     * Checks size and duration inside a runnable given to TaskExecutor.execute3, and does UI work
     * through runOnUiThread. A too-long file sets error 1 and a too-large file sets error 2, which
     * wins when both apply: a 75 s, 60 MB file with the defaults shows the 50.00M size toast. A -1
     * from a failed read passes both checks. A passing file is uploaded as type 488, and its
     * result reaches onSuccess or onFailure.
     */
    public void checkAndSendVideo(final String filePath) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long videoSize = getFileSizeKb(new File(filePath));
                int duration = getVideoDuration(filePath);
                int errorType = 0;
                if(maxVideoDuration>0){
                    if (duration > maxVideoDuration) {
                        errorType = 1;
                    }
                }
                if(maxVideoSize>0){
                    // videoSize is in KB, maxVideoSize in bytes
                    if (videoSize > maxVideoSize / 1024) {
                        errorType = 2;
                    }
                }
                final int finalErrorType = errorType;
                if (errorType > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalErrorType == 1) {
                                activity.toast("请选择视频时长小于"+maxVideoDuration+"s的mp4视频");
                            } else if(finalErrorType==2){
                                activity.toast(String.format(Locale.CHINA,"请选择视频文件小于%.2fM的mp4视频",maxVideoSize/1024.0/1024.0));
                            }
                            // On the error path the loading dialog is hidden here. On the upload
                            // path onSuccess or onFailure hide it.
                            activity.hideLoadingDialog();
                        }
                    });

                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Request r = RequestFactory.create(488, new File(filePath));
                        activity.execute(r, MediaPicker.this);
                    }
                });
            }
        };
        TaskExecutor.execute3(runnable);
    }

    /**
     * Restores the mode saved by takeAvatarPhoto. On M and later it needs READ_EXTERNAL_STORAGE
     * before opening the picker. Without it, the type is kept in pendingType and the explanation
     * dialog starts the request.
     */
    public void chooseMedia(final int type){
        if (pickMode != null) mode = pickMode;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int readStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if(readStoragePermission== PackageManager.PERMISSION_GRANTED){
                 launchPicker(type);
            }else{
                pendingType = type;
                requestPermissionsWithDialog(PERMISSION_STORAGE_CODE);
            }
        }else{
            launchPicker(type);
        }
    }

	/**
	 * Stores the tag before calling chooseMedia, so it is still set if the picker opens only after
	 * a permission grant.
	 */
	public void chooseFile(int type, String functionName){
		this.functionName = functionName;
		chooseMedia(type);
	}

    @Override
    public void onFailure(Request request, String errMsg) {
        if(request.getType() == 488){
            if(listener!=null)
                listener.onResult("");
        }else{
            activity.toast(errMsg);
        }
        activity.hideLoadingDialog();
    }

    @Override
    public void onSuccess(Request request, AbsResult res) {
        if(request.getType() == 488){
            if(listener!=null){
                LogUtil.log("result:msg:"+res.getMsg()+"\tdata:"+res.getData());
                listener.onResult(res.getData());
            }
            if (resultCallback != null && res.getR()) {
                resultCallback.onUrlReceived(((UploadRespEntity) res.getT()).url);
            }
        }else {
             if(res.getR()){
                 if(request.getType() == 23){
                     activity.toast("上传头像成功");
                     UploadAvatarEntity uat = (UploadAvatarEntity)res.getT();
                     GetRewardUtil.giveReward(GetRewardUtil.RewardType.USER_INFO_CHANGE,0,0);
                     if (selectedBitmap != null) {
                         File Lf = new File(StoragePaths.getImagePath(uat.image_id));
                         BufferedOutputStream bos;
                         try {
                             bos = new BufferedOutputStream(new FileOutputStream(Lf));
                             selectedBitmap.compress(Bitmap.CompressFormat.JPEG,100, bos);
                             bos.flush();
                             bos.close();
                         } catch (IOException e) {
                             e.printStackTrace();
                         }
                     }
                     if(listener!=null){
                         listener.onAvatarUploaded(selectedBitmap,uat);
                     }
                     if (resultCallback != null) {
                         resultCallback.onUrlReceived(uat.image_url);
                     }
                 }

             }else{
                 activity.toast(res.getMsg());
             }

        }
        activity.hideLoadingDialog();
    }

    /**
     * Shows the take-or-choose dialog built in initDialog.
     */
    public void showDialog(){
        dialog.show();
    }

    public void onRecordPermitted(){

    }

	@SuppressLint("NewApi")
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
       // A result code of 0 is RESULT_CANCELED, so every cancelled request ends in
       // listener.cancel. Otherwise the request code picks the branch, and images then follow
       // mode.
       if(resultCode == 0){
           if (listener != null)
               listener.cancel();
           return;
       }

       Uri pictureUri;
       switch (requestCode){
           case REQUEST_PICK_IMAGE:
               if(data==null){
                   return;
               }
               pictureUri = data.getData();
               // From N the picked URI is resolved to a file by UriUtil.getPath and wrapped again
               // as this app's FileProvider URI, so startCrop can grant access to it.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   File file = new File(UriUtil.getPath(activity, data.getData()));
                   pictureUri = FileProvider.getUriForFile(
                           activity, fileProviderAuthority, file);
               }
               if(mode==TYPE_CROP)
                   startCrop(pictureUri);
               else{
                   selectedBitmap = decodeSampledBitmap(pictureUri);
                   if(listener!=null)
                       listener.onImageSelected(selectedBitmap,pictureUri);
                   if(mode==TYPE_UPLOAD)
                       uploadImage(selectedBitmap);
               }

               break;

           case REQUEST_CAMERA:
               // The camera branch reads tempPhotoFile rather than data, and rotates it by its
               // EXIF tag before it is cropped or decoded.
               if(resultCode!=Activity.RESULT_OK) return;
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   pictureUri = FileProvider.getUriForFile(
                           activity, fileProviderAuthority, tempPhotoFile);
               } else {
                   pictureUri = Uri.fromFile(tempPhotoFile);
               }
               pictureUri = rotateAndSaveImage(pictureUri);

               if(mode==TYPE_CROP)
                   startCrop(pictureUri);
               else{
                   selectedBitmap = decodeSampledBitmap(pictureUri);
                   if(listener!=null)
                       listener.onImageSelected(selectedBitmap,pictureUri);
                   if(mode==TYPE_UPLOAD)
                       uploadImage(selectedBitmap);
               }
               break;

           case REQUEST_CROP:
               // Data is only tested for null, because the image is read from cropPhotoFile. In
               // TYPE_CROP mode it is uploaded as the avatar; otherwise it is decoded and handed
               // to the listener without an upload.
               if (data == null){
                   return;
               }
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   pictureUri = FileProvider.getUriForFile(
                           activity, fileProviderAuthority, cropPhotoFile);
               }else{
				  pictureUri = Uri.fromFile(cropPhotoFile);
               }

               if(mode==TYPE_CROP)
                   uploadAvatar(pictureUri);
               else{
                   selectedBitmap = decodeSampledBitmap(pictureUri);
                   if(listener!=null)
                       listener.onImageSelected(selectedBitmap,pictureUri);
               }
               break;

           case REQUEST_VIDEO:
               // Video, audio and document results need RESULT_OK and a URI in data. A missing URI
               // shows the file-access toast.
               if(resultCode!=Activity.RESULT_OK) return;
               pictureUri = data.getData();
               if(pictureUri!=null){
                   handleVideoResult(pictureUri);
               }else{
                   activity.toast("访问文件系统异常");
               }
               break;
		   case REQUEST_AUDIO:
			   if (resultCode != Activity.RESULT_OK) return;
			   pictureUri = data.getData();
			   if (pictureUri != null){
				   handleAudioResult(pictureUri);
			   }else {
				   activity.toast("访问文件系统异常");
			   }
			   break;

		   case REQUEST_WORD:
			   if (resultCode != Activity.RESULT_OK) return;
			   pictureUri = data.getData();
			   if (pictureUri != null){
				   handleWordResult(pictureUri);
			   }else {
				   activity.toast("访问文件系统异常");
			   }
			   break;
       }
    }
    
    /**
     * Every entry of grantResults must be granted. A grant replays the camera click or the asked
     * pick, which checks the permissions again.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    	// An empty grantResults array, as when the request is interrupted, counts as denied and
    	// leads to the settings dialog.
    	boolean allGranted = grantResults.length > 0;
    	for (int result : grantResults) {
    		if (result != PackageManager.PERMISSION_GRANTED) allGranted = false;
    	}
    	if (allGranted) {
    		switch (requestCode) {
    		case PERMISSION_CAMERA_CODE:
                takePictureButton.performClick();
                break;
            case PERMISSION_STORAGE_CODE:
            	chooseMedia(pendingType);
            	break;
            case PERMISSION_RECORD_CODE:
            	// A granted recording request calls the public onRecordPermitted hook.
            	onRecordPermitted();
            	break;
    		}
        } else {
            showPermissionDeniedDialog(requestCode);
        }
    }

    /**
     * Callbacks this class makes from its different flows. Every call made here first checks that
     * a listener is set.
     */
    public interface ChooseListener {
        // 当选择文件时回调
        void onFileSelected(String filePath,String functionName);
        // 选择图片时回调
        void onImageSelected(Bitmap selectedBitmap,Uri pictureUri);
        // 处理文件结果回调
        void onResult(String data);
        // 选择视频时回调
        void onVideoSelected(String videoPath);
        // 上传头像时回调
        void onAvatarUploaded(Bitmap selectedBitmap,UploadAvatarEntity uploadAvatarEntity);
        // 选择一个选项时回调
        void onOptionSelected(int which);
        // 取消时回调
        void cancel();
    }
}
