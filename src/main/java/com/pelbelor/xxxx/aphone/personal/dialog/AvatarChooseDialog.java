/*
 * Bottom sheet offering three avatar actions: take a photo, pick an existing picture, or cancel.
 * convertView finds the three text views in the layout and wires their clicks to the listener set
 * through setAvatarChooseListener. Each click skips the callback when no listener is set.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.ViewHolder;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * 选择头像方式
 */
public class AvatarChooseDialog extends BaseBottomDialogFragment {

    /**
     * Null until setAvatarChooseListener is called; every click handler checks for null first.
     */
    AvatarChooseListener listener;

    public interface AvatarChooseListener {

        void onTakePicture();

        void onChoosePicture();

        void onCancel();
    }

    public void setAvatarChooseListener(AvatarChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_avatar_choose2;
    }

    @Override
    public void convertView(ViewHolder holder, BaseBottomDialogFragment dialog) {
        tv_take_picture = (TextView) holder.findView(R.id.tv_take_picture);
        tv_choose_picture = (TextView) holder.findView(R.id.tv_choose_picture);
        tv_cancle = (TextView) holder.findView(R.id.tv_cancle);

        // The take and choose clicks do not dismiss, so the dialog stays showing unless the
        // listener closes it.
        tv_take_picture.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTakePicture();
            }
        });
        tv_choose_picture.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChoosePicture();
            }
        });

        // Cancel dismisses first, allowing state loss so it does not throw after the host has
        // saved its state, and then notifies the listener.
        tv_cancle.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void onStart() {
        // The bottom-display flag is set on every start, before the base class's onStart runs.
        setShowBottom(true);
        super.onStart();
    }

    /**
     * These view fields are assigned in convertView and are null before it runs.
     */
    public TextView tv_take_picture;// 拍摄头像
    public TextView tv_choose_picture;// 直接获取照片
    public TextView tv_cancle;// 取消

}
