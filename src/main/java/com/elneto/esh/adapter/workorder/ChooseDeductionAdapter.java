/*
 * Lets the user pick vouchers to apply and how many of each. Every row shows a voucher's name, its
 * held and usable counts, a checked radio button, and an AddAndSubView counter whose value is
 * written back into the bean. The list stays empty until setData supplies one. Row taps and
 * counter changes go to the onViewClickListener, and each counter change redraws the list so the
 * rows match the stored counts.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ChooseDeductionBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * 引用卡券适配器
 */
public class ChooseDeductionAdapter extends BaseAdapter {
    private List<ChooseDeductionBean.ResultValueBean> data;
    private Context ctx;
    private onViewClickListener listener;

    public ChooseDeductionAdapter(Context ctx) {
        this.ctx = ctx;
    }


    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so every redraw builds
        // a fresh counter from the count stored in the bean.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_lv_choose_deduction, parent, false);//inflate加载的view默认subview的父控件，所以最后false
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);//持有数量
        TextView tvName = (TextView) view.findViewById(R.id.tv_type);//卡券名称
        TextView tvEnableCount = (TextView) view.findViewById(R.id.tv_enableCount);//可用数量
        LinearLayout llCount = (LinearLayout) view.findViewById(R.id.ll_editCount);//允许用户编辑的使用数量
        final AddAndSubView addAndSubView = new AddAndSubView(ctx, 1, 0);
        llCount.addView(addAndSubView);
        // The counter's lower bound is 1; the upper bound is enforced against enableCount in the
        // change listener instead.
        addAndSubView.setMinnum(1);
        final int enableCount = data.get(position).getEnabledCount();//数量上限
        RadioButton rb = (RadioButton) view.findViewById(R.id.rb_isChecked);//是否被勾选
        rb.setChecked(data.get(position).isIsChecked());
        tvCount.setText("持有数量：" + data.get(position).getHasCount() + "");
        tvEnableCount.setText("可用数量：" + data.get(position).getEnabledCount() + "");
        tvName.setText(data.get(position).getName());
        addAndSubView.setNum(data.get(position).getCount());//这个要放在下面一行之上，确保列表显示正确

        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Example: with an enabled count of 3, stepping the counter to 5 resets it to 3,
                // stores 3 in the bean and shows a toast. Stepping to 2 just stores 2.
                if (num > enableCount) {
                    addAndSubView.setNum(enableCount);
                    data.get(position).setCount(enableCount);
                    CommonUtil.showGlobalToast("不能超过可用数量");
                } else {
                    data.get(position).setCount(num);
                }
                if (listener != null) {
                    // The listener receives the stored, clamped value; in the example
                    // above it gets 3.
                    listener.onCountChanged(position, data.get(position).getCount());
                }
                // Redrawing rebuilds every row from the beans, so the counter on screen and the
                // stored count stay in step.
                notifyDataSetChanged();

            }
        });

        // A tap anywhere on the row reports only its position; the adapter itself never changes
        // the bean's checked flag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        return view;
    }

    /**
     * Replaces the backing list reference and redraws; counts edited later are written into the
     * beans of this same list.
     */
    public void setData(List<ChooseDeductionBean.ResultValueBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnViewClickListener(onViewClickListener listener) {
        this.listener = listener;
    }

    public interface onViewClickListener {
        void onItemClick(int position);

        void onCountChanged(int position, int count);
    }
}
