/*
 * Builds a full-screen popup for choosing order filters: four multi-select items (state, invoice
 * state, type, channel), a start date, an end date and a single-choice customer list. Each choice
 * goes into two parallel post beans, one holding ids and one holding display names. Separate name
 * lists keep the current choices so they can be passed back to the items. setFilterBean must
 * supply the option lists before reset is used, because resetFilter reads them. Submit hands both
 * beans to the registered OnSubmitClickListener, and reset unchecks every option, restores the
 * placeholder texts and swaps in empty beans.
 */
package com.elneto.esh.view.popanddialog.application.customerservice.shoporder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterPostBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单 筛选pop
 */
public class CallCenterOrderFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * The constructor's context cast to an activity; the customer list and date picker are built
     * from it, so the pop must be created with an AppCompatActivity context or the cast in
     * initView throws ClassCastException.
     */
    private AppCompatActivity activity;

    public CallCenterOrderFilterPop(Context context) {
        this(context, null);
    }

    public CallCenterOrderFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private SelectItemNormal stateItem;
    private SelectItemNormal invoiceStateItem;
    private SelectItemNormal typeItem;
    private SelectItemNormal channelItem;
    private TextView startDateView;
    private TextView endDateView;
    private TextView customerText;//所属客户,显示用,不属于查询bean
    private View anchorView;//锚点view

    /**
     * Single-choice list opened from the customer row; its select listener fills the customer
     * field of both beans.
     */
    private SelectListSinglePullPop customerPop;


    //筛选条件
    private CallCenterOrderFilterPostBean idPostBean = new CallCenterOrderFilterPostBean();
    /**
     * Holds the same conditions as idPostBean but as display names; dates are identical in both.
     * Both beans are replaced, not cleared, by resetFilter.
     */
    private CallCenterOrderFilterPostBean namePostBean = new CallCenterOrderFilterPostBean();
    /**
     * Option lists from setFilterBean; resetFilter loops over this field, so it must be set before
     * reset is clicked.
     */
    private CallCenterOrderFilterBean.ResultValueBean filterBean;
    /**
     * Gives zero-padded year-month-day strings, e.g. month 3 becomes "03", used for both the
     * labels and the beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Written on every click in onClick, so onDateChanged2 acts only when the last click was one
     * of the two date views.
     */
    private int lastClickedId;//用于 区分startDate和endDate

    /**
     * Names currently chosen in each item; refilled by that item's listener, cleared by
     * resetFilter and passed to the item by populateItems.
     */
    private List<String> stateNames = new ArrayList<>();
    private List<String> invoiceStateNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();

    /**
     * Every constructor ends here, so initView builds all views once per instance, before any
     * setter can be called.
     */
    public CallCenterOrderFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // The translucent backdrop together with the MATCH_PARENT size set below makes the pop
        // cover the whole window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // With focus and outside touch enabled, the back key or a touch outside the pop dismisses
        // it.
        setFocusable(true);
        setAnimationStyle(R.style.showPopupAnimation);

        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_callcenter_order_filter, null);
        stateItem = contentView.findViewById(R.id.item_state);
        invoiceStateItem = contentView.findViewById(R.id.item_in_state);
        typeItem = contentView.findViewById(R.id.item_type);
        channelItem = contentView.findViewById(R.id.item_channel);
        startDateView = contentView.findViewById(R.id.tv_filter_startdate);
        endDateView = contentView.findViewById(R.id.tv_filter_enddate);

        // onClick matches this row by R.id.ll_customer to open the customer list.
        contentView.findViewById(R.id.ll_customer).setOnClickListener(this);
        customerText = contentView.findViewById(R.id.tv_customer);


        TextView resetView = contentView.findViewById(R.id.tv_reset);
        TextView submitView = contentView.findViewById(R.id.tv_submit);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        // Created once and reused; it is reloaded with its title on each click of the customer
        // row.
        customerPop = new SelectListSinglePullPop(context);

        setContentView(contentView);
        // 设置Listener
        setupListeners();
        //点击屏幕,关闭popwindow
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The root view's listener sees only touches that no child consumes, so tapping
                // the dim area around the form closes the pop; returning false leaves the event
                // unhandled.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * 设置Listener
     */
    private void setupListeners() {

        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> checkedIds, List<String> checkedNames) {
                //判断全部,记得清空Id
                if (checkedIds.size() == 0 || TextUtils.isEmpty(checkedIds.get(0))) {//防止第一项为空
                    // When no customer is picked, or the first id is empty, the customer filter in
                    // both beans is set to null rather than to an empty list.
                    customerText.setText("全部");
                    idPostBean.setCustomerids(null);
                    namePostBean.setCustomerids(null);
                } else {
                    idPostBean.setCustomerids(checkedIds);
                    namePostBean.setCustomerids(checkedNames);
                    customerText.setText(checkedNames.get(0));
                }
                // Closes the customer list once a choice arrives, so the filter form is in front
                // again.
                if (customerPop != null) {
                    if (customerPop.isShowing()) {
                        customerPop.dismiss();
                    }
                }
            }
        });

        stateItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After the clear, containsAll is true only when selectedNames is empty, so
                // ["A","B"] makes stateNames ["A","B"] while an empty selection leaves it empty.
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // The ids and names from the same callback go into the two beans side by side, so
                // both beans describe the same state condition.
                idPostBean.setState(selectedIds);
                namePostBean.setState(selectedNames);
            }
        });
        // Same clear-and-fill pattern as the state item, for invoice state.
        invoiceStateItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                invoiceStateNames.clear();
                if (!invoiceStateNames.containsAll(selectedNames)) {
                    invoiceStateNames.addAll(selectedNames);
                }
                idPostBean.setInvoicestate(selectedIds);
                namePostBean.setInvoicestate(selectedNames);
            }
        });
        // Same pattern for order type.
        typeItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {

                //判断显示名字
                typeNames.clear();

                if (!typeNames.containsAll(selectedNames)) {
                    typeNames.addAll(selectedNames);
                }
                idPostBean.setType(selectedIds);
                namePostBean.setType(selectedNames);
            }
        });
        // Same pattern for channel.
        channelItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                channelNames.clear();
                if (!channelNames.containsAll(selectedNames)) {
                    channelNames.addAll(selectedNames);
                }
                idPostBean.setChannel(selectedIds);
                namePostBean.setChannel(selectedNames);
            }
        });
    }

    /**
     * for items
     *
     * @param filterBean
     */
    private void populateItems(CallCenterOrderFilterBean.ResultValueBean filterBean) {
        // 状态
        stateItem.setData(filterBean.getStateList());
        // Each item gets its option list and then the names currently chosen for it; the same list
        // objects are passed on every call because the fields are never reassigned.
        stateItem.setAllNames(stateNames);
        // 发票状态
        invoiceStateItem.setData(filterBean.getInvoiceStateList());
        invoiceStateItem.setAllNames(invoiceStateNames);
        // 类型
        typeItem.setData(filterBean.getTypeList());
        typeItem.setAllNames(typeNames);
        // 渠道
        channelItem.setData(filterBean.getChannlList());
        channelItem.setAllNames(channelNames);

    }

    // 切换显示
    public void toggle(View anchor) {
        // Stores the anchor so the customer row can later open its list against it; until toggle
        // has run once, clicking that row does nothing.
        anchorView = anchor;
        if (!isShowing()) {
            // Shown at the bottom of the anchor's window with no offset; calling toggle again
            // while shown dismisses it.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * The argument is used only to repopulate the items; the unchecking loops go through the field
     * this.filterBean, which onClick passes in anyway.
     */
    public void resetFilter(CallCenterOrderFilterBean.ResultValueBean filterBean) {

        // Placeholder texts stay until a date is picked.
        startDateView.setText("开始日期");//设置选择日期
        endDateView.setText("结束日期");//设置选择日期
        customerText.setText("全部");

        // Unchecks every option so that populateItems redraws each item with nothing chosen.
        for (int i = 0; i < this.filterBean.getChannlList().size(); i++) {
            this.filterBean.getChannlList().get(i).setChecked(false);
        }
        for (int i = 0; i < this.filterBean.getStateList().size(); i++) {
            this.filterBean.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < this.filterBean.getInvoiceStateList().size(); i++) {
            this.filterBean.getInvoiceStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < this.filterBean.getTypeList().size(); i++) {
            this.filterBean.getTypeList().get(i).setChecked(false);
        }

        // Empties the saved choices so that populateItems passes empty name lists to the items.
        stateNames.clear();
        invoiceStateNames.clear();
        typeNames.clear();
        channelNames.clear();

        // 清除已选
        stateItem.clearNames();
        invoiceStateItem.clearNames();
        typeItem.clearNames();
        channelItem.clearNames();

        // Repopulates after unchecking, so the items show the now-unchecked options.
        populateItems(filterBean);

        idPostBean = null;
        namePostBean = null;

        // Fresh, empty beans; any bean already handed to onSubmit keeps its old contents.
        idPostBean = new CallCenterOrderFilterPostBean();
        namePostBean = new CallCenterOrderFilterPostBean();

    }


    /**
     * for 筛选条件设置
     */
    public interface OnSubmitClickListener {
        /**
         * Receives the id bean for the query and the name bean with the same conditions as text.
         */
        void onSubmit(CallCenterOrderFilterPostBean idPostBean, CallCenterOrderFilterPostBean namePostBean);
    }


    private OnSubmitClickListener submitListener;


    /**
     * Stores the option lists for resetFilter and fills the items with them straight away.
     */
    public void setFilterBean(CallCenterOrderFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        populateItems(filterBean);
    }


    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onDateChanged2(Date date) {
        String formatDate = dateFormat.format(date);
        // lastClickedId decides whether the start or the end date is set; any other id leaves both
        // unchanged.
        switch (lastClickedId) {
            case R.id.tv_filter_startdate:
                startDateView.setText(formatDate);
                // The same formatted string goes to the label and to both beans.
                idPostBean.setStartdate(formatDate);
                namePostBean.setStartdate(formatDate);
                break;
            case R.id.tv_filter_enddate:
                endDateView.setText(formatDate);
                idPostBean.setEnddate(formatDate);
                namePostBean.setEnddate(formatDate);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch, so the date picker's callback later knows which field was
        // clicked.
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.tv_filter_startdate:
            case R.id.tv_filter_enddate:
                showDatePicker();
                break;
            case R.id.ll_customer:
                if (anchorView != null) {
                    // The list is reloaded with its title before each toggle.
                    customerPop.loadWithTitle(activity, "所属客户", false);
                    customerPop.toggle(anchorView);
                }
                break;

            case R.id.tv_reset:// 重置

                resetFilter(filterBean);
                break;
            case R.id.tv_submit:// 完成


                // Logs the id bean as JSON before handing it on.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(idPostBean));
                if (submitListener != null) {
                    submitListener.onSubmit(idPostBean, namePostBean);
                } else {

                    // Submit requires setOnSubmitClickListener to have been called; without a
                    // listener it throws.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");

                }
                break;
        }
    }

    private void showDatePicker() {
        // A new dialog for each click, with this pop as listener so the chosen date comes back
        // through onDateChanged2.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }
}
