/*
 * Binds SetNetConfigActivity's annotated view fields and click handler by looking up each id in a
 * source view, and unbind undoes this. Both buttons get a DebouncingOnClickListener that forwards
 * to onViewClicked, and the button views are kept in fields so that unbind can remove their
 * listeners after clearing the activity's references.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.app.aphone.R;

public class SetNetConfigActivity_ViewBinding implements Unbinder {
  private SetNetConfigActivity target;

  private View btnConfigView;

  private View btnGoWebView;

  @UiThread
  public SetNetConfigActivity_ViewBinding(SetNetConfigActivity target) {
    // The one-argument form uses the activity window's decor view as the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetConfigActivity_ViewBinding(final SetNetConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rb_online, "field 'rbOnline'", RadioButton.class);
    target.rb110 = Utils.findRequiredViewAsType(source, R.id.rb_110, "field 'rb110'", RadioButton.class);
    target.rbDebug = Utils.findRequiredViewAsType(source, R.id.rb_debug, "field 'rbDebug'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'btnConfig' and method 'onViewClicked'");
    target.btnConfig = Utils.castView(view, R.id.btn_config, "field 'btnConfig'", Button.class);
    btnConfigView = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClicked gets one call per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_web, "field 'btnGoWeb' and method 'onViewClicked'");
    target.btnGoWeb = Utils.castView(view, R.id.btn_go_web, "field 'btnGoWeb'", Button.class);
    btnGoWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNetConfigActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOnline = null;
    target.rb110 = null;
    target.rbDebug = null;
    target.rg = null;
    target.btnConfig = null;
    target.etUrl = null;
    target.btnGoWeb = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    btnGoWebView.setOnClickListener(null);
    btnGoWebView = null;
  }
}
