/*
 * Shows a full-screen popup with a titled, single-choice list of areas, and reports the chosen
 * area's code, name and position on confirm. setAreas loads the rows and an initial choice, and
 * tapping a row either selects it or, if it was already checked, clears the choice. The choice is
 * held in selectedPosition, selectedCode and selectedName. Check flags are kept both on each area
 * and in the adapter's checkStates map. The close button and touches on empty space dismiss
 * without reporting.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.SelectListAreaAdapter;
import com.elneto.esh.domain.CityFilterBean;

import java.util.ArrayList;
import java.util.List;

public class SelectListSingleAreaPop extends PopupWindow implements View.OnClickListener {
    private ListView listView;
    private TextView titleView;//顶部的文本提示
    private OnSelectLsitener listener;
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = new ArrayList<>();
    private SelectListAreaAdapter adapter;
    /**
     * Code and name of the chosen row. They are empty when nothing is chosen.
     */
    private String selectedCode = "";
    private String selectedName = "";
    /**
     * Index of the chosen row in areas, or -1 for no choice.
     */
    private int selectedPosition = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_conform:
                if (isShowing()) {
                    dismiss();
                }
                if (listener != null) {
                    // With no choice, code and name are set to empty before reporting, so the
                    // listener gets ("", "", -1).
                    if (selectedPosition == -1) {
                        selectedCode = "";
                        selectedName = "";
                    }
                    listener.onSelected(selectedCode, selectedName, selectedPosition);
                }
                break;
            case R.id.iv_exit:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    public SelectListSingleAreaPop(Context context) {
        this(context, null);
    }

    public SelectListSingleAreaPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleAreaPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.popupwindow_right_in_left_out);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the popup fills the screen, touches on empty parts of the root view serve as
        // tap-to-close. Taps on rows and buttons are handled by those children first.
        View rootView = createContentView(context);
        setContentView(rootView);
        bindOutsideTouch(rootView);
    }

    private void bindOutsideTouch(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This runs only for touches the root view gets itself, not those taken by the
                // list or buttons. Returning false leaves the event to the view's usual handling.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }


    /**
     * position is stored as the current choice, with code and name taken from that row. Confirming
     * without a tap reports this position together with that row's code and name.
     */
    public void setAreas(List<CityFilterBean.ResultValueBean.CityBean.AreaBean> area, String title, int position) {
        this.selectedPosition = position;
        areas.clear();
        areas.addAll(area);
        // An index outside the list is kept but gives empty code and name. Example: position 5
        // with three rows makes confirm report ("", "", 5).
        boolean inRange = position >= 0 && position < areas.size();
        selectedCode = inRange ? areas.get(position).getCode() : "";
        selectedName = inRange ? areas.get(position).getName() : "";
        // The adapter's check states are set up from the new list before notifyDataSetChanged
        // redraws it.
        adapter.initCheckStates(areas);
        titleView.setText(title);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    @NonNull
    private View createContentView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_type, null);
        inflate.findViewById(R.id.tv_conform).setOnClickListener(this);
        inflate.findViewById(R.id.iv_exit).setOnClickListener(this);
        titleView = (TextView) inflate.findViewById(R.id.tv_title);
        // Default title, shown until setAreas passes one.
        titleView.setText("全部服务人员");
        listView = inflate.findViewById(R.id.listview);
        adapter = new SelectListAreaAdapter(context, areas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's state is read before the loop below clears every row, and it
                // decides between selecting and deselecting.
                boolean checked = adapter.getCheckStates().get(position);
                for (int i = 0; i < areas.size(); i++) { // 首先将之前的选择状态都去除
                    areas.get(i).setChecked(false);
                    adapter.getCheckStates().put(i, false);
                }
                if (!checked) {
                    selectedPosition = position;
                    selectedCode = areas.get(position).getCode();
                    selectedName = areas.get(position).getName();
                } else {
                    selectedPosition = -1;
                    selectedCode = "";
                    selectedName = "";
                }
                // The adapter map and the area's own flag are both set, so they stay in step.
                // Example: with row 2 checked, tapping row 2 clears everything and sets
                // selectedPosition to -1, while tapping row 1 checks only row 1.
                adapter.getCheckStates().put(position, !checked);
                areas.get(position).setChecked(!checked);
                adapter.notifyDataSetChanged();
            }
        });

        return inflate;
    }

    /**
     * Shows the popup at the right edge of the anchor's window with no offset, or dismisses it if
     * it is already showing.
     */
    public void toggleAtLocation(View at) {
        if (!isShowing()) {
            showAtLocation(at, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    public interface OnSelectLsitener {
        void onSelected(String code, String name, int position);
    }
}
