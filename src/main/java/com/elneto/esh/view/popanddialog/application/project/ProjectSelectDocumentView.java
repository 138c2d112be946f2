/*
 * Shows project documents as a list inside a select-style form row, with the right image hidden,
 * and reports taps on a document to a listener by position. The three-argument constructor builds
 * the adapter over the docs list, and setDocuments refills that list in place before notifying the
 * adapter.
 */
package com.elneto.esh.view.popanddialog.application.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.adapter.application.project.project.ProjectCreateDocAdapter;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;
import com.elneto.esh.view.form.SelectItemViewNew;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectDocumentView extends SelectItemViewNew implements View.OnClickListener {

    private ProjectCreateDocAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place rather than replaced.
     */
    private ArrayList<ProjectCreateDocBean> docs = new ArrayList<>();
    private OnClickListener fileClickListener;
    private boolean edited;

    public interface OnClickListener {
        void onFileClick(int position);
    }

    public ProjectSelectDocumentView(Context context) {
        this(context, null);
    }

    private void setupAdapter(Context context) {
        setRightImageVisible(false);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new ProjectCreateDocAdapter(context, docs);
        // listView comes from the parent class and must exist once super returns.
        listView.setAdapter(adapter);
        adapter.setListener(new ProjectCreateDocAdapter.OnClickListener() {
            @Override
            public void onItemClick(int i) {
                // Taps are dropped when no listener is set.
                if (fileClickListener != null) {
                    fileClickListener.onFileClick(i);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setOnFileClickListener(OnClickListener clickListener) {
        this.fileClickListener = clickListener;
    }

    public ProjectSelectDocumentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectSelectDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAdapter(context);
    }

    public void setDocuments(List<ProjectCreateDocBean> data) {
        // A null list leaves the current documents shown, while an empty list clears them.
        if (data != null) {
            docs.clear();
            docs.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

}
