/*
 * Reports taps on rows while added to a RecyclerView as a touch listener: each touch event goes to
 * a gesture detector, and a single tap that lands on a child with an adapter position goes to the
 * abstract onItemClick, along with the view's adapter. It never claims the touch stream, so
 * scrolling and the rows' own clicks keep working.
 */
package app.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.base.BaseSingleItemAdapter;

/**
 * Added to a RecyclerView (addOnItemTouchListener), reports a tap on a row of its adapter.
 */
public abstract class BaseItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector detector;

    public abstract void onItemClick(BaseSingleItemAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent event) {
        // The detector is built for the first RecyclerView seen, and built again when events come
        // from another one, so the tap callback reads the view that is current.
        if (recyclerView != view) {
            recyclerView = view;
            detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick((BaseSingleItemAdapter) recyclerView.getAdapter(), child, position);
                    }
                    return false;
                }
            });
        }
        detector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
