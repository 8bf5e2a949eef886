package core.base.video.classlist.presenter;

import com.dorlavio.dtedu.bean.DTClassBean;

import java.util.ArrayList;

/**
 * Loads a book's videos (or experiments, animations, micro-lessons) and their chapters for a list
 * screen, filters them by chapter, and fetches their thumbnails until told to stop.
 */
public interface ClassListPresenter {
    void stopDownloadImg(Boolean stop);

    void getChapterList();

    void filterClassList(ArrayList<DTClassBean> allList, String chapter);

    void getVideoList();
}
