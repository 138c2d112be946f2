/*
 * Shows a customer data report for a date range chosen with a radio group: a grid of work-order
 * summary cards, a two-series line chart and a web page whose address is fetched from the server.
 * Every change of range goes through reloadAll, which sends three GET requests built from stored
 * service preferences and the dates in the two title TextViews; the card and chart requests also
 * send reportTimeType. The title views and reportTimeType are the shared state: the radio listener
 * or the confirm button sets them first and only then reloads. A custom range is edited in
 * tv_date_start and tv_date_end through a DatePickerDialog and is copied to the title only on
 * confirm.
 */
package com.elneto.esh.activity.datareport;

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
import com.elneto.esh.adapter.datareport.DataReportWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.DataReportWorkOrderCardBean;
import com.elneto.esh.domain.datareport.DataReportWorkOrderLineBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.MyGridView;
import com.elneto.esh.view.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportCustomerActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {
    /**
     * Filled in by DataReportCustomerActivity$$ViewBinder; null before binding and after unbind.
     */
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    LineChart line_chart;
    LinearLayout ll_date;
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    TextView tv_date_start;
    TextView tv_date_end;
    LinearLayout ll_line_no_data;
    MyGridView grid_view;
    WebView web;

  /**
   * Today's date text from DateUtils.getToday, set in initData; every preset range ends at it, and
   * the rb1 preset also starts at it.
   */
  private String currentDate;
  private int pickerTargetId;//触发日期选择的控件id
  /**
   * Sent as the reportTimeType parameter; its starting value 2 is the same one the rb1 branch
   * sets, matching the today-to-today titles that initData writes.
   */
  private int reportTimeType =2;//报表时间类型
  /**
   * Created in initView; loadWorkOrderCards replaces its items on every successful response, so
   * initView must run before any card request returns.
   */
  private DataReportWorkOrderAdapter workOrderAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_data_report_customer;
  }

  @Override
  public void addListneer() {
    web.setWebViewClient(new WebViewClient() {
      // 在WebView中而不是默认浏览器中显示页面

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
        view.loadUrl(url);
        return true;
      }
    });
     // Each preset writes the title dates and reportTimeType before calling reloadAll, because the
     // three requests read them when their URLs are built. The start dates come from
     // DateUtils.getMondayOfToday for rb2, DateUtils.getLastMonthStart for rb3 and
     // DateUtils.getYearStart for rb5, each ending at currentDate.
     radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId){
                case R.id.rb1:
                    rb1.setChecked(true);
                    tv_title_date_start.setText(currentDate);
                    tv_title_date_end.setText(currentDate);
                    ll_date.setVisibility(View.GONE);
                    reportTimeType=2;
                    reloadAll();
                    break;
                case R.id.rb2:
                    rb2.setChecked(true);
                    String weekStart= DateUtils.getMondayOfToday();
                    tv_title_date_start.setText(weekStart);
                    tv_title_date_end.setText(currentDate);
                    ll_date.setVisibility(View.GONE);
                    reportTimeType=4;
                    reloadAll();
                    break;
                case R.id.rb3:
                    rb3.setChecked(true);
                    String lastMonthStart = DateUtils.getLastMonthStart();
                    tv_title_date_start.setText(lastMonthStart);
                    tv_title_date_end.setText(currentDate);
                    ll_date.setVisibility(View.GONE);
                    reportTimeType=8;
                    reloadAll();
                    break;
                // rb4 only reveals the custom date row; nothing reloads, and the title keeps the
                // previous range until confirm is pressed.
                case R.id.rb4:
                    rb4.setChecked(true);
                    ll_date.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb5:
                    rb5.setChecked(true);
                    String yearStart = DateUtils.getYearStart();
                    tv_title_date_start.setText(yearStart);
                    tv_title_date_end.setText(currentDate);
                    ll_date.setVisibility(View.GONE);
                    reportTimeType=10;
                    reloadAll();
                    break;
            }
        }
    });

  }

  @Override
  public void initData() {
    // Starts in the rb1 state, with both title dates set to today and reportTimeType still at 2,
    // then loads all three parts.
    currentDate = DateUtils.getToday();
    tv_title_date_start.setText(currentDate);
    tv_title_date_end.setText(currentDate);
    reloadAll();
  }

  @Override
  public void initView() {
    // Scripts run, but no cache, DOM storage or database is kept, so each load fetches the report
    // afresh. Zoom works by pinch only, since the built-in controls are on but their on-screen
    // buttons are hidden.
    WebSettings webSettings = web.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭webview中缓存
    webSettings.setDomStorageEnabled(false);
    webSettings.setDatabaseEnabled(false);
    webSettings.setAppCacheEnabled(false); //不使用H5的缓存
    webSettings.setSupportZoom(true); //支持页面缩放
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
     workOrderAdapter=new DataReportWorkOrderAdapter(this);
    workOrderAdapter.setHighlightPosition(0);
    grid_view.setAdapter(workOrderAdapter);

    // Chart styling is applied once here; fillLineChart only adds the axis labels and data for
    // each load.
    setupLineChart();
  }

  /**
   * Shared handler for the four views the binder attaches listeners to; the view id decides the
   * action.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_date_start:
      case R.id.tv_date_end:
        // Remembered so onDateChange knows which of the two custom fields to fill.
        pickerTargetId=view.getId();
        showDatePicker();
        break;
      case R.id.confirm:
        // Both custom fields must hold text; if either is empty, a toast is shown and nothing
        // reloads.
        if (TextUtils.isEmpty(tv_date_start.getText().toString())||TextUtils.isEmpty(tv_date_end.getText().toString())){
            showToast("自定义日期不能为空");
            return;
        }
          tv_title_date_start.setText(tv_date_start.getText().toString());
          tv_title_date_end.setText(tv_date_end.getText().toString());
          // The copied dates and type 12 are in place before reloadAll builds its URLs.
          reportTimeType=12;
           reloadAll();
          break;
    }
  }

  private void showDatePicker() {
    // The dialog reports the chosen date back through onDateChange on this activity.
    DatePickerDialog dialog = new DatePickerDialog(DataReportCustomerActivity.this);
    dialog.setOnDateChangeListener(this);
    dialog.showTitle(true, "请选择日期");
    dialog.show();
  }

  /**
   * The three loads are separate requests and none waits for another. Each one's onFinished calls
   * hideLoadingDialog, so the first to finish hides the dialog.
   */
  private void reloadAll(){
     loadWorkOrderCards();
     loadLineChart();
     loadWebReport();
  }

  private void loadWorkOrderCards() {
      // The query carries the space id, network id and network type from preferences, the title
      // start and end dates as shown, reportTimeType and two fixed false flags.
      String url=ConstantValue.getWorkOrderCardUrl+getPreferences().getServiceSpaceId()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId()
              +"&serviceNetworkType="+getPreferences().getServiceNetworkType()
               +"&startDate="+tv_title_date_start.getText().toString()
               +"&endDate="+tv_title_date_end.getText().toString()
               +"&reportTimeType="+reportTimeType
               +"&isOnlySelf=false&isOnlyNotEmpty=false";
      HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
              super.onError(ex, isOnCallback);
          }

          @Override
          public void onFinished() {
              super.onFinished();
              hideLoadingDialog();
          }

          @Override
          public void onSuccess(String result) {
              super.onSuccess(result);
              // A result code other than -1 with at least one card replaces the grid items;
              // otherwise the grid is emptied. A failed request leaves the previous cards in
              // place, since onError only calls super.
              DataReportWorkOrderCardBean cardBean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
              if (cardBean.getResultCode()!=-1&&cardBean.getResultValue().size()!=0){
                  workOrderAdapter.setItems(cardBean.getResultValue());
              }else {
                  workOrderAdapter.setItems(new ArrayList<>());
              }
          }
      });
  }

  /**
   * Shows the chart only when the first series has points and a second series covers them. A
   * request error, result code -1, an empty result, an empty first series or a missing or shorter
   * second series all show the no-data layout instead.
   */
  private void loadLineChart(){
      String url=ConstantValue.getWorkOrderLineUrl+getPreferences().getServiceSpaceId()
              +"&serviceNetworkId="+getPreferences().getServiceNetworkId()
              +"&serviceNetworkType="+getPreferences().getServiceNetworkType()
              +"&startDate="+tv_title_date_start.getText().toString()
              +"&endDate="+tv_title_date_end.getText().toString()
              +"&reportTimeType="+reportTimeType
              +"&isOnlySelf=false&isOnlyNotEmpty=false";
      HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
              super.onError(ex, isOnCallback);
              line_chart.setVisibility(View.GONE);
              ll_line_no_data.setVisibility(View.VISIBLE);
          }

          @Override
          public void onFinished() {
              super.onFinished();
              hideLoadingDialog();
          }

          @Override
          public void onSuccess(String result) {
              super.onSuccess(result);
              // The parsed result drives the visibility checks described above; only the branch
              // that passes every check reaches fillLineChart.
              DataReportWorkOrderLineBean lineBean = new Gson().fromJson(result, DataReportWorkOrderLineBean.class);
              if (lineBean.getResultCode()!=-1){
                      if (lineBean.getResultValue().size()!=0){
                          // fillLineChart reads series 1 at the same indexes as series 0, so both
                          // are checked here.
                          if (lineBean.getResultValue().get(0).getDataList()==null||lineBean.getResultValue().get(0).getDataList().size()==0
                                  ||lineBean.getResultValue().size()<2||lineBean.getResultValue().get(1).getDataList()==null
                                  ||lineBean.getResultValue().get(1).getDataList().size()<lineBean.getResultValue().get(0).getDataList().size()){
                              line_chart.setVisibility(View.GONE);
                              ll_line_no_data.setVisibility(View.VISIBLE);
                          }else {
                              line_chart.setVisibility(View.VISIBLE);
                              ll_line_no_data.setVisibility(View.GONE);
                              fillLineChart(lineBean.getResultValue());
                          }
                      } else {
                          line_chart.setVisibility(View.GONE);
                          ll_line_no_data.setVisibility(View.VISIBLE);
                      }

              } else {
                  line_chart.setVisibility(View.GONE);
                  ll_line_no_data.setVisibility(View.VISIBLE);
              }
          }
      });
  }

    private void loadWebReport(){
        // Unlike the other two requests, this URL sends the network id as netWorkId and leaves out
        // network type and reportTimeType, so only the title dates change what it returns.
        String url=ConstantValue.getCustomerMapUrl+getPreferences().getServiceSpaceId()
                +"&netWorkId="+getPreferences().getServiceNetworkId()
                +"&startDate="+tv_title_date_start.getText().toString()
                +"&endDate="+tv_title_date_end.getText().toString();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // ResultValue holds the page address to show. A missing key or a malformed
                    // body throws JSONException, which is only logged, and web keeps its previous
                    // page.
                    String url=jsonObject.getString("ResultValue");
                        web.loadUrl(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


  /**
   * Holds only styling that does not depend on data and runs once from initView; the left axis
   * floor of 0 stays in place for every later fill.
   */
  private void setupLineChart(){
      line_chart.setDrawBorders(false);

      // 边距
      line_chart.setExtraTopOffset(20);
      line_chart.setExtraLeftOffset(10);
      line_chart.setExtraRightOffset(28);

      XAxis xAxis = line_chart.getXAxis();
      // x坐标在底部
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

      YAxis leftAxis = line_chart.getAxisLeft();
      leftAxis.setAxisMinimum(0f);

      // 禁用右边的 y 轴
      line_chart.getAxisRight().setEnabled(false);

      // 图例
      Legend legend = line_chart.getLegend();
      // 设置标示显示在折线图的上方
      legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
      legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
      legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

      Description description = new Description();
      description.setEnabled(false);
      line_chart.setDescription(description);

      line_chart.setNoDataText("暂无数据");

  }


  /**
   * Expects at least two series, with series 1 no shorter than series 0, as loadLineChart checks.
   * Point i of each line gets x = i and that series' i-th value. For example, a series 0 of four
   * points gives x values 0 to 3, and only the first four values of series 1 are drawn; any extra
   * values are dropped.
   */
  private void fillLineChart(List<DataReportWorkOrderLineBean.ResultValueBean> lineAllData){

    List<Entry> rekong = new ArrayList<>();
    List<Entry> tongji = new ArrayList<>();

    if (lineAllData!=null){
        for (int i = 0; i < lineAllData.get(0).getDataList().size(); i++) {
            rekong.add(new Entry(i, lineAllData.get(0).getDataList().get(i).getValue()));
            tongji.add(new Entry(i, lineAllData.get(1).getDataList().get(i).getValue()));
        }
    }


    XAxis xAxis = line_chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    // Granularity 1 keeps axis steps on whole indexes, matching the integer x values of the
    // entries; the series 0 keys, in index order, go to XAxisValueFormatter for the labels.
    xAxis.setGranularity(1f);
    if (lineAllData!=null){
        String[] vals = new String[lineAllData.get(0).getDataList().size()];
        for (int i = 0; i < lineAllData.get(0).getDataList().size(); i++) {
            vals[i] = lineAllData.get(0).getDataList().get(i).getKey();
        }
        xAxis.setLabelCount(3);
        xAxis.setValueFormatter(new XAxisValueFormatter(vals));
    }



    // create a dataset and give it a type
    LineDataSet set1 = new LineDataSet(rekong, lineAllData.get(0).getTitle());
    set1.setLineWidth(1.5f);
    set1.setCircleRadius(4.5f);
    set1.setCircleColor(Color.parseColor("#67b7dc"));

    set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    set1.setColor(Color.parseColor("#67b7dc"));
    set1.setFillAlpha(127);

    LineDataSet set2 = new LineDataSet(tongji, lineAllData.get(1).getTitle());
    set2.setLineWidth(1.5f);
    set2.setCircleRadius(4.5f);
    set2.setCircleColor(Color.parseColor("#fdd400"));

    set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    set2.setColor(Color.parseColor("#fdd400"));
    set2.setFillAlpha(127);

    // create a data object with the data sets
    LineData data = new LineData(set1, set2);

    line_chart.setNoDataText("暂无数据");
    // set data
    line_chart.setData(data);

    // setData replaces whatever the chart showed for the previous range, and invalidate redraws it
    // with the new points.
    line_chart.invalidate();
  }

  @Override
  public void onDateChange(Date date) {
    // Updates only the custom field; the title range and data change when confirm is pressed.
    String dateStr = FormatUtils.df1.format(date);
    // The last clicked date field, stored by onViewClicked, receives the formatted date; any other
    // id is ignored.
    switch (pickerTargetId){
        case R.id.tv_date_start:
            tv_date_start.setText(dateStr);
            break;
        case R.id.tv_date_end:
            tv_date_end.setText(dateStr);
            break;
    }
  }
}
