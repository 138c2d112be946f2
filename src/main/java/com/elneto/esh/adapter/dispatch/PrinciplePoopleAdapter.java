/*
 * Binds each StaffInfo in staffList to an item_dispatch_choose_people row showing name, phone,
 * head image, work order count and a radio button that mirrors the item's checked flag. A tap on a
 * row is passed by position to the listener given to setClickListener. The adapter never changes a
 * checked flag itself, so whoever handles the tap must update the list and refresh. Each row also
 * fills a TagLayout with one label per work order description, and every label except the last
 * ends in a suffix with a trailing comma.
 */
package com.elneto.esh.adapter.dispatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.dispatch.StaffInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.taglayout.TagLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

/**
 * 分配工单更改负责人
 */
public class PrinciplePoopleAdapter extends BaseCommonAdapter<StaffInfo> {

    /**
     * getView reads every row from this reference rather than from the superclass's storage.
     */
    private List<StaffInfo> staffList;
    private Context mContext;
    /**
     * May stay null; onClick checks it first, so row taps do nothing until a listener is set.
     */
    private OnPrinciplePoepleClickListener clickListener;

    public void setClickListener(OnPrinciplePoepleClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public PrinciplePoopleAdapter(Context context, List<StaffInfo> staffList) {
        super(context, staffList);
        this.mContext = context;
        this.staffList = staffList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView may be a recycled row, so every view below, the radio state included, is
        // written on each call to overwrite what the previous row showed.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_dispatch_choose_people, position);
        RoundedImageView imageView = holder.findView(R.id.head_image);
        TextView item_distpatch_name_tv = holder.findView(R.id.item_distpatch_name_tv);
        TextView item_distpatch_phone_number_tv = holder.findView(R.id.item_distpatch_phone_number_tv);
        RadioButton item_distpatch_rb = holder.findView(R.id.item_distpatch_rb);
        TagLayout item_distpatch_label_tv = holder.findView(R.id.item_distpatch_label_tv);
        TextView tv_work_order_number = holder.findView(R.id.tv_work_order_number);
        item_distpatch_name_tv.setText(staffList.get(position).getName());
        item_distpatch_phone_number_tv.setText(staffList.get(position).getTelephone());
        HttpRequestUtils.loadImage(imageView, staffList.get(position).getHeadImg());
        // The int is concatenated with "" to make a String, because setText with a bare int would
        // treat it as a string resource id.
        tv_work_order_number.setText(staffList.get(position).getWorkOrderCount() + "");
        item_distpatch_rb.setChecked(staffList.get(position).isChecked());
        // A new listener is attached on every bind so that the captured position always matches
        // the row now shown in this view.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        // Unlike the sibling adapter, this path calls size() directly, so it expects the list to
        // be present.
        final List<StaffInfo.OrderDesc> workOrderDesc = staffList.get(position).getWorkOrderDesc();
        if (workOrderDesc.size() > 0) {
            item_distpatch_label_tv.setAdapter(new com.elneto.esh.view.taglayout.BaseAdapter() {
                @Override
                public int getCount() {
                    return workOrderDesc.size();
                }

                @Override
                public View getView(int i, ViewGroup viewGroup) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.lable_text, viewGroup, false);
                    TextView tv_key = view.findViewById(R.id.tv_key);
                    TextView tv_value = view.findViewById(R.id.tv_value);
                    TextView tv_value_ge = view.findViewById(R.id.tv_value_ge);
                    // This picks the separator for each label; with three descriptions, i = 0 and
                    // i = 1 take this branch and get the comma suffix, while i = 2 gets the plain
                    // one.
                    if (workOrderDesc.size() - 1 > i) {
                        tv_key.setText(workOrderDesc.get(i).getKey());
                        tv_value.setText(workOrderDesc.get(i).getValue() + "");
                        tv_value_ge.setText("单，");
                    } else {
                        tv_key.setText(workOrderDesc.get(i).getKey());
                        tv_value.setText(workOrderDesc.get(i).getValue() + "");
                        tv_value_ge.setText("单");
                    }

                    return view;
                }
            });
        } else {
            // With no descriptions the old tags are removed, so a recycled row does not show
            // labels from a different staff member.
            item_distpatch_label_tv.removeAllViews();
        }

        return holder.getItemView();
    }


    public interface OnPrinciplePoepleClickListener {
        void onItemClick(int position);
    }
}
