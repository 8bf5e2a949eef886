/*
 * Handles a tap in the activity's question list. A row without question data shows a toast and
 * closes the list. Otherwise the question is loaded, its title is shown and highlighted, the list
 * is closed, and the chosen entry is posted on the EventBus so ExerciseFragment can highlight it
 * in the catalogue.
 */
package app.exercise.html;

import app.exercise.adapter.QuestionAdapter;

import app.adapter.base.BaseSingleItemAdapter;
import app.adapter.base.listener.BaseItemClickListener;

import android.text.TextUtils;
import android.view.View;

import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;
import com.dorlavio.dtedu.exam.view.DTExerciseDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExerciseItemClickListener extends BaseItemClickListener {

    public final DTExerciseDetailActivity activity;
    public final List questions;
    public final QuestionAdapter adapter;

    public ExerciseItemClickListener(DTExerciseDetailActivity activity, List questions, QuestionAdapter adapter) {
        this.activity = activity;
        this.questions = questions;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseSingleItemAdapter baseQuickAdapter, View view, int position) {
        // The tapped position indexes both activity.exerciseList and questions, so the two lists
        // must keep the same order and length.
        DTExerciseLv1Bean lv1Bean = this.activity.exerciseList.get(position);

        if(TextUtils.isEmpty(lv1Bean.getQuestion())){
            ToastUtils.showLong("没有习题数据");
            this.activity.questionListLayout.setVisibility(View.GONE);
            return;
        }

        this.activity.loadQuestion(lv1Bean.getQuestion());
        this.activity.tvQuestionTitle.setText((CharSequence) this.questions.get(position));
        this.adapter.selectedText = (String) this.questions.get(position);
        this.adapter.notifyDataSetChanged();
        this.activity.questionListLayout.setVisibility(View.GONE);
        // Posted last, after the activity's own state is updated; ExerciseFragment finds the
        // matching row by question text.
        EventBus.getDefault().post(lv1Bean);
    }
}
