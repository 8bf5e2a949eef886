/*
 * Holds a reference to an ImageView, stored as given by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import android.widget.ImageView;

public class ImageViewEvent {
	public ImageView imageView;

	public ImageViewEvent(ImageView imageView) {
		super();
		this.imageView = imageView;
	}
}
