package com.pelbelor.xxxx.aphone.eventbus;

/** Posted when the book activation page closes. */
public class ActivateBookPageClosedEvent {
}
