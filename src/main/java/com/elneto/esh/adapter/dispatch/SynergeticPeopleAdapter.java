/*
 * Binds each StaffInfo in staffList to the same item_dispatch_choose_people row used for choosing
 * a principal: name, phone, head image, work order count and a radio button driven by the item's
 * checked flag. A row tap only reports its position to the optional listener; changing the
 * selection is left to the caller. This variant is stricter with the data. A count of zero or
 * below shows "0". A null or empty description list clears the tags, and a description value of
 * zero or below leaves the number blank.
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

public class SynergeticPeopleAdapter extends BaseCommonAdapter<StaffInfo> {

    /**
     * Rows are read through this reference, not through the superclass's storage.
     */
    private List<StaffInfo> staffList;
    private Context mContext;
    /**
     * Null until setClickListener is called; onClick checks it before use.
     */
    private OnSynergeticPeopleClickListener clickListener;

    public void setClickListener(OnSynergeticPeopleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SynergeticPeopleAdapter(Context context, List<StaffInfo> staffList) {
        super(context, staffList);
        this.mContext = context;
        this.staffList = staffList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView may be a recycled row, so each field below is assigned on every call.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_dispatch_choose_people, position);
        RoundedImageView imageView = holder.findView(R.id.head_image);
        TextView item_distpatch_name_tv = holder.findView(R.id.item_distpatch_name_tv);
        TextView item_distpatch_phone_number_tv = holder.findView(R.id.item_distpatch_phone_number_tv);
        RadioButton item_distpatch_rb = holder.findView(R.id.item_distpatch_rb);
        TextView tv_work_order_number = holder.findView(R.id.tv_work_order_number);
        TagLayout item_distpatch_label_tv = holder.findView(R.id.item_distpatch_label_tv);
        item_distpatch_name_tv.setText(staffList.get(position).getName());
        item_distpatch_phone_number_tv.setText(staffList.get(position).getTelephone());
        HttpRequestUtils.loadImage(imageView, staffList.get(position).getHeadImg());
        // This clamps the count for display; a count of 4 shows "4", while 0 or -2 both show "0".
        if (staffList.get(position).getWorkOrderCount() > 0) {
            tv_work_order_number.setText(staffList.get(position).getWorkOrderCount() + "");
        }else {
            tv_work_order_number.setText("0");
        }
        // The radio button only reflects the model flag, so a tap must update isChecked in the
        // list and refresh for the change to show.
        item_distpatch_rb.setChecked(staffList.get(position).isChecked());

        // The listener is replaced on every bind so that the captured final position matches the
        // row currently shown.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        final List<StaffInfo.OrderDesc> workOrderDesc = staffList.get(position).getWorkOrderDesc();
        // A null list is checked before size() and falls to removeAllViews in the same way as an
        // empty one.
        if (workOrderDesc != null && workOrderDesc.size() > 0) {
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
                    // The last label gets the suffix without a comma; for example, with two
                    // descriptions, i = 0 takes this branch and i = 1 takes the else branch.
                    if (workOrderDesc.size() - 1 > i) {
                        tv_key.setText(workOrderDesc.get(i).getKey());
                        // A value of 0 or below shows an empty number, but the key and the suffix
                        // are still set.
                        if (workOrderDesc.get(i).getValue() > 0) {
                            tv_value.setText(workOrderDesc.get(i).getValue() + "");
                        } else {
                            tv_value.setText("");
                        }
                        tv_value_ge.setText("单，");
                    } else {
                        tv_key.setText(workOrderDesc.get(i).getKey());
                        if (workOrderDesc.get(i).getValue() > 0) {
                            tv_value.setText(workOrderDesc.get(i).getValue() + "");
                        } else {
                            tv_value.setText("");
                        }
                        tv_value_ge.setText("单");
                    }

                    return view;
                }
            });
        } else {
            // This clears tags left in a recycled row whose new staff member has no descriptions.
            item_distpatch_label_tv.removeAllViews();
        }

        return holder.getItemView();
    }


    public interface OnSynergeticPeopleClickListener {
        void onItemClick(int position);
    }
}
