/*
 * Binds detail-form rows and picks one display per field type. Types 0 and 51 use text, a link
 * grid or a nested JSON list. Type 12 uses an image grid that opens PhotoDetailActivity, and type
 * 24 uses a file grid that opens the URL part of each entry. Every branch sets the visibility of
 * all four content views. For any other field type only the title is set, so visibility and
 * content stay as the reused row view had them.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.application.project.project.ProjectGridSelectFileNoDelAdapter;
import com.elneto.esh.adapter.workorder.TextViewAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseDetailFragmentBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CeBean;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：自定义表单通用适配器
 */
public class BaseDetailFragmentAdapter extends BaseCommonAdapter<BaseDetailFragmentBean> {

    /**
     * Passes the context up and then assigns the inherited context field again.
     */
    public BaseDetailFragmentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * position is final because the type 12 and type 24 click listeners read the row through it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_formcustomization, position);

        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_content = holder.findView(R.id.tv_content);
        MyGridView gridView = holder.findView(R.id.gridView);
        MyGridView fileGridView = holder.findView(R.id.file_gridView);

        ExpendListView expendListView = holder.findView(R.id.expendlistview);

        // In this branch the file grid is always hidden. The text view, the nested list or, for
        // type 51, the grid can show.
        if (list.get(position).getFiledType() == 0 || list.get(position).getFiledType() == 51) {
            // Default layout for this branch: text visible, both grids hidden. The type 51 path
            // below may switch the text and the image grid.
            tv_content.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            fileGridView.setVisibility(View.GONE);
            // A null or empty value shows "-" and no nested list.
            if (TextUtils.isEmpty(list.get(position).getValue())) {
                tv_content.setText("-");
                expendListView.setVisibility(View.GONE);
            } else {
                // Table type 0 and field type 51 keep the value inline. Other table types are parsed
                // as a JSON object whose "value" member holds a CeBean array.
                if (list.get(position).getTableType() == 0 || list.get(position).getFiledType() == 51) {
                    if (list.get(position).getFiledType() == 51) {
                        try {
                            final String data = list.get(position).getValue();
                            Gson gson = new Gson();
                            // A JSON null yields a null list. The size check then throws, and the
                            // catch shows "-".
                            final ArrayList<CeShiBean> textList = gson.fromJson(data, new TypeToken<List<CeShiBean>>() {
                            }.getType());
                            if (textList.size() == 0) {
                                tv_content.setText("-");
                                tv_content.setVisibility(View.VISIBLE);
                                gridView.setVisibility(View.GONE);
                            } else {
                                TextOnlyAdapter textOnlyAdapter = new TextOnlyAdapter(textList, context);
                                gridView.setAdapter(textOnlyAdapter);
                                gridView.setVisibility(View.VISIBLE);
                                tv_content.setVisibility(View.GONE);
                                // The inner position parameter shadows the row position and
                                // indexes textList. The tapped entry's URL opens in a chooser for
                                // the VIEW action.
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(textList.get(position).getUrl());
                                        intent.setData(content_url);
                                        context.startActivity(Intent.createChooser(intent, ""));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any parse or runtime failure falls back to "-" and hides the grid.
                            e.printStackTrace();
                            tv_content.setText("-");
                            tv_content.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        }
                        expendListView.setVisibility(View.GONE);
                    } else {
                        expendListView.setVisibility(View.GONE);
                        tv_content.setText(list.get(position).getValue());
                    }
                } else {
                    try {
                        // Expects an object whose "value" member holds the CeBean array. The row's
                        // table type is forwarded so TextViewAdapter can use it.
                        JSONObject jsonObject = new JSONObject(list.get(position).getValue());
                        String data = jsonObject.getString("value");
                        Gson gson = new Gson();
                        ArrayList<CeBean> ceList = gson.fromJson(data, new TypeToken<List<CeBean>>() {
                        }.getType());
                        TextViewAdapter stockQueryAdapter = new TextViewAdapter(list.get(position).getTableType(), ceList, context);
                        expendListView.setAdapter(stockQueryAdapter);
                        expendListView.setVisibility(View.VISIBLE);
                        tv_content.setVisibility(View.GONE);
                    } catch (JSONException | JsonSyntaxException e) {
                        // Only JSON and Gson syntax errors fall back to "-". Other exceptions
                        // propagate.
                        e.printStackTrace();
                        tv_content.setText("-");
                        tv_content.setVisibility(View.VISIBLE);
                        expendListView.setVisibility(View.GONE);
                    }
                }
            }
        } else if (list.get(position).getFiledType() == 12) {//图片
            // Image rows show only the image grid. objList supplies the image URLs and delete
            // icons are turned off.
            gridView.setVisibility(View.VISIBLE);
            expendListView.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            fileGridView.setVisibility(View.GONE);
            GridImageAdapter gridImageAdapter = new GridImageAdapter(list.get(position).getObjList(), context);
            gridImageAdapter.setShowDelete(false);
            gridView.setAdapter(gridImageAdapter);
            // A tap passes the whole URL list and the tapped index to PhotoDetailActivity.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override//点击打开图片详情
                public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                    ArrayList<String> imageUrlList = list.get(position).getObjList();
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrlList);
                    intent.putExtra("Position", pos);
                    context.startActivity(intent);
                }
            });
        } else if (list.get(position).getFiledType() == 24) {//文件
            // File rows show only the file grid. The entries of objList are handed to the adapter
            // after it is attached.
            fileGridView.setVisibility(View.VISIBLE);
            expendListView.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            BaseCommonAdapter<String> fileAdapter = new ProjectGridSelectFileNoDelAdapter(context);
            fileGridView.setAdapter(fileAdapter);
            fileAdapter.setData(list.get(position).getObjList());
            fileGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int fposition, long id) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The URL is whatever follows the first "|". For "a.pdf|u" the result is "u".
                    // With no "|", indexOf gives -1 and the whole entry is used.
                    Uri content_url = Uri.parse(list.get(position).getObjList().get(fposition).substring(list.get(position).getObjList().get(fposition).indexOf("|") + 1));
                    intent.setData(content_url);
                    context.startActivity(Intent.createChooser(intent, ""));
                }
            });
        }
        // Runs for every field type, including those no branch above handles.
        tv_title.setText(list.get(position).getKey());
        return holder.getRootView();
    }
}
