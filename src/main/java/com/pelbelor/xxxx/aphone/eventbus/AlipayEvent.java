/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class AlipayEvent {
}
