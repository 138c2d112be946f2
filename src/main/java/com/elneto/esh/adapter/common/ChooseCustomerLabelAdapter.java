/*
 * Shows customer labels as rows with a radio button bound to each label's checked flag. The
 * constructor splits the preselected ID string on "、" and sets checked to true on every label
 * whose ID is in that list, changing the label objects passed in. getView only reflects those
 * flags.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.customer.CustomerLabel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *客户标签
 */
public class ChooseCustomerLabelAdapter extends BaseCommonAdapter<CustomerLabel> {

    private List<CustomerLabel>  labels;

    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    /**
     * IDs joined by "、", or null when nothing is preselected.
     */
    private String selectedIds;

    private Context context;

    private List<String> selectedIdList;

    public ChooseCustomerLabelAdapter(Context context, List<CustomerLabel> labels, String selectedIds) {
        super(context, labels);
        this.context = context;
        this.labels = labels;
        this.selectedIds = selectedIds;
        selectedIdList = splitIds(selectedIds);
        initViewMap(labels);
    }

    /**
     * Reads the field rather than the parameter, so selectedIds must be assigned first, as the
     * constructor does. Returns null for null input. Arrays.asList gives a fixed-size list.
     */
    private List<String> splitIds(String selectedIds) {
        if (selectedIds != null) {
            String[] split = this.selectedIds.split("、");
            List<String> splits = Arrays.asList(split);
            return splits;
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_label, position);
        RadioButton rb_label = (RadioButton) viewHolder.findView(R.id.rb_label);
        TextView tv_number = (TextView) viewHolder.findView(R.id.tv_number);
        viewHolder.findView(R.id.iml_view);
        // The checked state lives on the label object, so it survives view recycling.
        rb_label.setChecked(labels.get(position).isChecked());
        tv_number.setText(labels.get(position).getName());
        return viewHolder.getRootView();
    }

    /**
     * Only sets checked to true and never clears it. For example, IDs "a、b" with labels a and c
     * check label a and leave c untouched.
     */
    public void initViewMap(List<CustomerLabel> list) {
        // no preselected ids
        if (selectedIdList == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            for (String data: selectedIdList) {
                if (data.equals(list.get(i).getID())){
                    list.get(i).setChecked(true);
                }
            }
        }
    }

}
