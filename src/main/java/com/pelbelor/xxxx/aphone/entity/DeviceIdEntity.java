/*
 * Response holding an error code and message plus lists of devices and bound books; devlist and
 * devices share the same element type.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

public class DeviceIdEntity {

    public String errcode;
    public String errmsg;
    public List<DevlistBean> devlist;
    public List<BooksBean> books;
    public List<DevlistBean> devices;

    public static class DevlistBean {
        public String dev_id;
        public String dev_name;
        public String create_time;
    }

    public static class BooksBean {
        public String bookid;
        public String powertime;
    }
}
