/*
 * Feeds an editable product list in which each row shows a name and type, a quantity stepper and a
 * delete icon. The owner hands over its list through setProducts and may register an AddListener.
 * Count changes, row rebuilds and deletions all write into that same list object and then pass it
 * to onProductsChanged, so the caller sees the edits in place. The adapter never copies the list,
 * so the caller and the adapter always share one list.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.view.AddAndSubView;

import java.util.List;

public class LogisticsProductAdapter extends BaseAdapter {
    private List<ProductNewBean.ResultValueBean.Bean> products;
    private Context context;
    /**
     * Scratch value reused by each getView call to hold that row's starting count; nothing depends
     * on it between rows.
     */
    private int num;
    private AddListener addListener;

    /**
     * Receives the whole list, already modified, after any change rather than the single item that
     * changed.
     */
    public interface AddListener {
        public void onProductsChanged(List<ProductNewBean.ResultValueBean.Bean> products);

    }

    public LogisticsProductAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // Until setProducts is called the list is null, so the adapter reports zero rows instead
        // of failing.
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so a new AddAndSubView
        // is always added to an empty ll_number container; a reused row would gain a second
        // stepper.
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_return_product, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_delete);
        LinearLayout addview = view.findViewById(R.id.ll_number);
        final TextView textView = view.findViewById(R.id.tv_name);
        final TextView typeTextView = view.findViewById(R.id.tv_type);

        textView.setText(products.get(position).getName());
        View viewLine = view.findViewById(R.id.view_line_fen);
        // Only the last row shows the divider; with 3 products, positions 0 and 1 hide it and
        // position 2 shows it.
        if (position != products.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        typeTextView.setText("型号: " + products.get(position).getType());
        num = products.get(position).getCount();
        final AddAndSubView numberAddSubView = new AddAndSubView(context, 1, 0);
        addview.addView(numberAddSubView);
        numberAddSubView.setMinnum(1);     //设置输入最小值
        //设置最初的输入值
        if (num <= 0) {
            num = 1;
        }
        numberAddSubView.setNum(num);
        products.get(position).setCount(num);
        // This runs on every row build, so the listener also fires during scrolling or layout, not
        // only on real edits.
        if (addListener != null) {
            addListener.onProductsChanged(products);
        }

        numberAddSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                products.get(position).setCount(num);
                if (addListener != null) {
                    addListener.onProductsChanged(products);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag is cleared before removal so any other holder of the bean sees
                // it unchecked; position is the value captured when this row was built, and
                // notifyDataSetChanged then rebuilds the rows so later items shift down by one.
                products.get(position).setChecked(false);
                products.remove(position);
                notifyDataSetChanged();
                if (addListener != null) {
                    addListener.onProductsChanged(products);
                }

            }
        });
        return view;
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, and redraws; changes the adapter makes
     * later show through that same list.
     */
    public void setProducts(List<ProductNewBean.ResultValueBean.Bean> products) {
        this.products = products;
        notifyDataSetChanged();
    }
}
