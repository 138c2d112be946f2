/*
 * Full-screen filter popup for the in/out review list: the user picks warehouses, categories and
 * states in three SelectItemNormal widgets and a start and an end date, then submits them. Each
 * choice is written into two parallel post beans, one holding IDs and one holding the matching
 * display names, and both are handed to the submit listener together. setFilterBean supplies the
 * option lists and binds them to the selectors, and the reset button reads those lists again, so
 * it has to be called first. A date tap records the clicked view ID so the shared date callback
 * knows which field to fill.
 */
package com.elneto.esh.view.popanddialog.application.accessory.inandoutaudit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

/**
 * 功能描述:出入库审核的筛选pop
 */
public class InAndOutReviewFilterPop extends PopupWindow implements
        View.OnClickListener,
        DatePickerDialog.OnDateChangeListener {

    /**
     * Option lists for the three selectors, set by setFilterBean and read again when the reset
     * button is pressed.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterBean;
    /**
     * Both post beans and the date labels receive the same string from this formatter, so IDs and
     * names never disagree on dates.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private AppCompatActivity activity;
    /**
     * ID of the last clicked view, kept so onDateChanged2 can tell whether a picked date belongs
     * to the start or the end field.
     */
    private int clickedViewId;
    private TextView startDateView;
    private TextView endDateView;

    /**
     * Currently selected names per selector; bindSelectors hands them to each selector through
     * setAllNames, and reset empties them.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<String> warehouseNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();

    private SelectItemNormal warehouseSelect;//仓库
    private SelectItemNormal categorySelect;//类别
    private SelectItemNormal stateSelect;//状态
    private OnSubmitClickListener submitListener;

    /**
     * Filled in step with namePostBean: this one carries selected IDs, the other the names; reset
     * replaces both with fresh instances.
     */
    private AccessoryInStorageFilterPostBean idPostBean = new AccessoryInStorageFilterPostBean();
    private AccessoryInStorageFilterPostBean namePostBean = new AccessoryInStorageFilterPostBean();

    public void setOnSubmitClickListener(OnSubmitClickListener submitClickListener) {
        this.submitListener = submitClickListener;
    }

    /**
     * Stores the option lists and binds them to all three selectors at once.
     */
    public void setFilterBean(AccessoryInstorageFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindSelectors(filterBean);
    }


    /**
     * Every constructor ends here; initView casts the context to AppCompatActivity, which later
     * hosts the date dialog, so another context type fails.
     */
    public InAndOutReviewFilterPop(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        initView(context);
    }

    public InAndOutReviewFilterPop(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public InAndOutReviewFilterPop(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // Translucent dim backdrop, and with width and height of -1 (MATCH_PARENT) the popup
        // covers the whole window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.animation_setting_pop);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(-1);
        setHeight(-1);
        // Inflated with no parent because the popup itself becomes the container through
        // setContentView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_in_and_out_review_filter_layout, null);
        warehouseSelect = contentView.findViewById(R.id.si_ia_out_warehouse);
        categorySelect = contentView.findViewById(R.id.si_ia_out_category);
        stateSelect = contentView.findViewById(R.id.si_ia_out_orderstyle);
        startDateView = contentView.findViewById(R.id.tv_in_and_out_start);
        endDateView = contentView.findViewById(R.id.tv_in_and_out_end);
        TextView tvReview_reset = contentView.findViewById(R.id.tv_in_and_out_review_reset);
        TextView tvReview_sublime = contentView.findViewById(R.id.tv_in_and_out_review_sublime);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        tvReview_reset.setOnClickListener(this);
        tvReview_sublime.setOnClickListener(this);
        setContentView(contentView);
        // Selector callbacks are attached only after the selector views have been found above.
        setSelectListeners();
        // A touch that reaches the content view itself dismisses the popup; returning false lets
        // the event carry on.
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

    /**
     * Each callback replaces the matching name list with the new selection and writes IDs and
     * names into the two post beans; the type argument is not used.
     */
    private void setSelectListeners() {
        warehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                warehouseNames.clear();
                // The list was just cleared, so this either adds all names or, when selectedNames
                // is empty, adds nothing; either way the list ends up equal to the new selection.
                if (warehouseNames.containsAll(selectedNames) == false) {
                    warehouseNames.addAll(selectedNames);
                }
                idPostBean.setWarehouselist(selectedIds);
                namePostBean.setWarehouselist(selectedNames);
            }

        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                categoryNames.clear();
                if (categoryNames.containsAll(selectedNames) == false) {
                    categoryNames.addAll(selectedNames);
                }
                idPostBean.setCategorylist(selectedIds);
                namePostBean.setCategorylist(selectedNames);
            }

        });
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                if (stateNames.containsAll(selectedNames) == false) {
                    stateNames.addAll(selectedNames);
                }
                idPostBean.setStatelist(selectedIds);
                namePostBean.setStatelist(selectedNames);

            }

        });

    }


    /**
     * show or dismiss
     */
    public void toggleAt(View v) {
        // Shows the popup at the bottom of the window that holds v with no offset; a second call
        // closes it.
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


    /**
     * A new dialog is built on each tap with this popup as its listener; the chosen date arrives
     * in onDateChanged2.
     */
    private void showDatePicker() {
        DatePickerDialog dateDialog = new DatePickerDialog(activity);
        dateDialog.setOnDateChangeListener(this);
        String message = "请选择日期";
        boolean date = true;
        dateDialog.setDisplayText(date, message);
        dateDialog.show();
    }


    /**
     * 重置数据
     */
    public void resetFilter(AccessoryInstorageFilterBean.ResultValueBean filterBean) {
        // Placeholder texts are restored in place of any chosen dates.
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        // Every option in the three lists is unchecked so the rebound selectors show nothing
        // selected.
        for (int i = 0; i < this.filterBean.getWarehouseList().size(); i++) {
            this.filterBean.getWarehouseList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getCategoryList().size(); i++) {
            filterBean.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getStateList().size(); i++) {
            filterBean.getStateList().get(i).setChecked(false);
        }
        categoryNames.clear();
        warehouseNames.clear();
        stateNames.clear();
        warehouseSelect.clearNames();
        categorySelect.clearNames();
        stateSelect.clearNames();
        // Rebinds the selectors with the now emptied name lists.
        bindSelectors(filterBean);
        idPostBean = null;
        namePostBean = null;
        // Fresh beans keep earlier dates and selections out of the next submit; a listener still
        // holding the old beans keeps their old values.
        idPostBean = new AccessoryInStorageFilterPostBean();
        namePostBean = new AccessoryInStorageFilterPostBean();
    }

    private void bindSelectors(AccessoryInstorageFilterBean.ResultValueBean filterBean) {
        warehouseSelect.setData(filterBean.getWarehouseList());
        warehouseSelect.setAllNames(warehouseNames);
        categorySelect.setData(filterBean.getCategoryList());
        categorySelect.setAllNames(categoryNames);
        stateSelect.setData(filterBean.getStateList());
        stateSelect.setAllNames(stateNames);

    }

    /**
     * Receives the ID bean and the name bean together when the submit button is pressed.
     */
    public interface OnSubmitClickListener {
        void onSubmit(AccessoryInStorageFilterPostBean idPostBean, AccessoryInStorageFilterPostBean namePostBean);
    }


    @Override
    public void onClick(View v) {
        // Saved before the switch so the later date callback can route the result.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.tvAcceptEndTime:
                showDatePicker();
                break;
            case R.id.tvAcceptStartTime:
                showDatePicker();
                break;
            case R.id.tvWarrantyendEndTime:
                showDatePicker();
                break;
            case R.id.tv_in_and_out_end://结束日期
                showDatePicker();
                break;
            case R.id.tv_in_and_out_start://开始日期
                showDatePicker();
                break;
            case R.id.tv_in_and_out_review_reset://重置
                resetFilter(filterBean);
                break;
            case R.id.tv_in_and_out_review_sublime://提交
                // Submitting with no listener set throws IllegalStateException instead of silently
                // doing nothing.
                if (submitListener != null) {
                    submitListener.onSubmit(idPostBean, namePostBean);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }


    @Override
    public void onDateChanged2(Date date) {
        String strDate = dateFormat.format(date);
        // Only the start and end IDs are handled; a date opened from any other ID is dropped.
        switch (clickedViewId) {
            case R.id.tv_in_and_out_start:
                startDateView.setText(strDate);
                idPostBean.setStartdate(strDate);
                namePostBean.setStartdate(strDate);
                break;
            case R.id.tv_in_and_out_end:
                endDateView.setText(strDate);
                idPostBean.setEnddate(strDate);
                namePostBean.setEnddate(strDate);
                break;
        }
    }

}
