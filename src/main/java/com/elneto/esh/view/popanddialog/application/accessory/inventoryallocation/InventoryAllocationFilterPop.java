/*
 * A full-screen filter popup for inventory allocation records. The user picks source and target
 * warehouses through two SelectItemNormal selectors, and a start and end date through a
 * DatePickerDialog. Each choice is written straight into two AccessoryInStorageFilterPostBean
 * objects: one holds the selected ids and the other the matching names. setFilterData must supply
 * the warehouse options before the popup is used, since both the selectors and the reset button
 * read them. A date click stores the tapped view's id so that the later picker callback knows
 * which field to fill. Submit hands both beans to the registered listener, and reset clears checks
 * and labels and swaps in fresh beans.
 */
package com.elneto.esh.view.popanddialog.application.accessory.inventoryallocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.inventoryallocation.InventoryAllocationFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InventoryAllocationFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private TextView startDateView;
    private TextView endDateView;
    private SelectItemNormal warehouseSelect;
    private SelectItemNormal targetWarehouseSelect;
    private InventoryAllocationFilterBean.ResultValueBean resultValue;
    private AccessoryInStorageFilterPostBean filterPost;
    /**
     * Mirrors filterPost, but stores display names instead of ids for the warehouse lists; dates
     * are written identically to both beans.
     */
    private AccessoryInStorageFilterPostBean filterPostCopy;
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    /**
     * Id of the last view clicked. onDateChanged2 uses it to decide whether a picked date is the
     * start or the end date, so it must be set before the picker opens.
     */
    private int clickedViewId;
    private SimpleDateFormat dateFormat;
    private View anchorView;
    /**
     * Filled with the names chosen in the target warehouse selector and given to the source
     * selector through setAllNames; the target name list below works the same way in the other
     * direction.
     */
    private List<String> warehouseNames;
    private List<String> targetWarehouseNames;

    public interface OnSubmitClickListener {
        void onSubmit(AccessoryInStorageFilterPostBean filterPost, AccessoryInStorageFilterPostBean filterPostCopy);
    }

    public InventoryAllocationFilterPop(Context context) {
        this(context, null);
    }

    public InventoryAllocationFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to AppCompatActivity in initView, so it must be one. initView runs
     * before the name lists are created, which works because the lists are only touched later,
     * inside selection callbacks.
     */
    public InventoryAllocationFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.filterPost = new AccessoryInStorageFilterPostBean();
        this.filterPostCopy = new AccessoryInStorageFilterPostBean();
        initView(context);
        // Dates are formatted as a four-digit year, two-digit month and two-digit day separated by
        // hyphens.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        warehouseNames = new ArrayList<>();
        targetWarehouseNames = new ArrayList<>();
    }

    private void showDatePicker() {
        DatePickerDialog pickerDialog = new DatePickerDialog(activity);
        pickerDialog.setOnDateChangeListener(this);
        pickerDialog.setDisplayText(true, "请选择日期");
        pickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Stored for every click, not only date clicks, so the picker callback always sees the
        // most recent tap.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.accessory_inventory_allocation_filter_start_date:
                showDatePicker();
                break;
            case R.id.accessory_inventory_allocation_filter_end_date:
                showDatePicker();
                break;
            case R.id.accessory_inventory_allocation_filter_reset:
                // Passes the stored options back into reset, so setFilterData must have been
                // called before the reset button is pressed.
                reset(resultValue);
                break;
            case R.id.accessory_inventory_allocation_filter_submit:
                if (null != submitListener) {
                    submitListener.onSubmit(filterPost, filterPostCopy);
                } else {
                    // Submitting without a listener is treated as a programming error rather than
                    // silently ignored.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.tvAcceptEndTime:
                showDatePicker();
                break;
            case R.id.tvAcceptStartTime:
                showDatePicker();
                break;
            case R.id.tvWarrantyendEndTime:
                showDatePicker();
                break;
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    public void setFilterData(InventoryAllocationFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        fillSelectors(resultValue);
    }

    /**
     * Gives each selector its option list plus the shared name list that the opposite selector's
     * callback keeps up to date.
     */
    private void fillSelectors(InventoryAllocationFilterBean.ResultValueBean resultValue) {
        warehouseSelect.setData(resultValue.getWarehouseList());
        warehouseSelect.setAllNames(warehouseNames);
        targetWarehouseSelect.setData(resultValue.getTargetWarehouseList());
        targetWarehouseSelect.setAllNames(targetWarehouseNames);
    }

    private void initView(Context context) {
        this.activity = (AppCompatActivity) context;
        // Translucent dark backdrop that fills the screen behind the content.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_from_bottom_full_width_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View root = LayoutInflater.from(context)
                .inflate(R.layout.pop_accessory_inventory_allocation, null);
        warehouseSelect = root.findViewById(R.id.accessory_inventory_allocation_filter_warehouse);
        targetWarehouseSelect = root.findViewById(R.id.accessory_inventory_allocation_filter_target_warehouse);
        startDateView = root.findViewById(R.id.accessory_inventory_allocation_filter_start_date);
        endDateView = root.findViewById(R.id.accessory_inventory_allocation_filter_end_date);
        TextView reset = root.findViewById(R.id.accessory_inventory_allocation_filter_reset);
        TextView submit = root.findViewById(R.id.accessory_inventory_allocation_filter_submit);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);
        setContentView(root);
        setupSelectListeners();
        // A touch that reaches the root itself, rather than being consumed by a child, dismisses
        // the popup; returning false leaves the event unconsumed.
        root.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void setupSelectListeners() {
        warehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // The names offered to the target selector are replaced, not accumulated, with the
                // current source selection; after the clear, addAll is skipped only when
                // selectedNames is empty.
                targetWarehouseNames.clear();
                if (!targetWarehouseNames.containsAll(selectedNames)) {
                    targetWarehouseNames.addAll(selectedNames);
                }
                // Ids go to filterPost and the matching names to filterPostCopy, so both beans
                // describe the same selection.
                filterPost.setWarehouselist(selectedIds);
                filterPostCopy.setWarehouselist(selectedNames);
            }
        });
        targetWarehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                warehouseNames.clear();
                if (!warehouseNames.containsAll(selectedNames)) {
                    warehouseNames.addAll(selectedNames);
                }
                filterPost.setTargetwarehouselist(selectedIds);
                filterPostCopy.setTargetwarehouselist(selectedNames);
            }
        });
    }

    /**
     * Acts as a toggle: a call while the popup is showing dismisses it instead of showing it
     * again. When shown, it sits at the bottom of the anchor's window with zero offset.
     */
    public void showAt(View anchor) {
        anchorView = anchor;
        if (!this.isShowing()) {
            this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Restores the placeholder date labels, unchecks every warehouse option and empties both
     * shared name lists and the source selector's names. It then reapplies the options and
     * replaces both beans with new empty ones, so earlier picks are dropped, while any bean
     * objects handed out before keep their old values.
     */
    public void reset(InventoryAllocationFilterBean.ResultValueBean resultValue) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        for (int i = 0; i < this.resultValue.getWarehouseList().size(); i++) {
            this.resultValue.getWarehouseList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getTargetWarehouseList().size(); i++) {
            resultValue.getTargetWarehouseList().get(i).setChecked(false);
        }
        warehouseNames.clear();
        targetWarehouseNames.clear();
        warehouseSelect.clearNames();
        fillSelectors(resultValue);
        this.filterPost = null;
        this.filterPostCopy = null;
        this.filterPost = new AccessoryInStorageFilterPostBean();
        this.filterPostCopy = new AccessoryInStorageFilterPostBean();
    }

    @Override
    public void onDateChanged2(Date date) {
        // Routes the formatted date by clickedViewId. For the start date view it updates the label
        // and both beans' start date, and for the end date view the end date; any other id leaves
        // everything unchanged.
        String dateStr = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.accessory_inventory_allocation_filter_start_date:
                startDateView.setText(dateStr);
                filterPost.setStartdate(dateStr);
                filterPostCopy.setStartdate(dateStr);
                break;
            case R.id.accessory_inventory_allocation_filter_end_date:
                endDateView.setText(dateStr);
                filterPost.setEnddate(dateStr);
                filterPostCopy.setEnddate(dateStr);
                break;
        }
    }
}
