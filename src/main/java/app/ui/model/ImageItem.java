/*
 * An image in the picker, made of its file path and a time value. Equality and hashing use only
 * the path. Natural ordering puts larger times first.
 */
package app.ui.model;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.Objects;

public class ImageItem implements Serializable, Comparable {
	public String path;
	
	public long time;
	
	@Override
	public int compareTo(Object o) {
		// Subtracting this time from the other's sorts larger times first: this.time 200 against
		// 100 gives -100, so this item comes first. The long difference is clamped into int range
		// before the cast.
		long result = ((ImageItem) o).time - time;
		if (result > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		} else if (result < -Integer.MAX_VALUE) {
			return -Integer.MAX_VALUE;
		}
		return (int) result;
	}
	
	public ImageItem() {
	}
	
	public ImageItem(int i, String path, String parentPath, long time) {
		this.path = path;
		this.time = time;
	}
	

	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || ImageItem.class != o.getClass()) return false;
		ImageItem imageItem = (ImageItem) o;
		return path.equals(imageItem.path);
	}
	
	@SuppressLint("NewApi")
	@Override
	public int hashCode() {
		return Objects.hash(path);
	}
}
