/*
 * RecyclerView adapter that shows logistics message strings, one TextView per row, and passes a
 * row's text to a click listener when the row is tapped. The strings come from the static
 * Domain.mLogisticsMessageList and are read only when refreshMessages is called, so until then the
 * adapter shows nothing.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.domain.workorder.Domain;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.R;

public class LogisticsMessageAdapter extends RecyclerView.Adapter<LogisticsMessageAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before refreshMessages runs.
     */
    private List<String> messages = new ArrayList<>();
    private final Context context;
    private SetOnTextClickListener textClickListener;

    public LogisticsMessageAdapter(Context context) {
        this.context = context;
    }

    public void refreshMessages() {
        // Takes the shared list by reference; later changes to it appear only after another notify
        // causes a rebind.
        this.messages = Domain.mLogisticsMessageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never rebinds a
        // holder made for one position to another.
        return position;
    }

    @Override
    public int getItemCount() {
        if (messages.isEmpty()) return 0;
        return messages.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(messages.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text as it is currently displayed. setTextClickListener must be called
                // before any row is tapped, because textClickListener is used here without a null
                // check.
                textClickListener.onTextClick(holder.textView.getText().toString());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached; RecyclerView
        // attaches it.
        View logView = LayoutInflater.from(context).inflate(com.elneto.esh.R.layout.logistics_message, parent, false);
        return new ViewHolder(logView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // R.id.text resolves through the imported top.zibin.luban.R, while the layout comes
            // from com.elneto.esh.R.
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public void setTextClickListener(SetOnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public interface SetOnTextClickListener {
        void onTextClick(String content);
    }
}
