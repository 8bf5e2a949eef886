/*
 * Has no members of its own; receivers can react only to its type.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class ChinesePaperSecondRefreshEvent {
}
