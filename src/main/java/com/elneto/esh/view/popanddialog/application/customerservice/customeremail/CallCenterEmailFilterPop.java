/*
 * A full-screen popup for filtering customer emails. It collects a start and end date, a
 * multi-choice state list and a single owning customer picked from a pull-down list. Every choice
 * is written into two parallel beans, ids or raw values in postBean for the request and names in
 * sourcePostBean for display, and both are passed to the listener on submit. The customer list
 * opens only after showAt has stored an anchor view. setFilterData must precede reset because
 * reset reads the stored state list. setCustomerVisible hides or shows the state and customer
 * controls together.
 */
package com.elneto.esh.view.popanddialog.application.customerservice.customeremail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEamilFilterPostBean;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 呼叫中心 客户服务-邮件客户筛选POP
 */

public class CallCenterEmailFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener
{
    private TextView startDateView;
    private TextView endDateView;
    private TextView customerNameView;
    private SelectItemNormal stateSelector;
    /**
     * Created once in initView and reused on every open. Its selection callback, set in
     * initListeners, fills the customer fields of both beans.
     */
    private SelectListSinglePullPop selectListPop;
    /**
     * Container row for the customer chooser, toggled together with stateSelector by
     * setCustomerVisible.
     */
    private View customerLayout;

    private CallCenterEmailFilterBean.ResultValueBean filterBean;

    /**
     * Request-side criteria: state ids, customer ids and yyyy-MM-dd dates. Replaced by a fresh
     * instance in reset.
     */
    private CallCenterEamilFilterPostBean postBean = new CallCenterEamilFilterPostBean();
    /**
     * Display-side twin of postBean. It holds state and customer names instead of ids, so the
     * caller can redraw its filter summary.
     */
    private CallCenterEamilFilterPostBean sourcePostBean = new CallCenterEamilFilterPostBean();

    private AppCompatActivity activity;
    private View anchorView;
    /**
     * Lets the shared date callback know which date field was tapped.
     */
    private int clickedViewId;

    private OnSubmitClickListener submitListener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private List<String> selectedStateNames = new ArrayList<>();//用来在设置完所有的数据后，进行多选存储选择了的项目名称

    public interface OnSubmitClickListener
    {
        /**
         * 提交帅选参数
         *
         * @param postbean 待post数据
         * @param sourcePostBean 用于刷新UI的数据
         */
        void onSubmit(CallCenterEamilFilterPostBean postbean, CallCenterEamilFilterPostBean sourcePostBean);
    }

    public CallCenterEmailFilterPop(Context context)
    {
        this(context, null);
    }

    public CallCenterEmailFilterPop(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CallCenterEmailFilterPop(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v)
    {
        // Stored before dispatch because onDateChanged2 runs later and needs it to route the date.
        clickedViewId = v.getId();
        switch (v.getId())
        {
            case R.id.tv_specialfilter_start_date:
                showDatePicker();
                break;
            case R.id.tv_specialfilter_end_date:
                showDatePicker();
                break;
            case R.id.tv_repairfilter_clear:
                // Rebuilds the options from the data last given to setFilterData.
                reset(filterBean);
                break;
            case R.id.tv_repairfilter_submit:
            {
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(postBean));
                //将筛选的结果传出去
                if (submitListener != null)
                {
                    // The popup stays open after submit; closing it is left to the listener or the
                    // user.
                    submitListener.onSubmit(postBean, sourcePostBean);
                }
                else
                {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }

            }
            break;
            case R.id.tv_table_all_select2:
                // anchorView is set only by showAt. Before the first showAt, tapping the customer
                // row does nothing.
                if (anchorView != null)
                {
                    // The list is reloaded with its title on every tap, then toggled open or
                    // closed against the same anchor used by this popup.
                    selectListPop.loadWithTitle(activity, "所属客户", false);
                    selectListPop.toggle(anchorView);
                }
                break;
        }
    }

    private void initView(Context context)
    {
        // The context must be an AppCompatActivity, or this cast throws at construction. The
        // activity is used for the date picker and the customer list.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.AnimationFadeTop);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_call_center_email_filter_pop, null);
        stateSelector = contentView.findViewById(R.id.si_filter_channel);
        startDateView = contentView.findViewById(R.id.tv_specialfilter_start_date);
        endDateView = contentView.findViewById(R.id.tv_specialfilter_end_date);
        View selectCustomView = contentView.findViewById(R.id.tv_table_all_select2);
        customerNameView = contentView.findViewById(R.id.tv_companyname);
        customerLayout = contentView.findViewById(R.id.ll_companyname);
        TextView resetView = contentView.findViewById(R.id.tv_repairfilter_clear);
        TextView submitView = contentView.findViewById(R.id.tv_repairfilter_submit);

        selectCustomView.setOnClickListener(this);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        // Must be created before initListeners runs, because initListeners attaches the selection
        // callback to this instance.
        selectListPop = new SelectListSinglePullPop(context);

        setContentView(contentView);

        initListeners();

        // A touch reaching the content root itself, rather than a child view, dismisses the popup.
        // Returning false lets the event continue.
        contentView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if (isShowing())
                {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void initListeners()
    {
        selectListPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener()
        {
            @Override
            public void onSelected(List<String> ids, List<String> names)
            {
                // An empty selection, or a first id that is empty (the 'all' entry), means all
                // customers. The customer ids are set to null on both beans, so no customer filter
                // is sent.
                if (ids.size() == 0 || TextUtils.isEmpty(ids.get(0)))
                {
                    customerNameView.setText("全部");

                    postBean.setCustomerids(null);
                    sourcePostBean.setCustomerids(null);

                }
                else
                {

                    // Ids go to the request bean and names to the display bean. Only the first
                    // name is shown on the label: with names ["X", "Y"] the label reads X, while
                    // sourcePostBean keeps both.
                    postBean.setCustomerids(ids);
                    sourcePostBean.setCustomerids(names);


                    customerNameView.setText(names.get(0));
                }
                //如果选择所属客户后关闭列表
                if (selectListPop != null)
                {
                    if (selectListPop.isShowing())
                    {
                        selectListPop.dismiss();
                    }
                }

            }
        });

        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener()
        {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames)
            {
                // Cleared first, so the list ends up holding exactly this selection's names. An
                // empty selection leaves it empty.
                selectedStateNames.clear();
                if (!selectedStateNames.containsAll(selectedNames))
                {
                    selectedStateNames.addAll(selectedNames);
                }

                // Ids go to the request bean and names to the display bean, in the same order.
                postBean.setState(selectedIds);
                sourcePostBean.setState(selectedNames);

            }
        });
    }

    private void showDatePicker()
    {
        // A new dialog each time. It reports back only through onDateChanged2.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * 在view所在窗口的底部显示/隐藏
     *
     * @param view
     */
    public void showAt(View view)
    {
        anchorView = view;
        // Acts as a toggle: it shows the popup at the bottom of the anchor's window, or dismisses
        // it when already showing.
        if (!isShowing())
        {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
        else
        {
            dismiss();
        }
    }

    /**
     * 重置数据
     */
    public void reset(CallCenterEmailFilterBean.ResultValueBean bean)
    {

        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        // The customer label returns to the all-customers text. Because the beans are replaced
        // below, the customer ids are dropped as well.
        customerNameView.setText("全部");

        // Unchecks through filterBean, so setFilterData must have been called first. The argument
        // is used only for rebuilding the selector.
        for (int i = 0; i < filterBean.getStateList().size(); i++)
        {
            filterBean.getStateList().get(i).setChecked(false);
        }
        selectedStateNames.clear();
        stateSelector.clearNames();

        setStateData(bean);
        // Fresh beans replace the old ones, so a bean already passed to the submit listener keeps
        // its values.
        postBean = null;
        sourcePostBean = null;
        //给requestBean发请求的过滤属性赋默认值
        postBean = new CallCenterEamilFilterPostBean();
        sourcePostBean = new CallCenterEamilFilterPostBean();

    }

    /**
     * 设置筛选过滤项的数据
     *
     * @param resultValue 筛选的值
     */
    public void setFilterData(CallCenterEmailFilterBean.ResultValueBean resultValue)
    {
        // Stored so later resets restore the same state options.
        this.filterBean = resultValue;
        setStateData(resultValue);
    }

    private void setStateData(CallCenterEmailFilterBean.ResultValueBean resultValue)
    {
        stateSelector.setData(resultValue.getStateList());
        // Re-applies the kept state names after setData, so the chosen states stay visible when
        // options reload.
        stateSelector.setAllNames(selectedStateNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener)
    {
        submitListener = listener;
    }

    /**
     * 是否显示状态选项及客户相关的选项
     *
     * @param show
     */
    public void setCustomerVisible(boolean show)
    {
        // The state selector and the customer row always share one visibility. Hidden controls
        // keep any values already written to the beans.
        if (show)
        {
            stateSelector.setVisibility(View.VISIBLE);
            customerLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            stateSelector.setVisibility(View.GONE);
            customerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDateChanged2(Date date)
    {
        String format = dateFormat.format(date);
        switch (clickedViewId)
        {
            case R.id.tv_specialfilter_start_date:
                // The same formatted string goes to the label and to both beans. A click id
                // matching neither date field drops the date.
                startDateView.setText(format);
                postBean.setStartdate(format);
                sourcePostBean.setStartdate(format);
                break;
            case R.id.tv_specialfilter_end_date:
                endDateView.setText(format);
                postBean.setEnddate(format);
                sourcePostBean.setEnddate(format);
                break;
        }
    }
}
