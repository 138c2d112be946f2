/*
 * Bottom-anchored popup that lets the user pick a start and end date and hands them to a listener
 * on submit. Tapping either date label records which label was tapped in clickedViewId and opens a
 * DatePickerDialog. onDateChanged2 then writes the formatted date into that label and into both
 * filter beans. Reset restores the placeholder labels and swaps in fresh beans. Submit passes both
 * beans to the registered OnSubmitClickListener, which must be set before submit is tapped.
 */
package com.elneto.esh.view.popanddialog.application.settlement.netsettlement;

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
import com.elneto.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.elneto.esh.view.form.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 网络结算筛选器
 */

public class NetSettlementFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {


    private AppCompatActivity activity;
    /**
     * Id of the last clicked view; onDateChanged2 reads it to decide whether the picked date is
     * the start or the end date, and any other id makes the date callback do nothing.
     */
    private int clickedViewId;
    private OnSubmitClickListener submitListener;
    /**
     * Both beans receive the same dates and are passed to the listener together as the filter bean
     * and its cache bean.
     */
    private CustomerContactFilterPostBean customerFilter = new CustomerContactFilterPostBean();
    private CustomerContactFilterPostBean customerFilterCopy = new CustomerContactFilterPostBean();

    private TextView startDateView;
    /**
     * Dates are written as a four-digit year, month and day joined by hyphens, in the device's
     * default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TextView endDateView;

    public NetSettlementFilterPop(Context context) {
        this(context, null);
    }

    public NetSettlementFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetSettlementFilterPop(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The cast requires an AppCompatActivity context and throws ClassCastException otherwise;
        // the activity is kept to host the DatePickerDialog.
        activity = (AppCompatActivity) context;
        // Semi-transparent dark background; with MATCH_PARENT width and height the popup dims the
        // whole screen behind its content.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopFromBottomAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_net_settlement_filter, null);

        startDateView = view.findViewById(R.id.tv_start_date);
        endDateView  = view.findViewById(R.id.tv_end_date);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        setContentView(view);
        initData();


        // A touch that reaches the root view rather than a clickable child dismisses the popup;
        // returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (NetSettlementFilterPop.this.isShowing()) {
                    NetSettlementFilterPop.this.dismiss();
                }
                return false;
            }
        });
    }

    private void initData() {
    }

    /**
     * Shows the popup at the bottom of the anchor's window, or dismisses it if it is already
     * showing, so repeated calls alternate.
     */
    public void togglePopup(View anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Stored before the switch so the later date callback can tell which date label opened the
        // picker.
        clickedViewId = v.getId();

        switch (v.getId()) {

            case R.id.tv_start_date:
            case R.id.tv_end_date:
                showDatePicker();
                break;

            case R.id.tv_reset:
                resetFilters();
                break;

            case R.id.tv_submit:
                if (submitListener != null) {
                    submitListener.onSubmitClick(customerFilter, customerFilterCopy);
                } else {
                    // Submitting without a listener is treated as a programming error instead of
                    // being ignored.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    private void showDatePicker() {
        // A new dialog is built on every tap, with this popup as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    public void resetFilters() {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        clearDates();

        // Fresh beans replace the old ones instead of clearing them, so beans already handed to
        // the listener are not changed by later picks.
        customerFilter = null;
        customerFilterCopy = null;
        customerFilter = new CustomerContactFilterPostBean();
        customerFilterCopy = new CustomerContactFilterPostBean();
    }

    private void clearDates() {
    }

    @Override
    public void onDateChanged2(Date date) {
        String selectedDate = dateFormat.format(date);

        // A date picked after the start label was tapped updates only the start label and
        // startdate in both beans; the end label works the same way with enddate.
        switch (clickedViewId) {
            case R.id.tv_start_date:
                startDateView.setText(selectedDate);
                customerFilter.setStartdate(selectedDate);
                customerFilterCopy.setStartdate(selectedDate);
                break;

            case R.id.tv_end_date:
                endDateView.setText(selectedDate);
                customerFilter.setEnddate(selectedDate);
                customerFilterCopy.setEnddate(selectedDate);
                break;
        }
    }

    public void reset() {
        clearDates();
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(CustomerContactFilterPostBean filterBean,
                CustomerContactFilterPostBean filterCacheBean);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

}
