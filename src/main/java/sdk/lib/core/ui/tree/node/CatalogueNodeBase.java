package sdk.lib.core.ui.tree.node;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

/**
 * A tree row that holds sub rows; the adapter's expand and collapse show and hide them.
 */
public abstract class CatalogueNodeBase<T> extends AbstractExpandableItem<T> {
}
