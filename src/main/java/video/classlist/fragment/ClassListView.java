package video.classlist.fragment;

import com.dorlavio.dtedu.bean.DTClassBean;

import java.util.ArrayList;

import video.classlist.adapter.ClassListAdapter;

/**
 * Callbacks a presenter uses to drive a class-list screen: full list, chapter-filtered list,
 * chapter names, failure, and access to its adapter.
 */
public interface ClassListView {
    ClassListAdapter getAdapter();
    void showClassList(ArrayList<DTClassBean> classBeanArrayList);
    void showFilteredList(ArrayList<DTClassBean> classBeanArrayList);
    void showChapterNames(ArrayList<String> chaptervalue);
    void error();
}
