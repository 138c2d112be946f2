/*
 * Full-screen popup that gathers the filters for a settlement form list: a date range, network
 * outlets, service spaces and states. setResultValue supplies the option lists. bindResult hides
 * the network or service space row when its list is empty and seeds the state selector. Those two
 * rows open their own popups, whose callbacks fill postFilter with request values and
 * postFilterCopy with display names; dates and states go into both beans the same way. Submit
 * passes both beans to the listener, reset unchecks the options of the last bean and swaps in
 * fresh beans, and setContainerVisible hides the filter area.
 */
package com.elneto.esh.view.popanddialog.application.settlement.netsettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListNetPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 网络结算表单筛选器 网络结算表单页面的筛选器
 */

public class NetSettlementFormFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private AppCompatActivity activity;
    /**
     * Last clicked view id; onDateChanged2 uses it to route the picked date to the start or the
     * end field.
     */
    private int clickedViewId;
    private OnSubmitClickListener submitListener;
    private NetSettlementFormFilterPostBean postFilter = new NetSettlementFormFilterPostBean();
    private NetSettlementFormFilterPostBean postFilterCopy = new NetSettlementFormFilterPostBean();
    /**
     * Bean from the last setResultValue call; reset reads its lists, so it must be set first.
     */
    private NetSettlementFormFilterBean.ResultValueBean resultBean;
    private SelectNetServicePopWindow serviceSpacePopup;
    private SelectListNetPullPop networkPopup;
    //网络网点
    private RelativeLayout networkLayout;
    private TextView networkText;
    /**
     * Networks picked last time, handed back to the network popup on its next opening; after a
     * pick, it refers to the list the popup passed in.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();
    /**
     * Set by togglePopup; the network and service space rows do nothing until then.
     */
    private View anchorView;//锚点view

    private RelativeLayout serviceSpaceLayout;
    private TextView serviceSpaceText;//服务空间
    /**
     * Holds the bean's full service space list, which is given to the service space popup as its
     * items.
     */
    private List<BaseFilter> selectedServiceSpaces = new ArrayList<>();


    private TextView startDateView;
    private TextView endDateView;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SelectItemNormal stateSelector;
    /**
     * Checked state names, passed back to the state selector on each bind so the selection
     * survives.
     */
    private List<String> selectedStates = new ArrayList<>();
    private LinearLayout filterContainer;
    private boolean containerVisible = true;

    public NetSettlementFormFilterPop(Context context) {
        this(context, null);
    }

    public NetSettlementFormFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetSettlementFormFilterPop(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Requires an AppCompatActivity context; the activity hosts the date picker dialog.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopFromBottomAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_net_settlement_form_filter, null);
        startDateView = view.findViewById(R.id.tv_start_date);//开始日期
        endDateView = view.findViewById(R.id.tv_end_date);//结束日期
        networkText = view.findViewById(R.id.tv_network);//网络网点
        serviceSpaceText = view.findViewById(R.id.tv_service_space);//服务空间
        networkLayout = view.findViewById(R.id.layout_network);
        serviceSpaceLayout = view.findViewById(R.id.layout_service_space);
        stateSelector = view.findViewById(R.id.select_item_normal);//状态
        filterContainer = view.findViewById(R.id.layout_filter_container);




        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        view.findViewById(R.id.layout_network).setOnClickListener(this);//网络网点
        view.findViewById(R.id.layout_service_space).setOnClickListener(this);//服务空间
        // Both sub-popups are created once and reused across openings.
        networkPopup = new SelectListNetPullPop(context);
        serviceSpacePopup = new SelectNetServicePopWindow(context);

        setContentView(view);
        bindListeners();
        // A touch reaching the root view outside any clickable child dismisses the popup;
        // returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (NetSettlementFormFilterPop.this.isShowing()) {
                    NetSettlementFormFilterPop.this.dismiss();
                }
                return false;
            }
        });
    }

    private void bindListeners() {
        networkPopup.setSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> filterNames, List<String> names, List<NetSettlementChooseNetBean.ResultValueBean> cacheSelectedNets) {
                // filterNames goes into the request bean even when empty; only the display bean
                // gets null for an empty selection.
                postFilter.setNetworklist(filterNames);//接口用
                selectedNetworks = cacheSelectedNets;//下次弹出界面，记住上次的选择
                // An empty name list shows 全部; otherwise the names are joined with commas, so [A,
                // B] becomes "A,B".
                if (names != null && names.size() == 0) {
                    networkText.setText("全部");
                    postFilterCopy.setNetworklist(null);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        stringBuilder.append(names.get(i));
                        if (i < names.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    postFilterCopy.setNetworklist(names);//界面展示用
                    networkText.setText(stringBuilder.toString());
                }
            }
        });

        serviceSpacePopup.setSelectListener(new SelectNetServicePopWindow.OnServiccePersonSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names) {
                // The ids are stored for the request as given; the display text follows the same
                // rule as networks: an empty list shows 全部, otherwise the names are comma-joined.
                postFilter.setServicespacelist(ids);//接口用
                if (names != null && names.size() == 0) {
                    serviceSpaceText.setText("全部");
                    postFilterCopy.setServicespacelist(null);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        stringBuilder.append(names.get(i));
                        if (i < names.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    postFilterCopy.setServicespacelist(names);
                    serviceSpaceText.setText(stringBuilder.toString());
                }
            }
        });

        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                //实时更新已选择的结果，保证界面刷新后不会丢失已选择的结果
                selectedStates.clear();
                // After the clear this leaves the list equal to selectedNames: containsAll is
                // false for any non-empty selection, and an empty selection adds nothing.
                if (!selectedStates.containsAll(selectedNames)) {
                    selectedStates.addAll(selectedNames);
                }

                //传给接口
                postFilter.setStatelist(selectedIds);

                //传给界面展示，因为展示的时候不需要id了，所以这里传名称
                postFilterCopy.setStatelist(selectedNames);
            }
        });

    }

    public void setResultValue(NetSettlementFormFilterBean.ResultValueBean valueBean) {
        resultBean = valueBean;
        bindResult(valueBean);
    }

    /**
     * GONE removes the filter area from the layout, not just from sight; the flag only records the
     * last requested state.
     */
    public void setContainerVisible(boolean visible) {
        this.containerVisible = visible;
        if (containerVisible) {
            filterContainer.setVisibility(View.VISIBLE);
        } else {
            filterContainer.setVisibility(View.GONE);
        }

    }

    private void bindResult(NetSettlementFormFilterBean.ResultValueBean valueBean) {
        // Rows with no options are hidden, so their sub-popups cannot be opened.
        if (valueBean.getNetWorkList() == null || valueBean.getNetWorkList().size() == 0) {
            networkLayout.setVisibility(View.GONE);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
        }

        if (valueBean.getServiceSpaceList() == null || valueBean.getServiceSpaceList().size() == 0) {
            serviceSpaceLayout.setVisibility(View.GONE);
        } else {
            serviceSpaceLayout.setVisibility(View.VISIBLE);
            // Refreshed only when the new list is non-empty; an empty list hides the row but
            // leaves the previous items in place.
            selectedServiceSpaces.clear();
            selectedServiceSpaces.addAll(valueBean.getServiceSpaceList());
        }

        // Expects a non-null state list; the remembered names reapply the checked states.
        stateSelector.setData(valueBean.getStateList());
        stateSelector.setAllNames(selectedStates);
    }

    /**
     * Records the anchor used by both sub-popups, then shows this popup at the bottom of the
     * window or dismisses it.
     */
    public void togglePopup(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();

        switch (v.getId()) {

            case R.id.tv_start_date:
            case R.id.tv_end_date:
                showDatePicker();
                break;

            case R.id.layout_network://网络网点
                //弹出或处理点击
                if (anchorView != null) {
                    // Passes a title and the previous selection so the network popup can restore
                    // it.
                    networkPopup.setSelectedAndLoad("服务网点", selectedNetworks);
                    networkPopup.toggle(anchorView);
                }
                break;

            case R.id.layout_service_space://服务空间
                //弹出或处理点击
                if (anchorView != null) {
                    serviceSpacePopup.setItems(selectedServiceSpaces);
                    serviceSpacePopup.toggle(anchorView);
                }
                break;

            case R.id.tv_reset:
                // Resets against the last bean given to setResultValue.
                reset(resultBean);
                break;

            case R.id.tv_submit:
                if (submitListener != null) {
                    submitListener.onSubmitClick(postFilter, postFilterCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    /**
     * Precondition: setResultValue has been called with a bean whose state list is non-null; a
     * null network or service space list is skipped, as bindResult does. The loops read
     * resultBean, not the argument.
     */
    public void reset(NetSettlementFormFilterBean.ResultValueBean valueBean) {

        //清空清空数据
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        networkText.setText("全部");
        serviceSpaceText.setText("全部");

        // Each option object keeps its own checked flag, so every list in the stored bean is
        // walked and each item is unchecked.
        for (int i = 0; resultBean.getNetWorkList() != null && i < resultBean.getNetWorkList().size(); i++) {
            resultBean.getNetWorkList().get(i).setChecked(false);
        }

        for (int i = 0; resultBean.getServiceSpaceList() != null && i < resultBean.getServiceSpaceList().size(); i++) {
            resultBean.getServiceSpaceList().get(i).setChecked(false);
        }

        for (int i = 0; i < resultBean.getStateList().size(); i++) {
            resultBean.getStateList().get(i).setChecked(false);
        }


        // selectedNetworks may be the list the network popup handed over, so clear() empties that
        // same list object.
        selectedStates.clear();
        selectedNetworks.clear();
        stateSelector.clearNames();

        // Rebinding after the clears makes the state selector redraw with no names.
        bindResult(valueBean);

        // New beans replace the old ones, so beans already given to the listener keep their
        // values.
        postFilter = null;
        postFilterCopy = null;
        postFilter = new NetSettlementFormFilterPostBean();
        postFilterCopy = new NetSettlementFormFilterPostBean();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The date text uses a four-digit year, month and day joined by hyphens.
        String selectedDate = dateFormat.format(date);

        // Routed by the view tapped last; the same date goes into both beans.
        switch (clickedViewId) {
            case R.id.tv_start_date:
                startDateView.setText(selectedDate);
                postFilter.setStartdate(selectedDate);
                postFilterCopy.setStartdate(selectedDate);
                break;

            case R.id.tv_end_date:
                endDateView.setText(selectedDate);
                postFilter.setEnddate(selectedDate);
                postFilterCopy.setEnddate(selectedDate);
                break;
        }
    }

    /**
     * postFilterBean holds the request values and postFilterCopyBean the names shown in the UI;
     * the network and service space lists in postFilterCopyBean are null when nothing was chosen.
     */
    public interface OnSubmitClickListener {
        void onSubmitClick(NetSettlementFormFilterPostBean postFilterBean,
               NetSettlementFormFilterPostBean postFilterCopyBean);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

}
