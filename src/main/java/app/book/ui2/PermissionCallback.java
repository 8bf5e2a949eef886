/*
 * Reacts to the activity's permission request: when all are granted it prepares the app folders
 * and checks the book's config.json, and on any denial it shows a toast and closes the activity.
 */
package app.book.ui2;

import androidx.annotation.NonNull;

import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTUtils;

import java.util.List;

public class PermissionCallback implements PermissionUtils.FullCallback {
    public final DTBookMainActivity activity;

    public PermissionCallback(DTBookMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        // Continues only when every requested permission came back granted, so a partial grant
        // does nothing.
        if (permissionsGranted.size() == activity.storagePermissions.length) {
            DTUtils.initAppFile();
            activity.checkFileUtil.checkTheFileIsExist(activity.bookId, "/config.json", activity.fileExistListener);
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
        ToastUtils.showLong("未允许相关权限，请重试");
        activity.finish();
    }
}
