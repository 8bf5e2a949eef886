/*
 * Waits for the WebView to report full progress while paging is still locked. It then unlocks
 * paging and rewrites page.body, the question JSON, by replacing a remote URL prefix with the
 * local book's question folder. Next it reads question_id, collects image URLs through the page,
 * removes duplicates and checks that those files exist. If they do and the page is not hidden, it
 * posts the body to page.handler. Otherwise it dismisses the progress dialog.
 */
package app.exercise.html;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTCheckFileUtil;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.util.DTUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionWebChromeClient extends WebChromeClient {
    public final ExerciseHtmlFragment page;

    public QuestionWebChromeClient(ExerciseHtmlFragment page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The flag is set true before the rewrite, so later reports of 100 are skipped until
        // pagerScrollable is false again.
        if (!page.pagerScrollable && newProgress == 100) {
            ExerciseHtmlFragment.updatePagerScrollable(page, true);

            int httpIndex = page.body.indexOf("http");
            // 表示含有绝对路径
            if (httpIndex != -1) {
                int startIndex;
                int endIndex;
                if (page.body.indexOf("qlib/", httpIndex) != -1) {
                    startIndex = httpIndex;
                    endIndex = page.body.indexOf("qlib/", httpIndex) + 5;
                } else {
                    startIndex = httpIndex;
                    endIndex = page.body.indexOf("com/", httpIndex) + 4;
                }
                int questionIndex = page.body.indexOf("qlib/", httpIndex);
                int comIndex = page.body.indexOf("com/", httpIndex);
                // When neither marker follows http, endIndex would be invalid, so the load is
                // abandoned before substring is called.
                if (questionIndex != -1 || comIndex != -1) {
                    String oldString = page.body.substring(startIndex, endIndex);
                    String newString = DTConstantsUtil.EBOOK_FILEPATH + page.ebookId + "/app/question/";
                    // replace swaps every occurrence of the prefix taken from the first http
                    // match, not only the first occurrence.
                    page.body = page.body.replace(oldString, newString);
                } else {
                    DTProgressUtil.dismiss();
                    ToastUtils.showLong("数据错误，加载失败");
                    return;
                }
            }

            try {
                JSONObject jsonObject = new JSONObject(page.body);
                page.questionKey = jsonObject.getString("question_id");
                page.collectImages(jsonObject);
                page.imageUrls = DTUtils.removeDuplicate(page.imageUrls);
                DTCheckFileUtil.Companion.getInstance().checkTheFileIsExist(page.ebookId, page.imageUrls, new DTOnCheckFileIsExistListener() {
                    @Override
                    public void downloadError() {
                        ToastUtils.showLong("资源加载失败");
                        DTProgressUtil.dismiss();
                    }

                    @Override
                    public void exist() {
                        // This is checked when the callback fires; a hidden page only dismisses
                        // the progress dialog.
                        if (page.hidden) {
                            DTProgressUtil.dismiss();
                            return;
                        }
                        // Hands the rewritten body to page.handler as obj, with what set to 1.
                        Message msg = new Message();
                        msg.obj = page.body;
                        msg.what = 1;
                        page.handler.sendMessage(msg);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                DTProgressUtil.dismiss();
            }
        }
    }
}
