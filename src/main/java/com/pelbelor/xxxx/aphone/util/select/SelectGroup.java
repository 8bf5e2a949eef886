/*
 * A titled list of SelectEntity items with a public enabled flag that starts false. Both setters
 * ignore null, so the title and list are never null.
 */
package com.pelbelor.xxxx.aphone.util.select;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 分级条件选择组
 *
 */
public class SelectGroup {
	
	/**
	 * getEntities returns this list itself, so changes made by callers change the group.
	 */
	private List<SelectEntity> entities = new ArrayList<SelectEntity>();
	private String title ="";
	public boolean enabled = false;
	
	public String getTitle() {
		return title;
	}
	public List<SelectEntity> getEntities() {
		return entities;
	}
	public void setTitle(String activityTitle) {
		if(activityTitle != null){			
			this.title = activityTitle;
		}
	}
	
	public void setEntities(List<SelectEntity> selectEns) {
		if(selectEns != null){
			this.entities = selectEns;
		}
	}
	
	/**
	 * Goes through the setters that ignore null, so new SelectGroup(null, null) keeps an empty
	 * list and an empty title.
	 */
	public SelectGroup(List<SelectEntity> selectEns, String activityTitle) {
		super();
		setEntities(selectEns);
		setTitle(activityTitle);
	}
	
	
	public SelectGroup() {
		super();
	}
	
}
