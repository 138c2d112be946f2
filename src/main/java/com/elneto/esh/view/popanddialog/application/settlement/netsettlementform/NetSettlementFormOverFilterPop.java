/*
 * Full-screen filter popup for finished settlement forms: the user picks a start date, an end date
 * and optionally service networks, and Submit hands the collected values to an
 * OnSubmitClickListener. Two post beans are filled in parallel: postBean gets the request values
 * (network ids), postBeanCopy gets display text (network names), and both get the dates. Each date
 * view opens a DatePickerDialog, and its callback writes into whichever date view was clicked
 * last. The network row opens a SelectListNetPullPop, whose selection callback updates both beans
 * and the row text. The network row is visible only when the result bean given to
 * setResultValueBean or reset has networks, and it responds only after toggle has supplied an
 * anchor.
 */
package com.elneto.esh.view.popanddialog.application.settlement.netsettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterPostBean;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.common.SelectListNetPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 已完结的结算单>筛选弹出框
 */

public class NetSettlementFormOverFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Set by toggle and reused as the anchor for the network pull popup; while it is still null
     * the network row ignores clicks.
     */
    private View anchorView;

    private TextView startDateView;
    private TextView endDateView;
    private AppCompatActivity activity;
    /**
     * Id of the last clicked view; onDateChanged2 reads it to decide whether the picked date is
     * the start or the end date. Every click overwrites it, but the picker only opens from the two
     * date views.
     */
    private int clickedViewId;//点击果的view id

    /**
     * Request values: network ids and dates. reset replaces this bean rather than clearing it.
     */
    private NetSettlementFormOverFilterPostBean postBean = new NetSettlementFormOverFilterPostBean();
    /**
     * Display counterpart of postBean, holding network names instead of ids and the same dates; it
     * reaches the listener as textParams.
     */
    private NetSettlementFormOverFilterPostBean postBeanCopy = new NetSettlementFormOverFilterPostBean();

    /**
     * Kept so that reset can uncheck its network entries.
     */
    private NetSettlementFormOverFilterBean.ResultValueBean resultBean;

    private OnSubmitClickListener submitListener;

    private List<String> selectedList = new ArrayList<>();
    /**
     * Picked dates are stored as day-precision strings in this pattern, so the time of day is
     * dropped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //服务网点相关
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetBeans = new ArrayList<>();
    private TextView netText;
    private RelativeLayout netLayout;
    private SelectListNetPullPop netPullPop;

    public NetSettlementFormOverFilterPop(Context context) {
        this(context, null);
    }

    public NetSettlementFormOverFilterPop(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    public NetSettlementFormOverFilterPop(Context context, AttributeSet atts, int i) {
        super(context, atts, i);
        initView(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    private void initView(Context context) {

        // The cast requires the context to be an AppCompatActivity; any other context fails with
        // ClassCastException during construction. The activity is later used to build the date
        // picker.
        activity = (AppCompatActivity) context;

        // A translucent background on a match-parent window, so the popup covers and dims the
        // whole screen.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.MyPopWindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        LayoutInflater infalter = LayoutInflater.from(context);
        View view = infalter.inflate(R.layout.popupwindow_settlement_form_over_filter, null);
        //日期板块
        startDateView = view.findViewById(R.id.tv_over_filter_start);
        endDateView = view.findViewById(R.id.tv_over_filter_end);
        view.findViewById(R.id.tv_over_filter_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_over_filter_submit).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        //服务网点
        netLayout = view.findViewById(R.id.rl_settlement_form_over_filter_net);
        netText = view.findViewById(R.id.tv_settlement_form_over_filter_net);
        netLayout.setOnClickListener(this);
        // Created once here and reused for every opening of the network selection.
        netPullPop = new SelectListNetPullPop(context);

        setContentView(view);
        // Must run after netPullPop is created, because it registers on that instance.
        setupNetPullListener();
        // Touches that reach the root view itself, meaning those not taken by a clickable child,
        // dismiss the popup; returning false leaves the event unconsumed.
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

    /**
     * Stores the result whose network list reset unchecks. Reset also works before this is called;
     * it then has no networks to uncheck.
     */
    public void setResultValueBean(NetSettlementFormOverFilterBean.ResultValueBean resultBean) {
        this.resultBean = resultBean;
        updateNetVisibility(resultBean);
    }

    /**
     * Shows the network row only for a non-null result with a non-empty network list; a null or
     * empty list hides it with GONE, so the row takes no space.
     */
    private void updateNetVisibility(NetSettlementFormOverFilterBean.ResultValueBean resultBean) {
        if (resultBean != null && resultBean.getNetWorkList() != null && resultBean.getNetWorkList().size() != 0) {
            netLayout.setVisibility(View.VISIBLE);
        } else {
            netLayout.setVisibility(View.GONE);
        }
    }

    private void showDatePicker() {
        // A new dialog is built for each opening, with this popup as its listener; the chosen date
        // arrives in onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    private void setupNetPullListener() {
        netPullPop.setSelectListener(new SelectListNetPullPop.OnSelectLsitener() {

            @Override
            public void onSelected(List<String> networkList, List<String> networkTextList, List<NetSettlementChooseNetBean.ResultValueBean> netBeans) {
                // The ids always go to postBean, even when the name list is empty; only the name
                // list decides what postBeanCopy and the row text receive.
                postBean.setNetworklist(networkList);
                selectedNetBeans = netBeans;
                // An empty name selection means no network filter: the row shows 全部 and the
                // display bean's network list is set to null. Otherwise the names are joined with
                // commas, so [A, B, C] becomes "A,B,C".
                if (networkTextList != null && networkTextList.size() == 0) {
                    netText.setText("全部");
                    postBeanCopy.setNetworklist(null);
                } else {
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < networkTextList.size(); i++) {
                        text.append(networkTextList.get(i));
                        if (i < networkTextList.size() - 1) {
                            text.append(",");
                        }
                    }
                    postBeanCopy.setNetworklist(networkTextList);
                    netText.setText(text.toString());
                }
            }
        });
    }


    /**
     * Remembers the anchor for the network pull popup, then either shows the popup at the bottom
     * with zero offset or dismisses it if it is already visible.
     */
    public void toggle(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Unchecks the networks of the stored resultBean, while the network row's visibility follows
     * the argument; onClick passes the stored bean, so on that path the two agree.
     */
    public void reset(NetSettlementFormOverFilterBean.ResultValueBean resultBean) {
        if (this.resultBean != null && this.resultBean.getNetWorkList() != null) {
            for (int i = 0; i < this.resultBean.getNetWorkList().size(); i++) {
                this.resultBean.getNetWorkList().get(i).setChecked(false);
            }
        }
        //开始日期
        startDateView.setText("开始日期");
        //结束日期
        endDateView.setText("结束日期");
        //服务网点
        selectedList.clear();
        // Cleared in place, so when this list came from the network popup's callback, that same
        // list object is emptied as well.
        selectedNetBeans.clear();
        netText.setText("全部");
        updateNetVisibility(resultBean);
        // Fresh beans replace the old ones instead of being cleared, so beans already passed to
        // onSubmit keep their values and later picks start from empty.
        postBean = null;
        postBeanCopy = null;
        postBean = new NetSettlementFormOverFilterPostBean();
        postBeanCopy = new NetSettlementFormOverFilterPostBean();
    }

    @Override
    public void onClick(View v) {
        // Recorded before dispatch so that a date picker opened below knows which field it fills.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.tv_over_filter_reset:
                reset(resultBean);
                break;
            case R.id.tv_over_filter_end:
            case R.id.tv_over_filter_start:
                showDatePicker();
                break;
            case R.id.btn_over_filter_submit:
                // A listener is required: pressing submit without one throws
                // IllegalStateException. This branch does not dismiss the popup, and the listener
                // receives the live beans.
                if (null != submitListener) {
                    submitListener.onSubmit(postBean, postBeanCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.rl_settlement_form_over_filter_net://服务网点
                // Without an anchor from toggle the click is ignored. Otherwise the current
                // selection is handed to the pull popup before it opens over the same anchor.
                if (anchorView != null) {
                    netPullPop.setSelectedAndLoad("服务网点", selectedNetBeans);
                    netPullPop.toggle(anchorView);
                }
                break;
        }
    }

    @Override
    public void onDateChanged2(Date date) {
        // The matching view shows the formatted string, and both beans receive the same string.
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.tv_over_filter_end:
                endDateView.setText(dateString);
                postBean.setEnddate(dateString);
                postBeanCopy.setEnddate(dateString);
                break;
            case R.id.tv_over_filter_start:
                startDateView.setText(dateString);
                postBean.setStartdate(dateString);
                postBeanCopy.setStartdate(dateString);
                break;
        }
    }

    /**
     * params carries postBean with the ids and textParams carries postBeanCopy with the names; the
     * dates are the same in both.
     */
    public interface OnSubmitClickListener {
        void onSubmit(NetSettlementFormOverFilterPostBean params, NetSettlementFormOverFilterPostBean textParams);
    }
}
