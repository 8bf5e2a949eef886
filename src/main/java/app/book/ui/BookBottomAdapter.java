/*
 * Feeds a bottom tab bar in which each position shows an icon and a title. A row uses
 * selectedIcons and the yy_bottom color when its position equals selectedIndex, and normalIcons
 * and book_tab_textcolor otherwise. All three lists are read by the same position, and normalIcons
 * sets the count. Taps go to tabListener. The adapter never changes selectedIndex itself, so
 * whatever changes it must rebind the rows before the new state shows.
 */
package app.book.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.callback.OnSingleClickListener;

import java.util.List;

/**
 * 文件描述：底部导航菜单
 */
public class BookBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Integer> normalIcons;
    public List<Integer> selectedIcons;
    public int selectedIndex = 0;//默认首次进入，第一个item为选中的状态

    /**
     * Labels are read by position alongside the two icon lists.
     */
    public List<String> titles;

    public BookBottomAdapter(Context context, List<Integer> normalIcons, List<Integer> selectedIcons, List<String> titles) {
        this.normalIcons = normalIcons;//正常的图标文件，数组资源
        this.selectedIcons = selectedIcons;//选中的图标文件
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // Only normalIcons sets the count, so if selectedIcons or titles is shorter, binding a
        // later position throws IndexOutOfBoundsException.
        return normalIcons.size();
    }

    /**
     * For example, with selectedIndex 2 the third row gets selectedIcons.get(2) and the highlight
     * color, and every other row gets its normal icon and a transparent background.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //判断当前item的位置，若与选中的item位置相同，则默认固定为选中状态
        if (selectedIndex == position) {//设置处于选中的item的文件
            ((TabViewHolder) holder).icon.setImageResource(selectedIcons.get(position));
            ((TabViewHolder) holder).text.setTextColor(context.getResources().getColor(R.color.yy_bottom));
        } else {
            ((TabViewHolder) holder).icon.setImageResource(normalIcons.get(position));
            ((TabViewHolder) holder).itemView.setBackgroundResource(R.color.fulltransparent);
            ((TabViewHolder) holder).text.setTextColor(context.getResources().getColor(R.color.book_tab_textcolor));
        }
        ((TabViewHolder) holder).text.setText(titles.get(position));

        ((TabViewHolder) holder).itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener, clicks are ignored. Clicking the current tab does nothing.
                TabSelectListener listener = tabListener;
                // The position was captured when this row was last bound, so the comparison is
                // against the tab the row showed at that time.
                if (listener != null && selectedIndex != position) {
                    // 切换到点击的标签页，并刷新底部导航的选中状态
                    listener.onClickListener(position);
                }
            }
        });
    }

    /**
     * Told the position of a tapped tab; it switches to it and marks it in selectedIndex.
     */
    public interface TabSelectListener {
        void onClickListener(int position);
    }

    /**
     * Stays null until a caller sets it; it is read at click time, so it can be set after binding.
     */
    public TabSelectListener tabListener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_ attributes in the item XML are not
        // applied as layout params.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.dt_item_bookbottom, null);
        return new TabViewHolder(inflate);
    }

    /**
     * Looks up the icon and label views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView text;

        public TabViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            text = view.findViewById(R.id.tv_text);
        }
    }
}
