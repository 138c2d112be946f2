/*
 * Shows the pictures of one album, named by the "album" extra, and lets the user toggle them up to
 * "limit". Each Image carries its own isSelected flag, and selectedCount tracks how many flags are
 * set, so the limit check needs no scan. The add button gathers the flagged pictures and returns
 * them as a Parcelable list under "images" with RESULT_OK. The grid is filled only in
 * onPermissionGranted.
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
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CustomImageSelectAdapter;
import com.elneto.esh.domain.common.Image;

import java.util.ArrayList;

/**
 * 图片选择：列出 "album" 相册中的图片，最多选 "limit" 张，确定后以 "images" 返回。
 */
public class ImageSelectActivity extends HelperActivity {
    private ArrayList<Image> images = new ArrayList<>();
    private CustomImageSelectAdapter adapter;
    private ProgressBar progressBar;
    private TextView errorView;
    private int limit;
    /**
     * Equals the number of images whose isSelected is true; every toggle and every reload keep the
     * two in step.
     */
    private int selectedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        setTitle(getIntent().getStringExtra("album"));
        setAnchorView(findViewById(R.id.layout_image_select));
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        GridView gridView = (GridView) findViewById(R.id.grid_view_image_select);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_image_select);
        errorView = (TextView) findViewById(R.id.text_view_error);
        adapter = new CustomImageSelectAdapter(this, images);
        // A third of the screen width per cell; for example, 1080 px gives 360 px thumbnails.
        adapter.setImageSize(getResources().getDisplayMetrics().widthPixels / 3);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Image image = images.get(position);
                // Only a new pick is refused at the limit; deselecting always works. With limit 3
                // and three picked, tapping a fourth shows the toast, while tapping a picked one
                // drops the count to 2.
                if (!image.isSelected && selectedCount >= limit) {
                    Toast.makeText(ImageSelectActivity.this, getString(R.string.image_select_limit, limit), Toast.LENGTH_SHORT).show();
                    return;
                }
                image.isSelected = !image.isSelected;
                // Counts up or down by the new state, so the counter matches the flags.
                selectedCount += image.isSelected ? 1 : -1;
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.menu_item_add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the picks in grid order, newest first, not in the order they were
                // tapped. An empty list is still returned with RESULT_OK.
                ArrayList<Image> selected = new ArrayList<>();
                for (Image image : images) {
                    if (image.isSelected) {
                        selected.add(image);
                    }
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra("images", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        checkStoragePermission();
    }

    @Override
    protected void onPermissionGranted() {
        images.clear();
        // Reset along with the list, since the rebuilt images all start unselected.
        selectedCount = 0;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{getIntent().getStringExtra("album")},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(new Image(cursor.getString(0), false));
            }
            cursor.close();
        }
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPermissionDenied() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
