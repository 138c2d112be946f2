/*
 * Feeds an ExpandableListView of service records: each group is a CeShiBean shown with time, name,
 * phone and a head image, and its children are the NodesBean entries in the list at the same index
 * in children. The two lists are matched only by index, so children needs an entry, which may be
 * null, for every group. A group row hides its time when it repeats the previous group's time, so
 * consecutive groups with the same time share one time label. No child row can be selected.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.ServiceRecordBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CeShiBean> groups = new ArrayList<>();
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> children = new ArrayList<>();

    public ServiceRecordAdapter(Context context, List<CeShiBean> groups, List<List<ServiceRecordBean.ResultValueBean.NodesBean>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        // A null groups list gives an empty view instead of a failure.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as a group with no children.
        return children.get(groupPosition) == null ? 0 : children.get(groupPosition).size();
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
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them across data changes.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlistview_group_servicerecord, parent, false);
        }
        TextView timeView = (TextView) convertView.findViewById(R.id.tvTime);
        RoundedImageView roundedImageView = (RoundedImageView) convertView.findViewById(R.id.roudImage);
        TextView nameview = (TextView) convertView.findViewById(R.id.tvUserName);
        TextView phoneView = (TextView) convertView.findViewById(R.id.tvUserPhone);
        CeShiBean mList = groups.get(groupPosition);
        // Example: group times T1, T1, T2 show, hide, show the time label. The first group always
        // shows it because there is nothing before it to compare with.
        if (groupPosition != 0) { //第一行大于0开始对比
            if (groups.get(groupPosition).getTime().equals(groups.get(groupPosition - 1).getTime())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
        } else {
            timeView.setVisibility(View.VISIBLE);
        }
        // The text is set even when hidden, so the row is correct if a recycled view later becomes
        // visible.
        timeView.setText(mList.getTime());
        nameview.setText(mList.getName());
        phoneView.setText(mList.getPhone());
        // The head image is loaded through HttpRequestUtils into the rounded image view.
        HttpRequestUtils.loadImage(roundedImageView, mList.getHeadImg());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ServiceRecordBean.ResultValueBean.NodesBean mChildData = children.get(groupPosition).get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlistview_child_servicerecord, parent, false);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView timeView = (TextView) convertView.findViewById(R.id.tvChildTime);
        TextView contentView = (TextView) convertView.findViewById(R.id.tvContent);
        View lineTop = convertView.findViewById(R.id.lineTop);
        // The first child hides its upper connector line. INVISIBLE keeps the space so all child
        // rows stay aligned, and the else branch resets recycled views.
        if (childPosition == 0) {
            lineTop.setVisibility(View.INVISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
        }
        timeView.setText(mChildData.getTime());
        titleView.setText(mChildData.getTitle());
        contentView.setText(mChildData.getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children do not react to selection.
        return false;
    }
}
