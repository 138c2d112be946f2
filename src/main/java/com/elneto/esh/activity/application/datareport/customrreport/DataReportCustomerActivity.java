/*
 * Shows a customer report for a chosen date range. The radio buttons pick a preset range, and the
 * tv_rb4 toggle opens a custom range panel instead. Each applied range is written into the title
 * date fields and also sets reportTimeType. refreshData then sends three GET requests whose URLs
 * read those title fields; their results fill the card grid, the two-series line chart, and the
 * WebView with the page URL the server returns. A custom range is picked with a date picker into
 * tv_date_start and tv_date_end, using clickedViewId to know which field to fill, and it is only
 * applied when confirm_tv is pressed.
 */
package com.elneto.esh.activity.application.datareport.customrreport;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderLineBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户报表
 */

public class DataReportCustomerActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    /**
     * These view fields are filled and later nulled by the view binder; nothing in this class
     * assigns them.
     */
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    LinearLayout ll_date;
    LineChart line_chart;
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    TextView tv_date_start;
    TextView tv_date_end;
    LinearLayout ll_line_no_data;
    WebView web;
    MyGridView grid_view;
    LinearLayout view;
    TextView tv_rb4;
    /**
     * 当前日期
     */
    private String currentDate;
    /**
     * Id of the custom date field whose picker is open, which onDateChanged2 uses to choose which
     * field to write; it stays 0 until the first tap on a date field.
     */
    private int clickedViewId;
    /**
     * Sent as reportTimeType on the card and line requests: 2 for rb1 and at start, 6 for rb2, 8
     * for rb3, 10 for rb5, and 12 for a confirmed custom range.
     */
    private int reportTimeType = 2;
    private DataReportWorkOrderAdapter workOrderAdapter;

    @Override
    protected int getLayoutId() {
        // Reuses the work order report layout; initView hides the parts of it that this screen
        // does not use.
        return R.layout.activity_data_report_workorder;
    }

    @Override
    public void initData() {
        // Both title fields start at today, so the first refresh asks for a one-day range with
        // reportTimeType 2, the same as rb1.
        currentDate = DateUtils.getToday();//将当前日期赋给变量
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);
        refreshData();
    }

    @Override
    public void initView() {
        //初始化布局高度
        int statusBarHeight1 = StatusBarUtil.getStatusBarHeight(mContext);
        // The spacer view is set to the status bar height; the cast needs the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = statusBarHeight1;
        view.setLayoutParams(linearParams);
        ((TextView) findViewById(R.id.tv_title)).setText("客户报表");
        //工单报表的分类与饼图、柱状图
        findViewById(R.id.radio_group2).setVisibility(View.GONE);
        findViewById(R.id.pie_chart).setVisibility(View.GONE);
        findViewById(R.id.bar_chart).setVisibility(View.GONE);

        WebSettings ws = web.getSettings();
        ws.setJavaScriptEnabled(true);//允许使用js

        /**
         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        /**
         * setDomStorageEnabled
         * 是否允许创建DOM
         * false DOM对象不会被创建
         * true DOM对象可以被创建
         * setDatabaseEnabled 是否启用/禁用WebView数据库保存，默认关闭。
         * 开启时，浏览器必须保证DOM的存储是打开的，而且数据库路径是正确的。
         * 参数：
         * false 禁用网页持久化保存
         * true  允许网页持久化保存
         * setAppCacheEnabled
         * 缓存机制
         * APP Cache机制是自 HTML5 以来的一项新特性。
         * 由于该机制是持久存储机制 ，所以即使网络条件不好，用户不能上网，也能浏览到相关的内容。
         */
        ws.setDomStorageEnabled(false);
        ws.setDatabaseEnabled(false);
        ws.setAppCacheEnabled(false);

        /**
         * 启动或禁止浏览器手机缩放功能. 某些高分辨率机型,比如480*800等分辨率下,则自己处理缩放,否则会挤在一起显示
         */
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        ws.setDisplayZoomControls(false);

        workOrderAdapter = new DataReportWorkOrderAdapter(this);
        // The first card in the grid starts out highlighted.
        workOrderAdapter.setHighlightPosition(0);
        grid_view.setAdapter(workOrderAdapter);
        // The chart is styled once here; showLineChart only supplies the data and the x labels.
        initLineChart();
    }

    @Override
    public void addListneer() {
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView; returning true tells the WebView that this
                // method has handled the load.
                view.loadUrl(url);
                return true;
            }
        });

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change, including the clear done by tv_rb4, first resets tv_rb4 to its
                // unselected look.
                tv_rb4.setBackgroundResource(R.drawable.button_radius_light_blue);
                tv_rb4.setTextColor(getResources().getColor(R.color.font_deep_blue));
                // rb4 has no case here. A cleared group, which reports checkedId -1, falls into
                // default and changes nothing else.
                switch (checkedId) {
                    case R.id.rb1:
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 2;
                        // refreshData reads only the title fields, so setting the custom fields
                        // after it here, or before it as rb3 and rb5 do, sends the same requests.
                        refreshData();
                        tv_date_start.setText(currentDate);
                        tv_date_end.setText(currentDate);

                        break;
                    case R.id.rb2:
                        String monday = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(monday);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 6;
                        refreshData();
                        tv_date_start.setText(monday);
                        tv_date_end.setText(currentDate);
                        break;
                    case R.id.rb3:
                        String firstDay = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(firstDay);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 8;
                        tv_date_start.setText(firstDay);
                        tv_date_end.setText(currentDate);
                        refreshData();
                        break;
                    case R.id.rb5:
                        String jan1 = DateUtils.getYearStart();
                        tv_title_date_start.setText(jan1);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 10;
                        tv_date_start.setText(jan1);
                        tv_date_end.setText(currentDate);
                        refreshData();
                        break;
                    default:
                        break;
                }
            }
        });

        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear must come first, because it fires onCheckedChanged, which resets
                // tv_rb4 to light blue; the two lines below then mark it as selected. The current
                // range and its data stay as they are until confirm is pressed.
                radio_group.clearCheck();
                tv_rb4.setBackgroundResource(R.drawable.button_radius_deep_blue);
                tv_rb4.setTextColor(getResources().getColor(R.color.white));
                // Each tap shows or hides the custom date panel.
                if (ll_date.getVisibility() == View.VISIBLE) {
                    ll_date.setVisibility(View.GONE);
                } else {
                    ll_date.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Click handler for the views the binder wires up; any other id falls into default and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.confirm_tv:
                // If either custom field is empty, for example when neither a preset nor the
                // picker has filled it, the method stops with a toast and the range and type stay
                // unchanged.
                if (TextUtils.isEmpty(tv_date_start.getText().toString())
                        || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                reportTimeType = 12;
                refreshData();
                break;
            case R.id.tv_date_start://开始
            case R.id.tv_date_end:
                // Both fields share one picker, so the id is saved here for onDateChanged2 to know
                // which field to fill.
                clickedViewId = view.getId();
                showDatePicker();
                break;
            default:
        }
    }

    private void showDatePicker() {
        // A new dialog is built on each tap, with this activity as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    private void loadWorkOrderCards() {
        // The query carries the user and network values from preferences, the title range, and
        // reportTimeType; the line chart request below uses the same parameters with a different
        // base URL.
        String url = ConstantValue.getCustomerCardUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + tv_title_date_start.getText().toString() + "&endDate="
                + tv_title_date_end.getText().toString() + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole response body is mapped by Gson onto the card bean.
                DataReportWorkOrderCardBean bean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // Cards are replaced on a non-error, non-empty result; otherwise the cards are
                // cleared so none from the previous range stay on screen.
                if (bean.getResultCode() != -1 && bean.getResultValue().size() != 0) {
                    workOrderAdapter.setData(bean.getResultValue());
                } else {
                    workOrderAdapter.setData(new ArrayList<>());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // All three request callbacks in refreshData call hideLoadingDialog when they
                // finish.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 重新刷新数据
     */
    private void refreshData() {
        // Each of the three requests updates only its own view from its own callback, so none of
        // them depends on the others.
        loadWorkOrderCards();
        loadLineChartData();
        loadWebReport();
    }

    private void loadLineChartData() {
        String url = ConstantValue.getCustomerLineUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + tv_title_date_start.getText().toString() + "&endDate="
                + tv_title_date_end.getText().toString() + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request the no-data layout is shown and the chart is hidden, even
                // though the chart still holds its old data.
                line_chart.setVisibility(View.GONE);
                ll_line_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderLineBean bean = new Gson().fromJson(result, DataReportWorkOrderLineBean.class);
                // showLineChart reads the second series at the first one's indexes. An error code,
                // no series, an empty first list or a missing or shorter second list shows the
                // no-data layout instead of the chart.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0) {
                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                } else {
                    // For example, a first list of 7 points with a second list of 6 fails the last
                    // test and shows no data, while 7 and 7, or 7 and 9, go on to the chart.
                    if (bean.getResultValue().get(0).getDataList() == null || bean.getResultValue().get(0).getDataList().size() == 0
                            || bean.getResultValue().size() < 2 || bean.getResultValue().get(1).getDataList() == null
                            || bean.getResultValue().get(1).getDataList().size() < bean.getResultValue().get(0).getDataList().size()) {
                        line_chart.setVisibility(View.GONE);
                        ll_line_no_data.setVisibility(View.VISIBLE);
                    } else {
                        line_chart.setVisibility(View.VISIBLE);
                        ll_line_no_data.setVisibility(View.GONE);
                        showLineChart(bean.getResultValue());
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void loadWebReport() {
        // This URL sends the network id as netWorkId along with the title range, and it sends no
        // reportTimeType.
        String webUrl = ConstantValue.getCustomerMapUrl + getPreferences().getUserId() + "&netWorkId=" + getPreferences().getServiceNetworkId() +
                "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString();
        HttpRequestUtils.httpGet(webUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultValue is read as the page URL to load. A missing key or a body that is
                    // not JSON throws JSONException, which is only printed, so the previous page
                    // stays on screen.
                    String url = jsonObject.getString("ResultValue");
                    web.loadUrl(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 折线图初始化
     */
    private void initLineChart() {
        // Sets up borders, extra top, left and right padding around the plot, the axes, the legend
        // and the no-data text.
        line_chart.setDrawBorders(false);
        line_chart.setExtraTopOffset(20f);
        line_chart.setExtraLeftOffset(10f);
        line_chart.setExtraRightOffset(28f);
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With the right axis off, the left axis is the only y scale, and it always starts at 0
        // even when every value is higher.
        line_chart.getAxisLeft().setAxisMinimum(0);           //设置y轴坐标从0开始
        line_chart.getAxisRight().setEnabled(false);
        Legend legend1 = line_chart.getLegend();
        // The legend sits centered above the plot in one row and shows the two series titles.
        legend1.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend1.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        Description description = new Description();
        description.setEnabled(false);                        //不显示右下角的标识
        line_chart.setDescription(description);
        line_chart.setNoDataText("暂无数据");
    }

    /** 展示折线图 */
    private void showLineChart(List<DataReportWorkOrderLineBean.ResultValueBean> beans) {
        // Point i of each series is plotted at x = i, so both lines follow the first series'
        // indexes, and points past the first list's length are dropped. Example: lists of 5 and 6
        // points give two lines of 5 points each, at x 0 to 4.
        List<Entry> closePackageEntries = new ArrayList<>();
        List<Entry> closePackageEntries2 = new ArrayList<>();
        if (beans != null) {
            for (int i = 0; i < beans.get(0).getDataList().size(); i++) {
                float value1 = beans.get(0).getDataList().get(i).getValue();
                closePackageEntries.add(new Entry(i, value1));
                float value2 = beans.get(1).getDataList().get(i).getValue();
                closePackageEntries2.add(new Entry(i, value2));
            }
        }
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);           //设置x轴坐标大小不重复
        if (beans != null) {
            // The label array holds the first series' keys in x order, so value[i] is the key for
            // x = i.
            String[] value = new String[beans.get(0).getDataList().size()];
            for (int i = 0; i < beans.get(0).getDataList().size(); i++) {
                value[i] = beans.get(0).getDataList().get(i).getKey();
            }
            // Asks for about three x labels; with granularity 1 they only fall on whole indexes.
            xAxis.setLabelCount(3);
            xAxis.setValueFormatter(new XAxisValueFormatter(value));
        }
        // Each data set takes its legend title from its own series, and each series has its own
        // line and circle color.
        LineDataSet lineDataSet = new LineDataSet(closePackageEntries, beans.get(0).getTitle());// 数据1折线
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(4.5f);//圆点半径
        lineDataSet.setCircleColor(Color.parseColor("#67b7dc"));//圆点颜色
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//折现贝塞尔曲线
        lineDataSet.setColor(Color.parseColor("#67b7dc"));
        lineDataSet.setFillAlpha(127);
        LineDataSet lineDataSet2 = new LineDataSet(closePackageEntries2, beans.get(1).getTitle());// 数据2折线
        lineDataSet2.setLineWidth(1.5f);
        lineDataSet2.setCircleRadius(4.5f);//圆点半径
        lineDataSet2.setCircleColor(Color.parseColor("#fdd400"));//圆点颜色
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//折现贝塞尔曲线
        lineDataSet2.setColor(Color.parseColor("#fdd400"));
        lineDataSet2.setFillAlpha(127);
        // Both sets go into one LineData so that they share the same axes; invalidate then redraws
        // the chart with the new data.
        LineData lineData = new LineData(lineDataSet, lineDataSet2);
        line_chart.setNoDataText("暂无数据");
        line_chart.setData(lineData);
        line_chart.invalidate();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The picked date is formatted with FormatUtils.df1 before it is written into a field.
        String date1 = FormatUtils.df1.format(date);
        // Only the custom field is written; the title range changes when confirm is pressed. Any
        // other clickedViewId, including the initial 0, is ignored.
        switch (clickedViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(date1);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(date1);
                break;
        }
    }

}
