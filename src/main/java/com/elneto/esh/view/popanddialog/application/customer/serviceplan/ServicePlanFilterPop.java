/*
 * Shows a full-screen filter popup for service plans, anchored at the bottom, and turns the user's
 * choices into two request beans. Three multi-select widgets, two date fields and two
 * execution-cycle inputs write into both beans. The primary bean gets selected ids and the
 * secondary gets selected names, while dates and cycle text go to both alike. setResultValue must
 * be called before clear is tapped, because reset reads the stored option lists. Submit hands both
 * beans to the registered listener, and reset swaps in fresh ones.
 */
package com.elneto.esh.view.popanddialog.application.customer.serviceplan;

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
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanFilterBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanFilterPostBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServicePlanFilterPop extends PopupWindow implements View.OnClickListener,
        DatePickerDialog.OnDateChangeListener {
    private AppCompatActivity activity;
    /**
     * Collects selected ids plus the dates and cycle values; it is replaced by a new instance on
     * each reset, so a caller should not expect the same object across a clear.
     */
    private ServicePlanFilterPostBean filterPostPrimary = new ServicePlanFilterPostBean();
    /**
     * Mirrors the primary bean but stores the selected names instead of ids.
     */
    private ServicePlanFilterPostBean filterPostSecondary = new ServicePlanFilterPostBean();
    private OnSubmitClickListener submitListener;
    /**
     * Id of the last clicked view; onDateChanged2 reads it to decide whether a picked date goes to
     * the start or the end field.
     */
    private int clickedViewId;
    private View anchorView;

    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, used for both the label text and the beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    //用于记录筛选框当前选中的项
    private List<String> planStateNames = new ArrayList<>();    //计划状态
    private List<String> planTypeNames = new ArrayList<>();    //计划类型
    private List<String> serviceCategoryNames = new ArrayList<>();    //服务类别

    private SelectItemNormal planStateSelect;
    private SelectItemNormal planTypeSelect;
    private SelectItemNormal serviceCategorySelect;
    private TextView startDateView;
    private TextView endDateView;
    private EditText executionCycle1Input;
    private EditText executionCycle2Input;
    /**
     * Option lists from the last setResultValue call; reset unchecks their items in place.
     */
    private ServicePlanFilterBean.ResultValueBean resultValue;

    public ServicePlanFilterPop(Context context) {
        this(context, null);
    }

    public ServicePlanFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once for every instance; the context is
     * cast to AppCompatActivity, so it must be one.
     */
    public ServicePlanFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Kept so the date picker dialog can be built with it.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable is needed for the EditText cycle inputs to receive keyboard input inside a
        // PopupWindow.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setOutsideTouchable(true);
        setTouchable(true);
        // The popup fills the whole window, and the layout's background area acts as the dismiss
        // zone handled below.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).
                inflate(R.layout.pop_filter_service_plan, null);
        planStateSelect = (SelectItemNormal) contentView.findViewById(R.id.plan_state_select);
        planTypeSelect = (SelectItemNormal) contentView.findViewById(R.id.plan_type_select);
        serviceCategorySelect = (SelectItemNormal) contentView.findViewById(R.id.service_category_select);
        startDateView = (TextView) contentView.findViewById(R.id.start_date);
        endDateView = (TextView) contentView.findViewById(R.id.end_date);
        executionCycle1Input = (EditText) contentView.findViewById(R.id.execution_cycle_1);
        executionCycle2Input = (EditText) contentView.findViewById(R.id.execution_cycle_2);
        TextView clearView = (TextView) contentView.findViewById(R.id.clear);
        TextView submitView = (TextView) contentView.findViewById(R.id.submit);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        setContentView(contentView);
        // Bound after the widgets are looked up, so each selection writes into the beans from the
        // first choice on.
        bindSelectListeners();

        // Touches that no child view consumes reach this root listener and close the popup if it
        // is showing; returning false leaves the event unconsumed.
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
        // Stored on every click, so a date arriving after a clear or submit click falls into the
        // default branch and is ignored.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.start_date:
            case R.id.end_date:
                showDatePicker();
                break;
            case R.id.clear:
                reset(resultValue);
                break;
            // Cycle inputs are read only at submit time, unlike selections and dates, which are
            // written into the beans as they change.
            case R.id.submit:
                String executionCycle1 = executionCycle1Input.getText().toString();
                String executionCycle2 = executionCycle2Input.getText().toString();
                // A blank input is stored as an empty string, so a value removed since the last
                // submit does not linger in either bean.
                if (TextUtils.isEmpty(executionCycle1)) {
                    filterPostPrimary.setExecutioncycle1("");
                    filterPostSecondary.setExecutioncycle1("");
                } else {
                    filterPostPrimary.setExecutioncycle1(executionCycle1);
                    filterPostSecondary.setExecutioncycle1(executionCycle1);
                }
                if (TextUtils.isEmpty(executionCycle2)) {
                    filterPostPrimary.setExecutioncycle2("");
                    filterPostSecondary.setExecutioncycle2("");
                } else {
                    filterPostPrimary.setExecutioncycle2(executionCycle2);
                    filterPostSecondary.setExecutioncycle2(executionCycle2);
                }
                // Submitting without a listener throws IllegalStateException, so
                // setOnSubmitClickListener must be called before the popup is used.
                if (submitListener != null)
                    submitListener.onSubmit(filterPostPrimary, filterPostSecondary);
                else throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                break;
            default:
                break;
        }
    }

    /**
     * Hands each widget its option list together with the name list that the matching selection
     * listener refills, so widget and listener share the same list object.
     */
    private void bindFilterData(ServicePlanFilterBean.ResultValueBean resultValueBean) {
        planStateSelect.setData(resultValueBean.getPlanStateList());
        planStateSelect.setAllNames(planStateNames);

        planTypeSelect.setData(resultValueBean.getPlanTypeList());
        planTypeSelect.setAllNames(planTypeNames);

        serviceCategorySelect.setData(resultValueBean.getServiceCategoryList());
        serviceCategorySelect.setAllNames(serviceCategoryNames);
    }

    /**
     * Each listener writes ids into the primary bean and names into the secondary; for example,
     * picking two plan states with ids a and b sets the primary plan state list to [a, b] and the
     * secondary one to their two names.
     */
    private void bindSelectListeners() {
        //计划状态
        planStateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Clearing first makes the list hold only the current selection rather than a
                // union with earlier ones.
                planStateNames.clear();
                if (!planStateNames.containsAll(selectedNames))
                    planStateNames.addAll(selectedNames);
                filterPostPrimary.setPlanstatelist(selectedIds);
                filterPostSecondary.setPlanstatelist(selectedNames);
            }
        });
        //计划类型
        planTypeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                planTypeNames.clear();
                if (!planTypeNames.containsAll(selectedNames))
                    planTypeNames.addAll(selectedNames);
                filterPostPrimary.setPlantypelist(selectedIds);
                filterPostSecondary.setPlantypelist(selectedNames);
            }
        });
        //服务类别
        serviceCategorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                serviceCategoryNames.clear();
                if (!serviceCategoryNames.containsAll(selectedNames))
                    serviceCategoryNames.addAll(selectedNames);
                filterPostPrimary.setServicecategorylist(selectedIds);
                filterPostSecondary.setServicecategorylist(selectedNames);
            }
        });
    }

    /**
     * Shows the popup at the bottom of the anchor's window, or dismisses it if already visible;
     * each call flips the state.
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
     * Stores the options for later resets and binds them to the widgets.
     */
    public void setResultValue(ServicePlanFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindFilterData(resultValue);
    }

    /**
     * Returns every control to its empty state. Check flags are cleared on the stored resultValue
     * while the widgets are rebound with the argument; the clear button passes the stored value,
     * so both refer to the same options there.
     */
    public void reset(ServicePlanFilterBean.ResultValueBean filterDataBean) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        executionCycle2Input.setText("");
        executionCycle1Input.setText("");
        //情况选中的数据
        for (int i = 0; i < resultValue.getPlanStateList().size(); i++) {
            resultValue.getPlanStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getPlanTypeList().size(); i++) {
            resultValue.getPlanTypeList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getServiceCategoryList().size(); i++) {
            resultValue.getServiceCategoryList().get(i).setChecked(false);
        }
        planStateNames.clear();
        planTypeNames.clear();
        serviceCategoryNames.clear();
        //重置adapter
        planStateSelect.clearNames();
        planTypeSelect.clearNames();
        serviceCategorySelect.clearNames();
        //重新绑定数据
        bindFilterData(filterDataBean);
        //重置请求bean
        filterPostPrimary = null;
        filterPostSecondary = null;
        // Fresh beans drop all ids, names, dates and cycle values gathered so far; a caller still
        // holding the previous beans keeps their old contents.
        filterPostPrimary = new ServicePlanFilterPostBean();
        filterPostSecondary = new ServicePlanFilterPostBean();
    }

    public interface OnSubmitClickListener {
        void onSubmit(ServicePlanFilterPostBean filterPostPrimary, ServicePlanFilterPostBean filterPostSecondary);
    }

    /**
     * A new dialog is built for each click with this popup as its listener, so the picked date
     * arrives in onDateChanged2.
     */
    private void showDatePicker() {
        DatePickerDialog dateDialog = new DatePickerDialog(activity);
        dateDialog.setOnDateChangeListener(this);
        dateDialog.setDisplayText(true, "请选择日期");
        dateDialog.show();
    }

    /**
     * Writes the formatted date to the clicked label and to both beans.
     */
    @Override
    public void onDateChanged2(Date date) {
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.start_date:
                startDateView.setText(dateString);
                filterPostPrimary.setCreatetime1(dateString);
                filterPostSecondary.setCreatetime1(dateString);
                break;
            case R.id.end_date:
                endDateView.setText(dateString);
                filterPostPrimary.setCreatetime2(dateString);
                filterPostSecondary.setCreatetime2(dateString);
                break;
            default:
                break;
        }
    }
}
