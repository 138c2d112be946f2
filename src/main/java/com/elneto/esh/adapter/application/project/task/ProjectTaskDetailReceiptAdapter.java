/*
 * Shows a task's dynamic fields, one ProjectTaskFieldsBean per row, with a text line and a grid
 * whose content depends on showType. Type 0 shows "key：value" text and hides the grid. Types 2, 8
 * and 1 show the key and read the value as a JSON array: "|"-separated file strings for 2,
 * CeShiBean links for 8 and image URLs for 1. Each of these fills the grid with a matching adapter
 * and a click action. An empty or missing array hides the grid and returns early, and any other
 * showType value sets neither view.
 */
package com.elneto.esh.adapter.application.project.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.application.project.project.ProjectGridSelectFileNoDelAdapter;
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.task.ProjectTaskFieldsBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述       项目任务详情动态属性适配器
 */
public class ProjectTaskDetailReceiptAdapter extends BaseCommonAdapter<ProjectTaskFieldsBean> {
    public ProjectTaskDetailReceiptAdapter(Context context) {
        super(context);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For the known types, both views are set again on each call, since a row view can come
        // back for reuse.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_project_task_detail_receipt,  position);
        //控件的初始化
        TextView keyText = (TextView) holder.findView(R.id.tv);
        MyGridView fileGrid = (MyGridView) holder.findView(R.id.grid_gongDanImg);


        if (list.get(position).getShowType() == 0) {

            keyText.setText(list.get(position).getKey() + "：" + list.get(position).getValue());
            fileGrid.setVisibility(View.GONE);

        } else if (list.get(position).getShowType() == 2) {
            // Only the key is shown here; the value goes to the grid instead.
            keyText.setText(list.get(position).getKey());
            // TextUtils.isEmpty covers both null and "" before parsing.
            String fileUrlsJson = list.get(position).getValue();
            if (!TextUtils.isEmpty(fileUrlsJson)) {
                Gson gson = new Gson();
                // Gson returns an ArrayList for a List type, which this variable relies on. The
                // JSON "null" yields null, and malformed JSON throws out of getView.
                final ArrayList<String> fileUrls = gson.fromJson(fileUrlsJson, new TypeToken<List<String>>() {
                }.getType());
                if (fileUrls != null && fileUrls.size() > 0) {
                    fileGrid.setVisibility(View.VISIBLE);
                } else {
                    fileGrid.setVisibility(View.GONE);
                    // Returning here skips building the adapter and listener when the array is
                    // empty or null.
                    return holder.getRootView();
                }
                BaseCommonAdapter adapter = new ProjectGridSelectFileNoDelAdapter(context);
                fileGrid.setAdapter(adapter);
                adapter.setData(fileUrls);


                fileGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        Intent webIntent = new Intent();
                        webIntent.setAction("android.intent.action.VIEW");
                        // This is the index of the first "|", or -1 when there is none, in which
                        // case substring(0) keeps the whole string. For "spec.doc|X" the URL is
                        // "X".
                        int position = fileUrls.get(i).indexOf("|");
                        String url = fileUrls.get(i).substring(position + 1, fileUrls.get(i).length());
                        webIntent.setData(Uri.parse(url));
                        context.startActivity(Intent.createChooser(webIntent, ""));
                    } 
                });
            } else {
                // A null or empty value hides the grid without parsing.
                fileGrid.setVisibility(View.GONE);
            }
        } else if (list.get(position).getShowType() == 8) {
            keyText.setText(list.get(position).getKey());
            String linksJson = list.get(position).getValue();
            if (!TextUtils.isEmpty(linksJson)) {
                Gson gson = new Gson();
                final ArrayList<CeShiBean> linkBeans = gson.fromJson(linksJson, new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (linkBeans != null && linkBeans.size() > 0) {
                    fileGrid.setVisibility(View.VISIBLE);
                } else {
                    fileGrid.setVisibility(View.GONE);
                    return holder.getRootView();
                }
                // TextOnlyAdapter gets the parsed link list through its constructor rather than
                // through setData.
                TextOnlyAdapter adapter = new TextOnlyAdapter(linkBeans, context);
                fileGrid.setAdapter(adapter);

                fileGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        Intent webIntent = new Intent();
                        webIntent.setAction("android.intent.action.VIEW");
                        // Each link bean carries its own URL, so no splitting is needed here.
                        String url = linkBeans.get(i).getUrl();
                        webIntent.setData(Uri.parse(url));
                        context.startActivity(Intent.createChooser(webIntent, ""));
                    }
                });
            } else {
                fileGrid.setVisibility(View.GONE);
            }
        } else if (list.get(position).getShowType() == 1) {
            keyText.setText(list.get(position).getKey());
            String imageUrlsJson = list.get(position).getValue();
            // Image values go through the same empty check and early return as files and links.
            if (!TextUtils.isEmpty(imageUrlsJson)) {
                Gson gson = new Gson();
                final ArrayList<String> imageUrls = gson.fromJson(imageUrlsJson, new TypeToken<List<String>>() {
                }.getType());
                if (imageUrls != null && imageUrls.size() > 0) {
                    fileGrid.setVisibility(View.VISIBLE);
                } else {
                    fileGrid.setVisibility(View.GONE);
                    return holder.getRootView();
                }

                // Images use a grid adapter with its delete control switched off.
                BaseCommonAdapter gridImageAdapter = new GridImageNoDelAdapterFault(context);
                ((GridImageNoDelAdapterFault) gridImageAdapter).setDeleteVisible(false);
                fileGrid.setAdapter(gridImageAdapter);
                gridImageAdapter.setData(imageUrls);

                fileGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        Intent intent = new Intent(context, ImageDetailActivity.class);
                        // The ArrayList is passed as a Serializable extra, with the tapped index
                        // under "Position".
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", i);
                        context.startActivity(intent);
                    }
                });
            } else {
                fileGrid.setVisibility(View.GONE);
            }
        }




        // Reached for type 0, for filled arrays of types 2, 8 and 1, for empty values, and for
        // unknown types.
        return holder.getRootView();
    }
}
