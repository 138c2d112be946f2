/*
 * A full-screen popup that slides in from the bottom and collects task filters: state, category
 * and priority multi-selectors, four date fields, and title and number inputs. Each selector
 * listener copies the chosen ids into filterPostBean and the chosen names into selectedFilterBean,
 * and keeps the names so they can be bound again. The four date fields share one date dialog, and
 * lastClickedId decides which field gets the formatted date. The search button hands both beans to
 * the submit listener, and reset clears the views, the checked flags and the name lists, then
 * swaps in new beans. setResultValue must run before reset.
 */
package com.elneto.esh.view.popanddialog.application.project;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.project.ProjectTaskFilterBean;
import com.elneto.esh.domain.application.customer.project.ProjectTaskFilterPostBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectTaskFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Option lists for the three selectors. The reset button passes this field in and reset reads
     * it directly, so it has to be set through setResultValue first.
     */
    private ProjectTaskFilterBean.ResultValueBean resultValue;//合法的筛选信息

    private View anchorView;

    /**
     * Filled with selected ids by the selector listeners and sent as the first argument of
     * onSubmit. reset replaces it with a new instance.
     */
    private ProjectTaskFilterPostBean filterPostBean = new ProjectTaskFilterPostBean();//选中项的取值

    /**
     * Same type as filterPostBean, but it holds display names instead of ids. It is sent as the
     * second argument of onSubmit.
     */
    private ProjectTaskFilterPostBean selectedFilterBean = new ProjectTaskFilterPostBean();//选中项的名称

    private OnSubmitClickListener submitListener;

    private SelectItemNormal stateSelector;
    private SelectItemNormal prioritySelector;
    private SelectItemNormal categorySelector;

    private TextView startDateView;
    private TextView endDateView;
    private TextView planStartDateView;
    private TextView planEndDateView;

    private EditText titleEdit;
    private EditText numberEdit;

    private AppCompatActivity activity;

    /**
     * Written at the start of every onClick so onDateChanged2 can tell which of the four date
     * views the picked date belongs to.
     */
    private int lastClickedId;

    /**
     * Formats picked dates as a four-digit year, month and day joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Last selected names per selector, refilled by the listeners and passed back to the selectors
     * in bindResultValue. reset empties them.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<String> priorityNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();


    public ProjectTaskFilterPop(Context context) {
        this(context, null);
    }

    public ProjectTaskFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectTaskFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setResultValue(ProjectTaskFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindResultValue(resultValue);
    }

    /**
     * Pushes each option list into its selector, then gives each selector the name list its
     * listener keeps.
     */
    private void bindResultValue(ProjectTaskFilterBean.ResultValueBean resultVoid) {
        stateSelector.setData(resultVoid.getStateList());
        categorySelector.setData(resultVoid.getCategoryList());
        prioritySelector.setData(resultVoid.getPriorityList());
        categorySelector.setAllNames(categoryNames);
        prioritySelector.setAllNames(priorityNames);
        stateSelector.setAllNames(stateNames);
    }

    private void initView(Context context) {

        // The context must be an AppCompatActivity, because the date dialog is built from it. Any
        // other context type fails this cast.
        activity = (AppCompatActivity) context;

        // Translucent dark background, where alpha 0x77 lets the screen behind show through.
        // PopupWindow needs a background for outside touches to dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable so the title and number inputs can take keyboard input while the popup is
        // shown.
        setFocusable(true);
        setAnimationStyle(R.style.bottom_to_top);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_project_task_filter, null);

        stateSelector = contentView.findViewById(R.id.select_state);
        categorySelector = contentView.findViewById(R.id.select_type);
        prioritySelector = contentView.findViewById(R.id.select_priority);
        startDateView = contentView.findViewById(R.id.tv_start_date);
        endDateView = contentView.findViewById(R.id.tv_end_date);
        titleEdit = contentView.findViewById(R.id.edt_title);
        numberEdit = contentView.findViewById(R.id.edt_number);
        planStartDateView = contentView.findViewById(R.id.tv_plan_start_date);
        planEndDateView = contentView.findViewById(R.id.tv_plan_end_date);
        TextView resetBtn = contentView.findViewById(R.id.tv_reset);
        TextView confirmBtn = contentView.findViewById(R.id.tv_search);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        planStartDateView.setOnClickListener(this);
        planEndDateView.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);


        setContentView(contentView);

        // Runs after the findViewById calls, since the listeners are attached to the selector
        // fields assigned above.
        setSelectListeners();

        //触摸内容区域时关闭弹窗
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });

    }

    private void setSelectListeners() {
        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                // The list was just cleared, so containsAll is true only for an empty selection,
                // and any non-empty selection replaces the previous names.
                if (!stateNames.containsAll(selectedNames))
                    stateNames.addAll(selectedNames);
                // Ids go to the request bean and names to the display bean, so both beans stay in
                // step for this selector.
                filterPostBean.setStatelist(selectedIds);
                selectedFilterBean.setStatelist(selectedNames);
            }
        });

        categorySelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames))
                    categoryNames.addAll(selectedNames);
                filterPostBean.setCategorylist(selectedIds);
                selectedFilterBean.setCategorylist(selectedNames);
            }
        });

        prioritySelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                priorityNames.clear();
                if (!priorityNames.containsAll(selectedNames))
                    priorityNames.addAll(selectedNames);
                filterPostBean.setPrioritylist(selectedIds);
                selectedFilterBean.setPrioritylist(selectedNames);
            }
        });
    }

    //在锚点控件处展示
    public void toggleAtAnchor(View anchorView) {
        this.anchorView = anchorView;
        // When hidden, the popup is shown at the bottom of the anchor's window with no offset.
        // When showing, it is dismissed, so repeated calls alternate.
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();//隐藏PopupWindow窗口
        }
    }

    @Override
    public void onClick(View v) {
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.tv_plan_start_date://填写计划开始时间
            case R.id.tv_plan_end_date://填写计划结束时间
            case R.id.tv_start_date://填写实际开始时间
            case R.id.tv_end_date://填写实际结束时间
                // All four date views share one dialog, and the target view is resolved later from
                // lastClickedId.
                showDatePicker();
                break;
            case R.id.tv_reset://重置
                reset(resultValue);
                break;
            case R.id.tv_search://查询
                titleEdit.getText().toString();
                numberEdit.getText().toString();
                // A submit listener is required, and searching without one throws
                // IllegalStateException.
                if (submitListener != null) {
                    submitListener.onSubmit(filterPostBean, selectedFilterBean);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        // A new dialog is built on each date click, with this popup as its date callback.
        DatePickerDialog datePickerDialog1 = new DatePickerDialog(activity);
        datePickerDialog1.setOnDateChangeListener(this);
        datePickerDialog1.setDisplayText(true, "请选择日期");
        datePickerDialog1.show();
    }

    @Override
    public void onDateChanged2(Date date) {
        String dateStr = dateFormat.format(date);
        // Any id other than the four date views, such as reset or search clicked last, leaves
        // every view unchanged.
        switch (lastClickedId) {
            case R.id.tv_start_date:
                startDateView.setText(dateStr);
                break;
            case R.id.tv_end_date:
                endDateView.setText(dateStr);
                break;
            case R.id.tv_plan_end_date:
                planEndDateView.setText(dateStr);
                break;
            case R.id.tv_plan_start_date:
                planStartDateView.setText(dateStr);
                break;
            default:
                break;
        }
    }

    /**
     * Search callback. The first bean carries the selected ids and the second carries the matching
     * names.
     */
    public interface OnSubmitClickListener {
        void onSubmit(ProjectTaskFilterPostBean sennedBean, ProjectTaskFilterPostBean selectedFilter);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * 重置
     */
    public void reset(ProjectTaskFilterBean.ResultValueBean resultValue) {
        // Restores the placeholder labels of the four date views.
        startDateView.setText("实际开始日期");
        endDateView.setText("实际结束日期");
        planStartDateView.setText("计划开始日期");
        planEndDateView.setText("计划结束日期");
        numberEdit.setText("");
        titleEdit.setText("");
        // Checked flags are cleared on the option objects themselves, so the rebind below hands
        // the selectors options with no flag set.
        for (int i = 0; i < this.resultValue.getStateList().size(); i++) {
            this.resultValue.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getCategoryList().size(); i++) {
            resultValue.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getPriorityList().size(); i++) {
            resultValue.getPriorityList().get(i).setChecked(false);
        }
        // Emptied before bindResultValue so the selectors receive empty name lists.
        categoryNames.clear();
        priorityNames.clear();
        stateNames.clear();
        categorySelector.clearNames();
        prioritySelector.clearNames();
        stateSelector.clearNames();
        bindResultValue(resultValue);
        // The selector listeners read these fields on each call, so later picks write into the new
        // instances. A bean already passed to onSubmit is no longer changed by this popup.
        filterPostBean = null;
        filterPostBean = new ProjectTaskFilterPostBean();
        selectedFilterBean = null;
        selectedFilterBean = new ProjectTaskFilterPostBean();
    }


    /**
     * GONE hides the state selector and removes its layout space, and VISIBLE brings it back.
     */
    public void setStateVisible(boolean flag) {
        stateSelector.setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
