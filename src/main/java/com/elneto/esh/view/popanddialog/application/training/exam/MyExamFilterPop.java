/*
 * A full-screen popup with a translucent backdrop that gathers exam filter choices from two
 * selectors, four date labels and two text fields. Selector callbacks write the chosen ids into
 * postBean and the chosen names into postNameBean, and copy the names into per-selector caches
 * that fillSelectors hands back through setAllNames. A date label click records its view id and
 * opens a DatePickerDialog, and onDateChanged2 uses that id to decide which label gets the
 * formatted date. Submit passes both beans to the listener, while reset clears the views, unchecks
 * items and swaps in fresh beans. setFilterBean must run before reset is clicked, because
 * resetFilter reads the stored bean.
 */
package com.elneto.esh.view.popanddialog.application.training.exam;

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
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.training.exam.MyExamFilterBean;
import com.elneto.esh.domain.application.training.exam.MyExamFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyExamFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;

    private TextView bottomStartDateView;
    private TextView bottomEndDateView;

    private TextView topStartDateView;
    private TextView topEndDateView;

    private SelectItemNormal stateSelector;
    private SelectItemNormal openStateSelector;
    private EditText keywordEditText;
    private EditText codeEditText;
    /**
     * Id of the most recently clicked view, overwritten on every click; onDateChanged2 reads it
     * later to route the picked date, so a newer click before the date arrives changes the target.
     */
    private int clickedViewId;
    private View anchorView;
    private MyExamFilterBean.ResultValueBean filterBean;
    /**
     * postBean receives each selector's selectedIds. postNameBean receives each selector's
     * selectedNames.
     */
    private MyExamFilterPostBean postBean = new MyExamFilterPostBean();
    private MyExamFilterPostBean postNameBean = new MyExamFilterPostBean();
    /**
     * Produces zero-padded year-month-day strings, ten characters long, for the four date labels.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Selected-name caches for the two selectors; the selection callbacks replace their contents
     * and fillSelectors passes them to setAllNames.
     */
    private List<String> openStateNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();
    private List<OrganizationPersonListBean.ResultValueBean> personList = new ArrayList<>();

    public MyExamFilterPop(Context context) {
        this(context, null);
    }


    public MyExamFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; context must be an AppCompatActivity because initView casts it,
     * and any other Context type throws ClassCastException.
     */
    public MyExamFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // 0x77 alpha gives a semi-transparent dark grey; with width and height both MATCH_PARENT
        // this backdrop covers the whole screen.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // A focusable PopupWindow lets the keyword and code EditTexts take keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the root layout params are ignored and the window size
        // comes from setWidth and setHeight above.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_my_exam_filter, null);
        stateSelector = contentView.findViewById(R.id.my_exam_filter_state);
        openStateSelector = contentView.findViewById(R.id.my_exam_filter_open_state);
        topStartDateView = contentView.findViewById(R.id.my_exam_filter_start_date);
        topEndDateView = contentView.findViewById(R.id.my_exam_filter_end_date);
        keywordEditText = contentView.findViewById(R.id.my_exam_filter_keyword);
        codeEditText = contentView.findViewById(R.id.my_exam_filter_code);
        bottomStartDateView = contentView.findViewById(R.id.live_result_start_date);
        bottomEndDateView = contentView.findViewById(R.id.live_result_end_date);
        TextView resetView = contentView.findViewById(R.id.my_exam_filter_reset);
        TextView submitView = contentView.findViewById(R.id.my_exam_filter_submit);

        topStartDateView.setOnClickListener(this);
        topEndDateView.setOnClickListener(this);
        bottomStartDateView.setOnClickListener(this);
        bottomEndDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        setContentView(contentView);
        bindListeners();
        // A touch that reaches the content view itself, rather than being taken by a child,
        // dismisses the popup; returning false leaves the event unconsumed.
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

    @Override
    public void onClick(View v) {
        // Stored before the switch so the date callback can tell which of the four labels asked
        // for a date.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.my_exam_filter_end_date:
                //结束日期
                showDatePicker();
                break;
            case R.id.my_exam_filter_start_date:
                //开始日期
                showDatePicker();
                break;
            case R.id.live_result_end_date:
                showDatePicker();
                break;
            case R.id.live_result_start_date:
                showDatePicker();
                break;
            case R.id.my_exam_filter_reset:
                // Resets against the bean given to setFilterBean; if that was never called,
                // resetFilter fails on the null field.
                resetFilter(filterBean);
                break;
            case R.id.my_exam_filter_submit:
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postNameBean);
                } else {
                    // Submitting needs setOnSubmitClickListener to have been called first;
                    // otherwise this click throws.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }


    /**
     * 绑定数据
     *
     * @param filterBean 数据源
     */
    private void fillSelectors(MyExamFilterBean.ResultValueBean filterBean) {
        //考试状态
        stateSelector.setData(filterBean.getStateList());
        //公开状态
        openStateSelector.setData(filterBean.getOpenStateList());
        // The names are applied after setData, so each selector receives its item list first and
        // the cached selected names second.
        openStateSelector.setAllNames(openStateNames);
        stateSelector.setAllNames(stateNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    public void setFilterBean(MyExamFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        // Stores the bean for later resets and fills both selectors at once.
        fillSelectors(filterBean);
    }


    /**
     * 添加选择结果的监听
     */
    private void bindListeners() {
        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                //考试状态
                stateNames.clear();
                // The list was just cleared, so containsAll is true only when selectedNames is empty.
                // The effect is that the cache becomes a copy of selectedNames.
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                postBean.setStatelist(selectedIds);
                postNameBean.setStatelist(selectedNames);
            }
        });

        openStateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                //公开状态
                openStateNames.clear();
                // Same as the state cache: after clear(), this copies selectedNames unless selectedNames is
                // empty.
                if (!openStateNames.containsAll(selectedNames)) {
                    openStateNames.addAll(selectedNames);
                }
                postBean.setOpenstatelist(selectedIds);
                postNameBean.setOpenstatelist(selectedNames);
            }
        });
    }

    /**
     * 切换显示的状态
     *
     * @param anchor 依附的View
     */
    public void toggleAtLocation(View anchor) {
        // The anchor serves only as the window token for showAtLocation; since the popup is full
        // height, the BOTTOM gravity with zero offsets fills the screen.
        anchorView = anchor;
        // Calling this while the popup is showing closes it instead of reopening it.
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


    /**
     * 重置过滤器
     */
    public void resetFilter(MyExamFilterBean.ResultValueBean filterBean) {
        // Puts the placeholder labels back on the four date views, discarding any picked dates.
        topStartDateView.setText("开始日期");
        topEndDateView.setText("结束日期");
        bottomStartDateView.setText("开始日期");
        bottomEndDateView.setText("结束日期");
        codeEditText.setText("");
        keywordEditText.setText("");
        // Clears the checked flag on every state and open-state item in place, so the following
        // fillSelectors shows nothing selected.
        for (int i = 0; i < this.filterBean.getStateList().size(); i++) {
            this.filterBean.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getOpenStateList().size(); i++) {
            filterBean.getOpenStateList().get(i).setChecked(false);
        }

        // The caches are emptied before fillSelectors so that setAllNames receives empty lists.
        openStateNames.clear();
        stateNames.clear();
        personList.clear();
        openStateSelector.clearNames();
        stateSelector.clearNames();

        fillSelectors(filterBean);

        // New beans replace the old ones, so beans already handed to a listener in onSubmit stay
        // unchanged by later selections.
        postBean = null;
        postNameBean = null;
        postBean = new MyExamFilterPostBean();
        postNameBean = new MyExamFilterPostBean();
    }

    /**
     * 显示日期选择框
     */
    private void showDatePicker() {
        // A new dialog is built on each click, with this popup as its date listener.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    @Override
    public void onDateChanged2(Date date) {
        String d = dateFormat.format(date);
        // A clickedViewId outside the four date ids drops the formatted date.
        switch (clickedViewId) {
            case R.id.my_exam_filter_end_date:
                //结束日期
                topEndDateView.setText(d);
                break;
            case R.id.my_exam_filter_start_date:
                //开始日期
                topStartDateView.setText(d);
                break;
            case R.id.live_result_end_date:
                //结束日期
                bottomEndDateView.setText(d);
                break;
            case R.id.live_result_start_date:
                //开始日期
                bottomStartDateView.setText(d);
                break;
        }
    }

    public interface OnSubmitClickListener {
        void onSubmit(MyExamFilterPostBean bean, MyExamFilterPostBean beanName);
    }
}
