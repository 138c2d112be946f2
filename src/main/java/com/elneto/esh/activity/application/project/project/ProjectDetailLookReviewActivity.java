/*
 * Shows a read-only project review screen. It reads projectId and processId from the launching
 * intent, requests the review data over HTTP, and fills text fields, a file grid and two donut
 * charts with their label lists from the parsed response. initView sets up the adapters and chart
 * styling that the HTTP success callback later feeds, so those objects must exist before a
 * response arrives. Task and quality-safety statistics take the same path: fillResultValues turns
 * each statistics list into slices and label rows, and bindTaskPie or bindQualityPie draws the
 * chart with its own colors and center caption. Tapping a file opens its link through a chooser.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectReviewTaskLabelAdapter;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.project.project.ProjectReviewBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目复盘
 */

public class ProjectDetailLookReviewActivity extends BaseAnnotationActivity {


    //region 变量
    @BindView(R.id.tl)
    TitleLayout tl;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private GridSelectFileNoDelAdapter fileAdapter;
    @BindView(R.id.tv_manager_name)
    TextView tv_manager_name;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_date_start_plan)
    TextView tv_date_start_plan;

    @BindView(R.id.tv_date_end_plan)
    TextView tv_date_end_plan;


    @BindView(R.id.tv_data_over)
    TextView tv_data_over;
    @BindView(R.id.gridview_file)
    MyGridView gridview_file;
    /**
     * Kept from the last response so the grid click handler can map a tapped position back to its
     * entry. It stays null until a request succeeds.
     */
    private List<String> reviewedFiles;
    private ProjectReviewTaskLabelAdapter taskLabelAdapter;

    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.tv_project_evaluate)
    TextView tv_project_evaluate;
    @BindView(R.id.tv_project_audit)
    TextView tv_project_audit;

    /**
     * Both ids come from intent extras and are appended to the request URL as text. A missing
     * extra leaves the value null, which string concatenation writes as "null".
     */
    private String projectId, processId;

    /**
     * The last parsed response. Its result value feeds the file grid and every text view and chart
     * on the screen.
     */
    private ProjectReviewBean reviewBean;

    @BindView(R.id.ll_bar_no_data_task)
    LinearLayout ll_bar_no_data_task;

    @BindView(R.id.list_view)
    ExpendListView list_view;

    private ProjectReviewTaskLabelAdapter qualityLabelAdapter;

    @BindView(R.id.pie_chart_quality)
    PieChart pie_chart_quality;
    @BindView(R.id.ll_bar_no_data_quality)
    LinearLayout ll_bar_no_data_quality;
    @BindView(R.id.list_view_quality)
    ExpendListView list_view_quality;
    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_look_review;
    }

    @Override
    public void addListneer() {
        gridview_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mShareIntent = new Intent();
                mShareIntent.setAction(Intent.ACTION_VIEW);
                mShareIntent.setData(Uri.parse(reviewedFiles.get(position).substring(reviewedFiles.get(position).indexOf("|") + 1, reviewedFiles.get(position).length())));
                // Wrapping the intent in a chooser lets the user pick the app that opens the link;
                // the chooser title is empty.
                startActivity(Intent.createChooser(mShareIntent, ""));
            }
        });
    }

    @Override
    public void initData() {
        // The extras are read before loadReviewData runs, because the request URL embeds both ids.
        processId = this.getIntent().getStringExtra("processId");
        projectId = this.getIntent().getStringExtra("projectId");
        loadReviewData();
    }

    @Override
    public void initView() {
        // Closing from the title bar starts MainActivity rather than only leaving this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // The grid adapter starts empty and receives the file list only in the request's success
        // callback.
        fileAdapter = new GridSelectFileNoDelAdapter(ProjectDetailLookReviewActivity.this);
        gridview_file.setAdapter(fileAdapter);

        // Both charts get the same base styling here. Data, colors and center text are applied
        // later for each chart separately.
        initPieChart(pie_chart);
        initPieChart(pie_chart_quality);

        // Two separate instances of the same adapter class keep the task labels and the quality
        // labels apart.
        taskLabelAdapter = new ProjectReviewTaskLabelAdapter(this);
        list_view.setAdapter(taskLabelAdapter);

        qualityLabelAdapter = new ProjectReviewTaskLabelAdapter(this);
        list_view_quality.setAdapter(qualityLabelAdapter);
    }

    private void loadReviewData() {
        // The service space id follows the base URL directly, and the remaining parameters follow
        // with "&". The base URL must therefore already end just before the service space value.
        HttpRequestUtils.httpGet(ConstantValue.getProjectReviewedUrl + getPreferences().getServiceSpaceId()
                        + "&projectId=" + projectId
                        + "&processId=" + processId
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // After the parent's handling, a generic error toast is shown. The screen
                        // keeps whatever it displayed before.
                        super.onError(ex, isOnCallback);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        reviewBean = new Gson().fromJson(result, ProjectReviewBean.class);
                        // The same result value supplies the file list here and, through
                        // fillResultValues, every text field and both charts.
                        reviewedFiles = reviewBean.getResultValue().getReviewedFiles();
                        // reviewedFiles keeps the same list that the adapter shows, so a grid
                        // position maps directly to the entry that was tapped.
                        fileAdapter.setData(reviewedFiles);
                        fillResultValues(reviewBean.getResultValue());

                    }

                }
        );
    }

    /**
     * Applies the styling shared by both charts. It sets no data, so each chart shows its no-data
     * text until a bind method supplies entries.
     */
    private void initPieChart(PieChart pie_chart) {
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        Legend legend = pie_chart.getLegend();
        // The legend is hidden because each chart has its own label list, shown by a separate
        // adapter.
        legend.setEnabled(false);
        // With touch rotation off, the 30 degree rotation angle stays as the fixed offset at which
        // the slices start.
        pie_chart.setRotationEnabled(false);
        pie_chart.setRotationAngle(30);
        // A text size of 0 hides the entry labels drawn on the slices.
        pie_chart.setEntryLabelTextSize(0);
        pie_chart.setDrawHoleEnabled(true);
        pie_chart.setHoleColor(Color.WHITE);
        // The hole radius is a percentage of the chart radius, so 70 leaves a thin ring around the
        // center text.
        pie_chart.setHoleRadius(70f);
        pie_chart.setCenterTextSize(14);
        pie_chart.setDrawCenterText(true);
        pie_chart.setUsePercentValues(false);
    }

    /**
     * Reads each statistics list by position. Index 0 is the total count, index 1 the overdue
     * count and index 2 the overdue rate, so a non-empty list needs at least three items, and its
     * first two must parse as integers.
     */
    private void fillResultValues(ProjectReviewBean.ResultValueBean resultValue) {
        tv_project_name.setText(resultValue.getName());
        tv_manager_name.setText(resultValue.getProjectManagerName());
        tv_date_end_plan.setText(resultValue.getEntryDate());
        tv_date_start_plan.setText(resultValue.getPlanStartDate());
        tv_data_over.setText(resultValue.getDepartureDate());
        tv_project_evaluate.setText(resultValue.getSelfEvaluationResultName());
        tv_project_audit.setText(resultValue.getEvaluationResultName());
        //若为0，显示暂无数据。不为0，显示总任务数、未逾期数、逾期数、逾期率
        if (resultValue.getTaskStatic().size() == 0) {
            // An empty list hides the chart and shows the no-data layout. The label adapter is not
            // reset, so it keeps any rows it held before.
            pie_chart.setVisibility(View.GONE);
            ll_bar_no_data_task.setVisibility(View.VISIBLE);
        } else {
            pie_chart.setVisibility(View.VISIBLE);
            ll_bar_no_data_task.setVisibility(View.GONE);
            List<BaseKeyValueBean> pieList = new ArrayList<>();
            List<BaseKeyValueBean> labelList = new ArrayList<>();

            //0为总数，1为逾期数，总的-逾期即为未逾期
            BaseKeyValueBean f = new BaseKeyValueBean();
            // The not-overdue count is derived as total minus overdue. For example, a total of
            // "10" and an overdue count of "3" give "7". A value that is not an integer string
            // makes Integer.valueOf throw NumberFormatException.
            f.setValue((Integer.valueOf(resultValue.getTaskStatic().get(0).getValue()) - Integer.valueOf(resultValue.getTaskStatic().get(1).getValue())) + "");
            f.setKey("未逾期数");
            // Beans take colors 0, 1 and 2 of the gradient array, so the array must hold at least
            // three colors. The chart assigns colors from the same array in entry order, so each
            // label color matches its slice.
            f.setColor(Constants.blueGradientColors[0]);
            pieList.add(f);
            // Each bean goes into both lists: pieList becomes chart slices, and labelList becomes
            // the rows shown by the adapter.
            labelList.add(f);


            BaseKeyValueBean l = new BaseKeyValueBean();
            l.setValue(resultValue.getTaskStatic().get(1).getValue() + "");
            l.setKey("逾期数");
            l.setColor(Constants.blueGradientColors[1]);
            pieList.add(l);
            labelList.add(l);

            // The total is passed as the raw string. It is shown in the center text, and the value
            // "0" selects the single-slice case.
            bindTaskPie(pie_chart, pieList, resultValue.getTaskStatic().get(0).getValue());

            BaseKeyValueBean r = new BaseKeyValueBean();
            // The overdue rate goes only into the label list, not the chart, and it is shown
            // exactly as the server sent it.
            r.setValue(resultValue.getTaskStatic().get(2).getValue());
            r.setKey("逾期率");
            r.setColor(Constants.blueGradientColors[2]);
            labelList.add(r);

            taskLabelAdapter.setData(labelList);
        }


        //质量安全
        if (resultValue.getQualityQualityStatic().size() == 0) {
            // This section mirrors the task section, using the quality-safety statistics, the
            // green gradient, the quality chart and its own adapter.
            pie_chart_quality.setVisibility(View.GONE);
            ll_bar_no_data_quality.setVisibility(View.VISIBLE);
        } else {
            pie_chart_quality.setVisibility(View.VISIBLE);
            ll_bar_no_data_quality.setVisibility(View.GONE);
            List<BaseKeyValueBean> pieList = new ArrayList<>();
            List<BaseKeyValueBean> labelList = new ArrayList<>();

            //0为总数，1为逾期数，总的-逾期即为未逾期
            BaseKeyValueBean f = new BaseKeyValueBean();
            // The keys reuse the overdue wording of the task section, and the derivation is the
            // same: a total of "4" and an overdue count of "1" give "3".
            f.setValue((Integer.valueOf(resultValue.getQualityQualityStatic().get(0).getValue()) - Integer.valueOf(resultValue.getQualityQualityStatic().get(1).getValue())) + "");
            f.setKey("未逾期数");
            f.setColor(Constants.greenGradientColors[0]);
            pieList.add(f);
            labelList.add(f);


            BaseKeyValueBean l = new BaseKeyValueBean();
            l.setValue(resultValue.getQualityQualityStatic().get(1).getValue() + "");
            l.setKey("逾期数");
            l.setColor(Constants.greenGradientColors[1]);
            pieList.add(l);
            labelList.add(l);

            bindQualityPie(pie_chart_quality, pieList, resultValue.getQualityQualityStatic().get(0).getValue());

            BaseKeyValueBean r = new BaseKeyValueBean();
            r.setValue(resultValue.getQualityQualityStatic().get(2).getValue());
            r.setKey("逾期率");
            r.setColor(Constants.greenGradientColors[2]);
            labelList.add(r);

            qualityLabelAdapter.setData(labelList);
        }
    }


//region 任务饼状图

    private void bindTaskPie(PieChart pie_chart, List<BaseKeyValueBean> pieList, String totalNum) {
        // With a total of "0", one slice of weight 1 named after the first key is drawn, so the
        // ring appears full instead of empty. Otherwise each bean becomes a slice weighted by its
        // value: "7" and "3" give slices of 7 and 3. Float.valueOf throws on text that is not a
        // number.
        List<PieEntry> values = new ArrayList<>();
        float total = 0;
        //总数为0时只显示未逾期一项
        if (totalNum.equals("0")) {
            values.add(new PieEntry(1f, pieList.get(0).getKey()));
            total = 1;
        } else if (pieList != null) {
            for (int i = 0; i < pieList.size(); i++) {
                values.add(new PieEntry(Float.valueOf(pieList.get(i).getValue()), pieList.get(i).getKey()));
                total += Float.valueOf(pieList.get(i).getValue());
            }
        } else {
            values = null;
            pie_chart.setNoDataText("暂无数据");
        }

        // The whole blue gradient is passed as the color list. Slices take colors in entry order,
        // so the not-overdue and overdue slices match label colors 0 and 1.
        PieDataSet dataSet = new PieDataSet(values, "");
        ArrayList list = new ArrayList();
        for (int colorTag : Constants.blueGradientColors) {
            list.add(colorTag);
        }
        dataSet.setColors(list);

        PieData pieData = new PieData(dataSet);
        // Slice values are not drawn, and entry labels have size 0 from initPieChart, so the
        // slices carry no text. The counts appear only in the label list and the center text.
        pieData.setDrawValues(false);
        dataSet.setSliceSpace(2f);

        //点击放大时的效果
        dataSet.setHighlightEnabled(true);
        //设置中间连接线的形状
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        // The center shows the caption with the raw total string on a second line; a total of "10"
        // puts 10 under the caption.
        pie_chart.setCenterText("任务总数\n" + totalNum);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.gray_333333));
        pie_chart.setData(pieData);
        // invalidate redraws the chart with the new data set, which replaces any data set from an
        // earlier call.
        pie_chart.invalidate();
    }

    //endregion

    //region 质量安全饼状图

    private void bindQualityPie(PieChart pie_chart, List<BaseKeyValueBean> pieList, String totalNum) {
        // Follows the same steps as bindTaskPie, differing only in the green color list and the
        // quality-safety caption. A change to slice building in one method does not reach the
        // other.
        List<PieEntry> values = new ArrayList<>();
        float total = 0;
        //总数为0时只显示未逾期一项
        if (totalNum.equals("0")) {
            values.add(new PieEntry(1f, pieList.get(0).getKey()));
            total = 1;
        } else if (pieList != null) {
            for (int i = 0; i < pieList.size(); i++) {
                values.add(new PieEntry(Float.valueOf(pieList.get(i).getValue()), pieList.get(i).getKey()));
                total += Float.valueOf(pieList.get(i).getValue());
            }
        } else {
            values = null;
            pie_chart.setNoDataText("暂无数据");
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        ArrayList list = new ArrayList();
        for (int colorTag : Constants.greenGradientColors) {
            list.add(colorTag);
        }
        dataSet.setColors(list);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        dataSet.setSliceSpace(2f);

        //点击放大时的效果
        dataSet.setHighlightEnabled(true);
        //设置中间连接线的形状
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        pie_chart.setCenterText("质量安全总数\n" + totalNum);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.gray_333333));
        pie_chart.setData(pieData);
        pie_chart.invalidate();
    }

    //endregion
}
