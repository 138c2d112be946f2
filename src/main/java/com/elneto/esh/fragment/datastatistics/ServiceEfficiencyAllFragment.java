/*
 * Shows a pie chart of service-efficiency figures for a date range. initView configures the chart
 * once through setupChart; initData sets both dates to today and calls loadData; setDateRange
 * swaps the range and calls loadData again. loadData bumps requestGeneration and requestData
 * captures it, so replies from superseded requests are ignored. A current reply either shows
 * ll_bar_no_data or fills pie_chart through showChart.
 */
package com.elneto.esh.fragment.datastatistics;

import com.elneto.esh.R;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.datareport.ChannelBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.rmondjone.locktableview.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceEfficiencyAllFragment extends BaseAnnotationFragment {



    private String startDate,endDate;
    /**
     * Owned by loadData: requestData only reads it, so a request started without loadData would
     * share the previous request's generation.
     */
    private int requestGeneration;

    /**
     * 一、显示的布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_efficiency_all;
    }


    /**
     * 二、初始化数据
     */
    @Override
    public void initData() {
        iv_emptyViewImage.setImageResource(R.mipmap.icon_empty_other);
        int p = DisplayUtil.dip2px(mContext.getApplicationContext(),50);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(p,p);
        iv_emptyViewImage.setLayoutParams(linearParams);
        tv_emptyViewText.setText("暂无数据");
        tv_emptyViewText.setVisibility(View.VISIBLE);

         startDate =  DateUtils.getToday();
         endDate =  DateUtils.getToday();
        loadData();
    }

    /**
     * 三、监听事件
     * 请不要在这里初始化任何数据，数据请在方法二中完成
     */

    @Override
    public void addListneer() {

    }

    /**
     * The increment must come before requestData, which captures the current value as its
     * generation.
     */
    private void loadData() {
        requestGeneration++;
        requestData();
    }

    /**
     * 四、初始化控件
     */
    @Override
    public void initView() {
        setupChart();
    }

    /**
     * The GET URL is the base constant followed directly by the service space id, then network id,
     * network type and both dates.
     */
    private void requestData() {
        final int generation = requestGeneration;
        String url = ConstantValue.getPerformancePieByServiceEfficiencyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate + "&endDate=" + endDate;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {


            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (generation != requestGeneration) {
                    return;
                }
                // On a current failure the no-data layout replaces the chart.
                ll_bar_no_data.setVisibility(View.VISIBLE);
                pie_chart.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                ChannelBean channelBean = new Gson().fromJson(result,ChannelBean.class);
                // A result code of -1 or an empty list shows the no-data layout; anything else
                // shows the chart.
                if(channelBean.getResultCode() == -1 || channelBean.getResultValue().size() == 0){
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                }else{
                    ll_bar_no_data.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.VISIBLE);
                    showChart(channelBean.getResultValue());
                }
            }
        });
    }

    /**
     * setupChart dereferences pie_chart, so binding must be done before it runs.
     */
    PieChart pie_chart;
    LinearLayout ll_bar_no_data;


    /**
     * 适配图表设置
     */
    private void setupChart() {
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(false);
        pie_chart.setRotationEnabled(false);
        pie_chart.setUsePercentValues(true);
    }

    /**
     * 显示图表
     */
    private void showChart(List<ChannelBean.ResultValueBean> list) {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if (list == null) {
            entries = null;
            pie_chart.setNoDataText("暂无数据");
        } else {
            for (int i=0;i<list.size();i++){

                if(!list.get(i).getValue().equals("0")){
                    entries.add(new PieEntry(Float.valueOf(list.get(i).getValue()), list.get(i).getKey()));
                }
            }
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");


        ArrayList<Integer>colorList=new ArrayList<>();
        for (int color : Constants.chartColors) {
            colorList.add(color);
        }
        pieDataSet.setColors(colorList);

        PieData data = new PieData(pieDataSet);
        data.setDrawValues(true);
        // PercentFormatter, bound to the chart, adds a percent sign to the values produced by
        // percent mode.
        data.setValueFormatter(new PercentFormatter(pie_chart));
        data.setValueTextSize(12f);

        pieDataSet.setSliceSpace(2.0f);
        pieDataSet.setHighlightEnabled(true);
        /**设置指示线*/
        pieDataSet.setValueLinePart1OffsetPercentage(80.0f);//设置线起始位置，为饼图半径百分比
        pieDataSet.setValueLineColor(Color.LTGRAY);
        // Values are drawn outside the slices, with light grey lines starting at 80% of the
        // radius, which leaves the slice interiors for entry labels.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置线显示方式，内或外
        pie_chart.setDrawHoleEnabled(false);//不绘制中间的空心圆
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.design_default_color_primary_variant));
        pie_chart.setData(data);


        pie_chart.invalidate();
    }


    /**
     * Calling this before a previous reply arrives makes that reply stale, so only the latest
     * range updates the chart; onFinished still hides the loading dialog for each request.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        loadData();

    }


}
