/*
 * Represents one node of a course catalog tree for an expandable multi-type list adapter, and can
 * be passed through a Parcel. getItemType returns item_type, so the adapter picks a layout per
 * node. detail_list holds child nodes of the same type. writeToParcel and the Parcel constructor
 * must keep one field order, including the nested child list.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.ArrayList;
import java.util.List;

public class CourseItemEntity extends AbstractExpandableItem<CourseItemEntity> implements MultiItemEntity, Parcelable {

	public String catalog_en_text; //英文名称
	public int catalog_id; //目录id
	public String catalog_zh_text; //中文名称
	public int book_id; //教材id
	public int lock; //课程类型：0免费，1付款，2收费
	public int parent_catalog_id; //父节点id
	public int sort; //排序
	public List<CatalogModuleList> module_list; //子节点为叶子节点的数据集合
	public List<CatalogModuleList> title_module_list; //子节点为叶子的左侧数据源集合
	/**
	 * The default of TYPE_LEVEL_2 means a node reports the level-2 layout unless its creator sets
	 * TYPE_LEVEL_1 or TYPE_LEVEL_3.
	 */
	public int item_type = TYPE_LEVEL_2;
	public String parent_catalog_name;//父级名称
	public int period; //学段
	public int module_id; //模块，课程
	public int study_status; // 3未学完1学完2已购买
	public boolean only_one = false; //子节点是否只有一个，数组只有一个元素
	public boolean second_last = false;
	/**
	 * Defaults to the English subject id from SubjectEnum; reading from a Parcel replaces it with
	 * the written value.
	 */
	public int subject_id = SubjectEnum.ENGLISH.getSubjectId();  // 7语文 3英语 0未知
	public List<CourseItemEntity> detail_list; //层级数据
	public int if_has_resource; //是否有故事导读资源
	/**
	 * Compare if_has_resource against this value (1); the field's default of 0 does not match it.
	 */
	public static final int HAS_RESOURSE = 1;
	public static final int TYPE_LEVEL_1 = 1;
	public static final int TYPE_LEVEL_2 = 2;
	public static final int TYPE_LEVEL_3 = 3;
	public boolean isStudying=false; // 绘本是否正在学
	public boolean isFirstLevel=false; // 绘本是否是一级目录，目录结构是三级，但是目录4是二级，实际是3

	public CourseItemEntity() {
	}

	@Override
	public int getItemType() {
		return item_type;
	}

	/**
	 * Always returns 0, so every node reports the same depth to the adapter whatever its
	 * item_type.
	 */
	@Override
	public int getLevel() {
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.catalog_en_text);
		dest.writeInt(this.catalog_id);
		dest.writeString(this.catalog_zh_text);
		dest.writeInt(this.book_id);
		dest.writeInt(this.lock);
		dest.writeInt(this.parent_catalog_id);
		dest.writeInt(this.sort);
		// module_list and title_module_list use the untyped writeList, so each element is written
		// with a type tag. The reader supplies CatalogModuleList's class loader to resolve those
		// elements.
		dest.writeList(this.module_list);
		dest.writeList(this.title_module_list);
		dest.writeInt(this.item_type);
		dest.writeString(this.parent_catalog_name);
		dest.writeInt(this.period);
		dest.writeInt(this.module_id);
		dest.writeInt(this.study_status);
		dest.writeByte(this.only_one ? (byte) 1 : (byte) 0);
		dest.writeByte(this.second_last ? (byte) 1 : (byte) 0);
		// writeTypedList calls each child's own writeToParcel, so a deep tree is flattened
		// depth-first into the Parcel.
		dest.writeTypedList(this.detail_list);
		dest.writeInt(this.if_has_resource);
		dest.writeInt(this.subject_id);
		dest.writeByte(this.isStudying ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isFirstLevel ? (byte) 1 : (byte) 0);
	}

	protected CourseItemEntity(Parcel in) {
		this.catalog_en_text = in.readString();
		this.catalog_id = in.readInt();
		this.catalog_zh_text = in.readString();
		this.book_id = in.readInt();
		this.lock = in.readInt();
		this.parent_catalog_id = in.readInt();
		this.sort = in.readInt();
		// The lists are created before readList fills them, because readList appends into an
		// existing list.
		this.module_list = new ArrayList<CatalogModuleList>();
		in.readList(this.module_list, CatalogModuleList.class.getClassLoader());
		this.title_module_list = new ArrayList<CatalogModuleList>();
		in.readList(this.title_module_list, CatalogModuleList.class.getClassLoader());
		this.item_type = in.readInt();
		this.parent_catalog_name = in.readString();
		this.period = in.readInt();
		this.module_id = in.readInt();
		this.study_status = in.readInt();
		this.only_one = in.readByte() != 0;
		this.second_last = in.readByte() != 0;
		// createTypedArrayList rebuilds the children through this class's CREATOR, mirroring the
		// writeTypedList call above.
		this.detail_list = in.createTypedArrayList(CourseItemEntity.CREATOR);
		this.if_has_resource = in.readInt();
		this.subject_id = in.readInt();
		this.isStudying = in.readByte() != 0;
		this.isFirstLevel = in.readByte() != 0;
	}

	public static final Creator<CourseItemEntity> CREATOR = new Creator<CourseItemEntity>() {
		@Override
		public CourseItemEntity createFromParcel(Parcel source) {
			return new CourseItemEntity(source);
		}

		@Override
		public CourseItemEntity[] newArray(int size) {
			return new CourseItemEntity[size];
		}
	};
}
