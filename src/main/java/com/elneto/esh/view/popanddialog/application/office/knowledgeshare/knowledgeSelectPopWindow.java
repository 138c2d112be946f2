/*
 * Builds the filter panel for the knowledge list: a full-screen popup that gathers filter choices
 * into one FilterResulter and hands it to OnSubmitClickListener on submit. Clicks on date fields
 * open a DatePickerDialog. The id of the clicked field, kept in clickedViewId, decides in
 * onDateChanged2 which date setter receives the picked day. The product, category and
 * service-person rows open child popups anchored to the view last passed to toggle. Their
 * listeners write ids into result and display text into the row labels, and a category change also
 * clears the product choice. Reset restores the labels and replaces result with a fresh object.
 */
package com.elneto.esh.view.popanddialog.application.office.knowledgeshare;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.FilterCondition;
import com.elneto.esh.domain.common.FilterResulter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectCategoryPopWindow;
import com.elneto.esh.view.popanddialog.common.SelectProductPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class knowledgeSelectPopWindow extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Set by toggle; the child selector popups open only once this is non-null, so toggle must be
     * called before they can be used.
     */
    private View anchorView;
    /**
     * Written on every click before the date picker opens, then read back in onDateChanged2 to
     * route the picked date.
     */
    private int clickedViewId;

    private SelectItemNormal categorySelect;
    private SelectItemNormal channelSelect;
    private SelectItemNormal networkSelect;
    private SelectItemNormal pendStateSelect;
    private SelectItemNormal serviceModelSelect;

    private SelectProductPopWindow productPopWindow;
    private SelectCategoryPopWindow categoryPopWindow;
    private SelectServiccePersonPopWindow servicePersonPopWindow;

    private AppCompatActivity activity;
    /**
     * Collects every choice. reset swaps in a new instance, so an object passed to an earlier
     * onSubmit keeps its values.
     */
    private FilterResulter result = new FilterResulter();
    private TextView startDateView, endDateView,serviceStartView, serviceEndView, reportStartView, reportEndView, finishStartView, finishEndView;
    private TextView productText, servicePersonText, categoryText;
    /**
     * Picked dates are written as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, in both the labels and result.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<String> pendStates = new ArrayList<>();
    private List<String> serviceModels = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> networks = new ArrayList<>();
    private List<String> channels = new ArrayList<>();
    private List<BaseFilter> filters = new ArrayList<>();
    private List<FilterCondition.FilterDetail.ServicePersonListBean> servicePersons = new ArrayList<>();
    private FilterCondition.FilterDetail filterDetail;
    private OnSubmitClickListener submitListener;
    /**
     * Category id pushed to the product popup before it opens; it starts as "0" and returns to "0"
     * on reset.
     */
    private String categoryId = "0";
    private boolean categoryChanged = false;


    @Override

    public void onClick(View v) {
        // Stored before the switch so a later onDateChanged2 knows which field opened the picker.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.tv_shaiXuanSubmit:
                // Submitting with no listener set throws IllegalStateException, so
                // setSubmitListener must be called before the user can submit. The panel stays
                // open after submit.
                if (submitListener != null) {
                    submitListener.onSubmit(result);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;

            case R.id.btn_reset:
                startDateView.setText("创建开始时间");
                endDateView.setText("创建结束时间");
                serviceStartView.setText("服务开始时间");
                serviceEndView.setText("服务结束时间");
                reportStartView.setText("报修开始时间");
                reportEndView.setText("报修结束时间");
                finishStartView.setText("完工开始时间");
                finishEndView.setText("完工结束时间");
                productText.setText("全部");
                servicePersonText.setText("全部");
                categoryText.setText("全部");
                // Only the labels are reset here; reset() then clears the option lists, the
                // selector names, categoryId and result.
                reset(this.filterDetail);
                break;

            case R.id.et_left_date_input:
            case R.id.et_right_date_input:
            case R.id.et_report_date_input:
            case R.id.et_report_right_date_input:
            case R.id.et_finish_date_input:
            case R.id.et_finish_right_date_input:
            case R.id.et_service_date_input:
            case R.id.et_service_right_date_input:
                // All eight date fields share one picker; which field receives the date is decided
                // later from clickedViewId.
                showDatePicker();
                break;

            case R.id.rl_productSelect:
                if (anchorView!=null){
                    // The current categoryId is pushed on every opening so the product list
                    // follows the last chosen category.
                    productPopWindow.setCategoryId(categoryId);
                    productPopWindow.toggle(anchorView);
                }
                break;

            case R.id.rl_categorySelect:
                if (anchorView!=null){
                    // The category list is loaded from the root category before every opening.
                    categoryPopWindow.showWithRootCategory(activity);
                    categoryPopWindow.toggle(anchorView);
                }

                break;

            case R.id.rl_servicePersonalSelect:
                if (anchorView!=null){
                    // The current servicePersons list is handed over before every opening.
                    servicePersonPopWindow.updatePersons(servicePersons);
                    servicePersonPopWindow.toggle(anchorView);
                }
                break;
        }

    }

    private void showDatePicker() {
        // A new dialog is built on each opening, with this window as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择时间");
        datePickerDialog.show();
    }

    public knowledgeSelectPopWindow(Context context) {
        this(context, null);
    }


    public knowledgeSelectPopWindow(
            Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public void setSubmitListener(OnSubmitClickListener l) {
        submitListener = l;
    }


    public knowledgeSelectPopWindow(
            Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // The cast requires the Context to be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));

        setFocusable(true);

        // 设置弹出窗体动画效果

        setAnimationStyle(R.style.Popwindow_3);

        setOutsideTouchable(true);

        setTouchable(true);

        setWidth(ActionBar.LayoutParams.MATCH_PARENT);

        setHeight(ActionBar.LayoutParams.MATCH_PARENT);

        // One layout is inflated and most of its controls are hidden below. Of the controls
        // referenced here, the category row, its label, reset and submit stay visible.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_stock_out_list_select, null);
        categorySelect = (SelectItemNormal) view.findViewById(R.id.si_operation_type_option);   //产品目录
        channelSelect = (SelectItemNormal) view.findViewById(R.id.si_transport_state);    //发现渠道
        networkSelect = (SelectItemNormal) view.findViewById(R.id.si_warehouse_choose);  //销售网络
        pendStateSelect = (SelectItemNormal) view.findViewById(R.id.si_pend_state);   //挂起状态
        serviceModelSelect = (SelectItemNormal) view.findViewById(R.id.si_service_mode); //服务模式
        startDateView = (TextView) view.findViewById(R.id.et_left_date_input);
        endDateView = (TextView) view.findViewById(R.id.et_right_date_input);
        productText = (TextView) view.findViewById(R.id.tv_product_select_id);
        categoryText = (TextView) view.findViewById(R.id.tv_select_category);
        servicePersonText = (TextView) view.findViewById(R.id.tv_service_person);
        serviceStartView = (TextView) view.findViewById(R.id.et_service_date_input);
        serviceEndView = (TextView) view.findViewById(R.id.et_service_right_date_input);
        reportStartView = (TextView) view.findViewById(R.id.et_report_date_input);
        reportEndView = (TextView) view.findViewById(R.id.et_report_right_date_input);
        finishStartView = (TextView) view.findViewById(R.id.et_finish_date_input);
        finishEndView = (TextView) view.findViewById(R.id.et_finish_right_date_input);
        categorySelect.setVisibility(View.GONE);
        channelSelect.setVisibility(View.GONE);
        networkSelect.setVisibility(View.GONE);
        pendStateSelect.setVisibility(View.GONE);
        serviceModelSelect.setVisibility(View.GONE);
        view.findViewById(R.id.tv_key_operation_type_option).setVisibility(View.GONE);
        view.findViewById(R.id.tv_key_edit_is_display).setVisibility(View.GONE);
        startDateView.setVisibility(View.GONE);
        endDateView.setVisibility(View.GONE);
        productText.setVisibility(View.GONE);
        servicePersonText.setVisibility(View.GONE);
        serviceStartView.setVisibility(View.GONE);
        serviceEndView.setVisibility(View.GONE);
        reportStartView.setVisibility(View.GONE);
        reportEndView.setVisibility(View.GONE);
        finishStartView.setVisibility(View.GONE);
        finishEndView.setVisibility(View.GONE);
        view.findViewById(R.id.rl_productSelect).setVisibility(View.GONE);
        view.findViewById(R.id.rl_servicePersonalSelect).setVisibility(View.GONE);
        view.findViewById(R.id.tv_key_get_by).setVisibility(View.GONE);
        view.findViewById(R.id.tv_create_end_date_key).setVisibility(View.GONE);
        view.findViewById(R.id.tv_report_date_key).setVisibility(View.GONE);
        view.findViewById(R.id.tv_finish_date_key).setVisibility(View.GONE);
        TextView btnReset = (TextView) view.findViewById(R.id.btn_reset);
        TextView btnSubmit = (TextView) view.findViewById(R.id.tv_shaiXuanSubmit);

        // Listeners are bound even on hidden views, so those views respond if they are made
        // visible again.
        view.findViewById(R.id.rl_productSelect).setOnClickListener(this);
        view.findViewById(R.id.rl_categorySelect).setOnClickListener(this);
        view.findViewById(R.id.rl_servicePersonalSelect).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        serviceStartView.setOnClickListener(this);
        serviceEndView.setOnClickListener(this);
        reportStartView.setOnClickListener(this);
        reportEndView.setOnClickListener(this);
        finishStartView.setOnClickListener(this);
        finishEndView.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // The child popups are created once and reused. bindSelectListeners registers on them, so
        // it must run after this.
        productPopWindow = new SelectProductPopWindow(context);
        categoryPopWindow = new SelectCategoryPopWindow(context);
        servicePersonPopWindow = new SelectServiccePersonPopWindow(context);
        setContentView(view);


        bindSelectListeners();

        // A touch on the root view while showing dismisses the panel; returning false leaves the
        // event unconsumed.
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

    private void bindSelectListeners() {

        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Each selector replaces, rather than adds to, its name list and its result field,
                // so the latest selection wins.
                categories.clear();
                if (!categories.containsAll(selectedNames))
                    categories.addAll(selectedNames);
                result.setCategorylist(selectedIds);

            }
        });

        channelSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                channels.clear();
                if (!channels.containsAll(selectedNames))
                    channels.addAll(selectedNames);
                result.setChannel(selectedIds);

            }
        });

        networkSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                networks.clear();
                if (!networks.containsAll(selectedNames))
                    networks.addAll(selectedNames);
                result.setNetworklist(selectedIds);

            }
        });

        pendStateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                pendStates.clear();
                if (!pendStates.containsAll(selectedNames))
                    pendStates.addAll(selectedNames);
                for (int i = 0; i < pendStates.size(); i++) {
                }
                result.setPendstate(selectedIds);

            }
        });

        serviceModelSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                serviceModels.clear();
                if (!serviceModels.containsAll(selectedNames))
                    serviceModels.addAll(selectedNames);
                result.setServicemodelist(selectedIds);

            }
        });


        productPopWindow.setOnProductSelectListener(new SelectProductPopWindow.OnProductSelectLsitener() {
            @Override
            public void onProductSelected(List<String> key, List<String> value) {
                // The ids go into result even when the list is empty. An empty name list shows the
                // default label; otherwise the names are joined.
                result.setProlist(key);
                if (value != null && value.size() == 0) {
                    productText.setText("全部");
                } else {
                    StringBuilder valueBuilder = new StringBuilder();
                    for (int i = 0; i < value.size(); i++) {
                        valueBuilder.append(value.get(i));
                        // The comma is skipped after the last name, for example ["A", "B"] gives
                        // "A,B".
                        if (i < value.size() - 1) {
                            valueBuilder.append(",");
                        }
                    }
                    productText.setText(valueBuilder.toString());
                }
            }
        });

        categoryPopWindow.setOnCategorySelectListener(new SelectCategoryPopWindow.OnCategorySelectLsitener() {
            @Override
            public void onCategorySelected(String categoryId, String categoryValue) {
                // Choosing the category already held leaves the product choice alone. A different
                // id replaces categoryId, shows the default product label and empties result's
                // product list.
                if (TextUtils.equals(knowledgeSelectPopWindow.this.categoryId, categoryId)) {
                    categoryChanged = false;
                } else {
                    knowledgeSelectPopWindow.this.categoryId = categoryId;
                    categoryChanged = true;
                    productText.setText("全部");
                    // The product list is cleared in place rather than replaced, and only when one
                    // has been set.
                    if (result.getProlist() != null) {
                        result.getProlist().clear();
                    }
                }
                // The label and result are updated in both branches, even when the id is
                // unchanged.
                categoryText.setText(categoryValue);
                result.setProcategoryid(categoryId);
            }
        });


        servicePersonPopWindow.setSelectListener(new SelectServiccePersonPopWindow.OnServiccePersonSelectLsitener() {
            @Override
            public void onPersonsSelected(List<String> key, List<String> value) {
                // Same pattern as products: ids are stored, an empty name list shows the default
                // label, and otherwise names are joined by commas.
                result.setServicepersonlist(key);
                if (value != null && value.size() == 0) {
                    servicePersonText.setText("全部");
                } else {
                    StringBuilder valueBuilder = new StringBuilder();
                    for (int i = 0; i < value.size(); i++) {
                        valueBuilder.append(value.get(i));
                        if (i < value.size() - 1) {
                            valueBuilder.append(",");
                        }
                    }
                    servicePersonText.setText(valueBuilder.toString());
                }
            }
        });

    }

    public void toggle(View v) {
        // The anchor is saved on every call, including the one that dismisses, for the child
        // popups to anchor to.
        anchorView = v;
        if (!isShowing()) {
            // Shown with BOTTOM gravity and no offset in the window of v; because width and height
            // match the parent, it covers that window.
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Clears the choices owned here: categoryId goes back to "0", the five name lists and the
     * names of the five SelectItemNormal selectors are emptied, and result is replaced with an
     * empty FilterResulter. The caller resets the labels.
     */
    private void reset(FilterCondition.FilterDetail filterDetail) {

        categoryId = "0";
        pendStates.clear();
        serviceModels.clear();
        networks.clear();
        categories.clear();
        channels.clear();

        pendStateSelect.clearNames();
        serviceModelSelect.clearNames();
        networkSelect.clearNames();
        categorySelect.clearNames();
        channelSelect.clearNames();
        result = null;
        result = new FilterResulter();

    }

    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted once, then written to both the clicked field's label and the
        // matching result field. A clickedViewId that matches none of these eight ids drops the
        // date.
        String dateStr = dateFormat.format(date);
        switch (clickedViewId) {

            // Each field pairs with one setter, for example the right-hand report field sets the
            // report end date.
            case R.id.et_left_date_input:    //创建时间
                startDateView.setText(dateStr);
                result.setStartdate(dateStr);
                break;

            case R.id.et_right_date_input:
                endDateView.setText(dateStr);
                result.setEnddate(dateStr);
                break;

            case R.id.et_report_date_input:   //报告时间
                reportStartView.setText(dateStr);
                result.setReportstartdate(dateStr);
                break;

            case R.id.et_report_right_date_input:
                reportEndView.setText(dateStr);
                result.setReportenddate(dateStr);
                break;

            case R.id.et_finish_date_input:  //完工时间
                finishStartView.setText(dateStr);
                result.setFinishstartdate(dateStr);
                break;

            case R.id.et_finish_right_date_input:
                finishEndView.setText(dateStr);
                result.setFinishenddate(dateStr);
                break;

            case R.id.et_service_date_input:   //服务时间
                serviceStartView.setText(dateStr);
                result.setServicestartdate(dateStr);
                break;

            case R.id.et_service_right_date_input:
                serviceEndView.setText(dateStr);
                result.setServiceenddate(dateStr);
                break;

        }
    }


    /**
     * Receives the live result object, so later choices in the panel keep changing what the
     * receiver holds until reset replaces it.
     */
    public interface OnSubmitClickListener {
        void onSubmit(FilterResulter result);
    }


}
