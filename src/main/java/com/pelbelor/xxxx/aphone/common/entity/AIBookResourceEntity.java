package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * @Description 机器人数字资源
 */

public class AIBookResourceEntity implements Serializable {

    /***
     "courseware_id": 123, // 课件id
     "courseware_resource_url": "http:xxxx", // 课件资源包 （包含E3resource（课件） E3Aresource（脚本））， zip包下载路径
     "courseware_data_url": "http:xxxx", // 课件资源包 （包含指令数据文件）， json文件下载路径
     "guid": "asdsasdefwef32r13123", // 课件资源包的guid
     */
    public long courseware_id; // 课件id
    /**
     * The top comment block lists the JSON keys this class maps. Keep the field names identical to
     * those keys.
     */
    public String courseware_resource_url; // 课件资源包 （包含E3resource（课件） E3Aresource（脚本））， zip包下载路径
    public String courseware_data_url; // 课件资源包 （包含指令数据文件）， json文件下载路径
    public String guid; // guid

    /***
     "price": 0, // 现价,0免费
     "discount": 0, // 是否有折扣， 0没有折扣， n（1《=n《=9， 九折）
     "cooperation_product_id": "dharga342_8vu_321f_321", // 合作商商品id
     "remark": "时间不定", // 说明
     "if_buy": 0 // 是否购买，0没有购买， 1已购买
     */
    public int price;
    /**
     * Discount code. 0 means no discount. n from 1 to 9 means the price at n tenths, so 9 means
     * paying 90%.
     */
    public int discount;
    public String cooperation_product_id;
    public String remark;
    public int if_buy;

    /***
     “permission_type”:0. // 0 直接免费下载 1 立即购买 2 立即领取 3不能分享
     “product_id”:311. // 可以购买领取哪个商品
     “price_des”:”￥14（伴读币）”
     ” show_price”:14
     “free_page_count”：5
     */
    public int permission_type;
    /**
     * The product that permission_type 1 (buy) or 2 (claim) refers to.
     */
    public int product_id;
    public String price_des;
    public int show_price;
    public int free_page_count;

}
