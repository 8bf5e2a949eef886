/*
 * Lists question titles in single-layout rows and draws any row whose text equals selectedText in
 * the answer orange.
 */
package app.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dtedu.booksdk.R;

import java.util.List;

import app.adapter.base.BaseSingleItemAdapter;
import app.adapter.base.BaseViewHolder;

public class QuestionAdapter extends BaseSingleItemAdapter {

    public Context context;
    public String selectedText;

    public QuestionAdapter(Context context, List<String> list) {
        super(R.layout.dt_item_exercise_question_list_layout,list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        String text = (String)item;
        holder.setText(R.id.tv_item, text);
        // The default color is applied first on every bind, because a recycled row may still carry
        // the highlight from another item.
        holder.setTextColor(R.id.tv_item, context.getResources().getColor(R.color.color_text_exercise));

        // A null or empty selectedText highlights nothing. Every title equal to it is highlighted,
        // including duplicates.
        if(!TextUtils.isEmpty(selectedText) && selectedText.equals(text)){
            holder.setTextColor(R.id.tv_item, context.getResources().getColor(R.color.orange_text_answer));
        }
    }
}
