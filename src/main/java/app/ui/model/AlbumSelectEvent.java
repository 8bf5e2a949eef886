/*
 * Event posted on RxBus when an album row is chosen, carrying its position.
 */
package app.ui.model;

public class AlbumSelectEvent {
	public int position;
	
	public Album album;
	
	public AlbumSelectEvent(int position, Album album) {
		this.position = position;
		this.album = album;
	}
	
}
