/*
 * Click handler that finishes the PreviewActivity it was built with, closing the preview screen.
 */
package app.picker.preview;

import android.view.View;

import com.dorlavio.dtedu.opensourceframework.rxpicker.ui.preview.PreviewActivity;

public class PreviewCloseListener implements View.OnClickListener{
    public final PreviewActivity activity;

    public PreviewCloseListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
