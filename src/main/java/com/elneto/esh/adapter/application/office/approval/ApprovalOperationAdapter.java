/*
 * Lists operation step texts, one string per row, using the shared ViewHolder helper so that
 * convertView rows are reused.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.utils.LogUtils;

import java.util.List;

public class ApprovalOperationAdapter extends BaseCommonAdapter<String> {

    private Context context;
    private List<String> items;

    public ApprovalOperationAdapter(Context context, List<String> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // obtain receives convertView, the parent and the row layout, so recycled rows are reused.
        // The step text is the list string at this position, and it is logged before it is set.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_approval_operation_step, position);
        TextView tvOperationNum = (TextView) holder.findView(R.id.tv_operation_num);

        LogUtils.log("TAG", "操作步骤：" + items.get(position));

        tvOperationNum.setText(items.get(position));

        return holder.getRootView();
    }
}
