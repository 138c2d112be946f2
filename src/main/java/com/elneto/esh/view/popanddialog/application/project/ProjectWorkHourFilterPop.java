/*
 * A full-screen popup that slides in from the bottom and collects work-hour filters: state and
 * speciality multi-selectors, a staff picker, four date fields, and title and number inputs. The
 * selector listeners write chosen ids into filterPostBean and chosen names into
 * selectedFilterBean. The staff picker's callback fills selectedStaffs and the staff label. The
 * date fields share one date dialog, and lastClickedId decides where its result goes. Search
 * passes both beans to the submit listener, and reset returns the views, lists and beans to their
 * empty state. setResultValue must run before reset, and toggleAtAnchor must run before the staff
 * picker can open.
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
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterPostBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListStaffPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjectWorkHourFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Options for the state and speciality selectors. reset reads this field, so setResultValue
     * must have run first.
     */
    private ProjectWorkHourFilterBean.ResultValueBean resultValue;//合法的筛选信息

    private View anchorView;

    /**
     * Request bean: state ids are stored through setStatelist and speciality ids through
     * setProfessionallist. It is the first argument of onSubmit.
     */
    private ProjectWorkHourFilterPostBean filterPostBean = new ProjectWorkHourFilterPostBean();//选中项的取值

    /**
     * Same structure as filterPostBean, but filled with display names. It is the second argument
     * of onSubmit.
     */
    private ProjectWorkHourFilterPostBean selectedFilterBean = new ProjectWorkHourFilterPostBean();//选中项的名称

    private OnSubmitClickListener submitListener;

    private SelectItemNormal stateSelector;
    private SelectItemNormal specialitySelector;

    private TextView startDateView;
    private TextView endDateView;
    private TextView planStartDateView;
    private TextView planEndDateView;

    private EditText titleEdit;
    private EditText numberEdit;

    private AppCompatActivity activity;

    /**
     * Set on every click and read by onDateChanged2 to choose which date view receives the picked
     * date.
     */
    private int lastClickedId;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private List<String> specialityNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();
    /**
     * Second popup listing staff. It is created once in initView and opened from the maintainer
     * row.
     */
    private SelectListStaffPullPop staffPullPop;
    private TextView staffNameView;
    /**
     * Staff picked last, handed back to the picker when it reopens so it starts from the current
     * choice. reset clears it.
     */
    private List<OrganizationPersonListBean.ResultValueBean> selectedStaffs= new ArrayList<>();
    /**
     * Wrapper whose visibility setContainerVisible switches.
     */
    private LinearLayout filterContainer;


    public ProjectWorkHourFilterPop(Context context) {
        this(context, null);
    }

    public ProjectWorkHourFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectWorkHourFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setResultValue(ProjectWorkHourFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindResultValue(resultValue);
    }

    private void bindResultValue(ProjectWorkHourFilterBean.ResultValueBean resultVoid) {
        stateSelector.setData(resultVoid.getStateList());
        specialitySelector.setData(resultVoid.getSpecialityList());
        specialitySelector.setAllNames(specialityNames);
        stateSelector.setAllNames(stateNames);
    }

    private void initView(Context context) {

        // The context must be an AppCompatActivity, because the date dialog is built from it.
        activity = (AppCompatActivity) context;

        // Translucent dark backdrop, partly see-through because of alpha 0x77. The background also
        // lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.bottom_to_top);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_work_hour_filter, null);

        filterContainer = contentView.findViewById(R.id.ll_filter_container);
        stateSelector = contentView.findViewById(R.id.select_state);
        specialitySelector = contentView.findViewById(R.id.select_type);
        startDateView = contentView.findViewById(R.id.tv_start_date);
        endDateView = contentView.findViewById(R.id.tv_end_date);
        titleEdit = contentView.findViewById(R.id.edt_title);
        numberEdit = contentView.findViewById(R.id.edt_number);
        staffNameView = contentView.findViewById(R.id.tv_maintainer);
        planStartDateView = contentView.findViewById(R.id.tv_plan_start_date);
        planEndDateView = contentView.findViewById(R.id.tv_plan_end_date);
        TextView resetBtn = contentView.findViewById(R.id.tv_reset);
        // The whole maintainer row opens the staff picker, not only its name label.
        contentView.findViewById(R.id.ll_maintainer).setOnClickListener(this);
        TextView confirmBtn = contentView.findViewById(R.id.tv_search);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        planStartDateView.setOnClickListener(this);
        planEndDateView.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        // Built before setSelectListeners, which registers a callback on it.
        staffPullPop = new SelectListStaffPullPop(context);
        setContentView(contentView);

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
        staffPullPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names, List<OrganizationPersonListBean.ResultValueBean> selectedStaffBeans) {
                // Keeps the picker's list so the next loadWithTitle call can pass it back.
                selectedStaffs = selectedStaffBeans;
                // An empty id list means no staff filter and shows 全部. Otherwise the names are
                // joined with commas, so A, B and C give A,B,C, because the separator is added
                // only before the last index.
                if (ids.size() == 0) {
                    staffNameView.setText("全部");
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        builder.append(names.get(i));
                        if (i < names.size() - 1) {
                            builder.append(",");
                        }
                    }
                    staffNameView.setText(builder.toString());
                }
                // The picker closes itself once a choice arrives.
                if (staffPullPop != null && staffPullPop.isShowing()) {
                    staffPullPop.dismiss();
                }
            }
        });

        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                // The list was just cleared, so this check passes for any non-empty selection, and
                // the new names replace the old ones.
                if (!stateNames.containsAll(selectedNames))
                    stateNames.addAll(selectedNames);
                filterPostBean.setStatelist(selectedIds);
                selectedFilterBean.setStatelist(selectedNames);
            }
        });

        specialitySelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                specialityNames.clear();
                if (!specialityNames.containsAll(selectedNames))
                    specialityNames.addAll(selectedNames);
                // Speciality ids and names are stored through the professional-list setter of each
                // bean.
                filterPostBean.setProfessionallist(selectedIds);
                selectedFilterBean.setProfessionallist(selectedNames);
            }
        });
    }

    //在锚点控件处展示
    public void toggleAtAnchor(View anchorView) {
        // Also stores the anchor the staff picker uses. Until this runs once, clicking the
        // maintainer row does nothing.
        this.anchorView = anchorView;
        if (!isShowing()) {
            // Shown at the bottom of the anchor's window with no offset, or dismissed if already
            // showing.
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
                showDatePicker();
                break;
            case R.id.tv_reset://重置
                reset(resultValue);
                break;
            case R.id.tv_search://查询
                titleEdit.getText().toString();
                numberEdit.getText().toString();
                if (submitListener != null) {
                    // Searching without a submit listener throws IllegalStateException.
                    submitListener.onSubmit(filterPostBean, selectedFilterBean);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.ll_maintainer://选择人员
                if (anchorView != null) {
                    // Reloads the picker with its title and the current staff selection, then
                    // toggles it at the same anchor.
                    staffPullPop.loadWithTitle("维护人员",selectedStaffs);
                    staffPullPop.toggle(anchorView);
                }
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        // A new dialog is built on every date click, with this popup as its callback.
        DatePickerDialog datePickerDialog1 = new DatePickerDialog(activity);
        datePickerDialog1.setOnDateChangeListener(this);
        datePickerDialog1.setDisplayText(true, "请选择日期");
        datePickerDialog1.show();
    }

    @Override
    public void onDateChanged2(Date date) {
        // Writes the formatted date to whichever date view was clicked last. Other ids leave every
        // view unchanged.
        String dateStr = dateFormat.format(date);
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
     * Search callback. The first bean holds selected ids and the second holds their names.
     */
    public interface OnSubmitClickListener {
        void onSubmit(ProjectWorkHourFilterPostBean sennedBean, ProjectWorkHourFilterPostBean selectedFilter);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * 重置
     */
    public void reset(ProjectWorkHourFilterBean.ResultValueBean resultValue) {
        startDateView.setText("实际开始日期");
        endDateView.setText("实际结束日期");
        planStartDateView.setText("计划开始日期");
        planEndDateView.setText("计划结束日期");
        numberEdit.setText("");
        titleEdit.setText("");
        // Sets the staff label back to 全部, the same text the picker callback shows for an empty
        // selection.
        staffNameView.setText("全部");
        // Clears the checked flags on the option objects, so bindResultValue below passes options
        // with nothing checked.
        for (int i = 0; i < this.resultValue.getStateList().size(); i++) {
            this.resultValue.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getSpecialityList().size(); i++) {
            resultValue.getSpecialityList().get(i).setChecked(false);
        }
        // Name lists and the staff list are emptied before rebinding, so the selectors and the
        // picker start from no selection.
        specialityNames.clear();
        stateNames.clear();
        selectedStaffs.clear();
        specialitySelector.clearNames();
        stateSelector.clearNames();
        bindResultValue(resultValue);
        // The listeners read these fields on each call, so later picks go into the new beans.
        // Beans already passed to onSubmit stop being updated.
        filterPostBean = null;
        filterPostBean = new ProjectWorkHourFilterPostBean();
        selectedFilterBean = null;
        selectedFilterBean = new ProjectWorkHourFilterPostBean();
    }


    /**
     * GONE removes the filter container from layout, and VISIBLE restores it.
     */
    public void setContainerVisible(boolean flag) {
        if (flag) {
            filterContainer.setVisibility(View.VISIBLE);
        } else {
            filterContainer.setVisibility(View.GONE);
        }
    }

}
