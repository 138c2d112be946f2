/*
 * Shows a list of approval templates as radio-button rows for choosing a filter type. Row clicks
 * are passed on by position to one optional listener. The adapter keeps the caller's list
 * reference rather than a copy, so changes to that list show after a notify call. Each bound row
 * takes its label and checked state from the template at its position.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;
import com.elneto.esh.utils.LogUtils;

import java.util.List;

public class ApprovalFiltrateTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ApprovalTemplate> templates;


    //itemClick 实现
    private OnTemplateItemClickListener itemClickListener;

    public ApprovalFiltrateTypeAdapter(Context context, List<ApprovalTemplate> types) {
        this.context = context;
        this.templates = types;
    }

    @Override
    public int getItemCount() {
        LogUtils.log("ApprovalFiltrateTypeAda", "ApprovalFiltrateTypeAdapter-size:" + templates.size());
        return templates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filtrate_approval_type, viewGroup, false);
        TypeViewHolder holder = new TypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        TypeViewHolder holder = (TypeViewHolder) viewHolder;
        holder.radioFiltrateType.setText(templates.get(i).getName());
        // The checked state is written on every bind, because a recycled row otherwise keeps
        // whatever state the previous template left.
        holder.radioFiltrateType.setChecked(templates.get(i).isChecked());
        //条目点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on each bind and captures the bind-time index i, so a
                // click reports that index until the row is bound again.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(i);
                }
            }
        });
    }

    protected class TypeViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioFiltrateType;

        /**
         * ButterKnife.bind fills radioFiltrateType through the matching ViewBinder, so the layout
         * must contain radio_filtrate_type before any bind call.
         */
        public TypeViewHolder(View itemView) {
            super(itemView);
            //Butterknife实现
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 条目点击事件接口
     */
    public interface OnTemplateItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Rows already bound read this field at click time, so replacing the listener or setting it to
     * null affects them at once.
     */
    public void setOnTemplateItemClickListener(OnTemplateItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
