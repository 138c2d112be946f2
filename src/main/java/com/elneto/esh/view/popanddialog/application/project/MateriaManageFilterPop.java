/*
 * Shows a full-screen filter panel for material submissions. It gathers contract and signing date
 * ranges, amount bounds, state and result choices, and approver and creator staff into two
 * parallel post beans: one holds ids and the other holds display names. Date fields open a date
 * dialog, and its answer goes to whichever view was clicked last. The staff rows open staff
 * pickers, which only work after toggle has stored an anchor. setFilterData must run before reset,
 * because reset walks the stored state list. Submit copies the amount inputs into both beans and
 * hands the beans to the required listener.
 */
package com.elneto.esh.view.popanddialog.application.project;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.project.materialplan.MateriaManagerFilterPostBean;
import com.elneto.esh.domain.application.project.materialplan.MaterialManageFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListStaffPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：物料报审筛选
 */
public class MateriaManageFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Set by casting the constructor context, so that context must be an AppCompatActivity or the
     * cast throws ClassCastException; the date dialog is built on it.
     */
    private AppCompatActivity activity;

    private TextView contractStartText, contractEndText, signStartText, signEndText, approverText, creatorText;
    private EditText amountMinInput, amountMaxInput;
    private SelectItemNormal stateSelect, resultSelect;
    private OnSubmitClickListener submitListener;
    /**
     * Kept by setFilterData; reset unchecks the items in its state list, so it must be non-null
     * before reset runs.
     */
    private MaterialManageFilterBean.ResultValueBean filterBean;
    /**
     * Holds the ids of each choice (staff ids, state ids); several fields here are also
     * set in postBeanCopy.
     */
    private MateriaManagerFilterPostBean postBean = new MateriaManagerFilterPostBean();
    /**
     * Holds the display names for the same choices as postBean. Amounts and dates are written to both beans
     * with the same value.
     */
    private MateriaManagerFilterPostBean postBeanCopy = new MateriaManagerFilterPostBean();

    /**
     * Staff pickers for the approver and creator rows; each reports its choice through a listener
     * set in bindSelectListeners.
     */
    private SelectListStaffPullPop approverPicker, creatorPicker;

    /**
     * Shared formatter giving a four-digit year, two-digit month and two-digit day joined by
     * dashes; the same text goes to the label and to both beans.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Id of the last clicked view; onDateChanged2 reads it to decide which date field the picked
     * date fills, so the date dialog must be opened through onClick.
     */
    private int clickedViewId;
    /**
     * Holds the names last reported by resultSelect, not ids. They are handed back to setAllNames
     * to show the selection again.
     */
    private List<String> resultNames = new ArrayList<>();
    /**
     * Names last reported by stateSelect; only reset clears them here.
     */
    private List<String> stateNames = new ArrayList<>();
    /**
     * Set by toggle; the approver and creator rows do nothing until it is non-null, because the
     * staff pickers are shown against it.
     */
    private View anchorView;
    /**
     * Staff chosen last time, passed back to loadWithTitle on each open; replaced by whatever list
     * the picker reports and emptied by reset.
     */
    private List<OrganizationPersonListBean.ResultValueBean> approverBeans = new ArrayList<>();
    private List<OrganizationPersonListBean.ResultValueBean> creatorBeans = new ArrayList<>();
    @Override
    public void onClick(View view) {
        // Recorded for every click, including reset and submit, before the switch runs.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.reset:
                // reset rebinds from the stored filter bean, so setFilterData must have been
                // called earlier.
                reset(filterBean);
                break;
            case R.id.start:
                // All four date fields share one handler; clickedViewId, set above, tells
                // onDateChanged2 which field to fill.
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
            case R.id.approver_select:
                if (anchorView != null) {
                    // Reloads the picker with the earlier picks before each toggle, so it opens or
                    // closes against the stored anchor.
                    approverPicker.loadWithTitle("审核人员", approverBeans);
                    approverPicker.toggle(anchorView);
                }
                break;
            case R.id.creator_select:
                if (anchorView != null) {
                    creatorPicker.loadWithTitle("提交人员", creatorBeans);
                    creatorPicker.toggle(anchorView);
                }
                break;
            case R.id.submit:
                //处理合同金额
                String amountMin = amountMinInput.getText().toString();
                String amountMax = amountMaxInput.getText().toString();
                // An empty box writes an empty string instead of keeping an old value, because the
                // beans are reused across submits; clearing a box after one submit clears that
                // bound on the next.
                if (TextUtils.isEmpty(amountMin)) {
                    postBean.setcontractamount1("");
                    postBeanCopy.setcontractamount1("");
                } else {
                    //已输入合同金额1
                    postBean.setcontractamount1(amountMin);
                    postBeanCopy.setcontractamount1(amountMin);
                }
                if (TextUtils.isEmpty(amountMax)) {
                    postBean.setcontractamount2("");
                    postBeanCopy.setcontractamount2("");
                } else {
                    //已输入合同金额2
                    postBean.setcontractamount2(amountMax);
                    postBeanCopy.setcontractamount2(amountMax);
                }
                // The listener gets the same bean objects this panel keeps editing; later picks
                // change them until reset replaces them.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postBeanCopy);
                } else {
                    // Submitting without a listener throws, so setOnSubmitClickListener must be
                    // called before the panel is used.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    //提交后的参数：保存
    public interface OnSubmitClickListener {
        /**
         * submitId carries ids and submitText carries display texts for the list filters. Amounts
         * and dates are the same in both.
         */
        void onSubmit(MateriaManagerFilterPostBean submitId, MateriaManagerFilterPostBean submitText);
    }

    /**
     * bean must be non-null. Only the state select gets item data here; the result select only has
     * its earlier names shown again.
     */
    private void bindFilterData(MaterialManageFilterBean.ResultValueBean bean) {
        //绑定筛选数据，筛选条件选中
        stateSelect.setData(bean.getStateList());
        //回显
        resultSelect.setAllNames(resultNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    public MateriaManageFilterPop(Context context) {
        this(context, null);
        setupView(context);
    }

    public MateriaManageFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setupView(context);
    }

    /**
     * Passes the style arguments to PopupWindow, then builds the content view and binds the
     * listeners.
     */
    public MateriaManageFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);

    }

    /**
     * Keeps the bean for reset, then loads its state items into the state select and shows the
     * stored result names again.
     */
    public void setFilterData(MaterialManageFilterBean.ResultValueBean bean) {
        this.filterBean = bean;
        bindFilterData(bean);
    }

    private void setupView(Context context) {
        activity = (AppCompatActivity) context;
        // Semi-transparent dark backdrop; with the match-parent width and height below, it covers
        // the whole window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable so the amount EditText fields can take keyboard input inside the popup.
        setFocusable(true);
        setAnimationStyle(R.style.PopAnimationWindow_up_down);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the popup's own match-parent size decides the layout.
        View content = LayoutInflater.from(context).inflate(R.layout.pop_material_manage_filter, null);

        stateSelect = (SelectItemNormal) content.findViewById(R.id.project_state);
        resultSelect = (SelectItemNormal) content.findViewById(R.id.examination_result);
        contractStartText = (TextView) content.findViewById(R.id.start);
        contractEndText = (TextView) content.findViewById(R.id.end);
        amountMinInput = (EditText) content.findViewById(R.id.amount_min);
        amountMaxInput = (EditText) content.findViewById(R.id.amount_max);
        approverText = (TextView) content.findViewById(R.id.approver_text);
        creatorText = (TextView) content.findViewById(R.id.creator_text);
        signStartText = (TextView) content.findViewById(R.id.sign_start);
        signEndText = (TextView) content.findViewById(R.id.sign_end);
        TextView resetText = (TextView) content.findViewById(R.id.reset);
        TextView submitText = (TextView) content.findViewById(R.id.submit);

        contractStartText.setOnClickListener(this);
        contractEndText.setOnClickListener(this);
        signStartText.setOnClickListener(this);
        signEndText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        // The approver and creator rows are clicked through their container ids, while the labels
        // that show the picked names are the separate text views found above.
        content.findViewById(R.id.approver_select).setOnClickListener(this);
        content.findViewById(R.id.creator_select).setOnClickListener(this);
        submitText.setOnClickListener(this);

        approverPicker = new SelectListStaffPullPop(context);
        creatorPicker = new SelectListStaffPullPop(context);

        setContentView(content);
        // Must come after the staff pickers are built, since it sets listeners on them.
        bindSelectListeners();

        // A touch that reaches the root content view closes the popup. Returning false leaves the
        // event for normal handling.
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

        approverPicker.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> staffIds, List<String> staffNames, List<OrganizationPersonListBean.ResultValueBean> selectedStaff) {
                // Stored even when empty, so the next open of the picker starts from this choice.
                approverBeans = selectedStaff;
                // Picking no staff means no filter: the label goes back to the all text and both
                // lists become null rather than empty.
                if (staffIds.size() == 0) {
                    approverText.setText("全部");
                    postBean.setApprovelist(null);
                    postBeanCopy.setApprovelist(null);
                } else {
                    postBean.setApprovelist(staffIds);
                    postBeanCopy.setApprovelist(staffNames);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the names with commas, e.g. names [a, b, c] give "a,b,c". The label shows
                    // names, not ids.
                    for (int i = 0; i < staffNames.size(); i++) {
                        String name = staffNames.get(i);
                        stringBuilder.append(name);
                        if (i < staffNames.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    approverText.setText(stringBuilder.toString());
                }

                // Closes the picker once a choice arrives.
                if (approverPicker != null && approverPicker.isShowing()) {
                    approverPicker.dismiss();
                }
            }
        });
        creatorPicker.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> staffIds, List<String> staffNames, List<OrganizationPersonListBean.ResultValueBean> selectedStaff) {
                // Same handling as the approver picker, but it writes the create list and the
                // creator label.
                creatorBeans = selectedStaff;
                if (staffIds.size() == 0) {
                    creatorText.setText("全部");
                    postBean.setCreatelist(null);
                    postBeanCopy.setCreatelist(null);
                } else {
                    postBean.setCreatelist(staffIds);
                    postBeanCopy.setCreatelist(staffNames);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < staffNames.size(); i++) {
                        String name = staffNames.get(i);
                        stringBuilder.append(name);
                        if (i < staffNames.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    creatorText.setText(stringBuilder.toString());
                }

                if (creatorPicker != null && creatorPicker.isShowing()) {
                    creatorPicker.dismiss();
                }
            }
        });

        // State ids and names are stored for submit; stateNames is cleared only by reset.
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After clear, containsAll is true only when selectedNames is empty. So stateNames always
                // ends up equal to selectedNames.
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // Ids go to postBean and names to postBeanCopy, matching the submit contract.
                postBean.setStatelist(selectedIds);
                postBeanCopy.setStatelist(selectedNames);
            }
        });
        // Same clear-then-copy as the state listener; resultNames is handed back to resultSelect
        // on each bindFilterData.
        resultSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                resultNames.clear();
                if (!resultNames.containsAll(selectedNames)) {
                    resultNames.addAll(selectedNames);
                }
                postBean.setApproveresultlist(selectedIds);
                postBeanCopy.setApproveresultlist(selectedNames);
            }
        });
    }

    /**
     * 显示或隐藏
     *
     * @param anchor
     */
    public void toggle(View anchor) {
        // The anchor is kept so the staff pickers can be shown against it later.
        anchorView = anchor;
        if (!isShowing()) {
            // Shown at the bottom of the anchor's window with no offset; a call while showing
            // closes it instead.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置
     */
    public void reset(MaterialManageFilterBean.ResultValueBean bean) {
        // Labels go back to their placeholder texts; the date and amount values leave the beans
        // only because the beans are replaced below.
        contractStartText.setText("到期开始日期");
        contractEndText.setText("到期结束日期");
        signStartText.setText("签订开始日期");
        signEndText.setText("签订结束日期");
        amountMaxInput.setText("");
        amountMinInput.setText("");
        approverText.setText("全部");
        creatorText.setText("全部");
        //清空筛选条件选中
        for (int i = 0; i < filterBean.getStateList().size(); i++) {
            filterBean.getStateList().get(i).setChecked(false);
        }
        resultNames.clear();
        stateNames.clear();
        // Emptied so the staff pickers open with nothing chosen next time.
        approverBeans.clear();
        creatorBeans.clear();
        resultSelect.clearNames();
        stateSelect.clearNames();
        // Rebinding after the names are cleared leaves both selects showing no choice.
        bindFilterData(bean);
        postBean = null;
        postBeanCopy = null;
        // Fresh beans drop every id and name set before; a bean already given to the listener
        // keeps its values.
        postBean = new MateriaManagerFilterPostBean();
        postBeanCopy = new MateriaManagerFilterPostBean();
    }

    @Override
    public void onDateChanged2(Date date) {
        String dateText = format.format(date);
        // Routes the date by the view that opened the dialog; with no default case, a date is
        // ignored if the last click was not on a date field.
        switch (clickedViewId) {
            case R.id.start:
                contractStartText.setText(dateText);
                postBean.setcontractdate1(dateText);
                postBeanCopy.setcontractdate1(dateText);
                break;
            case R.id.end:
                contractEndText.setText(dateText);
                postBean.setcontractdate2(dateText);
                postBeanCopy.setcontractdate2(dateText);
                break;
            case R.id.sign_start:
                signStartText.setText(dateText);
                postBean.setsigningdate1(dateText);
                postBeanCopy.setsigningdate1(dateText);
                break;
            case R.id.sign_end:
                signEndText.setText(dateText);
                postBean.setsigningdate2(dateText);
                postBeanCopy.setsigningdate2(dateText);
                break;
        }
    }
}
