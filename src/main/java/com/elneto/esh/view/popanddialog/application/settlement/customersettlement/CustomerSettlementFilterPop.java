/*
 * A full-screen popup that gathers customer settlement filters (one customer, several products,
 * categories, and a start and end date) and passes them to a submit listener. As in the other
 * filter popup, each choice fills postBean with ids and postBeanCopy with display names, and the
 * dates are the same in both. setFilterData supplies the options and copies the product list for
 * the product picker. toggleAtAnchor shows the popup and records the anchor the customer and
 * product pickers need. onClick records the clicked id so that onDateChanged2 can route the picked
 * date to the start or end field.
 */
package com.elneto.esh.view.popanddialog.application.settlement.customersettlement;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.elneto.esh.view.popanddialog.common.SelectProductPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerSettlementFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Request bean of ids; postBeanCopy holds the matching names. Both are replaced by new
     * instances on reset.
     */
    private CustomerSettlementFilterPostBean postBean = new CustomerSettlementFilterPostBean();
    private TextView startDateView;
    private TextView endDateView;
    private TextView customerView;
    /**
     * Id of the last clicked view; onDateChanged2 uses it to choose between the start and end
     * date.
     */
    private int clickedViewId;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private AppCompatActivity activity;
    private SelectListSinglePullPop customerPop;
    private View anchorView;
    private TextView productText;
    private OnSubmitClickListener submitListener;
    private SelectProductPopWindow productPop;
    /**
     * Local copy of the filter's product options, refilled by bindFilterData and handed to the
     * product picker each time it opens.
     */
    private List<BaseFilter> productList = new ArrayList<>();
    private SelectItemNormal categorySelect;
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Options from setFilterData. resetFilter reads its customer, category and product lists, so
     * it must be set before reset is clicked.
     */
    private CustomerSettlementFilterBean.ResultValueBean filterBean;
    private CustomerSettlementFilterPostBean postBeanCopy = new CustomerSettlementFilterPostBean();

    /**
     * The product list is cleared before copying, so repeated calls replace the contents rather
     * than appending duplicates. The category selector gets its options and the currently selected
     * names.
     */
    private void bindFilterData(CustomerSettlementFilterBean.ResultValueBean result) {
        productList.clear();
        productList.addAll(result.getProductList());
        categorySelect.setData(result.getCategoryList());
        categorySelect.setAllNames(categoryNames);
    }

    public void setSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    public CustomerSettlementFilterPop(Context context) {
        this(context, null);
    }

    public void setFilterData(CustomerSettlementFilterBean.ResultValueBean result) {
        this.filterBean = result;
        bindFilterData(result);
    }

    public CustomerSettlementFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // The cast throws ClassCastException unless the context is an AppCompatActivity, which
        // hosts the date dialog.
        this.activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View mParentView = LayoutInflater.from(context).inflate(R.layout.pop_customer_settlement_filter, null);
        startDateView = (TextView) mParentView.findViewById(R.id.edt_startdate);
        endDateView = (TextView) mParentView.findViewById(R.id.edt_enddate);
        customerView = (TextView) mParentView.findViewById(R.id.edt_customer);
        productText = (TextView) mParentView.findViewById(R.id.edt_product);
        categorySelect = (SelectItemNormal) mParentView.findViewById(R.id.select_category);
        TextView resetView = (TextView) mParentView.findViewById(R.id.tv_reset);
        // customer picker row
        mParentView.findViewById(R.id.rl_customer).setOnClickListener(this);
        mParentView.findViewById(R.id.linear_product).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        // submit button
        mParentView.findViewById(R.id.tv_submit).setOnClickListener(this);
        // Both pickers must exist before bindSelectListeners registers callbacks on them.
        customerPop = new SelectListSinglePullPop(context);
        productPop = new SelectProductPopWindow(context);
        setContentView(mParentView);
        bindSelectListeners();
        // 设置触摸外部监听
        mParentView.setOnTouchListener(new View.OnTouchListener() {
            // A touch reaching the root content view dismisses the popup without consuming the
            // event.
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void showDatePicker() {
        // A fresh dialog is built each time, and its result comes back through onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    public CustomerSettlementFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindSelectListeners() {
        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> customerIds, List<String> customerNames) {
                // Single choice: only the first entry is used. An empty result or an empty first id
                // shows 全部 and clears the customer filter to null in both beans.
                if (customerIds.size() == 0 || TextUtils.isEmpty(customerIds.get(0))) {
                    customerView.setText("全部");
                    postBean.setCustomerlist(null);
                    postBeanCopy.setCustomerlist(null);
                } else {
                    postBean.setCustomerlist(customerIds);
                    postBeanCopy.setCustomerlist(customerNames);
                    customerView.setText(customerNames.get(0));
                }
                // The customer picker closes after every selection, including a cleared one.
                if (customerPop != null && customerPop.isShowing()) {
                    customerPop.dismiss();
                }
            }
        });
        productPop.setOnProductSelectListener(new SelectProductPopWindow.OnProductSelectLsitener() {
            @Override
            public void onProductSelected(List<String> stringlist, List<String> namelist) {
                // The id list is stored as given, even when empty, while the name copy is set to
                // null and the label shows 全部 for an empty name list. Otherwise the names are
                // joined with commas, so products A and B display as "A,B".
                postBean.setProlist(stringlist);
                if (namelist != null && namelist.size() == 0) {
                    productText.setText("全部");
                    postBeanCopy.setProlist(null);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < namelist.size(); i++) {
                    sb.append(namelist.get(i));
                    if (i < namelist.size() - 1) {
                        sb.append(",");
                    }
                }
                postBeanCopy.setProlist(namelist);
                productText.setText(sb.toString());
            }
        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After the clear, containsAll is only true for an empty selectedNames, so
                // categoryNames always ends up equal to selectedNames.
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames)) {
                    categoryNames.addAll(selectedNames);
                }
                // Category ids go to the request bean and names to the display copy.
                postBean.setCategorylist(selectedIds);
                postBeanCopy.setCategorylist(selectedNames);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Recorded before dispatch so that a later date callback targets the field that opened the
        // picker.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.edt_enddate:
            case R.id.edt_startdate:
                showDatePicker();
                break;
            // customer picker row
            case R.id.rl_customer:
                // The customer and product pickers open only once toggleAtAnchor has stored an
                // anchor.
                if (anchorView != null) {
                    customerPop.loadWithTitle(activity, "所属客户", false);
                    customerPop.toggle(anchorView);
                }
                break;
            case R.id.tv_reset:
                resetFilter(filterBean);
                break;
            case R.id.linear_product:
                if (anchorView != null) {
                    // The picker is refreshed with the current options each time it opens, so it
                    // reflects the last setFilterData or reset.
                    productPop.updateProductList(productList);
                    productPop.toggle(anchorView);
                }
                break;
            // submit button
            case R.id.tv_submit:
                // With no listener registered, submit throws IllegalStateException; the popup is
                // not dismissed here.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postBeanCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    /**
     * Records the anchor for the sub-pickers, then shows the popup at the bottom of the anchor's
     * window or hides it if it is showing.
     */
    public void toggleAtAnchor(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Resets the labels, unchecks every customer, category and product option in filterBean,
     * clears the category names, rebinds from result (which also refills productList), and
     * replaces both beans so the dates and all selections are dropped.
     */
    public void resetFilter(CustomerSettlementFilterBean.ResultValueBean result) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        customerView.setText("全部");
        productText.setText("全部");
        for (int i = 0; i < filterBean.getCustomerList().size(); i++) {
            filterBean.getCustomerList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getCategoryList().size(); i++) {
            filterBean.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getProductList().size(); i++) {
            filterBean.getProductList().get(i).setChecked(false);
        }
        categoryNames.clear();
        categorySelect.clearNames();
        bindFilterData(result);
        this.postBean = null;
        this.postBeanCopy = null;
        this.postBean = new CustomerSettlementFilterPostBean();
        this.postBeanCopy = new CustomerSettlementFilterPostBean();
    }

    /**
     * 时间选择回调
     *
     * @param date 选择的时间
     */
    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted as year-month-day and written to the view and both beans for
        // whichever date field was clicked last; any other id is ignored.
        String day = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.edt_startdate:
                startDateView.setText(day);
                postBean.setStartdate(day);
                postBeanCopy.setStartdate(day);
                break;
            case R.id.edt_enddate:
                endDateView.setText(day);
                postBean.setEnddate(day);
                postBeanCopy.setEnddate(day);
                break;
        }
    }

    /**
     * Receives the id bean first and the name copy second.
     */
    public interface OnSubmitClickListener {
        void onSubmit(CustomerSettlementFilterPostBean postBean, CustomerSettlementFilterPostBean postBeanCopy);
    }
}
