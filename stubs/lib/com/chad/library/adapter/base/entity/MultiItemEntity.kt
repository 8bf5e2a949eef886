/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served): of its entity types, the members the
 * app's entities implement, the item's view type and an expandable item's level.
 */
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}

abstract class AbstractExpandableItem<T> {
    abstract fun getLevel(): Int
}
