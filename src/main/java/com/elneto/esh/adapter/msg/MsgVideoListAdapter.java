/*
 * Shows each help category as a titled row that holds a nested grid. getView builds a fresh
 * MsgVideoGridAdapter from the row's help list and sets the row's name as the title. A tap on a
 * grid cell goes to the registered OnClickListener as a (row, cell) pair, with no null check, so
 * setOnRowClickListener must be called before any cell is tapped.
 */
package com.elneto.esh.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.MsgTypeBean;
import com.elneto.esh.view.common.MyGridView;

public class MsgVideoListAdapter extends BaseCommonAdapter<MsgTypeBean.ResultValueBean> {
    private OnClickListener clickListener;

    public interface OnClickListener{
        /**
         * rowPosition is the list row and gridPosition is the cell inside that row's grid; tapping
         * the third cell of the second row gives (1, 2).
         */
        void onRowClick(int rowPosition, int gridPosition);
    }

    public void setOnRowClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    private MsgVideoGridAdapter gridAdapter;

    public MsgVideoListAdapter(Context ctx) {

        super(ctx);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_video_list, position);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        MyGridView myGridView = (MyGridView) viewHolder.findView(R.id.my_grid_view);
        // A new grid adapter is made on every bind, so a recycled row never keeps the help list of
        // the row it held before; the field only keeps the most recent one.
        gridAdapter = new MsgVideoGridAdapter(context,list.get(position).getHelpList());

        myGridView.setAdapter(gridAdapter);
        tvType.setText(list.get(position).getName());

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击了position的item，然后当前点击了grid的 i
                clickListener.onRowClick(position,i);
            }
        });


        //每次都返回rootView
        return viewHolder.getRootView();
    }
}
