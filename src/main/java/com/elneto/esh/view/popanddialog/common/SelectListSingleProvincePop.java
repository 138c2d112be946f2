/*
 * Shows a full-screen popup listing provinces supplied by the caller, where tapping a row checks
 * it and tapping it again unchecks it, with each tap leaving at most one row checked. Check state
 * lives both in the adapter's checked map, keyed by row position, and on each province bean, and
 * every tap updates both together. The done button dismisses the popup and reports the held code,
 * name and index; with nothing checked these are empty strings and -1.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.SelectListProvinceAdapter;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.view.common.ExpendListView;

import java.util.ArrayList;
import java.util.List;

public class SelectListSingleProvincePop extends PopupWindow implements View.OnClickListener {
    private ExpendListView listView;

    private TextView titleView;
    private SelectListProvinceAdapter adapter;
    /**
     * Owned here and passed to the adapter at construction; setData refills it in place.
     */
    private List<CityFilterBean.ResultValueBean> provinces = new ArrayList<>();

    public interface OnSelectLsitener {
        void onProvinceSelected(String provinceIndex, String provinceName, int index);
    }

    private String selectedCode = "";
    private String selectedName = "";
    /**
     * -1 means nothing is chosen. It is reset together with code and name when a checked row is
     * tapped again.
     */
    private int selectedIndex = -1;

    private OnSelectLsitener listener;

    public SelectListSingleProvincePop(Context context) {
        this(context, null);
    }

    public SelectListSingleProvincePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleProvincePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopFromBotFadeStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = createContentView(context);
        setContentView(contentView);
        bindTouchDismiss(contentView);
    }

    private void bindTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing())
                    dismiss();
                return false;
            }
        });
    }

    public void setData(List<CityFilterBean.ResultValueBean> provinces, String title) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
        // initMap runs on the refilled list so the checked map covers the new rows before the
        // redraw.
        adapter.initMap(this.provinces);
        titleView.setText(title);
        adapter.notifyDataSetChanged();
        listView.requestLayout(); // laid out anew when it shows again, else its stale rows show and a first touch goes unheard
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    private View createContentView(Context context) {
        View contentView = null;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_province_select, null);
        contentView.findViewById(R.id.btn_done).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel_dialog).setOnClickListener(this);
        titleView = (TextView) contentView.findViewById(R.id.tv_title_dialog);
        titleView.setText("全部服务人员");
        listView = (ExpendListView) contentView.findViewById(R.id.listView);
        adapter = new SelectListProvinceAdapter(context, provinces);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read before the loop below resets every entry to false; this old value decides
                // whether the tap selects or clears.
                boolean checkedState = adapter.getCheckedMap().get(position);

                for (int i = 0; i < provinces.size(); i++) {
                    provinces.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                // Example: tapping row 3 while it is unchecked stores index 3 with that province's
                // code and name; tapping row 3 again stores -1 and empty strings.
                if (!checkedState) {
                    selectedIndex = position;
                    selectedCode = provinces.get(position).getCode();
                    selectedName = provinces.get(position).getName();
                } else {
                    selectedIndex = -1;
                    selectedCode = "";
                    selectedName = "";
                }
                // Written after the reset loop, so this row alone ends up with the new state.
                adapter.getCheckedMap().put(position, !checkedState);
                provinces.get(position).setChecked(!checkedState);
                adapter.notifyDataSetChanged();
            }
        });
        return contentView;
    }

    public void toggleAtView(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_dialog:
                if (isShowing())
                    dismiss();
                break;
            case R.id.btn_done:
                if (isShowing())
                    dismiss();
                // Reports even when nothing is selected, passing empty strings and -1.
                if (listener != null)
                    listener.onProvinceSelected(selectedCode, selectedName, selectedIndex);
                break;
            default:
                break;
        }
    }
}
