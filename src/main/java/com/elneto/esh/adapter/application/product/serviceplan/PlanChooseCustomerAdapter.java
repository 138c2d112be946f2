/*
 * Shows customers as single-choice rows with a name, a contact, a phone line and an address line.
 * The phone line shows the dial code only when one is present and differs from dialCode. An empty
 * address is replaced by fixed placeholder text. The radio button mirrors each item's checked
 * flag.
 */
package com.elneto.esh.adapter.application.product.serviceplan;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.serviceplan.PlanCustomerBean;

import java.util.List;

public class PlanChooseCustomerAdapter extends BaseCommonAdapter<PlanCustomerBean.CustomerMessage> {
    /**
     * This is the default dial code. A number with this code, or with no code, is shown without a
     * prefix.
     */
    private String dialCode = "+86";

    public PlanChooseCustomerAdapter(Activity context, List<PlanCustomerBean.CustomerMessage> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_plan_customerlist, position);
        TextView tvContact = (TextView) viewHolder.findView(R.id.tvContact);
        TextView tvName = (TextView) viewHolder.findView(R.id.tvCustomerName);
        TextView tvPhone = (TextView) viewHolder.findView(R.id.tvPhoneNumber);

        TextView tvArea = (TextView) viewHolder.findView(R.id.tvAreaAddress);

        RadioButton rbCustomer = (RadioButton) viewHolder.findView(R.id.rb_check);
        // Set on every bind, so a reused row does not keep the previous item's selection.
        rbCustomer.setChecked(list.get(position).isChecked());
        tvName.setText(list.get(position).getName());
        tvContact.setText("联系人：" + list.get(position).getContact());
        // For example, dial "+1" with telephone "5550100" shows the label, then "+1", two spaces
        // and "5550100". Dial "+86", or an empty dial, shows the label and "5550100" alone.
        if (!TextUtils.isEmpty(list.get(position).getDial()) && !dialCode.equals(list.get(position).getDial())) { //!+86
            tvPhone.setText("联系电话：" + list.get(position).getDial() + "  " + list.get(position).getTelephone());
        } else {
            tvPhone.setText("联系电话：" + list.get(position).getTelephone());
        }
        // A null or empty area address shows the placeholder saying there is no customer address
        // information.
        if (!TextUtils.isEmpty(list.get(position).getAreaAddress())) {
            tvArea.setText("联系地址：" + list.get(position).getAreaAddress());
        } else {
            tvArea.setText("联系地址：暂无客户地址信息");
        }

        return viewHolder.getRootView();
    }
}
