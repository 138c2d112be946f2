/*
 * Shows a full-screen popup with a fixed title and a single-choice list of BaseFilter items, and
 * hands the chosen item's ID and name to an OnSelectLsitener when OK is pressed. A row tap
 * unchecks every item, checks the tapped one and refills the selection lists, so at most one item
 * is selected at a time. The check state is kept in two places, on each item and in the adapter's
 * map, and both are updated before the adapter redraws.
 */
package com.elneto.esh.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.SelectListNormalAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class SelectListSingleNormalPop extends PopupWindow implements View.OnClickListener {

    private ExpendListView listView;
    private SelectListNormalAdapter adapter;
    /**
     * The same list object is handed to the adapter, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<BaseFilter> items = new ArrayList<>();
    private OnSelectLsitener listener;
    private TextView titleView = null;
    /**
     * After a row tap, each list holds at most one entry. These list objects are passed to the
     * listener directly, and the next tap clears them.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Index of the last tapped row; -1 before any tap.
     */
    private int selectedPosition = -1;

    public SelectListSingleNormalPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleNormalPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundDrawable(new ColorDrawable(0x77333333)); // 透明
        setFocusable(true);
        setAnimationStyle(R.style.anim_menu_right_pop);  //设置加载动画

        setOutsideTouchable(true);
        setTouchable(true);

        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = createContentView(context);
        setContentView(contentView);

        //点击区域消失
        setOnTouchDismiss(contentView);
    }

    /**
     * 设置触摸这个PopupWindow以外的区域进行消失
     */
    private void setOnTouchDismiss(View contentView) {
        // The listener is on the root view, so it sees only touches no child consumed. Returning
        // false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    @NonNull
    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.select_list_single_normal_layout, null);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(this);
        contentView.findViewById(R.id.btn_reset).setOnClickListener(this);
        titleView = ((TextView) contentView.findViewById(R.id.btn_title));
        titleView.setText("全部服务人员");
        // The list reads items through the adapter, so any row index here is also an index into
        // items.
        listView = (ExpendListView) contentView.findViewById(R.id.exlv_filter_head);
        adapter = new SelectListNormalAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                boolean isChecked = adapter.getCheckStates().get(position);

                //全部取消选中状态
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                    adapter.getCheckStates().put(i, false);
                }

                selectedIds.clear();
                selectedNames.clear();
                // Example: tapping row 2 after row 0 leaves only index 2 checked, with selectedIds
                // holding item 2's ID and selectedNames its name.
                selectedPosition = position;
                selectedIds.add(items.get(position).getID());
                selectedNames.add(items.get(position).getName());
                adapter.getCheckStates().put(position, true);
                items.get(position).setChecked(true);

                adapter.notifyDataSetChanged();
            }
        });
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Reset only closes the popup and keeps the current selection.
            case R.id.btn_reset:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.btn_ok:
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    // If no row was tapped, the listener gets two empty lists.
                    listener.onSelected(selectedIds,selectedNames);
                }
                break;
        }
    }

    //回调接口
    public interface OnSelectLsitener {
        /**
         * selects and names are parallel lists of equal length, holding zero or one entry here.
         */
        void onSelected(List<String> selects,List<String> names);
    }
}
