package app.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

import app.adapter.base.animation.ViewAnimatorFactory;

/**
 * A list adapter over one data list: rows of one layout bound by convert, a row click listener,
 * an empty view while the list is empty, a first-show animation, and tree rows
 * (AbstractExpandableItem) whose sub items expand into and collapse out of the list.
 */
public abstract class BaseSingleItemAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** The view type of the empty view's row. */
    public static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private ItemClickListener itemClickListener;
    private ViewAnimatorFactory animation;
    private boolean firstOnly = true;
    private int lastAnimatedPosition = -1;
    private View emptyView;

    public BaseSingleItemAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseSingleItemAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseSingleItemAdapter(List<T> data) {
        this(0, data);
    }

    public interface ItemClickListener {
        void onItemClick(BaseSingleItemAdapter adapter, View view, int position);
    }

    public interface LoadMoreListener {
        void loadMore();
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /** A finished load of more rows: the list is drawn again with them. */
    public void loadMoreComplete() {
        notifyDataSetChanged();
    }

    /** The last load of more rows: the list is drawn again with them. */
    public void loadMoreEnd() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void openLoadAnimation(ViewAnimatorFactory animation) {
        this.animation = animation;
    }

    /** With true, a row animates only the first time its position shows. */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    private boolean showsEmptyView() {
        return mData.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return (K) new BaseViewHolder(emptyView);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, getItem(position));
        if (animation != null && (!firstOnly || position > lastAnimatedPosition)) {
            for (Animator animator : animation.createAnimators(holder.itemView)) {
                animator.setDuration(300).start();
            }
            lastAnimatedPosition = position;
        }
    }

    /**
     * Shows the sub items of the tree row at position right below it. Returns how many rows were
     * added: none when the row has no sub items or is already expanded.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem) || ((AbstractExpandableItem<T>) item).isExpanded()) {
            return 0;
        }
        AbstractExpandableItem<T> expandable = (AbstractExpandableItem<T>) item;
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems() == null ? new ArrayList<>() : expandable.getSubItems();
        mData.addAll(position + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Expands every tree row, at every level. */
    public void expandAll() {
        for (int i = 0; i < mData.size(); i++) {
            expand(i);
        }
    }

    /** Hides the rows below the expanded tree row at position, at every level. Returns how many. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem) || !((AbstractExpandableItem<?>) item).isExpanded()) {
            return 0;
        }
        int removed = hideSubItems(position);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, removed);
        return removed;
    }

    private int hideSubItems(int position) {
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) mData.get(position);
        int count = expandable.getSubItems() == null ? 0 : expandable.getSubItems().size();
        int removed = 0;
        for (int i = 0; i < count; i++) {
            T row = mData.get(position + 1);
            if (row instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) row).isExpanded()) {
                removed += hideSubItems(position + 1);
            }
            mData.remove(position + 1);
            removed++;
        }
        expandable.setExpanded(false);
        return removed;
    }

    /**
     * The position of the nearest tree row above item whose level is lower than item's (a row that
     * isn't a tree row counts as the deepest level), or -1.
     */
    public int getParentPosition(T item) {
        int position = mData.indexOf(item);
        int level = item instanceof AbstractExpandableItem ? ((AbstractExpandableItem<?>) item).getLevel() : Integer.MAX_VALUE;
        for (int i = position - 1; i >= 0; i--) {
            T row = mData.get(i);
            if (row instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) row).getLevel() < level) {
                return i;
            }
        }
        return -1;
    }
}
