/*
 * Wraps one AudioBallEntity in a public field set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import com.pelbelor.xxxx.aphone.entity.AudioBallEntity;

public class AudioBallEvent {

	public AudioBallEntity audioBall;

	public AudioBallEvent(AudioBallEntity audioBall) {
		super();
		this.audioBall = audioBall;
	}
}
