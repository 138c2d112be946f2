/*
 * Lists project team beans in the inherited listView through a ProjectCreateTeamAdapter that
 * shares this view's beans list, and relays two kinds of events to one OnChangeListener.
 * Constructors chain to the three-argument one, which runs init after super. init sends row taps
 * to onItemSelected with the tapped position, and sends adapter change reports to onBeansChanged.
 * setBeans refills the shared list in place and notifies the adapter.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ProjectCreateTeamAdapter;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectCreateTeamView extends SelectItemViewNew implements View.OnClickListener {
    private ProjectCreateTeamAdapter adapter;
    /**
     * False by default, so the adapter begins non-editable until setEdited(true) is called.
     */
    private boolean edited;

    public ProjectCreateTeamView(Context context) {
        this(context, null);
    }

    /**
     * The adapter keeps this very list, so change its contents but keep the reference.
     */
    private ArrayList<ProjectCreateTeamBean> beans = new ArrayList<>();
    public OnChangeListener changeListener;

    private void init(Context context) {
        setRightImage( R.mipmap.product_add_beijian_icon);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new ProjectCreateTeamAdapter(context, beans);
        // The edited flag is applied here and again whenever setEdited is called.
        adapter.setEditable(edited);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (changeListener != null) {
                    changeListener.onItemSelected(position);
                }
            }
        });
        adapter.setChangeListener(new ProjectCreateTeamAdapter.ChangeListener() {
            @Override
            public void onChange(List<ProjectCreateTeamBean> list) {
                // If any reported entry is missing, the whole report is appended, so [A] plus a
                // report of [A, B] becomes [A, A, B].
                if (list.size() > 0) {
                    if (!beans.containsAll(list)) {
                        beans.addAll(list);
                    }
                }
                // Called for every report, empty ones included, with the live list.
                if(changeListener !=null){
                    changeListener.onBeansChanged(beans);
                }
            }
        });
    }
    public void setEdited(boolean edited) {
        this.edited = edited;
        adapter.setEditable(edited);
        adapter.notifyDataSetChanged();
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnChangeListener {
        void onBeansChanged(List<ProjectCreateTeamBean> beans);
        void onItemSelected(int i);
    }

    public ProjectCreateTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Null empties the list; the adapter check covers calls made before init.
     */
    public void setBeans(List<ProjectCreateTeamBean> beans) {
        this.beans.clear();
        if (beans != null) {
            this.beans.addAll(beans);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ProjectCreateTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
