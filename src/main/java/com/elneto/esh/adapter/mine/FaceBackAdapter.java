/*
 * RecyclerView adapter for feedback categories, each shown as a CheckBox row with the bean's value
 * as its text and its checked flag as its state. Data arrives through setData, which swaps the
 * list and refreshes all rows. A row tap only reports its position to the optional listener, so
 * the check mark moves only after the bean's flag changes and the row is bound again.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.mine.FaceBackBean;

import java.util.List;

public class FaceBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FaceBackBean.ResultValueBean> data;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public FaceBackAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Null data, as before the first setData, yields zero rows.
        return data != null ? data.size() : 0;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        CustomerProjectViewHodler customerProjectViewHodler = (CustomerProjectViewHodler) holder;
        customerProjectViewHodler.mTextName.setText(data.get(position).getValue());
        customerProjectViewHodler.mTextName.setChecked(data.get(position).isIsChecked());
        // The lambda captures the position at bind time and is replaced on each bind. With no
        // listener set, a tap does nothing.
        holder.itemView.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    public void setData(List<FaceBackBean.ResultValueBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {
        CheckBox mTextName;


        public CustomerProjectViewHodler(View view) {
            super(view);
            // ButterKnife fills mTextName from the row view here, through the view binder class
            // named after this holder.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
