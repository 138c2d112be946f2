/*
 * Shows a full-screen filter popup for service reminders, anchored at the bottom, with one
 * multi-select for process state and a start and end date. Selections are written into two request
 * beans as they change: ids go into the primary, names into the secondary, and dates into both.
 * Clear calls reset, which needs the option list from setResultValue. Submit logs the primary bean
 * as JSON and passes both beans to the registered listener.
 */
package com.elneto.esh.view.popanddialog.application.customer.serviceremind;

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
import com.elneto.esh.domain.application.product.serviceremind.ServiceRemindFilterBean;
import com.elneto.esh.domain.application.product.serviceremind.ServiceRemindFilterPostBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceRemindFilterPop extends PopupWindow implements View.OnClickListener,
        DatePickerDialog.OnDateChangeListener {
    private AppCompatActivity activity;
    /**
     * Collects selected process state ids and the service dates; it is replaced by a new instance
     * on every reset.
     */
    private ServiceRemindFilterPostBean filterPostPrimary = new ServiceRemindFilterPostBean();
    /**
     * Holds the same dates as the primary bean, but selected names in place of ids.
     */
    private ServiceRemindFilterPostBean filterPostSecondary = new ServiceRemindFilterPostBean();
    private OnSubmitClickListener submitListener;
    /**
     * Tells onDateChanged2 which date label the open picker belongs to.
     */
    private int clickedViewId;
    private View anchorView;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    //用于记录筛选框当前选中的项
    private List<String> processStateNames = new ArrayList<>();    //处理状态

    private SelectItemNormal processStateSelect;
    private TextView startDateView;
    private TextView endDateView;
    /**
     * Options kept from setResultValue; reset unchecks their items in place.
     */
    private ServiceRemindFilterBean.ResultValueBean resultValue;

    public ServiceRemindFilterPop(Context context) {
        this(context, null);
    }

    public ServiceRemindFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the context must be an AppCompatActivity because initView casts
     * it.
     */
    public ServiceRemindFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable and outside-touchable let the popup take focus and close when touched outside
        // its window.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).
                inflate(R.layout.pop_filter_service_remind, null);
        processStateSelect = (SelectItemNormal) contentView.findViewById(R.id.plan_state_select);
        startDateView = (TextView) contentView.findViewById(R.id.start_date);
        endDateView = (TextView) contentView.findViewById(R.id.end_date);
        TextView clearView = (TextView) contentView.findViewById(R.id.clear);
        TextView submitView = (TextView) contentView.findViewById(R.id.submit);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        setContentView(contentView);

        bindSelectListeners();

        // Touches that no child consumes reach this root listener and close the popup if it is
        // showing; returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Recorded on every click, so only a picker opened from a date field gets its date
        // written.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.start_date:
            case R.id.end_date:
                showDatePicker();
                break;
            case R.id.clear:
                reset(resultValue);
                break;
            case R.id.submit:
                // Logs the primary bean serialized by Gson before handing it off.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(filterPostPrimary));
                // Without a listener, submit throws IllegalStateException.
                if (submitListener != null)
                    submitListener.onSubmit(filterPostPrimary, filterPostSecondary);
                else throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                break;
            default:
                break;
        }
    }

    /**
     * Passes the option list and the shared name list that the selection listener refills.
     */
    private void bindFilterData(ServiceRemindFilterBean.ResultValueBean resultValueBean) {
        processStateSelect.setData(resultValueBean.getProcessStateList());
        processStateSelect.setAllNames(processStateNames);
    }

    private void bindSelectListeners() {
        processStateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Clearing before adding keeps only the newest selection; ids then go to the
                // primary bean and names to the secondary.
                processStateNames.clear();
                if (!processStateNames.containsAll(selectedNames))
                    processStateNames.addAll(selectedNames);
                filterPostPrimary.setProcessstatelist(selectedIds);
                filterPostSecondary.setProcessstatelist(selectedNames);
            }
        });
    }

    /**
     * Each call flips visibility, either showing at the bottom of the anchor's window or
     * dismissing.
     */
    public void toggle(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        else dismiss();
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * Must run before clear is used, since reset iterates the stored list.
     */
    public void setResultValue(ServiceRemindFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindFilterData(resultValue);
    }

    /**
     * Unchecks items on the stored options, rebinds the widget with the argument, and swaps in
     * fresh beans so earlier dates and selections are dropped.
     */
    public void reset(ServiceRemindFilterBean.ResultValueBean filterDataBean) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        //情况选中的数据
        for (int i = 0; i < resultValue.getProcessStateList().size(); i++) {
            resultValue.getProcessStateList().get(i).setChecked(false);
        }
        processStateNames.clear();
        //重置adapter
        processStateSelect.clearNames();
        //重新绑定数据
        bindFilterData(filterDataBean);
        //重置请求bean
        filterPostPrimary = null;
        filterPostSecondary = null;
        filterPostPrimary = new ServiceRemindFilterPostBean();
        filterPostSecondary = new ServiceRemindFilterPostBean();
    }

    public interface OnSubmitClickListener {
        void onSubmit(ServiceRemindFilterPostBean filterPostPrimary,
                      ServiceRemindFilterPostBean filterPostSecondary);
    }

    /**
     * A new dialog is made for each click and reports back through onDateChanged2.
     */
    private void showDatePicker() {
        DatePickerDialog dateDialog = new DatePickerDialog(activity);
        dateDialog.setOnDateChangeListener(this);
        dateDialog.setDisplayText(true, "请选择日期");
        dateDialog.show();
    }

    /**
     * The date goes to the label and to servicedate1 or servicedate2 in both beans, chosen by the
     * last clicked id.
     */
    @Override
    public void onDateChanged2(Date date) {
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.start_date:
                startDateView.setText(dateString);
                filterPostPrimary.setServicedate1(dateString);
                filterPostSecondary.setServicedate1(dateString);
                break;
            case R.id.end_date:
                endDateView.setText(dateString);
                filterPostPrimary.setServicedate2(dateString);
                filterPostSecondary.setServicedate2(dateString);
                break;
            default:
                break;
        }
    }
}
