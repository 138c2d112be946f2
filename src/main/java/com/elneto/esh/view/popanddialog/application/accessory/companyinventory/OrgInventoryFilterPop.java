/*
 * A full-screen filter popup that lets the user pick states and warehouses and submits one
 * InventoryFilterResulter. State selections write their ids straight into filterResult, and submit
 * passes that object to the registered listener. Reset clears the state checks and restores the
 * first warehouse as the default choice. It then rebinds the options to the views and starts a new
 * empty result object.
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

import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.common.InventoryFilterBean;
import com.elneto.esh.R;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.SelectStaffPop;

import java.util.List;

public class OrgInventoryFilterPop extends PopupWindow implements View.OnClickListener {
    private AppCompatActivity activity;
    private OnSubmitClickListener submitListener;
    /**
     * Replaced by a new instance on every reset, so a reference kept from an earlier submit does
     * not reflect later choices.
     */
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();
    private SelectItemNormal stateView, warehouseView;
    private SelectStaffPop staffPop;
    private InventoryFilterBean.ResultValueBean filterValue;

    public OrgInventoryFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    /**
     * Pushes the option lists, including their checked flags, into the two selector views.
     */
    private void bindFilterData(InventoryFilterBean.ResultValueBean resultValueBean) {
        stateView.setData(resultValueBean.getStateList());
        warehouseView.setData(resultValueBean.getWarehouseList());

    }

    public OrgInventoryFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_reset) {
            // resetFilter reads the filterValue field directly, so the argument does not change
            // the outcome.
            resetFilter(filterValue);

        } else if (i == R.id.tv_shaiXuanSubmit) {
            if (submitListener != null) {
                submitListener.onSubmit(filterResult);
            } else {
                // Submitting without a listener throws, so a listener must be set before the popup
                // is shown.
                throw new IllegalStateException("must add a \"onSubmitClickListener\"");
            }

        }

    }


    private void initView(final Context context) {
        // The cast requires an AppCompatActivity context; any other context throws
        // ClassCastException here.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View root = LayoutInflater.from(context).inflate(
                R.layout.pop_org_inventory_filter, null);
        stateView = root.findViewById(R.id.shaixuanServiceGuarantee);
        warehouseView = root.findViewById(R.id.shaixuanWarehouse);

        TextView restBtn = root.findViewById(R.id.tv_reset);
        TextView sureBtn = root.findViewById(R.id.tv_shaiXuanSubmit);
        restBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        staffPop = new SelectStaffPop(context);


        setContentView(root);
        setSelectListeners();
        // A touch reaching the root itself dismisses the popup; returning false leaves the event
        // unconsumed.
        root.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing())
                    dismiss();

                return false;
            }
        });

    }


    private void setSelectListeners() {
        warehouseView.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
            }
        });
        stateView.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // An empty selection replaces the state list too, so unchecking every state
                // clears it.
                filterResult.setStateList(selectedIds);
            }
        });
    }

    /**
     * Unchecks every state and leaves only the first warehouse checked as the default. Requires at
     * least one warehouse option, because get(0) throws IndexOutOfBoundsException on an empty
     * list. Without filterValue it only replaces filterResult.
     */
    private void resetFilter(InventoryFilterBean.ResultValueBean resultValueBean) {
        // Without option data there is nothing to uncheck or rebind, so only the result object is
        // replaced.
        if (filterValue == null) {
            filterResult = new InventoryFilterResulter();
            return;
        }
        for (int i = 0; i < filterValue.getStateList().size(); i++) {
            filterValue.getStateList().get(i).setChecked(false);
        }
        // Each pass unchecks warehouse i and then rechecks warehouse 0. With three warehouses,
        // passes 0, 1 and 2 leave only index 0 checked.
        for (int i = 0; i < filterValue.getWarehouseList().size(); i++) {
            filterValue.getWarehouseList().get(i).setChecked(false);
            filterValue.getWarehouseList().get(0).setChecked(true);
        }

        filterResult = null;
        // A fresh result drops any state ids gathered before the reset.
        filterResult = new InventoryFilterResulter();
        filterValue.getWarehouseList().get(0).setChecked(true);
        // Rebinding after the flags change makes the views show the default selection.
        bindFilterData(filterValue);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Receives the result object as it stands at the moment of submit.
     */
    public interface OnSubmitClickListener {
        void onSubmit(InventoryFilterResulter resultBean);
    }


}
