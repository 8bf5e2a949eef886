package app.ui.player;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the image at previewUrl (a path or a file:// address) over the screen. A tap closes it.
 */
public class MessageDialog extends Dialog {
    public String previewUrl;
    public ImageView imageView;

    public MessageDialog(Context context, int theme) {
        super(context, theme);
        imageView = new ImageView(context);
        imageView.setOnClickListener(view -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        Glide.with(getContext()).load(previewUrl).into(imageView);
        super.show();
    }
}
