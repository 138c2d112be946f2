/*
 * Lists knowledge-share categories, each with an icon picked by its view ID and a nested
 * second-level list that only the category with view ID "4" can expand. getView gives each row a
 * fresh KnowledgeChooseCategorySecondAdapter and fills it only while secondLevelShown is true for
 * that category. It also sets a click handler that passes the category's view ID, the tapped
 * entry's key and the category's sort list to secondItemClickListener. setSecondLevelShown toggles
 * the expansion for the whole list and redraws.
 */
package com.elneto.esh.adapter.application.office.knowledgeshare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.knowledgeshare.KnowledgeCategoryBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.view.common.ExpendListView;

import java.util.List;

/**
 * 知识分享 栏目选择Adapter
 */

public class KnowledgeChooseCategoryAdapter extends BaseCommonAdapter<KnowledgeCategoryBean.ResultValueBean> {
    private boolean secondLevelShown = false;
    /**
     * Must be set before any nested entry is tapped, since the click handler calls it without a
     * null check.
     */
    public OnSecondItemClick secondItemClickListener;

    public KnowledgeChooseCategoryAdapter(Activity c) {
        super(c);
        this.context = c;
    }

    public void setOnSecondItemClick(OnSecondItemClick secondItemClick) {
        this.secondItemClickListener = secondItemClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_knowledge_choose_category, position);
        TextView tvName;
        ExpendListView listView;
        ImageView ivIcon;

        tvName = viewHolder.findView(R.id.tv_name);
        ivIcon = viewHolder.findView(R.id.img);
        listView = viewHolder.findView(R.id.listview_knowledge_category);
        // Comparing from the literal side keeps a null view ID from throwing here; an ID outside
        // "1" to "6" sets no icon.
        if ("1".equals(list.get(position).getViewID())) {
            ivIcon.setImageResource(R.drawable.icon_knowledge_category_company);
        } else if ("2".equals(list.get(position).getViewID())) {
            ivIcon.setImageResource(R.drawable.icon_knowledge_category_collect);
        } else if ("3".equals(list.get(position).getViewID())) {
            ivIcon.setImageResource(R.drawable.icon_knowledge_category_manage);
        } else if ("4".equals(list.get(position).getViewID())) {
            ivIcon.setImageResource(R.drawable.icon_knowledge_category_custom);
        } else if ("5".equals(list.get(position).getViewID())) {
            ivIcon.setImageResource(R.drawable.icon_knowledge_category_thumbsup);
        } else if ("6".equals(list.get(position).getViewID())) {
            ivIcon.setImageResource(R.drawable.icon_knowledge_category_all);
        }
        tvName.setText(list.get(position).getName());

        // A new adapter per draw, so the nested list never shows entries left from another
        // category's row.
        BaseCommonAdapter<BaseKeyValueBean> adapter = new KnowledgeChooseCategorySecondAdapter(context);

        listView.setAdapter(adapter);

        if (list.get(position).getViewID().equals("4")) {//自定义
            if (secondLevelShown) {
                listView.setVisibility(View.VISIBLE);
                adapter.setData(list.get(position).getSubMenuList());
            } else {
                listView.setVisibility(View.GONE);
            }
        } else {
            listView.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position is the outer category row and position1 the tapped nested entry:
                // tapping the third entry under row 2 sends row 2's view ID, the key at index 2 of
                // its sub-menu list, and row 2's sort list.
                secondItemClickListener.onSecondItemClick(list.get(position).getViewID(),
                        list.get(position).getSubMenuList().get(position1).getKey(),
                        list.get(position).getSortList());//回调参数为分类ID
            }
        });
        return viewHolder.getRootView();
    }

    public void setSecondLevelShown(boolean secondLevelShown) {
        this.secondLevelShown = secondLevelShown;
        // Needed so the "4" row is redrawn with its nested list shown or hidden.
        notifyDataSetChanged();
    }

    public interface OnSecondItemClick {
        void onSecondItemClick(String column, String key, List<BaseFilter> sortList);
    }

}
