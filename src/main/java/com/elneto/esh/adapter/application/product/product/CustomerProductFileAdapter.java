/*
 * Lists the files attached to a customer product. Each row shows the file name joined directly to
 * its extension and offers preview and remove actions. Both actions forward the row position to
 * the OnClickListener set through setListener; the adapter itself changes no data.
 */
package com.elneto.esh.adapter.application.product.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.project.ProjectFileBean;

import java.util.List;

public class CustomerProductFileAdapter extends BaseCommonAdapter<ProjectFileBean.ResultValueBean> {

    public CustomerProductFileAdapter(Activity context, List<ProjectFileBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_product_file, position);

        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvPreview = (TextView) viewHolder.findView(R.id.tv_select);
        TextView tvDelete = (TextView) viewHolder.findView(R.id.tv_remove);

        // Both actions are made visible on every bind, whatever their default visibility in the
        // layout.
        tvPreview.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.VISIBLE);

        // No separator is inserted: a name report with extension .pdf shows as report.pdf, while
        // an extension of pdf would show as reportpdf.
        tvName.setText(list.get(position).getFileName() + list.get(position).getExtName());
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so setListener must be called before a
                // row's action can be tapped.
                listener.onPreview(position);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        return viewHolder.getRootView();
    }

    private OnClickListener listener;

    public void setListener(OnClickListener l) {
        listener = l;
    }

    public interface OnClickListener {
        void onPreview(int position);

        void onDelete(int position);
    }

}
