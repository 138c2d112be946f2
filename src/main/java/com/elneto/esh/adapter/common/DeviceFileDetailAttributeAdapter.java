/*
 * Renders each DeviceInfoAttribute as a key row whose value shows as plain text, an image grid, or
 * a grid of linked texts, chosen by the item's show type. getView parses the value as JSON for
 * types 1 and 8 and switches which of the text view and MyGridView is visible. It also wires grid
 * taps to an image viewer or to a link chooser. The key text and the empty-value placeholder are
 * set after the type branch, so they apply to every type.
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
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DeviceFileDetailAttributeAdapter extends BaseCommonAdapter<DeviceInfoAttribute> {

    private Context context;
    /**
     * The list given to the constructor; getView reads every item through this field.
     */
    private List<DeviceInfoAttribute> list;
    /**
     * Holds only the adapter built by the most recent type-1 row; each such row replaces it, so it
     * does not belong to any particular row.
     */
    private GridImageAdapter gridImageAdapter;

    public DeviceFileDetailAttributeAdapter( List<DeviceInfoAttribute> list, Context context) {
        super(context, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_devicefile_detail, position);

        TextView tv_key = (TextView) holder.findView(R.id.file_detail_key);
        TextView tv_value = (TextView) holder.findView(R.id.file_detail_value);
        MyGridView gridView = (MyGridView) holder.findView(R.id.file_gridview_detail);

        // Types other than 0, 1 and 8 change no visibility here, so a recycled row keeps whatever
        // the previous item left.
        if (list.get(position).getShowType() == 0) {
            gridView.setVisibility(View.GONE);
            tv_value.setVisibility(View.VISIBLE);
        } else if (list.get(position).getShowType() == 1) {
            String json = list.get(position).getValue();
            // Gson returns null for a null or empty value, which the size check below treats as no
            // images; a value that is not a JSON array of strings throws here.
            ArrayList<String> imagesUrl = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());

            if (imagesUrl != null && imagesUrl.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                tv_value.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.GONE);
                tv_value.setVisibility(View.VISIBLE);
            }
            // The adapter is set even for a null or empty list, while the grid stays hidden.
            gridImageAdapter = new GridImageAdapter(imagesUrl, context);
            gridImageAdapter.setShowDelete(false);
            gridView.setAdapter(gridImageAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // The value is parsed again when tapped, so the viewer gets the list of the
                    // item now at this position, and position1, the tapped cell, becomes the start
                    // image.
                    String json = list.get(position).getValue();
                    ArrayList<String> imagesUrlList = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    Intent intent = new Intent(context, ImageDetailActivity.class);
                    intent.putExtra("ImageUrlList", imagesUrlList);
                    intent.putExtra("Position", position1);
                    context.startActivity(intent);
                }
            });
        } else if (list.get(position).getShowType() == 8) {
            tv_value.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            String jsonData = list.get(position).getValue();
            // An empty value skips parsing and falls back to the text view, which then gets the
            // votesitem_null placeholder below.
            if (!TextUtils.isEmpty(jsonData)) {

                //解析后拿到values
                ArrayList<CeShiBean> imagesUrl = new Gson().fromJson(jsonData, new TypeToken<List<CeShiBean>>() {
                }.getType());

                if (imagesUrl != null && imagesUrl.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);

                    TextOnlyAdapter textOnlyAdapter = new TextOnlyAdapter(imagesUrl, context);
                    gridView.setAdapter(textOnlyAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //用选择器打开条目的链接
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The tapped cell's URL becomes the VIEW intent's data, and the
                            // chooser lets the user pick which app opens it.
                            Uri content_url = Uri.parse(imagesUrl.get(position).getUrl());
                            intent.setData(content_url);
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                    tv_value.setVisibility(View.VISIBLE);
                    // A list that parses but is empty shows the same placeholder as an empty
                    // value, formatted with the key.
                    tv_value.setText(context.getString(R.string.votesitem_null, list.get(position).getKey()));
                }
            } else {
                gridView.setVisibility(View.GONE);
                tv_value.setVisibility(View.VISIBLE);
            }
        }

        tv_key.setText(list.get(position).getKey());
        // An empty value gets the placeholder for every type; otherwise type 8 keeps its text
        // untouched because its raw value is JSON, not display text.
        if (TextUtils.isEmpty(list.get(position).getValue())) {
            tv_value.setText(context.getString(R.string.votesitem_null, list.get(position).getKey()));
        } else {
            if (list.get(position).getShowType() !=8){
                tv_value.setText(list.get(position).getValue());
            }
        }
        return holder.getRootView();
    }


}
