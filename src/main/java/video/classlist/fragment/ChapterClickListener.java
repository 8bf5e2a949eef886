/*
 * Applies a chapter picked in the dialog to ClassListFragment: it stores the pick as the filter,
 * shows the full list for "全部" or asks the presenter to filter otherwise, closes the popup and
 * sends a local tracking broadcast. chapterNames, popupWindow and context must be set on the
 * fragment before a click.
 */
package video.classlist.fragment;

import app.ui.player.SpeedDialog;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ChapterClickListener implements SpeedDialog.PageSelectListener {

    public final ClassListFragment fragment;

    public ChapterClickListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void click(int index) {
        fragment.chapterFilter = fragment.chapterNames.get(index);
        if(fragment.chapterFilter.equals("全部")){
            // Emptying the filtered list makes item clicks open the player with the full list
            // again.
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
