/*
 * Renders a customer's detail fields as key and value rows. ShowType switches the value cell
 * between plain text, an image grid built from a JSON array of URLs, and a grid of file names
 * built from a JSON list of file entries. Tapping an image opens ImageDetailActivity at that
 * index, and tapping a file opens its URL through a system chooser. Values are parsed with Gson on
 * every bind, and the text cell is filled last, so what it shows depends on both the type and
 * whether the value is empty.
 */
package com.elneto.esh.adapter.application.customer.customer;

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
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：客户详情字段项
 */

public class CustomerDetailFragmentDetailAdapter extends BaseCommonAdapter<DeviceInfoAttribute> {

    private List<DeviceInfoAttribute> items;
    private GridImageAdapter imageAdapter;
    private Context context;

    public CustomerDetailFragmentDetailAdapter(List<DeviceInfoAttribute> items, Context context) {
        super(context, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout
                .activity_repair_property_info_item, position);
        TextView keyTextView = holder.findView(R.id.key);
        TextView valueTextView = holder.findView(R.id.value);
        final MyGridView gvPhoto = (MyGridView) holder.findView(R.id
                .gv_repair_note_my_gridView);
        // ShowType picks the renderer: 0 is plain text, 1 is a JSON array of image URLs, and 8 is
        // a JSON list of file entries. Any other type falls through to the plain key and value
        // below. The text view is the default; types 1 and 8 switch to the grid only when they
        // have entries.
        gvPhoto.setVisibility(View.GONE);
        valueTextView.setVisibility(View.VISIBLE);
        if (items.get(position).getShowType() == 1) {  //类型为图片
            String referImage = items.get(position).getValue();
            // Parses the value as a JSON string array. An array with no elements leaves the grid
            // hidden and the raw value in the text cell: for example "[]" is shown as is, because
            // the final text step only skips type 8.
            ArrayList<String> referImageList = new Gson().fromJson(referImage, new TypeToken<ArrayList<String>>() {}.getType());
            if (referImageList != null && referImageList.size() > 0) {
                gvPhoto.setVisibility(View.VISIBLE);
                valueTextView.setVisibility(View.GONE);
            }
            // The grid adapter and click handler are attached whatever the parsed count is; only
            // the visibility above depends on it.
            imageAdapter = new GridImageAdapter(referImageList, context);
            imageAdapter.setShowDelete(false);
            gvPhoto.setAdapter(imageAdapter);
            gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    //点击查看大图
                    String referImage = items.get(position).getValue();
                    // Re-parses the value at tap time instead of reusing the bind-time list, so
                    // the viewer gets the URLs the item holds when it is tapped.
                    ArrayList<String> referImageList = new Gson().fromJson(referImage, new TypeToken<ArrayList<String>>() {}.getType());
                    Intent intent = new Intent(context, ImageDetailActivity.class);
                    // Passes the whole URL list and the tapped index so the viewer can open at
                    // that image.
                    intent.putExtra("ImageUrlList", referImageList);
                    intent.putExtra("Position", index);
                    context.startActivity(intent);
                }
            });
        } else if (items.get(position).getShowType() == 8) {
            String referFile = items.get(position).getValue();
            // An empty value skips parsing, and the final step below then writes the dash form of
            // the value.
            if (!TextUtils.isEmpty(referFile)) {
                // Gson builds an ArrayList for a List type, which is why the result can be
                // assigned to ArrayList here.
                ArrayList<CeShiBean> referImageList = new Gson().fromJson(referFile, new TypeToken<List<CeShiBean>>() {}.getType());
                if (referImageList != null && referImageList.size() > 0) {
                    gvPhoto.setVisibility(View.VISIBLE);
                    valueTextView.setVisibility(View.GONE);
                    gvPhoto.setAdapter(new TextOnlyAdapter(referImageList, context));
                    gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(referImageList.get(index).getUrl()));
                            // Hands the URL to any app that handles ACTION_VIEW, through a chooser
                            // with an empty title.
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else { //否则不显示并且显示横线-
                    // This dash stays, because the final step below leaves type 8 text untouched
                    // when the value is non-empty.
                    valueTextView.setText("-");
                }
            }
        }
        keyTextView.setText(items.get(position).getKey());
        // Empty values of every type go through StringUtils.emptyToDash. Non-empty type 8 values
        // are skipped so raw JSON never replaces the grid or the dash. For example, type 0 with
        // "abc" shows "abc", while type 8 with "[]" keeps "-".
        if (TextUtils.isEmpty(items.get(position).getValue())) {
            valueTextView.setText(StringUtils.emptyToDash(items.get(position).getValue()));
        } else if (items.get(position).getShowType() != 8)
            valueTextView.setText(items.get(position).getValue());
        return holder.getRootView();
    }
}
