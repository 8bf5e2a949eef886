/*
 * RecyclerView decoration that draws the theme's list divider after each child: below it in a
 * vertical list, or to its right in a horizontal one. The constructor reads
 * android.R.attr.listDivider from the context's theme and checks the orientation. getItemOffsets
 * reserves the divider's intrinsic size as extra space after each item, and onDraw paints the
 * divider into that space.
 */
package app.ui.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration{
    /**
     * Attribute set passed to obtainStyledAttributes; index 0 of the result holds the divider
     * drawable.
     */
    public static final int[] ATTRS=new int[]{android.R.attr.listDivider};
    public Drawable divider;//分割线drawable
    public int orientation;//列表方向

    public ListDividerDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // A TypedArray must be recycled once its values have been read.
        a.recycle();
        setOrientation(orientation);
    }

    public final void setOrientation(int orientation) {
        // Only LinearLayoutManager.HORIZONTAL and VERTICAL are accepted; any other value throws
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL
                && orientation != LinearLayoutManager.VERTICAL)
            throw new IllegalArgumentException("invalid orientation");
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL){
            // Example: a 2 px divider gives every vertical item 2 px of extra space below it.
            outRect.set(0,0,0,divider.getIntrinsicHeight());
        }else {
            outRect.set(0,0,divider.getIntrinsicWidth(),0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The divider spans the parent's width minus its horizontal padding. Here bottom holds
            // the divider's upper edge (the child's bottom plus its bottom margin), and top holds
            // its lower edge.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView v = new RecyclerView(parent.getContext());
                final RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                final int bottom = child.getBottom() + params.bottomMargin;
                final int top = bottom + divider.getIntrinsicHeight();
                divider.setBounds(left, bottom, right, top);
                divider.draw(c);
            }
        } else {
            // Horizontal case: the divider spans the parent's height minus its vertical padding
            // and starts at the child's right edge plus its right margin.
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
