/*
 * A full-screen popup that slides up to let the user narrow an inventory list by staff, then hands
 * the collected InventoryFilterResulter to a submit listener. initView inflates the layout and
 * routes the staff row, reset and submit buttons to onClick. It also creates a SelectStaffPop,
 * whose callback is set in bindListeners and writes the chosen ids into filterResult and the
 * joined names into the staff row. Submitting passes the current filterResult object, while
 * resetting swaps in a new one. A submit listener must be registered before the submit button is
 * tapped.
 */
package com.elneto.esh.view.popanddialog.application.accessory.netinventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.InventoryFilterBean;
import com.elneto.esh.R;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.SelectStaffPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 营运库存筛选弹出框
 */

public class NetInventoryFilterPop extends PopupWindow implements View.OnClickListener {

    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    private View anchorView;
    private TextView staffText;
    private RelativeLayout staffLayout;
    private SelectStaffPop staffPop;
    private SelectItemNormal networkItem;

    /**
     * Collects the choices made since the last reset; the same object is passed to onSubmit until
     * resetFilter replaces it.
     */
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();
    private InventoryFilterBean.ResultValueBean resultValue;
    /**
     * Passed to the staff popup each time it is opened from the staff row.
     */
    private List<BaseFilter> staffFilters = new ArrayList<>();

    public NetInventoryFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public NetInventoryFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException.
        activity = (AppCompatActivity) context;
        // Translucent dark backdrop; with focusable and outside-touchable set, a tap outside or
        // the back key closes the window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_net_inventory_filter, null);
        staffText = (TextView) contentView.findViewById(R.id.tv_net_names);
        staffLayout = (RelativeLayout) contentView.findViewById(R.id.rl_service_net);
        // The staff row is also the anchor for the staff popup, so the null check in onClick
        // passes once initView has finished.
        anchorView = staffLayout;
        networkItem = (SelectItemNormal) contentView.findViewById(R.id.shaixuanServiceGuarantee);

        TextView resetBtn = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView submitBtn = (TextView) contentView.findViewById(R.id.tv_shaiXuanSubmit);


        staffLayout.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        staffPop = new SelectStaffPop(context);

        setContentView(contentView);

        // Must run after staffPop is created above, because it registers a callback on it.
        bindListeners();

        // A touch that no child consumes reaches the root view and closes the popup; returning
        // false leaves the event unconsumed.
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

    private void bindListeners() {
        staffPop.setListener(new SelectStaffPop.OnServiccePersonSelectLsitener() {
            @Override
            public void onStaffSelected(List<String> ids, List<String> names) {
                // The ids are stored as they arrive, even when the names list is empty.
                filterResult.setNetWorkList(ids);
                // An empty selection shows 全部 in the row; otherwise the names are joined with
                // commas, so A, B and C display as A,B,C with no trailing separator.
                if (names != null && names.size() == 0) {
                    staffText.setText("全部");
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        builder.append(names.get(i));
                        if (i < names.size() - 1) {
                            builder.append(",");
                        }
                    }
                    staffText.setText(builder.toString());
                }
            }
        });

        networkItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 选择人员
            case R.id.rl_service_net:
                if (anchorView != null) {
                    // The data is pushed before every toggle, so the staff popup shows the current
                    // staffFilters contents.
                    staffPop.setData(staffFilters);
                    staffPop.toggle(anchorView);
                }
                break;
            // 确定
            case R.id.tv_shaiXuanSubmit:
                if (submitListener != null) {
                    // The listener receives the live filterResult object, not a copy.
                    submitListener.onSubmit(filterResult);
                } else {
                    // Submitting without a registered listener is treated as a programming error
                    // and fails with IllegalStateException.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            // 重置
            case R.id.tv_reset:
                // Restores the staff row label; resetFilter then drops the ids held in the old
                // filterResult.
                staffText.setText("全部");
                resetFilter(resultValue);
                break;
        }
    }


    /**
     * Unchecks every type entry of the stored resultValue field, if set, and starts an empty
     * filterResult.
     */
    private void resetFilter(InventoryFilterBean.ResultValueBean resultValue) {
        if (this.resultValue != null) {
            for (int i = 0; i < this.resultValue.getTypeList().size(); i++) {
                this.resultValue.getTypeList().get(i).setChecked(false);
            }
        }

        filterResult = null;
        // A new object rather than cleared fields, so a filterResult already handed to onSubmit
        // keeps its values.
        filterResult = new InventoryFilterResulter();
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnSubmitClickListener {
        void onSubmit(InventoryFilterResulter filter);
    }
}
