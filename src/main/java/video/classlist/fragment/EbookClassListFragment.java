/*
 * Shows the video classes of one ebook like ClassListFragment, with an extra narrowing step for
 * books whose stage and subject mark them as high-school English and whose tag is 0. For those
 * books, every full or filtered list from the presenter keeps either only names ending in "#gd" or
 * only the others. The boolean stored under "sp_book_is_extended_" plus bookKey decides which, and
 * it is false by default. The presenter's image download is paused with stopDownloadImg(true)
 * before opening the player and resumed with false on each onVisible, just before the list is
 * requested again.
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
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean;
import com.dorlavio.dtedu.main.view.DTBookMainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTDbUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.video.presenter.DTBookVideoListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import app.ui.player.ListDividerDecoration;
import app.ui.player.ScalePulseAnimations;
import video.classlist.adapter.ClassListAdapter;

public class EbookClassListFragment extends DTBaseFragment implements ClassListView {
    public View lineView;
    public ClassListAdapter adapter;
    public View transparentView;
    public RecyclerView recyclerView;
    public String chapterFilter;
    public ArrayList<DTClassBean> classList = new ArrayList<>();
    public ArrayList<DTClassBean> filteredClassList=new ArrayList<>();
    public ClassListPresenter presenter;
    public String bookKey;
    public int tag;

    public Context context;
    public SpeedDialog popupWindow;
    public List<String> chapterNames = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dt_fragment_class, container, false);
        view.findViewById(R.id.view_line);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        RelativeLayout ll_root = (RelativeLayout) view.findViewById(R.id.ll_root);
        lineView = view.findViewById(R.id.view_line2);
        transparentView = view.findViewById(R.id.view_transparent);
        context=view.getContext();
        if (getArguments() != null) {
            bookKey = getArguments().getString("key");
            tag = getArguments().getInt("tag");
            String provinceId = getArguments().getString("province_id");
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


    /**
     * Packs the arguments onCreateView reads back: "key", "tag" and "province_id".
     */
    public static EbookClassListFragment newInstance(String bookKey,int tag,String provinceId) {
        EbookClassListFragment fragment = new EbookClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", bookKey);
        bundle.putInt("tag", tag);
        bundle.putString("province_id", provinceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ClassListAdapter getAdapter() {
        return adapter;
    }

    // Keeps only the "#gd" entries when extended, otherwise only the others
    public final ArrayList<DTClassBean> filterExtended(ArrayList<DTClassBean> classList, boolean isExtended) {
        ArrayList<DTClassBean> filtered = new ArrayList<>();
        // Order is kept and the input is not changed: names ["U1", "U1#gd"] give ["U1#gd"] when
        // extended and ["U1"] otherwise. Every name must be non-null.
        for (DTClassBean classBean : classList) {
            if (isExtended ? classBean.getName().endsWith("#gd") : !classBean.getName().endsWith("#gd")) {
                filtered.add(classBean);
            }
        }
        return filtered;
    }
    @Override
    public void showClassList(ArrayList<DTClassBean> classBeanArrayList) {
        if (isHighSchoolEnglish()) {
            // With the default false, only entries without the "#gd" suffix remain.
            Boolean isExtended = SPUtils.getInstance().getBoolean("sp_book_is_extended_" + bookKey, false);
            ArrayList<DTClassBean> filtered = filterExtended(classBeanArrayList, isExtended);
            // The presenter's own list object is emptied and refilled, so it and classList both
            // hold only the narrowed entries. filtered is a separate list, so clearing does not
            // lose it.
            classBeanArrayList.clear();
            classBeanArrayList.addAll(filtered);
        }
        classList = classBeanArrayList;
        adapter.setNewData(classBeanArrayList);
        // Chapter filtering runs on the already narrowed list.
        if(!TextUtils.isEmpty(chapterFilter)&&!chapterFilter.equals("全部")){
            presenter.filterClassList(classList,chapterFilter);
        }
        presenter.getChapterList();
    }

    @Override
    public void showFilteredList(ArrayList<DTClassBean> classBeanArrayList) {
        ArrayList<DTClassBean> filtered = new ArrayList<>();
        if (isHighSchoolEnglish()) {
            Boolean isExtended = SPUtils.getInstance().getBoolean("sp_book_is_extended_" + bookKey, false);
            filtered = filterExtended(classBeanArrayList, isExtended);
            // Unlike in showClassList, the incoming list is left as it was and a new narrowed list
            // is shown instead.
            classBeanArrayList = filtered;
        }
        this.filteredClassList=classBeanArrayList;
        adapter.setNewData(classBeanArrayList);
    }

    public final boolean isHighSchoolEnglish() {
        // Looks the book up by bookKey on every call, which happens once per delivered list.
        DTEbookDownLoadBean ebookDownLoadBean =  DTDbUtil.queryEbookById(bookKey);
        String schoolStage = ebookDownLoadBean.getSchool_stage();
        String subject = ebookDownLoadBean.getSubject();
        // All of these must hold: both fields present, tag 0, stage containing "高中" and subject
        // containing "英语".
        boolean isHighSchoolEnglish = schoolStage != null && subject != null && tag == 0 && schoolStage.contains("高中") && subject.contains("英语");
        return isHighSchoolEnglish;
    }
    public final void filterChapterNames() {
        if (isHighSchoolEnglish()) {
            ArrayList<String> filtered = new ArrayList<>();
            Boolean isExtended = SPUtils.getInstance().getBoolean("sp_book_is_extended_" +  bookKey, false);
            for (String chapterName : chapterNames) {
            // Keeps "#gd" names when extended and the other names when not, and keeps "全部" either
            // way: ["全部", "U1", "U1#gd"] becomes ["全部", "U1#gd"] when extended and ["全部", "U1"]
            // otherwise.
            if (!((isExtended.booleanValue()) ? (!chapterName.endsWith("#gd") && !chapterName.equals("全部")) : (chapterName.endsWith("#gd") && !chapterName.equals("全部")))) {
                filtered.add(chapterName);
                }
            }
            // chapterNames is replaced by a new list, so EbookChapterClickListener indexes the
            // narrowed names afterwards.
            chapterNames = filtered;
        }
    }
    @Override
    public void showChapterNames(ArrayList<String> chaptervalue) {
        // Stores the names as delivered; only filterChapterNames narrows them.
        chapterNames = chaptervalue;
        DTProgressUtil.dismiss();
    }

    @Override
    public void error() {
        ToastUtils.showLong("加载失败");
        // Failure shows a toast and closes the progress indicator that showChapterNames would
        // otherwise close.
        DTProgressUtil.dismiss();
    }
    public BaseItemClickListener itemTouchListener = new BaseItemClickListener() {
        @Override
        public void onItemClick(BaseSingleItemAdapter adapter, View view, int position) {
            //点击播放,判断过滤列表是否为空
            presenter.stopDownloadImg(true);
            // An empty filteredClassList means no chapter filter, so position refers to the full
            // list.
            if(filteredClassList.size() == 0){
                DTBookMainActivity activity = (DTBookMainActivity) _mActivity;
                activity.openVideoPlay(classList, position, tag);
            }else {
                DTBookMainActivity activity = (DTBookMainActivity) _mActivity;
                activity.openVideoPlay(filteredClassList, position, tag);
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
        // Resumes image download before reloading, undoing the pause set when the player was
        // opened.
        presenter.stopDownloadImg(false);
        presenter.getVideoList();

    }
}
