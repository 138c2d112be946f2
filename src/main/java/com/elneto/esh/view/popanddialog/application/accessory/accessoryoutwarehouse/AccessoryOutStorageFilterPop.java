/*
 * Shows a full-screen filter popup for accessory outbound records, anchored at the bottom, where
 * the user picks warehouses, accessory categories and a start and end date, then passes the
 * choices to a submit listener. Each choice is stored twice as it arrives: postBean receives
 * selected ids and formatted dates, and namesPostBean receives the matching display names and the
 * same dates. Date picks travel through clickedViewId, which onClick sets and onDateChanged2 reads
 * back. setFilterResult must run before reset, and a submit listener must be registered before the
 * submit button is pressed.
 */
package com.elneto.esh.view.popanddialog.application.accessory.accessoryoutwarehouse;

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
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reuses the inbound-storage filter's post bean, filter bean and submit listener types, so its
 * submit callback has the same shape as that popup's.
 */
public class AccessoryOutStorageFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private AppCompatActivity activity;
    private TextView startDateView;
    private TextView endDateView;
    /**
     * 传递的参数
     */
    private AccessoryInStorageFilterPostBean postBean = new AccessoryInStorageFilterPostBean();
    /**
     * 用于显示的字符串
     */
    private AccessoryInStorageFilterPostBean namesPostBean = new AccessoryInStorageFilterPostBean();

    /**
     * Produces zero-padded year-month-day text, and the same string is shown in the date view and
     * written to both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SelectItemNormal categorySelect;
    private SelectItemNormal warehouseSelect;
    /**
     * Option lists for both selectors. It stays null until setFilterResult runs, and reset reads
     * it directly.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterResult;
    private AccessoryInStorageFilterPop.OnSubmitClickListener submitListener;
    /**
     * Id of the last clicked view, written in onClick before the date dialog opens and read in
     * onDateChanged2 to choose which date field the picked day fills.
     */
    private int clickedViewId;
    private List<String> categoryNames = new ArrayList<>();  // 配件类型名称
    private List<String> warehouseNames = new ArrayList<>(); // 仓库名称

    public AccessoryOutStorageFilterPop(Context context) {
        this(context, null);
    }

    public AccessoryOutStorageFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccessoryOutStorageFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The cast throws ClassCastException for any context that is not an AppCompatActivity, and
        // the activity is needed later to open the date dialog.
        this.activity = (AppCompatActivity) context;
        // ARGB colour with alpha 0x77, a semi-transparent dark grey that dims the screen behind
        // the full-screen popup.
        this.setBackgroundDrawable(new ColorDrawable(0x77333333));//设置背景
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_pop_filter_accessory_out_storage, null, false);
        warehouseSelect = view.findViewById(R.id.warehouseSelect);
        categorySelect = view.findViewById(R.id.categorySelect);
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
        // Only touches that no child view consumes reach this listener, so tapping empty space
        // closes the popup. Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (AccessoryOutStorageFilterPop.this.isShowing()) {
                    AccessoryOutStorageFilterPop.this.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch so the later date callback can tell which view opened the
        // picker.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.startDateView:
            case R.id.endDateView:
            // These three ids also open the picker, but onDateChanged2 handles only the start and
            // end ids, so a date picked from them is stored nowhere.
            case R.id.dateComputeView:
            case R.id.date2ComputeView:
            case R.id.date3ComputeView:
                showDatePicker();
                break;

            case R.id.resetView:
                reset(filterResult);
                break;

            case R.id.submitView:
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
        // A new dialog is built on each click, with this popup as its date listener.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    private void setSelectListeners() {
        warehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                warehouseNames.clear();
                // After the clear, containsAll is true only for an empty selectedNames list, so the list
                // simply becomes selectedNames: [A, B] followed by [C] gives [C].
                if (!warehouseNames.containsAll(selectedNames)) {
                    warehouseNames.addAll(selectedNames);
                }
                // Ids go to the bean that is submitted and names to the bean used for display,
                // each exactly as the selector passed them.
                postBean.setWarehouselist(selectedIds);
                namesPostBean.setWarehouselist(selectedNames);
            }
        });

        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames)) {
                    categoryNames.addAll(selectedNames);
                }
                postBean.setCategorylist(selectedIds);
                namesPostBean.setCategorylist(selectedNames);
            }
        });
    }

    /**
     * Opens the popup at the bottom of the window holding view, or closes it if it is already
     * showing.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Restores the placeholder date texts, unchecks every option, empties the name lists, refills
     * both selectors and swaps in fresh beans. Warehouses are read from the stored field and
     * categories from the argument; onClick passes the stored field, so both come from the same
     * data there.
     */
    public void reset(AccessoryInstorageFilterBean.ResultValueBean filterResult) {
        startDateView.setText("开始日期");

        endDateView.setText("结束日期");

        for (int i = 0; i < this.filterResult.getWarehouseList().size(); i++) {
            this.filterResult.getWarehouseList().get(i).setChecked(false);
        }
        for (int i1 = 0; i1 < filterResult.getCategoryList().size(); i1++) {
            filterResult.getCategoryList().get(i1).setChecked(false);
        }

        categoryNames.clear();
        warehouseNames.clear();

        warehouseSelect.clearNames();
        // Refilling after unchecking lets both selectors redraw with no option marked.
        fillSelectItems(filterResult);

        postBean = null;
        namesPostBean = null;

        // New instances rather than cleared ones, so a bean handed to the submit listener earlier
        // keeps its values after a reset.
        postBean = new AccessoryInStorageFilterPostBean();
        namesPostBean = new AccessoryInStorageFilterPostBean();
    }


    @Override
    public void onDateChanged2(Date selectTime) {
        String dateStr = dateFormat.format(selectTime);
        switch (clickedViewId) {
            case R.id.startDateView:
                startDateView.setText(dateStr);
                postBean.setStartdate(dateStr);
                namesPostBean.setStartdate(dateStr);
                break;

            case R.id.endDateView:
                endDateView.setText(dateStr);
                postBean.setEnddate(dateStr);
                namesPostBean.setEnddate(dateStr);
                break;
        }
    }

    public void setOnSubmitClickListener(AccessoryInStorageFilterPop.OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * Must receive non-null data before the popup is used, because fillSelectItems and reset
     * dereference it.
     */
    public void setFilterResult(AccessoryInstorageFilterBean.ResultValueBean filterResult) {
        this.filterResult = filterResult;
        fillSelectItems(filterResult);
    }

    /**
     * Gives each selector its options and the current name list object. After reset, the lists
     * passed here are the same objects, now empty.
     */
    private void fillSelectItems(AccessoryInstorageFilterBean.ResultValueBean filterResult) {
        warehouseSelect.setData(filterResult.getWarehouseList());
        warehouseSelect.setAllNames(warehouseNames);

        categorySelect.setData(filterResult.getCategoryList());
        categorySelect.setAllNames(categoryNames);
    }

}
