/*
 * Wraps one BookPageDataEntity in a public field set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

public class BookPageDataEvent {
	public BookPageDataEntity bookPageData;

	public BookPageDataEvent(BookPageDataEntity bookPageData) {
		super();
		this.bookPageData = bookPageData;
	}
}
