package com.pelbelor.xxxx.aphone.util;

/**
 * 列表点击监听<br>
 * 需要添加其他的按钮点击时间,直接在T中添加,在onItemClick中做相应的处理
 *
 * @param <T> 列表的实体类
 */
public interface ItemActionListener<T> {
    /**
     * item点击
     *
     * @param itemData   列表的数据实体
     * @param actionCode 当前点击的区域code
     */
    void onItemClick(T itemData, int actionCode);

    /**
     * item长按
     *
     * @param itemData   列表的数据实体
     * @param actionCode 当前点击的区域code
     */
    void onItemLongClick(T itemData, int actionCode);
}
