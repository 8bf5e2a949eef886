/*
 * Opens a page image in a dialog shared on the fragment once the image file is found. The book's
 * config record decides the route: encrypted images are decrypted to bytes, plain images are shown
 * from their file path. A missing config record ends with an error toast. The dialog is created
 * the first time it is needed and reused by later calls.
 */
package app.ebook.page;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTEBookConfigBean;
import com.dorlavio.dtedu.callback.DTOnCheckFileListener;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDbUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;

import java.io.File;

import app.ui.player.PageImageDialog;

public class PageImageListener implements DTOnCheckFileListener {
    public final EbookPageFragment.PageOpener owner;
    public final String bookName;

    public PageImageListener(EbookPageFragment.PageOpener owner, String bookName) {
        this.owner = owner;
        this.bookName = bookName;
    }

    @Override
    public void error() {
        DTProgressUtil.dismiss();
        ToastUtils.showLong("打开图片失败");
    }

    @Override
    public void success(Object object) {
        File file = (File) object;
        // For bookName "b1", dbPath becomes "/app/data/book/b1", and the check below trims it to
        // "app/data/book/b1", the key passed with the book path to the config query.
        String dbPath = "/app/data/book/" + bookName;
        if (dbPath.startsWith("/")) {
            dbPath = dbPath.substring(1, dbPath.length());
        }
        DTEBookConfigBean eBookConfigBean = DTDbUtil.queryEbookConfig(this.owner.fragment.bookPath, dbPath);
        if (eBookConfigBean == null) {
            DTProgressUtil.dismiss();
            ToastUtils.showLong("数据错误,打开失败");
            return;
        }

        if (eBookConfigBean.getEncrypt()) {
            EbookPageFragment frm = this.owner.fragment;
            byte[] bytes = frm.decryptor.decryptForByte(file.getAbsolutePath());
            frm.decryptor.decrypt(file.getAbsolutePath(),
                    DTConstantsUtil.EBOOK_FILEPATH + frm.bookPath + "/temp.png");

            // The dialog is created only when the fragment has none yet, so each fragment builds
            // at most one.
            if (frm.imageDialog == null) {
                frm.imageDialog = new PageImageDialog(this.owner.fragment.getActivity(), R.style.dtedudialog);
            }

            PageImageDialog dialog = this.owner.fragment.imageDialog;
            // Encrypted images reach the dialog as bytes with mode 2, while the plain branch below
            // passes a file path with mode 0.
            dialog.imageBytes = bytes;
            dialog.mode = 2;
            dialog.show();
        } else {
            EbookPageFragment frm = this.owner.fragment;
            if (frm.imageDialog == null) {
                frm.imageDialog = new PageImageDialog(frm.getActivity(), R.style.dtedudialog);
            }

            frm.imageDialog.imagePath = file.getAbsolutePath();
            frm.imageDialog.mode = 0;
            this.owner.fragment.imageDialog.show();
        }
        DTProgressUtil.dismiss();
    }

}
