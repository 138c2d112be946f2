/*
 * Feeds an ExpandableListView of sign records grouped by day: each group is a date string in
 * yyyy-MM-dd form, and its children are the NodesBean entries at the same index in children. A
 * group row shows only the day of month and the month followed by 月, both taken from parsing that
 * string, while a child row shows time, title and content. As in the service record adapter,
 * children must hold an entry for each index of dates.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ServiceRecordBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 签到记录新样式
 */

public class SignRecordNewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> dates = new ArrayList<>();
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> children = new ArrayList<>();

    public SignRecordNewAdapter(Context context, List<String> dates, List<List<ServiceRecordBean.ResultValueBean.NodesBean>> children) {
        this.context = context;
        this.dates = dates;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        // A null dates list gives an empty view.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as a group with no children.
        return children.get(groupPosition) == null ? 0 : children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dates.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlistview_group_signrecordnew, parent, false);
        }
        TextView tvDay = (TextView) convertView.findViewById(R.id.tvDay);
        TextView tvMonth = (TextView) convertView.findViewById(R.id.tvMonth);
        // ymd parses the group string, and M and d produce the two label texts.
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat HM = new SimpleDateFormat("HH:mm");
        SimpleDateFormat M = new SimpleDateFormat("MM");
        SimpleDateFormat d = new SimpleDateFormat("dd");
        SimpleDateFormat mt = new SimpleDateFormat("MM-dd");
        try {
            // 解析
            Date Day = ymd.parse(dates.get(groupPosition));
            // The month is always two digits, so a day in March gives 03 and the label 03月.
            String months = M.format(Day);
            tvDay.setText(d.format(Day));
            tvMonth.setText(months + "月");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ServiceRecordBean.ResultValueBean.NodesBean mChildData = children.get(groupPosition).get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlistview_child_signrecordnew, parent, false);
        }
        TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tvContent);

        // Child rows copy time, title and content directly, with no formatting or divider
        // handling.
        tvTime.setText(mChildData.getTime());
        tvTitle.setText(mChildData.getTitle());
        tvContent.setText(mChildData.getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children do not react to selection.
        return false;
    }
}
