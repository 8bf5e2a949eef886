/*
 * Reports on book data identified by grade, volume, book type and exercise type, together with a
 * State and an int progress. The constructor takes state before progress, which is the reverse of
 * the field order, so check argument positions when calling it.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * 
 * 请求教材信息
 */
public class GetInfoFinishEvent {

	public enum State {
		SUCCESS, FAILURE, LOADING, UPDATE, NO_DATA
	}

	public int grade;
	public int volume;
	public int bookType;
	public int exerciseType;
	public int progress;
	public State state;

	public GetInfoFinishEvent(int grade, int volume, int bookType, int exerciseType, State state, int progress) {
		super();
		this.grade = grade;
		this.volume = volume;
		this.bookType = bookType;
		this.exerciseType = exerciseType;
		this.progress = progress;
		this.state = state;
	}

}
