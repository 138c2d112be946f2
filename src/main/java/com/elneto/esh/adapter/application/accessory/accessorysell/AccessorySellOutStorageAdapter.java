/*
 * Lists outbound-storage detail lines and edits the list passed to the constructor in place. Each
 * line shows model, code, brand, count, an optional price and a plus/minus counter. The setters
 * for skipStockCheck, showCodeAndName, showPrice, mode and keepCount only take effect at the next
 * getView, so set them before the list is shown or refresh afterwards. Binding sets each line's
 * starting count, counter presses write counts back with an optional cap, and the status icon
 * removes a line, with every step reporting the list through AddBeijianListener.onDetailsChanged.
 */
package com.elneto.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.elneto.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class AccessorySellOutStorageAdapter extends BaseAdapter {
    private Context context;
    private AddBeijianListener listener;
    private List<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> details;
    /**
     * Prices always get two decimals, so 12.5 shows as "¥12.50" and 3 as "¥3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean showPrice = true; // 是否显示价格
    private int count;
    private int stock;

    public AccessorySellOutStorageAdapter(Context context, List<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        // details must not be null, because the size is read directly.
        return details.size();
    }


    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        // A new row is inflated on each call and converView is ignored, so every row builds its
        // own counter and listeners for this position.
        converView = LayoutInflater.from(context).inflate(R.layout.outstorage_accessory_item, parent, false);
        ImageView statusImageView = converView.findViewById(R.id.iv_status);
        LinearLayout addAndSub = converView.findViewById(R.id.ll_add_sub_layout);
        TextView txName = converView.findViewById(R.id.tv_accessory_name);
        TextView txPrice = converView.findViewById(R.id.tv_price);
        TextView txType = converView.findViewById(R.id.tv_spareparts_type);
        TextView txNum = converView.findViewById(R.id.tv_num);
        TextView txCode = converView.findViewById(R.id.tv_spareparts_number);
        TextView txBrand = converView.findViewById(R.id.tv_quality_attribute);
        txType.setText("型号: " + details.get(position).getType());
        txCode.setText("编码: " + details.get(position).getCode());
        if (mode == 1) {
            txBrand.setText("品牌: " + details.get(position).getBrand());
        } else {
            txBrand.setText("品牌: " + details.get(position).getBrand());
        }
        txNum.setText("数量: " + details.get(position).getCount());

        RelativeLayout lyBack = converView.findViewById(R.id.in_rl_back);
        // The last line gets the bottom background and the visible divider. Every other line uses
        // the middle background with its divider hidden.
        if (position == details.size() - 1) {
            lyBack.setBackgroundResource(R.drawable.add_beijian_down_selector);
        } else {
            lyBack.setBackgroundResource(R.drawable.add_parts_middle);
        }
        View line = converView.findViewById(R.id.in_v_line);

        if (position != details.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // With showCodeAndName the title is the code, four spaces, then the name. Code "A01" and
        // name "Filter" give "A01    Filter".
        if (showCodeAndName) {
            txName.setText(details.get(position).getCode() + "    " + details.get(position).getName());
        } else {
            txName.setText(details.get(position).getName());
        }

        // INVISIBLE rather than GONE keeps the price's space in the row, so the layout does not
        // shift when prices are hidden.
        if (!showPrice) {
            txPrice.setVisibility(View.INVISIBLE);
        } else {
            txPrice.setText("¥" + priceFormat.format(details.get(position).getPrice()));
        }
        count = details.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        addAndSub.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        if (count <= 0) {
            count = 1;
        }
        // With keepCount, the counter shows the stored count raised to at least 1. Without it, the
        // counter starts at 1 while the line keeps a stored count above 1. A stored 5 stays 5 in
        // the line but the counter reads 1, and a stored 0 becomes 1.
        if (keepCount) {
            addAndSubView.setNum(count);
            details.get(position).setCount(count);
            if (null != listener) {
                listener.onDetailsChanged(details);
            }
        } else {
            if (count > 1) {
                details.get(position).setCount(count);
            } else {
                details.get(position).setCount(1);
            }
            addAndSubView.setNum(1);
            if (null != listener) {
                listener.onDetailsChanged(details);
            }
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The cap is read from the line's count at the moment of the press. A line holding
                // 5 that receives num 6 is reset to 5 in both the counter and the line, and a
                // toast appears. With skipStockCheck any num is stored as given.
                stock = details.get(position).getCount();
                if (!skipStockCheck) {
                    if (num > stock) { // 不能超过库存数量
                        addAndSubView.setNum(stock);
                        details.get(position).setCount(stock);
                        Toast.makeText(context, "不能超过库存数量", Toast.LENGTH_SHORT).show();
                    } else {
                        details.get(position).setCount(num);
                    }
                } else {
                    details.get(position).setCount(num);
                }
                if (null != listener) {
                    listener.onDetailsChanged(details);
                }
            }
        });
        statusImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal shifts the later lines down by one. notifyDataSetChanged rebinds them so
                // their position-bound listeners use the new indexes, and the listener receives
                // the shortened list.
                details.remove(position);
                notifyDataSetChanged();
                if (null != listener) {
                    listener.onDetailsChanged(details);
                }
            }
        });
        return converView;
    }

    public void setSkipStockCheck(boolean skipStockCheck) {
        this.skipStockCheck = skipStockCheck;
    }

    public void setShowCodeAndName(boolean showCodeAndName) {
        this.showCodeAndName = showCodeAndName;
    }

    private boolean skipStockCheck;
    private boolean showCodeAndName;

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    private boolean keepCount;

    public void setKeepCount(boolean keepCount) {
        this.keepCount = keepCount;
    }

    public interface AddBeijianListener {
        void onDetailsChanged(List<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> list);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
