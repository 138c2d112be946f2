/*
 * Shows a full-screen project filter panel with contract and signing date fields, amount inputs,
 * and state and category selects. It keeps the selected ids in one post bean and the display names
 * in a parallel one. Date fields open a date dialog, and its answer is shown on the label of the
 * view clicked last. Submit passes both beans to the listener, which must be set first.
 * setFilterData supplies the select items and must run before reset, which unchecks them, clears
 * the names, rebinds, and replaces both beans.
 */
package com.elneto.esh.view.popanddialog.application.project;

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
import com.elneto.esh.domain.application.customer.project.ProjectFilterBean;
import com.elneto.esh.domain.application.customer.project.ProjectFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：项目筛选
 */
public class ProjectFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Set by casting the constructor context; the date dialog is built on it.
     */
    private AppCompatActivity activity;

    private TextView contractStartText, contractEndText, signStartText, signEndText;
    private EditText amountMinInput, amountMaxInput;
    private SelectItemNormal stateSelect, categorySelect;
    private OnSubmitClickListener submitListener;
    /**
     * Kept by setFilterData; reset walks its state list, so it must be set before reset runs.
     */
    private ProjectFilterBean.ResultValueBean filterBean;
    /**
     * Ids for the state and category lists go here.
     */
    private ProjectFilterPostBean postBean = new ProjectFilterPostBean();
    /**
     * Names for the state and category lists go here, the counterpart of postBean.
     */
    private ProjectFilterPostBean postBeanCopy = new ProjectFilterPostBean();

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set on every click; onDateChanged2 uses it to pick which label gets the date.
     */
    private int clickedViewId;
    /**
     * Names reported by the category select, applied again on each bindFilterData.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();
    private View anchorView;

    @Override
    public void onClick(View view) {
        // Recorded before the switch, so reset and submit clicks also overwrite it.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.reset:
                reset(filterBean);
                break;
            case R.id.start:
                // The four date fields share one dialog; clickedViewId tells them apart when the
                // date comes back.
                showDatePicker();
                break;
            case R.id.end:
                showDatePicker();
                break;
            case R.id.sign_start:
                showDatePicker();
                break;
            case R.id.sign_end:
                showDatePicker();
                break;
            case R.id.submit:
                amountMinInput.getText().toString();
                amountMaxInput.getText().toString();
                // Hands over the current bean objects; with no listener set, the click throws.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postBeanCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    //提交后的参数：保存
    public interface OnSubmitClickListener {
        /**
         * submitId carries ids and submitText carries display texts for the state and category
         * lists.
         */
        void onSubmit(ProjectFilterPostBean submitId, ProjectFilterPostBean submitText);
    }

    /**
     * bean must be non-null. Both selects get their items first, then the stored names are applied
     * to show the earlier choice again.
     */
    private void bindFilterData(ProjectFilterBean.ResultValueBean bean) {
        //绑定筛选数据，筛选条件选中
        stateSelect.setData(bean.getStateList());
        // Category items come from the same bean as the states, so both lists must be non-null.
        categorySelect.setData(bean.getCategoryList());
        //回显
        categorySelect.setAllNames(categoryNames);
        // stateNames and categoryNames hold names, as filled by the select listeners below.
        stateSelect.setAllNames(stateNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    public ProjectFilterPop(Context context) {
        this(context, null);
        setupView(context);
    }

    public ProjectFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setupView(context);
    }

    public ProjectFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);

    }

    /**
     * Keeps the bean for reset, then fills both selects and reapplies the stored names.
     */
    public void setFilterData(ProjectFilterBean.ResultValueBean bean) {
        this.filterBean = bean;
        bindFilterData(bean);
    }

    /**
     * 隐藏项目状态
     * @param isShowState
     */
    public void setStateVisible(boolean isShowState) {
        // GONE removes the state select from the layout; any state ids already in the post bean
        // stay there.
        stateSelect.setVisibility(isShowState?View.VISIBLE:View.GONE);
    }

    private void setupView(Context context) {
        // Needs an AppCompatActivity, or the cast throws ClassCastException.
        activity = (AppCompatActivity) context;
        // Semi-transparent backdrop that fills the screen, because of the match-parent width and
        // height below.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopAnimationWindow_up_down);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View content = LayoutInflater.from(context).inflate(R.layout.pop_project_filter, null);

        stateSelect = (SelectItemNormal) content.findViewById(R.id.project_state);
        categorySelect = (SelectItemNormal) content.findViewById(R.id.examination_result);
        contractStartText = (TextView) content.findViewById(R.id.start);
        contractEndText = (TextView) content.findViewById(R.id.end);
        amountMinInput = (EditText) content.findViewById(R.id.amount_min);
        amountMaxInput = (EditText) content.findViewById(R.id.amount_max);
        signStartText = (TextView) content.findViewById(R.id.sign_start);
        signEndText = (TextView) content.findViewById(R.id.sign_end);
        TextView resetText = (TextView) content.findViewById(R.id.reset);
        TextView submitText = (TextView) content.findViewById(R.id.submit);

        contractStartText.setOnClickListener(this);
        contractEndText.setOnClickListener(this);
        signStartText.setOnClickListener(this);
        signEndText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        submitText.setOnClickListener(this);


        setContentView(content);
        // Hooks the selects found above so their choices fill the post beans.
        bindSelectListeners();

        // A touch that reaches the root view closes the popup; returning false leaves the event
        // for normal handling.
        content.setOnTouchListener(new View.OnTouchListener() {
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
     * 显示日历对话框
     */
    private void showDatePicker() {
        // A new dialog is made per click, and its result arrives in onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();

    }

    /**
     * 监听选择item操作
     */
    private void bindSelectListeners() {
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                // The list is empty after clear, so containsAll fails for any non-empty selectedNames. The
                // net effect is stateNames equal to selectedNames.
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                postBean.setStatelist(selectedIds);
                postBeanCopy.setStatelist(selectedNames);
            }
        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Same clear-then-copy as the state listener, so categoryNames ends equal to
                // selectedNames.
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames)) {
                    categoryNames.addAll(selectedNames);
                }
                postBean.setCategorylist(selectedIds);
                postBeanCopy.setCategorylist(selectedNames);
            }
        });

    }

    /**
     * 显示或隐藏
     *
     * @param anchor
     */
    public void toggle(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            // Shown at the bottom with no offset; a second call while showing dismisses it.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置
     */
    public void reset(ProjectFilterBean.ResultValueBean bean) {
        contractStartText.setText("到期开始日期");
        contractEndText.setText("到期结束日期");
        signStartText.setText("签订开始日期");
        signEndText.setText("签订结束日期");
        amountMaxInput.setText("");
        amountMinInput.setText("");

        //清空筛选条件选中
        for (int i = 0; i < filterBean.getStateList().size(); i++) {
            filterBean.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < bean.getCategoryList().size(); i++) {
            bean.getCategoryList().get(i).setChecked(false);
        }
        categoryNames.clear();
        stateNames.clear();
        categorySelect.clearNames();
        stateSelect.clearNames();
        // Rebinding after clearing the names leaves both selects with nothing chosen.
        bindFilterData(bean);
        postBean = null;
        postBeanCopy = null;
        // Fresh beans drop all chosen ids and names; objects already given to the listener keep
        // their values.
        postBean = new ProjectFilterPostBean();
        postBeanCopy = new ProjectFilterPostBean();
    }

    @Override
    public void onDateChanged2(Date date) {
        String dateText = format.format(date);
        // Only the matching label changes; with no default case, a last click on a non-date view
        // leaves the picked date unused.
        switch (clickedViewId) {
            case R.id.start:
                contractStartText.setText(dateText);
                break;
            case R.id.end:
                contractEndText.setText(dateText);
                break;
            case R.id.sign_start:
                signStartText.setText(dateText);
                break;
            case R.id.sign_end:
                signEndText.setText(dateText);
                break;
        }
    }
}
