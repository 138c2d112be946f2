/*
 * Shows a full-screen popup listing staff entries, lets one of them be ticked at a time, and
 * reports the chosen ids and names to a listener. The caller loads entries with setData, which
 * refills the same list the adapter was built on, and then opens or closes the popup with toggle.
 * A row click clears every flag in both the BaseFilter entries and the adapter's checked map
 * before flipping the touched row. Submitting dismisses the popup and then hands the adapter's
 * current selection to the listener, while the reset button only dismisses.
 */
package com.elneto.esh.view.popanddialog.application.accessory.staffinventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.StaffSelectAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.common.ExpendListView;

import java.util.ArrayList;
import java.util.List;

public class SelectStaffPop extends PopupWindow implements View.OnClickListener {
    private StaffSelectAdapter adapter;
    private ExpendListView listView;
    /**
     * The same list object is given to StaffSelectAdapter in createContentView, so setData must
     * refill it in place; assigning a new list here would leave the adapter reading the old one.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private TextView titleView;
    /**
     * May stay null, in which case submit only closes the popup.
     */
    private OnServiccePersonSelectLsitener listener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only closes the popup; the adapter's checked state is not touched here.
            case R.id.fab_reset_pop:
                if (isShowing()) {
                    this.dismiss();
                }
                break;
            case R.id.tv_submit_pop:
                if (isShowing()) {
                    this.dismiss();
                }
                if (listener != null) {
                    // Both lists are read from the adapter at submit time, after the row clicks
                    // have updated its checked map.
                    listener.onStaffSelected(adapter.getSelectedIds(), adapter.getSelectedNames());
                }
                break;
        }
    }

    /**
     * Clears and refills the shared list, then lets the adapter rebuild its checked map from it
     * before the rows redraw. Passing null throws from ArrayList.addAll.
     */
    public void setData(List<BaseFilter> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        adapter.initMap(this.filters);
        adapter.notifyDataSetChanged();
    }

    public SelectStaffPop(Context context) {
        this(context, null);
    }

    public SelectStaffPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Each of the three constructors ends here: the window is set to fill the screen, take focus
     * and close on outside touches, and then its content is built and attached.
     */
    public SelectStaffPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopAnimation);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // createContentView hands the filters field to the adapter; field initializers have
        // already run once super returns, so the list exists at this point.
        final View contentView = createContentView(context);
        setContentView(contentView);
        bindTouchDismiss(contentView);

    }

    public void setListener(OnServiccePersonSelectLsitener listener) {
        this.listener = listener;
    }

    private View createContentView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.pop_select_dialog, null);
        v.findViewById(R.id.tv_submit_pop).setOnClickListener(this);
        v.findViewById(R.id.fab_reset_pop).setOnClickListener(this);
        titleView = v.findViewById(R.id.tv_title_dialog);
        listView = (ExpendListView) v.findViewById(R.id.lv_list_pop);
        titleView.setText("全部服务网点");
        adapter = new StaffSelectAdapter(context, filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 单选：先清空所有选中状态，再切换当前项
                boolean ckeck = adapter.getCheckedMap().get(position);
                // Both the BaseFilter flags and the adapter's map are cleared so that the two stay
                // in step. The loop bound is the size of filters, so it relies on the map being
                // keyed by the same positions.
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                // Example: rows 0 to 2 with row 1 ticked. Clicking row 1 reads true, clears all
                // rows and writes false, which leaves none ticked. Clicking row 2 instead reads
                // false, clears all rows and leaves only row 2 ticked.
                adapter.getCheckedMap().put(position, !ckeck);
                filters.get(position).setChecked(!ckeck);
                adapter.notifyDataSetChanged();
            }
        });
        return v;
    }

    /**
     * Opens against the right edge of the window that holds rootView with zero offsets, or closes
     * the popup if it is already showing.
     */
    public void toggle(View rootView) {
        if (!isShowing()) {
            showAtLocation(rootView, Gravity.RIGHT, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * A touch that the content view handles itself closes the popup, while taps claimed by
     * clickable children such as the buttons never reach it. Returning false lets the event carry
     * on with normal dispatch.
     */
    private void bindTouchDismiss(View pop) {
        pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    SelectStaffPop.this.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Called only from the submit branch, with the ids and names the adapter reports.
     */
    public interface OnServiccePersonSelectLsitener {
        public void onStaffSelected(List<String> staffId, List<String> staffNames);
    }
}
