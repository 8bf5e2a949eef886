/*
 * Shows the picker's image grid, with a camera tile first when config.enabled is true, and tracks
 * the multi-select choice in the selected list. Binding sizes each thumbnail square, loads it
 * through Picker, and attaches a CheckTintListener so the checkbox tint follows its checked state.
 * In single-select mode a tap posts the image straight to RxBus. Otherwise a tap toggles the image
 * in selected, capped at nine, and rebinds the row to refresh its checkbox.
 */
package app.ui.album.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import app.ui.model.ImageItem;

import app.picker.core.PickerConfig;
import app.picker.core.Picker;
import app.picker.core.RxBus;

import com.dtedu.booksdk.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned from outside the constructor; until it is set, the grid has no rows.
     */
    public List<ImageItem> images;

    public int imageSize;

    public View.OnClickListener cameraClickListener;

    public PickerConfig config;

    /**
     * Membership uses ImageItem.equals, which compares paths, so a different object with the same
     * path counts as selected.
     */
    public List<ImageItem> selected;

    public ImageAdapter(int imageSize) {
        this.config = Picker.getInstance().getConfig();
        this.imageSize = imageSize;
        this.selected = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The camera tile adds one row: 20 images with the camera enabled give 21 rows.
        return images != null
                ?
                (config.enabled ? images.size() + 1 : images.size())
                : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the camera tile and 1 is an image; onCreateViewHolder chooses layouts by
        // the same numbers.
        if (config.enabled && position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        if (holder instanceof CameraViewHolder) {
            holder.itemView.setOnClickListener(cameraClickListener);
            // toolbarColor is a color resource id, applied here as the tile's background resource.
            holder.itemView.setBackgroundResource(Picker.getInstance().config.toolbarColor);
            return;
        }

        // Shift past the camera tile: with the camera enabled, adapter position 5 shows images[4].
        int position = config.enabled ? pos - 1 : pos;
        ImageItem image = images.get(position);
        int size = imageSize;

        ImageViewHolder holder2 = (ImageViewHolder) holder;

        ViewGroup.LayoutParams layoutParams = holder2.imageView.getLayoutParams();
        layoutParams.width = layoutParams.height = size;
        holder2.imageView.setLayoutParams(layoutParams);

        Picker.getInstance().loadImage(holder2.imageView, image.path, size, size);

        // The checkbox appears only in multi-select mode.
        holder2.checkBox.setVisibility(config.isSingleSelect() ? View.GONE : View.VISIBLE);


        // Sets the unchecked tint as the default; the listener attached below replaces it when the
        // box becomes checked.
        holder2.checkBox.setButtonTintList(
                ColorStateList.valueOf(
                        holder2.itemView.getContext().getResources().getColor(config.toolbarColor))
        );


        // Start from the unchecked state so a checked image always triggers the listener below.
        holder2.checkBox.setChecked(false);

        holder2.checkBox.setOnCheckedChangeListener(new CheckTintListener(holder2));

        // For a selected image this fires CheckTintListener, which tints the box with
        // colorPrimary.
        holder2.checkBox.setChecked(selected.contains(image));


        holder2.imageView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onClick(View v) {
                if (config.isSingleSelect()) {
                    // Single-select posts the tapped image itself as the event and leaves selected
                    // unchanged.
                    RxBus.INSTANCE.subject.onNext(image);
                } else {
                    // at most 9 images can be selected
                    if (selected.size() == 9 && !selected.contains(image)) {
                        ToastUtils.showShort(holder.itemView.getContext().getString(R.string.max_select, 9));
                        return;
                    }

                    // Tapping a selected image again removes it, which brings the count back under
                    // the cap.
                    if (selected.contains(image)) {
                        selected.remove(image);
                    } else {
                        selected.add(image);
                    }

                    // Rebinding reruns the checked-state setup above, so the checkbox and its tint
                    // follow the new membership.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View cameraView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_item_camera, parent, false);
            return new CameraViewHolder(cameraView);
        }

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_item_picker, parent, false);
        return new ImageViewHolder(item);
    }


    /**
     * Holds the thumbnail and its checkbox; as an inner class it gives listeners a path back to
     * the adapter's config.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CheckBox checkBox;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            checkBox = itemView.findViewById(R.id.cb_check);
        }

        // lets listeners reach the adapter that owns this holder
        public ImageAdapter getAdapter() {
            return ImageAdapter.this;
        }
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {

        public CameraViewHolder(View itemView) {
            super(itemView);
        }
    }
}
