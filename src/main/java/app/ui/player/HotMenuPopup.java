/*
 * Full-screen popup that lists hotspot menu entries by label over a translucent black backdrop.
 * The constructor stores the items, inflates the layout and calls initView, which binds the
 * anonymous BaseAdapter to the ListView. The adapter reads the items field on every call, so the
 * rows always come from the list that field currently holds. The popup closes when its dismiss
 * label is tapped or when a touch is released above the list.
 */
package app.ui.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTPageItem3Bean;

import java.util.ArrayList;
import java.util.List;

public class HotMenuPopup extends PopupWindow {
    public View contentView;
    public Context context;
    public TextView dismissView;
    /**
     * This empty list is replaced by the constructor argument, so the list passed in is the one
     * that gets displayed.
     */
    public List<DTPageItem3Bean> items = new ArrayList<>();
    public ListView listView;
    public HotMenuPopup(Activity activity,List<DTPageItem3Bean> items){
        super(activity);
        this.context = activity;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dt_pop_hotmenu_layout,null);
        initView();
    }

    public final void initView(){
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        listView = contentView.findViewById(R.id.lv_hotitem);
        dismissView = contentView.findViewById(R.id.tv_dismiss);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // adapter is set by a field initializer, and Java runs field initializers before the
        // constructor body, so it is already non-null here.
        listView.setAdapter(adapter);
        // Handles touches on the content view. It returns true for every event it receives, so
        // those touches are consumed here.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The list's top edge is the cutoff: a release with a smaller y closes the popup.
                int height = listView.getTop();
                int y = (int) motionEvent.getY();
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    if(y < height){
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // View holder pattern. A recycled row reuses the holder stored in its tag, so the
            // lookup by id runs only once per inflated row.
            MenuItemHolder holder;
            if (view == null){
                view = LayoutInflater.from(context).inflate(R.layout.dt_item_hotmenu_layout,null);
                holder = new MenuItemHolder();
                holder.labelView = view.findViewById(R.id.tv_hotmenu);
                view.setTag(holder);
            }else {
                holder = (MenuItemHolder) view.getTag();
            }
            DTPageItem3Bean item = items.get(i);
            holder.labelView.setText(item.getLabel());
            return view;
        }
    };

    /**
     * Holder kept in each row view's tag and read back in getView.
     */
    public class MenuItemHolder{
        public TextView labelView;
    }
}
