/*
 * Shows one section's questions as swipeable pages with a strip of page numbers above them, plus a
 * toggled list of sibling sections. onCreate reads the intent extras and wires up the views, then
 * passes the section's question path to loadQuestion. loadQuestion waits until DTCheckFileUtil has
 * the file on disk, then decrypts and parses it and builds a fresh strip adapter and pager
 * adapter. The strip and the pager stay in step through a tap callback in one direction and a
 * page-change listener in the other.
 */
package com.dorlavio.dtedu.exam.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.base.DTBaseActivity;
import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener;
import com.dorlavio.dtedu.exam.adapter.DTExerciseTopAdapter;
import com.dorlavio.dtedu.util.DTCheckFileUtil;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDecryptUtil;
import com.dorlavio.dtedu.util.DTProgressUtil;
import com.dorlavio.dtedu.widget.DTNoScrollViewPager;
import com.dtedu.booksdk.R;

import java.util.ArrayList;
import java.util.List;

import app.exercise.adapter.ExercisePagerAdapter;
import app.exercise.adapter.QuestionAdapter;
import app.exercise.html.ExerciseHtmlFragment;
import app.exercise.html.ExerciseItemClickListener;

/**
 * The exercises of a catalogue entry, opened by DTBookMainActivity.openExerciseDetail with its
 * title, question (the path under the book's folder of its list of questions), book id, its
 * sibling sections (type), bar colour (pressedColorId), school stage and subject. Each question is
 * a page (ExerciseHtmlFragment); the numbers above jump to one; the title opens the list of
 * sections, where another one is picked.
 */
public class DTExerciseDetailActivity extends DTBaseActivity {
    /**
     * The sibling sections from the "type" extra; their names fill the section list under the
     * title.
     */
    public List<DTExerciseLv1Bean> exerciseList;
    public View questionListLayout;
    public TextView tvQuestionTitle;
    public DTNoScrollViewPager viewPager;
    public RecyclerView topView;
    /**
     * Set in onCreate before loadQuestion runs, since loadQuestion builds both the file path and
     * each page's ebook_id from it.
     */
    public String ebookId;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_activity_exercise_detail);
        View toolbar = findViewById(R.id.layout_toolbar);
        // The extra holds a colour resource id, not a colour value; getColor resolves it, and
        // yy_bottom is used when the extra is absent.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, getIntent().getIntExtra("pressedColorId", R.color.yy_bottom)));
        TextView titleView = findViewById(R.id.toolbar_tv_title);
        titleView.setText(getIntent().getStringExtra("title"));
        titleView.setVisibility(View.VISIBLE);
        View backView = findViewById(R.id.toolbar_iv_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(view -> finish());

        ebookId = getIntent().getStringExtra("ebookId");
        // The caller must put a List of DTExerciseLv1Bean under "type", because the loop below
        // reads it without a null check.
        exerciseList = (List<DTExerciseLv1Bean>) getIntent().getSerializableExtra("type");
        List<String> names = new ArrayList<>();
        for (DTExerciseLv1Bean section : exerciseList) {
            names.add(section.getName());
        }
        questionListLayout = findViewById(R.id.ll_question_list);
        tvQuestionTitle = findViewById(R.id.tv_question_title);
        tvQuestionTitle.setText(getIntent().getStringExtra("title"));
        tvQuestionTitle.setOnClickListener(view -> questionListLayout.setVisibility(
                questionListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        QuestionAdapter questionAdapter = new QuestionAdapter(this, names);
        questionAdapter.selectedText = getIntent().getStringExtra("title");
        RecyclerView questionView = findViewById(R.id.rv_question);
        questionView.setLayoutManager(new LinearLayoutManager(this));
        questionView.setAdapter(questionAdapter);
        questionView.addOnItemTouchListener(new ExerciseItemClickListener(this, names, questionAdapter));

        topView = findViewById(R.id.rv_top);
        topView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        viewPager = findViewById(R.id.view_pager);
        // Runs last, after topView and viewPager are found, because loadQuestion's callback uses
        // both.
        loadQuestion(getIntent().getStringExtra("question"));
    }

    /** Fetches the section's list of questions when it isn't on disk yet and shows one page each. */
    public void loadQuestion(String question) {
        // The progress dialog stays up until one of the two callbacks below dismisses it.
        DTProgressUtil.show(this);
        // Missing files are fetched first. DTCheckFileUtil posts the result to the main thread, so
        // the callbacks can touch the views directly.
        DTCheckFileUtil.Companion.getInstance().checkTheFileIsExist(ebookId, question, new DTOnCheckFileIsExistListener() {
            @Override
            public void exist() {
                DTProgressUtil.dismiss();
                // The file sits encrypted under EBOOK_FILEPATH/<ebookId>/<question>; decrypting it
                // yields a JSON array with one object per question.
                JSONArray questions = JSON.parseArray(new DTDecryptUtil().decryptFileToString(
                        DTConstantsUtil.EBOOK_FILEPATH + ebookId + "/" + question));
                List<Fragment> pages = new ArrayList<>();
                // A null parse result leaves an empty pager and an empty strip rather than
                // throwing.
                for (int i = 0; questions != null && i < questions.size(); i++) {
                    Bundle args = new Bundle();
                    // Each page gets its own question as JSON text plus the book id and the stage
                    // and subject extras. For example, three questions give three fragments at
                    // positions 0 to 2.
                    args.putString("body", questions.getJSONObject(i).toJSONString());
                    args.putString("ebook_id", ebookId);
                    args.putString("commitBtnText", "提交");
                    args.putString("schoolStage", getIntent().getStringExtra("schoolStage"));
                    args.putString("subject", getIntent().getStringExtra("subject"));
                    ExerciseHtmlFragment page = new ExerciseHtmlFragment();
                    page.setArguments(args);
                    pages.add(page);
                }
                // The strip is sized by the page count, so each of its items maps to one pager
                // position.
                DTExerciseTopAdapter topAdapter = new DTExerciseTopAdapter(DTExerciseDetailActivity.this, pages.size());
                topAdapter.setOnExerciseItemClick(position -> viewPager.setCurrentItem(position));
                topView.setAdapter(topAdapter);
                // Cleared first because loadQuestion can run again on the same pager; an old
                // listener would otherwise keep updating a strip adapter that is no longer shown.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Moves the highlight to the current page, whether it was reached by
                        // swiping or by a strip tap.
                        topAdapter.setCheckIndex(position);
                        topAdapter.notifyDataSetChanged();
                    }
                });
                // A new adapter replaces any pages from an earlier section.
                viewPager.setAdapter(new ExercisePagerAdapter(getSupportFragmentManager(), pages));
            }

            @Override
            public void downloadError() {
                DTProgressUtil.dismiss();
                // Only a toast is shown, and the pager keeps whatever it showed before.
                ToastUtils.showLong("加载失败");
            }
        });
    }
}
