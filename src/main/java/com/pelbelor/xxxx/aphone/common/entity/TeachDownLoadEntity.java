/*
 * Serializable record for one downloadable resource, held in public fields and paired with a
 * readable toString. No validation or defaults are applied beyond Java's zero and null.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class TeachDownLoadEntity implements Serializable {


    /**
     * size : 123456                //文件大小
     * name : 文件名                   //文件名称
     * period : 1                    //课时
     * resource_url : http://xxx.mp3 //地址
     * lock : 0                        //锁定
     * resource_url_id : 12           //id
     * resource_type : 1             //文件类型
     */

    public long size;
    public String name;
    public int period;
    public String resource_url;
    public int lock;
    public int resource_url_id;
    public int resource_type;

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, starting with
        // resource_url_id. String fields sit inside single quotes, so a null name prints as
        // name='null'.
        return "TeachDownLoadEntity{" +
                "resource_url_id=" + resource_url_id +
                ", name='" + name + '\'' +
                ", lock=" + lock +
                ", resource_type=" + resource_type +
                ", resource_url='" + resource_url + '\'' +
                ", size=" + size +
                ", period=" + period +
                '}';
    }
}
