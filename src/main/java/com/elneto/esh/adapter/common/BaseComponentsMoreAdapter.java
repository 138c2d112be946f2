/*
 * Lists the records of a component, and each row is a nested list of the record's custom fields
 * drawn by BaseComponentsMoreChildAdapter. A tap on any field of a record opens
 * BaseComponentsMoreFragmentDetailActivity with the record's ID and the correlation id, table
 * name, component id and edit flag last passed to setParams. If setParams was never called, those
 * extras carry null strings and false.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elneto.esh.activity.common.BaseComponentsMoreFragmentDetailActivity;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.BaseComponentsMoreBean;
import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;

public class BaseComponentsMoreAdapter extends BaseCommonAdapter<BaseComponentsMoreBean.ResultValueBean> {
    public BaseComponentsMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(view, parent, R.layout.item_base_components_more, position);
        ExpendListView listView = viewHolder.findView(R.id.elist_view);
        // A new child adapter is created on each getView call and given this record's custom
        // fields.
        BaseComponentsMoreChildAdapter baseComponentsMoreChildAdapter = new BaseComponentsMoreChildAdapter(context);
        listView.setAdapter(baseComponentsMoreChildAdapter);
        baseComponentsMoreChildAdapter.setData(list.get(position).getCustomFields());

        // The tapped field index i is not used; every field of a record opens the same detail page
        // for list.get(position).
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                Intent intent = new Intent();
                intent.putExtra("BomId", list.get(position).getID());
                intent.putExtra("correlationID", correlationId);
                intent.putExtra("tableName", tableName);
                intent.putExtra("componentId", componentId);
                intent.putExtra("isEdit", isEdit);
                intent.setClass(context, BaseComponentsMoreFragmentDetailActivity.class);
                context.startActivity(intent);
            }
        });

        return viewHolder.getRootView();
    }

    private boolean isEdit;
    private String correlationId;
    private String componentId;
    private String tableName;

    /**
     * Values are read when a row is tapped, not when it is drawn, so calling this later still
     * affects rows already on screen.
     */
    public void setParams(boolean isEdit, String correlationId, String componentId, String tableName) {
        this.isEdit = isEdit;
        this.correlationId = correlationId;
        this.componentId = componentId;
        this.tableName = tableName;
    }


}
