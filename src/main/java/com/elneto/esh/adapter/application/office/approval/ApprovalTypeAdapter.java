/*
 * Backs a list of approval templates. getView builds each row from the template at that position
 * and shows the template name plus a one-character badge taken from the name. A tap on a row
 * reports its position to the listener set through setOnItemClickListener, if one is set.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;

import java.util.List;

public class ApprovalTypeAdapter extends BaseCommonAdapter<ApprovalTemplate> {
    /**
     * Callback for a row tap; it receives the row position, not the template, so the caller looks
     * the template up in its own list.
     */
    public interface OnApprovalItemClickListener {
        public void onItemClick(int position);
    }


    private OnApprovalItemClickListener onItemClickListener;

    private Context mContext;
    /**
     * The same list reference handed to the base class; getView reads names from it by position.
     */
    private List<ApprovalTemplate> mList;

    public ApprovalTypeAdapter(Context context, List<ApprovalTemplate> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder supplies the row root view for the template item layout, and both text views
        // are looked up inside it.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.approval_type_item, position);
        TextView tvNameFirst = (TextView) holder.findView(R.id.tv_name_first);
        TextView tvName = (TextView) holder.findView(R.id.item_todoname);
        // A null name sets empty text on the name view, but the badge is then left untouched, so a
        // reused row keeps the previous row's letter; for a name like "Leave" the badge shows "L".
        String name = mList.get(position).getName();
        tvName.setText(name);
        // The badge shows the first character of the template name
        if (!TextUtils.isEmpty(name))
            tvNameFirst.setText(name.substring(0, 1));
        // The listener field is read at tap time, so a listener set after the rows were drawn
        // still gets taps; position is the final parameter captured for this row.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        return holder.getRootView();
    }

    public void setOnItemClickListener(OnApprovalItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
