/*
 * Picks images in two steps: this screen lists the gallery's albums, and a tap opens
 * ImageSelectActivity for that album, passing on the caller's limit. The album list is built only
 * in onPermissionGranted, from one MediaStore query grouped by album name. When the image screen
 * returns RESULT_OK with data, that Intent is handed back unchanged to this screen's caller, so
 * the caller gets the picked images from one result.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CustomAlbumSelectAdapter;
import com.elneto.esh.domain.common.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 相册选择：列出手机相册（按目录分组，封面为最新一张），点开后在 ImageSelectActivity 中选图，
 * 选好的图片以 "images" 返回调用方；"limit" 为最多可选张数。
 */
public class AlbumSelectActivity extends HelperActivity {
    /**
     * Request code that ties the image screen's result to onActivityResult.
     */
    private final int requestCodeImages = 2000;
    private ArrayList<Album> albums = new ArrayList<>();
    private CustomAlbumSelectAdapter adapter;
    private GridView gridView;
    private ProgressBar progressBar;
    private TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);
        setTitle(R.string.album_select_title);
        setAnchorView(findViewById(R.id.layout_album_select));
        gridView = (GridView) findViewById(R.id.grid_view_album_select);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_album_select);
        errorView = (TextView) findViewById(R.id.text_view_error);
        adapter = new CustomAlbumSelectAdapter(this, albums);
        // Half the screen width per cell; for example, a screen 1080 px wide gives 540 px
        // thumbnails.
        adapter.setImageSize(getResources().getDisplayMetrics().widthPixels / 2);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AlbumSelectActivity.this, ImageSelectActivity.class);
                intent.putExtra("album", albums.get(position).name);
                // Without a "limit" extra the image screen gets Integer.MAX_VALUE, so any number
                // of images may be picked.
                intent.putExtra("limit", getIntent().getIntExtra("limit", Integer.MAX_VALUE));
                startActivityForResult(intent, requestCodeImages);
            }
        });
        checkStoragePermission();
    }

    @Override
    protected void onPermissionGranted() {
        // Clears first so that running the callback again does not add each album twice.
        albums.clear();
        // LinkedHashMap keeps albums in the order they are first met, so they appear ordered by
        // their newest picture.
        Map<String, String> covers = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                // Rows come newest first, so the first row seen for an album becomes its cover and
                // later rows are skipped. For example, rows (Camera, a.jpg), (Screenshots, b.jpg),
                // (Camera, c.jpg) give Camera→a.jpg and Screenshots→b.jpg. Pictures with no album
                // name are left out.
                if (name != null && !covers.containsKey(name)) {
                    covers.put(name, cursor.getString(1));
                }
            }
            cursor.close();
        }
        for (Map.Entry<String, String> entry : covers.entrySet()) {
            albums.add(new Album(entry.getKey(), entry.getValue()));
        }
        progressBar.setVisibility(View.GONE);
        // The error text doubles as the empty message when no album is found.
        errorView.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPermissionDenied() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the user on the album list to choose again.
        if (requestCode == requestCodeImages && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
