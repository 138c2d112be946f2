/*
 * A full-screen popup that lists caller-supplied person rows with ticks, under a title the caller
 * can replace, and hands the ticked ones to a listener. setPersons copies rows into the list the
 * adapter renders and rebuilds tick states; an item click flips a row's tick in both the adapter's
 * state map and the bean; the select button dismisses and passes the adapter's selected ids and
 * names on. No data is loaded here, and the close button and touches on the root view only
 * dismiss.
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
import com.elneto.esh.adapter.ServicePersonalSelectAdapter1;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class SelectServiccePersonNewPopWindow extends PopupWindow implements View.OnClickListener {
    private ExpendListView listView;
    private ServicePersonalSelectAdapter1 adapter;
    /**
     * The adapter renders this exact list, so it is only cleared and refilled in place.
     */
    private List<BaseFilter> persons = new ArrayList<>();
    private OnServiccePersonSelectLsitener selectListener;
    private TextView titleView;

    public SelectServiccePersonNewPopWindow(Context context) {
        this(context, null);
    }

    public SelectServiccePersonNewPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectServiccePersonNewPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // createContentView runs before setContentView and before any setter, because it assigns
        // listView, titleView and adapter.
        View parent = createContentView(context);
        setContentView(parent);

        setTouchToDismiss(parent);
    }

    /**
     * A touch reaching the root view closes the popup; returning false lets the event continue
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
        titleView = parent.findViewById(R.id.tv_order_filter_title);
        titleView.setText("选择维护人员");
        listView = parent.findViewById(R.id.listview);
        adapter = new ServicePersonalSelectAdapter1(context, persons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tick is flipped in both the adapter's position-keyed map and the bean so the
                // ids and names reported on confirm match what the user tapped.
                boolean isChecked = (boolean) adapter.getCheckedStates().get(position);
                adapter.getCheckedStates().put(position, !isChecked);
                persons.get(position).setChecked(!isChecked);
                adapter.notifyDataSetChanged();
            }
        });

        return parent;
    }

    /**
     * Replaces the default title set in createContentView; titleView exists as soon as
     * construction finishes.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Previous ticks are lost: rows are replaced and tick states rebuilt from the new list, so
     * call this before showing when the choices change.
     */
    public void setPersons(List<BaseFilter> persons) {
        this.persons.clear();
        this.persons.addAll(persons);
        adapter.initCheckedStates(this.persons);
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
                // With no listener set, pressing select only closes the popup.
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
