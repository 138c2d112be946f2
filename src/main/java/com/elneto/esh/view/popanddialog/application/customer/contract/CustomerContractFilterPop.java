/*
 * Full-screen popup that collects filter choices for a contract list and hands them back to the
 * caller. Date fields open a picker, and onDateChanged2 uses clickedViewId to know which field the
 * picked date belongs to. Selector callbacks and the submit handler write into postBean and
 * postBeanCopy. Reset puts the views back to placeholders, unchecks every item and swaps in fresh
 * beans. setResultValue must be called before reset, because reset reads resultBean for the status
 * items.
 */
package com.elneto.esh.view.popanddialog.application.customer.contract;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.contract.CustomerContractFilterBean;
import com.elneto.esh.domain.application.customer.contract.CustomerContractFilterPostBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Full-screen popup that collects contract filter criteria into two beans. postBean receives the
 * selected ids and postBeanCopy the display names. Both get the same dates and amounts,
 * and both are handed to the submit listener.
 */
public class CustomerContractFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private EditText amountMinInput;
    private EditText amountMaxInput;
    private SelectItemNormal statusSelector;
    private SelectItemNormal typeSelector;
    private TextView contractEndDateView;
    private TextView contractStartDateView;
    private TextView signStartDateView;
    private TextView signEndDateView;
    private View anchorView;
    /**
     * Reset replaces both beans with new objects, so a listener that kept references from an
     * earlier submit still holds the old instances.
     */
    private CustomerContractFilterPostBean postBean = new CustomerContractFilterPostBean();
    private CustomerContractFilterPostBean postBeanCopy = new CustomerContractFilterPostBean();
    /**
     * Kept so that a reset triggered by the reset button can uncheck the status items; it stays
     * null until setResultValue is called.
     */
    private CustomerContractFilterBean.ResultValueBean resultBean;
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    /**
     * Produces strings of the form year-month-day with a four-digit year and two-digit month and
     * day, stored as-is in both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Records the id of the last view clicked, so the shared date callback can tell which of the
     * four date fields opened the picker.
     */
    private int clickedViewId;
    /**
     * Names of the currently selected items, which bindResultValue passes back into the selectors
     * through setAllNames.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<String> statusNames = new ArrayList<>();

    public interface OnSubmitClickListener {
        void onSubmit(CustomerContractFilterPostBean postBean, CustomerContractFilterPostBean postBeanCopy);
    }

    private void bindSelectorListeners() {
        statusSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Clearing first makes statusNames equal to selectedNames. The containsAll check skips
                // the add only when selectedNames is empty.
                statusNames.clear();
                if (!statusNames.containsAll(selectedNames)) {
                    statusNames.addAll(selectedNames);
                }
                // Ids go into postBean and the matching display names go into postBeanCopy, so the
                // two lists stay index-aligned.
                postBean.setstatuslist(selectedIds);
                postBeanCopy.setstatuslist(selectedNames);
            }
        });
        typeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                typeNames.clear();
                if (!typeNames.containsAll(selectedNames)) {
                    typeNames.addAll(selectedNames);
                }
                postBean.settypelist(selectedIds);
                postBeanCopy.settypelist(selectedNames);
            }
        });
    }

    public CustomerContractFilterPop(Context context) {
        this(context, null);
    }

    public CustomerContractFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerContractFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Requires the context to be an AppCompatActivity, which the date picker needs; any other
        // context throws ClassCastException here.
        activity = (AppCompatActivity) context;
        // Translucent dark backdrop that fills the screen, because both width and height are
        // MATCH_PARENT.
        this.setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable lets the amount fields receive keyboard input, and lets back and outside
        // touches dismiss the popup.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.contractFilterAnimation);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_customer_contract_filter, null);
        statusSelector = (SelectItemNormal) contentView.findViewById(R.id.filterOrderStatus);
        typeSelector = (SelectItemNormal) contentView.findViewById(R.id.filterContractType);
        contractStartDateView = (TextView) contentView.findViewById(R.id.contractListStartDate);
        contractEndDateView = (TextView) contentView.findViewById(R.id.contractListEndDate);
        amountMinInput = (EditText) contentView.findViewById(R.id.amountMinInput);
        amountMaxInput = (EditText) contentView.findViewById(R.id.amountMaxInput);
        signStartDateView = (TextView) contentView.findViewById(R.id.signStartDate);
        signEndDateView = (TextView) contentView.findViewById(R.id.signEndDate);
        TextView reset = (TextView) contentView.findViewById(R.id.resetButton);
        TextView submit = (TextView) contentView.findViewById(R.id.submitButton);
        contractStartDateView.setOnClickListener(this);
        contractEndDateView.setOnClickListener(this);
        signStartDateView.setOnClickListener(this);
        signEndDateView.setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);
        setContentView(contentView);
        bindSelectorListeners();
        // Fires only for touches that no child view handles, such as taps on empty backdrop area.
        // It dismisses the popup and returns false, so the event is not consumed.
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

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * Should be called before the popup is shown, so the selectors have data to list.
     */
    public void setResultValue(CustomerContractFilterBean.ResultValueBean bean) {
        resultBean = bean;
        bindResultValue(bean);
    }

    /**
     * 绑定结果集的值
     *
     * @param bean ResultValueBean
     */
    private void bindResultValue(CustomerContractFilterBean.ResultValueBean bean) {
        // The data is set first and the remembered names are applied after it, so a rebind after
        // reset or a refresh keeps the earlier selection text.
        statusSelector.setData(bean.getStatusList());
        typeSelector.setData(bean.getTypeList());
        typeSelector.setAllNames(typeNames);
        statusSelector.setAllNames(statusNames);
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch so onDateChanged2 can route the picked date; a new picker is
        // created on every date click.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.signStartDate:
            case R.id.signEndDate:
            case R.id.contractListStartDate:
            case R.id.contractListEndDate:
                DatePickerDialog dialog = new DatePickerDialog(activity);
                dialog.setOnDateChangeListener(this);
                dialog.setDisplayText(true, "请选择日期");
                dialog.show();
                break;
            case R.id.resetButton:
                reset(resultBean);
                break;
            case R.id.submitButton:
                String minString = amountMinInput.getText().toString();
                String maxString = amountMaxInput.getText().toString();
                // An empty field is stored as "" rather than keeping the previous value. For
                // example, min "100" with max blank gives amount1 "100" and amount2 "".
                if (TextUtils.isEmpty(minString)) {
                    postBean.setcontractamount1("");
                    postBeanCopy.setcontractamount1("");
                } else {
                    postBean.setcontractamount1(minString);
                    postBeanCopy.setcontractamount1(minString);
                }
                if (TextUtils.isEmpty(maxString)) {
                    postBean.setcontractamount2("");
                    postBeanCopy.setcontractamount2("");
                } else {
                    postBean.setcontractamount2(maxString);
                    postBeanCopy.setcontractamount2(maxString);
                }
                // Submitting does not dismiss the popup. With no listener set it throws
                // IllegalStateException.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postBeanCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    /**
     * Shows the popup if hidden and hides it if shown. BOTTOM gravity with zero offsets places it
     * in the anchor's window, and since its height is MATCH_PARENT it covers that window.
     */
    public void toggleAtAnchor(View view) {
        anchorView = view;
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Restores the placeholder texts, clears both amount fields, unchecks every status and type
     * item, and empties the name lists and the selectors' names before rebinding. Every filter
     * picked earlier is dropped because fresh beans replace the old ones.
     */
    public void reset(CustomerContractFilterBean.ResultValueBean bean) {
        contractStartDateView.setText("到期开始日期");
        contractEndDateView.setText("到期结束日期");
        signStartDateView.setText("签订开始日期");
        signEndDateView.setText("签订结束日期");
        amountMaxInput.setText("");
        amountMinInput.setText("");
        int i, size = resultBean.getStatusList().size();
        for (i = 0; i < size; i++) {
            resultBean.getStatusList().get(i).setChecked(false);
        }
        size = bean.getTypeList().size();
        for (i = 0; i < size; i++) {
            bean.getTypeList().get(i).setChecked(false);
        }
        typeNames.clear();
        statusNames.clear();
        typeSelector.clearNames();
        statusSelector.clearNames();
        bindResultValue(bean);
        postBean = null;
        postBeanCopy = null;
        postBean = new CustomerContractFilterPostBean();
        postBeanCopy = new CustomerContractFilterPostBean();
    }

    @Override
    public void onDateChanged2(Date date) {
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.signStartDate:
                signStartDateView.setText(dateString);
                postBean.setsigningdate1(dateString);
                postBeanCopy.setsigningdate1(dateString);
                break;
            case R.id.signEndDate:
                signEndDateView.setText(dateString);
                postBean.setsigningdate2(dateString);
                postBeanCopy.setsigningdate2(dateString);
                break;
            case R.id.contractListStartDate:
                contractStartDateView.setText(dateString);
                postBean.setcontractdate1(dateString);
                postBeanCopy.setcontractdate1(dateString);
                break;
            case R.id.contractListEndDate:
                contractEndDateView.setText(dateString);
                postBean.setcontractdate2(dateString);
                postBeanCopy.setcontractdate2(dateString);
                break;
        }
    }
}
