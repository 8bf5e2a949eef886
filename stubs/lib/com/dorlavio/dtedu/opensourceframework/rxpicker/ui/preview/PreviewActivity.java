/*
 * Stand-in for the vendored RxPicker's preview screen (not served): pages through the images it is
 * given (RxPickerActivity.IMAGES) on the app's own PreviewPagerAdapter; "返回" closes it.
 */
package com.dorlavio.dtedu.opensourceframework.rxpicker.ui.preview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorlavio.dtedu.opensourceframework.rxpicker.ui.picker.RxPickerActivity;

import java.util.List;

import app.picker.preview.PreviewCloseListener;
import app.ui.album.adapter.PreviewPagerAdapter;
import app.ui.model.ImageItem;

public class PreviewActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView close = new TextView(this);
        close.setText("返回");
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new PreviewCloseListener(this));
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PreviewPagerAdapter((List<ImageItem>) getIntent().getSerializableExtra(RxPickerActivity.IMAGES)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(close);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
