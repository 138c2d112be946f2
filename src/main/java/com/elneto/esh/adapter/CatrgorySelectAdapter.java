/*
 * Renders BaseFilter entries as rows that each show a name, a check box and a "next" text, and
 * passes taps on the "next" text to a listener by row position. Every call to getView reads the
 * row state from the BaseFilter at that position. To change what a row shows, callers change
 * isChecked or isNext on the item and refresh the list; they do not touch the views.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class CatrgorySelectAdapter extends BaseCommonAdapter<BaseFilter> {
    /**
     * The same reference the constructor received; getView reads every row's data from it, so
     * changes made to that list show up here.
     */
    private List<BaseFilter> filters;

    public interface OnNextClickListener {
        void onNextClick(int position);
    }

    public CatrgorySelectAdapter(Context context, List<BaseFilter> items) {
        super(context, items);
        this.filters=items;
    }

    private List<String> selectedNames = new ArrayList<>();
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Must be set through setOnNextClickListener before any "next" text is tapped, because the
     * click handler calls it without checking for null.
     */
    public OnNextClickListener nextClickListener;

    public void setOnNextClickListener(OnNextClickListener onNextClickListener) {
        this.nextClickListener = onNextClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.catrgory_select_listview_item, 0);
        TextView cateName = (TextView) viewHolder.findView(R.id.cate_name);
        TextView cateNext = (TextView) viewHolder.findView(R.id.cate_next);
        CheckBox selectNum = (CheckBox) viewHolder.findView(R.id.select_num);

        // Both branches set a colour, so a reused row view never keeps the colour of the row it
        // showed before; the same applies to the check box below.
        if (filters.get(position).isNext()) {
            cateNext.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else {
            cateNext.setTextColor(context.getResources().getColor(R.color.color_tv_small_title));
        }


        if(filters.get(position).isChecked()){
            selectNum.setChecked(true);
        }else{
            selectNum.setChecked(false);
        }



        cateName.setText(filters.get(position).getName());
        // The listener is attached again on each bind so that it captures the current position,
        // and a reused row reports the row it now shows.
        cateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextClickListener.onNextClick(position);
            }
        });

        return viewHolder.getItemView();
    }
}
