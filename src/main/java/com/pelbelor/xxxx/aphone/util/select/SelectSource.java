/*
 * Callback contract for a levelled selector: it supplies the group belonging to an entity and
 * receives the final selection.
 */
package com.pelbelor.xxxx.aphone.util.select;

import java.util.List;

public interface SelectSource {
	/**
	 * 
	 * 获取属于该分级的组
	 * 
	 * @param entity 分级语句
	 */
	SelectGroup groupFor(SelectEntity entity);
	
	/**
	 * 
	 * 选中结果回调
	 */
	void onEntitiesSelected(List<SelectEntity> entities);
}
