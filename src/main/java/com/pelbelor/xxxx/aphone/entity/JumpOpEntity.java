package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.saohaoshu.entity.TaskEntity;

import java.io.Serializable;

/**
 * ClassName: JumpOpEntity
 * Description: 跳转实体 公告 学情 提示 来源跳转统一实体
 * *G:表示点读
 *
 */
public class JumpOpEntity implements Serializable {
    public String op_name;//操作名称
    public int op_type;//1外链 其他原生跳转,文字没有跳转
    public String redirect_url;//跳转网页url
    public int moduleId;//模块id :0:背单词,1:默写单词,2:记忆力,3:口译快读,4:口语连播,5:口语录音,6:口算,7:公告,8:听写,9:学情
    public String remark;//备注
    public String remark2;//备注2
    public int model_id; //试卷id 如果是报告，则为报告id

    public String isfrom_webview;//上个页面是否webview

    public String clickfrom;//判断从什么入口进来的 0：公告 1：学情 2：记忆力提醒
    public String guid;//guid

    /**
     * The class is Serializable, so whatever is stored here must be Serializable too, or
     * serializing the object fails.
     */
    public Object tag;//传递参数,

    public String audioUrl;
    public String videoUrl;
    public TempParaEntity parameter;
    public int book_id;
    public int subject_id;//1 语文 2 数学 3 英语
    public int period;//1小学 2初中 3高中
    /**
     * volume_id, grade_id, source_id and book_type use -1 for not set, so 0 stays a real value.
     */
    public int volume_id=-1;//1上 2下
    public int grade_id=-1;//1一年级..
    public long source_id=-1;//来源目录id
    public int edition_id;//当前选定的版本id
    public int if_listen_speak_exercise;//是否是口语专项练习，为0或1
    public int book_type=-1;     //书籍类型 0普通点读 1专项练习完形填空 2专项练习英译汉 3专项练习抽词造句, -1:默认值
    public TaskEntity taskEntity;
    public String icon_url;
    public int video_show_type=0;//教学视频展示类型 0 点播 1 直播
    public boolean isFinishAllAboveHome=false;//是否结束所有单词练习页面展示主页
}
