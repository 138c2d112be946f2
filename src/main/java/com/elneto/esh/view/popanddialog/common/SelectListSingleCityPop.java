/*
 * Shows a full-screen single-choice list of cities and reports the chosen city's code, name and
 * position through OnSelectLsitener when sure is pressed. setData fills cityList and sets the
 * starting choice. A row tap clears the ticks in the beans and in the adapter's checked map, then
 * ticks the tapped row, or leaves none ticked if that row was already ticked. The current choice
 * is kept in selectedPosition, selectedCode and selectedName until confirm.
 */
package com.elneto.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.elneto.esh.adapter.common.SelectListCityAdapter;
import com.elneto.esh.domain.common.CityFilterBean;

import java.util.ArrayList;
import java.util.List;

public class SelectListSingleCityPop extends PopupWindow implements View.OnClickListener {
    private TextView titleView;
    private ListView listView;
    private OnSelectLsitener selectListener;
    private SelectListCityAdapter adapter;
    /**
     * Shared with the adapter as the same list object, so setData clears and refills it rather
     * than replacing it.
     */
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private String selectedCode = "";
    private String selectedName = "";
    /**
     * -1 stands for no choice. Confirm then sends empty code and name.
     */
    private int selectedPosition = -1;
    public interface OnSelectLsitener {
        void onSelected(String code, String name, int position);
    }

    public SelectListSingleCityPop(Context context) {
        this(context, null);
    }

    public SelectListSingleCityPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and style 0. createContentView runs
     * here, so adapter and titleView are ready before setData is called.
     */
    public SelectListSingleCityPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x77333333));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.slide_right);
        // 设置允许在外点击消失
        this.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        this.setTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = createContentView(context);
        this.setContentView(contentView);
        bindTouchDismiss(contentView);
    }

    /**
     * A touch that reaches the root view without a child taking it closes the popup. Returning
     * false does not consume the event.
     */
    private void bindTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Copies the entries into the popup's own list, so later changes to the caller's list do not
     * reach the adapter. initMap rebuilds the checked map. selectedPosition is stored here, with
     * selectedCode and selectedName taken from that row of the new list.
     */
    public void setData(List<CityFilterBean.ResultValueBean.CityBean> cityList, String title, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.cityList.clear();
        this.cityList.addAll(cityList);
        // With 3 cities and selectedPosition -1, inRange is false, so code and name are "" and
        // confirm reports -1.
        boolean inRange = selectedPosition >= 0 && selectedPosition < this.cityList.size();
        selectedCode = inRange ? this.cityList.get(selectedPosition).getCode() : "";
        selectedName = inRange ? this.cityList.get(selectedPosition).getName() : "";
        adapter.initMap(this.cityList);
        titleView.setText(title);
        adapter.notifyDataSetChanged();
    }


    public void setSelectListener(OnSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }

    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pop_selectlist, null);
        contentView.findViewById(R.id.textview_sure).setOnClickListener(this);
        contentView.findViewById(R.id.textview_cancel).setOnClickListener(this);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        titleView.setText("全部服务人员");
        listView = (ListView) contentView.findViewById(R.id.listView);
        adapter = new SelectListCityAdapter(context, cityList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is read first because the loop below resets every map entry to false.
                boolean selected = adapter.getCheckedMap().get(position);
                // Unticking every row keeps the list single-choice.
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                // For example, tapping row 1 while row 1 is ticked clears the choice to -1;
                // tapping row 3 while row 1 is ticked moves the choice to row 3.
                if (!selected) {
                    selectedPosition = position;
                    selectedCode = cityList.get(position).getCode();
                    selectedName = cityList.get(position).getName();
                } else {
                    selectedPosition = -1;
                    selectedCode = "";
                    selectedName = "";
                }
                // The adapter's map and the bean's flag get the same new value.
                adapter.getCheckedMap().put(position, !selected);
                cityList.get(position).setChecked(!selected);
                adapter.notifyDataSetChanged();

            }
        });
        return contentView;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_sure:
                // The popup is closed before the listener is called.
                if (isShowing()) {
                    dismiss();
                }
                if (selectListener != null) {
                    // With no choice, code and name are blanked before being sent with position
                    // -1.
                    if (selectedPosition == -1) {
                        selectedCode = "";
                        selectedName = "";
                    }
                    selectListener.onSelected(selectedCode, selectedName, selectedPosition);
                }
                break;
            case R.id.textview_cancel:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }


    /**
     * Shows the popup at the right edge of view's window, or dismisses it if it is already
     * showing.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

}
