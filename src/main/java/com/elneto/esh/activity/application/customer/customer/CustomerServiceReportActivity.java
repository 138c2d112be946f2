/*
 * Shows a customer's service report as four lists (work orders, statements, accessories, service
 * support) for a chosen time range. initData reads the customer id and makes the first request,
 * and initView creates one adapter per list. The preset radio buttons and the custom-range screen
 * change reportTimeType, timeLabel and the date fields, then call getReportData again. Each
 * response with ResultCode 0 is parsed with Gson into resultValue, which showReport hands to the
 * adapters created in initView.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.HomePageDataChooseDateActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerServiceReportAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerServiceReportBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerServiceReportActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.tv_rb4)
    TextView tv_rb4;
    @BindView(R.id.list_view_order)
    ExpendListView list_view_order;
    @BindView(R.id.list_view_price)
    ExpendListView list_view_price;
    @BindView(R.id.list_view_accessory)
    ExpendListView list_view_accessory;
    @BindView(R.id.list_view_service)
    ExpendListView list_view_service;


    /**
     * One adapter per list; only priceAdapter is switched to show prices.
     */
    private CustomerServiceReportAdapter orderAdapter;
    private CustomerServiceReportAdapter priceAdapter;
    private CustomerServiceReportAdapter accessoryAdapter;
    private CustomerServiceReportAdapter serviceAdapter;


    /**
     * Sent as the reportTimeType query parameter. A custom range returned by the date screen can
     * set other values and defaults to 8 if the result omits it.
     */
    private int reportTimeType = 1;        //  1 整体，8 本月，9 上月
    /**
     * Stays empty until a custom range is chosen. It keeps its last value when a preset is picked
     * later and is still sent with every request.
     */
    private String startDate = "";                 //  开始日期
    private String endDate ="";                    //  结束日期
    /**
     * Passed as "name" to the date screen and replaced by the name that screen returns.
     */
    private String timeLabel = "整体";
    private CustomerServiceReportBean.ResultValueBean resultValue;
    private String customerId = "";
    /**
     * Compared in onActivityResult to recognise the date-choice result.
     */
    private final int requestCode = 0x1001;



    @Override
    public void initData() {
        // Read before the first request because getReportData puts it in the query string.
        customerId = getIntent().getStringExtra("CustomerId");
        showLoadingDialog();
        getReportData();
    }

    @Override
    public void addListneer() {
        // Each preset that becomes checked sets its type and label, resets the custom-range chip
        // to its normal look and reloads the report.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The branches map rb1 to type 1, rb2 to 8 and rb3 to 9. A checkedId of -1, which
                // radio_group.clearCheck produces, passes the first two tests and returns at the
                // rb3 test, so clearing the group triggers no request.
                if (checkedId != R.id.rb1) {
                    if (checkedId != R.id.rb2) {
                        if (checkedId != R.id.rb3 || !rb3.isChecked()) {
                            return;
                        }
                        reportTimeType = 9;
                        timeLabel = "上月";
                        // A preset replaces the custom range, so the chip loses its selected
                        // style.
                        tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_normal);
                        tv_rb4.setTextColor(getResources().getColor(R.color.gray_828D9F));
                        showLoadingDialog();
                        getReportData();
                        return;
                    }
                } else if (rb1.isChecked()) {
                    reportTimeType = 1;
                    timeLabel = "整体";
                    tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_normal);
                    tv_rb4.setTextColor(getResources().getColor(R.color.gray_828D9F));
                    showLoadingDialog();
                    getReportData();
                    return;
                }
                // Reached when checkedId is rb2, or rb1 while rb1 is not checked.
                if (rb2.isChecked()) {
                    reportTimeType = 8;
                    timeLabel = "本月";
                    tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_normal);
                    tv_rb4.setTextColor(getResources().getColor(R.color.gray_828D9F));
                    showLoadingDialog();
                    getReportData();
                }
            }
        });
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current label and dates so the date screen can show the present
                // choice. Its result arrives in onActivityResult under requestCode.
                Intent intent = new Intent(mContext, HomePageDataChooseDateActivity.class);
                intent.putExtra("name", timeLabel);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_report;
    }

    @Override
    public void initView() {
        // The close button opens MainActivity instead of returning to the previous screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        orderAdapter = new CustomerServiceReportAdapter(this);
        priceAdapter = new CustomerServiceReportAdapter(this);
        accessoryAdapter = new CustomerServiceReportAdapter(this);
        serviceAdapter = new CustomerServiceReportAdapter(this);
        // Only the statement list shows prices.
        priceAdapter.setShowPrice(true);
        list_view_order.setAdapter(orderAdapter);
        list_view_price.setAdapter(priceAdapter);
        list_view_accessory.setAdapter(accessoryAdapter);
        list_view_service.setAdapter(serviceAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reacts only to its own request with an OK result; a cancelled choice leaves the current
        // range unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String name = intent.getStringExtra("name");
            reportTimeType = intent.getIntExtra("reportTimeType", 8);
            startDate = intent.getStringExtra("startDate");
            endDate = intent.getStringExtra("endDate");
            // The returned name becomes the label sent back to the date screen on its next
            // opening.
            timeLabel = name;
            showLoadingDialog();
            getReportData();
            // Unchecking the presets calls the listener with -1, which matches no branch, so the
            // request above is the only one sent. The chip is then styled as selected.
            radio_group.clearCheck();
            tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_selected);
            tv_rb4.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void getReportData() {
        // Parameters are concatenated in a fixed order without encoding. For example, type 9 with
        // no custom range ends the URL with "&reportTimeType=9&startdate=&enddate=".
        HttpRequestUtils.httpGet(ConstantValue.getCustomerReportUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&customerId=" + customerId + "&reportTimeType=" + reportTimeType + "&startdate=" + startDate
                + "&enddate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog shown before each call to this method.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        // Only ResultCode 0 replaces resultValue and redraws. Other codes and
                        // parse errors leave the previous report on screen, and exceptions are
                        // only printed.
                        if (new JSONObject(result).getInt("ResultCode") == 0) {
                            CustomerServiceReportBean bean = new Gson().fromJson(result, CustomerServiceReportBean.class);
                            resultValue = bean.getResultValue();
                            showReport();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Pushes the four lists from the latest resultValue into their adapters.
     */
    private void showReport() {
        orderAdapter.setData(resultValue.getWorkOrderList());
        priceAdapter.setData(resultValue.getStatementList());
        accessoryAdapter.setData(resultValue.getAccessoryList());
        serviceAdapter.setData(resultValue.getServiceSuportList());
    }
}
