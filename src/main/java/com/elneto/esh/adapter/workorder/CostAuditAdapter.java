/*
 * Feeds an expandable list with a cost breakdown. Each group is a CeShiBean shown as a name and a
 * price. Its children are the accessory lines at the same index in a parallel list of lists. Both
 * lists come in through the constructor and are indexed in step, so children.get(i) must hold the
 * accessories for groups.get(i). Ids are plain positions, hasStableIds is false, and child rows
 * are not selectable.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CostAuditBean;

import java.util.ArrayList;
import java.util.List;

public class CostAuditAdapter extends BaseExpandableListAdapter {
    /**
     * Group rows, replaced by the constructor's list; a null list reports zero groups.
     */
    private List<CeShiBean> groups = new ArrayList<>();
    /**
     * Parallel to groups: entry i holds the accessories under group i, and a null entry means that
     * group has no children.
     */
    private List<List<CostAuditBean.ResultValueBean.AccessorysBean>> children = new ArrayList<>();
    private Context context;

    public CostAuditAdapter(Context context, List<CeShiBean> groups, List<List<CostAuditBean.ResultValueBean.AccessorysBean>> childrens) {
        this.context = context;
        this.groups = groups;
        this.children = childrens;
    }

    @Override
    public int getGroupCount() {
        // A null group list gives an empty list instead of an exception.
        if (null == groups)
            return 0;
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as no children for that group.
        if (null == children.get(groupPosition))
            return 0;
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions; with hasStableIds returning false, the list does not rely on
        // them to track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no reusable view is passed in; otherwise the given view is rebound
        // with this group's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cost_audit_2, parent, false);
        }
        CeShiBean categoryBean = groups.get(groupPosition);
        TextView nameTv = (TextView) convertView.findViewById(R.id.item_name);
        TextView priceTv = (TextView) convertView.findViewById(R.id.item_price);

        nameTv.setText(categoryBean.getName());
        // The price gets a yuan sign and a space in front, e.g. a price of 120 shows as "¥ 120".
        priceTv.setText("¥ " + categoryBean.getPrice());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CostAuditBean.ResultValueBean.AccessorysBean item = children.get(groupPosition).get(childPosition);
        if (convertView == null) {
            // Child rows use their own layout, separate from the group row layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cost_audit, parent, false);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.item_name);
        TextView priceTv = (TextView) convertView.findViewById(R.id.item_price);
        // The model is left out when it is null or empty. Name "Filter", type "A1" and count 2
        // give "Filter A1 x 2"; with no type the line is "Filter x 2".
        if (TextUtils.isEmpty(item.getType())) {
            nameTv.setText(item.getName() + " x " + item.getCount());
        } else {
            nameTv.setText(item.getName() + " " + item.getType() + " x " + item.getCount());
        }
        // Shows the bean's getShowPrice() as given, with no calculation here.
        priceTv.setText("¥ " + item.getShowPrice());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not respond to selection.
        return false;
    }
}
