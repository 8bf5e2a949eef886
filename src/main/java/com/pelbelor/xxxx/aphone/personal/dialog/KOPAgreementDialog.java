/*
 * Centered agreement dialog with four text buttons: user agreement, privacy policy, decline and
 * agree. getInstance creates it with outside cancel off and an empty argument bundle. convertView
 * then sizes the window to its content, finds the buttons and routes all their clicks to onClick.
 * onClick filters rapid repeat taps per button and forwards each accepted tap to the
 * AgreementListener set through setAgreementLisenter.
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
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AppHelper;

public class KOPAgreementDialog extends BaseFragmentDialog implements View.OnClickListener {

    @Override
    public int intLayoutId() {
        return R.layout.kop_agreement_layout;
    }

    /**
     * Null until setAgreementLisenter is called; until then onClick drops every tap without a
     * callback.
     */
    private AgreementListener agreementLisenter;
    TextView tv_user_agreement;// 用户协议
    TextView tv_user_private;// 隐私政策
    TextView tv_not_agree;// 不同意
    TextView tv_agree;// 同意

    public interface AgreementListener {

        void onUserAgreement();

        void onUserPrivacy();

        void onNotAgree();

        void onAgree();
    }

    /**
     * The arguments are an empty Bundle; nothing in this class reads from it.
     */
    public static KOPAgreementDialog getInstance() {
        KOPAgreementDialog dialog = new KOPAgreementDialog();
        dialog.setOutCancel(false);
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseFragmentDialog dialog) {
        // This runs after getInstance, so touching outside is turned on here even though
        // getInstance passed false to setOutCancel.
        dialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = dialog.getDialog().getWindow();
        // The buttons are looked up and wired only when the dialog has a window; without one they
        // stay null and no clicks are handled.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            tv_user_agreement = (TextView) holder.findView(R.id.tv_user_agreement);
            tv_user_private = (TextView) holder.findView(R.id.tv_user_private);
            tv_not_agree = (TextView) holder.findView(R.id.tv_not_agree);
            tv_agree = (TextView) holder.findView(R.id.tv_agree);

            tv_user_agreement.setOnClickListener(this);
            tv_user_private.setOnClickListener(this);
            tv_not_agree.setOnClickListener(this);
            tv_agree.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button passes its own id to AppHelper.isFastDoubleClick with a 500 ms window, so a
        // second tap on the same button within that time is ignored while taps on other buttons
        // still go through.
        switch (v.getId()) {
            case R.id.tv_user_agreement: {
                if (!AppHelper.isFastDoubleClick(R.id.tv_user_agreement, 500L)) {
                    if (agreementLisenter != null) {
                        agreementLisenter.onUserAgreement();
                    }
                }
            }
            break;
            case R.id.tv_user_private: {
                if (!AppHelper.isFastDoubleClick(R.id.tv_user_private, 500L)) {
                    if (agreementLisenter != null) {
                        agreementLisenter.onUserPrivacy();
                    }
                }
            }
            break;
            case R.id.tv_not_agree: {
                // The analytics event is recorded before the repeat-tap check, so it fires on
                // every tap, including taps the listener never receives.
                AnalyticsEvents.trackPrivacyPopupClickNo();
                if (!AppHelper.isFastDoubleClick(R.id.tv_not_agree, 500L)) {
                    if (agreementLisenter != null) {
                        agreementLisenter.onNotAgree();
                    }
                }
            }
            break;
            case R.id.tv_agree: {
                // As with decline, the event is recorded for every tap, including filtered
                // repeats.
                AnalyticsEvents.trackPrivacyPopupClickYes();
                if (!AppHelper.isFastDoubleClick(R.id.tv_agree, 500L)) {
                    if (agreementLisenter != null) {
                        agreementLisenter.onAgree();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setAgreementLisenter(AgreementListener lisenter) {
        this.agreementLisenter = lisenter;
    }
}
