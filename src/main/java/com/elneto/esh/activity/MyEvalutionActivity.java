/*
 * Shows the signed-in user's name, avatar and how their evaluations split across five levels, as a
 * pie chart and as percentage texts. initView binds the views and configures the chart, and
 * initData then reads the user id and service space id from preferences and requests the
 * evaluations. initData uses views bound in initView, so it must run after it. A response with
 * ResultCode 0 is parsed with Gson and passed to populatePieChart for the slices and to
 * updateRateTexts for the numbers. Offline, error or malformed replies hide the chart and show the
 * empty view, and the loading dialog is closed in every case.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.EvalutionInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的评价
 */

public class MyEvalutionActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Shows the total evaluation count with a "个" suffix. It is set only in updateRateTexts, after
     * a successful response.
     */
    private TextView tv_sum_Count;//总数
    private RoundedImageView iv_avatar;//头像
    private TextView tv_name;//用户名
    /**
     * These five fields each show one level's share of the total, from very satisfied down to very
     * dissatisfied, formatted as "xx.xx%".
     */
    private TextView tv_verysatifaction_rate;
    private TextView tv_satifaction_rate;
    private TextView tv_middle_rate;
    private TextView tv_dissatifaction_rate;
    private TextView tv_verydissatifaction_rate;
    /**
     * Shows the combined share of levels 5 and 4, so it is not the same as tv_satifaction_rate,
     * which covers level 4 alone.
     */
    private TextView tv_satifaction;
    private PieChart pieChart;

    /**
     * Sets up the chart's look once, before any data exists. populatePieChart later supplies the
     * slices and redraws.
     */
    private void initChart() {
        pieChart.setUsePercentValues(true);//显示百分比
        pieChart.getDescription().setEnabled(false);//图表描述
        pieChart.setExtraOffsets(5, 10, 5, 5);//饼状图在容器中的偏移
        pieChart.setDragDecelerationFrictionCoef(0.95f);//摩擦系数，控制旋转速度

        pieChart.setCenterText("");//中间文字

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.parseColor("#EFEFEF"));// 中心空心圆的颜色

        pieChart.setTransparentCircleColor(Color.WHITE);//设置透明的空心圆的颜色
        pieChart.setTransparentCircleAlpha(110);//透明度

        // The hole and the translucent circle share a radius of 50, so the translucent ring around
        // the hole has no visible width.
        pieChart.setHoleRadius(50f);//饼状图中心空心区域所占半径
        pieChart.setTransparentCircleRadius(50f);//透明边界圆所占半径

        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);// 饼状图初始的旋转角度
        pieChart.setRotationEnabled(true); //是否可以设置旋转角度
        pieChart.setHighlightPerTapEnabled(true);
        // With empty no-data text the chart draws nothing until data arrives, and the empty view
        // handles the no-data message instead.
        pieChart.setNoDataText("");//未查询到数据的时候文字提示
        pieChart.animateY(1400, Easing.EaseInOutQuad);//数据展示动画
        setLegend();

    }

    /**
     * Puts the legend to the right of the pie, in a vertical column outside the chart area.
     * Because slice labels are switched off below, the legend is the only place where each level's
     * name and count from the PieEntry labels appear.
     */
    private void setLegend() {
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setDrawEntryLabels(false);//不显示饼状图上的文字
        pieChart.setEntryLabelColor(Color.BLACK);//字体颜色
        pieChart.setEntryLabelTextSize(8f); //字体大小
    }

    /**
     * Opens the login screen and finishes this activity, so pressing back does not come back here.
     */
    @Override
    protected void launchLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myevalution;
    }

    /**
     * The avatar URL and the service space id come from the preference keys "userImage" and
     * "ServiceSpaceID". When offline, no request is made and onFinished will never run, so this
     * branch hides the chart, shows the empty view and closes the loading dialog itself.
     */
    @Override
    public void initData() {
        String userId = getPreferences().getUserId();
        tv_name.setText(getPreferences().getUserName());
        HttpRequestUtils.loadImage(iv_avatar, getPreferences().getStringValue("userImage"));
        if (CommonUtil.isNetworkAvailable(this)) {
            requestEvalutions(userId, getPreferences().getStringValue("ServiceSpaceID"));
        } else {
            showToast(R.string.network_exption);
            pieChart.setVisibility(View.GONE);
            showEmptyView();
            hideLoadingDialog();
        }
    }

    @Override
    public void initView() {
        tv_sum_Count = (TextView) findViewById(R.id.tv_sum_Count);
        iv_avatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_verydissatifaction_rate = (TextView) findViewById(R.id.tv_verydissatifaction_rate);
        tv_dissatifaction_rate = (TextView) findViewById(R.id.tv_dissatifaction_rate);
        tv_middle_rate = (TextView) findViewById(R.id.tv_middle_rate);
        tv_satifaction_rate = (TextView) findViewById(R.id.tv_satifaction_rate);
        tv_verysatifaction_rate = (TextView) findViewById(R.id.tv_verysatifaction_rate);
        tv_satifaction = (TextView) findViewById(R.id.tv_satifaction);
        // The chart must be bound before initChart runs, because initChart dereferences pieChart.
        pieChart = (PieChart) findViewById(R.id.pie_chart);
        findViewById(R.id.img_back).setOnClickListener(this);
        initChart();
    }

    @Override
    public void addListneer() {

    }

    /**
     * 重写此方法以处理点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 填充饼图数据
     */
    private void populatePieChart(EvalutionInfo evalutionInfo) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Visibility depends only on the total count. The five entries are still built when it is
        // zero, so the hidden chart holds zero-sized slices.
        if (evalutionInfo.getResultValue().getTotalCount() > 0) {
            pieChart.setVisibility(View.VISIBLE);
            hideEmptyView();
        } else {
            pieChart.setVisibility(View.GONE);
            showEmptyView();
        }
        int overallCount5 = evalutionInfo.getResultValue().getOverallCount5();
        // Entries are added from level 5 down to level 1, and this order matches the colour list
        // by index. Each label appends the count after padding spaces so the numbers roughly line
        // up in the legend column.
        entries.add(new PieEntry(overallCount5, "非常满意       " + overallCount5));
        int overallCount4 = evalutionInfo.getResultValue().getOverallCount4();
        entries.add(new PieEntry(overallCount4, "满意               " + overallCount4));
        int overallCount3 = evalutionInfo.getResultValue().getOverallCount3();
        entries.add(new PieEntry(overallCount3, "一般               " + overallCount3));
        int overallCount2 = evalutionInfo.getResultValue().getOverallCount2();
        entries.add(new PieEntry(overallCount2, "不满意           " + overallCount2));
        int overallCount1 = evalutionInfo.getResultValue().getOverallCount1();
        entries.add(new PieEntry(overallCount1, "非常不满意   " + overallCount1));
        PieDataSet dataSet = new PieDataSet(entries, "");//设置数据
        dataSet.setSliceSpace(3f);//设置个饼状图之间的距离
        dataSet.setSelectionShift(5f);//点击选中的状态

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();
        // setColors applies these colours by position: the first is used for "非常满意" (level 5) and
        // the last for "非常不满意" (level 1).
        colors.add(Color.parseColor("#f5c994"));
        colors.add(Color.parseColor("#ec94f5"));
        colors.add(Color.parseColor("#84fdf9"));
        colors.add(Color.parseColor("#8aea85"));
        colors.add(Color.parseColor("#3f9b3a"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Values are not drawn on the slices, so the text size and colour set next only matter if
        // drawing is turned back on.
        data.setDrawValues(false);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);// 设置数据
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    private void updateRateTexts(EvalutionInfo evalutionInfo) {
        // For example, 8.333 is formatted as "8.33" and 75 as "75.00".
        DecimalFormat df = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        EvalutionInfo.EvalutionData evalutionData = evalutionInfo.getResultValue();
        int totalCount = evalutionData.getTotalCount();
        tv_sum_Count.setText(totalCount + "个");
        // This guard avoids dividing by zero. When the total is 0 only the "0个" count changes, and
        // the rate texts keep whatever they showed before.
        if (totalCount > 0) {
            // Counts are summed into a double so the division below is not integer division.
            // Example: level 5 = 6, level 4 = 3, total = 12 gives 9 / 12 = 0.75, shown as
            // "75.00%".
            double satifaction = evalutionData.getOverallCount5() + evalutionData.getOverallCount4();
            LogUtils.log("TAG", "tv_satifaction-satifaction:" + satifaction);
            double rate = satifaction / totalCount;
            LogUtils.log("TAG", "tv_satifaction-rate:" + rate);
            tv_satifaction.setText(df.format(rate * 100) + "%");

            double verydissatifaction = evalutionData.getOverallCount1();
            // Multiplying by 100 before dividing gives a percentage directly. Example: 1 * 100 /
            // 12 = 8.333, shown as "8.33%".
            double verydissatifaction_rate = verydissatifaction * 100 / totalCount;
            tv_verydissatifaction_rate.setText(df.format(verydissatifaction_rate) + "%");

            double dissatifaction = evalutionData.getOverallCount2();
            double dissatifaction_rate = dissatifaction * 100 / totalCount;
            tv_dissatifaction_rate.setText(df.format(dissatifaction_rate) + "%");

            double middle = evalutionData.getOverallCount3();
            double middle_rate = middle * 100 / totalCount;
            tv_middle_rate.setText(df.format(middle_rate) + "%");

            double satifaction_count = evalutionData.getOverallCount4();
            double satifaction_count_rate = satifaction_count * 100 / totalCount;
            tv_satifaction_rate.setText(df.format(satifaction_count_rate) + "%");

            double verysatifaction_count = evalutionData.getOverallCount5();
            double verysatifaction_count_rate = verysatifaction_count * 100 / totalCount;
            tv_verysatifaction_rate.setText(df.format(verysatifaction_count_rate) + "%");

        }

    }

    private void requestEvalutions(String userId, String serviceSpaceId) {
        // startdate and enddate are sent empty. The ids are inserted into the query exactly as
        // they are read from preferences.
        String url = "http://app.service.example/api/WorkOrder/Evalutions?userId=" + userId + "&serviceSpaceId=" + serviceSpaceId + "&startdate=&enddate=";
        HttpRequestUtils.httpGet(url,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // onFinished runs after both success and failure, so it is the single
                        // place where the loading dialog closes after a request.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A null body leaves the screen unchanged.
                        if (result != null) {
                            try {
                                JSONObject jsonO = new JSONObject(result);
                                if (jsonO.getInt("ResultCode") == 0) {
                                    EvalutionInfo evalutionInfo = new Gson().fromJson(result, EvalutionInfo.class);
                                    // The chart is made visible first, but populatePieChart hides
                                    // it again when the total count is 0.
                                    pieChart.setVisibility(View.VISIBLE);
                                    populatePieChart(evalutionInfo);
                                    updateRateTexts(evalutionInfo);
                                } else {
                                    showEmptyView();
                                    pieChart.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showEmptyView();
                                pieChart.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
