/*
 * Binds search results, where each row shows an item's caption and abstract taken from
 * BaseCommonAdapter's list.
 */
package com.elneto.esh.adapter.msg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.MsgTypeSearchBean;

public class MsgTypeSearchAdapter extends BaseCommonAdapter<MsgTypeSearchBean.ResultValueBean> {

    public MsgTypeSearchAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_msg_type_search, position);
        TextView textAbstract = holder.findView(R.id.id_item_text_content);
        // The caption goes to tv_content and the abstract to id_item_text_content, so check the
        // layout ids before swapping the two.
        TextView caption = holder.findView(R.id.tv_content);
        caption.setText(list.get(position).getCaption());
        textAbstract.setText(list.get(position).getAbstract());
        return holder.getRootView();
    }
}
