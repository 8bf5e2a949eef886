/*
 * Requests runtime permissions for an activity and runs a callback once all are granted. A factory
 * builds an instance, which prepares a settings dialog and sets the shared request code.
 * checkAndRequest then either runs the callback at once or asks the system, and the host must
 * forward its onRequestPermissionsResult to that instance. Any denial shows the prepared dialog,
 * which can open the app's system settings page.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelbelor.app.aphone.R;

import java.util.List;

import zhl.common.base.ActivityRouter;

/**
 * 权限申请工具
 */
public class PermissionRequester {

  /**
   * Static and overwritten by every new instance, so each instance compares results against the
   * code of the most recently constructed one.
   */
  public static int requestCode = 0;

  private Activity activity;

  private Runnable callback;

  private String[] permissions;

  private AlertDialog settingsDialog;

  private boolean isTouch;

  private PermissionRequester(Activity activity, Runnable callback, String[] permissions, String perName, String scene, boolean isTouch) {

    this.activity = activity;
    if (activity == null) {
      // With a null activity, the current top activity from ActivityRouter is used for both the
      // checks and the dialogs.
      this.activity = ActivityRouter.getInstance().getTopActivity();

    }

    this.permissions = permissions;

    this.callback = callback;

    this.isTouch = isTouch;

    // Array hashCode is identity-based. It is masked to the low 16 bits, giving 0 to 65535, the
    // range FragmentActivity accepts for permission request codes.
    requestCode = permissions.hashCode() & 0xFFFF;

    // The dialog is only built here; it stays hidden until a result contains a denial.
    showPermissionDeniedDialog(perName, scene);
  }

  public static PermissionRequester request(Activity activity, String permission, String permissionName, String permissionScene, Runnable callback) {

    return new PermissionRequester(activity, callback, new String[]{permission}, permissionName, permissionScene, false).checkAndRequest();

  }

  public static PermissionRequester requestAll(Activity activity, String[] permissions, String permissionName, String permissionScene, Runnable callback) {

    return new PermissionRequester(activity, callback, permissions, permissionName, permissionScene, false).checkAndRequest();

  }

  /**
   * 触摸时请求权限，授权成功后不执行回调
   */
  public static PermissionRequester requestOnTouch(Activity activity, String permission, String permissionName, String permissionScene, Runnable callback) {

    return new PermissionRequester(activity, callback, new String[]{permission}, permissionName, permissionScene, true).checkAndRequest();

  }

  /**
   * 如果需要在fragment或者dialogfrag等中使用 权限申请需要请在父类activity的 onRequestPermissionsResult({@link androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback }
   * 中 调用本函数，
   */
  public static void dispatchPermissionResult(FragmentManager frag, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Forwards the result to each non-null top-level fragment of the manager; nested child
    // fragments are not reached.
    List<Fragment> frags = frag.getFragments();
    if (frags == null) {
      return;
    }
    for (Fragment fs : frags) {
      if (fs != null) {
        fs.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }

  }

  /**
   * 提示开启
   */
  public static void showNetworkSettingsDialog(final Activity activity) {
    // Unlike the instance dialog, this one is built and shown at once, and it dismisses through
    // the dialog passed to each click handler.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setCancelable(true);
    builder.setMessage("使用网络需要您到设置中打开网络开关并允许使用网络");
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivity(intent);
      }
    });

    builder.create().show();
  }

  /**
   * The buttons dismiss through settingsDialog, which is assigned when create runs at the end,
   * before any click can happen.
   */
  private void showPermissionDeniedDialog(String permissionName, String permissionScene) {

    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PermissionDialog);
    builder.setCancelable(true);
    builder.setMessage("该功能需要使用到“" + permissionName + "”" + "已被您禁止，权限开启方法：\n" + "点击设置--> 权限--> " + permissionName + "--> " + "点击允许");
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        settingsDialog.dismiss();
      }
    });
    builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        settingsDialog.dismiss();
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivity(intent);
      }
    });
    settingsDialog = builder.create();
  }

  public PermissionRequester checkAndRequest() {
    // Below API 23 permissions are granted at install time, so the callback runs directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

      for (String permission : permissions) {
        // The first missing permission triggers a single request for the whole array and returns,
        // so the callback waits for onRequestPermissionsResult. When all permissions are already
        // granted, the callback runs synchronously before this method returns.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(activity, permissions, requestCode);
          return this;
        }
      }
      this.callback.run();
    } else {
      this.callback.run();
    }
    return this;

  }

  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == PermissionRequester.requestCode) {
      // An empty result array means the request was interrupted, so neither the dialog nor the
      // callback runs.
      if (grantResults.length == 0) {
        return;
      }
      for (int res : grantResults) {
        if (res != PackageManager.PERMISSION_GRANTED) {
          settingsDialog.show();
          return;
        }
      }

      // Instances created by requestOnTouch stop here, so a grant never runs their callback.
      if (!isTouch) {
        this.callback.run();
      }
    }
  }
}
