/*
 * A full-screen filter popup for customer settlement forms. The caller supplies the options
 * through setFilterBean, opens or closes the popup with toggleShowAt, and gets both post beans
 * through OnSubmitClickListener when confirm is tapped. Callbacks from the four SelectItemNormal
 * rows, the staff picker and the date dialog write ids, GUIDs and dates into postBean, and names
 * and the same dates into secondPostBean. The chosen names are also kept in lists so that
 * bindFilterData can show them again. Reset unticks every option in the stored filter bean,
 * empties those lists and swaps both beans for new ones.
 */
package com.elneto.esh.view.popanddialog.application.settlement.customersettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListStaffPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客户结算单筛选 弹窗
 */
public class CustomerSettlementFormFilterPop extends PopupWindow
        implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    // 此处保存两个bean
    private CustomerSettlementFormFilterPostBean postBean = new CustomerSettlementFormFilterPostBean();
    /**
     * secondPostBean is filled in step with postBean. For each selector, postBean gets the ids
     * list and secondPostBean gets the names list. For staff, postBean gets the GUIDs and
     * secondPostBean gets the staff names, which are also shown in staffText. Both beans go to
     * onSubmit together.
     */
    private CustomerSettlementFormFilterPostBean secondPostBean = new CustomerSettlementFormFilterPostBean();

    /**
     * The constructor context is cast to AppCompatActivity in initView, so any other context type
     * throws ClassCastException there. It is used only as the owner of the date dialog.
     */
    private AppCompatActivity activity;

    /**
     * resetFilter unticks options on this stored object, so setFilterBean must run before reset is
     * tapped, or that dereference fails.
     */
    private CustomerSettlementFormFilterBean.ResultValueBean filterBean;

    /** 参考的view */
    private View anchorView;
    /** 点的是哪个view */
    private int clickedId;

    /** 选择结算人 */
    private SelectListStaffPullPop staffPop;
    /** 日期格式化 */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /** 选择好的结算人员 */
    private List<OrganizationPersonListBean.ResultValueBean> selectedStaffList = new ArrayList<>();
    /** 选择的结算单类型 */
    private List<String> categoryNames = new ArrayList<>();
    /** 选择的保单状态 */
    private List<String> guaranteedNames = new ArrayList<>();
    /** 选择的结算单状态 */
    private List<String> statementStateNames = new ArrayList<>();
    /** 选择的结算单类型 */
    private List<String> statementTypeNames = new ArrayList<>();

    /**
     * Each row gets its options in bindFilterData and reports picks to the listeners registered in
     * initListeners.
     */
    private SelectItemNormal categoryItem;
    private SelectItemNormal guaranteedItem;
    private SelectItemNormal statementStateItem;
    private SelectItemNormal statementTypeItem;

    private TextView startDateText;
    private TextView endDateText;
    private TextView staffText;

    private LinearLayout staffLayout;
    private boolean staffVisible = true;

    /**
     * Every constructor chains down to the three-argument one, and that one does all the setup
     * through initView.
     */
    public CustomerSettlementFormFilterPop(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch because both date labels open the same picker, and
        // onDateChanged2 reads this id to tell which label to fill.
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.confirm_tv:
                if (submitListener != null) {
                    // The popup passes its own bean instances. They only become separate from what
                    // the listener holds once reset assigns new ones.
                    submitListener.onSubmit(postBean, secondPostBean);
                } else {
                    // Confirm fails hard if setOnSubmitClickListener was never called.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }

                break;
            case R.id.reset_tv:
                // The stored bean is passed, so resetFilter unticks and rebinds the same object.
                resetFilter(filterBean);
                break;

            case R.id.start_date_text_tv:
            case R.id.end_date_text_tv:
                showDatePicker();
                break;

            case R.id.staff_text_ll:
                /**
                 * 结算人
                 */
                if (anchorView != null) {
                    // The picker gets the staff chosen last time back. anchorView is null until
                    // toggleShowAt has run, and in that case the tap does nothing.
                    staffPop.loadWithTitle("结算人员", selectedStaffList);
                    staffPop.toggle(anchorView);
                }
                break;

        }
    }

    // 给各个控件加载 数据
    private void bindFilterData(CustomerSettlementFormFilterBean.ResultValueBean bean) {
        // 1、结算单类型
        categoryItem.setData(bean.getCategoryList());
        // Each row is given its own stored name list. After a reset these lists are empty, so no
        // names are shown.
        categoryItem.setAllNames(categoryNames);

        // 2、保单状态
        guaranteedItem.setData(bean.getGuaranteedStateList());
        guaranteedItem.setAllNames(guaranteedNames);

        // 3、结算单状态
        statementStateItem.setData(bean.getStatementStateList());
        statementStateItem.setAllNames(statementStateNames);

        // 4、结算单类型
        statementTypeItem.setData(bean.getStatementTypeList());
        statementTypeItem.setAllNames(statementTypeNames);

    }

    /**
     * Call this before showing the popup. It fills the four rows and keeps the bean for reset.
     */
    public void setFilterBean(CustomerSettlementFormFilterBean.ResultValueBean bean) {
        filterBean = bean; // 此类bean保存 是为了重置 使用
        bindFilterData(bean);
    }

    public CustomerSettlementFormFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private OnSubmitClickListener submitListener;

    /**
     * 设置 确定按钮 监听事件
     *
     * @param listener 处理事件
     */
    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    private void showDatePicker() {
        // A new dialog is built on each tap. Registering this popup as its listener sends the
        // chosen date to onDateChanged2.
        DatePickerDialog selector = new DatePickerDialog(activity);
        selector.setOnDateChangeListener(this);
        selector.setDisplayText(true, "请选择日期");
        selector.show();
    }

    public CustomerSettlementFormFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only the row's visibility changes. A staff filter already written to the post beans is kept
     * and still submitted.
     */
    public void setStaffVisible(boolean visiable) {
        staffVisible = visiable;
        if (visiable) {
            staffLayout.setVisibility(View.VISIBLE);
        } else {
            staffLayout.setVisibility(View.GONE);
        }

    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // The popup fills the whole window, so this translucent colour is the backdrop behind the
        // filter panel.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_right_in);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated without a parent, so the popup supplies the layout size through the
        // MATCH_PARENT width and height set above.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_customer_settlement_form_filters, null);

        startDateText = contentView.findViewById(R.id.start_date_text_tv);
        endDateText = contentView.findViewById(R.id.end_date_text_tv);
        staffText = contentView.findViewById(R.id.staff_text_tv);

        staffLayout = contentView.findViewById(R.id.staff_layout);

        categoryItem = contentView.findViewById(R.id.category_item);
        guaranteedItem = contentView.findViewById(R.id.guaranteed_item);
        statementStateItem = contentView.findViewById(R.id.statement_state_item);
        statementTypeItem = contentView.findViewById(R.id.statement_type_item);

        TextView resetTv = contentView.findViewById(R.id.reset_tv);
        TextView confirmTv = contentView.findViewById(R.id.confirm_tv);

        contentView.findViewById(R.id.staff_text_ll).setOnClickListener(this);

        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);

        resetTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        // One staff picker is built here and reused for every open. Its selection listener is
        // attached in initListeners.
        staffPop = new SelectListStaffPullPop(context);

        setContentView(contentView);

        // This must run after the rows and staffPop are assigned above, because it registers
        // listeners on them.
        initListeners();

        // Any touch that reaches the root view without a child consuming it, such as on the blank
        // backdrop, closes the popup. Returning false leaves the event unconsumed.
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
        /**
         * 选择结算人员
         */
        staffPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedStaffGUIDs, List<String> staffNames,
                                   List<OrganizationPersonListBean.ResultValueBean> selectedStaffList) {
                // The picker's list replaces the field, and the next open passes it back.
                // resetFilter later clears this same list object.
                CustomerSettlementFormFilterPop.this.selectedStaffList = selectedStaffList;

                // An empty pick means no staff filter: both beans get null and the label goes back
                // to "全部".
                if (selectedStaffGUIDs.size() == 0) {
                    staffText.setText("全部");
                    postBean.setServicestafflist(null);
                    secondPostBean.setServicestafflist(null);
                } else {
                    // For example, GUIDs ["g1","g2"] with names ["A","B"] put ["g1","g2"] in
                    // postBean, ["A","B"] in secondPostBean, and "A,B" on the label.
                    postBean.setServicestafflist(selectedStaffGUIDs);
                    secondPostBean.setServicestafflist(staffNames);
                    // 结算人名称
                    StringBuilder namesBuilder = new StringBuilder();

                    // Joins staffNames with commas and no trailing comma, for example ["A","B","C"]
                    // becomes "A,B,C".
                    for (int i = 0; i < staffNames.size(); i++) {
                        namesBuilder.append(staffNames.get(i));
                        if (i < staffNames.size() - 1) {
                            namesBuilder.append(",");
                        }
                    }

                    staffText.setText(namesBuilder.toString());
                }

                // The picker is closed after each selection, whether or not anything was picked.
                if (staffPop != null && staffPop.isShowing()) {
                    staffPop.dismiss();
                }
            }
        });


        /**
         * 选择结算单类型
         */
        categoryItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After clear(), the containsAll check skips only when selectedNames is empty, so
                // categoryNames always ends up as a copy of selectedNames. bindFilterData restores that
                // copy.
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames)) {
                    categoryNames.addAll(selectedNames);
                }
                // Ids go to postBean and names go to secondPostBean, the same split used by
                // the other selectors.
                postBean.setCategorylist(selectedIds);
                secondPostBean.setCategorylist(selectedNames);
            }
        });


        /**
         * 选择保单状态
         */
        guaranteedItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Same pattern as the category row: guaranteedNames ends up as a copy of selectedNames.
                guaranteedNames.clear();
                if (!guaranteedNames.containsAll(selectedNames)) {
                    guaranteedNames.addAll(selectedNames);
                }
                postBean.setGuaranteedstate(selectedIds);
                secondPostBean.setGuaranteedstate(selectedNames);
            }
        });


        /**
         * 选择结算单状态
         */
        statementStateItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Same pattern: statementStateNames ends up as a copy of selectedNames.
                statementStateNames.clear();
                if (!statementStateNames.containsAll(selectedNames)) {
                    statementStateNames.addAll(selectedNames);
                }
                postBean.setStatementstates(selectedIds);
                secondPostBean.setStatementstates(selectedNames);
            }
        });


        /**
         * 选择结算类型
         */
        statementTypeItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Same pattern: statementTypeNames ends up as a copy of selectedNames.
                statementTypeNames.clear();
                if (!statementTypeNames.containsAll(selectedNames)) {
                    statementTypeNames.addAll(selectedNames);
                }
                postBean.setStatementtypes(selectedIds);
                secondPostBean.setStatementtypes(selectedNames);
            }
        });


    }

    /**
     * The anchor is recorded on every call so the staff picker can open against it. A call while
     * the popup is showing closes it instead.
     */
    public void toggleShowAt(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * params carries ids, GUIDs and dates. params2 carries the matching display names and the same
     * dates.
     */
    public interface OnSubmitClickListener {
        /**
         * 确定按钮点击事件
         */
        void onSubmit(CustomerSettlementFormFilterPostBean params, CustomerSettlementFormFilterPostBean params2);
    }

    /**
     * 重置
     */
    public void resetFilter(CustomerSettlementFormFilterBean.ResultValueBean bean) {
        // Restores the placeholder labels. The matching date fields are cleared only by the new
        // beans made at the end of this method.
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");

        // 重置结算人
        staffText.setText("全部");

        // 重置结算单类型
        for (int i = 0; i < filterBean.getCategoryList().size(); i++) {
            // These loops work on the stored filterBean, not on the parameter. onClick passes that
            // same object, so the rebind below sees the unticked state.
            filterBean.getCategoryList().get(i).setChecked(false);
        }

        // 重置保单状态
        for (int i = 0; i < filterBean.getGuaranteedStateList().size(); i++) {
            filterBean.getGuaranteedStateList().get(i).setChecked(false);
        }

        // 重置结算人
        for (int i = 0; i < filterBean.getServiceStaffID().size(); i++) {
            // The filter bean's staff options are unticked too, though the staff picker is driven
            // by selectedStaffList, which is cleared below.
            filterBean.getServiceStaffID().get(i).setChecked(false);
        }

        // 重置结算单状态
        for (int i = 0; i < filterBean.getStatementStateList().size(); i++) {
            filterBean.getStatementStateList().get(i).setChecked(false);
        }

        // 重置结算类型
        for (int i = 0; i < filterBean.getStatementTypeList().size(); i++) {
            filterBean.getStatementTypeList().get(i).setChecked(false);
        }

        // Both the popup's name lists and each row's own names are cleared, so bindFilterData
        // restores no earlier selection.
        selectedStaffList.clear();
        categoryNames.clear();
        guaranteedNames.clear();
        statementStateNames.clear();
        statementTypeNames.clear();

        categoryItem.clearNames();
        guaranteedItem.clearNames();
        statementStateItem.clearNames();
        statementTypeItem.clearNames();

        // Rebinding after unticking redraws every row with nothing selected.
        bindFilterData(bean);

        // New beans drop every id, name and date. A listener still holding the old instances keeps
        // the old values.
        postBean = null;
        secondPostBean = null;
        postBean = new CustomerSettlementFormFilterPostBean();
        secondPostBean = new CustomerSettlementFormFilterPostBean();
    }

    @Override
    public void onDateChanged2(Date date) {
        // Formats the date as a four-digit year, then two-digit month and day, joined by hyphens.
        String dateStr = dateFormat.format(date);

        // If clickedId matches neither date label, the chosen date is dropped.
        switch (clickedId) {
            case R.id.start_date_text_tv:
                startDateText.setText(dateStr);
                postBean.setStartdate(dateStr);
                secondPostBean.setStartdate(dateStr);
                break;
            case R.id.end_date_text_tv:
                endDateText.setText(dateStr);
                postBean.setEnddate(dateStr);
                secondPostBean.setEnddate(dateStr);
                break;
        }
    }
}
