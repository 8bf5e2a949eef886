/*
 * Closes the progress indicator and starts the video player activity for one book and content id,
 * passed as the book_id and contentID extras.
 */
package app.book.ui2;

import android.content.Intent;

import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.video.view.DTVideoPlayActivity;

public class VideoPlayRunnable implements Runnable {
    public final DTBookMainActivity activity;
    public final String bookId;
    public final String contentId;

    public VideoPlayRunnable(DTBookMainActivity activity, String bookId, String contentId) {
        this.activity = activity;
        this.bookId = bookId;
        this.contentId = contentId;
    }

    @Override
    public void run() {
        // The indicator is dismissed before the new screen starts, so it does not stay up behind
        // it.
        DTProgressUtil.dismiss();
        Intent intent = new Intent(activity.context, DTVideoPlayActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("contentID", contentId);
        activity.startActivity(intent);
    }
}
