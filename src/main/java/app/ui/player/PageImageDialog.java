package app.ui.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows a page's image over the screen: from imagePath in mode 0, from imageBytes in mode 2. A tap
 * closes it.
 */
public class PageImageDialog extends Dialog {
    public byte[] imageBytes;
    public String imagePath;
    public int mode;
    public ImageView imageView;

    public PageImageDialog(Context context, int theme) {
        super(context, theme);
        imageView = new ImageView(context);
        imageView.setOnClickListener(view -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        imageView.setImageBitmap(mode == 2 ? BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length)
                : BitmapFactory.decodeFile(imagePath));
        super.show();
    }
}
