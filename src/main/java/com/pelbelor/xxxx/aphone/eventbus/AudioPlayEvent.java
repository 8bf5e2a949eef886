/*
 * Pairs an audio id with a playing flag. Both are set in the constructor and stay mutable through
 * their setters.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class AudioPlayEvent {

    public AudioPlayEvent(int audioId, boolean playing) {
	   super();
	   this.audioId = audioId;
	   this.playing = playing;
    }
    private int audioId;
    private boolean playing;
	public int getAudioId() {
		return audioId;
	}
	public void setAudioId(int audioId) {
		this.audioId = audioId;
	}
	public boolean isPlaying() {
		return playing;
	}
	public void setPlaying(boolean playing) {
		this.playing = playing;
	}
}
