/*
 * Shows a device record's attributes as key/value rows, where the value cell is either plain text
 * or a grid, chosen by each attribute's show type. For type 1 the value is a JSON array of image
 * URLs. Gson parses it into a GridImageAdapter, and a tap opens ImageDetailActivity at the tapped
 * image. For type 8 the value is a JSON list of CeShiBean shown through a TextOnlyAdapter, and a
 * tap opens that entry's URL through a chooser for a VIEW intent. Every other type shows the value
 * text. After the branch the key is set, and an empty value is replaced by R.string.value_null
 * formatted with the key.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.ImageDetailActivity;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 用 途 设备档案详情属性
 * </p>
 */
public class DeviceFileDetailAttributeAdapter extends BaseCommonAdapter<DeviceInfoAttribute> {
    private List<DeviceInfoAttribute> attributes;
    private Context context;
    /**
     * Holds the grid adapter built for the most recently bound type-1 row; each such bind replaces
     * it.
     */
    private GridImageAdapter imageAdapter;

    public DeviceFileDetailAttributeAdapter(List<DeviceInfoAttribute> deviceInfoAttributes, Context context1) {
        super(context1, deviceInfoAttributes);
        this.attributes = deviceInfoAttributes;
        this.context = context1;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_device_detail_attribute, i);
        TextView key, vlaue;
        MyGridView vlaue_pic;
        key = holder.findView(R.id.key);
        vlaue = holder.findView(R.id.vlaue);
        vlaue_pic = holder.findView(R.id.vlaue_pic);
        // Every show type other than 1 and 8 takes the plain-text path.
        if (attributes.get(i).getShowType() != 1 && attributes.get(i).getShowType() != 8) {
            vlaue_pic.setVisibility(View.GONE);
            vlaue.setVisibility(View.VISIBLE);
        } else if (attributes.get(i).getShowType() == 1) {
            String photoPath = attributes.get(i).getValue();
            Gson gson = new Gson();
            List<String> imageUrls = gson.fromJson(photoPath, new TypeToken<ArrayList<String>>() {
            }.getType());
            // The grid shows only when at least one URL was parsed. A null or empty result falls
            // back to the text cell.
            if (imageUrls != null && imageUrls.size() > 0) {
                vlaue_pic.setVisibility(View.VISIBLE);
                vlaue.setVisibility(View.GONE);
            } else {
                vlaue_pic.setVisibility(View.GONE);
                vlaue.setVisibility(View.VISIBLE);
            }
            // The adapter is built even when the list is null or empty, with deleting turned off
            // because this screen only displays images.
            imageAdapter = new GridImageAdapter(imageUrls, context);
            imageAdapter.setDeletable(false);
            vlaue_pic.setAdapter(imageAdapter);
            vlaue_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The click handler parses the value again instead of reusing the outer list.
                    // It sends the list as the Serializable extra "ImageUrlList" and the tapped
                    // index as "Position", so the detail screen opens on that image.
                    String photoPath = attributes.get(i).getValue();
                    Gson gson = new Gson();
                    List<String> imageUrls = gson.fromJson(photoPath, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    Intent intent = new Intent(context, ImageDetailActivity.class);
                    intent.putExtra("ImageUrlList", (Serializable) imageUrls);
                    intent.putExtra("Position", position);
                    context.startActivity(intent);
                }
            });
        } else if (attributes.get(i).getShowType() == 8) {
            vlaue.setVisibility(View.GONE);
            vlaue_pic.setVisibility(View.VISIBLE);
            String photoPath = attributes.get(i).getValue();
            if (!TextUtils.isEmpty(photoPath)) {
                Gson gson = new Gson();
                final List<CeShiBean> ceShiBeans = gson.fromJson(photoPath, new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (ceShiBeans != null && ceShiBeans.size() > 0) {
                    vlaue_pic.setVisibility(View.VISIBLE);
                    vlaue_pic.setAdapter(new TextOnlyAdapter(ceShiBeans, context));
                    vlaue_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The tapped entry's URL becomes the intent data. createChooser lets
                            // the user pick which installed app opens it.
                            Uri content_url = Uri.parse(ceShiBeans.get(position).getUrl());
                            intent.setData(content_url);
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    vlaue_pic.setVisibility(View.GONE);
                    vlaue.setVisibility(View.VISIBLE);
                    vlaue.setText(context.getString(R.string.value_null, attributes.get(i).getKey()));
                }
            } else {
                vlaue_pic.setVisibility(View.GONE);
                vlaue.setVisibility(View.VISIBLE);
            }
        }
        key.setText(attributes.get(i).getKey());

        // An empty value gets the placeholder for every show type. A non-empty value becomes the
        // text, except for type 8, whose text cell only ever holds the placeholder.
        if (TextUtils.isEmpty(attributes.get(i).getValue())) {
            vlaue.setText(context.getString(R.string.value_null, attributes.get(i).getKey()));
        } else {
            if (attributes.get(i).getShowType() != 8) {
                vlaue.setText(attributes.get(i).getValue());
            }
        }
        return holder.getItemView();
    }
}
