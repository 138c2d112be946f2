/*
 * Shows a full-screen filter popup with planned and actual date ranges, planned and actual amount
 * ranges and a status multi-select, and builds two request beans from it. setFilterBean loads the
 * status options and re-applies previously chosen names. The status listener, the date picker
 * callback and the confirm click write ids into postBean and display names into postBeanCopy;
 * every other value is identical in both. onClick stores the tapped view id so onDateChanged2 can
 * route a picked date to one of four fields. Confirm copies the four amount texts into both beans
 * and calls the submit listener, which must be set beforehand.
 */
package com.elneto.esh.view.popanddialog.application.customer.returnmanager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnManagerFilterBean;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnManagerFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReturnManagerFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener  {

    private AppCompatActivity activity;
    private View anchorView;

    //************************************************************************* 日期选择
    private TextView plannedStartView;
    /**
     * The four date labels also serve as placeholders that reset restores. The chosen dates
     * themselves are held in the beans.
     */
    private TextView plannedEndView;
    private TextView actualStartView;
    private TextView actualEndView;

    //************************************************************************* 回款金额
    private EditText plannedAmount1Edit;
    /**
     * These are read only when confirm is tapped. Each pair fills the matching 1 and 2 fields of
     * both beans.
     */
    private EditText plannedAmount2Edit;
    private EditText actualAmount1Edit;
    private EditText actualAmount2Edit;

    // ***************************************************************************** 状态选择
    private SelectItemNormal statusSelect;
    //************************************************************************** 恢复选择
    private List<String> selectedStatusNames = new ArrayList<>();

    /**
     * Starts at 0, which matches none of the four date ids in onDateChanged2.
     */
    private int lastClickedId;// 最后一次点击的控件id
    private ReturnManagerFilterBean.ResultValueBean filterBean;// 筛选POP使用的bean
    /**
     * Dates, amounts and the status list are written to both beans. Only the status list differs:
     * ids here, names in the copy. Submitted instances stay live and keep changing until reset
     * replaces them.
     */
    private ReturnManagerFilterPostBean postBean = new ReturnManagerFilterPostBean();// 提交使用的参数实体类（id）
    private ReturnManagerFilterPostBean postBeanCopy = new ReturnManagerFilterPostBean();// 名称副本，用于显示
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//统一日期格式

    public ReturnManagerFilterPop(Context context) {
        this(context, null);
    }

    public ReturnManagerFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnManagerFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity or this cast throws ClassCastException; it is
        // kept to host the date picker dialog.
        this.activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopupStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_contract_return_manager_filter, null);
        statusSelect = (SelectItemNormal) popView.findViewById(R.id.select_status);

        // The planned pair uses tv_start_date and tv_end_date, and the actual end label is a
        // TextView found under et_actual_amount_end_date. onClick and onDateChanged2 both switch
        // on exactly these four ids, so changing a layout id means changing both switches.
        plannedStartView = (TextView) popView.findViewById(R.id.tv_start_date);
        plannedEndView = (TextView) popView.findViewById(R.id.tv_end_date);

        plannedAmount1Edit = (EditText) popView.findViewById(R.id.et_number1);
        plannedAmount2Edit = (EditText) popView.findViewById(R.id.et_number2);
        actualAmount1Edit = (EditText) popView.findViewById(R.id.et_actual_amount_number1);
        actualAmount2Edit = (EditText) popView.findViewById(R.id.et_actual_amount_number2);
        actualStartView = (TextView) popView.findViewById(R.id.tv_actual_amount_start_date);
        actualEndView = (TextView) popView.findViewById(R.id.et_actual_amount_end_date);
        TextView resetButton = (TextView) popView.findViewById(R.id.pop_tv_reset);
        TextView submitButton = (TextView) popView.findViewById(R.id.pop_tv_ensure);

        plannedStartView.setOnClickListener(this);
        plannedEndView.setOnClickListener(this);
        actualStartView.setOnClickListener(this);
        actualEndView.setOnClickListener(this);

        resetButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        setContentView(popView);
        // Runs after statusSelect is looked up above, because it attaches a listener to it.
        initSelectListeners();
        // Any touch that reaches the root view's own listener closes the popup. Returning false
        // leaves the event unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * 设置筛选的项目
     *
     * @param filterBean 多选框通过Bean加载
     */
    public void setFilterBean(ReturnManagerFilterBean.ResultValueBean filterBean) {
        // Must be called before reset. reset iterates this.filterBean's status list and would
        // throw NullPointerException while the field is null.
        this.filterBean = filterBean;
        fillStatusSelect(filterBean);
    }
    /**
     * 加载筛选项目到Pop中，每当有新的bean实体类进来时，都需要调用此方法
     *
     * @param filterBean 筛选项目的实体类
     */
    private void fillStatusSelect(ReturnManagerFilterBean.ResultValueBean filterBean) {
        // setData loads the options first, then setAllNames re-applies the saved names. reset
        // clears selectedStatusNames before calling here, so an empty list is applied.
        statusSelect.setData(filterBean.getStatusList());
        //************************************************************************** 恢复选择
        statusSelect.setAllNames(selectedStatusNames);
    }
    /**
     * 显示或隐藏筛选Pop
     *
     * @param anchor 锚视图
     */
    public void toggle(View anchor) {
        this.anchorView = anchor;
        // A call while the popup is hidden shows it at the bottom of the anchor's window; a call
        // while it is showing dismisses it.
        if (!isShowing()) {
            // 在底部显示popupwindow
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
    /**
     * 日期选择回调，根据最后点击的按钮设置对应的日期
     *
     * @param date 日期
     */
    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted as a four-digit year, a two-digit month and a two-digit day joined
        // by hyphens. The same string goes to the tapped label and to the matching field of both
        // beans.
        String day = dateFormat.format(date);
        switch (lastClickedId) {
            case R.id.tv_start_date:
                plannedStartView.setText(day);
                postBean.setplaneddate1(day);
                postBeanCopy.setplaneddate1(day);
                break;
            case R.id.tv_end_date:
                plannedEndView.setText(day);
                postBean.setplaneddate2(day);
                postBeanCopy.setplaneddate2(day);
                break;
            case R.id.tv_actual_amount_start_date:
                actualStartView.setText(day);
                postBean.setactualdate1(day);
                postBeanCopy.setactualdate1(day);
                break;
            case R.id.et_actual_amount_end_date:
                actualEndView.setText(day);
                postBean.setactualdate2(day);
                postBeanCopy.setactualdate2(day);
                break;
            default:
                break;
        }
    }

    /**
     * 筛选设置select的选择结果监听器
     */
    private void initSelectListeners() {
        statusSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After clear, containsAll is true only for an empty selectedNames. A non-empty
                // result replaces the saved list, and an empty result leaves it empty.
                selectedStatusNames.clear();
                if (!selectedStatusNames.containsAll(selectedNames))
                    selectedStatusNames.addAll(selectedNames);
                // Ids feed the request bean and names feed the display copy. This is the only
                // place the two beans receive different values.
                postBean.setstatuslist(selectedIds);
                postBeanCopy.setstatuslist(selectedNames);
            }
        });
    }

    /**
     * 重置按钮
     *
     * @param filterBean 多选框使用到的数据
     */
    public void reset(ReturnManagerFilterBean.ResultValueBean filterBean) {
        // Only the label texts are restored here. The dates stored in the beans are discarded when
        // fresh beans are created below.
        plannedStartView.setText("计划回款开始日期");
        plannedEndView.setText("计划回款结束日期");
        actualStartView.setText("实际回款开始日期");
        actualEndView.setText("实际回款结束日期");
        plannedAmount2Edit.setText("");
        plannedAmount1Edit.setText("");
        actualAmount1Edit.setText("");
        actualAmount2Edit.setText("");

        // onClick passes this.filterBean as the argument, so the status items unchecked here are
        // the same ones fillStatusSelect reloads below.
        for (int i = 0; i < this.filterBean.getStatusList().size(); i++) {
            this.filterBean.getStatusList().get(i).setChecked(false);
        }
        // The saved names are emptied before fillStatusSelect so that no earlier choice is
        // re-applied.
        selectedStatusNames.clear();
        statusSelect.clearNames();
        fillStatusSelect(filterBean);

        // Fresh beans clear all dates, amounts and the status list in one step. Beans already
        // handed to the submit listener keep their old values.
        postBean = null;
        postBeanCopy = null;
        postBean = new ReturnManagerFilterPostBean();
        postBeanCopy = new ReturnManagerFilterPostBean();
    }

    /**
     * 注意：需要在使用这个组件的activity中提供的子初始接口
     *
     * @param submitListener 提供了参数实体类
     */
    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    private OnSubmitClickListener submitListener;
    /**
     * 点击事件
     *
     * @param v 视图
     */
    @Override
    public void onClick(View v) {
        // Saved before the switch because the date picker reports back later through
        // onDateChanged2, which routes the date by this id.
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.tv_start_date:
            case R.id.tv_end_date:
            case R.id.tv_actual_amount_start_date:
            case R.id.et_actual_amount_end_date:
                showDatePicker();
                break;
            case R.id.pop_tv_reset:
                reset(this.filterBean);
                break;
            case R.id.pop_tv_ensure:
                // The amount texts are read only on confirm. An empty field is stored as "" in
                // both beans; any other text is stored as typed.
                String number1 = plannedAmount1Edit.getText().toString();
                String number2 = plannedAmount2Edit.getText().toString();
                if (TextUtils.isEmpty(number1)) {
                    postBean.setplanedamount1("");
                    postBeanCopy.setplanedamount1("");
                } else {
                    postBean.setplanedamount1(number1);
                    postBeanCopy.setplanedamount1(number1);
                }
                if (TextUtils.isEmpty(number2)) {
                    postBean.setplanedamount2("");
                    postBeanCopy.setplanedamount2("");
                } else {
                    postBean.setplanedamount2(number2);
                    postBeanCopy.setplanedamount2(number2);
                }
                // The actual amounts follow the same rule as the planned ones above.
                String actual1 = actualAmount1Edit.getText().toString();
                String actual2 = actualAmount2Edit.getText().toString();
                if (TextUtils.isEmpty(actual1)) {
                    postBean.setActualamount1("");
                    postBeanCopy.setActualamount1("");
                } else {
                    postBean.setActualamount1(actual1);
                    postBeanCopy.setActualamount1(actual1);
                }
                if (TextUtils.isEmpty(actual2)) {
                    postBean.setActualamount2("");
                    postBeanCopy.setActualamount2("");
                } else {
                    postBean.setActualamount2(actual2);
                    postBeanCopy.setActualamount2(actual2);
                }
                // Confirm does not dismiss the popup here. Without a submit listener it throws
                // IllegalStateException.
                if (submitListener != null)
                    submitListener.onSubmit(postBean, postBeanCopy);
                else
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                break;
            default:
                break;
        }
    }
    /**
     * 弹出日期选择框
     */
    private void showDatePicker() {
        // A new dialog is built on each date tap, with this popup as its date listener.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * 确定按钮的回调
     */
    public interface OnSubmitClickListener {

        /**
         * 接口里面传递了2个实体类，其中一个的id用于传递生成接口，name用于传递显示
         *
         * @param param     id
         * @param paramName name
         */
        void onSubmit(ReturnManagerFilterPostBean param, ReturnManagerFilterPostBean paramName);
    }

}
