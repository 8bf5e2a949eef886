/*
 * Shows string options as tappable rows in a popup under an anchor and highlights one of them.
 * show rebuilds the rows from options every time, so changes to the list take effect on the next
 * show. selectIndex records the choice and recolors the rows; it runs on each tap and at the end
 * of show to restore the saved highlight. A tap marks its row first, then calls itemListener if
 * one is set.
 */
package app.ui.player;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dtedu.booksdk.R;

import java.util.List;

/**
 * A popup below an anchor with a title and a list of options (chapters, pages, speeds). A tap on
 * an option marks it and reports its index to itemListener.
 */
public class SpeedDialog extends PopupWindow {
    public TextView titleView;
    public LinearLayout contentView;
    public PageSelectListener itemListener;
    public List<String> options;
    /**
     * -1 means nothing is marked, so every row gets the normal color.
     */
    public int selectedIndex = -1;

    public interface PageSelectListener {
        void click(int index);
    }

    public SpeedDialog(Context context, List<String> options) {
        // The last argument makes the popup focusable, so it takes touches and the back key.
        super(LayoutInflater.from(context).inflate(R.layout.dt_pop_speed_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.options = options;
        titleView = getContentView().findViewById(R.id.tv_title);
        contentView = getContentView().findViewById(R.id.ll_options);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Taps outside the popup dismiss it.
        setOutsideTouchable(true);
    }

    /**
     * Casts every child to TextView, so every row must be a TextView. An index outside the rows
     * marks none.
     */
    public void selectIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < contentView.getChildCount(); i++) {
            ((TextView) contentView.getChildAt(i)).setTextColor(ContextCompat.getColor(contentView.getContext(),
                    i == index ? R.color.orange_text_answer : R.color.color_text_exercise));
        }
    }

    /** Lists the options as they are now and drops the popup below the anchor. */
    public void show(View anchor) {
        // Clears the rows from an earlier show so they are not added twice.
        contentView.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            TextView option = (TextView) LayoutInflater.from(contentView.getContext())
                    .inflate(R.layout.dt_item_speed_option, contentView, false);
            option.setText(options.get(i));
            // Copies i into an effectively final local that the click lambda can capture.
            int index = i;
            option.setOnClickListener(view -> {
                selectIndex(index);
                if (itemListener != null) {
                    itemListener.click(index);
                }
            });
            contentView.addView(option);
        }
        // Reapplies the last choice to the new rows; for example, selectedIndex 2 marks the third
        // option again.
        selectIndex(selectedIndex);
        showAsDropDown(anchor);
    }
}
