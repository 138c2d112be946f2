/*
 * Shows a full-screen filter panel for a net settlement form and turns the user's choices into two
 * beans passed to a submit listener. Date taps open a date dialog, taps on the network or
 * service-space rows open a SelectNetServicePopWindow, and a state selector reports codes and
 * names. Each callback writes ids or codes into postBean and display names into selectedPostBean.
 * setFilterData supplies the option lists that bindResultValue and reset read. toggleAtAnchor must
 * show the panel once before the sub-popups can open, and reset restores placeholder texts,
 * unchecks options and starts both beans afresh.
 */
package com.elneto.esh.view.customersettlement;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.customersettlement.NetSettlementFormFilterBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormFilterPostBean;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.selectview.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both listeners itself, so one onClick handles every clickable child and one
 * onDateChanged serves both date fields, told apart by clickedViewId.
 */
public class NetSettlementFormFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Request-side filter that receives network and service-space ids, state codes and the
     * formatted dates. reset replaces it instead of clearing it.
     */
    private NetSettlementFormFilterPostBean postBean = new NetSettlementFormFilterPostBean();
    /**
     * Display-side twin of postBean. It gets the same dates, but names instead of ids or codes,
     * and null for a network or service-space choice with no names.
     */
    private NetSettlementFormFilterPostBean selectedPostBean = new NetSettlementFormFilterPostBean();
    /**
     * Last bean given to setFilterData; the reset click passes it back into reset, which unchecks
     * the items in its lists.
     */
    private NetSettlementFormFilterBean.ResultValueBean filterBean;
    private TextView startDateView;
    private TextView endDateView;
    private RelativeLayout networkLayout;
    private RelativeLayout serviceSpaceLayout;
    private SelectNetServicePopWindow networkPop;
    private SelectNetServicePopWindow serviceSpacePop;
    private TextView networkText;
    private TextView serviceSpaceText;
    /**
     * After a bind these hold the same BaseFilter objects as filterBean's lists, so unchecking in
     * reset is seen through them too.
     */
    private List<BaseFilter> networkList = new ArrayList<>();
    private List<BaseFilter> serviceSpaceList = new ArrayList<>();
    private OnSubmitClickListener prepareListener;
    private SelectItemNormal stateSelector;
    /**
     * Id of the last clicked view, read by onDateChanged to decide which date field the picked
     * date belongs to.
     */
    private int clickedViewId;
    /**
     * Formats picked dates as year, month and day separated by hyphens; the same string goes to
     * the text view and to both beans.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
    public interface OnSubmitClickListener {
        void onSubmit(NetSettlementFormFilterPostBean postBean, NetSettlementFormFilterPostBean selectedPostBean);
    }
    private AppCompatActivity activity;
    /**
     * Names of the currently selected states, handed to stateSelector.setAllNames on each bind and
     * refilled by the selection listener.
     */
    private List<String> stateNames = new ArrayList<>();

    public NetSettlementFormFilterPop(Context context) {
        this(context, null);
    }

    public NetSettlementFormFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; initView casts the context, so it must be an AppCompatActivity.
     */
    public NetSettlementFormFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        prepareListener = listener;
    }

    /**
     * Call this before reset or a reset click, since both read this.filterBean and its lists.
     */
    public void setFilterData(NetSettlementFormFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindResultValue(filterBean);
    }

    /**
     * A null or empty network or service-space list hides its row and leaves the earlier copy in
     * networkList or serviceSpaceList as it was. A non-empty list replaces that copy. The state
     * list is passed to the selector as is.
     */
    private void bindResultValue(NetSettlementFormFilterBean.ResultValueBean filterBean) {
        if (filterBean.getNetWorkList() == null || filterBean.getNetWorkList().size() == 0) {
            networkLayout.setVisibility(View.GONE);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
            networkList.clear();
            networkList.addAll(filterBean.getNetWorkList());
        }
        if (filterBean.getServiceSpaceList() == null || filterBean.getServiceSpaceList().size() == 0) {
            serviceSpaceLayout.setVisibility(View.GONE);
        } else {
            serviceSpaceLayout.setVisibility(View.VISIBLE);
            serviceSpaceList.clear();
            serviceSpaceList.addAll(filterBean.getServiceSpaceList());
        }
        stateSelector.setData(filterBean.getStateList());
        stateSelector.setAllNames(stateNames);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // ARGB colour with partial alpha, giving a translucent dark backdrop over the screen
        // below.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.popup_down_up);
        setOutsideTouchable(true);
        setTouchable(true);
        // Width and height match the parent, so the panel covers the whole window it is shown in.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_wokeorder_filter_dropdown, null);
        startDateView = view.findViewById(R.id.start_date);
        endDateView = view.findViewById(R.id.end_date);

        networkText = view.findViewById(R.id.tv_network_value);
        serviceSpaceText = view.findViewById(R.id.tv_servicespace_value);

        networkLayout = view.findViewById(R.id.network_layout);
        serviceSpaceLayout = view.findViewById(R.id.serviceSpace_layout);

        SelectItemNormal selectItemNormal= view.findViewById(R.id.select_item_normal);
        stateSelector = selectItemNormal;

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        view.findViewById(R.id.reset).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        view.findViewById(R.id.network_layout).setOnClickListener(this);
        view.findViewById(R.id.serviceSpace_layout).setOnClickListener(this);
        // Two separate sub-popups, so each keeps its own list and its own selection listener.
        networkPop = new SelectNetServicePopWindow(context);
        serviceSpacePop = new SelectNetServicePopWindow(context);
        setContentView(view);
        // Runs after stateSelector and both sub-popups exist, because it registers listeners on
        // them.
        bindPopListeners();
        // touches not consumed by child views close the popup
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void bindPopListeners() {
        networkPop.setOnServiccePersonSelectLsitener(new SelectNetServicePopWindow.OnServiccePersonSelectLsitener() {

            @Override
            public void onSelected(List<String> ids, List<String> names) {
                postBean.setNetworklist(ids);
                // An empty name list means nothing is selected: the row shows the all label and
                // selectedPostBean gets null, while postBean still gets the ids list. Otherwise
                // the names are joined with commas and no trailing comma, e.g. [A, B, C] becomes
                // "A,B,C".
                if (names != null && names.size() == 0) {
                    networkText.setText("全部");
                    selectedPostBean.setNetworklist(null);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        stringBuilder = stringBuilder.append(names.get(i));
                        if (i < names.size() - 1) {
                            stringBuilder = stringBuilder.append(",");
                        }
                    }
                    selectedPostBean.setNetworklist(names);
                    networkText.setText(stringBuilder.toString());
                }
            }
        });
        serviceSpacePop.setOnServiccePersonSelectLsitener(new SelectNetServicePopWindow.OnServiccePersonSelectLsitener() {

            @Override
            public void onSelected(List<String> ids, List<String> names) {
                // Same handling as the network listener, applied to the service-space row and
                // lists.
                postBean.setServicespacelist(ids);
                if (names != null && names.size() == 0) {
                    serviceSpaceText.setText("全部");
                    selectedPostBean.setServicespacelist(null);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        stringBuilder = stringBuilder.append(names.get(i));
                        if (i < names.size() - 1) {
                            stringBuilder = stringBuilder.append(",");
                        }
                    }
                    selectedPostBean.setServicespacelist(names);
                    serviceSpaceText.setText(stringBuilder.toString());
                }
            }
        });
        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectionChanged(List<String> selectedCodes, int mode, List<String> selectedNames) {
                // After the clear, the list ends up holding exactly selectedNames. An empty
                // selection makes containsAll true and adds nothing, and any other selection is
                // added whole.
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // Codes go to the request bean and names to the display bean.
                postBean.setStatelist(selectedCodes);
                selectedPostBean.setStatelist(selectedNames);
            }
        });
    }

    private View anchorView;

    /**
     * Shows the panel at the bottom of the anchor's window, or dismisses it if it is already
     * showing. The anchor is kept so the sub-popups can later be shown against it.
     */
    public void toggleAtAnchor(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置所有筛选项
     */
    public void reset(NetSettlementFormFilterBean.ResultValueBean filterBean) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        networkText.setText("全部");
        serviceSpaceText.setText("全部");
        // Unchecks the option items held by the stored bean, which networkList and
        // serviceSpaceList also reference after a bind, so the sub-popups reopen with nothing
        // selected.
        for (int i = 0; this.filterBean.getNetWorkList() != null && i < this.filterBean.getNetWorkList().size(); i++) {
            this.filterBean.getNetWorkList().get(i).setChecked(false);
        }
        for (int i = 0; this.filterBean.getServiceSpaceList() != null && i < this.filterBean.getServiceSpaceList().size(); i++) {
            this.filterBean.getServiceSpaceList().get(i).setChecked(false);
        }
        stateNames.clear();
        // Empties the state names list and the selector's own names before bindResultValue hands
        // the list back to the selector.
        stateSelector.clearSelectedNames();

        // Rebinds from the argument; onClick passes this.filterBean here.
        bindResultValue(filterBean);
        postBean = null;
        selectedPostBean = null;
        // Fresh beans instead of cleared ones, so beans already handed to onSubmit keep their
        // values.
        postBean = new NetSettlementFormFilterPostBean();
        selectedPostBean = new NetSettlementFormFilterPostBean();
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch so onDateChanged, which fires later from the dialog, knows
        // which field was tapped.
        this.clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.start_date:
            case R.id.end_date:
                showDatePicker();
                break;
            case R.id.reset:
                reset(filterBean);
                break;
            case R.id.network_layout:
                // anchorView is set only by toggleAtAnchor, so taps on these rows do nothing until
                // the panel has been toggled once.
                if (anchorView != null) {
                    networkPop.setFilterList(networkList);
                    networkPop.setTitle("选择服务网点");
                    networkPop.showAtAnchor(anchorView);
                }
                break;
            case R.id.serviceSpace_layout:
                if (anchorView != null) {
                    serviceSpacePop.setFilterList(serviceSpaceList);
                    serviceSpacePop.showAtAnchor(anchorView);
                }
                break;
            case R.id.submit:
                // A submit tap with no registered listener throws IllegalStateException. Nothing
                // in this handler dismisses the panel.
                if (prepareListener != null) {
                    prepareListener.onSubmit(postBean, selectedPostBean);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        // Builds a new dialog for each tap, bound to the activity stored in initView, with this
        // popup as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.showTitle(true, "请选择日期");
        datePickerDialog.show();
    }

    @Override
    public void onDateChanged(Date date) {
        // Writes the same formatted string to the tapped field's text and to both beans. Any other
        // clickedViewId changes nothing.
        String day = mSdf.format(date);
        switch (clickedViewId) {
            case R.id.start_date:
                startDateView.setText(day);
                postBean.setStartdate(day);
                selectedPostBean.setStartdate(day);
                break;
            case R.id.end_date:
                endDateView.setText(day);
                postBean.setEnddate(day);
                selectedPostBean.setEnddate(day);
                break;
        }
    }
}
