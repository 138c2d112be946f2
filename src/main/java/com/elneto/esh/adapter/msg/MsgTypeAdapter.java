/*
 * Feeds an expandable list of message categories. Each group is a title string, and its children
 * are the help entries stored at the same index of the parallel children list. Both lists come in
 * through the constructor and are indexed together, so children needs an entry at every group
 * index. Group rows show the title in black. Child rows show the entry caption next to a fixed
 * icon. Rows reuse convertView when the list hands one back, and otherwise inflate layouts from
 * the locktableview library's R.
 */
package com.elneto.esh.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.domain.msg.MsgTypeBean;
import com.rmondjone.locktableview.R;

import java.util.ArrayList;
import java.util.List;

public class MsgTypeAdapter extends BaseExpandableListAdapter {

    /**
     * These empty initial lists are replaced by the constructor arguments, so a null argument
     * leaves the field null.
     */
    private List<String> groups = new ArrayList<>();
    private List<List<MsgTypeBean.ResultValueBean.HelpListBean>> children = new ArrayList<>();

    private Context context;

    public MsgTypeAdapter(Context context, List<String> groups, List<List<MsgTypeBean.ResultValueBean.HelpListBean>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final MsgTypeBean.ResultValueBean.HelpListBean bean = children.get(groupPosition)
                .get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_msg_type, parent, false);
        }
        // The layout comes from the library's R, but the view ids come from the app's R, so the
        // inflated layout must contain those ids or findViewById returns null.
        TextView textName = (TextView) convertView.findViewById(com.elneto.esh.R.id.tv_date);
        ImageView headImg = (ImageView) convertView.findViewById(com.elneto.esh.R.id.expend_list_view);
        // The icon is set on every bind, so every child row shows the same image whatever its
        // caption.
        headImg.setBackgroundResource(R.mipmap.ico_xttzlogo);
        String caption = bean.getCaption();
        textName.setText(caption);
        return convertView;
    }

    /**
     * A null child list counts as zero, but children itself must still hold an entry at
     * groupPosition or get throws IndexOutOfBoundsException.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        //如果没有子节点，不显示
        return children.get(groupPosition) == null ? 0 : children.get(groupPosition)
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null groups list reports zero groups, so the list renders empty instead of failing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_msg_type_2, parent, false);

        }
        final TextView textView = (TextView) convertView.findViewById(com.elneto.esh.R.id.tv_date);
        textView.setText(groups.get(groupPosition));
        // The color is reapplied on each bind so a reused group view always shows black text.
        textView.setTextColor(context.getResources().getColor(R.color.black));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child-click listeners on the expandable list fire.
        return true;
    }

}
