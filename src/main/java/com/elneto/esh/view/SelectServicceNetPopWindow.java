/*
 * A full-screen popup that shows a caller-supplied list of service network rows with ticks and
 * reports the ticked ones to a listener. Nothing is fetched here: setNetworks copies rows into the
 * list shared with the adapter and rebuilds tick states, an item click flips a row's tick in both
 * the adapter's state map and the bean, and the select button dismisses and passes the adapter's
 * selected ids and names on. The close button and touches on the root view only dismiss.
 */
package com.elneto.esh.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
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
import com.elneto.esh.adapter.ServiceNetSelectAdapter;
import com.elneto.esh.domain.FilterCondition;

import java.util.ArrayList;
import java.util.List;

public class SelectServicceNetPopWindow extends PopupWindow implements View.OnClickListener {
    private ExpendListView listView;
    private ServiceNetSelectAdapter adapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled in place; replacing the
     * reference would leave the adapter on the old list.
     */
    private List<FilterCondition.FilterDetail.NetworkListBean> networks = new ArrayList<>();
    private OnServiccePersonSelectLsitener selectListener;
    private TextView titleView;

    public SelectServicceNetPopWindow(Context context) {
        this(context, null);
    }

    public SelectServicceNetPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectServicceNetPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ColorDrawable cd = new ColorDrawable(0x77333333);
        //设置弹出窗体背景
        setBackgroundDrawable(cd);
        //设置弹出窗体可获得焦点
        setFocusable(true);
        setAnimationStyle(R.style.popwindowRightStyle);
        setOutsideTouchable(true);

        setTouchable(true);
        //设置弹出窗体宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // createContentView must run before setContentView and before any setter, since it assigns
        // listView, titleView and adapter.
        View parent = createContentView(context);
        setContentView(parent);

        setTouchToDismiss(parent);
    }

    /**
     * A touch reaching the root view closes the popup; returning false leaves the event
     * unconsumed.
     */
    private void setTouchToDismiss(View parent) {
        //设置触摸
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @NonNull
    private View createContentView(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.pop_select_apartment_category, null);
        parent.findViewById(R.id.stv_select).setOnClickListener(this);
        parent.findViewById(R.id.iv_empty).setOnClickListener(this);
        titleView=parent.findViewById(R.id.tv_order_filter_title);
        titleView.setText("全部服务网点");
        listView =  parent.findViewById(R.id.listview);
        adapter = new ServiceNetSelectAdapter(context, networks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the adapter's map and the bean are flipped so the selected ids and names
                // the adapter reports on confirm reflect the tap.
                boolean isChecked = (boolean) adapter.getCheckedStates().get(position);
                adapter.getCheckedStates().put(position, !isChecked);
                networks.get(position).setChecked(!isChecked);
                adapter.notifyDataSetChanged();
            }
        });

        return parent;
    }


    /**
     * Earlier ticks are dropped: rows are replaced and check states rebuilt from the new list, and
     * an empty list simply shows no rows.
     */
    public void setNetworks(List<FilterCondition.FilterDetail.NetworkListBean> personas) {
        this.networks.clear();
        this.networks.addAll(personas);
        adapter.initCheckedStates(networks);
        adapter.notifyDataSetChanged();

    }

    /**
     * 显示或关闭popupWindow
     */
    public void toggle(View parent) {
        if (!isShowing()) {

            //show the popup window
            //which view you pass in doesn't matter
            showAtLocation(parent, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setSelectListener(OnServiccePersonSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_empty:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.stv_select:
                if (isShowing()) {
                    dismiss();
                }
                // The listener is optional; without one, pressing select only closes the popup.
                if (selectListener != null) {
                    selectListener.onSelected(adapter.getSelectedIds(), adapter.getSelectedNames());
                }
                break;
        }
    }

    public interface OnServiccePersonSelectLsitener {
        void onSelected(List<String> ids, List<String> names);
    }
}
