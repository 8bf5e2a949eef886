/*
 * Stand-in for the vendored RxPicker's picker screen (not served): the device's images by album
 * (MediaStore) on the app's own ImageAdapter and AlbumAdapter. A tap on the title opens the album
 * list; a picked image (single select), the chosen ones (multi select, "确定") or a photo of the
 * camera tile come back as RESULT_OK with the ImageItem list under IMAGES. "预览" shows the chosen
 * ones in PreviewActivity.
 */
package com.dorlavio.dtedu.opensourceframework.rxpicker.ui.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlavio.dtedu.opensourceframework.rxpicker.ui.preview.PreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.picker.core.Picker;
import app.picker.core.RxBus;
import app.ui.album.adapter.AlbumAdapter;
import app.ui.album.adapter.ImageAdapter;
import app.ui.model.Album;
import app.ui.model.AlbumSelectEvent;
import app.ui.model.ImageItem;
import io.reactivex.disposables.Disposable;

public class RxPickerActivity extends Activity {
    public static final String IMAGES = "images";

    private ImageAdapter imageAdapter;
    private Disposable events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        List<Album> albums = loadAlbums();
        imageAdapter = new ImageAdapter(size);
        imageAdapter.images = albums.get(0).images;
        imageAdapter.cameraClickListener = view -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundResource(Picker.getInstance().config.toolbarColor);
        TextView title = button(bar, albums.get(0).name);
        RecyclerView albumList = new RecyclerView(this);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setVisibility(View.GONE);
        AlbumAdapter albumAdapter = new AlbumAdapter(albums, size);
        albumAdapter.itemClickListener = view -> albumList.setVisibility(View.GONE);
        albumList.setAdapter(albumAdapter);
        title.setOnClickListener(view -> albumList.setVisibility(View.VISIBLE));
        if (!Picker.getInstance().config.isSingleSelect()) {
            button(bar, "预览").setOnClickListener(view -> startActivity(new Intent(this, PreviewActivity.class)
                    .putExtra(IMAGES, new ArrayList<>(imageAdapter.selected))));
            button(bar, "确定").setOnClickListener(view -> finishWith(imageAdapter.selected));
        }
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(imageAdapter);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(albumList);
        root.addView(grid);
        setContentView(root);

        events = RxBus.INSTANCE.subject.subscribe(event -> {
            if (event instanceof ImageItem) {
                finishWith(Collections.singletonList((ImageItem) event));
            } else if (event instanceof AlbumSelectEvent) {
                imageAdapter.images = ((AlbumSelectEvent) event).album.images;
                imageAdapter.notifyDataSetChanged();
                title.setText(((AlbumSelectEvent) event).album.name);
            }
        });
    }

    private TextView button(LinearLayout bar, String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(0xffffffff);
        button.setPadding(32, 32, 32, 32);
        bar.addView(button);
        return button;
    }

    /** Album 0 holds every image, newest first; then one album per folder. */
    private List<Album> loadAlbums() {
        Map<String, Album> albums = new LinkedHashMap<>();
        albums.put("", new Album(0, "全部图片"));
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String folder = cursor.getString(1) == null ? "" : cursor.getString(1);
                ImageItem image = new ImageItem(0, cursor.getString(0), folder, cursor.getLong(2));
                albums.get("").images.add(image);
                if (!albums.containsKey(folder)) {
                    albums.put(folder, new Album(albums.size(), folder));
                }
                albums.get(folder).images.add(image);
            }
        }
        List<Album> list = new ArrayList<>(albums.values());
        for (Album album : list) {
            Collections.sort(album.images);
        }
        list.get(0).selected = true;
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        if (photo == null) {
            return;
        }
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        finishWith(Collections.singletonList(new ImageItem(0, file.getPath(), file.getParent(), file.lastModified())));
    }

    private void finishWith(List<ImageItem> images) {
        setResult(RESULT_OK, new Intent().putExtra(IMAGES, new ArrayList<>(images)));
        finish();
    }

    @Override
    protected void onDestroy() {
        events.dispose();
        super.onDestroy();
    }
}
