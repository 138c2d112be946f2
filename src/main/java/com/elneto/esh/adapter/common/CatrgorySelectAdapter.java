/*
 * Rows of a category picker. Each row shows the category name and a checkbox taken from isChecked.
 * A "next" text is colored light gray when isNext is true and white otherwise. Tapping the next
 * text passes the row position to the registered listener, and the checkbox only reflects the
 * bean's state.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class CatrgorySelectAdapter extends BaseCommonAdapter<BaseFilter> {


    /**
     * Must be set before any tap on the next text, because the click handler calls it directly.
     */
    public OnNextClickListener nextClickListener;

    public void setOnNextClickListener(OnNextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    public interface OnNextClickListener {
        void onNextClick(int position);
    }

    /**
     * Hides the inherited list. getView reads rows from this reference.
     */
    private List<BaseFilter> list;

    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public CatrgorySelectAdapter(Context context, List<BaseFilter> data) {
        super(context, data);
        this.list = data;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_select_catrgory, 0);
        TextView tvName = holder.findView(R.id.tv_category_name);
        TextView tvNext = holder.findView(R.id.tv_next);
        CheckBox checkBox = holder.findView(R.id.checkbox);
        if (list.get(position).isNext()) {
            tvNext.setTextColor(context.getResources().getColor(R.color.light_gray2));
        } else {
            tvNext.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Set on every bind because a reused row may still show the previous bean's state.
        if (list.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        tvName.setText(list.get(position).getName());
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row position captured at bind time.
                nextClickListener.onNextClick(position);
            }
        });
        return holder.getRootView();
    }
}
