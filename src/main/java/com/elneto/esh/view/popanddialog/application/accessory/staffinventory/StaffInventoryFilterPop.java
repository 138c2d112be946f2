/*
 * Shows a full-screen filter popup for staff inventory with a staff row that opens a nested
 * SelectStaffPop, plus reset and submit buttons. Choices are collected in an
 * InventoryFilterResulter. The nested popup's callback stores the chosen staff ids in it and
 * writes the names, joined by commas, into the staff label. Submit passes the current resulter to
 * the registered listener. Reset puts the label back to 全部 and swaps in a fresh resulter. The
 * staff row itself serves as the anchor for the nested popup.
 */
package com.elneto.esh.view.popanddialog.application.accessory.staffinventory;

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

import com.elneto.esh.R;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.InventoryFilterBean;
import com.elneto.esh.view.form.SelectItemNormal;

import java.util.ArrayList;
import java.util.List;

public class StaffInventoryFilterPop extends PopupWindow implements View.OnClickListener {
    private RelativeLayout staffLayout;
    private TextView staffText;
    /**
     * Set by casting the context in initView, so a context that is not an AppCompatActivity throws
     * ClassCastException.
     */
    private AppCompatActivity activity;

    private OnSubmitClickListener listener;

    /**
     * Replaced rather than cleared on reset, so a receiver that kept the earlier instance keeps
     * its old values.
     */
    private InventoryFilterResulter resulter = new InventoryFilterResulter();

    private View anchorView;
    /**
     * Handed to the staff popup on every staff-row click; setData copies its entries rather than
     * keeping this list.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private SelectStaffPop staffPop;
    private InventoryFilterBean.ResultValueBean filterBean;
    private SelectItemNormal selectItem;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_staff:
                if (anchorView != null) {
                    // The data is pushed before toggling so the nested popup shows the current
                    // entries when it opens. If it is already open, the reload still happens and
                    // toggle then closes it.
                    staffPop.setData(filters);
                    staffPop.toggle(anchorView);
                }
                break;
            case R.id.iv_reset_filtering_item:
                // The label is reset here because reset itself only touches data.
                staffText.setText("全部");
                reset(filterBean);
                break;
            case R.id.iv_submit_filtering_item:
                // Hands over the current resulter. With no listener set it throws.
                if (listener != null) {
                    listener.onSubmit(resulter);
                } else {
                    // Submitting without a listener throws, so setOnSubmitClickListener must be
                    // called before the submit button can be used safely.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    public StaffInventoryFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    /**
     * Builds the window settings and its content through initView.
     */
    public StaffInventoryFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopAnimation);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View v = LayoutInflater.from(context).inflate(R.layout.pop_netinventory_filtering, null);
        // 接着获得组件ID并设置点击事件
        staffText = v.findViewById(R.id.tv_staff_filtering_page);
        staffLayout = v.findViewById(R.id.rl_staff);
        // The staff row doubles as the anchor for SelectStaffPop.toggle, so anchorView is non-null
        // once initView has run.
        anchorView = staffLayout;
        selectItem = v.findViewById(R.id.item_select_netInventory);
        TextView reset = v.findViewById(R.id.iv_reset_filtering_item);
        TextView submit = v.findViewById(R.id.iv_submit_filtering_item);
        staffLayout.setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Created before bindListeners, which registers this popup's callback on it. Swapping the
        // two calls would call setListener on null.
        staffPop = new SelectStaffPop(context);
        setContentView(v);
        bindListeners();

        // Only touches the root handles itself arrive here; taps on the staff row and the buttons
        // are claimed by their own click listeners.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    StaffInventoryFilterPop.this.dismiss();
                }
                // 不拦截事件，让它继续向下分发
                return false;
            }
        });
    }


    private void bindListeners() {
        staffPop.setListener(new SelectStaffPop.OnServiccePersonSelectLsitener() {
            @Override
            public void onStaffSelected(List<String> staffId, List<String> staffNames) {
                // The ids are stored as given, so an empty selection stores an empty list in the
                // resulter.
                resulter.setStaffList(staffId);
                // An empty name list shows 全部. Otherwise the names are joined with commas and no
                // trailing comma, e.g. [A, B, C] gives A,B,C because the separator is skipped when
                // i reaches size - 1.
                if (staffNames != null && staffNames.size() == 0) {
                    staffText.setText("全部");
                } else {
                    StringBuilder accName = new StringBuilder();
                    for (int i = 0; i < staffNames.size(); i++) {
                        accName.append(staffNames.get(i));
                        if (i < staffNames.size() - 1) {
                            accName.append(",");
                        }
                    }
                    staffText.setText(accName.toString());
                }
            }
        });
        selectItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
            }
        });
    }

    /**
     * filterBean may be null. Every type entry is unchecked before a fresh resulter is
     * created.
     */
    private void reset(InventoryFilterBean.ResultValueBean filterBean) {
        if (filterBean != null) {
            for (int i = 0; i < filterBean.getTypeList().size(); i++) {
                filterBean.getTypeList().get(i).setChecked(false);
            }
        }

        resulter = null;
        // The next submit sends this empty instance, so no earlier staff choice carries over.
        resulter = new InventoryFilterResulter();
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the live resulter object, so later staff picks made before a reset also change what
     * the receiver holds.
     */
    public interface OnSubmitClickListener {
        public void onSubmit(InventoryFilterResulter status);
    }
}
