/*
 * Lets the user book the service time and remark of the work order named by the "workOrderId"
 * extra, or change them when the "isEdit" extra is set. Loading runs as a chain. initData fetches
 * the existing booking, which fills the text fields and dateType, and then fetches the bookable
 * dates. When dateType is 1, the user picks a free date and minute in a sliding date-time picker.
 * Any other value offers the server's dates and time periods in a two-wheel options picker. The
 * button posts whatever text tv_date holds, and the screen closes on a zero ResultCode.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingChooseDateBean;
import com.elneto.esh.domain.workorder.WorkOrderSubscribeInfoBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.timepicker.SlideDateTimeListener;
import com.elneto.esh.view.timepicker.SlideDateTimePicker;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单预约
 */
public class WorkOrderAppointActivity extends BaseAnnotationActivity {

    TextView tv_date;
    EditText et_remark;
    TitleLayout title_layout;
    Button btn;
    /**
     * Built only on the first successful dates response, so it is null until then, and taps on the
     * date row do nothing for date types other than 1.
     */
    private OptionsPickerView pickerView;

    /**
     * Parses the stored service time and formats the sliding picker's result; a stored time not in
     * this form makes the date row open no picker.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private WorkOrderSubscribeInfoBean.ResultValueBean subscribeInfo;
    private String workOrderId = "";
    /**
     * Set only from the server's booking and never from a new choice, so reopening the sliding
     * picker starts from the stored time, not the last pick.
     */
    private String serviceTimeText = "";
    private String selectedDate = "";
    private boolean editMode = false; //是否为修改预约
    /**
     * False until the user picks a new start day inside the options picker. After that, each dates
     * response resets the existing picker's selection instead of building a new picker.
     */
    private boolean shouldShowPicker;
    /**
     * A value of 1 selects the sliding date-time picker and any other value selects the options
     * picker. It comes from the booking response and stays 1 if that response fails.
     */
    private int dateType = 1;
    /**
     * These lists are parallel and indexed by the options picker's first wheel: dateLabels holds
     * "date week" texts, timePeriodList holds the server's periods for each date, and periodLabels
     * holds their "start-end" texts.
     */
    private List<String> dateLabels = new ArrayList<>();
    private List<List<String>> periodLabels = new ArrayList<>();
    private List<CallCenterBookingChooseDateBean.ResultValueBean> chooseDateList = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> timePeriodList = new ArrayList<>();
    private List<String> periodLabelsOfDay = new ArrayList<>();
    /**
     * Start of the date range requested for the options picker, in dateFormat's form. It is set
     * from the stored time or from the day dialog inside the picker.
     */
    private String startDate = "";

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        editMode = getIntent().getBooleanExtra("isEdit", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        loadSubscribeInfo();
    }

    @Override
    public void initView() {
        title_layout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

    }

    /**
     * Click target for both btn and the rl_date row, wired by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                if (dateType == 1) {
                    if (TextUtils.isEmpty(serviceTimeText)) {
                        showDateTimePicker(new Date(), editMode);
                    } else {
                        try {
                            // A stored time that does not match dateTimeFormat is only logged, so
                            // no picker opens.
                            showDateTimePicker(dateTimeFormat.parse(serviceTimeText), editMode);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    if (pickerView != null) {
                        pickerView.show();
                    }
                }
                break;
            case R.id.btn:
                // Checks the visible text rather than selectedDate, because both pickers write
                // straight to tv_date and the options picker never updates selectedDate.
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择预约时间");
                    return;
                }
                // A second guard beside the binder's debouncing; submitAppointment also disables
                // the button while its request runs.
                if (CommonUtil.isNotRapidClick()) {
                    submitAppointment();
                }
                break;
        }
    }

    private SlideDateTimeListener dateTimeListener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            // Stores and shows the pick in dateTimeFormat, the text that submitAppointment later
            // sends.
            selectedDate = dateTimeFormat.format(date);
            tv_date.setText(selectedDate);
        }

        @Override
        public void onDateTimeCancel() {
            super.onDateTimeCancel();
        }
    };

    private void loadAvailableDates(){
        // The base URL must end with the service space parameter name, because the id is appended
        // directly.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderSubscribeDateUrl + getPreferences().getServiceSpaceId() + "&startDate=" + startDate + "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterBookingChooseDateBean bookingChooseDateBean = new Gson().fromJson(result, CallCenterBookingChooseDateBean.class);
                // A non-zero ResultCode leaves the previous lists and picker untouched.
                if (bookingChooseDateBean.getResultCode() == 0) {
                    chooseDateList = bookingChooseDateBean.getResultValue();
                    dateLabels.clear();
                    timePeriodList.clear();
                    // Builds the first wheel's labels as the date and week joined by a space;
                    // index i here matches index i in chooseDateList and timePeriodList.
                    for (int i = 0; i < chooseDateList.size(); i++) {
                        dateLabels.add(chooseDateList.get(i).getDate() + " " + chooseDateList.get(i).getWeek());
                        timePeriodList.add(chooseDateList.get(i).getTimePeriods());
                    }
                    periodLabels.clear();
                    for (int i = 0; i < timePeriodList.size(); i++) {
                        // Each date gets a fresh inner list, so every periodLabels entry keeps its
                        // own labels.
                        periodLabelsOfDay = new ArrayList<>();
                        for (int j = 0; j < timePeriodList.get(i).size(); j++) {
                            periodLabelsOfDay.add(timePeriodList.get(i).get(j).getStartTime() + "-" + timePeriodList.get(i).get(j).getEndTime());
                        }
                        periodLabels.add(periodLabelsOfDay);
                    }
                    // The first response builds the picker. Later responses are requested from
                    // inside the picker and only move both wheels back to the first item.
                    if (shouldShowPicker) {
                        pickerView.setSelectOptions(0, 0);
                    } else {
                        showOptionsPicker();
                    }
                }
            }
        });

    }

    private void showOptionsPicker() {
        //时间选择器
        pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Status 3 marks a period that cannot be booked: its message is shown and the
                // picker stays open.
                if (timePeriodList.get(options1).get(options2).getStatus() == 3) {
                    CommonUtil.showToastText(mContext, timePeriodList.get(options1).get(options2).getMsg());
                    return;
                }
                pickerView.dismiss();
                // The saved text is the chosen date, a space, then the period's start-end label,
                // and the button submits exactly this text.
                setDateText(chooseDateList.get(options1).getDate() + " " + periodLabels.get(options1).get(options2));

            }
        }

        ).setLayoutRes(com.elneto.esh.R.layout.layout_option_picker_custom, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button cancel = v.findViewById(com.elneto.esh.R.id.btn_cancel);
                Button choose_date = v.findViewById(com.elneto.esh.R.id.btn_choose_date);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheels' current items to the select listener above,
                        // so this button goes through the same status check and text update.
                        pickerView.returnData();
                    }
                });
                choose_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                        // Picking a day refetches bookable dates starting from that day;
                        // shouldShowPicker makes the response reuse this picker.
                        datePickerDialog.setOnDateChangeListener(date -> {
                            startDate = dateFormat.format(date);
                            showLoadingDialog();
                            shouldShowPicker = true;
                            loadAvailableDates();
                        });
                        datePickerDialog.setDisplayText(true, getString(R.string.choose_date));
                        // An unparseable startDate is only logged, and the dialog then opens
                        // without a preset day.
                        try {
                            datePickerDialog.setDate(dateFormat.parse(startDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        datePickerDialog.show();
                    }
                });
            }
        })

                .setContentTextSize(18)
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0)
                .setSelectOptions(0, 0)
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;

                    }
                })
        .build();

        // The first wheel lists the dates and the second lists the periods of the selected date.
        pickerView.setPicker(dateLabels, periodLabels);
    }

    private void submitAppointment() {

        // The button stays unclickable until onFinished runs, so a request already in flight
        // cannot be sent again.
        btn.setClickable(false);
        showLoadingDialog();
        // The edit URL is used only when the screen was opened with isEdit set.
        String url = editMode ? ConstantValue.editSubscribeUrl : ConstantValue.subscribeUrl;

        Map map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        // Sends the shown text in whichever form the active picker produced.
        map.put("ServiceTime", tv_date.getText().toString());
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("Remark", et_remark.getText().toString().trim());

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(R.string.network_anomaly);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        int status_code = resultObject.getInt("ResultCode");
                        // Only a zero ResultCode closes the screen. Otherwise the server's
                        // ErrorMsg is shown and the user can submit again.
                        if (status_code == 0){
                            if (editMode) {
                                showToast("修改预约成功");
                            }else {
                                showToast("预约成功");
                            }
                            finish();
                        }else {
                            showToast(resultObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only logged, and the screen stays open.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_appoint;
    }

    private void fillSubscribeInfo() {
        tv_date.setText(subscribeInfo.getServiceTime());
        // The date part is everything before the first space, so a stored time must contain a
        // space. That part becomes the start of the options picker's date range.
        if (dateType == 2 && !TextUtils.isEmpty(subscribeInfo.getServiceTime())) {
            startDate = subscribeInfo.getServiceTime().substring(0, subscribeInfo.getServiceTime().indexOf(" "));
        }
        et_remark.setText(subscribeInfo.getRemark());
        // Runs for every date type, so the dates request is also made when the sliding picker will
        // be used.
        loadAvailableDates();

    }

    private void loadSubscribeInfo() {
        String url = ConstantValue.getWorkOrderSubscribeInfoUrl +
                "?workOrderId=" + workOrderId +
                "&serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int ResultCode = object.getInt("ResultCode");
                        // On a non-zero code nothing is filled and no dates are requested, so
                        // dateType stays 1 and the date row opens the sliding picker at the
                        // current time.
                        if (ResultCode == 0) {
                            WorkOrderSubscribeInfoBean subscribeInfoBean = new Gson().fromJson(result, WorkOrderSubscribeInfoBean.class);
                            subscribeInfo = subscribeInfoBean.getResultValue();
                            // Both fields start from the same stored time; only selectedDate is
                            // later replaced, by a sliding pick.
                            serviceTimeText = subscribeInfo.getServiceTime();
                            selectedDate = subscribeInfo.getServiceTime();
                            dateType = subscribeInfo.getDateType();
                            fillSubscribeInfo();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The editMode parameter shadows the field of the same name and is passed straight to the
     * picker builder.
     */
    private void showDateTimePicker(Date date, boolean editMode) {
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(dateTimeListener)
                .setInitialDate(date)
                .setEditMode(editMode)
                .setIs24HourTime(true)
                .build()
                .show();
    }

    private void setDateText(String text) {
        tv_date.setText(text);
    }


}
