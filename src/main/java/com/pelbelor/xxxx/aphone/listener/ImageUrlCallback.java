package com.pelbelor.xxxx.aphone.listener;

/** Receives the address of an uploaded image. */
public interface ImageUrlCallback {
    void onUrlReceived(String imageUrl);
}
