/*
 * Full-screen popup that shows a book's table of contents as a tree list under a toolbar; the back
 * icon and the left label both close it. The constructor inflates the layout, wires the toolbar
 * through initViews and then calls loadCatalogue. loadCatalogue parses the XML at xmlPath and, on
 * success, builds the adapter and expands the groups. Tapping an entry that has a page index
 * passes that index to listener, closes the popup and marks the row. showAsDropDown uses
 * selectedPosition to move the highlight to the entry that covers the current page; callers set
 * listener and selectedPosition directly as public fields.
 */
package app.ui.player;

import app.adapter.base.BaseSingleItemAdapter;
import app.adapter.base.entity.CatalogueTreeNode;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTCatalogueNode;
import com.dorlavio.dtedu.book.adapter.DTCatalogueAdapter;
import com.dorlavio.dtedu.callback.DTOnCheckFileListener;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDomParsingXmlUtil;

import java.io.IOException;
import java.util.List;

public class CatalogueDirectoryPopup extends PopupWindow implements View.OnClickListener {
    public View contentView;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView backView;
    public TextView leftTextView;
    public RelativeLayout toolbarLayout;
    public RecyclerView recyclerView;
    public DTCatalogueAdapter adapter;
    public Context context;
    public int colorRes;
    public String xmlPath;
    /**
     * Page number the reader is currently on. -1 means none, and showAsDropDown then leaves the
     * highlight alone.
     */
    public int selectedPosition = -1;
    public PageSelectListener listener;
    /**
     * Counts group rows passed during the scan in showAsDropDown. It is subtracted from the row
     * index to get the position given to setClickPos, and it is reset on every show.
     */
    public int pageOffset = 0;
    /**
     * colorRes is a color resource id that becomes the toolbar background. initViews must run
     * before loadCatalogue, because the parse callback writes into recyclerView.
     */
    public CatalogueDirectoryPopup(Context context, int colorRes, String xmlPath){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dt_fragment_directory,null);
        this.colorRes = colorRes;
        this.xmlPath = xmlPath;
        initViews();
        loadCatalogue();
    }
    public interface PageSelectListener{
        void onPageSelected(String pageIndex);
    }

    /**
     * Both failure paths show the same long toast: the listener's error callback and an
     * IOException. adapter stays null until success runs, so any code that reads adapter must
     * check it for null first.
     */
    public void loadCatalogue(){
        try {
            DTDomParsingXmlUtil.xml2JSON(context, xmlPath, "/app/data/book/" + DTConstantsUtil.CATALOGUE, new DTOnCheckFileListener() {
                @Override
                public void error() {
                    ToastUtils.showLong("解析失败");
                }

                @Override
                public void success(Object object) {
                    // The parsed object is turned into tree nodes, and the recycler gets its
                    // vertical layout manager only here, once data exists.
                    List<CatalogueTreeNode> nodes = DTDomParsingXmlUtil.catalogueToTree(object);
                    adapter = new DTCatalogueAdapter(nodes, context);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseSingleItemAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(BaseSingleItemAdapter bAdapter, View view, int position) {
                            DTCatalogueNode node = (DTCatalogueNode) bAdapter.getItem(position);
                            // Group rows carry no page index, so tapping one does nothing.
                            if (node.getPageIndex() == null)
                                return;
                            if (listener != null)
                                listener.onPageSelected(node.getPageIndex());
                            // The listener hears about the page before the popup closes. The
                            // highlight is updated afterwards, so the row is already marked the
                            // next time the popup is shown.
                            dismiss();
                            adapter.setClickPos(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Expands every group at load time, so all entries are visible without the
                    // user opening groups.
                    adapter.expandAll();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong("解析失败");
        }
    }


    /**
     * The popup fills the screen and takes focus, so key events such as back reach it. It sits on
     * a translucent black backdrop and animates with the directory style.
     */
    public final void initViews(){
        setContentView(contentView);
        titleView = contentView.findViewById(R.id.toolbar_tv_title);
        rightTextView = contentView.findViewById(R.id.toolbar_tv_right);
        ImageView rightImageView = contentView.findViewById(R.id.toolbar_iv_right);
        RelativeLayout rightLayout = contentView.findViewById(R.id.rl_right);
        backView = contentView.findViewById(R.id.toolbar_iv_back);
        leftTextView = contentView.findViewById(R.id.toolbar_tv_left);

        toolbarLayout = contentView.findViewById(R.id.layout_toolbar);
        recyclerView = contentView.findViewById(R.id.rv);


        backView.setOnClickListener(this);
        leftTextView.setOnClickListener(this);


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.dt_directory_anim);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        backView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.VISIBLE);
        titleView.setText("目录");
        leftTextView.setText("返回");
        toolbarLayout.setBackgroundColor(ContextCompat.getColor(context, colorRes));


    }

    @Override
    public void onClick(View view) {
        // Only the back icon and the left label are registered, and both close the popup.
        int id = view.getId();
        if (id == R.id.toolbar_iv_back||id == R.id.toolbar_tv_left)
            dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        pageOffset = 0;
        if (selectedPosition != -1 && adapter != null){
            for (int i =0;i<adapter.getData().size();i++){
                String index = ((DTCatalogueNode) adapter.getData().get(i)).getPageIndex();
                if (index == null){
                    //目录分组
                    pageOffset++;
                }else {
                    //条目
                    if (index.contains("!")){
                        index =  index.replace("!", "-");
                    }
                    int position = Integer.valueOf(index);
                    // Example: rows [group, p1, p5, p9] with selectedPosition 6. Row 0 is a group,
                    // so the offset becomes 1. Row 1 (6 ≥ 1) and row 2 (6 ≥ 5) fail the check and
                    // reset the offset to 0. Row 3 has 6 < 9, so setClickPos(3-1-0) = 2 marks the
                    // p5 row.
                    if (selectedPosition<position){
                        adapter.setClickPos(i-1-pageOffset);
                    }else if (i == adapter.getData().size()-1&&selectedPosition>=position){
                        adapter.setClickPos(i - pageOffset);
                    }else {
                        pageOffset = 0;
                        continue;
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
