/*
 * A full-screen dimmed popup with three option sections and a distance range. Each section's
 * selection callback at once copies the chosen ids into idFilter and the chosen names into
 * nameFilter, and keeps the names for refilling. The distance fields are read only when the result
 * button is pressed, which then hands both beans to the listener. The reset button unchecks
 * everything and refills the sections from the last options given to setFilterData.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterBean;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterPostBean;
import com.elneto.esh.view.form.SelectItemNormal;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter popup for choosing the principal or co-workers of a work order: sort, skill tags, working
 * state and a distance range. Submit hands two beans to the listener: idFilter holds the ids the
 * server filters by, nameFilter the matching display names for the tag line.
 */
public class WorkOrderChoosePrincipalFilterPop extends PopupWindow implements View.OnClickListener {

    private OnSubmitClickListener submitListener;
    /**
     * The last non-null options given to setFilterData; the reset button resets against it, and it
     * stays null until options arrive.
     */
    private WorkOrderChoosePrincipalFilterBean.ResultValueBean filterBean;
    /**
     * With false, only the first checked sort option is sent, since the list sorts by one key.
     */
    private boolean multipleOrderBy;
    private SelectItemNormal orderBySelect;
    private SelectItemNormal skillSelect;
    private SelectItemNormal workingSelect;
    private EditText disStartEdit;
    private EditText disEndEdit;
    /**
     * Reset replaces both beans rather than emptying them, so a bean a listener kept from an
     * earlier submit keeps its values.
     */
    private WorkOrderChoosePrincipalFilterPostBean idFilter = new WorkOrderChoosePrincipalFilterPostBean();
    private WorkOrderChoosePrincipalFilterPostBean nameFilter = new WorkOrderChoosePrincipalFilterPostBean();
    /**
     * Checked names per section, cleared and refilled in place so setFilterData always hands the
     * same list objects to setAllNames.
     */
    private List<String> orderByNames = new ArrayList<>();
    private List<String> skillNames = new ArrayList<>();
    private List<String> workingNames = new ArrayList<>();

    public WorkOrderChoosePrincipalFilterPop(Context context, boolean multipleOrderBy) {
        super(context);
        this.multipleOrderBy = multipleOrderBy;
        init(context);
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(WorkOrderChoosePrincipalFilterPostBean idFilter, WorkOrderChoosePrincipalFilterPostBean nameFilter);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // Translucent grey fill over the whole window, since width and height are both
        // MATCH_PARENT.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.take_photo_anim);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the root's own layout parameters are not applied.
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_work_order_choose_principal_filter_pop, null);
        orderBySelect = (SelectItemNormal) menuView.findViewById(R.id.sin_principal_order_by);
        skillSelect = (SelectItemNormal) menuView.findViewById(R.id.sin_principal_skill);
        workingSelect = (SelectItemNormal) menuView.findViewById(R.id.sin_principal_working);
        disStartEdit = (EditText) menuView.findViewById(R.id.et_principal_dis_start);
        disEndEdit = (EditText) menuView.findViewById(R.id.et_principal_dis_end);
        TextView filterReset = (TextView) menuView.findViewById(R.id.btn_filter_reset);
        TextView filterResult = (TextView) menuView.findViewById(R.id.btn_filter_result);
        filterReset.setOnClickListener(this);
        filterResult.setOnClickListener(this);
        setContentView(menuView);
        // Listeners are bound only after the views are found, since bindListeners uses all three
        // section fields.
        bindListeners();
        // Touches no child consumes (the dimmed area) close the popup.
        menuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void bindListeners() {
        orderBySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                orderByNames.clear();
                orderByNames.addAll(selectedNames);
                // Single-key mode trims to the first id and the first name: checked ids [a, b, c]
                // send [a]. orderByNames above still holds every checked name.
                if (!multipleOrderBy && selectedIds.size() > 1) {
                    // subList is a view of the caller's list; copying detaches the bean from later
                    // changes to that list.
                    idFilter.setOrderbys(new ArrayList<>(selectedIds.subList(0, 1)));
                    nameFilter.setOrderbys(new ArrayList<>(selectedNames.subList(0, 1)));
                } else {
                    idFilter.setOrderbys(new ArrayList<>(selectedIds));
                    nameFilter.setOrderbys(new ArrayList<>(selectedNames));
                }
            }
        });
        skillSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                skillNames.clear();
                skillNames.addAll(selectedNames);
                // Skills and working state send every checked entry, in the order the section
                // reports them.
                idFilter.setSkillids(new ArrayList<>(selectedIds));
                nameFilter.setSkillids(new ArrayList<>(selectedNames));
            }
        });
        workingSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                workingNames.clear();
                workingNames.addAll(selectedNames);
                idFilter.setWorkings(new ArrayList<>(selectedIds));
                nameFilter.setWorkings(new ArrayList<>(selectedNames));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_filter_result) {
            // The distance range is read when submitting; an empty field sends no bound.
            String start = disStartEdit.getText().toString().trim();
            String end = disEndEdit.getText().toString().trim();
            // Both beans receive the same trimmed text, unparsed.
            idFilter.setDisstart(start);
            idFilter.setDisend(end);
            nameFilter.setDisstart(start);
            nameFilter.setDisend(end);
            // The popup is not dismissed here; it stays open unless the listener closes it.
            if (submitListener != null) {
                submitListener.onSubmitClick(idFilter, nameFilter);
            }
        } else if (id == R.id.btn_filter_reset) {
            // Uses the stored options; before any were loaded it is null and only the local state
            // is cleared.
            resetFilterData(filterBean);
        }
    }

    /**
     * Fills the sections from the options the server returned. A null bean (options not loaded
     * yet) leaves the sections as they are.
     */
    public void setFilterData(WorkOrderChoosePrincipalFilterBean.ResultValueBean filterBean) {
        if (filterBean == null) {
            return;
        }
        this.filterBean = filterBean;
        // nonNull turns a missing list into an empty section instead of passing null on.
        orderBySelect.setData(nonNull(filterBean.getOrderByList()));
        orderBySelect.setAllNames(orderByNames);
        skillSelect.setData(nonNull(filterBean.getSkillTagList()));
        skillSelect.setAllNames(skillNames);
        workingSelect.setData(nonNull(filterBean.getWorkingList()));
        workingSelect.setAllNames(workingNames);
    }

    /**
     * Another name for setFilterData, with the same behaviour.
     */
    public void setFilterOptions(WorkOrderChoosePrincipalFilterBean.ResultValueBean filterBean) {
        setFilterData(filterBean);
    }

    /**
     * Unchecks every option, empties the distance range and starts both beans anew.
     */
    public void resetFilterData(WorkOrderChoosePrincipalFilterBean.ResultValueBean filterBean) {
        // Unchecking changes the option objects themselves, so the refill at the end shows them
        // unchecked.
        if (filterBean != null) {
            uncheck(filterBean.getOrderByList());
            uncheck(filterBean.getSkillTagList());
            uncheck(filterBean.getWorkingList());
        }
        orderByNames.clear();
        skillNames.clear();
        workingNames.clear();
        orderBySelect.clearNames();
        skillSelect.clearNames();
        workingSelect.clearNames();
        // Emptying the fields also means the next submit sends empty range strings.
        disStartEdit.setText("");
        disEndEdit.setText("");
        idFilter = new WorkOrderChoosePrincipalFilterPostBean();
        nameFilter = new WorkOrderChoosePrincipalFilterPostBean();
        // Refills the sections from the now unchecked options with the emptied name lists; a null
        // bean skips this.
        setFilterData(filterBean);
    }

    /**
     * Another name for resetFilterData.
     */
    public void resetFilter(WorkOrderChoosePrincipalFilterBean.ResultValueBean filterBean) {
        resetFilterData(filterBean);
    }

    /**
     * Shows the popup at the bottom of the window, or dismisses it when it is already open.
     */
    public void show(View anchorView) {
        // Called on an open popup, the same method closes it, so one button can toggle it.
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Another name for show.
     */
    public void showPop(View anchorView) {
        show(anchorView);
    }

    private static List<BaseFilter> nonNull(List<BaseFilter> list) {
        // Hands back the given list itself when it is not null.
        return list == null ? new ArrayList<BaseFilter>() : list;
    }

    /**
     * A null list is skipped, matching nonNull.
     */
    private static void uncheck(List<BaseFilter> list) {
        if (list == null) {
            return;
        }
        for (BaseFilter filter : list) {
            filter.setChecked(false);
        }
    }
}
