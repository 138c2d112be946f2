/*
 * Draws the sections of a work list, each with a title, a "more" view and a grid of entries. Each
 * row builds a new HomeFragmentWorkOtherGridAdapter from its section's data list and sets it on
 * both grids. The second grid is kept hidden and the first is shown. Taps on grid cells and on the
 * "more" view go to the registered OnClickListener: as a section index alone, or as a section
 * index plus the cell's index in that section's grid.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomeFragmentWorkBean;
import com.elneto.esh.view.common.MyGridView;

import java.util.List;


public class HomeFragmentWorkOtherAdapter extends BaseCommonAdapter<HomeFragmentWorkBean.ResultValueBean> {
    /**
     * Keeps its own references to the context and list given to the constructor. getView reads
     * sections from this dataList.
     */
    private Context context;
    private OnClickListener clickListener;
    private List<HomeFragmentWorkBean.ResultValueBean> dataList;
    /**
     * Replaced on every getView call, so it holds only the grid adapter of the row bound most
     * recently.
     */
    private HomeFragmentWorkOtherGridAdapter gridAdapter;

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public HomeFragmentWorkOtherAdapter(Context context, List<HomeFragmentWorkBean.ResultValueBean> dataList) {
        super(context, dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_facgraemt_workother, position);
        TextView tvTitle = holder.findView(R.id.tv_info1);
        TextView tvMore = holder.findView(R.id.tv_more);
        LinearLayout linear = holder.findView(R.id.linear);
        MyGridView noScrollGridView = holder.findView(R.id.noScrollGridView);
        MyGridView noScrollGridView2 = holder.findView(R.id.noScrollGridView2);

        // A new grid adapter is made for each bind, so a reused row shows only the current
        // section's entries. The same adapter instance is set on both grids.
        gridAdapter = new HomeFragmentWorkOtherGridAdapter(context, dataList.get(position).getDataList());
        noScrollGridView.setAdapter(gridAdapter);
        noScrollGridView2.setAdapter(gridAdapter);
        tvTitle.setText(dataList.get(position).getTitle());

        // The second grid is always hidden and the first always shown. Both are set on every bind,
        // so a reused row is reset.
        noScrollGridView2.setVisibility(View.GONE);
        noScrollGridView.setVisibility(View.VISIBLE);


        // position is the section index captured when the row was bound; position2 is the cell's
        // index inside that section's grid. clickListener must be set before any tap because it is
        // not null-checked.
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                clickListener.onSectionItemClick(position, position2);
            }
        });

        noScrollGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                clickListener.onSectionItemClick(position, position2);
            }
        });

        // A tap on the "more" view reports only the section index.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSectionClick(position);
            }
        });

        // Setting a listener makes the view clickable, so taps on this layout are taken here and
        // do nothing.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return holder.getRootView();
    }

    /**
     * Callbacks for section taps. The single-index method receives the section; the two-index
     * method receives the section and then the entry inside it.
     */
    public interface OnClickListener {
        void onSectionClick(int position);

        void onSectionItemClick(int position, int position2);
    }

}
