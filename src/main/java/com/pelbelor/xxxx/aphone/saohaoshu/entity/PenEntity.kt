/*
 * Serializable, mutable state of one pen: address, name, signal, bind and connect status, code and
 * battery level; equality and hashing use the address alone.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class PenEntity : Serializable{
    /**
     * mac地址,最重要的标识
     */
     var address : String? = null
     var pen_name : String? = null // 笔名显示
    /**
     * 信号强度
     */
    var rssi : Int? = 0
    var bind : Int = 0 //0：未绑定 1：绑定进行中 2：绑定完成
    /**
     * 编码
     */
    var pen_code : String? = null
    /**
     * 0:未连接(默认值)
     * 1:连接中
     * 2：连接完成
     * 3:断开连接
     */
    var connect : Int = 0
    var battery : Int = 100
    /**
     * Pens with the same address are equal even when name, status or battery differ, so sets and
     * maps keep one entry per address; two null addresses also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PenEntity

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address?.hashCode() ?: 0
    }
}
