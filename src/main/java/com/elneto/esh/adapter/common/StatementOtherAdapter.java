/*
 * Shows the extra cost items of a statement, each row carrying two layouts that the edit flag
 * toggles: a read-only line with name, optional type, count and ¥ price, and an editable line with
 * a price field, a quantity stepper and a remove icon. Price edits, count changes and removals are
 * written straight into the list given to setItems, and after each one the whole list is passed to
 * the change listener. Drawing a row also raises a count below 1 to 1 and reports the list, so the
 * listener hears from every getView call, not only from user edits.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.R;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class StatementOtherAdapter extends BaseAdapter {

    private Context context;
    /**
     * List held by reference from the caller and changed in place by the row listeners; it stays
     * null until setItems, and getCount then reports no rows, so getView never runs before that.
     */
    private List<OtherServiceItem.ServiceItem> items;
    //保留两位小数
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * One flag for all rows; it changes only through setItems, which redraws.
     */
    private boolean isEditMode;
    private onServiceAddClickListener changeListener;

    public StatementOtherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and convertView is not reused, so the stepper
        // added below and the listeners attached further down are each set on a new view only
        // once; reusing convertView would stack them on the recycled row.
        convertView = LayoutInflater.from(context).inflate(R.layout.get_work_other_cost_item, viewGroup, false);
        ImageView ivRemove = (ImageView) convertView.findViewById(R.id.iv_delBeijian);
        TextView tvServiceName = (TextView) convertView.findViewById(R.id.tv_jiesuanName);
        EditText etServicePrice = (EditText) convertView.findViewById(R.id.tv_beiJianPrice);

        tvServiceName.setText(items.get(position).getName());
        // Two decimals are always shown, e.g. 12.5 becomes "12.50". The text is set before the
        // TextWatcher is attached, so this fill-in does not write back to the item.
        etServicePrice.setText(priceFormat.format(items.get(position).getPrice()));
        RelativeLayout rlUnEdit = (RelativeLayout) convertView.findViewById(R.id.rl_bg_no);
        RelativeLayout rlEdit = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_jiesuanName_no);
        TextView tvUnitPrice = (TextView) convertView.findViewById(R.id.tv_jieSuanPrice);
        if (isEditMode) {
            rlEdit.setVisibility(View.VISIBLE);
            rlUnEdit.setVisibility(View.GONE);
        } else {
            rlEdit.setVisibility(View.GONE);
            rlUnEdit.setVisibility(View.VISIBLE);
        }
        // An empty or null type gives "Name × 3"; otherwise the type goes in full-width brackets,
        // as "Name（Type） × 3".
        if (TextUtils.isEmpty(items.get(position).getType())) {
            tvName.setText(items.get(position).getName() + " × " + items.get(position).getCount());
        } else {
            tvName.setText(items.get(position).getName() + "（" + items.get(position).getType() + "） × " + items.get(position).getCount());
        }
        tvUnitPrice.setText("¥" + priceFormat.format(items.get(position).getPrice()));
        // The last row gets a plain white background and the others the item drawable; the same
        // rule is applied to the edit layout just below.
        if (position == items.size() - 1) {
            rlUnEdit.setBackgroundResource(R.color.white);
        } else {
            rlUnEdit.setBackgroundResource(R.drawable.bg_statement_item_normal);
        }
        if (position == items.size() - 1) {
            rlEdit.setBackgroundResource(R.color.white);
        } else {
            rlEdit.setBackgroundResource(R.drawable.bg_statement_item_normal);
        }
        View line = convertView.findViewById(R.id.view);
        // The divider view is shown only under the last row.
        if (position != items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        //添加编辑Item布局
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_addDelBeijian);
        int num = items.get(position).getCount();
        //添加编辑布局
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        linearLayout.addView(addAndSubView);
        // The stepper's minimum of 1 matches the count normalization that follows.
        addAndSubView.setMinnum(1);
        //默认每次商品数量为 1
        num = num <= 0 ? 1 : num;
        if (num > 1) {
            items.get(position).setCount(num);
            addAndSubView.setNum(num);
        } else {
            items.get(position).setCount(1);
            addAndSubView.setNum(1);
        }
        // Runs on every draw of every row, so the listener must accept repeated calls with an
        // unchanged list.
        if (changeListener != null) {
            changeListener.onItemsChanged(items);
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // position is fixed when the row is drawn; it stays in step with the list because
                // a removal redraws every row.
                items.get(position).setCount(num);
                if (changeListener != null) {
                    changeListener.onItemsChanged(items);
                }
            }
        });

        //移除操作
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items.get(position).setChecked(false);
                // Removing shifts later items down one index; notifyDataSetChanged rebuilds all
                // rows so their captured positions match the list again.
                items.remove(position);
                notifyDataSetChanged();
                if (changeListener != null) {
                    changeListener.onItemsChanged(items);
                }
            }
        });

        //费用更改
        etServicePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke stores a price: empty text gives 0, unparsable text such as "."
                // also gives 0 through the swallowed exception, and "8.5" gives 8.5.
                float price = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        price = Float.valueOf(editable.toString());
                    } catch (Exception ex) {
                        //无法解析的输入按 0 处理
                    }
                }
                items.get(position).setPrice(price);
                if (changeListener != null) {
                    changeListener.onItemsChanged(items);
                }
            }
        });
        //失去焦点判断是否为空
        etServicePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On focus loss a blank or whitespace-only price is replaced by "0"; that setText
                // also fires the watcher above, which stores 0 and notifies the listener, before
                // setPrice(0) stores it again.
                if (!hasFocus) {
                    String price = etServicePrice.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        etServicePrice.setText("0");
                        items.get(position).setPrice(0);
                    }
                }
            }
        });
        return convertView;
    }

    public void setItems(List<OtherServiceItem.ServiceItem> items, boolean isEdit) {
        // The list reference itself is kept, so later edits change the caller's list; the new list
        // and mode take effect together on the redraw.
        this.items = items;
        this.isEditMode = isEdit;
        notifyDataSetChanged();
    }

    public void setChangeListener(onServiceAddClickListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Called after any change to a count, a price or list membership, and after each row draw;
     * every call passes the adapter's current list.
     */
    public interface onServiceAddClickListener {
        /**
         * items 有变化时回调
         *
         * @param items 当前的条目列表
         */
        void onItemsChanged(List<OtherServiceItem.ServiceItem> items);
    }
}
