/*
 * Builds a full-screen filter popup that slides in from the bottom, where the user picks
 * warehouses and categories through two SelectItemNormal views and a start and end date through a
 * DatePickerDialog. Choices are collected into two beans: postBean holds IDs for the request and
 * postBeanWithNames holds display names. setResultValue must run before any reset, which reads the
 * stored resultValue. Picked dates come back through onDateChanged2, which uses lastClickedId, set
 * in onClick, to choose the target field. Submit passes both beans to the OnSubmitClickListener.
 */
package com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccessoryInStorageFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private SelectItemNormal warehouseSelect, categorySelect;
    private TextView startDateView, endDateView;
    /**
     * Id of the most recently clicked view; onDateChanged2 reads it to decide which date field
     * receives the picked date.
     */
    private int lastClickedId;
    /**
     * reset replaces this with a fresh instance, so a bean received in an earlier onSubmit keeps
     * its old values.
     */
    private AccessoryInStorageFilterPostBean postBean = new AccessoryInStorageFilterPostBean();
    private AccessoryInstorageFilterBean.ResultValueBean resultValue;
    /**
     * Mirrors postBean but holds names instead of IDs; dates are written to both.
     */
    private AccessoryInStorageFilterPostBean postBeanWithNames = new AccessoryInStorageFilterPostBean();
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    /**
     * Formats picked dates as a four-digit year, a two-digit month and a two-digit day separated
     * by hyphens.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Selected names for each select item; fillSelectItems passes these same list objects to
     * setAllNames, and reset empties them.
     */
    private List<String> categoryNames = new ArrayList<>(), warehouseNames = new ArrayList<>();

    public AccessoryInStorageFilterPop(Context context) {
        this(context, null);

    }

    public AccessoryInStorageFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AccessoryInStorageFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        // Throws ClassCastException unless the context is an AppCompatActivity; the activity is
        // kept to host the DatePickerDialog.
        activity = (AppCompatActivity) context;
        // Semi-transparent dark backdrop; together with MATCH_PARENT height, it covers the whole
        // screen behind the filter panel.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_bottom_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_accessoryinstorage_filter, null);
        warehouseSelect = view.findViewById(R.id.si_warehouse);
        categorySelect = view.findViewById(R.id.si_category);
        startDateView = view.findViewById(R.id.tv_start_date);
        endDateView = view.findViewById(R.id.tv_end_date);
        TextView resetView = view.findViewById(R.id.tv_reset);
        TextView submitView = view.findViewById(R.id.tv_submit);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        setContentView(view);
        bindSelectListeners();
        // A touch that reaches the root view, meaning one no child consumed, closes the popup;
        // returning false leaves the event unconsumed.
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
     * 绑定每个筛选项的选择结果监听
     */
    private void bindSelectListeners() {
        warehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Cleared in place so the same list object given to setAllNames in fillSelectItems
                // is refilled. After clear, containsAll is true only for an empty selectedNames, so
                // this just copies selectedNames.
                warehouseNames.clear();
                if (!warehouseNames.containsAll(selectedNames)) {
                    warehouseNames.addAll(selectedNames);
                }
                postBean.setWarehouselist(selectedIds);
                postBeanWithNames.setWarehouselist(selectedNames);
            }
        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames)) {
                    categoryNames.addAll(selectedNames);
                }
                postBean.setCategorylist(selectedIds);
                postBeanWithNames.setCategorylist(selectedNames);
            }
        });
    }

    /**
     * A new dialog is created for each tap, and its result returns to this popup through
     * onDateChanged2.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * Shows the popup at the bottom of v's window if it is hidden and dismisses it otherwise, so
     * repeated calls alternate.
     */
    public void toggleAtLocation(View v) {

        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置所有的筛选选项
     */
    public void reset(AccessoryInstorageFilterBean.ResultValueBean data) {
        // Restores the date placeholders; the stored dates are dropped when the beans are replaced
        // below.
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        for (int i = 0; i < resultValue.getWarehouseList().size(); i++) {
            resultValue.getWarehouseList().get(i).setChecked(false);
        }
        for (int i = 0; i < data.getCategoryList().size(); i++) {
            data.getCategoryList().get(i).setChecked(false);
        }

        // The name lists are emptied in place before fillSelectItems hands the same objects to
        // setAllNames again, so both select items start with no selected names.
        categoryNames.clear();
        warehouseNames.clear();
        warehouseSelect.clearNames();
        fillSelectItems(data);
        postBean = null;
        postBeanWithNames = null;
        // Fresh beans ensure that no earlier ID, name or date reaches the next submit.
        postBean = new AccessoryInStorageFilterPostBean();
        postBeanWithNames = new AccessoryInStorageFilterPostBean();

    }

    @Override
    public void onClick(View v) {
        // Recorded for every click, so a picked date lands in the field whose view opened the
        // picker.
        lastClickedId = v.getId();
        switch (v.getId()) {

            case R.id.tv_start_date:
                showDatePicker();
                break;
            case R.id.tv_end_date:
                showDatePicker();
                break;
            case R.id.tv_reset:
                reset(resultValue);
                break;
            case R.id.tv_submit:
                // With no listener set, submit throws IllegalStateException instead of doing
                // nothing.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postBeanWithNames);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
            default:
                break;
            case R.id.warehouse_text:
                showDatePicker();
                break;
            case R.id.out_start_date_tv:
                showDatePicker();
                break;
            case R.id.out_end_date_tv:
                showDatePicker();
                break;
        }
    }

    /**
     * Replaces both select items' options with the lists in data and passes them the shared name
     * lists; data and its lists must be non-null.
     */
    private void fillSelectItems(AccessoryInstorageFilterBean.ResultValueBean data) {
        warehouseSelect.setData(data.getWarehouseList());
        warehouseSelect.setAllNames(warehouseNames);
        categorySelect.setData(data.getCategoryList());
        categorySelect.setAllNames(categoryNames);

    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * Stores data for later resets and fills both select items immediately.
     */
    public void setResultValue(AccessoryInstorageFilterBean.ResultValueBean data) {
        this.resultValue = data;
        fillSelectItems(data);
    }

    @Override
    public void onDateChanged2(Date datestr) {
        String strDate = sf.format(datestr);
        // For example, after tapping the end-date view, a picked date sets endDateView's text and
        // the end date of both beans; any other lastClickedId discards the date.
        switch (lastClickedId) {
            case R.id.tv_start_date:
                startDateView.setText(strDate);
                postBean.setStartdate(strDate);
                postBeanWithNames.setStartdate(strDate);
                break;
            case R.id.tv_end_date:
                endDateView.setText(strDate);
                postBean.setEnddate(strDate);
                postBeanWithNames.setEnddate(strDate);
                break;
            default:
                break;
        }
    }

    public interface OnSubmitClickListener {
        /**
         * 获取筛选结果
         *
         * @param postBean 筛选条件（ID），用于请求数据
         * @param postBeanWithNames 筛选条件（名称）
         */
        void onSubmit(AccessoryInStorageFilterPostBean postBean, AccessoryInStorageFilterPostBean postBeanWithNames);
    }
}
