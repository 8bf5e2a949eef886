/*
 * Binds PermissionPurposeDialog's four TextView fields from a source view by id and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, naming the field for error
 * messages. unbind nulls its target reference before clearing the fields, so a second unbind
 * throws IllegalStateException instead of running twice.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.app.aphone.R;

public class PermissionPurposeDialog_ViewBinding implements Unbinder {
  private PermissionPurposeDialog target;

  @UiThread
  public PermissionPurposeDialog_ViewBinding(PermissionPurposeDialog target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionPurposeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tv_title = null;
    target.tv_desc = null;
  }
}
