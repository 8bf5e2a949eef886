/*
 * Shows the video classes of one book in a vertical list and hands clicks to the main activity's
 * player. onCreateView reads the "key" and "tag" arguments and builds the presenter and adapter.
 * Each onVisible asks the presenter for the list, which comes back through showClassList, then
 * through showFilteredList when a chapter filter is set, and ends with showChapterNames or error.
 * classList holds the last full list, while filteredClassList is non-empty only while a chapter
 * filter is shown, and item clicks rely on that to pick the list their position belongs to.
 */
package video.classlist.fragment;

import app.adapter.base.BaseSingleItemAdapter;
import app.adapter.base.listener.BaseItemClickListener;
import app.ui.player.SpeedDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.base.video.classlist.presenter.ClassListPresenter;
import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.base.DTBaseFragment;
import com.dorlavio.dtedu.bean.DTClassBean;
import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.video.presenter.DTBookVideoListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import app.ui.player.ListDividerDecoration;
import app.ui.player.ScalePulseAnimations;
import video.classlist.adapter.ClassListAdapter;

public class ClassListFragment extends DTBaseFragment implements ClassListView {
    public View lineView;
    public ClassListAdapter adapter;
    public View transparentView;
    public RecyclerView recyclerView;
    /**
     * Null until a chapter is picked; kept across reloads so showClassList can apply it again.
     */
    public String chapterFilter;
    public ArrayList<DTClassBean> classList = new ArrayList<>();
    public ArrayList<DTClassBean> filteredClassList=new ArrayList<>();
    public ClassListPresenter presenter;
    public String bookKey;
    public int tag;

    public Context context;
    /**
     * Dismissed by ChapterClickListener after a pick; this class does not assign it.
     */
    public SpeedDialog popupWindow;
    public List<String> chapterNames = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dt_fragment_class, container, false);
        context = view.getContext();
        view.findViewById(R.id.view_line);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        RelativeLayout ll_root = (RelativeLayout) view.findViewById(R.id.ll_root);
        lineView = view.findViewById(R.id.view_line2);
        transparentView = view.findViewById(R.id.view_transparent);
        // Without arguments bookKey stays null and tag stays 0, which the adapter also takes as
        // its display mode.
        if (getArguments() != null) {
            bookKey = getArguments().getString("key");
            tag = getArguments().getInt("tag");
        }

        presenter = new DTBookVideoListPresenterImpl(getActivity(), this, bookKey, tag);
        adapter = new ClassListAdapter(tag);

        adapter.openLoadAnimation(new ScalePulseAnimations());
        adapter.isFirstOnly(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(itemTouchListener);

        return view;
    }

    @Override
    public ClassListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showClassList(ArrayList<DTClassBean> classBeanArrayList) {
        classList = classBeanArrayList;
        adapter.setNewData(classBeanArrayList);
        // Re-applies a chosen chapter after each reload; "全部" or no choice leaves the full list
        // shown.
        if(!TextUtils.isEmpty(chapterFilter)&&!chapterFilter.equals("全部")){
            presenter.filterClassList(classList,chapterFilter);
        }
        presenter.getChapterList();
    }

    @Override
    public void showFilteredList(ArrayList<DTClassBean> classBeanArrayList) {
        this.filteredClassList=classBeanArrayList;
        adapter.setNewData(classBeanArrayList);
    }

    public BaseItemClickListener itemTouchListener = new BaseItemClickListener() {
        @Override
        public void onItemClick(BaseSingleItemAdapter adapter, View view, int position) {
            //点击播放,判断过滤列表是否为空
            if(filteredClassList.size() == 0){
                // The cast throws ClassCastException unless the host activity is
                // DTBookMainActivity.
                DTBookMainActivity activity = (DTBookMainActivity) _mActivity;
                activity.openVideoPlay(classList, position, tag);
            }else {
                DTBookMainActivity activity = (DTBookMainActivity) _mActivity;
                activity.openVideoPlay(filteredClassList, position, tag);
            }
        }
    };



    @Override
    public void showChapterNames(ArrayList<String> chaptervalue) {
            chapterNames = chaptervalue;
            // Chapter names are the last step of a load, so the progress indicator is closed here
            // or in error.
            DTProgressUtil.dismiss();
    }

    @Override
    public void error() {
        ToastUtils.showLong("加载失败");
        DTProgressUtil.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
        presenter.getVideoList();

    }
}
