/*
 * Runs the project review screen. loadReviewData fetches the review record for the project id
 * passed in the intent, and showReviewData fills the text views, attachment grid, two pie charts
 * and their legend lists. The user can then set the actual end date, pick a self-evaluation and an
 * audit conclusion in option dialogs, attach files and submit. The fetched bean in reviewBean is
 * the shared state: its attachment list becomes reviewedFiles, uploads append to that field, and
 * on submit the chosen values are written back into the same bean and posted as JSON.
 * showReviewData relies on the adapters that initView creates.
 */
package com.elneto.esh.activity.application.project.project;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.project.ProjectReviewTaskLabelAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.project.project.ProjectReviewBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 项目复盘页面
 */
public class ProjectReviewActivity extends BaseAnnotationActivity {
    TextView tv_manager_name;//项目经理
    TextView tv_project_name;//项目名称
    TextView tv_date_start_plan;//计划开始日期
    TextView tv_date_end_plan;//计划完结日期
    TextView tv_data_over;//实际结束
    TextView tv_project_evaluate;//项目自评
    TextView tv_project_audit;//评审结论
    MyGridView gridview_file;//附件
    Button btn;//提交
    PieChart pie_chart;//任务数据
    LinearLayout ll_bar_no_data_task;
    ExpendListView list_view;//任务数据解释
    PieChart pie_chart_quality;//质量安全数据
    LinearLayout ll_bar_no_data_quality;
    ExpendListView list_view_quality;//质量安全数据解释

    /**
     * Used both to format the date picked in the dialog and to parse the shown text back into a
     * preset date, so both directions use the same pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String projectId;
    /**
     * Null until loadReviewData succeeds. showReviewData reads from it, and the submit branch
     * checks it before writing into it.
     */
    private ProjectReviewBean.ResultValueBean reviewBean;
    /**
     * Option keys held as strings. showReviewData seeds them from the bean's integers and the
     * option dialog replaces them; on submit, "0" or empty counts as not chosen.
     */
    private String evaluationResult, selfEvaluationResult;//评审结论  自评结论
    private ProjectReviewTaskLabelAdapter taskAdapter, qualityAdapter;
    private GridSelectFileAdapter fileAdapter;
    private AlertDialog optionDialog;
    private RxPermissions rxPermissions;
    private int maxFileCount = 4;//最大附件数量
    //已经上传的附件
    private List<String> reviewedFiles = new ArrayList<>();
    /**
     * Holds the local path of the file being uploaded. uploadFiles pairs its entries with the
     * returned server paths by index, and the list is cleared once an upload response body has
     * been handled.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>(); // 本次选择的附件地址
    private DialogKeyValueSelectAdapter optionAdapter;
    private int selectedOptionIndex = -1;  // 选项弹窗中当前选中的下标
    /**
     * Every option dialog reuses these same two list objects, so the checked flags set on confirm
     * carry over to the next opening.
     */
    private List<KeyValueBean>
            evaluateOptions = new ArrayList<>(), auditOptions = new ArrayList<>();


    @Override
    public void addListneer() {
        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> imFilePaths) {

            }
        });
    }

    /**
     * Builds both option lists with no preselection, because "" matches none of the keys. It then
     * reads the project id from the "id" extra before requesting the data that depends on it.
     */
    @Override
    public void initData() {
        initEvaluateOptions("");
        initAuditOptions("");
        projectId = getIntent().getStringExtra("id");
        loadReviewData();
    }

    /**
     * Creates the adapters that showReviewData fills later, and applies the shared pie styling to
     * both charts before any data is set.
     */
    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);

        stylePieChart(pie_chart);
        stylePieChart(pie_chart_quality);

        taskAdapter = new ProjectReviewTaskLabelAdapter(this);
        list_view.setAdapter(taskAdapter);//任务统计表格数据解释

        qualityAdapter = new ProjectReviewTaskLabelAdapter(this);
        list_view_quality.setAdapter(qualityAdapter);//质量安全统计表格数据解释
    }

    /**
     * Handles only the file chooser that requestFilePicker opens with request code 4659. -1 is
     * Activity.RESULT_OK, so cancelled picks and results without an intent are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 4659) return;
        if (resultCode != -1 || data == null) return;
        // FileHelper.getPath turns the returned content Uri into a file path; when it gives
        // nothing, the pick is dropped without a message.
        String absoluteFilePath = FileHelper.getPath(this, data.getData());
        if (TextUtils.isEmpty(absoluteFilePath)) return;
        File mFile = new File(absoluteFilePath);
        float fileSize = mFile.length();
        // The limit is 1024 * 1024 * 8 = 8,388,608 bytes. A 9,000,000-byte file is rejected with a
        // toast and nothing is uploaded.
        if (fileSize > 1024 * 1024 * 8) {
            showToast("请选择8M以内的文件");
            return;
        }
        if (!TextUtils.isEmpty(absoluteFilePath)) {
            // A fresh list for each pick means each upload carries exactly one file, and
            // uploadFiles later reads that file's name back from this field.
            pendingFilePaths = new ArrayList<>();
            pendingFilePaths.add(absoluteFilePath);
            if (pendingFilePaths == null || pendingFilePaths.size() == 0) return;
            uploadFiles(pendingFilePaths);
        }
    }

    /**
     * One click handler for every view wired in the binder; each case is chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date_over:
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                // The chosen date is written straight to tv_data_over, and that text is also the
                // value read on submit.
                datePickerDialog.setOnDateChangeListener(date -> tv_data_over.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(R.string.clear));
                try {
                    // Presets the picker from the current text. If that text is empty or not in
                    // yyyy-MM-dd form, parse throws and the dialog opens without a preset.
                    datePickerDialog.setDate(dateFormat.parse(tv_data_over.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.btn:
                // showReviewData builds this string from an int, so a stored 0 arrives as "0" and
                // is treated the same as no choice.
                if (TextUtils.isEmpty(selfEvaluationResult) || "0".equals(selfEvaluationResult)) {
                    showToast("请选择项目自评");
                    return;
                }
                if (TextUtils.isEmpty(evaluationResult) || "0".equals(evaluationResult)) {
                    showToast("请选择评审结论");
                    return;
                }
                // Both selections can be made before the load finishes, so this check stops a
                // submit into a null bean.
                if (reviewBean == null) {
                    showToast("项目复盘数据未加载，无法提交");
                    return;
                }
                // Copies the screen state into the loaded bean, so fields not set here keep the
                // values the server sent. Integer.valueOf needs the keys to be numeric strings
                // such as "1" to "3".
                reviewBean.setDepartureDate(tv_data_over.getText().toString());
                reviewBean.setSelfEvaluationResult(Integer.valueOf(selfEvaluationResult));
                reviewBean.setSelfEvaluationResultName(tv_project_evaluate.getText().toString());
                reviewBean.setEvaluationResult(Integer.valueOf(evaluationResult));
                reviewBean.setEvaluationResultName(tv_project_audit.getText().toString());
                reviewBean.setReviewedFiles(reviewedFiles);
                reviewBean.setUserid(getPreferences().getUserId());
                reviewBean.setCreateID(getPreferences().getUserId());
                reviewBean.setProjectID(projectId);
                submitReview();
                break;
            case R.id.ll_upload_file:
                // This is checked here and again after permission is granted. With four files
                // already listed, the picker never opens.
                if (reviewedFiles.size() >= maxFileCount) {
                    showToast("附件最大选择数4");
                    return;
                }
                requestFilePicker();
                break;
            case R.id.ll_project_evaluate:
                // The title string also decides which result the dialog's confirm button updates.
                showOptionDialog(evaluateOptions, "项目自评");
                break;
            case R.id.ll_project_audit:
                showOptionDialog(auditOptions, "评审结论");
                break;
        }
    }

    /*
        质量安全饼状图
        */
    private void setupQualityPieChart(PieChart mPieChart, List<BaseKeyValueBean> keyValueBeList, String total) {
        // Builds the quality pie from the not-overdue and overdue beans. total is the raw count
        // string; it is compared with "0" and shown in the centre text.
        List<PieEntry> entries = new ArrayList<>();
        //当总数为0时，只显示未逾期数一项
        if (total.equals("0")) {
            // With total "0" both counts would be zero, so one placeholder slice of value 1,
            // labelled with the first bean's key, is drawn instead of an empty chart.
            entries.add(new PieEntry(Float.valueOf(1).floatValue(), keyValueBeList.get(0).getKey()));
        }else  if (keyValueBeList == null) {
            entries = null;
            mPieChart.setNoDataText("暂无数据");
        } else {
            // Each bean's value string becomes one slice; for example, values "7" and "3" give
            // slices 7 and 3. A non-numeric value makes Float.valueOf throw NumberFormatException.
            for (int i = 0; i < keyValueBeList.size(); i++) {
                entries.add(new PieEntry(Float.valueOf(keyValueBeList.get(i).getValue()).floatValue(), keyValueBeList.get(i).getKey()));
            }
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // Slice i takes greenGradientColors[i], the same index showReviewData uses for the legend
        // colours.
        for (int color : Constants.greenGradientColors) {
            colors.add(color);
        }
        pieDataSet.setColors(colors);
        PieData data = new PieData(pieDataSet);
        data.setDrawValues(false);
        // 设置绘制馅饼之间的空间
        pieDataSet.setSliceSpace(2f);

        //设置选中时高亮
        pieDataSet.setHighlightEnabled(true);
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.4f);

        //饼状图中间显示内容
        mPieChart.setCenterText("质量安全总数\n" + total);
        pieDataSet.setValueLineColor(Color.LTGRAY);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        mPieChart.setEntryLabelColor(getResources().getColor(R.color.gray_333333));
        mPieChart.setData(data);
        mPieChart.invalidate();
    }

    /**
     * Rebuilds the three audit options keyed "1" to "3". Only an id equal to one of those keys
     * sets checked flags; any other id leaves them as KeyValueBean creates them.
     */
    private void initAuditOptions(String currentSelectId) {
        auditOptions.clear();
        KeyValueBean kvo1 = new KeyValueBean(), kvo2 = new KeyValueBean(), kvo3 = new KeyValueBean();
        kvo1.setKey("1");
        kvo1.setValue("优良");
        kvo2.setKey("2");
        kvo2.setValue("合格");
        kvo3.setKey("3");
        kvo3.setValue("不合格");
        if (currentSelectId.equals("1")) {
            kvo1.setChecked(true);
            kvo2.setChecked(false);
            kvo3.setChecked(false);
        } else if (currentSelectId.equals("2")) {
            kvo2.setChecked(true);
            kvo1.setChecked(false);
            kvo3.setChecked(false);
        } else if (currentSelectId.equals("3")) {
            kvo3.setChecked(true);
            kvo1.setChecked(false);
            kvo2.setChecked(false);
        }
        auditOptions.add(kvo1);
        auditOptions.add(kvo2);
        auditOptions.add(kvo3);
    }

    /**
     * Uses the same three keys and labels as the audit list, kept as a separate list so each
     * dialog tracks its own checked option.
     */
    private void initEvaluateOptions(String currentSelectId) {
        evaluateOptions.clear();
        KeyValueBean kvo1 = new KeyValueBean(), kvo2 = new KeyValueBean(), kvo3 = new KeyValueBean();
        kvo1.setKey("1");
        kvo1.setValue("优良");
        kvo2.setKey("2");
        kvo2.setValue("合格");
        kvo3.setKey("3");
        kvo3.setValue("不合格");
        if (currentSelectId.equals("1")) {
            kvo1.setChecked(true);
            kvo2.setChecked(false);
            kvo3.setChecked(false);
        } else if (currentSelectId.equals("2")) {
            kvo2.setChecked(true);
            kvo1.setChecked(false);
            kvo3.setChecked(false);
        } else if (currentSelectId.equals("3")) {
            kvo3.setChecked(true);
            kvo1.setChecked(false);
            kvo2.setChecked(false);
        }
        evaluateOptions.add(kvo1);
        evaluateOptions.add(kvo2);
        evaluateOptions.add(kvo3);
    }

    /**
     * Posts reviewBean as JSON to the create-review URL. A ResultCode of 0 closes the screen; any
     * other code shows the server's ErrorMsg.
     */
    private void submitReview() {
        // Disabling the button blocks a second submit while the request is in flight; onFinished
        // re-enables it.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createProjectReviewedUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(reviewBean), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject root = new JSONObject(result);
                    // getInt throws JSONException if ResultCode is missing or not numeric, which
                    // lands in the catch and shows a failure toast.
                    int resultCode = root.getInt("ResultCode");
                    if (resultCode == 0) {
                        finish();
                    } else {
                        showToast(root.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("提交失败，请重试");
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Restores the button and hides the loading dialog once the request completes.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }
        });
    }

    /**
     * Fills the screen from reviewBean and builds both charts. Each statistics list is read by
     * position: index 0 is the total, 1 the overdue count and 2 the overdue rate, so a non-empty
     * list needs at least three entries.
     */
    private void showReviewData() {
        tv_manager_name.setText(reviewBean.getProjectManagerName());
        tv_project_name.setText(reviewBean.getName());
        tv_date_end_plan.setText(reviewBean.getPlanEndDate());
        tv_date_start_plan.setText(reviewBean.getPlanStartDate());
        tv_data_over.setText(reviewBean.getDepartureDate());
        // Concatenating with "" turns the int results into strings that can be compared with the
        // option keys "1" to "3".
        selfEvaluationResult = reviewBean.getSelfEvaluationResult() + "";
        evaluationResult = reviewBean.getEvaluationResult() + "";
        tv_project_evaluate.setText(reviewBean.getSelfEvaluationResultName());
        tv_project_audit.setText(reviewBean.getEvaluationResultName());

        // The grid and reviewedFiles now share this list, and the upload-count checks measure its
        // size.
        reviewedFiles = reviewBean.getReviewedFiles();
        fileAdapter.setData(reviewedFiles);

        // An empty list hides the chart and shows the no-data layout instead; the legend adapter
        // keeps whatever it held before.
        if (reviewBean.getTaskStatic().size() == 0) {
            pie_chart.setVisibility(View.GONE);
            ll_bar_no_data_task.setVisibility(View.VISIBLE);
        } else {
            pie_chart.setVisibility(View.VISIBLE);
            ll_bar_no_data_task.setVisibility(View.GONE);
            List<BaseKeyValueBean> bv_list = new ArrayList<>();
            List<BaseKeyValueBean> legend_list = new ArrayList<>();
            //未逾期数总数-逾期数
            BaseKeyValueBean bv0 = new BaseKeyValueBean();
            // The not-overdue count is total minus overdue: total "10" and overdue "3" give "7",
            // so the slices are 7 and 3.
            bv0.setValue(Integer.valueOf(reviewBean.getTaskStatic().get(0).getValue()) - Integer.valueOf(reviewBean.getTaskStatic().get(1).getValue()) + "");
            bv0.setKey("未逾期数");
            bv0.setColor(Constants.blueGradientColors[0]);
            bv_list.add(bv0);
            legend_list.add(bv0);
            BaseKeyValueBean bv1 = new BaseKeyValueBean();
            bv1.setValue(reviewBean.getTaskStatic().get(1).getValue() + "");
            bv1.setKey("逾期数");
            bv1.setColor(Constants.blueGradientColors[1]);
            bv_list.add(bv1);
            legend_list.add(bv1);
            // The total, not the sum of the slices, is passed, so the centre text shows it and a
            // total of "0" triggers the placeholder slice.
            setupTaskPieChart(pie_chart, bv_list, reviewBean.getTaskStatic().get(0).getValue());
            BaseKeyValueBean bv2 = new BaseKeyValueBean();
            // The rate is added only to the legend list, not to the chart, so the adapter shows
            // three rows while the pie has two slices.
            bv2.setValue(reviewBean.getTaskStatic().get(2).getValue());
            bv2.setKey("逾期率");
            bv2.setColor(Constants.blueGradientColors[2]);
            legend_list.add(bv2);
            taskAdapter.setData(legend_list);
        }

        // Uses the same three-position layout and subtraction as the task block, drawn with the
        // green colour set.
        if (reviewBean.getQualityQualityStatic().size() == 0) {
            pie_chart_quality.setVisibility(View.GONE);
            ll_bar_no_data_quality.setVisibility(View.VISIBLE);
        } else {
            pie_chart_quality.setVisibility(View.VISIBLE);
            ll_bar_no_data_quality.setVisibility(View.GONE);
            List<BaseKeyValueBean> bv_list = new ArrayList<>();
            List<BaseKeyValueBean> legend_list = new ArrayList<>();
            //未逾期数总数-逾期数
            BaseKeyValueBean bv0 = new BaseKeyValueBean();
            bv0.setValue(Integer.valueOf(reviewBean.getQualityQualityStatic().get(0).getValue()) - Integer.valueOf(reviewBean.getQualityQualityStatic().get(1).getValue()) + "");
            bv0.setKey("未逾期数");
            bv0.setColor(Constants.greenGradientColors[0]);
            bv_list.add(bv0);
            legend_list.add(bv0);
            BaseKeyValueBean bv1 = new BaseKeyValueBean();
            bv1.setValue(reviewBean.getQualityQualityStatic().get(1).getValue() + "");
            bv1.setKey("逾期数");
            bv1.setColor(Constants.greenGradientColors[1]);
            bv_list.add(bv1);
            legend_list.add(bv1);
            setupQualityPieChart(pie_chart_quality, bv_list, reviewBean.getQualityQualityStatic().get(0).getValue());
            BaseKeyValueBean bv2 = new BaseKeyValueBean();
            bv2.setValue(reviewBean.getQualityQualityStatic().get(2).getValue());
            bv2.setKey("逾期率");
            bv2.setColor(Constants.greenGradientColors[2]);
            legend_list.add(bv2);
            qualityAdapter.setData(legend_list);
        }

    }

    /**
     * 饼状图表样式
     */
    private void stylePieChart(PieChart mPieChart) {
        // Gives both charts the same look: no description text or legend, no rotation, hidden
        // slice labels, and a white hole of radius 70 that leaves room for the centre text set
        // later.
        mPieChart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        mPieChart.setDescription(description);

        Legend legend = mPieChart.getLegend();
        legend.setEnabled(false);

        //设置控件不可转动
        mPieChart.setRotationEnabled(false);
        // 设置初始旋转角度
        mPieChart.setRotationAngle(30);

        // 隐藏饼块标签文字
        mPieChart.setEntryLabelTextSize(0f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setHoleRadius(70f);
        mPieChart.setCenterTextSize(14);
        mPieChart.setDrawCenterText(true);
        mPieChart.setUsePercentValues(false);

    }

    /*
    任务饼状图
    */
    private void setupTaskPieChart(PieChart mPieChart, List<BaseKeyValueBean> keyValueBeList, String total) {
        // Follows the same steps as setupQualityPieChart, but with the task centre title and the
        // blue colour set.
        List<PieEntry> entries = new ArrayList<>();
        //当总数为0时，只显示未逾期数一项
        if (total.equals("0")) {
            // A total of "0" draws one placeholder slice of value 1 labelled with the first key,
            // so a zero total still shows a full ring.
            entries.add(new PieEntry(Float.valueOf(1).floatValue(), keyValueBeList.get(0).getKey()));
        }else if (keyValueBeList == null) {
            entries = null;
            mPieChart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < keyValueBeList.size(); i++) {
                entries.add(new PieEntry(Float.valueOf(keyValueBeList.get(i).getValue()).floatValue(), keyValueBeList.get(i).getKey()));
            }
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are applied by position, so slice i takes blueGradientColors[i]. The legend beans in
        // showReviewData use the same indices.
        for (int color : Constants.blueGradientColors) {
            colors.add(color);
        }
        pieDataSet.setColors(colors);
        PieData data = new PieData(pieDataSet);
        data.setDrawValues(false);
        // 设置绘制馅饼之间的空间
        pieDataSet.setSliceSpace(2f);

        //设置选中时高亮
        pieDataSet.setHighlightEnabled(true);
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.4f);

        //饼状图中间显示内容
        mPieChart.setCenterText("任务总数\n" + total);
        pieDataSet.setValueLineColor(Color.LTGRAY);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        mPieChart.setEntryLabelColor(getResources().getColor(R.color.gray_333333));
        mPieChart.setData(data);
        mPieChart.invalidate();
    }

    /*
     *获取权限
     */
    private void requestFilePicker() {
        // Asks for write storage permission. Once it is granted, it opens the system file chooser
        // with request code 4659, which onActivityResult matches.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one Permission per requested name; a denial only shows
                        // a toast and opens nothing.
                        if (!permission.granted) {
                            Toast.makeText(ProjectReviewActivity.this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                        } else {
                            // 用户已经同意该权限
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                                // The remaining room is checked again inside the callback. For
                                // example, with three stored files there is one slot left and the
                                // chooser opens.
                                if (maxFileCount - reviewedFiles.size() > 0) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                                } else {
                                    showToast("已超出最多上传数量");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Uploads the picked paths along with the user's organization, space and network ids. Each
     * successful per-file result then becomes a name|path entry in reviewedFiles, and the grid is
     * refreshed.
     */
    private void uploadFiles(final ArrayList<String> paths) {
        showLoadingDialog();
        Toast.makeText(ProjectReviewActivity.this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils mFileUploadUtils = new FileUploadUtils();
        Map<String, Object> param = new HashMap<>();
        param.put("organizationId", getPreferences().getOrganizationId());
        param.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        param.put("userId", getPreferences().getUserId());
        param.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        param.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        param.put("correlationId", "");
        param.put("fileType", 0);
        param.put("type", 240);
        mFileUploadUtils.upload(paths, param, ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject root = new JSONObject(result);
                                int resultCode = root.getInt("ResultCode");
                                // A top-level ResultCode of 0 only means the request was accepted;
                                // each file still carries its own result code, checked below.
                                if (resultCode == 0) {
                                    BaseUploadFilesBean mBaseUploadFileBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                                    List<String> serverPaths = new ArrayList<>();
                                    for (int i = 0; i < mBaseUploadFileBean.getResultValue().size(); i++) {
                                        int currentFileResultCode = mBaseUploadFileBean.getResultValue().get(i).getResult();
                                        if (currentFileResultCode == 0) {
                                            serverPaths.add(mBaseUploadFileBean.getResultValue().get(i).getFilePath());
                                            if (!TextUtils.isEmpty(mBaseUploadFileBean.getResultValue().get(i).getTipsMsg()))
                                                showToast(mBaseUploadFileBean.getResultValue().get(i).getTipsMsg());
                                        } else {
                                            showToast(mBaseUploadFileBean.getResultValue().get(i).getMessage());
                                            // The first failing file stops the loop, so only the
                                            // server paths of the files before it are kept.
                                            break;
                                        }
                                    }
                                    // Server paths are matched to pendingFilePaths by position:
                                    // server path 0 is joined with the name FileUtils.getFileName
                                    // gives for local path 0, separated by "|".
                                    for (int i = 0; i < serverPaths.size(); i++) {
                                        StringBuffer sb = new StringBuffer();
                                        sb.append(FileUtils.getFileName(pendingFilePaths.get(i))).append("|").append(serverPaths.get(i));
                                        reviewedFiles.add(sb.toString());
                                    }
                                    fileAdapter.setData(reviewedFiles);
                                } else {
                                    showToast(root.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast(getString(R.string.upload_failure));
                            }
                            // Cleared after any response body that was parsed or failed to parse,
                            // so the next pick starts from an empty list. It is left as it is when
                            // result is null.
                            pendingFilePaths.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Shows a failure toast for a reported error; the loading dialog is hidden
                        // separately in onFinished.
                        if (ex != null) {
                            showToast(getString(R.string.upload_failure));
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Opens a single-choice dialog over the given option list. Tapping a row only records a
     * pending index; the confirm button copies the chosen key and label into the field that title
     * selects.
     */
    private void showOptionDialog(final List<KeyValueBean> optionBeans, final String title) {
        // Reset on every opening, so confirming without tapping a row leaves the current selection
        // unchanged.
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(ProjectReviewActivity.this).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(this, optionBeans);
        // The custom layout is set after show(), and its views are then looked up through the
        // dialog window.
        optionDialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = optionDialog.getWindow().findViewById(R.id.list_select);
        TextView titleView;
        TextView view_sure = optionDialog.getWindow().findViewById(R.id.tv_dialogSubmit);
        TextView empty = optionDialog.getWindow().findViewById(R.id.tv_infoTip);

        // An empty list shows the tip text instead of the list.
        if (optionBeans.size() > 0) {
            empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            //数据为空
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            empty.setText("您还没有添加数据");
        }
        titleView = optionDialog.getWindow().findViewById(R.id.tv_dialogTitle);

        titleView.setText(title);
        listView.setAdapter(optionAdapter);
        optionDialog.getWindow().findViewById(R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
            }
        });
        view_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
                if (selectedOptionIndex != -1) {
                    // Any title other than the self-evaluation one updates the audit result, so
                    // the titles passed from onViewClicked must match this check.
                    if ("项目自评".equals(title)) {
                        selfEvaluationResult = optionBeans.get(selectedOptionIndex).getKey();
                        tv_project_evaluate.setText(optionBeans.get(selectedOptionIndex).getValue());
                    } else {
                        evaluationResult = optionBeans.get(selectedOptionIndex).getKey();
                        tv_project_audit.setText(optionBeans.get(selectedOptionIndex).getValue());
                    }
                    // All checked flags are cleared before the confirmed one is set, so at most
                    // one option in the shared list stays checked for the next opening.
                    for (int i = 0; i < optionBeans.size(); i++) {
                        optionBeans.get(i).setChecked(false);
                    }
                    optionBeans.get(selectedOptionIndex).setChecked(true);
                    selectedOptionIndex = -1;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the adapter's selection map from the list before marking the tapped
                // row, so only one row shows as selected.
                optionAdapter.initViewMap(optionBeans);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }

    /**
     * Nulling the field after dismiss makes repeat calls do nothing; both the cancel and the
     * confirm buttons call this.
     */
    private void dismissOptionDialog() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }

    private void loadReviewData() {
        // Builds a GET URL from the base address, service space id, project id, user id, and
        // network id and type. projectId must already have been read from the intent.
        String url = ConstantValue.getProjectReviewedUrl + getPreferences().getServiceSpaceId()
                + "&projectId=" + projectId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject root = new JSONObject(result);
                    int resultCode = root.getInt("ResultCode");
                    if (resultCode == 0) {
                        ProjectReviewBean projectReviewBean = new Gson().fromJson(result, ProjectReviewBean.class);
                        // reviewBean is set before showReviewData reads it. An error code leaves
                        // it null, which blocks submit.
                        reviewBean = projectReviewBean.getResultValue();
                        showReviewData();
                    } else {
                        showToast(root.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据加载失败");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_review;
    }
}
