/*
 * Lets one list mix row layouts: each item's own type picks the layout registered for it with
 * addItemType, and the base adapter inflates that layout.
 */
package app.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

import app.adapter.base.entity.CatalogueTreeNode;

/**
 * A list adapter whose rows pick their layout by their item type (addItemType).
 */
public abstract class BaseMultiItemAdapter<T extends CatalogueTreeNode, K extends BaseViewHolder> extends BaseSingleItemAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type never registered with addItemType yields SparseIntArray's default, 0.
        return layouts.get(viewType);
    }
}
