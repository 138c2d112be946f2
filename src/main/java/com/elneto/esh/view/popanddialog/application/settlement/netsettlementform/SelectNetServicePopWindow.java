/*
 * Full-screen multi-select list of BaseFilter entries, opened from the right, that reports the
 * checked entries' ids and names when OK is pressed. setItems copies the entries into the list the
 * adapter reads and rebuilds the adapter's per-position check map. A tap flips both that map entry
 * and the entry's checked flag, and OK reads the ids and names back from the adapter. Close, and
 * touches on the root view, only dismiss.
 */
package com.elneto.esh.view.popanddialog.application.settlement.netsettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementSelectAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.common.ExpendListView;

import java.util.ArrayList;
import java.util.List;

public class SelectNetServicePopWindow extends PopupWindow implements View.OnClickListener {

    private ExpendListView listView;
    private TextView titleView;
    private NetSettlementSelectAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by setItems.
     */
    private List<BaseFilter> items = new ArrayList<>();

    private OnServiccePersonSelectLsitener listener;

    public SelectNetServicePopWindow(Context context) {
        this(context, null);
    }

    public SelectNetServicePopWindow(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    private void bindTouchDismiss(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Call this before the list is used: a tap reads the check state at its position from the map
     * rebuilt here by initMap.
     */
    public void setItems(List<BaseFilter> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.initMap(this.items);
        adapter.notifyDataSetChanged();
    }

    public SelectNetServicePopWindow(Context context, AttributeSet atts, int i) {
        super(context, atts, i);

        // A translucent match-parent window, so it covers the screen and dims whatever is behind
        // it.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.MyPopWindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        View contentView = createContentView(context);
        setContentView(contentView);
        bindTouchDismiss(contentView);
    }

    public void setSelectListener(OnServiccePersonSelectLsitener listener) {
        this.listener = listener;
    }

    /**
     * Binds close and OK to onClick and builds the adapter over the shared items list.
     */
    private View createContentView(Context contet) {
        LayoutInflater inflater = LayoutInflater.from(contet);
        View view = inflater.inflate(R.layout.popupwindow_select_net, null);

        view.findViewById(R.id.tv_common_select_close).setOnClickListener(this);
        view.findViewById(R.id.btn_common_select_ok).setOnClickListener(this);
        titleView = view.findViewById(R.id.tv_common_select_title);

        listView = view.findViewById(R.id.lv_common_select);
        adapter = new NetSettlementSelectAdapter(contet, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's map and the item's flag are flipped together so they stay in step;
                // a checked position becomes unchecked in both.
                boolean checked = adapter.getCheckStates().get(position);
                adapter.getCheckStates().put(position, !checked);
                items.get(position).setChecked(!checked);
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }


    public void toggle(View anchorView) {
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The window closes first, then the listener receives the ids and names computed by
            // the adapter; without a listener, OK only closes the window.
            case R.id.btn_common_select_ok:
                if (isShowing()) {
                    dismiss();
                }
                if (null != listener) {
                    listener.onSelected(adapter.getSelectedIds(), adapter.getSelectedNames());
                }
                break;
            case R.id.tv_common_select_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }


    /**
     * ids and names both come from the adapter's current selection.
     */
    public interface OnServiccePersonSelectLsitener {
        void onSelected(List<String> ids, List<String> names);
    }
}
