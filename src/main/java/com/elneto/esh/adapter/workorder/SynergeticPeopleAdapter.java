/*
 * Lists staff members to pick from. Each row shows a photo, name, phone, checked state, work-order
 * total and a row of per-kind order counts in a TagLayout. A row tap only reports its position
 * through OnSynergeticPeopleClickListener, and the radio button just mirrors each item's isChecked
 * flag. The caller must therefore change that flag and redraw. The tag row gets a new adapter on
 * every bind, built over that person's workOrderDesc list.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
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

public class SynergeticPeopleAdapter extends BaseCommonAdapter<StaffInfo> {


    private Context context;
    private List<StaffInfo> list;
    /**
     * Null until setClickListener is called, and row taps do nothing while it is null.
     */
    private OnSynergeticPeopleClickListener clickListener;

    /**
     * Receives the position in list of the row that was tapped.
     */
    public interface OnSynergeticPeopleClickListener {
        void onPeopleClick(int position);
    }

    public SynergeticPeopleAdapter(Context context, List<StaffInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_synergetic_worker, position);
        RoundedImageView imageView = viewHolder.findView(R.id.iv_charge);
        TextView nameText = viewHolder.findView(R.id.tv_worker_name);
        TextView phoneText = viewHolder.findView(R.id.tv_worker_phone);
        RadioButton radioButton = viewHolder.findView(R.id.rb_worker);
        TextView countText = viewHolder.findView(R.id.tv_work_order_total_count);
        TagLayout tag = viewHolder.findView(R.id.tl_synergetic_worker);

        nameText.setText(list.get(position).getName());
        phoneText.setText(list.get(position).getTelephone());
        HttpRequestUtils.bindImageDefault(imageView, list.get(position).getHeadImg());
        // Any count of zero or below is shown as "0".
        if (list.get(position).getWorkOrderCount() > 0) {
            countText.setText(list.get(position).getWorkOrderCount() + "");
        } else {
            countText.setText("0");
        }
        // This only reflects the item's isChecked flag; nothing in this adapter changes that flag.
        radioButton.setChecked(list.get(position).isChecked());
        // A new listener is set on each bind, so a recycled row reports the position of the data
        // it now shows.
        viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onPeopleClick(position);
                }
            }
        });
        // The list is final so that the anonymous tag adapter below can capture it.
        final List<StaffInfo.OrderDesc> workOrderDesc = list.get(position).getWorkOrderDesc();
        if (workOrderDesc != null && workOrderDesc.size() > 0) {
            // Each description entry becomes one inflated item_assess_person_text view holding a
            // key, a value and a unit.
            tag.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return workOrderDesc.size();
                }

                @Override
                public View getView(int position, ViewGroup parent) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_assess_person_text, parent, false);
                    TextView keyText = (TextView) inflate.findViewById(R.id.value);
                    TextView valueText = (TextView) inflate.findViewById(R.id.value2);
                    TextView unitText = (TextView) inflate.findViewById(R.id.value3);
                    // Every entry except the last gets the unit followed by a separator. With 3
                    // entries, positions 0 and 1 end in "单，" and position 2 ends in "单".
                    if (workOrderDesc.size() - 1 > position) {
                        keyText.setText(workOrderDesc.get(position).getKey());
                        // A value of zero or below leaves the number blank, while the key and unit
                        // are still shown.
                        if (workOrderDesc.get(position).getValue() > 0) {

                            valueText.setText(workOrderDesc.get(position).getValue() + "");
                        } else {
                            valueText.setText("");
                        }
                        unitText.setText("单，");
                    } else {
                        keyText.setText(workOrderDesc.get(position).getKey());
                        if (workOrderDesc.get(position).getValue() > 0) {

                            valueText.setText(workOrderDesc.get(position).getValue() + "");
                        } else {
                            valueText.setText("");
                        }
                        unitText.setText("单");
                    }
                    return inflate;
                }
            });
        } else {
            // With no descriptions, the tags from an earlier bind of a recycled row are cleared.
            tag.removeAllViews();
        }


        return viewHolder.getRootView();
    }


    /**
     * Passing null turns row taps into no-ops.
     */
    public void setClickListener(OnSynergeticPeopleClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
