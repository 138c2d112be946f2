/*
 * Full-screen bottom popup that filters allocation records by type, accessory type, state, a date
 * range and, when enabled, service networks. setFilterBean must be called before reset or the
 * network chooser, because it fills the three SelectItemNormal views and the network list. Each
 * selection callback writes into two AllocationFilterResulter objects. selectedFull takes the
 * full-name lists and the network ids. selected takes the chosen names, including network names.
 * Both go to OnSubmitClickListener on submit. Dates arrive through one DatePickerDialog callback,
 * routed by the id of the last clicked view. reset clears the views, flags and name lists and
 * replaces both result objects.
 */
package com.elneto.esh.view.allocation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.allocation.AllocationFilterBean;
import com.elneto.esh.domain.allocation.AllocationFilterResulter;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.customersettlement.SelectNetServicePopWindow;
import com.elneto.esh.view.selectview.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllocationSelectPopWindow extends PopupWindow implements View.OnClickListener,
        DatePickerDialog.OnDateChangeListener {
    // 定义回调接口
    public interface OnSubmitClickListener {
        /**
         * Receives the live resulter instances; reset later swaps in new ones, so a kept reference
         * keeps the values it had at submit.
         */
        void onSubmit(AllocationFilterResulter full, AllocationFilterResulter result);
    }

    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;

    private SelectItemNormal typeSelect;
    private SelectItemNormal accessorySelect;
    private SelectItemNormal stateSelect;
    private TextView startDateView;
    private TextView endDateView;
    private TextView netServiceView;
    private RelativeLayout netServiceLayout;


    private View viewLocation;

    /**
     * Holds full-name lists and network ids; replaced, not cleared, by reset.
     */
    private AllocationFilterResulter selectedFull = new AllocationFilterResulter();
    /**
     * Holds only the chosen names; a null network list here means no network filter.
     */
    private AllocationFilterResulter selected = new AllocationFilterResulter();

    /**
     * Day-level format shared by the date labels and both resulters.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * These three lists keep each selector's chosen names and are passed back through setAllNames,
     * so choices survive a repopulate.
     */
    private List<String> accessoryTypeNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    /**
     * Filled from the filter bean only when the network row is shown.
     */
    private List<BaseFilter> networkList = new ArrayList<>();
    private SelectNetServicePopWindow netServiceDialog;

    public AllocationSelectPopWindow(Context context) {

        this(context, null);
    }

    public AllocationSelectPopWindow(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AllocationSelectPopWindow(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);

        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
        this.setBackgroundDrawable(new ColorDrawable(0x77333333)); // 设置半透明背景色
        this.setFocusable(true); // 设置获取焦点
        this.setAnimationStyle(R.style.pop_bottom_anim_style); // 设置弹出动画
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent so the dimmed backdrop covers the screen and touches on
        // it reach the root view.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_allocation_select, null);

        typeSelect = (SelectItemNormal) contentView.findViewById(R.id.type_select);
        accessorySelect = (SelectItemNormal) contentView.findViewById(R.id.accessory_select);
        stateSelect = (SelectItemNormal) contentView.findViewById(R.id.state_select);
        startDateView = (TextView) contentView.findViewById(R.id.start_date);
        endDateView = (TextView) contentView.findViewById(R.id.end_date);
        netServiceLayout = (RelativeLayout) contentView.findViewById(R.id.select_network);
        netServiceView = (TextView) contentView.findViewById(R.id.tv_data);
        TextView resetView = (TextView) contentView.findViewById(R.id.reset);
        TextView sureView = (TextView) contentView.findViewById(R.id.submit);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        netServiceLayout.setOnClickListener(this);

        netServiceDialog = new SelectNetServicePopWindow(context);
        this.setContentView(contentView); // 更改窗口内布局

        bindListeners(); // 绑定监听器
        // Runs for touches that reach the root itself rather than a clickable child. Returning
        // false leaves normal handling in place.
        contentView.setOnTouchListener(new View.OnTouchListener() { // 外层布局点击pop消失
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) dismiss();
                return false;
            }
        });
    }

    private AllocationFilterBean.ResultValueBean filterBean;

    /**
     * Kept so reset can clear the checked flags on these same lists.
     */
    public void setFilterBean(AllocationFilterBean.ResultValueBean bean) {
        filterBean = bean;
        populateFilters(bean);

    }

    private void populateFilters(AllocationFilterBean.ResultValueBean bean) {
        // The network row appears only when the stored network type is 1 and the bean has
        // networks. Otherwise it is hidden and networkList keeps its previous contents.
        if (new Preferences(activity).getServiceNetworkType() == 1 && bean.getRequestNetworkList() != null && bean.getRequestNetworkList().size() != 0) {
            netServiceLayout.setVisibility(View.VISIBLE);
            networkList.clear();
            networkList.addAll(bean.getRequestNetworkList());
        } else {
            netServiceLayout.setVisibility(View.GONE);
        }
        typeSelect.setData(bean.getTypeList());
        accessorySelect.setData(bean.getAccessoryTypeList());
        stateSelect.setData(bean.getAllocationStateList());

        // Restores earlier choices into the selectors; after reset these lists are empty.
        accessorySelect.setAllNames(accessoryTypeNames);
        stateSelect.setAllNames(stateNames);
        typeSelect.setAllNames(typeNames);
    }

    private void bindListeners() {
        netServiceDialog.setOnServicePersonSelectListener(new SelectNetServicePopWindow.OnServiccePersonSelectLsitener() {
            @Override
            public void onServicePersonSelected(List<String> ids, List<String> names) {
                // Ids are stored in selectedFull in every case, even when no name is picked.
                selectedFull.setRequestnetworkids(ids);

                // An empty pick restores the default label and removes the network filter from
                // selected. Otherwise the names are joined, so ["A","B"] becomes "A,B", and the
                // names, not the ids, go into selected.
                if (names != null && names.size() == 0) {
                    netServiceView.setText("全部");
                    selected.setRequestnetworkids(null);
                } else {
                    StringBuilder temp = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        temp.append(names.get(i));
                        if (i < names.size() - 1) {
                            temp.append(",");
                        }
                    }

                    selected.setRequestnetworkids(names);
                    netServiceView.setText(temp.toString());
                }
            }
        });
        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectionChanged(List<String> fullNames, int type, List<String> nameSelected) {
                // After the clear, containsAll is true only for an empty selection, so the list
                // ends up holding exactly nameSelected.
                typeNames.clear();
                if (!typeNames.containsAll(nameSelected)) {
                    typeNames.addAll(nameSelected);
                }
                selectedFull.setType(fullNames);
                selected.setType(nameSelected);
            }
        });
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectionChanged(List<String> fullNames, int type, List<String> nameSelected) {
                stateNames.clear();
                if (!stateNames.containsAll(nameSelected)) {
                    stateNames.addAll(nameSelected);
                }
                selectedFull.setState(fullNames);
                selected.setState(nameSelected);
            }
        });
        accessorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectionChanged(List<String> fullNames, int type, List<String> nameSelected) {
                accessoryTypeNames.clear();
                if (!accessoryTypeNames.containsAll(nameSelected)) {
                    accessoryTypeNames.addAll(nameSelected);
                }
                // The accessory selector feeds the producttype fields.
                selectedFull.setProducttype(fullNames);
                selected.setProducttype(nameSelected);
            }
        });
    }

    // 对外公布设置回调的接口方法
    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    // 供外部调用的展示pop的方法
    public void showPopup(View view) {
        // Remembered so the network chooser can anchor to the same view; the network row does
        // nothing until this has run once.
        viewLocation = view;
        // A second call while showing closes the popup instead.
        if (!this.isShowing()) { // 检查是否有显示
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0); // 显示popWindow，确定位置
        } else {
            this.dismiss(); // 收起pop
        }
    }

    private int clickedId;

    @Override
    public void onClick(View v) {
        // Saved so onDateChanged knows which date field opened the picker.
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.start_date:
            case R.id.end_date:
                showDatePicker();
                break;
            case R.id.reset:
                reset(filterBean);
                break;

            case R.id.submit:
                if (submitListener != null) {
                    submitListener.onSubmit(selectedFull, selected);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.select_network:
                if (viewLocation != null) {
                    // The chooser is given the current networkList each time it opens.
                    netServiceDialog.setData(networkList);
                    netServiceDialog.setTitle("选择服务网点");
                    netServiceDialog.showPopup(viewLocation);
                }
                break;
        }
    }

    private void showDatePicker() {
        // A new picker is made for every date click, with this popup as its listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.showTitle(true, "请选择时间");
        datePickerDialog.show();
    }

    /**
     * Unchecks the entries of the stored filterBean, then repopulates from the bean argument.
     * Callers normally pass the same bean.
     */
    public void reset(AllocationFilterBean.ResultValueBean bean) {
        netServiceView.setText("全部");
        startDateView.setText("开始时间");
        endDateView.setText("结束时间");
        for (int i = 0; i < filterBean.getAllocationStateList().size(); i++) {
            filterBean.getAllocationStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getAccessoryTypeList().size(); i++) {
            filterBean.getAccessoryTypeList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getTypeList().size(); i++) {
            filterBean.getTypeList().get(i).setChecked(false);
        }
        stateNames.clear();
        typeNames.clear();
        accessoryTypeNames.clear();
        stateSelect.clearSelectedNames();
        typeSelect.clearSelectedNames();
        accessorySelect.clearSelectedNames();

        populateFilters(bean);

        // Fresh objects, rather than cleared ones, keep resulters already handed to a submit
        // listener unchanged.
        selectedFull = null;
        selected = null;

        selectedFull = new AllocationFilterResulter();
        selected = new AllocationFilterResulter();

    }

    @Override
    public void onDateChanged(Date date) {
        // The same formatted string goes to the label and to both resulters. A clickedId that is
        // neither date field is ignored.
        String time = sdf.format(date);
        if (clickedId == R.id.start_date) {
            startDateView.setText(time);
            selectedFull.setStartdate(time);
            selected.setStartdate(time);
        } else if (clickedId == R.id.end_date) {
            endDateView.setText(time);
            selectedFull.setEnddate(time);
            selected.setEnddate(time);
        }
    }
}
