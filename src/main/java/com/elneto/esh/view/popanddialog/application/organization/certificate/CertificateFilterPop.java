/*
 * A full-screen certificate filter popup with a status multi-selector, a person multi-selector,
 * name and number text fields, and four date labels that share one date picker. A click on any
 * date label stores its id in lastClickedId, and onDateChanged2 uses that id to choose which label
 * gets the formatted date. Status choices go into two request beans, postBean with the selected
 * ids and selectedPostBean with the selected names. The confirm button hands both beans to the
 * registered OnSubmitClickListener. setFilterData must run before a reset, because resetFilter
 * walks the stored filter data's state list.
 */
package com.elneto.esh.view.popanddialog.application.organization.certificate;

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
import com.elneto.esh.domain.application.organization.certificate.CertificateFilterBean;
import com.elneto.esh.domain.application.organization.certificate.CertificateFilterPostBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CertificateFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private SelectItemNormal personSelector;
    private SelectItemNormal stateSelector;
    private TextView startDateText;
    private TextView endDateText;
    private TextView altStartDateText;
    private TextView altEndDateText;
    private EditText nameEdit;
    private EditText numberEdit;
    private OnSubmitClickListener submitListener;
    /**
     * Filter options stored by setFilterData; its state list fills the status selector and is
     * unchecked on every reset.
     */
    private CertificateFilterBean.ResultValueBean filterData;
    /**
     * Holds the chosen status ids; resetFilter replaces it with a new instance instead of clearing
     * it, so beans already passed to onSubmit keep their old values.
     */
    private CertificateFilterPostBean postBean = new CertificateFilterPostBean();
    /**
     * Parallel to postBean, but it holds the chosen status names where postBean holds ids.
     */
    private CertificateFilterPostBean selectedPostBean = new CertificateFilterPostBean();
    private View anchorView;
    private AppCompatActivity activity;
    /**
     * Formats picked dates as a four-digit year, a two-digit month and a two-digit day, separated
     * by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Id of the view clicked most recently; onDateChanged2 reads it to route the picked date to
     * the right label.
     */
    private int lastClickedId;
    /**
     * Names picked so far in the person and status selectors; applyFilterData passes them back to
     * the selectors through setAllNames.
     */
    private List<String> personNames = new ArrayList<String>();
    private List<String> stateNames = new ArrayList<String>();
    private List<OrganizationPersonListBean.ResultValueBean> personList = new ArrayList<>();

    public CertificateFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CertificateFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificateFilterPop(Context context) {
        this(context, null);
    }

    private void initView(final Context context) {
        // The context must be an AppCompatActivity or this cast throws; the activity is kept for
        // building date picker dialogs.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_certificate_filter, null);
        stateSelector = view.findViewById(R.id.sel_status);
        personSelector = view.findViewById(R.id.sel_person);
        startDateText = (TextView) view.findViewById(R.id.tv_start_date);
        endDateText = (TextView) view.findViewById(R.id.tv_end_date);
        nameEdit = view.findViewById(R.id.et_name);
        numberEdit = (EditText) view.findViewById(R.id.et_number);
        altStartDateText = (TextView) view.findViewById(R.id.tv_start_date_alt);
        altEndDateText = (TextView) view.findViewById(R.id.tv_end_date_alt);
        TextView resetText = view.findViewById(R.id.tv_reset);
        TextView okText = view.findViewById(R.id.tv_ok);
        //设置监听器
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        altStartDateText.setOnClickListener(this);
        altEndDateText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        okText.setOnClickListener(this);
        setContentView(view);
        setupSelectListeners();
        // A touch that reaches the root view rather than one of its child controls closes the
        // popup; returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void setupSelectListeners() {
        // Each status selection replaces the stored names, writes the ids into postBean and writes
        // the names into selectedPostBean.
        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                postBean.setStatelist(selectedIds);
                selectedPostBean.setStatelist(selectedNames);
            }
        });
        // Person selections only update personNames; they are not written into either request
        // bean.
        personSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                personNames.clear();
                if (!personNames.containsAll(selectedNames)) {
                    personNames.addAll(selectedNames);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch so that onDateChanged2 later knows which of the four date
        // labels opened the picker.
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.tv_start_date:
                showDatePicker();
                break;
            case R.id.tv_end_date:
                showDatePicker();
                break;
            case R.id.tv_start_date_alt:
                showDatePicker();
                break;
            case R.id.tv_end_date_alt:
                showDatePicker();
                break;
            case R.id.tv_reset:
                // Passes the stored filterData back in, so the status selector is refilled with
                // states that have just been unchecked.
                resetFilter(filterData);
                break;
            case R.id.tv_ok:
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, selectedPostBean);
                } else {
                    // Confirming with no listener set through setOnSubmitClickListener ends in
                    // this exception.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    /**
     * Works as a toggle: a call while hidden shows the popup at the bottom of the anchor's window,
     * and a call while shown dismisses it.
     */
    public void showAtBottom(View anchorView) {
        this.anchorView = anchorView;
        if (!this.isShowing()) {
            this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * The states unchecked in the loop come from this.filterData, while the parameter is what
     * applyFilterData reloads; onClick passes the same object for both.
     */
    public void resetFilter(CertificateFilterBean.ResultValueBean filterData) {
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        altStartDateText.setText("开始日期");
        altEndDateText.setText("结束日期");
        numberEdit.setText("");
        nameEdit.setText("");
        for (int i = 0; i < this.filterData.getStateList().size(); i++) {
            this.filterData.getStateList().get(i).setChecked(false);
        }
        personNames.clear();
        stateNames.clear();
        personList.clear();
        personSelector.clearNames();
        stateSelector.clearNames();
        applyFilterData(filterData);
        postBean = null;
        selectedPostBean = null;
        // New empty beans are created instead of clearing the old ones, so the next confirm starts
        // with no status filter.
        postBean = new CertificateFilterPostBean();
        selectedPostBean = new CertificateFilterPostBean();
    }

    /**
     * A new dialog is built on each tap; its result comes back through onDateChanged2 because this
     * popup registers itself as the listener.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    @Override
    public void onDateChanged2(Date date) {
        String dateStr = dateFormat.format(date);
        // Ids other than the four date labels match no case. For example, if the last click was
        // the reset button, a date callback changes nothing.
        switch (lastClickedId) {
            case R.id.tv_start_date:
                startDateText.setText(dateStr);
                break;
            case R.id.tv_end_date:
                endDateText.setText(dateStr);
                break;
            case R.id.tv_start_date_alt:
                altStartDateText.setText(dateStr);
                break;
            case R.id.tv_end_date_alt:
                altEndDateText.setText(dateStr);
                break;
        }
    }

    /**
     * Stores the options and passes them to the selectors at once; call this before the user can
     * press reset.
     */
    public void setFilterData(CertificateFilterBean.ResultValueBean resultValueBean) {
        filterData = resultValueBean;
        applyFilterData(filterData);
    }

    private void applyFilterData(CertificateFilterBean.ResultValueBean filterData) {
        // Status options come from the filter data, while both selectors also get the name lists
        // picked so far.
        stateSelector.setData(filterData.getStateList());
        personSelector.setAllNames(personNames);
        stateSelector.setAllNames(stateNames);
    }

    public interface OnSubmitClickListener {
        void onSubmit(CertificateFilterPostBean postBean, CertificateFilterPostBean selectedPostBean);
    }

}
