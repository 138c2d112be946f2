/*
 * Binds task statistic key/value entries into a reused row layout, one row per list entry. Each
 * call reads the entry at the given position for its key, value and tips. The bottom divider is
 * shown or hidden based on whether the list size is odd or even. Positions 3 and 7 get their own
 * value color and a visible icon; tapping that icon shows the entry's tips in a toast.
 */
package com.elneto.esh.adapter.application.project.project;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectDetailInfoBean;
import com.elneto.esh.utils.CommonUtil;

public class ProjectDetailFragmentTaskAdapter extends BaseCommonAdapter<ProjectDetailInfoBean.ResultValueBean.TaskStatisticListBean> {

    private int defaultLimit = 999;

    public ProjectDetailFragmentTaskAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder may hand back a recycled row, so every visual property below is set in both
        // branches of each condition. Dropping an else would carry over the previous row's
        // divider, color or icon state.
        ViewHolder viewHolder = ViewHolder.obtain(convertView,parent, R.layout.item_project_detail_fragment_task,position);
        TextView textKey = (TextView) viewHolder.findView(R.id.text_key);
        TextView textValue = (TextView) viewHolder.findView(R.id.tv_num);
        ImageView icon = (ImageView) viewHolder.findView(R.id.icon);
        View line = viewHolder.findView(R.id.view_bottom);
        textKey.setText(list.get(position).getKey());
        textValue.setText(list.get(position).getValue());
        // With an even size the last two positions hide the divider; with an odd size only the
        // last one does. For example, 6 entries hide it on positions 4 and 5, while 5 entries hide
        // it only on position 4.
        if(list.size()%2==0){//偶数
            if(position==list.size()-1||position==(list.size()-2)){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
        }else{//奇数
            if(position==list.size()-1){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
        }

        if(position == 3){
            textValue.setTextColor(Color.parseColor("#84b761"));
            icon.setVisibility(View.VISIBLE);
        }else if(position == 7){
            textValue.setTextColor(Color.parseColor("#cc4748"));
            icon.setVisibility(View.VISIBLE);
        }else{
            textValue.setTextColor(Color.parseColor("#555555"));
            icon.setVisibility(View.INVISIBLE);
        }
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read when the icon is tapped, using the position captured for this
                // binding.
                CommonUtil.showGlobalToast(list.get(position).getTips());
            }
        });

        return viewHolder.getRootView();
    }

}
