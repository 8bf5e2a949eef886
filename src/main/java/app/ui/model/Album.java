/*
 * Serializable album: a name, its images, and whether it is the selected entry in the album list.
 */
package app.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable {
	public String name;
	
	public ArrayList<ImageItem> images = new ArrayList<>();
	public boolean selected;
	
	public Album() {
	}
	
	public Album(int i, String name) {
		this.name = name;
	}
}
