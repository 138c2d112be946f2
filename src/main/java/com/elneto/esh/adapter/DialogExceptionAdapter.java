/*
 * Lists exception-reason options as radio-button rows, reading each option's name and checked flag
 * directly from its bean. Because selection lives in the beans, changing it means updating them
 * and refreshing the list. Rows come through ViewHolder.obtain, and the separator is hidden only
 * on the final row.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.WorkOrderExceptionBean;

import java.util.List;

/**
 * <p>
 * 用 途 选择器异常原因列表adapter
 * </p>
 */
public class DialogExceptionAdapter extends BaseCommonAdapter<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> {
    private List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> options;
    private Context context;

    public DialogExceptionAdapter(Context context, List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> options) {
        super(context, options);
        this.context = context;
        this.options = options;

    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_spinner, i);
        RadioButton radioButton = holder.findView(R.id.radioButton2);
        TextView hint = holder.findView(R.id.serviceNetwork);
        View separator = holder.findView(R.id.fg);
        hint.setText(options.get(i).getName());
        // No adapter-side state is kept; the row mirrors the bean's flag at bind time.
        radioButton.setChecked(options.get(i).isChecked());
        // The else branch is needed because a recycled former last row would otherwise stay
        // without its separator.
        if (options.size() - 1 == i) {
            separator.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }


        return holder.getItemView();
    }
}
