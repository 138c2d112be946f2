/*
 * A full-screen filter popup for inventory that collects a warehouse choice, a state choice and a
 * delivery start and end date, and hands them to a listener on submit. Each selection or picked
 * date is written into two AccessoryInStorageFilterPostBean objects at once. filterPostBean gets
 * the selected ids and pendingFilterPostBean gets the display names, while dates go to both
 * unchanged. A date tap records the tapped view's id in clickedId before opening a
 * DatePickerDialog, and onDateChanged2 later reads that id to decide which date to fill. Reset
 * replaces both beans with new empty ones, so values gathered before a reset never reach the next
 * submit.
 */
package com.elneto.esh.view.popanddialog.application.accessory.companyinventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.common.InventoryFilterBean;
import com.elneto.esh.R;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormalSingleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InventoryOrgFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Id of the last clicked view. It must survive until the date picker calls back, because
     * onDateChanged2 routes the date by it.
     */
    private int clickedId;
    private AppCompatActivity activity;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private OnSubmitClickListener submitListener;
    private AccessoryInStorageFilterPostBean filterPostBean = new AccessoryInStorageFilterPostBean();
    /**
     * Names of the currently chosen states, kept so bindFilterData can hand them back to
     * stateView.
     */
    private List<String> stateNames = new ArrayList<>();
    private List<String> warehouseNames = new ArrayList<>();
    private SelectItemNormalSingleView warehouseView, stateView;
    private TextView startDateText, endDateText;
    private InventoryFilterBean.ResultValueBean filterValue;
    /**
     * Mirror of filterPostBean that stores selected display names instead of ids; both beans are
     * passed to onSubmit.
     */
    private AccessoryInStorageFilterPostBean pendingFilterPostBean = new AccessoryInStorageFilterPostBean();

    public InventoryOrgFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // Stored before any branch so that onDateChanged2 can tell which date field opened the
        // picker.
        clickedId = v.getId();
        int i = v.getId();
        if (i == R.id.tvAcceptEndTime) {
            showDatePicker();

        } else if (i == R.id.tvAcceptStartTime) {
            showDatePicker();

        } else if (i == R.id.tvWarrantyendEndTime) {
            showDatePicker();

        } else if (i == R.id.tv_reset) {
            resetFilter(filterValue);

        } else if (i == R.id.tv_shaiXuanSubmit) {
            if (submitListener != null) {

                // Hands over the live bean objects; later selections keep writing into them until
                // resetFilter swaps in new ones.
                submitListener.onSubmit(filterPostBean, pendingFilterPostBean);
            } else {
                // Submitting without a listener is treated as a setup error and throws instead of
                // silently doing nothing.
                throw new IllegalStateException("must add a \"onSubmitClickListener\"");
            }


        } else if (i == R.id.tv_delivery_startTime) {
            showDatePicker();

        } else if (i == R.id.tv_delivery_endTime) {
            showDatePicker();
        }
    }

    private void initView(final Context context) {
        // The cast requires the popup to be built with an AppCompatActivity context; any other
        // context throws ClassCastException here.
        activity = (AppCompatActivity) context;
        // Translucent gray backdrop filling the full-screen window behind the content.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View root = LayoutInflater.from(context).inflate(
                R.layout.pop_inventory_org_filter, null);
        warehouseView = root.findViewById(R.id.filter_warhouse);
        stateView = root.findViewById(R.id.filter_type);
        startDateText = root.findViewById(R.id.tv_delivery_startTime);
        endDateText = root.findViewById(R.id.tv_delivery_endTime);
        TextView restBtn = root.findViewById(R.id.tv_reset);
        TextView sureBtn = root.findViewById(R.id.tv_shaiXuanSubmit);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        restBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        setContentView(root);
        // Needs warehouseView and stateView already looked up, so it runs after the findViewById
        // calls.
        setSelectListeners();
        // A touch that reaches the root itself, rather than being handled by a child view,
        // dismisses the popup; returning false leaves the event unconsumed.
        root.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing())
                    dismiss();

                return false;
            }
        });

    }


    /**
     * Reloads the option lists and the remembered selected names into both selector views;
     * resetFilter calls it after clearing the names so the views show no selection.
     */
    private void bindFilterData(InventoryFilterBean.ResultValueBean resultValueBean) {
        warehouseView.setData(resultValueBean.getWarehouseList());
        warehouseView.setAllNames(warehouseNames);
        stateView.setData(resultValueBean.getStateList());
        stateView.setAllNames(stateNames);
    }

    public InventoryOrgFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void showDatePicker() {
        // A new dialog is made per tap; the popup itself is the date listener, so the result comes
        // back through onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(InventoryOrgFilterPop.this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    private void setSelectListeners() {
        warehouseView.setOnSelectedResultListener(new SelectItemNormalSingleView.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> id, int primePosition, List<String> values) {
                warehouseNames.clear();
                // The list was just cleared, so containsAll is true only when values is empty;
                // otherwise all values are added and warehouseNames ends up equal to values.
                if (!warehouseNames.containsAll(values))
                    warehouseNames.addAll(values);


                // Ids go to the post bean and names to the pending bean; the state listener below
                // uses the same split.
                filterPostBean.setWarehouselist(id);
                pendingFilterPostBean.setWarehouselist(values);

            }
        });

        stateView.setOnSelectedResultListener(new SelectItemNormalSingleView.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> id, int primePosition, List<String> values) {
                stateNames.clear();
                if (!stateNames.containsAll(values)) {
                    stateNames.addAll(values);
                }
                filterPostBean.setCategorylist(id);
                pendingFilterPostBean.setCategorylist(values);
            }
        });
    }

    /**
     * Restores the placeholder texts, unchecks every option, then replaces both post beans with
     * empty ones. Warehouse and state options are read from the argument, when one is given.
     */
    public void resetFilter(InventoryFilterBean.ResultValueBean resultValueBean) {
        // Restores the placeholder labels shown before any date is picked.
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        if (resultValueBean != null) {
            for (int i = 0; i < resultValueBean.getWarehouseList().size(); i++) {
                resultValueBean.getWarehouseList().get(i).setChecked(false);
            }
            for (int i = 0; i < resultValueBean.getStateList().size(); i++) {
                resultValueBean.getStateList().get(i).setChecked(false);
            }
        }
        // Clearing the name lists before bindFilterData means the views are handed empty
        // selections.
        stateNames.clear();
        warehouseNames.clear();
        warehouseView.clearSelectedNames();

        if (resultValueBean != null)
            bindFilterData(resultValueBean);
        filterPostBean = null;
        pendingFilterPostBean = null;
        // New instances, so a bean handed out by an earlier onSubmit is not changed by later
        // picks.
        filterPostBean = new AccessoryInStorageFilterPostBean();
        pendingFilterPostBean = new AccessoryInStorageFilterPostBean();


    }

    @Override
    public void onDateChanged2(Date date) {
        String time = dateFormat.format(date);
        // Only the two delivery date ids are matched; a date arriving while clickedId holds any
        // other id changes nothing.
        switch (clickedId) {
            case R.id.tv_delivery_endTime:
                endDateText.setText(time);
                filterPostBean.setEnddate(time);
                pendingFilterPostBean.setEnddate(time);
                break;
            case R.id.tv_delivery_startTime:
                startDateText.setText(time);
                filterPostBean.setStartdate(time);
                pendingFilterPostBean.setStartdate(time);
                break;
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Receives the id-based bean first and the name-based bean second.
     */
    public interface OnSubmitClickListener {
        void onSubmit(AccessoryInStorageFilterPostBean accessoryInStorageFilterPostBean, AccessoryInStorageFilterPostBean pendingFilterPostBean);
    }


}
