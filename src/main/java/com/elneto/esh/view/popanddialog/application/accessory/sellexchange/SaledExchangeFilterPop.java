/*
 * A full-screen popup that slides up to filter sales transfer records by state, type, owning
 * customer and a creation date range. Every choice is written into two SaledExchangeFilterPostBean
 * objects in parallel. idPostFilter carries ids for the query, namePostFilter carries the matching
 * display names, and submit hands both to the registered listener. The caller must call
 * setResultValue to supply the state and type options before reset is used. It must also call
 * toggle, which sets the anchor, before the customer row can open its picker. Both date labels
 * share one picker callback, which reads clickedId, set by the preceding click, to decide which
 * end of the range to fill.
 */
package com.elneto.esh.view.popanddialog.application.accessory.sellexchange;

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

import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeFilterBean;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeFilterPostBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 销售调拨 筛选弹出框
 */

public class SaledExchangeFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    /**
     * Null until toggle is first called; until then a tap on the customer row does nothing.
     */
    private View anchorView;
    private TextView ownerText;
    private SelectListSinglePullPop ownerPop;
    private TextView startDateText, endDateText;
    /**
     * Id of the last clicked view; onDateChanged2 reads it to send the picked date to the start or
     * the end field.
     */
    private int clickedId;
    private SelectItemNormal stateSelect;
    private SelectItemNormal typeSelect;

    /**
     * State and type options last passed to setResultValue; reset unchecks its entries in place.
     */
    private SaledExchangeFilterBean.ResultValueBean resultValue;
    /**
     * Holds the selected ids; this is the bean that is logged and passed first to onSubmit.
     */
    private SaledExchangeFilterPostBean idPostFilter = new SaledExchangeFilterPostBean();
    /**
     * Holds the display names for the same choices as idPostFilter; both beans receive identical
     * date strings.
     */
    private SaledExchangeFilterPostBean namePostFilter = new SaledExchangeFilterPostBean();
    /**
     * Formats picked dates as zero-padded year-month-day text, and the same string goes to the
     * label and to both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private List<String> stateNames = new ArrayList<>();
    private List<String> stateNameBuffer = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    private List<String> typeNameBuffer = new ArrayList<>();

    public SaledExchangeFilterPop(Context context) {
        this(context, null);
    }

    public SaledExchangeFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaledExchangeFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The cast requires an AppCompatActivity, which is later passed to the date picker dialog
        // and to the customer picker.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_saled_exchange_filter, null);

        //状态
        stateSelect = (SelectItemNormal) contentView.findViewById(R.id.shaixuanState);
        //类型
        typeSelect = (SelectItemNormal) contentView.findViewById(R.id.shaixuanOrder);
        //创建时间
        endDateText = (TextView) contentView.findViewById(R.id.tv_delivery_endTime);
        startDateText = (TextView) contentView.findViewById(R.id.tv_delivery_startTime);
        //所属客户
        contentView.findViewById(R.id.rl_customer).setOnClickListener(this);
        ownerText = (TextView) contentView.findViewById(R.id.tv_customer_names);
        //重置
        TextView resetBtn = (TextView) contentView.findViewById(R.id.tv_reset);
        //确定
        TextView submitBtn = (TextView) contentView.findViewById(R.id.tv_shaiXuanSubmit);


        endDateText.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        ownerPop = new SelectListSinglePullPop(context);

        setContentView(contentView);

        // Runs after ownerPop exists, because it registers ownerPop's selection callback.
        bindListeners();

        // A touch that no child consumes reaches the root view and closes the popup; returning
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

    private void bindListeners() {
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After clear(), containsAll is true only for an empty selectedNames list. So stateNames
                // always ends up equal to selectedNames, refilled in the same list object.
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // Each callback replaces the id and name lists wholesale rather than merging them
                // with earlier picks.
                idPostFilter.setStatelist(selectedIds);
                namePostFilter.setStatelist(selectedNames);
            }
        });
        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Same effect as for states: typeNames becomes exactly the selectedNames, kept in the
                // same list object.
                typeNames.clear();
                if (!typeNames.containsAll(selectedNames)) {
                    typeNames.addAll(selectedNames);
                }
                idPostFilter.setTypelist(selectedIds);
                namePostFilter.setTypelist(selectedNames);
            }
        });
        ownerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names) {
                // Single choice: the customer's id goes to the request, its name to the copy and the row.
                if (ids.size() == 0) {
                    // An empty selection removes the customer from both beans by setting null, not
                    // an empty list, and the row shows 全部.
                    ownerText.setText("全部");
                    idPostFilter.setCustomerlist(null);
                    namePostFilter.setCustomerlist(null);
                } else {
                    idPostFilter.setCustomerlist(ids);
                    namePostFilter.setCustomerlist(names);
                    // Only the first name is shown, which matches the single-choice picker.
                    ownerText.setText(names.get(0));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Stored on every click, before the switch, so that a date picker opened next knows which
        // label started it.
        clickedId = v.getId();
        switch (v.getId()) {
            // 结束日期 / 开始日期
            case R.id.tv_delivery_endTime:
            case R.id.tv_delivery_startTime:
                showDatePicker();
                break;
            // 所属客户
            case R.id.rl_customer:
                if (anchorView != null) {
                    // The picker reloads with the 所属客户 title on every open and is then toggled
                    // against the anchor stored by toggle.
                    ownerPop.loadWithTitle(activity, "所属客户", false);
                    ownerPop.toggle(anchorView);
                }
                break;
            // 重置
            case R.id.tv_reset:
                reset(resultValue);
                break;
            // 确定
            case R.id.tv_shaiXuanSubmit:
                // Logs the id bean as JSON before it is submitted.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(idPostFilter));
                if (submitListener != null) {
                    submitListener.onSubmit(idPostFilter, namePostFilter);
                } else {
                    // Submitting without a registered listener is treated as a programming error
                    // and fails with IllegalStateException.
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

    @Override
    public void onDateChanged2(Date date) {
        // The last clicked view decides the target; if clickedId is neither date label, no case
        // matches and the formatted date is not used.
        String dateText = dateFormat.format(date);
        switch (clickedId) {
            case R.id.tv_delivery_startTime:
                startDateText.setText(dateText);
                idPostFilter.setCreatetime1(dateText);
                namePostFilter.setCreatetime1(dateText);
                break;
            case R.id.tv_delivery_endTime:
                endDateText.setText(dateText);
                idPostFilter.setCreatetime2(dateText);
                namePostFilter.setCreatetime2(dateText);
                break;
        }
    }

    /**
     * Shows the popup at the bottom of the anchor's window, or closes it if it is already showing;
     * the anchor is kept for the customer picker.
     */
    public void toggle(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Expects setResultValue to have run, since it reads the stored resultValue; the parameter is
     * used only to rebind the selects.
     */
    public void reset(SaledExchangeFilterBean.ResultValueBean resultValue) {
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        ownerText.setText("全部");


        // The option objects are unchecked before bindData hands them back to the selects.
        for (int i = 0; i < this.resultValue.getStateList().size(); i++) {
            this.resultValue.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < this.resultValue.getTypeList().size(); i++) {
            this.resultValue.getTypeList().get(i).setChecked(false);
        }
        // The name lists are cleared in place, so the same objects already given to setAllNames
        // stay in use.
        stateNames.clear();
        stateNameBuffer.clear();
        typeNames.clear();
        typeNameBuffer.clear();

        stateSelect.clearNames();
        typeSelect.clearNames();


        bindData(resultValue);

        idPostFilter = null;
        namePostFilter = null;
        // New beans instead of cleared ones, so beans given to an earlier onSubmit keep their
        // values; the callbacks write into whichever beans the fields hold at that moment.
        idPostFilter = new SaledExchangeFilterPostBean();
        namePostFilter = new SaledExchangeFilterPostBean();
    }

    public interface OnSubmitClickListener {
        void onSubmit(SaledExchangeFilterPostBean filter, SaledExchangeFilterPostBean names);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * Gives the state and type options, with their current name lists, to the two select items;
     * resultValue must not be null.
     */
    private void bindData(SaledExchangeFilterBean.ResultValueBean resultValue) {

        stateSelect.setData(resultValue.getStateList());
        stateSelect.setAllNames(stateNames);
        typeSelect.setData(resultValue.getTypeList());
        typeSelect.setAllNames(typeNames);

    }

    /**
     * Stores the options for later resets and binds them at once.
     */
    public void setResultValue(SaledExchangeFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindData(resultValue);
    }
}
