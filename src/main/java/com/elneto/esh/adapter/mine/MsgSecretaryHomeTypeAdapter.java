/*
 * Feeds an expandable list with string group titles and, for each group, a list of help entries
 * shown by caption. groupTitles and childItems are parallel, so group g's children are
 * childItems.get(g). getGroupView records each group's indicator ImageView in a SparseArray keyed
 * by group position. updateGroupIndicator swaps that image between the expanded and collapsed
 * icons, so it can only act on groups whose view has already been built.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.msg.MsgTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MsgSecretaryHomeTypeAdapter  extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupTitles = new ArrayList<>();
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> childItems = new ArrayList<>();

    public MsgSecretaryHomeTypeAdapter(Context context, List<String> groupTitles,List<List<MsgTypeBean.ResultValueBean.HelpListBean>> childItems) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
        indicatorViews = new SparseArray<>();
    }
    /**
     * Filled in getGroupView; a position has an entry only after that group's view has been bound
     * once.
     */
    private SparseArray<ImageView> indicatorViews;

    public void updateGroupIndicator(int groupPosition, boolean isExpand) {
        // Modify the group indicator according to the expanded status.
        if (isExpand) {
            // With no entry for groupPosition, get returns null and this call throws
            // NullPointerException.
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.one_icon);
        } else {
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.arrow_grey_icon);
        }
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, in line with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MsgTypeBean.ResultValueBean.HelpListBean helpBean = childItems.get(groupPosition).get(childPosition);
        // convertView is reused when given, and the layout is inflated only when it is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.type_child_item, parent, false);
        }
        TextView txtTitle = (TextView) convertView.findViewById(R.id.tv_text);
        ImageView TxtImg = (ImageView) convertView.findViewById(R.id.iv_img);
        // Every child gets the same icon; only the caption differs.
        TxtImg.setBackgroundResource(R.mipmap.two_icon);

        txtTitle.setText(helpBean.getCaption());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list for a group counts as zero children instead of failing.
        return childItems.get(groupPosition) == null ? 0 : childItems.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null title list means no groups.
        return groupTitles == null ? 0 : groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.type_group_item, parent, false);
        }
        TextView txtTitle = (TextView) convertView.findViewById(R.id.tv_text);
        ImageView TxtImg = (ImageView) convertView.findViewById(R.id.iv_img);
        txtTitle.setText(groupTitles.get(groupPosition));
        txtTitle.setTextColor(context.getResources().getColor(R.color.black));
        // Store each group indicator in the indicator array.
        indicatorViews.put(groupPosition, TxtImg);
        updateGroupIndicator(groupPosition, isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's child click listener.
        return true;
    }
}
