/*
 * Centered dialog that asks whether to leave or to look again. Exit closes the whole app through
 * ActivityRouter. See-again asks the hosting GuideActivity to show its agreement dialog and then
 * dismisses itself. Setup mirrors the agreement dialog: outside cancel is off in getInstance,
 * touch-outside is turned on in convertView, and views are wired only when a window exists.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.ViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import zhl.common.base.ActivityRouter;

public class KOPTipDialog extends BaseFragmentDialog implements View.OnClickListener {

    @Override
    public int intLayoutId() {
        return R.layout.kop_tip_layout;
    }

    TextView tv_exit;// 退出学习
    TextView tv_see_again;// 再看一看

    public static KOPTipDialog getInstance() {
        KOPTipDialog dialog = new KOPTipDialog();
        dialog.setOutCancel(false);
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseFragmentDialog dialog) {
        dialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = dialog.getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            tv_exit = (TextView) holder.findView(R.id.tv_exit);
            tv_see_again = (TextView) holder.findView(R.id.tv_see_again);
            tv_exit.setOnClickListener(this);
            tv_see_again.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit: {
                // Exit uses a longer 1000 ms repeat window, and the dialog is not dismissed before
                // the app exits.
                if (!AppHelper.isFastDoubleClick(R.id.tv_exit, 1000L)) {
                    ActivityRouter.getInstance().exitApp();
                }
            } break;
            case R.id.tv_see_again: {
                if (!AppHelper.isFastDoubleClick(R.id.tv_exit, 500L)) {
                    // The cast assumes the host is a GuideActivity; any other host throws
                    // ClassCastException. A null activity, as after detaching, skips the call, but
                    // the dialog is still dismissed.
                    GuideActivity activity = (GuideActivity) getActivity();
                    if (activity != null) {
                        activity.showKOPAgreementDialog();
                    }
                    dismiss();
                }
            } break;
            default:break;
        }
    }
}
