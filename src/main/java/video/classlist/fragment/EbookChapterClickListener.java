/*
 * Applies a chapter picked in the dialog to EbookClassListFragment the same way as for the plain
 * list: it stores the filter, shows the full list for "全部" or asks the presenter to filter, closes
 * the popup and broadcasts a tracking action. index is read against the fragment's chapterNames at
 * click time.
 */
package video.classlist.fragment;

import app.ui.player.SpeedDialog;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EbookChapterClickListener implements SpeedDialog.PageSelectListener {

    public final EbookClassListFragment fragment;

    public EbookChapterClickListener(EbookClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void click(int index) {
        fragment.chapterFilter = fragment.chapterNames.get(index);
        if(fragment.chapterFilter.equals("全部")){
            fragment.filteredClassList.clear();
            fragment.adapter.setNewData(fragment.classList);
        }else {
            fragment.presenter.filterClassList(fragment.classList,fragment.chapterFilter);
        }
        fragment.popupWindow.dismiss();
        //通知记录查看点击了分章练习
        Intent chooseCharpter = new Intent("com.booksdk.tracking");
        chooseCharpter.putExtra("action", "clickCharpterBtn");
        LocalBroadcastManager
                .getInstance(fragment.context)
                .sendBroadcast(chooseCharpter);
    }
}
