package app.adapter.base.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a multi-type list: getItemType picks the layout registered with addItemType.
 */
public interface CatalogueTreeNode extends MultiItemEntity {
}
