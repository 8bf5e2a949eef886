/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served): of its entity types, the members the
 * app's entities implement and its adapters call: the item's view type, and an expandable item's
 * level, expanded state and sub items.
 */
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}

abstract class AbstractExpandableItem<T> {
    var isExpanded = false
    var subItems: MutableList<T>? = null

    abstract val level: Int

    fun addSubItem(subItem: T) {
        if (subItems == null) subItems = ArrayList()
        subItems!!.add(subItem)
    }
}
