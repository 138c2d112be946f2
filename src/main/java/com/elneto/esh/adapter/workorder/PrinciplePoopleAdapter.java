/*
 * Renders a selectable list of staff. Each row shows a portrait, name, phone, distance with the
 * last location time, order counts, certificates, skill tags, working state, and a radio button
 * that mirrors the entry's checked flag. Taps report the row position to the listener set through
 * setOnPrincipleClickListener. Each row also fills a TagLayout with one small view per work-order
 * summary entry, separated by commas.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.StaffInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.taglayout.BaseAdapter;
import com.elneto.esh.view.taglayout.TagLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class PrinciplePoopleAdapter extends BaseCommonAdapter<StaffInfo> {
    /**
     * Shared with the base adapter, and rows read from it by position, so changed checked flags
     * show once the list is redrawn.
     */
    private List<StaffInfo> list;
    private Context context;
    private OnPrinciplePoepleClickListener listener;
    public PrinciplePoopleAdapter(Context context, List<StaffInfo> list) {
        super(context,list);
        this.context = context;
        this.list = list;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView,parent, R.layout.item_principle_poeple,position);
        RoundedImageView ivPortrait = holder.findView(R.id.photo_image);
        TextView tvName = holder.findView(R.id.item_principle_poeple_tv_name);
        TextView tvTelephone = holder.findView(R.id.item_principle_poeple_tv_telephone);
        RadioButton rb = holder.findView(R.id.item_principle_poeple_rb);
        final TagLayout tagLayout = holder.findView(R.id.item_principle_poeple_service_tags_layout);
        TextView tvOrdersCount = holder.findView(R.id.tv_allorders_count);
        TextView tvQualification = holder.findView(R.id.tv_qualification);
        TextView tvDistance = holder.findView(R.id.tv_distance);
        TextView tvOrdersComplete = holder.findView(R.id.tv_orders_complete);
        TextView tvSkillTags = holder.findView(R.id.tv_skill_tags);
        TextView tvState = holder.findView(R.id.tv_state);

        // The location time is appended in full-width parentheses only when it is non-empty; for
        // example, distance "1.2km" with time "10:30" shows "1.2km（10:30）" after the label.
        if (TextUtils.isEmpty(list.get(position).getLastLocTimeTxt())) {
            tvDistance.setText("距离：" + list.get(position).getDistanceTxt());
        } else {
            tvDistance.setText("距离：" + list.get(position).getDistanceTxt() + "（" + list.get(position).getLastLocTimeTxt() + "）");
        }
        // Appending "" turns the count into a String; passing an int to setText would be treated
        // as a string resource id.
        tvOrdersComplete.setText(list.get(position).getWorkOrderCount()+"");
        tvSkillTags.setText("技能标签：" + list.get(position).getSkillTagsName());
        tvQualification.setText("证书：" + list.get(position).getCertNames());
        tvState.setText("工作状态："+list.get(position).getIsWorkingTxt());


        tvName.setText(list.get(position).getName());
        tvTelephone.setText(list.get(position).getTelephone());
        HttpRequestUtils.bindImageDefault(ivPortrait,list.get(position).getHeadImg());
        tvOrdersCount.setText(list.get(position).getAllWorkOrderCount()+"");
        // The radio state is reset from the model on every bind, so a recycled row cannot show
        // another entry's selection.
        rb.setChecked(list.get(position).isChecked());

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // With no listener set, the tap is ignored.
                 if(listener!=null)
                     listener.onItemClick(position);
            }
        });

        final List<StaffInfo.OrderDesc> workOrderDesc = list.get(position).getWorkOrderDesc();
        // getWorkOrderDesc must return a non-null list; an empty list clears the tags that a
        // recycled TagLayout may still hold.
        if (workOrderDesc.size() > 0) {

            // A new adapter is created on every bind and captures this row's list.
            tagLayout.setAdapter( new BaseAdapter() {
                @Override
                public int getCount() {
                    return workOrderDesc.size();
                }

                @Override
                public View getView(int position, ViewGroup parent) {
                    View v = LayoutInflater.from(context).inflate(R.layout.item_person_task_do, parent, false);
                    TextView tvKey = (TextView) v.findViewById(R.id.item_person_task_do_tv_key);
                    TextView tvValue = (TextView) v.findViewById(R.id.item_person_task_do_tv_value);
                    TextView tvUnit = (TextView) v.findViewById(R.id.item_person_task_do_tv_unit);
                    // Every entry except the last ends with unit "单，", so the entries read as a
                    // comma-separated run; with 3 entries, positions 0 and 1 end in "单，" and
                    // position 2 ends in "单".
                    if(workOrderDesc.size()-1>position){
                        tvKey.setText(workOrderDesc.get(position).getKey());
                        tvValue.setText(workOrderDesc.get(position).getValue()+"");
                        tvUnit.setText("单，");
                    }else{
                        tvKey.setText(workOrderDesc.get(position).getKey());
                        tvValue.setText(workOrderDesc.get(position).getValue()+"");
                        tvUnit.setText("单");
                    }
                    return v;
                }
            });
        } else {
            // Removes tag views left over from the staff entry this recycled row showed before.
            tagLayout.removeAllViews();
        }


        return holder.getRootView();

    }

    public void setOnPrincipleClickListener(OnPrinciplePoepleClickListener listener){
        this.listener=listener;
    }
    public interface OnPrinciplePoepleClickListener{
        void onItemClick(int position);
    }
}
