/*
 * Renders catalogue tree rows: each row shows its node's name, indented by its tree depth, and the
 * row whose id equals selectedId is coloured orange while the others use the normal text colour.
 */
package app.recording.adapter;

import app.adapter.base.BaseViewHolder;
import app.adapter.base.BaseMultiItemAdapter;
import app.adapter.base.entity.CatalogueTreeNode;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTRecordingTreeBean;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class RecordingTreeAdapter extends BaseMultiItemAdapter {
    /**
     * Set by the caller before notifyDataSetChanged to move the highlight to another row.
     */
    public String selectedId = "";

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be DTRecordingTreeBean instances, or the cast throws.
        DTRecordingTreeBean bean = (DTRecordingTreeBean) ((CatalogueTreeNode) item);
        helper.setText(R.id.tv_exercise, bean.getName());

        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The indent is 16dp per level, so level 2 gives a left margin of 32dp, converted to
        // pixels.
        layoutParams.leftMargin = bean.getTreeLevel() * ConvertUtils.dp2px(16.0F);
        helper.itemView.setLayoutParams(layoutParams);

        int colorRes = R.color.color_text_exercise;
        if (bean.getId() != null && bean.getId().equals(selectedId)) {
            colorRes = R.color.color_orange;
        }
        Resources resources = mContext.getResources();
        helper.setTextColor(R.id.tv_exercise, resources.getColor(colorRes));
    }

    public RecordingTreeAdapter(List data) {
        super(data);
        addItemType(0, R.layout.dt_item_exercise_list_layout);
    }
}
