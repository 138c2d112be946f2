/*
 * Full-screen popup for filtering a course list. It holds two pairs of date fields, keyword and
 * remark inputs, and two SelectItemNormal selectors, one for state and one labelled "other".
 * Tapping a date field saves that field's id and opens a DatePickerDialog, and onDateChanged2 uses
 * the saved id to write the formatted date into the matching label. The state selector's callback
 * fills idPostBean with ids and namePostBean with names, and submit hands both beans to the
 * caller's listener. setFilterData must run before reset, since reset unchecks entries in the
 * stored filter bean's state list.
 */
package com.elneto.esh.view.popanddialog.application.training.course;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.training.course.MyCourseFilterBean;
import com.elneto.esh.domain.application.training.course.MyCourseFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * describe：课程学习页面的筛选
 */
public class MyCourseFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Set by casting the constructor's context in init; a context that is not an AppCompatActivity
     * throws ClassCastException there.
     */
    private AppCompatActivity activity;
    /**
     * 筛选控件绑定数据
     */
    private MyCourseFilterBean.ResultValueBean filterBean;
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
    private MyCourseFilterPostBean idPostBean = new MyCourseFilterPostBean();

    /**
     * 用于显示筛选结果（中文名称）
     */
    private MyCourseFilterPostBean namePostBean = new MyCourseFilterPostBean();

    //定义时间转换器
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //日期选择控件，用于选择开始时间
    private TextView startDateView;
    //日期选择控件，用于选择结束时间
    private TextView endDateView;
    //日期选择控件，用于选择开始时间
    private TextView altStartDateView;
    //日期选择控件，用于选择结束时间
    private TextView altEndDateView;
    //编号输入框
    private EditText keywordEdit;
    //备注输入框
    private EditText remarkEdit;
    //所属状态选择器
    private SelectItemNormal stateSelector;
    //其他选择器
    private SelectItemNormal otherSelector;
    //其他选择器动态数据
    private List<String> otherNames = new ArrayList<>();
    //状态选择器动态数据
    private List<String> stateNames = new ArrayList<>();
    //显示时依附的视图
    private View anchorView;

    public MyCourseFilterPop(Context context) {
        this(context, null);
    }

    public MyCourseFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here, so init runs once per instance.
     */
    public MyCourseFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.pop_my_course_filter, null);
        // Both selectors come from the inflated layout, so initSelectListeners, which registers
        // callbacks on them, can only run after these lookups.
        stateSelector = view.findViewById(R.id.fms_status_sil);
        otherSelector = view.findViewById(R.id.fms_other_sil);
        //开始日期选择
        startDateView = view.findViewById(R.id.tv_start_time);
        //结束日期选择
        endDateView = view.findViewById(R.id.tv_end_time);
        //编号输入
        keywordEdit = view.findViewById(R.id.fms_keyword_et);
        //备注输入
        remarkEdit = view.findViewById(R.id.fms_remark_et);

        //第二组开始日期选择
        altStartDateView = view.findViewById(R.id.tv_start_time_2);
        //第二组结束日期选择
        altEndDateView = view.findViewById(R.id.tv_end_time_2);
        //重置
        TextView resetView = view.findViewById(R.id.tv_reset);
        //提交按钮
        TextView submitView = view.findViewById(R.id.tv_submit);
        //设置监听
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        altStartDateView.setOnClickListener(this);
        altEndDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        setContentView(view);
        //初始化所有选择器的监听器
        initSelectListeners();
        //设置自己实现的触摸消失
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                // Returning false leaves the event unconsumed; only touches reaching the root
                // layout itself, not those taken by a child control, close the popup.
                return false;
            }
        });
    }

    /**
     * 从父视图传递过来的需要对控件进行赋值的数据
     *
     * @param filter
     */
    public void setFilterData(MyCourseFilterBean.ResultValueBean filter) {
        // Stored for reset; fillSelectors then calls getStateList on it, so a null filter throws
        // here.
        filterBean = filter;
        fillSelectors(filter);
    }

    /**
     * 事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Recorded before the switch so the later date callback knows which of the four date
        // labels to fill.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.tv_submit:
                //获取用户输入的编号内容
                String keyword = keywordEdit.getText().toString();
                //获取用户输入的备注内容
                String remark = remarkEdit.getText().toString();
                //判断是否绑定了提交监听
                if (null != mlistener) {
                    // Passes the current bean instances; reset replaces them, so a caller holding
                    // them keeps the old selections.
                    mlistener.onSubmit(idPostBean, namePostBean);
                } else {
                    // Submitting without a registered listener throws instead of quietly
                    // discarding the filter.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.tv_reset:
                //重置
                reset(filterBean);
                break;
            // All four date fields share one picker flow; only the saved clickedViewId tells them
            // apart.
            case R.id.tv_start_time:
            case R.id.tv_end_time:
            case R.id.tv_start_time_2:
            case R.id.tv_end_time_2:
                //日期选择
                showDatePicker();
                break;
        }
    }

    //向所有选择器中填充数据
    private void fillSelectors(MyCourseFilterBean.ResultValueBean bean) {
        // Only the state selector gets option data from the filter bean.
        stateSelector.setData(bean.getStateList());

        // Hands each selector the names currently recorded for it; after reset both lists are
        // empty.
        otherSelector.setAllNames(otherNames);
        stateSelector.setAllNames(stateNames);
    }

    /**
     * 显示datepick
     */
    private void showDatePicker() {
        // A new dialog is built per tap, with this popup as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    private void initSelectListeners() {
        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After clear() the containsAll check passes only for an empty selectedNames. The net
                // effect is that stateNames ends up holding exactly selectedNames.
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // The state choice is the one selector result written into both post beans.
                idPostBean.setStatelist(selectedIds);
                namePostBean.setStatelist(selectedNames);
            }
        });

        otherSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // The same clear-then-add as the state listener, so otherNames ends holding the
                // elements of selectedNames; this selector writes to neither post bean.
                otherNames.clear();
                if (!otherNames.containsAll(selectedNames)) {
                    otherNames.addAll(selectedNames);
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
        // Toggles: a call while shown dismisses, and otherwise the popup is shown at the bottom of
        // the anchor's window with no offset.
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    //清空控件的选中状态
    public void reset(MyCourseFilterBean.ResultValueBean filterBean) {
        //开始日期重置
        startDateView.setText("开始日期");
        //结束日期重置
        endDateView.setText("结束日期");
        // The second date pair is reset to the same placeholders as the first.
        altStartDateView.setText("开始日期");
        altEndDateView.setText("结束日期");
        //备注重置
        remarkEdit.setText("");
        //编号重置
        keywordEdit.setText("");

        // Uses the stored field rather than the parameter; from onClick both are the same bean,
        // but setFilterData must have run or this throws on null.
        for (int j = 0; j < this.filterBean.getStateList().size(); j++) {
            this.filterBean.getStateList().get(j).setChecked(false);
        }

        //清空动态数据
        otherNames.clear();
        stateNames.clear();
        otherSelector.clearNames();
        stateSelector.clearNames();

        fillSelectors(filterBean);
        //重置用于请求和保存的数据
        idPostBean = null;
        namePostBean = null;
        // New empty beans mean the next submit carries no state filter.
        idPostBean = new MyCourseFilterPostBean();
        namePostBean = new MyCourseFilterPostBean();

    }

    /**
     * 点击提交后回传筛选信息：ID号数据和中文名称数据
     */
    public interface OnSubmitClickListener {
        /**
         * idPostBean holds state ids and namePostBean holds state names for display.
         */
        void onSubmit(MyCourseFilterPostBean idPostBean, MyCourseFilterPostBean namePostBean);
    }

    @Override
    public void onDateChanged2(Date date) {
        // Formats as yyyy-MM-dd, with the month and day zero-padded to two digits.
        String text = dateFormat.format(date);
        // If another control was tapped after the picker opened, the saved id matches no case and
        // the date is dropped.
        switch (clickedViewId) {
            case R.id.tv_start_time:
                startDateView.setText(text);
                break;
            case R.id.tv_end_time:
                endDateView.setText(text);
                break;
            case R.id.tv_start_time_2:
                altStartDateView.setText(text);
                break;
            case R.id.tv_end_time_2:
                altEndDateView.setText(text);
                break;
        }
    }

}
