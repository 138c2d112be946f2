/*
 * Shows a dimmed, full-screen filter panel for network allocation details. It offers type, product
 * type and state selectors, start and end date pickers, and a network picker controlled by a
 * stored preference. Callers build it from an activity, supply option lists through setFilterBean,
 * register a submit listener and open or close it with toggleAtAnchor. Each callback writes ids or
 * date strings into resultFilter and readable names into resultFilterCopy, and submit passes both
 * to the listener. Reset restores the placeholder labels, unchecks all options, empties the
 * remembered names and networks and replaces both result objects.
 */
package com.elneto.esh.view.popanddialog.application.accessory.netallocation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoFilterBean;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoPostFilter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListNetPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 筛选弹窗
 */
public class NetAllocationInfoPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Needed before submit is tapped; without it onClick throws IllegalStateException.
     */
    private OnSubmitClickListener submitListener;
    /**
     * Options from the last setFilterBean call; resetFilter unchecks items in these lists, so it
     * must be set before reset is used.
     */
    private NetAllocationInfoFilterBean.ResultValueBean filterBean;
    private TextView networkText, startTimeText, endTimeText;
    private SelectItemNormal typeSelector, stateSelector, productTypeSelector;
    /**
     * Turns a picked date into a four-digit year, two-digit month and two-digit day separated by
     * hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Display names chosen in each selector, handed back to the selectors in applyFilterData.
     */
    private List<String> productTypeNames = new ArrayList<>(), stateNames = new ArrayList<>(), typeNames = new ArrayList<>();
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();
    /**
     * Request filter holding ids and date strings.
     */
    private NetAllocationInfoPostFilter resultFilter = new NetAllocationInfoPostFilter();
    /**
     * Parallel filter holding display names in place of ids.
     */
    private NetAllocationInfoPostFilter resultFilterCopy = new NetAllocationInfoPostFilter();
    /**
     * Context cast to an activity, used for Preferences and as the date dialog's owner.
     */
    private AppCompatActivity activity;
    /**
     * Anchor from the last toggleAtAnchor call; until it is set, tapping the network row has no
     * effect.
     */
    private View anchorView;
    private SelectListNetPullPop networkPop;
    /**
     * Records which view was tapped so onDateChanged2 knows which date the picker result belongs
     * to.
     */
    private int clickedId;
    private RelativeLayout networkLayout;

    public NetAllocationInfoPop(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        // Recorded before branching because the picked date arrives later through onDateChanged2.
        clickedId = v.getId();
        switch (v.getId()) {
            // Start and end labels share one picker; clickedId separates their results.
            case R.id.deviceInfo_startTimeText:
                //开始时间
            case R.id.deviceInfo_endTimeText:
                //结束时间
                showDatePicker();
                break;
            case R.id.dialog_commonSelect_reset:
                //重置
                resetFilter(filterBean);
                break;
            case R.id.dialog_commonSelect_submit:
                //提交
                if (submitListener != null) {
                    // Sends the id filter first and the name copy second.
                    submitListener.onSubmit(resultFilter, resultFilterCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.pushPop_setNetLayout:
                if (anchorView != null) {
                    // Gives the picker the previous selection so it can show those networks as
                    // chosen.
                    networkPop.setSelectedAndLoad("申请网点", selectedNetworks);
                    networkPop.toggle(anchorView);
                }
                break;
        }
    }

    /**
     * 根据数据配置控件
     * @param bean
     */
    private void applyFilterData(NetAllocationInfoFilterBean.ResultValueBean bean) {
        // The network row is shown only when the stored service network type is 1; the option bean
        // plays no part here.
        boolean isNetVisibility = new Preferences(activity).getServiceNetworkType() == 1 ;
        networkLayout.setVisibility(isNetVisibility ? View.VISIBLE : View.GONE);
        typeSelector.setData(bean.getTypeList());
        productTypeSelector.setData(bean.getProductTypeList());
        stateSelector.setData(bean.getStateList());

        // Restores remembered names in each selector, which are empty just after a reset.
        productTypeSelector.setAllNames(productTypeNames);
        stateSelector.setAllNames(stateNames);
        typeSelector.setAllNames(typeNames);
    }

    /**
     * 设置筛选数据
     * @param filterBean
     */
    public void setFilterBean(NetAllocationInfoFilterBean.ResultValueBean filterBean) {
        // Saved first because resetFilter reads the field later.
        this.filterBean = filterBean;
        applyFilterData(filterBean);
    }

    public NetAllocationInfoPop(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor, where the view is built.
        this(context, attrs, 0);
    }

    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // Half-transparent grey covers the whole screen behind the panel, as width and height
        // match the parent.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable with a background and outside touches allowed, so touching outside or pressing
        // back dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Uses this panel's own layout; the view ids looked up below must exist in it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_netallocationinfo_select, null);
        typeSelector = contentView.findViewById(R.id.dialog_commonselect_selectType);
        productTypeSelector = contentView.findViewById(R.id.dialog_commonselect_selectVersionType);
        stateSelector = contentView.findViewById(R.id.dialog_commonselect_selectState);
        startTimeText = contentView.findViewById(R.id.deviceInfo_startTimeText);
        endTimeText = contentView.findViewById(R.id.deviceInfo_endTimeText);
        networkLayout = contentView.findViewById(R.id.pushPop_setNetLayout);
        networkText = contentView.findViewById(R.id.pushPop_netDomText);

        TextView reset = contentView.findViewById(R.id.dialog_commonSelect_reset);
        TextView submit = contentView.findViewById(R.id.dialog_commonSelect_submit);

        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);
        networkLayout.setOnClickListener(this);

        // A single network picker is created and reused each time the row is tapped.
        networkPop = new SelectListNetPullPop(context);

        setContentView(contentView);
        // Runs after networkPop and the selectors are created, since it attaches listeners to
        // them.
        setupSelectListeners();
        // Touches that reach the root view itself close the panel, and returning false does not
        // consume them.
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

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择时间");
        dialog.show();
    }

    public NetAllocationInfoPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView casts this context, so an AppCompatActivity is required.
        initView(context);
    }

    private void setupSelectListeners() {
        networkPop.setSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedIds, List<String> selectedNetNames, List<NetSettlementChooseNetBean.ResultValueBean> selectedNetBeans) {
                // Ids are stored on every callback, while the copy is set to null for an empty
                // selection.
                resultFilter.setRequestnetworkids(selectedIds);
                selectedNetworks = selectedNetBeans;
                // No names selected means all networks, shown with the all text.
                if (selectedNetNames != null && selectedNetNames.size() == 0) {
                    networkText.setText("全部");
                    resultFilterCopy.setRequestnetworkids(null);
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Builds a comma-separated label with no trailing comma, e.g. A and B give
                    // "A,B".
                    for (int i = 0; i < selectedNetNames.size(); i++) {
                        builder.append(selectedNetNames.get(i));
                        if (i < selectedNetNames.size() - 1) {
                            builder.append(",");
                        }
                    }
                    // The copy keeps the names rather than the ids.
                    resultFilterCopy.setRequestnetworkids(selectedNetNames);
                    networkText.setText(builder.toString());
                }
            }
        });
        typeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Once cleared, containsAll succeeds only when selectedNames is empty, so the list
                // ends up equal to the selection; the type argument is ignored.
                typeNames.clear();
                if (!typeNames.containsAll(selectedNames)) {
                    typeNames.addAll(selectedNames);
                }
                // Ids go to the request filter and names to the copy, as in the other two
                // selectors.
                resultFilter.setTypelist(selectedIds);
                resultFilterCopy.setTypelist(selectedNames);
            }
        });
        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                resultFilter.setStatelist(selectedIds);
                resultFilterCopy.setStatelist(selectedNames);
            }
        });
        productTypeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                productTypeNames.clear();
                if (!productTypeNames.containsAll(selectedNames)) {
                    productTypeNames.addAll(selectedNames);
                }
                resultFilter.setProducttypelist(selectedIds);
                resultFilterCopy.setProducttypelist(selectedNames);
            }
        });
    }

    public void toggleAtAnchor(View anchor) {
        // Kept on every call so the network picker has an anchor to open against.
        anchorView = anchor;
        if (!isShowing()) {
            // Placed at the bottom of the anchor's window with zero offsets; full-screen size
            // means it covers the window.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void resetFilter(NetAllocationInfoFilterBean.ResultValueBean bean) {
        // Labels return to their placeholder texts.
        networkText.setText("全部");
        startTimeText.setText("开始时间");
        endTimeText.setText("结束时间");

        // Unchecks every option in the stored lists so the rebuilt selectors show nothing chosen.
        for (int i = 0; i <filterBean.getStateList().size() ; i++) {
            filterBean.getStateList().get(i).setChecked(false);
        }
        for (int i = 0; i <filterBean.getProductTypeList().size() ; i++) {
            filterBean.getProductTypeList().get(i).setChecked(false);
        }
        for (int i = 0; i <filterBean.getTypeList().size() ; i++) {
            filterBean.getTypeList().get(i).setChecked(false);
        }

        stateNames.clear();
        typeNames.clear();
        productTypeNames.clear();
        // Empties the list in place, which also empties any list the network picker last returned
        // and this field still refers to.
        selectedNetworks.clear();

        // Clears displayed names on the state and type selectors before they are rebuilt.
        stateSelector.clearNames();
        typeSelector.clearNames();

        // Reapplies the options from the bean passed in, with the now empty name lists.
        applyFilterData(bean);
        resultFilter = null;
        resultFilterCopy = null;
        // New result objects discard all earlier picks; objects already passed to the listener
        // keep their values.
        resultFilter=new NetAllocationInfoPostFilter();
        resultFilterCopy=new NetAllocationInfoPostFilter();
    }

    @Override
    public void onDateChanged2(Date selectedDate) {
        String result = dateFormat.format(selectedDate);
        // When clickedId matches neither date label, nothing is updated.
        switch (clickedId) {
            case R.id.deviceInfo_startTimeText:
                //开始时间
                startTimeText.setText(result);
                // The formatted date goes to the label and to both filters.
                resultFilter.setStartdate(result);
                resultFilterCopy.setStartdate(result);
                break;
            case R.id.deviceInfo_endTimeText:
                //结束时间
                endTimeText.setText(result);
                resultFilter.setEnddate(result);
                resultFilterCopy.setEnddate(result);
                break;
        }
    }

    /**
     * Caller-side hook receiving the chosen filter on submit.
     */
    public interface OnSubmitClickListener {
        public void onSubmit(NetAllocationInfoPostFilter resultFilter, NetAllocationInfoPostFilter resultFilterCopy);
    }
}
