package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Must stay Serializable: CourseItemEntity writes lists of it with Parcel.writeList and reads them
 * with readList.
 */
public class CatalogModuleList implements Serializable {
    public int module_id; //模块id
    public int page_id; //每页的资源id
    public String module_name; //模块名称
    public int module_type; //模块类型
    public String image_url; //产品图标
    public int lock; //课程类型：0免费，1付款，2收费
    public int period; //学段
}
