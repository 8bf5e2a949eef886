/*
 * Handles the result of an audio file lookup. A usable path restarts the fragment's player on that
 * file; anything else shows a no-audio toast. The progress indicator is dismissed on every path.
 */
package app.ebook.page;

import android.text.TextUtils;

import com.dorlavio.dtedu.callback.DTOnCheckFileListener;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTProgressUtil;

public class AudioLoadListener implements DTOnCheckFileListener {
    public final EbookPageFragment.PageOpener owner;

    public AudioLoadListener(EbookPageFragment.PageOpener owner) {
        this.owner = owner;
    }

    @Override
    public void error() {
        DTProgressUtil.dismiss();
        ToastUtils.showLong("没有音频");
    }

    @Override
    public void success(Object object) {
        // A null or empty path is handled the same way as error().
        String audioPath = (String) object;
        if (TextUtils.isEmpty(audioPath)) {
            DTProgressUtil.dismiss();
            ToastUtils.showLong("没有音频");
        } else {
            try {
                // Stopping first ends any track already playing before the new source is set. An
                // exception from any of these three calls is printed and dropped, and the progress
                // indicator is still dismissed below.
                EbookPageFragment frame = this.owner.fragment;
                frame.audioPlayer.stop();
                frame.audioPlayer.setDataSource(audioPath);
                frame.audioPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            DTProgressUtil.dismiss();
        }
    }
}
