/*
 * Shows a full-screen filter popup and turns the user's picks into two parallel request beans.
 * setFilterBean loads the relation-state options into a selector and re-applies names chosen
 * earlier. The selection listener, the date picker callback and the confirm click then write into
 * postBean (ids) and postBeanCopy (display names) side by side. onClick records which view was
 * tapped so onDateChanged2 can fill the start or end date. Confirm copies the two execution-cycle
 * texts into both beans and hands them to the submit listener, which must be set first; reset
 * restores placeholders, clears selections and swaps in fresh beans.
 */
package com.elneto.esh.view.popanddialog.application.customer.qrcode;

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
import com.elneto.esh.domain.application.product.qrcode.PriductQrCodeFilterPostBean;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodeFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductQrCodeFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private AppCompatActivity activity;
    private View anchorView;

    // ***************************************************************************** 关联状态选择
    private SelectItemNormal relationStateSelect;
    private SelectItemNormal extraSelect;

    private SelectItemNormal typeSelect;

    //************************************************************************* 日期选择
    private TextView startDateView;
    private TextView endDateView;

    //************************************************************************* 执行周期
    private EditText executionCycle1Edit;
    private EditText executionCycle2Edit;

    /**
     * Starts at 0, which matches no case in onDateChanged2, so a date only lands in a field after
     * one of the date views has been clicked.
     */
    private int lastClickedId;// 最后一次点击的控件id
    private ProductQrCodeFilterBean.ResultValueBean filterBean;// 筛选POP使用的bean
    /**
     * Both beans get the same dates and cycle texts; they differ only in the relation-state list,
     * which holds ids here and names in the copy. These instances are passed to the submit
     * listener as they are, so a caller that keeps them sees later edits until reset replaces
     * them.
     */
    private PriductQrCodeFilterPostBean postBean = new PriductQrCodeFilterPostBean();// 提交使用的参数实体类（id）
    private PriductQrCodeFilterPostBean postBeanCopy = new PriductQrCodeFilterPostBean();// 名称副本，用于显示
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//统一日期格式
    /**
     * Names chosen in each selector, kept across setFilterBean calls so fillSelectors can re-apply
     * the relation-state choice; only reset empties all three.
     */
    private List<String> selectedRelationNames = new ArrayList<>();
    private List<String> selectedExtraNames = new ArrayList<>();
    private List<String> selectedOtherNames = new ArrayList<>();



    public ProductQrCodeFilterPop(Context context) {
        this(context, null);
    }

    public ProductQrCodeFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductQrCodeFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity or this cast throws ClassCastException; it is
        // kept to host the date picker dialog.
        this.activity = (AppCompatActivity) context;
        // A translucent dark backdrop that covers the whole screen, because width and height below
        // are MATCH_PARENT.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopupStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_filter_product_qr_code, null);
        relationStateSelect = (SelectItemNormal) popView.findViewById(R.id.select_status);
        extraSelect = (SelectItemNormal) popView.findViewById(R.id.select_extra);
        typeSelect = (SelectItemNormal) popView.findViewById(R.id.select_type);
        startDateView = (TextView) popView.findViewById(R.id.tv_start_date);
        endDateView = (TextView) popView.findViewById(R.id.tv_end_date);
        executionCycle1Edit = (EditText) popView.findViewById(R.id.et_number1);
        executionCycle2Edit = (EditText) popView.findViewById(R.id.et_number2);
        TextView resetButton = (TextView) popView.findViewById(R.id.pop_tv_reset);
        TextView submitButton = (TextView) popView.findViewById(R.id.pop_tv_ensure);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        setContentView(popView);
        // Runs after the selector fields are looked up above, because it attaches listeners to
        // those fields.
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
    public void setFilterBean(ProductQrCodeFilterBean.ResultValueBean filterBean) {
        // Must be called before reset. reset iterates this.filterBean's relation-state list and
        // would throw NullPointerException while the field is still null.
        this.filterBean = filterBean;
        fillSelectors(filterBean);
    }

    /**
     * 加载筛选项目到Pop中，每当有新的bean实体类进来时，都需要调用此方法
     *
     * @param filterBean 筛选项目的实体类
     */
    private void fillSelectors(ProductQrCodeFilterBean.ResultValueBean filterBean) {
        // setData loads the options first, then setAllNames re-applies the saved names. reset
        // empties selectedRelationNames before calling here, so after a reset an empty name list
        // is applied.
        relationStateSelect.setData(filterBean.getRelationStateList());
        //************************************************************************** 恢复选择
        relationStateSelect.setAllNames(selectedRelationNames);

    }

    /**
     * 显示或隐藏筛选Pop
     *
     * @param anchor 锚视图
     */
    public void toggle(View anchor) {
        this.anchorView = anchor;
        // A call while the popup is hidden shows it at the bottom of the anchor's window; a call
        // while it is showing dismisses it, so one button can open and close it.
        if (!isShowing()) {
            // 在底部显示popupwindow
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 日期选择回调，根据最后点击的按钮设置开始或结束日期
     *
     * @param date 日期
     */
    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted as a four-digit year, a two-digit month and a two-digit day joined
        // by hyphens. The same string goes to the label and to both beans.
        String day = dateFormat.format(date);
        switch (lastClickedId) {
            case R.id.tv_start_date:
                startDateView.setText(day);
                postBean.setCreatetime1(day);
                postBeanCopy.setCreatetime1(day);
                break;
            case R.id.tv_end_date:
                endDateView.setText(day);
                postBean.setCreatetime2(day);
                postBeanCopy.setCreatetime2(day);
                break;
            default:
                break;
        }
    }

    /**
     * 筛选设置select的选择结果监听器
     */
    private void initSelectListeners() {

        relationStateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After clear, containsAll is true only when selectedNames is empty. A non-empty
                // result therefore replaces the saved list, and an empty result leaves it empty.
                selectedRelationNames.clear();
                if (!selectedRelationNames.containsAll(selectedNames))
                    selectedRelationNames.addAll(selectedNames);
                // Only this selector writes into the beans; the extra and type listeners below
                // only update their name lists.
                postBean.setRelationstatelist(selectedIds);    //id结果给参数
                postBeanCopy.setRelationstatelist(selectedNames);   //名称结果给副本进行显示
            }
        });
        extraSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                selectedExtraNames.clear();
                if (!selectedExtraNames.containsAll(selectedNames))
                    selectedExtraNames.addAll(selectedNames);
            }
        });
        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                selectedOtherNames.clear();
                if (!selectedOtherNames.containsAll(selectedNames))
                    selectedOtherNames.addAll(selectedNames);
            }
        });


    }


    /**
     * 重置按钮
     *
     * @param filterBean 多选框使用到的数据
     */
    public void reset(ProductQrCodeFilterBean.ResultValueBean filterBean) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        executionCycle2Edit.setText("");
        executionCycle1Edit.setText("");

        // onClick passes this.filterBean as the argument, so the items unchecked here are the same
        // ones fillSelectors reloads below.
        for (int i = 0; i < this.filterBean.getRelationStateList().size(); i++) {
            this.filterBean.getRelationStateList().get(i).setChecked(false);
        }
        // The name lists are emptied before fillSelectors so that no earlier choice is re-applied.
        selectedRelationNames.clear();
        selectedExtraNames.clear();
        selectedOtherNames.clear();
        relationStateSelect.clearNames();
        extraSelect.clearNames();
        typeSelect.clearNames();
        fillSelectors(filterBean);

        // Fresh beans drop dates, cycles and the relation-state list at once. Beans already handed
        // to the submit listener keep their old values.
        postBean = null;
        postBeanCopy = null;
        postBean = new PriductQrCodeFilterPostBean();
        postBeanCopy = new PriductQrCodeFilterPostBean();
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
        // onDateChanged2, which needs to know which date view opened it.
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.tv_start_date:
            case R.id.tv_end_date:
                showDatePicker();
                break;
            case R.id.pop_tv_reset:
                reset(this.filterBean);
                break;
            case R.id.pop_tv_ensure:
                // The cycle texts are read only on confirm, not as they are typed. An empty field
                // is stored as "" in both beans; any other text is stored as typed.
                String zhouqi1 = executionCycle1Edit.getText().toString();
                String zhouqi2 = executionCycle2Edit.getText().toString();
                if (TextUtils.isEmpty(zhouqi1)) {
                    postBean.setExecutioncycle1("");
                    postBeanCopy.setExecutioncycle1("");
                } else {
                    postBean.setExecutioncycle1(zhouqi1);
                    postBeanCopy.setExecutioncycle1(zhouqi1);
                }
                if (TextUtils.isEmpty(zhouqi2)) {
                    postBean.setExecutioncycle2("");
                    postBeanCopy.setExecutioncycle2("");
                } else {
                    postBean.setExecutioncycle2(zhouqi2);
                    postBeanCopy.setExecutioncycle2(zhouqi2);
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
        void onSubmit(PriductQrCodeFilterPostBean param, PriductQrCodeFilterPostBean paramName);
    }

}
