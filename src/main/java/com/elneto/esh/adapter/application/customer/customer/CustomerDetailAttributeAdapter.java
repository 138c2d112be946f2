/*
 * Renders a customer's custom attributes in item_customer_detail_attribute rows and picks one of
 * three displays from each attribute's show type. Type 6 splits the value on "、" into coloured
 * tags in a TagLayout. Type 8 parses the value as a JSON list of CeShiBean entries shown in a grid
 * whose items open their URL. Every other type shows the raw value as text. After the type branch,
 * a shared tail always sets the attribute name. For an empty value it writes the
 * StringUtils.emptyToDash result into the text view, and otherwise the value itself, except for
 * type 8.
 */
package com.elneto.esh.adapter.application.customer.customer;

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
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CustomerAttribute;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.taglayout.BaseAdapter;
import com.elneto.esh.view.taglayout.TagLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情界面属性列表
 */
public class CustomerDetailAttributeAdapter extends BaseCommonAdapter<CustomerAttribute> {

    private Context context;
    /**
     * getView reads every row from this reference rather than from the inherited list.
     */
    private ArrayList<CustomerAttribute> attributes;
    private boolean hasEmptyValue = false;

    public CustomerDetailAttributeAdapter(ArrayList<CustomerAttribute> attributes, Context context) {
        super(context, attributes);
        this.attributes = attributes;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_detail_attribute, position);
        TextView tv_attribute_name = mViewHolder.findView(R.id.tv_name);
        TextView value = mViewHolder.findView(R.id.tv_value);
        TagLayout tagLayout = mViewHolder.findView(R.id.tag_layout);
        MyGridView gridView = mViewHolder.findView(R.id.grid_view);

        // Each branch leaves exactly one of value, tagLayout and gridView visible, because a
        // recycled row may still carry an earlier row's visibility.
        if (attributes.get(position).getShowType() == 6) {
            value.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.VISIBLE);
            String  content= attributes.get(position).getValue();
            // An empty tag value falls back to the text view, showing the emptyToDash result
            // instead of an empty tag strip.
            if (TextUtils.isEmpty(content)) {
                tagLayout.setVisibility(View.GONE);
                value.setVisibility(View.VISIBLE);
                value.setText(StringUtils.emptyToDash(attributes.get(position).getValue()));
                hasEmptyValue = true;
            } else {
                // Tags are split only on the enumeration comma "、". For example, "A、B、C" becomes
                // three tags, while a value with ordinary commas stays a single tag.
                final String[] values = attributes.get(position).getValue().split("、");
                // Removes child views left from the attribute this recycled row showed before,
                // then attaches the new adapter.
                tagLayout.removeAllViews();
                tagLayout.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return values.length;
                    }

                    @Override
                    public View getView(int position, ViewGroup parent) {
                        View view = LayoutInflater.from(context).inflate(R.layout.item_childadapter, parent, false);
                        TextView child_text = view.findViewById(R.id.child_text);
                        // Styles cycle every three tags, pairing each background drawable with its
                        // own text colour. With five tags, indexes 0 to 4 map to styles 0, 1, 2,
                        // 0, 1.
                        int index = position % 3;
                        if (index == 0) {
                            child_text.setBackground(context.getResources().getDrawable(R.drawable.xml_round_24c79d_tag));
                            child_text.setTextColor(context.getResources().getColor(R.color.base_first_color));
                        } else if (index == 1) {
                            child_text.setBackground(context.getResources().getDrawable(R.drawable.xml_round_b04984_tag));
                            child_text.setTextColor(context.getResources().getColor(R.color.base_color_21244));
                        } else if (index == 2) {
                            child_text.setBackground(context.getResources().getDrawable(R.drawable.xml_round_2440c7_tag));
                            child_text.setTextColor(context.getResources().getColor(R.color.base_color_20173));
                        }
                        child_text.setText(values[position]);
                        return view;
                    }

                });

            }
        } else if (attributes.get(position).getShowType() == 8) {
            // The text view shows until the JSON yields entries for the grid.
            value.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
            String contentJSON = attributes.get(position).getValue();
            // An empty value skips parsing and leaves the text view visible; the shared tail below
            // fills it with the emptyToDash result.
            if (!(TextUtils.isEmpty(contentJSON))) {
                Gson gson = new Gson();
                // The value is parsed as a JSON array of CeShiBean objects. An empty array such as
                // "[]" gives an empty list and falls to the else branch.
                final ArrayList<CeShiBean> ceShiBeans = gson.fromJson(contentJSON, new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (ceShiBeans != null && ceShiBeans.size() > 0) {
                    value.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new TextOnlyAdapter(ceShiBeans, context));
                    // The handler captures this row's parsed list, so the grid position picked
                    // indexes the same entries passed to TextOnlyAdapter.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Builds a VIEW intent for the entry's URL and wraps it in a chooser
                            // with an empty title, so the user picks the app that opens it.
                            Intent viewIntent = new Intent();
                            viewIntent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(ceShiBeans.get(position).getUrl());
                            viewIntent.setData(content_url);
                            context.startActivity(Intent.createChooser(viewIntent, ""));
                        }
                    });
                } else {
                    // A parsed but empty list shows the support_product_to_test string formatted
                    // with the attribute key.
                    value.setText(context.getString(R.string.support_product_to_test, attributes.get(position).getKey()));
                }
            }
        } else {
            value.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }
        tv_attribute_name.setText(attributes.get(position).getKey());
        if (TextUtils.isEmpty(attributes.get(position).getValue())) {
            value.setText(StringUtils.emptyToDash(attributes.get(position).getValue()));
        }else {
            // Type 8 is skipped here because its text view already holds the fallback message or
            // is hidden behind the grid; writing the raw JSON would replace that message.
            if (attributes.get(position).getShowType() != 8)
                value.setText(attributes.get(position).getValue());
        }

        return mViewHolder.getRootView();
    }


}
