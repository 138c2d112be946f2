/*
 * Shows documents as single-line rows in a RecyclerView, with an underline image visible only on
 * checked documents, and reports taps by position. setDocuments swaps in the list and redraws
 * everything; until then getItemCount is 0, so no row is bound against a null list.
 * onCreateViewHolder inflates simple_layout and the holder binds its fields once in its
 * constructor, leaving onBindViewHolder to set text, underline visibility and the click handler.
 */
package com.elneto.esh.adapter.application.office.filemanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.office.filemanage.DocumentsBean;

import java.util.List;

public class FileManageRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DocumentsBean> documents;
    private Context context;
    private OnItemClickListener itemClickListener;

    public FileManageRecycleAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (documents != null) {
            return documents.size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // Works because onCreateViewHolder only ever creates this holder type.
        CustomerProjectViewHodler holder = (CustomerProjectViewHodler) holder1;
        holder.mTextName.setText(documents.get(position).getName());

        if (documents.get(position).isChecked()) {
            holder.mImageLine.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so checked and unchecked rows
            // keep the same height.
            holder.mImageLine.setVisibility(View.INVISIBLE);
        }

        // The handler is replaced on each bind, so a recycled view reports the position it was
        // last bound to.
        holder1.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick2(position);
            }

        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerProjectViewHodler(LayoutInflater.from(context).inflate(R.layout.simple_layout, parent, false));
    }

    public void setDocuments(List<DocumentsBean> documents) {
        this.documents = documents;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick2(int position);
    }

    protected class CustomerProjectViewHodler extends RecyclerView.ViewHolder {

        TextView mTextName;
        ImageView mImageLine;

        public CustomerProjectViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
