/*
 * Lets the user set how many of each goods item to remove from a call center order. Each row gets
 * an AddAndSubView stepper, or plain read-only quantity text when readOnly is set. Counts are
 * written straight into the DetailsBean objects of goodsList. After each change, and on each bind,
 * the whole list goes to AddBeijianListener.onCountChanged. updateGoods swaps the list and mode;
 * notifyDataSetChanged then rebuilds the rows and logs the list as JSON with Gson.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderRemoveGoodslBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.AddAndSubView;
import com.google.gson.Gson;

import java.util.List;

public class CallCenterOrderRemoveGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Count edits made here change the bean objects in this list, so a caller holding the same
     * list sees them.
     */
    private List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> goodsList;
    /**
     * Scratch value for the row being bound; all rows share it, and each getView call overwrites
     * it.
     */
    private int currentCount;
    /**
     * Chooses, when a row is bound, between showing the item's existing count and showing 1 on the
     * stepper.
     */
    private boolean keepCount = true;
    private AddBeijianListener changeListener;
    private boolean readOnly;
    /**
     * Refreshed from the item's held count on every stepper change, so it reflects whichever row
     * changed last.
     */
    private int maxCount;


    public CallCenterOrderRemoveGoodsAdapter(Context mContext, List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> goodsList) {
        this.context = mContext;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called until data is supplied.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so layoutNum starts
        // empty before this row's stepper is added below.
        final View viewHolder = LayoutInflater.from(context).inflate(R.layout.item_shop_remove_order_goods, parent, false);
        LinearLayout layout = (LinearLayout) viewHolder.findViewById(R.id.layoutNum);
        TextView tvName = (TextView) viewHolder.findViewById(R.id.tvTitle);
        TextView tvCode = (TextView) viewHolder.findViewById(R.id.tvBianhao);
        TextView tvPrice = (TextView) viewHolder.findViewById(R.id.tvPrice);
        TextView tvNum = (TextView) viewHolder.findViewById(R.id.tvCount);
        ImageView imageView = (ImageView) viewHolder.findViewById(R.id.imageView);

        tvName.setText(goodsList.get(position).getName());
        tvCode.setText("编号：" + goodsList.get(position).getNumber());
        tvPrice.setText("价格：" + goodsList.get(position).getPrice());

        tvNum.setText("数量：" + goodsList.get(position).getCount());

        // readOnly swaps the stepper container for the plain quantity text.
        if (readOnly) {
            layout.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
        }
        HttpRequestUtils.loadPicassoImage(context, imageView, goodsList.get(position).getPreImg());

        currentCount = goodsList.get(position).getCount();
        final AddAndSubView addAndSub = new AddAndSubView(context, 1, 0);
        layout.addView(addAndSub);
        addAndSub.setMinnum(1);


        // A zero or negative count is raised to 1 to match the stepper minimum. For example, a
        // count of 0 makes the stepper show 1 and stores 1 in the item.
        if (currentCount <= 0) {
            currentCount = 1;
        }

        // With keepCount, the stepper shows the item's count and the same value is stored.
        // Otherwise a count above 1 is stored, but the stepper shows 1, so the display and the
        // stored count can differ. For example, a count of 4 stores 4 and shows 1.
        if (keepCount) {
            addAndSub.setNum(currentCount);
            goodsList.get(position).setCount(currentCount);
            // The listener fires during binding as well, so it receives the list each time a row
            // is drawn, not only after user edits.
            if (changeListener != null) {
                changeListener.onCountChanged(goodsList);
            }
        } else {
            if (currentCount > 1) {
                goodsList.get(position).setCount(currentCount);
            } else {
                goodsList.get(position).setCount(1);
            }
            addAndSub.setNum(1);
            if (changeListener !=null) {
                changeListener.onCountChanged(goodsList);
            }
        }

        addAndSub.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int i) {
                // The limit is read when the stepper changes, not at bind time. With a held count
                // of 3, moving to 4 sets the stepper back to 3, stores 3 and shows a toast. Moving
                // to 2 stores 2 as is.
                maxCount = goodsList.get(position).getHoldenCount();

                // the count may not exceed the quantity still held
                if (i > maxCount) {
                    addAndSub.setNum(maxCount);
                    goodsList.get(position).setCount(maxCount);
                    Toast.makeText(context, "不能超过最大数量", Toast.LENGTH_SHORT).show();
                } else {
                    goodsList.get(position).setCount(i);
                }

                if (changeListener !=null) {
                    changeListener.onCountChanged(goodsList);
                }


            }
        });
        return viewHolder;
    }

    /**
     * Gives the caller the whole edited list rather than just the row that changed.
     */
    public interface AddBeijianListener {
        void onCountChanged(List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> mlist);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Serializes the full list on each refresh, so the log shows the counts as they stand
        // before rows are bound again.
        LogUtils.log("TAG", "notifyDataSetChanged:" + new Gson().toJson(goodsList));
    }


    /**
     * Replaces the list reference outright; readOnly then decides whether rows show steppers or
     * text.
     */
    public void updateGoods(List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> mlist, boolean readOnly) {
        goodsList = mlist;
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }
}
