package com.pelbelor.xxxx.aphone.common.entity;

public class BookBasicInfoEntity {

  public String name; //资源名称
  public int agency_id; //机构
  public int grade_id; //年级 
  public String isbn; //编号 
  /**
   * subject_id is a String here but an int in other entities of this package, so compare it as
   * text.
   */
  public String subject_id; //学科id
  public String subject_name; //学科名称
  public int season_type; //上下册 1上,2下
  public int volume; //册
  public int period; //学段 0小学、1初中、2高中
  public String description; //描述
  public int publish_time; //出版时间
  public String edition_number; //版次
  public String book_sparkle; //教材亮点
  public String press_name; //出版社名称
  public String version_name; //版本名称
  public int cover_type; //单双面
  public int cover_img_id; //封面图片id
  public String cover_img_url; //封面图片url
  public int book_type; //1教材教辅,2其他 
  public String term_name;
  public String grade_name;
  public int id;
  public int type;
  public int recommend_level;
  public int material_source;
  public int page_count;
  public int total_word_number;
}
