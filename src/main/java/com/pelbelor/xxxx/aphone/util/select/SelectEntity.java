/*
 * Serializable item in a levelled selection. It holds an id, display text, a level number, flags
 * for whether it is on the last level and whether it is selected, and one attached object of any
 * type. New instances start unselected and not marked as last level.
 */
package com.pelbelor.xxxx.aphone.util.select;

import java.io.Serializable;

public class SelectEntity implements Serializable {
	
	private long id;
	/**
	 *级别
	 */
	private int level;
	
	private String text;
	
	private boolean isLastLevel = false;
	
	private boolean isSelected = false;
	/**
	 * This object is serialized along with the entity, so whatever is stored here must itself be
	 * serializable when the entity is serialized.
	 */
	private Object obj;
	
	public long getId() {
		return id;
	}
	public int getLevel() {
		return level;
	}
	public Object getObj() {
		return obj;
	}
	public String getText() {
		return text;
	}
	public boolean isLastLevel() {
		return isLastLevel;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setLastLevel(boolean isLastLevel) {
		this.isLastLevel = isLastLevel;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setObj(Object obj) {
		this.obj = obj;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public void setText(String text) {
		this.text = text;
	}

	public SelectEntity() {
		super();
	}
	public SelectEntity(long id, String text, int level) {
		super();
		this.id = id;
		this.text = text;
		this.level = level;
	}
	
}
