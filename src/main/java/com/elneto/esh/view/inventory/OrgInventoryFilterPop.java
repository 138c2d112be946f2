/*
 * Full-screen popup that filters inventory by state and warehouse and hands an
 * InventoryFilterResulter to a submit listener. setResultValue stores the bean and feeds its state
 * and warehouse lists to two SelectItemNormal views, and each state selection change is written
 * straight into result. Reset clears the state flags, leaves only the first warehouse checked,
 * swaps in a fresh result and refeeds both views. showAtView toggles the popup at the bottom of
 * the anchor's window.
 */
package com.elneto.esh.view.inventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.InventoryFilterBean;
import com.elneto.esh.view.selectview.SelectItemNormal;

import java.util.List;

public class OrgInventoryFilterPop extends PopupWindow implements View.OnClickListener{
    private View anchorView;
    /**
     * Collects the state ids from stateSelectView; resetChecks replaces it, dropping earlier
     * choices.
     */
    private InventoryFilterResulter result=new InventoryFilterResulter();
    private AppCompatActivity activity;
    /**
     * Stored by setResultValue and read again by resetChecks, which edits its lists in place.
     */
    private InventoryFilterBean.ResultValueBean resultValue;

    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    private OnSubmitClickListener submitListener;

    private SelectStaffPop staffSelectPop;

    private SelectItemNormal warehouseSelectView,stateSelectView;
    public interface OnSubmitClickListener{
        void onSubmit(InventoryFilterResulter result);
    }

    /**
     * Must run before reset, because resetChecks reads this stored bean rather than its argument.
     */
    public void setResultValue(InventoryFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        populate(resultValue);
    }

    /**
     * Hands the bean's lists to the two selectors; resetChecks calls it again so the views reflect
     * the cleared flags.
     */
    private void populate(InventoryFilterBean.ResultValueBean resultValue) {
        stateSelectView.setData(resultValue.getStateList());
        warehouseSelectView.setData(resultValue.getWarehouseList());
    }

    public OrgInventoryFilterPop(Context context) {
        this(context,null);
    }

    public OrgInventoryFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here; init casts the context to AppCompatActivity.
     */
    public OrgInventoryFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        this.activity= (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        this.setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // Uses its own layout; the state selector sits under the same id that the type selector
        // uses in the other filter layouts.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_org_inventory_filter_pop, null);

        stateSelectView = (SelectItemNormal) contentView.findViewById(R.id.selectitem_inventory_filter_pop_type);
        warehouseSelectView = (SelectItemNormal) contentView.findViewById(R.id.selectitem_org_inventory_filter_pop_warehouse);
        TextView resetText = (TextView) contentView.findViewById(R.id.inventory_filter_pop_reset);
        TextView submit = (TextView) contentView.findViewById(R.id.inventory_filter_pop_submit);
        resetText.setOnClickListener(this);
        submit.setOnClickListener(this);

        staffSelectPop = new SelectStaffPop(context);
        setContentView(contentView);
        initListeners();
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

    private void initListeners() {
        warehouseSelectView.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectionChanged(List<String> ids, int count, List<String> selectedNames) {
                ids.size();
            }
        });
        stateSelectView.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectionChanged(List<String> ids, int count, List<String> selectedNames) {
                // An empty state selection also replaces result's state list, so unchecking every
                // state clears it.
                result.setStateList(ids);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.inventory_filter_pop_reset:
                //重置全部勾选项
                resetChecks(resultValue);
                break;

            // Passes the live result object, not a copy.
            case R.id.inventory_filter_pop_submit:
                if (submitListener!=null){
                    submitListener.onSubmit(result);
                }else {
                    Exception e=new Exception("must add a \"onSubmitClickListener\"");
                }

                break;
        }
    }

    /**
     * Clears every state flag, then leaves only the first warehouse checked, so the warehouse list
     * must not be empty. Example with warehouses W1, W2, W3: pass 0 unchecks W1 then rechecks it,
     * pass 1 unchecks W2, pass 2 unchecks W3, ending with only W1 checked.
     */
    private void resetChecks(InventoryFilterBean.ResultValueBean resultValue) {
        //状态重置
        for (int i = 0; i < this.resultValue.getStateList().size(); i++) {
            this.resultValue.getStateList().get(i).setChecked(false);
        }
        //仓库重置
        for (int i = 0; i < this.resultValue.getWarehouseList().size(); i++) {
            this.resultValue.getWarehouseList().get(i).setChecked(false);
            this.resultValue.getWarehouseList().get(0).setChecked(true);
        }
        // A fresh result drops the state ids gathered before the reset.
        result=null;
        result=new InventoryFilterResulter();
        this.resultValue.getWarehouseList().get(0).setChecked(true);
        // Refeeds both selectors so they show the reset flags.
        populate(this.resultValue);
    }


    /**
     * Toggles: shows the popup at the bottom of the anchor's window when hidden, otherwise
     * dismisses it.
     */
    public void showAtView(View anchorView){
        this.anchorView=anchorView;
        if (!isShowing()){
            showAtLocation(anchorView,Gravity.BOTTOM,0,0);
        }else {
            dismiss();
        }
    }
}
