/*
 * Shows CustomerLabel rows with a radio button and a name. Labels whose IDs appear in a
 * "、"-separated string given at construction start out checked. The constructor splits the string
 * and sets isChecked on the matching items, so the checked state lives on the label objects
 * themselves and getView only reads it.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CustomerLabel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCustomerLabelAdapter extends BaseCommonAdapter<CustomerLabel> {
    private Context mContext;
    private List<CustomerLabel> labelList;
    private List<String> selectedIds;
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private String labelIds;

    public ChooseCustomerLabelAdapter(Context context, List<CustomerLabel> items,String labelIds) {
        super(context, items);
        this.mContext = context;
        this.labelList = items;
        this.labelIds=labelIds;
        selectedIds=splitLabelIds(labelIds);
        markChecked(items);
    }

    /**
     * The parameter only decides the null case; the split reads the labelIds field, which the
     * constructor sets to the same string just before. Example: "a、b" gives [a, b], and a null
     * string gives null.
     */
    private List<String> splitLabelIds(String ids) {
        List<String> list=null;
        if(ids!=null) {
            String[] array_label = labelIds.split("、");
             list = Arrays.asList(array_label);
        }
  return list;
    }

    /**
     * Only ever sets true, so items that are already checked stay checked. Null selectedIds
     * returns without any change. The work grows with the number of items times the number of IDs.
     */
    public void markChecked(List<CustomerLabel> items) {
        if (selectedIds == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            for(String id:selectedIds) {
                if (id.equals(items.get(i).getID())) {
                    items.get(i).setChecked(true);
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.choose_customer_label_item, position);
        RadioButton radioButton = (RadioButton) viewHolder.findView(R.id.radio_button_label);
        TextView name = (TextView) viewHolder.findView(R.id.tv_label_name);
        View divider = viewHolder.findView(R.id.divide_line);
        radioButton.setChecked(labelList.get(position).isChecked());
        name.setText(labelList.get(position).getName());
        return viewHolder.getItemView();
    }
}
