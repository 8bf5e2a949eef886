/*
 * Handles a tap on an album row. It always notifies the adapter's outer listener first. If a
 * different album was tapped, it moves the selected flag, redraws the old and new rows, and
 * publishes an AlbumSelectEvent on RxBus.
 */
package app.ui.album.adapter;

import android.view.View;

import app.ui.model.Album;
import app.ui.model.AlbumSelectEvent;

import app.picker.core.RxBus;

public class AlbumItemClickListener implements View.OnClickListener {
	public final int position;
	public final AlbumAdapter adapter;
	
	public AlbumItemClickListener(AlbumAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		
		adapter.itemClickListener.onClick(view);
		
		int selectedPosition = adapter.selectedPosition;
		if (selectedPosition == position) {
			return;
		}

        Album selectedAlbum = adapter.albums.get(position);
        adapter.albums.get(adapter.selectedPosition).selected = false;
        selectedAlbum.selected = true;

        // The old position is read before selectedPosition is overwritten below, so both rows get
        // redrawn.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(position);

        adapter.selectedPosition = position;

        RxBus.INSTANCE.subject.onNext(new AlbumSelectEvent(adapter.selectedPosition, selectedAlbum));
    }
}
