/*
 * Recolors an image's checkbox whenever its checked state changes: colorPrimary when checked,
 * toolbarColor when unchecked. Both values are resolved as color resources through the holder's
 * context. The config comes from the adapter that owns the holder, reached through getAdapter.
 */
package app.ui.album.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CheckTintListener implements CompoundButton.OnCheckedChangeListener {

    public final ImageAdapter.ImageViewHolder holder;

    public CheckTintListener(ImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBox checkBox;
        Resources resources;
        int color;
        if (isChecked) {
            checkBox = holder.checkBox;
            resources = holder.itemView.getContext().getResources();
            color = holder.getAdapter().config.colorPrimary;
        } else {
            checkBox = holder.checkBox;
            resources = holder.itemView.getContext().getResources();
            color = holder.getAdapter().config.toolbarColor;
        }
        checkBox.setButtonTintList(ColorStateList.valueOf(resources.getColor(color)));
    }
}
