package com.dorlavio.dtedu.exam.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorlavio.dtedu.base.DTBaseActivity;
import com.dtedu.booksdk.R;

/**
 * The exercises of a catalogue entry, opened by DTBookMainActivity.openExerciseDetail with its
 * title, question, book id, sections (type), bar colour (pressedColorId), school stage and subject.
 */
public class DTExerciseDetailActivity extends DTBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_activity_exercise_detail);
        View toolbar = findViewById(R.id.layout_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, getIntent().getIntExtra("pressedColorId", R.color.yy_bottom)));
        TextView titleView = findViewById(R.id.toolbar_tv_title);
        titleView.setText(getIntent().getStringExtra("title"));
        titleView.setVisibility(View.VISIBLE);
        View backView = findViewById(R.id.toolbar_iv_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(view -> finish());
    }
}
