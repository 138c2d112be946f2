/*
 * A full-screen popup that gathers quality and safety list filters (state, speciality, maintainer
 * staff, contract amount range, and contract and signing date ranges) and passes them to a submit
 * listener. Every choice is written to two beans in parallel: postBean takes ids, and postBeanCopy
 * takes display names for staff, state and speciality, while dates and amounts are stored
 * identically in both. The caller supplies options through setFilterData, registers a submit
 * listener, and opens the popup with toggleAtAnchor, which also records the anchor the staff
 * picker needs. All four date fields share one picker path: onClick records clickedViewId, and
 * onDateChanged2 uses it to decide which field receives the picked date.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeFilterBean;
import com.elneto.esh.domain.application.project.qualitysafe.QualitySafeFilterPostBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListStaffPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QualitySafeFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Id-based filter bean handed to onSubmit; postBeanCopy below holds the matching names.
     * resetFilter replaces both with new instances, so beans passed to an earlier onSubmit keep
     * their old values.
     */
    private QualitySafeFilterPostBean postBean = new QualitySafeFilterPostBean();
    private TextView staffText;
    private EditText contractMinInput;
    private EditText contractMaxInput;
    private TextView signStartView;
    private TextView signEndView;
    private TextView contractStartView;
    private TextView contractEndView;
    /**
     * Id of the most recently clicked view. onDateChanged2 reads it to route the date, so the date
     * must arrive before another registered view is clicked.
     */
    private int clickedViewId;
    /**
     * Produces four-digit year, two-digit month and two-digit day joined by hyphens; this exact
     * string is shown in the field and stored in both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private AppCompatActivity activity;
    /**
     * Last list returned by the staff picker. It is passed back to loadWithTitle so the picker
     * reopens with it, and it is cleared on reset.
     */
    private List<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    private SelectListStaffPullPop staffPop;
    private View anchorView;
    private OnSubmitClickListener submitListener;
    private SelectItemNormal stateSelect;
    private SelectItemNormal specialitySelect;
    /**
     * Names currently selected in the speciality and state selectors. bindFilterData hands them to
     * setAllNames, and the selector listeners refill them on each change.
     */
    private List<String> specialityNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();
    /**
     * Options last given to setFilterData. The reset button passes this to resetFilter, which
     * dereferences it, so setFilterData must be called before reset is clicked.
     */
    private ProjectQualitySafeFilterBean.ResultValueBean filterBean;
    private QualitySafeFilterPostBean postBeanCopy = new QualitySafeFilterPostBean();

    /**
     * Pushes the option lists into both selectors and reapplies the current selected-name lists.
     * During a reset those lists have just been cleared, so the selectors show nothing selected.
     */
    private void bindFilterData(ProjectQualitySafeFilterBean.ResultValueBean result) {
        stateSelect.setData(result.getStateList());
        specialitySelect.setData(result.getSpecialityList());
        specialitySelect.setAllNames(specialityNames);
        stateSelect.setAllNames(stateNames);
    }

    public QualitySafeFilterPop(Context context) {
        this(context, null);
    }

    public void setFilterData(ProjectQualitySafeFilterBean.ResultValueBean result) {
        this.filterBean = result;
        bindFilterData(result);
    }

    public QualitySafeFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    private void initView(Context context) {
        // The cast throws ClassCastException unless the context is an AppCompatActivity; the
        // activity is later used to host the DatePickerDialog.
        this.activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View mParentView = LayoutInflater.from(context).inflate(R.layout.pop_quality_safe_filter, null);
        stateSelect = (SelectItemNormal) mParentView.findViewById(R.id.select_state);
        specialitySelect = (SelectItemNormal) mParentView.findViewById(R.id.select_speciality);
        contractStartView = (TextView) mParentView.findViewById(R.id.edt_contract_date1);
        contractEndView = (TextView) mParentView.findViewById(R.id.edt_contract_date2);
        contractMinInput = (EditText) mParentView.findViewById(R.id.edt_contract_amount1);
        contractMaxInput = (EditText) mParentView.findViewById(R.id.edt_contract_amount2);
        staffText = (TextView) mParentView.findViewById(R.id.edt_maintainer);
        signStartView = (TextView) mParentView.findViewById(R.id.edt_sign_date1);
        signEndView = (TextView) mParentView.findViewById(R.id.edt_sign_date2);
        TextView resetView = (TextView) mParentView.findViewById(R.id.tv_reset);
        // submit button
        TextView submitView = (TextView) mParentView.findViewById(R.id.tv_shaiXuanSubmit);
        contractStartView.setOnClickListener(this);
        contractEndView.setOnClickListener(this);
        signStartView.setOnClickListener(this);
        signEndView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        // maintainer picker row
        mParentView.findViewById(R.id.rl_customer).setOnClickListener(this);
        submitView.setOnClickListener(this);
        // The staff picker is created before bindSelectListeners runs, because that method
        // registers a listener on it.
        staffPop = new SelectListStaffPullPop(context);
        setContentView(mParentView);
        bindSelectListeners();
        // 设置触摸外部监听
        mParentView.setOnTouchListener(new View.OnTouchListener() {
            // Any touch that reaches the root content view dismisses the popup. Returning false
            // leaves the event unconsumed.
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void showDatePicker() {
        // A new dialog is built on each call, and because this popup is its listener, the chosen
        // date comes back through onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    /**
     * Every constructor funnels into this one, so initView runs exactly once per instance, after
     * the PopupWindow itself is set up.
     */
    public QualitySafeFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindSelectListeners() {
        staffPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> staffIds, List<String> staffNames, List<OrganizationPersonListBean.ResultValueBean> staffList) {
                QualitySafeFilterPop.this.staffList = staffList;
                // A non-empty result stores ids in postBean and names in postBeanCopy, and shows
                // the names joined by commas, so names A and B display as "A,B". An empty result
                // shows 全部 and sets both lists to null.
                if (staffIds.size() != 0) {
                    postBean.setCreatelist(staffIds);
                    postBeanCopy.setCreatelist(staffNames);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < staffNames.size(); i++) {
                        sb.append(staffNames.get(i));
                        if (i < staffNames.size() - 1) {
                            sb.append(",");
                        }
                    }
                    staffText.setText(sb.toString());
                } else {
                    staffText.setText("全部");
                    postBean.setCreatelist(null);
                    postBeanCopy.setCreatelist(null);
                }
                // The picker is closed once the choice has been applied.
                if (staffPop != null && staffPop.isShowing()) {
                    staffPop.dismiss();
                }
            }
        });
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // The list is cleared first, so containsAll is only true for an empty selectedNames.
                // Either way, stateNames ends up equal to selectedNames.
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // Ids go to the request bean and names to the display copy, keeping the two beans
                // aligned entry for entry.
                postBean.setStatelist(selectedIds);
                postBeanCopy.setStatelist(selectedNames);
            }
        });
        specialitySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Same pattern as the state list: specialityNames ends up mirroring selectedNames.
                specialityNames.clear();
                if (!specialityNames.containsAll(selectedNames)) {
                    specialityNames.addAll(selectedNames);
                }
                postBean.setSpecialitylist(selectedIds);
                postBeanCopy.setSpecialitylist(selectedNames);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The id is recorded before the switch so that a later date callback knows which of the
        // four date fields opened the picker.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.edt_contract_date2:
            case R.id.edt_contract_date1:
            case R.id.edt_sign_date1:
            case R.id.edt_sign_date2:
                showDatePicker();
                break;
            // maintainer picker row
            case R.id.rl_customer:
                // The staff picker opens only after toggleAtAnchor has stored an anchor; before
                // that, the click does nothing.
                if (anchorView != null) {
                    staffPop.loadWithTitle("维护人员", staffList);
                    staffPop.toggle(anchorView);
                }
                break;
            case R.id.tv_reset:
                resetFilter(filterBean);
                break;
            // submit button
            case R.id.tv_shaiXuanSubmit:
                // Amounts are read only at submit time. Empty input is stored as "" in both beans;
                // otherwise the raw text is stored unparsed, so "100" stays "100".
                String contractMin = contractMinInput.getText().toString();
                String contractMax = contractMaxInput.getText().toString();
                if (TextUtils.isEmpty(contractMin)) {
                    postBean.setcontractamount1("");
                    postBeanCopy.setcontractamount1("");
                } else {
                    postBean.setcontractamount1(contractMin);
                    postBeanCopy.setcontractamount1(contractMin);
                }
                if (TextUtils.isEmpty(contractMax)) {
                    postBean.setcontractamount2("");
                    postBeanCopy.setcontractamount2("");
                } else {
                    postBean.setcontractamount2(contractMax);
                    postBeanCopy.setcontractamount2(contractMax);
                }
                // With no listener registered, submit throws IllegalStateException. In both cases
                // the popup is left open.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postBeanCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    /**
     * Stores the anchor for the staff picker, then shows the popup at the bottom of the anchor's
     * window, or dismisses it if it is already showing.
     */
    public void toggleAtAnchor(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Restores the placeholder labels and empty amount inputs. It unchecks every item in
     * filterBean's state list and result's speciality list, clears the selected names in the lists
     * and selectors, rebinds the options, and swaps in fresh beans. From the reset button,
     * filterBean and result are the same object.
     */
    public void resetFilter(ProjectQualitySafeFilterBean.ResultValueBean result) {
        contractStartView.setText("到期开始日期");
        contractEndView.setText("到期结束日期");
        signStartView.setText("签订开始日期");
        signEndView.setText("签订结束日期");
        contractMaxInput.setText("");
        contractMinInput.setText("");
        staffText.setText("全部");
        for (int i = 0; i < filterBean.getStateList().size(); i++) {
            filterBean.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < result.getSpecialityList().size(); i++) {
            result.getSpecialityList().get(i).setChecked(false);
        }
        specialityNames.clear();
        stateNames.clear();
        staffList.clear();
        specialitySelect.clearNames();
        stateSelect.clearNames();
        bindFilterData(result);
        // The new empty beans drop every earlier choice, including dates, amounts, staff, state
        // and speciality.
        this.postBean = null;
        this.postBeanCopy = null;
        this.postBean = new QualitySafeFilterPostBean();
        this.postBeanCopy = new QualitySafeFilterPostBean();
    }

    /**
     * 时间选择回调
     *
     * @param date 选择的时间
     */
    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted once and then routed by clickedViewId. For example, after a click
        // on edt_sign_date1 it fills signStartView and signingdate1 in both beans. Any other id
        // leaves everything unchanged.
        String day = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.edt_sign_date2:
                signEndView.setText(day);
                postBean.setsigningdate2(day);
                postBeanCopy.setsigningdate2(day);
                break;
            case R.id.edt_sign_date1:
                signStartView.setText(day);
                postBean.setsigningdate1(day);
                postBeanCopy.setsigningdate1(day);
                break;
            case R.id.edt_contract_date2:
                contractEndView.setText(day);
                postBean.setcontractdate2(day);
                postBeanCopy.setcontractdate2(day);
                break;
            case R.id.edt_contract_date1:
                contractStartView.setText(day);
                postBean.setcontractdate1(day);
                postBeanCopy.setcontractdate1(day);
                break;
        }
    }

    /**
     * Receives the id-based bean and its name-based twin, in that order.
     */
    public interface OnSubmitClickListener {
        void onSubmit(QualitySafeFilterPostBean postBean, QualitySafeFilterPostBean postBeanCopy);
    }
}
