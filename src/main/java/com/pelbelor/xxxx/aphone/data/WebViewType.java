package com.pelbelor.xxxx.aphone.data;

public enum WebViewType {
    DISCOVER(1),  //发现
    REPORT(2),  //学情报告
    ZHIHUIBI(3),  //分享赚智慧币
    MALL(4),  //商城
    HELP(5),  //帮助中心
    FEED_BACK(6),  //意见反馈
    ABOUT(7);  //关于

    /**
     * The ids run 1 to 7 and are read directly through this field.
     */
    public int typeId;


    private WebViewType(int id){
        typeId = id;
    }

}
