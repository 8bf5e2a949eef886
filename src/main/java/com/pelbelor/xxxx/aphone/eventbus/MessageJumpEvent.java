/*
 * Carries a MessageEn and an optional JumpOpEntity. The one-argument constructor leaves jumpOp
 * null, so getJumpOp returns null unless the two-argument constructor or setJumpOp supplied a
 * value. Both fields remain mutable through their setters.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

public class MessageJumpEvent {

	private MessageEn message;
	
	private JumpOpEntity jumpOp;

	
	public MessageJumpEvent(MessageEn message) {
		super();
		this.message = message;
	}
	public JumpOpEntity getJumpOp() {
		return jumpOp;
	}
	public MessageEn getMessage() {
		return message;
	}
	public void setJumpOp(JumpOpEntity jumpOp) {
		this.jumpOp = jumpOp;
	}
	public void setMessage(MessageEn message) {
		this.message = message;
	}

	public MessageJumpEvent(MessageEn message, JumpOpEntity jumpOp) {
		this.message = message;
		this.jumpOp = jumpOp;
	}
}
