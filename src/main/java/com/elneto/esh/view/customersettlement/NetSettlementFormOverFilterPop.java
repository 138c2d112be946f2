/*
 * Shows a full-screen filter panel with a date range and a network choice, and hands two beans to
 * a submit listener. Date taps open a date dialog and the network row opens a
 * SelectServicceNetPop. Their callbacks write ids into postBean and display names into
 * selectedPostBean, and dates into both. toggleAtAnchor shows or hides the panel and must run once
 * before the network popup can open. reset restores placeholder texts, unchecks networks and
 * starts both beans afresh.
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
import com.elneto.esh.domain.customersettlement.NetSettlementFormOverFilterBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormOverFilterPostBean;
import com.elneto.esh.view.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One onClick serves every clickable child and one onDateChanged serves both date fields, which
 * clickedViewId tells apart.
 */
public class NetSettlementFormOverFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Receives network ids and formatted dates for the request. reset replaces it instead of
     * clearing it.
     */
    private NetSettlementFormOverFilterPostBean postBean = new NetSettlementFormOverFilterPostBean();
    /**
     * Gets the same dates as postBean, but network names instead of ids, or null when the name
     * list is empty.
     */
    private NetSettlementFormOverFilterPostBean selectedPostBean = new NetSettlementFormOverFilterPostBean();
    private NetSettlementFormOverFilterBean.ResultValueBean filterBean;
    private TextView startDateView;
    private TextView endDateView;
    private List<String> names = new ArrayList<>();
    private RelativeLayout networkLayout;
    private SelectServicceNetPop networkPop;
    private TextView networkText;
    /**
     * After a bind this holds the same BaseFilter objects as filterBean's network list, so reset's
     * unchecking is seen through it.
     */
    private List<BaseFilter> networkList = new ArrayList<>();
    private OnSubmitClickListener prepareListener;
    /**
     * Id of the last clicked view, read by onDateChanged to route the picked date to the start or
     * end field.
     */
    private int clickedViewId;
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
    public interface OnSubmitClickListener {
        void onSubmit(NetSettlementFormOverFilterPostBean postBean, NetSettlementFormOverFilterPostBean selectedPostBean);
    }
    private AppCompatActivity activity;

    public NetSettlementFormOverFilterPop(Context context) {
        this(context, null);
    }

    public NetSettlementFormOverFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; initView casts the context, so it must be an AppCompatActivity.
     */
    public NetSettlementFormOverFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        prepareListener = listener;
    }

    /**
     * Stores the bean whose network list reset() unchecks. reset() also works before this is
     * called; it then has no networks to uncheck.
     */
    public void setFilterData(NetSettlementFormOverFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindResultValue(filterBean);
    }

    /**
     * A null bean or an empty or null network list only hides the row and keeps the earlier copy
     * in networkList. A non-empty list replaces that copy.
     */
    private void bindResultValue(NetSettlementFormOverFilterBean.ResultValueBean filterBean) {
        if (filterBean == null || filterBean.getNetWorkList() == null || filterBean.getNetWorkList().size() == 0) {
            networkLayout.setVisibility(View.GONE);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
            networkList.clear();
            networkList.addAll(filterBean.getNetWorkList());
        }
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // ARGB colour with partial alpha, giving a translucent dark backdrop that fills the
        // window, since width and height match the parent.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.popup_down_up);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_net_settlement_form_over_dropdown, null);
        startDateView = view.findViewById(R.id.start_date);
        endDateView = view.findViewById(R.id.end_date);

        view.findViewById(R.id.reset).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        networkLayout = view.findViewById(R.id.network_layout);
        networkText = view.findViewById(R.id.tv_network_value);
        networkLayout.setOnClickListener(this);

        networkPop = new SelectServicceNetPop(context);
        setContentView(view);
        // Runs after networkPop is built, because it registers the selection listener on it.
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
        networkPop.setOnServiccePersonSelectLsitener(new SelectServicceNetPop.OnServiccePersonSelectLsitener() {

            @Override
            public void onSelected(List<String> ids, List<String> names) {
                postBean.setNetworklist(ids);
                // An empty name list shows the all label and stores null as the display list,
                // while postBean still gets the ids. Otherwise the names are joined with commas,
                // e.g. [A, B] becomes "A,B".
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
    }

    private View anchorView;

    /**
     * Shows the panel at the bottom of the anchor's window, or dismisses it if it is showing. The
     * anchor is kept for the network popup.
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
    public void reset(NetSettlementFormOverFilterBean.ResultValueBean filterBean) {
        // Unchecks the stored network items, which the sub-popup displays, so it reopens
        // unselected. Nothing is unchecked before setFilterData or without a list.
        for (int i = 0; this.filterBean != null && this.filterBean.getNetWorkList() != null && i < this.filterBean.getNetWorkList().size(); i++) {
            this.filterBean.getNetWorkList().get(i).setChecked(false);
        }

        // These placeholders match what the fields show before any choice is made.
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        names.clear();
        networkText.setText("全部");
        // Rebinds from the argument. onClick passes this.filterBean, so a reset before
        // setFilterData only hides the network row.
        bindResultValue(filterBean);
        postBean = null;
        selectedPostBean = null;
        // Fresh beans instead of cleared ones, so beans already passed to onSubmit keep their
        // values.
        postBean = new NetSettlementFormOverFilterPostBean();
        selectedPostBean = new NetSettlementFormOverFilterPostBean();
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch so the later onDateChanged callback knows which date field
        // was tapped.
        this.clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.reset:
                reset(filterBean);
                break;
            case R.id.network_layout:
                // anchorView comes only from toggleAtAnchor, so the network row does nothing until
                // the panel has been toggled once.
                if (anchorView != null) {
                    networkPop.setFilterList(networkList);
                    networkPop.showAtAnchor(anchorView);
                }
                break;
            case R.id.submit:
                // A submit tap with no listener throws IllegalStateException. Nothing here
                // dismisses the panel.
                if (prepareListener != null) {
                    prepareListener.onSubmit(postBean, selectedPostBean);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.start_date:
            case R.id.end_date:
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        // Builds a new dialog for each tap, bound to the activity from initView, with this popup
        // as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.showTitle(true, "请选择日期");
        datePickerDialog.show();
    }

    @Override
    public void onDateChanged(Date date) {
        // The same formatted day goes to the tapped field and to both beans. Any other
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
