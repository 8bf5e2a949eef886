/*
 * Reacts to an existence check on the book's page directory. If the file exists, it either shows
 * the directory popup it already has or first asks for the start page. If the download fails, it
 * reads the directory directly and moves the pager to the index that comes back.
 */
package app.ebook.page;

import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener;
import com.dorlavio.dtedu.callback.DTOnCheckFileListener;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTDomParsingXmlUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;

public class PageExistListener implements DTOnCheckFileIsExistListener {
    public final EbookPageFragment fragment;

    public PageExistListener(EbookPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void exist() {
        DTProgressUtil.dismiss();
        EbookPageFragment frame = this.fragment;
        // The popup is made only through the start-page path; once it exists, later calls just
        // show it again under the anchor view.
        if (frame.directoryPopup == null) {
            DTDomParsingXmlUtil.getStartPagePos(frame.getActivity(), frame.bookPath, new StartPageListener(frame));
        } else {
            frame.directoryPopup.showAsDropDown(frame.anchorView);
        }
    }

    @Override
    public void downloadError() {
        DTProgressUtil.dismiss();
        DTDomParsingXmlUtil.getDirectory(this.fragment.getActivity(), this.fragment.bookPath, new DTOnCheckFileListener() {
            @Override
            public void error() {
                DTProgressUtil.dismiss();
                ToastUtils.showLong("获取书页目录失败");
            }

            @Override
            public void success(Object object) {
                // The result is cast to int and used directly as the pager index; the progress
                // indicator was already dismissed at the top of downloadError.
                PageExistListener.this.fragment.viewPager.setCurrentItem((int) object);
            }
        });
    }
}
