/*
 * Full-screen popup that collects a start date, an end date and a set of service staff for
 * filtering staff settlement forms, then hands the choices to a listener supplied by the caller.
 * Tapping a date field records that field's id and opens a DatePickerDialog. The dialog's
 * callback, onDateChanged2, uses the recorded id to decide whether the date becomes the start or
 * the end date. Staff picking is passed to one reused SelectListStaffPullPop. Its selection
 * callback writes ids into idPostBean and display names into namePostBean, and submit passes both
 * beans to the listener.
 */
package com.elneto.esh.view.popanddialog.application.settlement.staffsettlemtnform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.common.SelectListStaffPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * describe：人员结算单的筛选
 */
public class StaffSettlementFormFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Set by casting the constructor's context in init, so the popup can only be built from an
     * AppCompatActivity; any other context throws ClassCastException there.
     */
    private AppCompatActivity activity;
    /**
     * Stays null until showAt runs, and the staff row ignores taps while it is null, so showAt
     * must come before staff picking works.
     */
    private View anchorView;
    /**
     * 日期选择控件，用于选择开始时间
     */
    private TextView startDateView;
    /**
     * 日期选择控件，用于选择结束时间
     */
    private TextView endDateView;

    /**
     * 显示选择的服务人员
     */
    private TextView staffNameView;
    /**
     * 服务人员选择器
     */
    private SelectListStaffPullPop staffPullPop;
    /**
     * The current staff selection, passed to the picker with its title each time it opens; the
     * picker's callback replaces it with the list the picker reports.
     */
    private List<OrganizationPersonListBean.ResultValueBean> selectedStaffs = new ArrayList<>();
    /**
     * 筛选控件绑定数据
     */
    private StaffSettlementFormFilterBean.ResultValueBean filterBean;
    /**
     * 提交按钮的回调接口
     */
    private OnSubmitClickListener mlistener;
    /**
     * 用来保存用户点击的控件ID，用于区分日期按钮
     */
    private int clickedViewId;
    /**
     * 保存用户选择的筛选信息（ID号）
     */
    private StaffSettlementFormFilterPostBean idPostBean = new StaffSettlementFormFilterPostBean();

    /**
     * 用于显示筛选结果（中文名称）
     */
    private StaffSettlementFormFilterPostBean namePostBean = new StaffSettlementFormFilterPostBean();

    //定义时间转换器
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public StaffSettlementFormFilterPop(Context context) {
        this(context, null);
    }

    public StaffSettlementFormFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors both end here, so init runs once per instance.
     */
    public StaffSettlementFormFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //设置提交按钮的监听
    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        mlistener = onSubmitClickListener;
    }

    //初始化
    private void init(Context context) {
        activity = (AppCompatActivity) context;
        //设置背景色
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        //设置可获取焦点
        setFocusable(true);
        //设置窗体入场动画样式
        setAnimationStyle(R.style.SelectPopupWindow);
        //设置窗体外可点击
        setOutsideTouchable(true);
        //设置可点击
        setTouchable(true);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置布局
        View view = LayoutInflater.from(context).inflate(R.layout.pop_staff_settlement_filter, null);
        //开始日期选择
        startDateView = view.findViewById(R.id.sd_start_tv);
        //结束日期选择
        endDateView = view.findViewById(R.id.sd_end_tv);
        // The whole staff row, not just its label, opens the staff picker.
        view.findViewById(R.id.rl_staffSelect).setOnClickListener(this);
        // Created once and reused for every opening, so its listener only needs registering once.
        staffPullPop = new SelectListStaffPullPop(context);
        staffNameView = view.findViewById(R.id.tv_staffSelect);
        //设置监听
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);

        setContentView(view);
        // Must run after staffPullPop is created above, since it registers the selection callback
        // on that instance.
        initStaffSelectListener();
        //设置自己实现的触摸消失
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                // Returning false leaves the touch unconsumed; only touches that reach the root
                // layout itself, not ones taken by a child control, close the popup.
                return false;
            }
        });
    }

    /**
     * 从父视图传递过来的需要对控件进行赋值的数据
     *
     * @param filter
     */
    public void setFilterData(StaffSettlementFormFilterBean.ResultValueBean filter) {
        // Kept so that reset can uncheck the entries of this bean's staff list later.
        filterBean = filter;
        applyFilter(filter);
    }

    /**
     * 事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Saved before the switch because the date arrives later in onDateChanged2, which reads
        // this id to pick the target field.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.tv_sure:
                if (null != mlistener) {
                    // The beans are passed by reference; reset later swaps in new instances, so a
                    // caller holding the old ones keeps the old values.
                    mlistener.onSubmit(idPostBean, namePostBean);
                } else {
                    // Submitting without a listener fails loudly instead of silently dropping the
                    // filter.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.sd_start_tv:
            case R.id.sd_end_tv:
                //日期选择
                showDatePicker();
                break;
            case R.id.tv_reset:
                reset(filterBean);
                break;
            case R.id.rl_staffSelect:
                if (null != anchorView) {
                    staffPullPop.loadWithTitle("服务人员", selectedStaffs);
                    staffPullPop.toggle(anchorView);
                }
                break;
        }
    }

    /**
     * 显示datepick
     */
    private void showDatePicker() {
        // A new dialog is built on each tap, with this popup as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    private void initStaffSelectListener() {
        staffPullPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {

            @Override
            public void onSelected(List<String> staffIds, List<String> staffNames, List<OrganizationPersonListBean.ResultValueBean> staffList) {
                selectedStaffs = staffList;
                // An empty id list means no staff filter: the label shows 全部 and both beans get
                // null rather than an empty list.
                if (staffIds.size() == 0) {
                    staffNameView.setText("全部");
                    idPostBean.setStafflist(null);
                    namePostBean.setStafflist(null);
                } else {
                    idPostBean.setStafflist(staffIds);
                    namePostBean.setStafflist(staffNames);
                    // Joins the names with commas between them only, e.g. names A, B, C give
                    // "A,B,C"; the check j < size - 1 keeps a comma off the end.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < staffNames.size(); j++) {
                        stringBuilder.append(staffNames.get(j));
                        if (j < staffNames.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    staffNameView.setText(stringBuilder.toString());
                }
                // Closes the picker after each selection has been applied.
                if (null != staffPullPop && staffPullPop.isShowing()) {
                    staffPullPop.dismiss();
                }
            }
        });

    }

    /**
     * 显示pop
     *
     * @param anchor
     */
    public void showAt(View anchor) {
        anchorView = anchor;
        // Works as a toggle: calling it while shown dismisses the popup, and otherwise the popup
        // is shown at the bottom of the anchor's window with no offset.
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    //清空控件的选中状态
    public void reset(StaffSettlementFormFilterBean.ResultValueBean filterBean) {
        //开始日期重置
        startDateView.setText("开始日期");
        //结束日期重置
        endDateView.setText("结束日期");
        //清空选择数据
        selectedStaffs.clear();
        // Reads the field, not the parameter, so setFilterData must have run first; otherwise this
        // calls getStaffList on null.
        for (int j = 0; j < this.filterBean.getStaffList().size(); j++) {
            this.filterBean.getStaffList().get(j).setChecked(false);
        }
        staffNameView.setText("全部");

        applyFilter(filterBean);
        //重置用于请求和保存的数据
        idPostBean = null;
        namePostBean = null;
        // Fresh beans drop the dates and staff lists picked before, so the next submit carries no
        // filter.
        idPostBean = new StaffSettlementFormFilterPostBean();
        namePostBean = new StaffSettlementFormFilterPostBean();

    }

    //绑定数据
    private void applyFilter(StaffSettlementFormFilterBean.ResultValueBean filterBean) {

    }

    /**
     * 点击提交后回传筛选信息：ID号数据和中文名称数据
     */
    public interface OnSubmitClickListener {
        /**
         * idPostBean carries staff ids and namePostBean carries display names; both carry the same
         * date strings.
         */
        void onSubmit(StaffSettlementFormFilterPostBean idPostBean, StaffSettlementFormFilterPostBean namePostBean);
    }

    @Override
    public void onDateChanged2(Date date) {
        // Formats as yyyy-MM-dd, with the month and day zero-padded to two digits.
        String text = dateFormat.format(date);
        // If another control was tapped between opening the picker and choosing a date, the saved
        // id matches neither case and the date is dropped.
        switch (clickedViewId) {
            case R.id.sd_start_tv:
                startDateView.setText(text);
                idPostBean.setStartdate(text);
                namePostBean.setStartdate(text);
                break;
            case R.id.sd_end_tv:
                endDateView.setText(text);
                idPostBean.setEnddate(text);
                namePostBean.setEnddate(text);
                break;
        }
    }

}
