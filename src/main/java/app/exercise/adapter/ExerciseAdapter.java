/*
 * Binds a two-level exercise catalogue into list rows. Type 0 rows hold first-level entries and
 * type 1 rows hold second-level entries, each with its own layout. A row is drawn orange only when
 * both its adapter position and its question match selectedPosition and selectedQuestion, which
 * callers set before refreshing. Every other row uses the default exercise color.
 */
package app.exercise.adapter;

import android.text.TextUtils;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTExerciseLv0Bean;
import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;

import java.util.List;

import app.adapter.base.BaseMultiItemAdapter;
import app.adapter.base.BaseViewHolder;
import app.adapter.base.entity.CatalogueTreeNode;

public class ExerciseAdapter extends BaseMultiItemAdapter {

    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    public int selectedPosition = -1;
    public String selectedQuestion;

    public ExerciseAdapter(List data) {
        super(data);
        addItemType(0, R.layout.dt_item_exercise_list_layout);
        addItemType(1, R.layout.dt_item_exercise_2_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // The item view type decides which bean class the node is cast to.
        CatalogueTreeNode data = (CatalogueTreeNode)object;
        switch (helper.getItemViewType()) {
            case 0:
                //第一级
                DTExerciseLv0Bean lv0Bean = (DTExerciseLv0Bean) data;

                // A first-level row without a question shows its name in the default text color
                // and returns.
                if(TextUtils.isEmpty(lv0Bean.getQuestion())){
                    helper.setText(R.id.tv_exercise, lv0Bean.getName());
                    helper.setTextColor(R.id.tv_exercise, mContext.getResources().getColor(R.color.color_text_exercise));
                    return;
                }

                helper.setText(R.id.tv_exercise, lv0Bean.getName());

                // Both position and question must match, so a position left over from earlier data
                // cannot highlight a different entry. For example, selectedPosition 3 with
                // question q7 highlights row 3 only if that row's question is q7.
                if (selectedPosition == helper.getAdapterPosition() && lv0Bean.getQuestion().equals(selectedQuestion)) {
                    helper.setTextColor(R.id.tv_exercise, mContext.getResources().getColor(R.color.color_orange));
                } else {
                    // The color is set in both branches because recycled rows would otherwise keep
                    // an earlier highlight.
                    helper.setTextColor(R.id.tv_exercise, mContext.getResources().getColor(R.color.color_text_exercise));
                }
                break;

            case 1:
                //第二级
                DTExerciseLv1Bean lv1Bean = (DTExerciseLv1Bean) data;

                helper.setText(R.id.tv_exercise, lv1Bean.getName());

                if (selectedPosition == helper.getAdapterPosition() && lv1Bean.getQuestion().equals(selectedQuestion)) {
                    helper.setTextColor(R.id.tv_exercise, mContext.getResources().getColor(R.color.color_orange));
                } else {
                    helper.setTextColor(R.id.tv_exercise, mContext.getResources().getColor(R.color.color_text_exercise));
                }
                break;
        }
    }
}
