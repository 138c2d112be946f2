/*
 * A full-screen popup that collects complaint and advice filter criteria (a start date, an end
 * date and a set of channels) and passes them to a listener on submit. Each choice goes into two
 * parallel beans: postBean holds request values (channel ids) and sourcePostBean holds display
 * values (channel names). Both beans get the same date strings. setFilterData must be called
 * before reset or the clear button is used, since both read the channel list from the stored
 * filter bean. A submit listener must be set, or the submit button throws IllegalStateException.
 */
package com.elneto.esh.view.popanddialog.application.customerservice.complaintadvice;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterBean;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 呼叫中心——客户服务——投诉建议筛选POP
 */
public class CallCenterAdviceFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener
{
    private TextView startDateView;
    private TextView endDateView;
    private SelectItemNormal channelSelector;

    /**
     * Channel options from the last setFilterData call. reset unchecks each entry of its channel
     * list, so this must be non-null before the clear button is tapped.
     */
    private CallCenterAdviceFilterBean.ResultValueBean filterBean;

    /**
     * Request-side criteria: channel ids plus start and end dates as yyyy-MM-dd strings. reset
     * replaces it with a fresh instance.
     */
    private CallCenterAdviceFilterPostBean postBean = new CallCenterAdviceFilterPostBean();
    /**
     * Display-side twin of postBean. It holds channel names instead of ids and is handed to the
     * listener alongside postBean so the caller can redraw its filter summary.
     */
    private CallCenterAdviceFilterPostBean sourcePostBean = new CallCenterAdviceFilterPostBean();

    private AppCompatActivity activity;
    private View anchorView;
    /**
     * Set in onClick before the picker opens. onDateChanged2 reads it later to tell whether the
     * picked date belongs to the start field or the end field.
     */
    private int clickedViewId;

    private OnSubmitClickListener submitListener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Names of the channels currently chosen. setChannelData pushes them back into the selector
     * after it reloads its options, so the selection stays visible.
     */
    private List<String> selectedNames = new ArrayList<>();

    public interface OnSubmitClickListener
    {
        /**
         * 提交帅选参数
         *
         * @param postbean 待post数据
         * @param sourcePostBean 用于刷新UI的数据
         */
        void onSubmit(CallCenterAdviceFilterPostBean postbean, CallCenterAdviceFilterPostBean sourcePostBean);
    }

    public CallCenterAdviceFilterPop(Context context)
    {
        this(context, null);
    }

    public CallCenterAdviceFilterPop(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CallCenterAdviceFilterPop(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v)
    {
        // Recorded before dispatch because the date arrives later through a separate callback that
        // has no reference to the tapped view.
        clickedViewId = v.getId();
        switch (v.getId())
        {
            // Both date fields open the same picker; clickedViewId is what separates them.
            case R.id.tv_specialfilter_start_date:
                showDatePicker();
                break;
            case R.id.tv_specialfilter_end_date:
                showDatePicker();
                break;
            case R.id.tv_repairfilter_clear:
                // Passes the stored filterBean, so the options are rebuilt from the data last
                // given to setFilterData.
                reset(filterBean);
                break;
            case R.id.tv_repairfilter_submit:
            {
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(postBean));
                //将筛选的结果传出去
                if (submitListener != null)
                {
                    // The popup is not dismissed here; closing it after submit is left to the
                    // listener or the user.
                    submitListener.onSubmit(postBean, sourcePostBean);
                }
                else
                {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }

            }
            break;
        }
    }

    private void initView(Context context)
    {
        // The context must be an AppCompatActivity, or this cast throws at construction. The
        // activity is later used to build each DatePickerDialog.
        activity = (AppCompatActivity) context;
        // Semi-transparent dark backdrop. With MATCH_PARENT width and height it dims the whole
        // window behind the filter panel.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.AnimationFadeTop);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_call_center_advice_filter_pop, null);
        channelSelector = contentView.findViewById(R.id.si_filter_channel);
        startDateView = contentView.findViewById(R.id.tv_specialfilter_start_date);
        endDateView = contentView.findViewById(R.id.tv_specialfilter_end_date);
        TextView resetView = contentView.findViewById(R.id.tv_repairfilter_clear);
        TextView submitView = contentView.findViewById(R.id.tv_repairfilter_submit);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        setContentView(contentView);

        initSelectListener();

        // A touch that reaches the content root itself, rather than being consumed by a child,
        // dismisses the popup. Returning false lets the event continue.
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

    private void initSelectListener()
    {
        channelSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener()
        {
            @Override
            public void onSelectedResult(List<String> ids, int type, List<String> names)
            {
                // Cleared first, so afterwards the list holds exactly this selection's names. An
                // empty selection leaves it empty, and the beans receive empty lists.
                selectedNames.clear();
                if (!selectedNames.containsAll(names))
                {
                    selectedNames.addAll(names);
                }
                // Ids go to the request bean and names to the display bean. The two lists stay in
                // the selector's order.
                postBean.setSource(ids);
                sourcePostBean.setSource(names);
            }
        });
    }

    private void showDatePicker()
    {
        // A new dialog each time. Its only result path is onDateChanged2 on this popup.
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
        // Acts as a toggle: the first call shows the popup at the bottom of the anchor's window
        // with no offset, and the next call dismisses it.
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
    public void reset(CallCenterAdviceFilterBean.ResultValueBean bean)
    {

        // Placeholder labels restored, matching the state before any date was chosen.
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        // Unchecks through filterBean but rebuilds the selector from the argument. In this file
        // the argument is always filterBean, passed from onClick.
        for (int i = 0; i < filterBean.getChannlList().size(); i++)
        {
            filterBean.getChannlList().get(i).setChecked(false);
        }
        selectedNames.clear();
        channelSelector.clearNames();
        setChannelData(bean);
        // The beans are replaced rather than cleared, so a bean already handed to the submit
        // listener keeps its values.
        postBean = null;
        sourcePostBean = null;
        //给requestBean发请求的过滤属性赋默认值
        postBean = new CallCenterAdviceFilterPostBean();
        sourcePostBean = new CallCenterAdviceFilterPostBean();

    }

    /**
     * 设置筛选过滤项的数据
     *
     * @param resultValue 筛选的值
     */
    public void setFilterData(CallCenterAdviceFilterBean.ResultValueBean resultValue)
    {
        // Kept so later resets can restore the same options.
        this.filterBean = resultValue;
        setChannelData(resultValue);
    }

    private void setChannelData(CallCenterAdviceFilterBean.ResultValueBean resultValue)
    {
        channelSelector.setData(resultValue.getChannlList());
        // Re-applies the kept names after setData, so the chosen channels still show once the
        // options reload.
        channelSelector.setAllNames(selectedNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener)
    {
        submitListener = listener;
    }

    @Override
    public void onDateChanged2(Date date)
    {
        String format = dateFormat.format(date);
        switch (clickedViewId)
        {
            // The same formatted string goes to the label and to both beans. A click id matching
            // neither field drops the date.
            case R.id.tv_specialfilter_start_date:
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
