/*
 * Binds one custom-form field per row. The content shows as plain text, as a grid of images, as a
 * grid of link entries (field type 51) or as a nested list parsed from JSON (table type other than
 * 0). getView sets visibility twice. It first decides between the grid and the text from objList
 * and the field type, and installs an image adapter. It then looks at the value and may swap in a
 * link adapter or fall back to "-". Both fields are reassigned on every getView call, so they
 * refer only to the last row bound.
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
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.workorder.TextViewAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.BaseComponentsOneChildBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CeBean;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：自定义表单通用适配器
 */
public class BaseComponentsOneAdapter extends BaseCommonAdapter<BaseComponentsOneChildBean> {

    /**
     * Reassigned on each getView call, so it holds the nested list view of whichever row was bound
     * last.
     */
    private ExpendListView expendListView;
    /**
     * Also replaced per row; it holds the image adapter built for the last row bound.
     */
    private GridImageAdapter gridImageAdapter;

    public BaseComponentsOneAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_formcustomization, position);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_content = holder.findView(R.id.tv_content);
        MyGridView gridView = holder.findView(R.id.gridView);
        expendListView = holder.findView(R.id.expendlistview);
        // A non-empty objList shows the grid first. The value branch below can still override
        // this, for example a type 51 value that parses to an empty list.
        if (list.get(position).getObjList() != null && list.get(position).getObjList().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        } else {
            // Type 51 values carry a JSON list of link entries, so a non-empty value means the
            // grid will probably show them.
            if (list.get(position).getFiledType() == 51) {
                if (TextUtils.isEmpty(list.get(position).getValue())) {
                    tv_content.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                }
            } else {
                tv_content.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
        }
        // Installed for every row, even when the grid stays hidden. For type 51 rows with entries
        // it is replaced further down.
        gridImageAdapter = new GridImageAdapter(list.get(position).getObjList(), context);
        gridImageAdapter.setShowDelete(false);
        gridView.setAdapter(gridImageAdapter);
        // Reads objList again at click time and opens ImageDetailActivity with the full URL list
        // and the tapped index.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override//点击打开图片详情
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                ArrayList<String> imageUrlList = list.get(position).getObjList();
                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrlList);
                intent.putExtra("Position", pos);
                context.startActivity(intent);
            }
        });
        tv_title.setText(list.get(position).getKey());

        // An empty or null value shows "-" and hides the nested list. Grid visibility from the
        // first pass stays as it was.
        if (TextUtils.isEmpty(list.get(position).getValue())) {
            tv_content.setText("-");
            expendListView.setVisibility(View.GONE);
        } else {
            // Table type 0 keeps the value inline. Field type 51 parses it as a CeShiBean array,
            // other field types show the raw string.
            if (list.get(position).getTableType() == 0) {
                if (list.get(position).getFiledType() == 51) {
                    try {
                        final String data = list.get(position).getValue();
                        Gson gson = new Gson();
                        // A JSON literal null parses to null. The size call then throws, and the
                        // catch below shows "-".
                        final ArrayList<CeShiBean> ceList = gson.fromJson(data, new TypeToken<List<CeShiBean>>() {}.getType());
                        if (ceList.size() == 0) {
                            tv_content.setText("-");
                            tv_content.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        } else {
                            TextOnlyAdapter textOnlyAdapter = new TextOnlyAdapter(ceList, context);
                            gridView.setAdapter(textOnlyAdapter);
                            gridView.setVisibility(View.VISIBLE);
                            tv_content.setVisibility(View.GONE);
                            // Replaces the image click listener for this row. The inner position
                            // shadows the row position and indexes ceList. The tapped entry's URL
                            // opens through a VIEW chooser.
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(ceList.get(position).getUrl());
                                    intent.setData(content_url);
                                    context.startActivity(Intent.createChooser(intent, ""));
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any failure, from malformed JSON to a null list, falls back to "-" with
                        // the grid hidden.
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
                // Non-zero table types expect an object such as {"value": ...}. The member is read
                // as a string, Gson turns it into CeBean items, and the table type is passed on to
                // TextViewAdapter.
                try {
                    JSONObject jsonObject = new JSONObject(list.get(position).getValue());
                    String data = jsonObject.getString("value");
                    Gson gson = new Gson();
                    ArrayList<CeBean> ceList = gson.fromJson(data, new TypeToken<List<CeBean>>() {}.getType());
                    TextViewAdapter stockQueryAdapter = new TextViewAdapter(list.get(position).getTableType(), ceList, context);
                    expendListView.setAdapter(stockQueryAdapter);
                    expendListView.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                } catch (JSONException | JsonParseException e) {
                    // Only JSON and Gson parse errors are caught here. Other exceptions leave this
                    // method.
                    e.printStackTrace();
                    tv_content.setText("-");
                    tv_content.setVisibility(View.VISIBLE);
                    expendListView.setVisibility(View.GONE);
                }
            }
        }
        return holder.getRootView();
    }
}
