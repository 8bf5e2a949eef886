package com.pelbelor.xxxx.aphone.eventbus;

/** Asks the open web pages to log out (appLogOut). */
public class CallWebLogoutEvent {
}
