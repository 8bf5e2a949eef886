/*
 * Binds a list of albums to RecyclerView rows. Each row shows the album name, a preview from its
 * first image, and a check mark on the selected album. Every bound row gets an
 * AlbumItemClickListener, which moves the selection and posts an event. The shared state it
 * updates is selectedPosition and the albums' selected flags.
 */
package app.ui.album.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.model.Album;

import app.picker.core.Picker;

import com.dtedu.booksdk.R;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {
	public List<Album> albums;
	
	public int imageSize;
	
	/**
	 * Index of the album currently marked selected. AlbumItemClickListener clears that album's
	 * flag and overwrites this index on each new choice, so it should match the album whose
	 * selected flag is true.
	 */
	public int selectedPosition = 0;
	/**
	 * Called on every row click, before the selection changes.
	 */
	public View.OnClickListener itemClickListener;
	
	public AlbumAdapter(List<Album> albums, int imageSize) {
		this.albums = albums;
		this.imageSize = imageSize;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_item_album, parent, false);
		return new AlbumViewHolder(item);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;

        Album album = albums.get(position);
        albumViewHolder.nameView.setText(album.name);

        int size = album.images.size();
        // Albums with no images skip the load and leave the preview view as it is.
        if (size != 0) {
            String path = album.images.get(0).path;

            Picker.getInstance().loadImage(albumViewHolder.previewView,
                    path, imageSize, imageSize);
        }

        albumViewHolder.checkView.setVisibility(
                album.selected ? View.VISIBLE : View.GONE
        );

        // A new listener on each bind captures this row's position.
        albumViewHolder.itemView.setOnClickListener(new AlbumItemClickListener(this, position));
    }
	
	
	@Override
	public int getItemCount() {
		return this.albums == null ? 0 : this.albums.size();
	}
	
	public class AlbumViewHolder extends RecyclerView.ViewHolder {
		
		public TextView nameView;
		public ImageView previewView;
		
		public ImageView checkView;
		
		public AlbumViewHolder(View itemView) {
			super(itemView);

            nameView = itemView.findViewById(R.id.tv_album_name);
            previewView = itemView.findViewById(R.id.iv_preview);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }
}
