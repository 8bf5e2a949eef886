/*
 * A node in an expandable, multi-type list. Each LearnMenuEntity can hold child nodes in
 * children_list and two lists of Model entries, and it reports one number, myItemType, as both its
 * view type and its expand level. Integer constants name the model, menu, level and permission
 * codes that the int fields are compared against.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LearnMenuEntity extends AbstractExpandableItem<LearnMenuEntity> implements MultiItemEntity{

	/**
	 * The MODEL_* values are not contiguous (1 to 4, then 12 to 26, then 100), and
	 * MODEL_TYPE_WORD_NEW below reuses 1, the same value as MODEL_TYPE_QUESTION.
	 */
	public static final int MODEL_TYPE_QUESTION = 1;
	public static final int MODEL_PIC_TEXT = 2;
	public static final int MODEL_TYPE_VIDEO = 3;
	public static final int MODEL_TYPE_PRACTICE = 4;
	public static final int MODEL_TYPE_COURSEWARE = 13;
	public static final int MODEL_TYPE_KNOWLEDGE = 12;
	public static final int MODEL_TYPE_EXPLAIN = 22;
	public static final int MODEL_TYPE_AUDIO = 15;
	public static final int MODEL_TYPE_PAPER = 21;
	public static final int MODEL_TYPE_MIDDLE_LINK = 19;
	public static final int MODEL_TYPE_XMIND = 20;
	public static final int MODEL_TYPE_ARTICLE = 25;
	public static final int MODEL_TYPE_WORD = 26;
	public static final int MODEL_TYPE_KEY_DIFFICULT_VIDEO = 100;

	//录音练习，听后选择，视频练习
	public static final int  MODEL_TYPE_WORD_NEW = 1;




	public static final int  MENU_TYPE_MENU = 1;
	public static final int  MENU_TYPE_PAGE = 0;
	public static final int  MENU_TYPE_TOPIC = 2;
	public static final int  MENU_TYPE_FUNCTION = 3;

	public static final int  TYPE_FIRST = 1 ;
	public static final int  TYPE_SECOND = 2 ;
	public static final int  TYPE_THIRD = 3 ;
	public static final int  TYPE_FOURTH = 4 ;
	public static final int TYPE_FIVE = 5 ;

	public static final int PERMISSION_FREE = 0;
	public static final int PERMISSION_VIP = 1;



	public int resource_id;
	public String resource_name;
	public List<LearnMenuEntity> children_list;
	public List<Model> top_model_list;
	public List<Model> model_list;



	@Override
	public int getItemType() {
		return myItemType;
	}

	/**
	 * Starts at TYPE_FIRST (1), so a node whose level is never set reports level 1. setMyItemType
	 * changes the view type and the level together.
	 */
	public int myItemType = TYPE_FIRST;
	/**
	 * Another LearnMenuEntity reference. Because it is transient, serializers that honour the
	 * modifier skip it, so a reference back up a tree built from children_list cannot send them
	 * round in a loop.
	 */
	public transient LearnMenuEntity parent;

	/**
	 * Returns the same value as getItemType, so one node's expand depth and view type can never
	 * differ.
	 */
	@Override
	public int getLevel() {
		return myItemType;
	}

	public void setMyItemType(int myItemType){
		this.myItemType = myItemType;
	}

	public boolean secondCatalogLastPosition;
	public int secondImageId;

	public int type; // 学习中心对目录进行的划分

	public static class Model {

		public static final int QUESTION_MODE_PRACTICE = 1;
		public static final int QUESTION_MODE_TEST = 2;
		public static final int QUESTION_MODE_EXPLAIN = 3;
		public static final int QUESTION_MODE_WK_VIDEO = 4;
		public static final int QUESTION_MODE_LISTEN_SPEAK = 5;

		public String model_name;
		public int model_id ;
		public int type;      //资源类型

		public String id;  //模块id
		public int template;   // 标签id
		public int icon;
		public int question_mode;
		public int collection_id;
		public int if_pay;
		public int permission;
		public int period;
		public int if_study;
		public int if_collection;

		/**
		 * Transient like LearnMenuEntity.parent, so serializers that honour the modifier skip it.
		 */
		public transient LearnMenuEntity parent;

		public Model(int model_type) {
		}

		public Model() {
		}
	}
}
