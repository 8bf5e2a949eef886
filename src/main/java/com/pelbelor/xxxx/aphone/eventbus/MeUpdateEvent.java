/*
 * Carries which profile field changed, as an EventType, plus optional content. The one-argument
 * constructor leaves content null, so readers of content should allow for null.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class MeUpdateEvent {
	public Object content;
	public EventType type;
	public enum EventType{
		UPDATE_PHONE_SUCCESS, //修改绑定手机
		UPDATE_SEX , //修改性别
		UPDATE_GRADE, //修改年级
		UPDATE_CLASS , //修改班级
		JOIN_CLASS, //加入班级
		UPDATE_BIRTHDAY, //修改生日
		UPDATE_NAME//修改姓名
	}
	public MeUpdateEvent(EventType type) {
		super();
		this.type = type;
	}
	public MeUpdateEvent(EventType type,Object content){
		super();
		this.type = type;
		this.content = content;
	}
	
}
