/*
 * Renders customer attributes as key/value rows, and the widget used for the value depends on
 * showType. Type 6 splits the value on "、" into tags in a TagLayout. Type 8 parses the value as a
 * JSON list of CeShiBean links into a grid whose items open their URL. Every other type shows
 * plain text. The key is set on every path, and an empty value shows R.string.unwrite formatted
 * with the key. The hasEmptyValue field carries state from the tag branch into the inner tag
 * adapter, so the placeholder tag gets the empty-style layout.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.workorder.CustomerAttribute;
import com.elneto.esh.view.MyGridView;
import com.elneto.esh.view.taglayout.BaseAdapter;
import com.elneto.esh.view.taglayout.TagLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*
 * 客户属性列表内容适配器
 */
public class CustomerDetailAttributeAdapter extends BaseCommonAdapter<CustomerAttribute> {


    private ArrayList<CustomerAttribute> attributes;
    private Context context;
    /**
     * Set when a type-6 row has no value and cleared by the next tag view drawn, so it relies on
     * the TagLayout building that row's tags before another row's getView runs.
     */
    private boolean hasEmptyValue = false;

    public CustomerDetailAttributeAdapter(ArrayList<CustomerAttribute> customerAttributes, Context context) {
        super(context, customerAttributes);
        attributes = customerAttributes;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_customer_detail_attribute, position);

        TextView key = (TextView) holder.findView(R.id.tx_item_key);
        TextView value = (TextView) holder.findView(R.id.tx_item_value);
        TagLayout tagLayout = (TagLayout) holder.findView(R.id.item_layout);
        MyGridView gridView = (MyGridView) holder.findView(R.id.gridView);

        if (attributes.get(position).getShowType() == 6) {
            value.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.VISIBLE);
            String labelList;
            if (TextUtils.isEmpty(attributes.get(position).getValue())) {
                // The placeholder becomes the only label, so the split below yields one tag, drawn
                // with the empty-style layout.
                labelList = "暂无客户标签";
                hasEmptyValue = true;
            } else {
                labelList = attributes.get(position).getValue();
            }

            // Example: "A、B" gives two tags, and a value with no "、" gives one.
            final String[] labels = labelList.split("、");
            // Tags left from a recycled row's earlier binding are removed before the new adapter
            // is attached.
            tagLayout.removeAllViews();
            tagLayout.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return labels.length;
                }

                @Override
                public View getView(int position, ViewGroup parent) {
                    View layoutView;
                    // The flag is read for each tag; an empty value yields a single label, so
                    // clearing the flag after that tag leaves tags of later rows in the normal
                    // style.
                    if (!hasEmptyValue) {
                        layoutView = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false);
                        TextView textItem = layoutView.findViewById(R.id.item_text);
                        textItem.setBackground(context.getResources().getDrawable(R.drawable.round_border_ffa8bb));
                        textItem.setText(labels[position]);
                    } else {
                        layoutView = LayoutInflater.from(context).inflate(R.layout.item_empty_layout, parent, false);
                        TextView textItem = layoutView.findViewById(R.id.item_text);
                        textItem.setText(labels[position]);
                        hasEmptyValue = false;
                    }
                    return layoutView;
                }
            });
        } else if (attributes.get(position).getShowType() == 8) {// 链接列表,显示GridView
            value.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.GONE);

            // Gson throws JsonSyntaxException on malformed text and nothing here catches it, so a
            // bad value ends getView with that exception.
            String json = attributes.get(position).getValue();
            if (!TextUtils.isEmpty(json)) {//判断是否为空
                Gson gson = new Gson();
                // For a List type Gson builds an ArrayList, which is why assigning the result to
                // ArrayList holds.
                final ArrayList<CeShiBean> list = gson.fromJson(json, new TypeToken<List<CeShiBean>>() {
                }.getType());
                // 判断是否有内容
                if (list != null && list.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new TextOnlyAdapter(list, context));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(list.get(position).getUrl()));
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else { //内容为空
                    gridView.setVisibility(View.GONE);
                    value.setVisibility(View.VISIBLE);
                    // A JSON value that parses to null or to an empty array falls back to the same
                    // unwrite text as an empty value.
                    value.setText(context.getString(R.string.unwrite, attributes.get(position).getKey()));
                }
            } else {
                // Empty JSON text shows the value view; the empty-value branch below fills in its
                // text.
                gridView.setVisibility(View.GONE);
                value.setVisibility(View.VISIBLE);
            }
        } else {
            value.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }

        // Runs after the branch above for every show type.
        key.setText(attributes.get(position).getKey());
        if (TextUtils.isEmpty(attributes.get(position).getValue())) {
            value.setText(context.getString(R.string.unwrite, attributes.get(position).getKey()));
        } else {
            // A type-8 value with content leaves the value view untouched; type 6 still sets text
            // on the value view, even though it is GONE.
            if (attributes.get(position).getShowType() != 8) {//类型8的内容由GridView展示
                value.setText(attributes.get(position).getValue());
            }
        }

        return holder.getItemView();
    }
}
