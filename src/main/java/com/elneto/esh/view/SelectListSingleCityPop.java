/*
 * Shows a full-screen popup with a titled, single-choice list of cities, and reports the chosen
 * city's code, name and position on confirm. setCities fills the list and sets an initial choice,
 * while taps on rows change it. The choice is held in selectedPosition, selectedCode and
 * selectedName. Check flags are kept both on each city and in the adapter's checkStates map.
 * Closing by the exit button or by touching empty space reports nothing.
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
import com.elneto.esh.adapter.SelectListCityAdapter;
import com.elneto.esh.domain.CityFilterBean;

import java.util.ArrayList;
import java.util.List;

public class SelectListSingleCityPop extends PopupWindow implements View.OnClickListener {
    private ListView listView;
    private SelectListCityAdapter adapter;
    private List<CityFilterBean.ResultValueBean.CityBean> cities = new ArrayList<>();
    private OnSelectLsitener listener;
    /**
     * Code and name of the chosen city. They are empty when there is no choice.
     */
    private String selectedCode = "";
    private String selectedName = "";
    /**
     * Index of the chosen city in cities, or -1 when none is chosen.
     */
    private int selectedPosition = -1;
    private TextView titleView;//顶部的文本提示

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_conform:
                if (isShowing()) {
                    dismiss();
                }
                if (listener != null) {
                    // When nothing is chosen, code and name are emptied first, so the listener
                    // receives ("", "", -1).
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

    public SelectListSingleCityPop(Context context) {
        this(context, null);
    }

    public SelectListSingleCityPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleCityPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.popupwindow_right_in_left_out);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the popup covers the screen, touches on empty parts of the root view serve as
        // tap-to-close. Taps on the list and buttons are handled by those children first.
        View rootView = createContentView(context);
        setContentView(rootView);
        bindOutsideTouch(rootView);
    }

    private void bindOutsideTouch(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Called only for touches the root view receives itself, not those taken by a
                // child. Returning false lets normal handling go on.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * position is stored as the current choice, together with the code and name of that row in the
     * new list. Confirming without a tap reports this position with that code and name.
     */
    public void setCities(List<CityFilterBean.ResultValueBean.CityBean> city, String title, int position) {
        this.selectedPosition = position;
        cities.clear();
        cities.addAll(city);
        // An out-of-range index is still stored, but code and name stay empty. Example: position 4
        // with two cities makes a plain confirm report ("", "", 4).
        if (position >= 0 && position < cities.size()) {
            selectedCode = cities.get(position).getCode();
            selectedName = cities.get(position).getName();
        } else {
            selectedCode = "";
            selectedName = "";
        }
        // The adapter's check states are set up from the new list before the redraw.
        adapter.initCheckStates(cities);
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
        titleView = inflate.findViewById(R.id.tv_title);
        // Default title, replaced by the one given to setCities.
        titleView.setText("全部服务人员");
        listView = inflate.findViewById(R.id.listview);
        adapter = new SelectListCityAdapter(context, cities);
        listView.setAdapter(adapter);

        // 单选：再次点击已选中的项则取消选择
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's old state is read before the loop clears all rows, so a checked
                // row is deselected and an unchecked one selected.
                boolean checked = adapter.getCheckStates().get(position);
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setChecked(false);
                    adapter.getCheckStates().put(i, false);
                }
                if (!checked) {
                    selectedPosition = position;
                    selectedCode = cities.get(position).getCode();
                    selectedName = cities.get(position).getName();
                } else {
                    selectedPosition = -1;
                    selectedCode = "";
                    selectedName = "";
                }
                // The adapter map and the city's own flag are both updated, so the two agree.
                // Example: with row 0 checked, tapping row 0 leaves nothing chosen and
                // selectedPosition at -1.
                adapter.getCheckStates().put(position, !checked);
                cities.get(position).setChecked(!checked);
                adapter.notifyDataSetChanged();
            }
        });

        return inflate;
    }

    /**
     * Shows the popup at the right edge of the anchor's window with no offset, or hides it if it
     * is already showing.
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
