/*
 * Lists the product beans of a work-order receipt, one row per bean, each with a usage-count
 * stepper, a recovery-count stepper and a delete icon. getView inflates a row and raises the
 * bean's usage count to at least 1. It writes that count back to the bean, mirrors it in
 * employNumbers by position, and reports the whole list through AddBeijianListener. Stepper
 * changes and deletions write to the bean and report the list the same way. The recovery count is
 * held at or below the usage count, and in recovery mode it follows the usage count exactly.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean.ResultValueBean.Bean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class RecepitProductAdapter extends BaseAdapter {
    private Context context;
    private List<Bean> beans;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private AddBeijianListener listener;
    private boolean recoveryMode = false;
    /**
     * Usage counts indexed by list position. The array is sized to the list in the constructor and
     * again on each notifyDataSetChanged, and a slot stays 0 until its row is bound.
     */
    private int[] employNumbers;
    private boolean employMode;

    public RecepitProductAdapter(Context context, List<Bean> beans, boolean recoveryMode) {
        this.context = context;
        this.beans = beans;
        this.recoveryMode = recoveryMode;
        employNumbers = new int[beans.size()];
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so both steppers and all
        // three listeners are created afresh on each bind.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recepit_product, parent, false);
        ImageView deleteView = (ImageView) view.findViewById(R.id.delete_iv);
        TextView nameView = (TextView) view.findViewById(R.id.item_name_tv);
        TextView typeView = (TextView) view.findViewById(R.id.item_type_tv);
        ImageView imgUrlImage = (ImageView) view.findViewById(R.id.item_img_iv);
        final AddAndSubView employAccessoryView = (AddAndSubView) view
                .findViewById(R.id.employAccessoryView);
        final AddAndSubView recycleView = (AddAndSubView) view
                .findViewById(R.id.recycleAccessoryView);
        // Usage cannot be stepped below 1, while recovery may go down to 0.
        employAccessoryView.setMinnum(1);
        recycleView.setMinnum(0);
        nameView.setText(beans.get(position).getName());
        typeView.setText("型号: " + beans.get(position).getType());
        View viewFenge = view.findViewById(R.id.fenge_view);

        // The divider is shown only under the last row.
        if (position == beans.size() - 1) {
            viewFenge.setVisibility(View.VISIBLE);
        } else {
            viewFenge.setVisibility(View.GONE);
        }

        HttpRequestUtils.loadPicassoImage(context, imgUrlImage, beans.get(position).getImgUrl());

        int count = beans.get(position).getEmployNumber(); //得到产品默认数量

        // A stored count of zero or less is treated as 1; for example, a bean with employNumber 0
        // is shown and stored as 1.
        if (count <= 0) {
            count = 1;
        }

        // In either mode the normalized count goes onto the stepper and back into the bean, and
        // the list is reported, so every bind fires onBeansChanged.
        if (employMode) {
            employAccessoryView.setNum(count);
            beans.get(position).setEmployNumber(count);
            if (listener != null) {
                listener.onBeansChanged(beans);
            }
        } else {
            employAccessoryView.setNum(count);
            beans.get(position).setEmployNumber(count);
            if (listener != null) {
                listener.onBeansChanged(beans);
            }
        }

        // The array has length 0 only when the list was empty at the last resize, and this check
        // keeps that case from being indexed.
        if (employNumbers.length > 0) {
            employNumbers[position] = count;
        }

        employAccessoryView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, final int employNum) {
                // If the stored recovery is not below the new usage, recovery is clamped down to
                // it. For example, with recovery 3 and usage lowered to 2, both the stepper and
                // the bean become 2.
                employNumbers[position] = employNum;
                int recoveryNum = beans.get(position).getRecoveryNumber();
                if (employNum <= recoveryNum) {//回收数量不能大于使用数量
                    recycleView.setNum(employNum);
                    beans.get(position).setRecoveryNumber(employNum);
                }

                // The bean's count mirrors the usage value, and in recovery mode recovery is
                // pinned to that same value.
                beans.get(position).setCount(employNumbers[position]);
                if (recoveryMode) {
                    beans.get(position).setRecoveryNumber(employNumbers[position]);
                    recycleView.setNum(employNumbers[position]);
                }
                beans.get(position).setEmployNumber(employNumbers[position]);

                if (listener != null) {
                    listener.onBeansChanged(beans);
                }
            }
        });

        //回收数量默认值
        int bjcount = beans.get(position).getRecoveryNumber();
        // The recovery stepper starts from the bean's stored recovery number, which is written
        // back unchanged.
        recycleView.setNum(bjcount);
        beans.get(position).setRecoveryNumber(bjcount);

        // 回收数量控制
        recycleView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int recycleNum) {
                LogUtils.log("TAG", "recycleAccessoryView-recycleNum:" + recycleNum);
                // A recovery value above usage is rejected: with usage 2, a tap to 3 puts the
                // stepper and the bean back at 2 and shows a toast.
                if (recycleNum > employNumbers[position]) {//回收数量不能大于配件使用数量
                    recycleView.setNum(employNumbers[position]);
                    beans.get(position).setRecoveryNumber(employNumbers[position]);
                    Toast.makeText(context, "不能超过配件使用数量", Toast.LENGTH_SHORT).show();
                } else {
                    beans.get(position).setRecoveryNumber(recycleNum);
                }
                if (listener != null) {
                    listener.onBeansChanged(beans);
                }
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {// 删除项目
            @Override
            public void onClick(View v) {
                // The bean is unchecked before it is removed. Removal by position shifts the later
                // rows down, and notifyDataSetChanged then resizes employNumbers before the
                // shortened list is reported.
                beans.get(position).setChecked(false);
                beans.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onBeansChanged(beans);
                }
            }
        });

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The new array is all zeros, and its slots refill as rows are bound again.
        employNumbers = new int[beans.size()];
    }

    //回收模式
    public void setRecoveryMode(boolean recoveryMode) {
        this.recoveryMode = recoveryMode;
    }

    //使用模式
    public void setEmployMode(boolean employMode) {
        this.employMode = employMode;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the live bean list after each bind, each count change and each deletion.
     */
    public interface AddBeijianListener {
        void onBeansChanged(List<Bean> beans);
    }
}
