/*
 * Shows a full-screen filter popup for accessory sales, anchored at the bottom, with a state
 * selector and a start and end date, and passes the choices to the submit listener declared here.
 * Each choice is recorded twice: postBean holds selected state ids and dates for submission, and
 * namesPostBean holds the state names and the same dates for display. Date picks go through
 * clickedViewId, set in onClick and read in onDateChanged2, so the field filled depends on the
 * view that opened the picker. setFilterResult must run before reset, and a listener must be set
 * before submit.
 */
package com.elneto.esh.view.popanddialog.application.accessory.accessorysell;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellFilterBean;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccessorySellFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private AppCompatActivity activity;
    private TextView endDateView;
    private TextView startDateView;

    private AccessorySellFilterPostBean postBean = new AccessorySellFilterPostBean();// 提交到后台的数据
    private AccessorySellFilterPostBean namesPostBean = new AccessorySellFilterPostBean(); // 用于刷新界面的数据

    /**
     * Produces zero-padded year-month-day text, shared by the date views and both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SelectItemNormal stateSelect;
    private AccessorySellFilterBean.ResultValueBean filterResult;
    private OnSubmitClickListener submitListener;
    /**
     * Set in onClick before the date dialog opens, then read when the date arrives to pick the
     * start or end field.
     */
    private int clickedViewId;
    private View getnerateView;

    private List<String> stateNames = new ArrayList<>();  // 状态 名称
    private List<String> deviceCategoryNames = new ArrayList<>();
    private List<String> failureCategoryNames = new ArrayList<>();
    private List<String> failureListNames = new ArrayList<>();

    public AccessorySellFilterPop(Context context) {
        this(context, null);
    }

    public AccessorySellFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccessorySellFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Throws ClassCastException unless the context is an AppCompatActivity, which the date
        // dialog needs.
        this.activity = (AppCompatActivity) context;
        // ARGB colour with alpha 0x77, a semi-transparent dark grey covering the screen behind the
        // content.
        this.setBackgroundDrawable(new ColorDrawable(0x77333333));//设置背景
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Only the state selector, the two date views and the reset and submit buttons are looked
        // up from the inflated layout.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_pop_filter_after_sale, null, false);
        stateSelect = view.findViewById(R.id.stateSelect);
        startDateView = view.findViewById(R.id.startDateView);
        endDateView = view.findViewById(R.id.endDateView);
        TextView resetView = view.findViewById(R.id.resetView);
        TextView submitView = view.findViewById(R.id.submitView);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        this.setContentView(view);
        setSelectListeners();
        // Touches that no child consumes land here and close the popup. Returning false leaves the
        // event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (AccessorySellFilterPop.this.isShowing()) {
                    AccessorySellFilterPop.this.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.startDateView:
            case R.id.endDateView:
                showDatePicker();
                break;

            case R.id.resetView:
                reset(filterResult);
                break;

            case R.id.submitView:
                // Logs the outgoing id bean as JSON through Gson before it is delivered.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(postBean));
                if (null != submitListener) {
                    submitListener.onSubmit(postBean, namesPostBean);
                } else {
                    // Submitting without a listener fails loudly instead of being ignored.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    private void setSelectListeners() {

        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                // After the clear this is true only when selectedNames is empty, so stateNames ends up
                // equal to selectedNames.
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // State ids go to the submitted bean and state names to the display bean.
                postBean.setStatelist(selectedIds);
                namesPostBean.setStatelist(selectedNames);
            }
        });
    }

    /**
     * Receives the id bean and the display bean together. Both are the popup's current instances
     * until the next reset replaces them.
     */
    public static interface OnSubmitClickListener {
        void onSubmit(AccessorySellFilterPostBean postBean, AccessorySellFilterPostBean namesPostBean);
    }

    /**
     * Opens the popup at the bottom of the window holding view, or closes it if it is already
     * showing.
     */
    public void toggle(View view) {
        getnerateView = view;
        if (!isShowing()) {
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Unchecks every state option in the stored filter data, clears the name lists, refills the
     * selector from the argument and swaps in empty beans. The loop reads the stored field, so
     * setFilterResult must have run.
     */
    public void reset(AccessorySellFilterBean.ResultValueBean filterResult) {
        startDateView.setText("开始日期");

        endDateView.setText("结束日期");

        for (int i1 = 0; i1 < this.filterResult.getStateList().size(); i1++) {
            this.filterResult.getStateList().get(i1).setChecked(false);
        }

        stateNames.clear();

        deviceCategoryNames.clear();

        failureCategoryNames.clear();

        failureListNames.clear();

        stateSelect.clearNames();

        fillSelectItems(filterResult);

        postBean = null;
        namesPostBean = null;

        // Fresh instances leave any bean passed to the listener earlier untouched.
        postBean = new AccessorySellFilterPostBean();
        namesPostBean = new AccessorySellFilterPostBean();
    }


    @Override
    public void onDateChanged2(Date selectTime) {
        String dateStr = dateFormat.format(selectTime);
        switch (clickedViewId) {
            case R.id.startDateView:
                startDateView.setText(dateStr);
                postBean.setCreatetime1(dateStr);
                namesPostBean.setCreatetime1(dateStr);
                break;

            case R.id.endDateView:
                endDateView.setText(dateStr);
                postBean.setCreatetime2(dateStr);
                namesPostBean.setCreatetime2(dateStr);
                break;


        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * Must receive non-null data before reset or submit use the popup, because fillSelectItems and
     * reset dereference it.
     */
    public void setFilterResult(AccessorySellFilterBean.ResultValueBean filterResult) {
        this.filterResult = filterResult;
        fillSelectItems(filterResult);
    }

    /**
     * Hands the selector its options and the same stateNames list object that the selection
     * listener refills.
     */
    private void fillSelectItems(AccessorySellFilterBean.ResultValueBean filterResult) {
        stateSelect.setData(filterResult.getStateList());
        stateSelect.setAllNames(stateNames);
    }

}
