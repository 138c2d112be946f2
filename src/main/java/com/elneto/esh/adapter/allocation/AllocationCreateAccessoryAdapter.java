/*
 * Shows the accessories chosen for a new allocation, each row with a quantity stepper and a delete
 * button, and edits the shared item list in place. Every stepper change, every deletion and every
 * row bind passes the whole list to the registered AddBeijianListener, so the caller always sees
 * current quantities.
 */
package com.elneto.esh.adapter.allocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.view.AddAndSubView;

import java.util.List;

/**
 * 已选配件列表
 */
public class AllocationCreateAccessoryAdapter extends BaseAdapter {
    private Context context;
    private List<AccessoryItemDetail> items;
    private boolean editable;
    /**
     * Overwritten from the bound item's count on each getView call.
     */
    private int count=1;
    private AllocationCreateAccessoryAdapter.AddBeijianListener addListener;

    public AllocationCreateAccessoryAdapter(Context context, List<AccessoryItemDetail> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so each row gets
        // exactly one freshly added AddAndSubView.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_service_create_allocation_beijian, parent, false);
        ImageView delete = convertView.findViewById(R.id.delete);
        LinearLayout jiahao = convertView.findViewById(R.id.jiahao);
        TextView code_name = convertView.findViewById(R.id.code_name);
        TextView mMaterialBatchNoTv = convertView.findViewById(R.id.hidden);
        TextView xinghao = convertView.findViewById(R.id.beijianXinghao);

        View line=convertView.findViewById(R.id.tv_service_count);
        // The view found under tv_service_count is shown only on the last row.
        if(position!=items.size()-1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        // When editable is true, the code and name are joined by four spaces; otherwise only the
        // name is shown.
        if (editable) {
            code_name.setText(items.get(position).getCode()+"    " +items.get(position).getName());
        } else {
            code_name.setText(items.get(position).getName());

        }
        mMaterialBatchNoTv.setVisibility(View.INVISIBLE);

        // Counts of zero or below are raised to the stepper minimum of 1 and written back to the
        // item. An item arriving with count 0 is therefore shown and stored as 1 before the
        // listener is told.
        count = items.get(position).getCount();
        AddAndSubView addAndSubView = new AddAndSubView(context, 1,0);
        jiahao.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        if (count <= 0) {
            count = 1;
        }
        addAndSubView.setNum(count);
        items.get(position).setCount(count);
        addListener.onItemsChanged(items);
        // position is fixed when the row is built; the new quantity is written straight into that
        // item.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {

                items.get(position).setCount(num);

                if(addListener!=null){
                    addListener.onItemsChanged(items);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items.get(position).setChecked(false);
                // The item is unchecked before removal, so other holders of the same object see it
                // as deselected. notifyDataSetChanged then rebuilds the rows so the remaining
                // positions match the shorter list.
                items.remove(position);
                notifyDataSetChanged();
                if (addListener != null) {
                    addListener.onItemsChanged(items);
                }
            }
        });
        xinghao.setText("类型: "+items.get(position).getType());
        return convertView;
    }

    /**
     * Must be set before rows are drawn, because getView notifies the listener while binding.
     */
    public void setAddListener(AllocationCreateAccessoryAdapter.AddBeijianListener addListener) {
        this.addListener = addListener;
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }
}
