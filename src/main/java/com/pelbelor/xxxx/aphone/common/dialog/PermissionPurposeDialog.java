/*
 * Two-button dialog that shows a title and a description for a permission purpose. newInstance
 * stores the text and a HandleListener, and convertView binds the views with ButterKnife and fills
 * in the text. Either button first dismisses the dialog, then calls the listener's left or right
 * callback if a listener is set.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;

public class PermissionPurposeDialog extends BaseNoTitileDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Set in convertView and released in onDestroyView.
     */
    private Unbinder unbinder;

    private String title;
    private String desc;

    private HandleListener iHandleListener;

    /**
     * title and desc are kept with the saved state, so a recreated dialog shows them again. The
     * listener, the page's callback, is not; a recreated dialog's buttons only close it.
     */
    public static PermissionPurposeDialog newInstance(String title, String desc, HandleListener iHandleListener) {
        PermissionPurposeDialog permissionPurposeDialog = new PermissionPurposeDialog();
        permissionPurposeDialog.title = title;
        permissionPurposeDialog.desc = desc;
        permissionPurposeDialog.iHandleListener = iHandleListener;
        return permissionPurposeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            desc = savedInstanceState.getString("desc");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("desc", desc);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNoTitileDialogFragment dialog) {
        // Must come before the setOnClickListener calls, because the bound view fields are null
        // until bind fills them.
        unbinder = ButterKnife.bind(this, holder.getRootView());
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        tv_title.setText(title);
        tv_desc.setText(desc);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_permission_purpose;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // dismissAllowingStateLoss lets a click after the host saved its state close the
                // dialog without throwing; the dismissal is requested before the listener runs.
                dismissAllowingStateLoss();
                if (iHandleListener != null) {
                    iHandleListener.onLeftClick();
                }
                break;
            case R.id.tv_right:
                dismissAllowingStateLoss();
                if (iHandleListener != null) {
                    iHandleListener.onRightClick();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on convertView having run, because unbinder is assigned only there.
        unbinder.unbind();
    }

    /**
     * Callbacks for the left and right buttons; either may never fire if the dialog is dismissed
     * another way.
     */
    public interface HandleListener {
        void onLeftClick();

        void onRightClick();
    }
}
