/*
 * Reports whether a module finished learning, the int source that raised the report and an
 * optional module id. All three fields are private and stay mutable through their setters.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**课程单元内的模块的完成情况的统计
 */
public class ModuleCompleteEvent {
	/**模块的id*/
	private int moduleId;

	/**是否完成学习*/
	private boolean complete;
	
	/**事件位置*/
	private int source; 

	/**
	 * This constructor leaves moduleId at 0. Use the three-argument constructor or setModuleId
	 * when a receiver needs to know which module it refers to.
	 */
	public ModuleCompleteEvent(boolean complete,int source) {
		this.complete = complete;
		this.source = source;
	}
	public int getModuleId() {
		return moduleId;
	}
	public int getSource() {
		return source;
	}
	public boolean isComplete() {
		return complete;
	}
	public void setComplete(boolean complete) {
		this.complete = complete;
	}
	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}
	public void setSource(int source) {
		this.source = source;
	}
	public ModuleCompleteEvent(boolean complete, int moduleId, int source) {
		this.complete = complete;
		this.moduleId = moduleId;
		this.source = source;
	}
	
	
	
}
