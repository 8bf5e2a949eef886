/*
 * Pages through a list of images in a ViewPager, one full-width preview per page. Each page is a
 * fresh PreviewImageView, added to the container and returned as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes it.
 */
package app.ui.album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.model.ImageItem;
import app.ui.widget.image.PreviewImageView;

import app.picker.core.Picker;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {
	
	public List<ImageItem> images;
	
	public PreviewPagerAdapter(List<ImageItem> images) {
		this.images = images;
	}
	
	@Override
	public int getCount() {
		return images.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new PreviewImageView(container.getContext(), null, 0);
		ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
		imageView.setLayoutParams(layoutParams);
		ImageItem image = images.get(position);
		container.addView(imageView);
		// Width of the default display, used for both load dimensions so the request is square,
		// e.g. 1080 by 1080 on a 1080-pixel-wide screen.
		int size = ((WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		Picker.getInstance().loadImage(imageView, image.path, size, size);
		return imageView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
