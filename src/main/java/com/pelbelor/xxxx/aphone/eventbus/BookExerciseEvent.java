/*
 * Carries grade, volume, book type and exercise type as public ints, all set once by the
 * constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class BookExerciseEvent {
	public int grade;
	public int volume;
	public int bookType;
	public int exerciseType;
	
	
	public BookExerciseEvent(int grade, int volume, int bookType, int exerciseType) {
		super();
		this.grade = grade;
		this.volume = volume;
		this.bookType = bookType;
		this.exerciseType = exerciseType;
	}
}
