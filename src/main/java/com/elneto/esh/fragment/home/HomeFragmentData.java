/*
 * Shows the home data dashboard. It first loads the list of service nets, selects the first one,
 * then requests the whole board and fills grids, lists, two line charts and a pie chart. The
 * chosen net id, date range, report time type and six per-module data types are fields read by
 * every request URL, so each update sets fields and then calls a load method. Radio groups reload
 * one module, while the net and date choosers, pull-to-refresh and a refresh event reload all
 * modules through refreshAllData. Full-board replies also decide which module containers are
 * visible, and tapping a container opens its report screen.
 */
package com.elneto.esh.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.datareport.accessoryreport.DataReportAccessoryActivity;
import com.elneto.esh.activity.application.datareport.customrreport.DataReportCustomerActivity;
import com.elneto.esh.activity.application.datareport.netreport.DataReportNetActivity;
import com.elneto.esh.activity.application.datareport.performancereport.DataReportPerformanceActivity;
import com.elneto.esh.activity.application.datareport.project.DataReportProjectActivity;
import com.elneto.esh.activity.application.datareport.settlementreport.DataReportSettlementActivity;
import com.elneto.esh.activity.application.datareport.staffreport.DataReportStaffActivity;
import com.elneto.esh.activity.application.datareport.workreport.DataReportWorkOrderActivity;
import com.elneto.esh.activity.home.HomeFragmentDataChooseNetActivity;
import com.elneto.esh.activity.home.HomePageDataChooseDateActivity;
import com.elneto.esh.activity.home.HomePageWorkSettingActivity;
import com.elneto.esh.adapter.home.HomeFragmentCustomerAdapter;
import com.elneto.esh.adapter.home.HomeFragmentDataAccessoryAdapter;
import com.elneto.esh.adapter.home.HomeFragmentDataPresentationAdapter;
import com.elneto.esh.adapter.home.HomeFragmentRankAdapter;
import com.elneto.esh.adapter.home.HomeFragmentSettlementAdapter;
import com.elneto.esh.adapter.home.HomeFragmentStaffRankAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.home.HomePageDataAccessoryBean;
import com.elneto.esh.domain.home.HomePageDataAccessoryItemBean;
import com.elneto.esh.domain.home.HomePageDataBean;
import com.elneto.esh.domain.home.HomePageDataStaffBean;
import com.elneto.esh.domain.home.HomePageDataStaffItemBean;
import com.elneto.esh.domain.home.HomePageDataWorkBean;
import com.elneto.esh.domain.home.HomePageDataWorkItemBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.elneto.esh.view.popanddialog.home.PopHomePageSelectDate;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页-数据
 */
public class HomeFragmentData extends BaseAnnotationFragment implements View.OnClickListener {


    /**
     * 刷新
     */
    SmartRefreshLayout mRefresh;
    /**
     * 加载数据条
     */
    ProgressBar pb;
    /**
     * 选择网点View
     */
    TextView tv_select_net;
    /**
     * 总览
     */
    MyGridView grid_view_presentation;
    /**
     * 配件出入库
     */
    MyGridView grid_view_accessory;
    /**
     * 工单显示方式选择
     */
    RadioGroup rg_order;
    /**
     * 项目工单显示方式选择
     */
    RadioGroup rg_project;
    /**
     * 绩效显示方式选择
     */
    RadioGroup rg_performance;
    /**
     * 配件出入库显示方式选择
     */
    RadioGroup rg_accessory;
    /**
     * 员工排行显示方式选择
     */
    RadioGroup rg_staff;
    /**
     * 网点排行显示方式选择
     */
    RadioGroup rg_net;
    /**
     * 滚动视图
     */
    ScrollView scroll_view;
    /**
     * 结算数据
     */
    ExpendListView list_view_settlement;
    /**
     * 客户数据
     */
    ExpendListView list_view_customer;
    /**
     * 员工排行
     */
    ExpendListView list_view_staff;
    /**
     * 网点排行
     */
    ExpendListView list_view_net;
    /**
     * 选择网点RelativeLayout
     */
    RelativeLayout rl_select_net;

    /**
     * 选择时间RelativeLayout
     */
    RelativeLayout rl_select_date;
    /**
     * 工单数据LinearLayout
     */
    LinearLayout ll_order;
    /**
     * 项目工单数据LinearLayout
     */
    LinearLayout ll_project;
    /**
     * 绩效数据LinearLayout
     */
    LinearLayout ll_performance;
    /**
     * 配件出入库数据LinearLayout
     */
    LinearLayout ll_accessory;
    /**
     * 结算统计数据LinearLayout
     */
    LinearLayout ll_settlement;
    /**
     * 客户统计数据LinearLayout
     */
    LinearLayout ll_customer;

    /**
     * 员工排行LinearLayout
     */
    LinearLayout ll_staff;
    /**
     * 网点排行LinearLayout
     */
    LinearLayout ll_net;
    /**
     * 绩效无数据
     */
    LinearLayout ll_bar_no_data;
    /**
     * 工单无数据
     */
    LinearLayout ll_line_no_data;
    /**
     * 项目无数据
     */
    LinearLayout ll_line_project_no_data;

    CheckBox img_arrow_type;
    /**
     * 工单数据
     */
    LineChart line_chart;
    /**
     * 项目工单数据
     */
    LineChart line_project_chart;
    /**
     * 绩效数据
     */
    PieChart pie_chart;
    /**
     * 选择时间
     */
    TextView tv_select_date;

    /**
     * 总览适配器
     */
    private HomeFragmentDataPresentationAdapter presentationAdapter;
    /**
     * 配件出入库数据
     */
    private HomeFragmentDataAccessoryAdapter accessoryAdapter;
    /**
     * 结算数据
     */
    private HomeFragmentSettlementAdapter settlementAdapter;
    /**
     * 客户数据
     */
    private HomeFragmentCustomerAdapter customerAdapter;
    /**
     * 网点排行
     */
    private HomeFragmentRankAdapter rankAdapter;
    /**
     * 员工排行
     */
    private HomeFragmentStaffRankAdapter staffRankAdapter;

    /**
     * Created in initView. Its listener copies a picked range into startDate and endDate and
     * reloads the board through loadAllData.
     */
    private PopHomePageSelectDate selectDatePopup;

    /**
     * The layout returned here must contain every id the view binder requires, or binding fails at
     * the first missing one.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_data;
    }


    /**
     * 总览数据
     */
    private List<HomePageDataBean.ResultValueBean.BriefingDataBean.DataListBean> briefingDataList = new ArrayList<>();
    /**
     * These lists are replaced wholesale by each reply rather than filled in place, and are then
     * handed to their adapter through setData.
     */
    private List<HomePageDataAccessoryItemBean> accessoryDataList = new ArrayList<>();
    private List<HomePageDataBean.ResultValueBean.StatementDataBean.DataListBean> settlementDataList = new ArrayList<>();
    private List<HomePageDataBean.ResultValueBean.CustomerDataBean.DataListBean> customerDataList = new ArrayList<>();
    /**
     * The staff and net rankings hold only the inner DataList of the first item of a ranking
     * reply; an empty reply stores a new empty list instead.
     */
    private List<HomePageDataStaffItemBean.DataListBean> staffDataList = new ArrayList<>();
    private List<HomePageDataStaffItemBean.DataListBean> netDataList = new ArrayList<>();


    /**
     * 选择网点的请求码
     */
    private final int chooseNetRequestCode = 97;
    /**
     * 选择时间的请求码
     */
    private final int chooseDateRequestCode = 4193;
    /**
     * 开始时间
     */
    private String startDate = "";
    /**
     * 结束时间
     */
    private String endDate = "";

    /**
     * Filled from the first page returned by loadNetList; only its first entry is read, to seed
     * the net selection.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> netList = new ArrayList<>();


    /**
     * 网点ID
     */
    private String netId = "";
    /**
     * 查询日期String
     */
    private String dateName = "本月";
    /**
     * 查询日期类型
     */
    private int reportTimeType = 8;
    /**
     * 工单数据类型
     */
    private int orderDataType = 1;
    /**
     * 项目工单数据类型
     */
    private int projectDataType = 1;
    /**
     * 绩效数据类型
     */
    private int performanceDataType = 1;
    /**
     * 配件出入库 数据类型
     */
    private int accessoryDataType = 1;
    /**
     * 员工排行 数据类型
     */
    private int staffDataType = 1;
    /**
     * 网点排行 数据类型
     */
    private int netDataType = 1;
    /**
     * 选择的网点
     */
    private NetSettlementChooseNetBean.ResultValueBean selectedNet = new NetSettlementChooseNetBean.ResultValueBean();


    @Override
    public void initData() {
        // Registered here and removed in onDestroy, so onMessageEvent receives refresh events only
        // while the fragment exists.
        EventBus.getDefault().register(this);
        // Both range ends start at today. reportTimeType and dateName keep their field defaults
        // until a chooser returns.
        endDate = DateUtils.getToday();
        startDate = endDate;
        // The bar stays visible until the onFinished of a later request hides it.
        pb.setVisibility(View.VISIBLE);
        // The board itself is requested from this call's success callback, so the first board load
        // waits for the net list. If the net request fails, showEmptyView runs instead and no
        // board request is made.
        loadNetList();
    }


    @Override
    public void initView() {
        hideLoadingDialog();
        mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        // Only pull-down refresh is used; the load-more callback in addListneer is empty.
        mRefresh.setEnableLoadMore(false);
        // Every success callback passes its list to one of these adapters, so they must exist
        // before the first reply is handled.
        presentationAdapter = new HomeFragmentDataPresentationAdapter(mContext);
        accessoryAdapter = new HomeFragmentDataAccessoryAdapter(mContext);
        settlementAdapter = new HomeFragmentSettlementAdapter(mContext);
        customerAdapter = new HomeFragmentCustomerAdapter(mContext);
        rankAdapter = new HomeFragmentRankAdapter(mContext);
        staffRankAdapter = new HomeFragmentStaffRankAdapter(mContext);

        // Chart styling is set once here. The update methods later replace the data, the x-axis
        // labels and the data-set styling.
        initLineChart();
        initProjectLineChart();
        initPieChart();

        grid_view_presentation.setAdapter(presentationAdapter);
        grid_view_accessory.setAdapter(accessoryAdapter);
        list_view_settlement.setAdapter(settlementAdapter);
        list_view_customer.setAdapter(customerAdapter);
        // The staff list gets staffRankAdapter and the net list gets rankAdapter.
        // updateStaffRankView and updateNetRankView must keep the same pairing.
        list_view_staff.setAdapter(staffRankAdapter);
        list_view_net.setAdapter(rankAdapter);

        // Both selector rows go to onClick in this class; the module containers are handled by the
        // binder's listeners and onViewClicked instead.
        rl_select_net.setOnClickListener(this);
        rl_select_date.setOnClickListener(this);

        // addListneer attaches a listener to this popup, so initView must run before addListneer.
        selectDatePopup = new PopHomePageSelectDate(mContext);
    }

    @Override
    public void addListneer() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads every module with the current net, range and data types. The
                // spinner is stopped by the full-board request's onFinished.
                refreshAllData();
            }
        });
        rg_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each checked button maps to a dataType of 1 to 3 sent in the order request. Any
                // other id, including the -1 a RadioGroup passes when its check is cleared, leaves
                // the type and chart unchanged.
                switch (i) {
                    case R.id.rb_wait_distribution:
                        orderDataType = 1;
                        loadOrderData();
                        break;
                    case R.id.rb_doing:
                        orderDataType = 2;
                        loadOrderData();
                        break;
                    case R.id.rb_done:
                        orderDataType = 3;
                        loadOrderData();
                        break;
                    default:
                }
            }
        });
        rg_project.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Project orders use the same scheme: three buttons map to 1, 2 and 3, and each
                // change reloads only the project chart.
                switch (i) {
                    case R.id.rb_wait_affirm:
                        projectDataType = 1;
                        loadProjectData();
                        break;
                    case R.id.rb_doing_project:
                        projectDataType = 2;
                        loadProjectData();
                        break;
                    case R.id.rb_done_project:
                        projectDataType = 3;
                        loadProjectData();
                        break;
                    default:
                }
            }
        });
        rg_performance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The performance type, 1 to 3, selects what the pie chart shows; only
                // loadPerformanceData is rerun.
                switch (i) {
                    case R.id.rb_realtime:
                        performanceDataType = 1;
                        loadPerformanceData();
                        break;
                    case R.id.rb_predict:
                        performanceDataType = 2;
                        loadPerformanceData();
                        break;
                    case R.id.rb_decide:
                        performanceDataType = 3;
                        loadPerformanceData();
                        break;
                    default:
                }
            }
        });
        rg_accessory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The accessory block has two choices, so its dataType is only ever 1 or 2.
                switch (i) {
                    case R.id.rb_self:
                        accessoryDataType = 1;
                        loadAccessoryData();
                        break;
                    case R.id.rb_client:
                        accessoryDataType = 2;
                        loadAccessoryData();
                        break;
                    default:
                }
            }
        });
        rg_staff.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Staff ranking offers four types, 1 to 4; a change reloads only the staff list.
                switch (i) {
                    case R.id.rb_staff_one:
                        staffDataType = 1;
                        loadStaffData();
                        break;
                    case R.id.rb_staff_two:
                        staffDataType = 2;
                        loadStaffData();
                        break;
                    case R.id.rb_staff_three:
                        staffDataType = 3;
                        loadStaffData();
                        break;
                    case R.id.rb_staff_four:
                        staffDataType = 4;
                        loadStaffData();
                        break;
                    default:
                }
            }
        });
        rg_net.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Net ranking mirrors the staff group with types 1 to 4, reloading only the net
                // list.
                switch (i) {
                    case R.id.rb_net_one:
                        netDataType = 1;
                        loadNetData();
                        break;
                    case R.id.rb_net_two:
                        netDataType = 2;
                        loadNetData();
                        break;
                    case R.id.rb_net_three:
                        netDataType = 3;
                        loadNetData();
                        break;
                    case R.id.rb_net_four:
                        netDataType = 4;
                        loadNetData();
                        break;
                    default:
                }
            }
        });
        selectDatePopup.setOnSelectListener(new PopHomePageSelectDate.OnSelectLsitener() {
            @Override
            public void onDismiss() {
                selectDatePopup.dismiss();
            }


            @Override
            public void onSelect(String name, String startDate, String endDate) {
                tv_select_date.setText(name);
                HomeFragmentData.this.startDate = startDate;
                HomeFragmentData.this.endDate = endDate;
                // Unlike the chooser path, this reloads through loadAllData, which takes every
                // module, charts included, from the single full-board reply.
                loadAllData();
                selectDatePopup.dismiss();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply under one of the two request codes is handled, so a cancelled
        // chooser leaves the selection as it was.
        if (requestCode == chooseNetRequestCode && resultCode == Activity.RESULT_OK) {
            // The chooser returns the chosen net as a Serializable under the key list. It replaces
            // selectedNet so the next chooser launch receives it as data.
            NetSettlementChooseNetBean.ResultValueBean resultValueBean = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("list");
            selectedNet = resultValueBean;
            tv_select_net.setText(resultValueBean.getName());
            // Every request URL sends netId, so it is updated before refreshAllData starts the
            // requests.
            netId = resultValueBean.getID();
            refreshAllData();
        } else if (requestCode == chooseDateRequestCode && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            // If the chooser omits reportTimeType, 8 is used, the same as the field's initial
            // value.
            reportTimeType = data.getIntExtra("reportTimeType",8);
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            tv_select_date.setText(name);
            // dateName is kept so that reopening the date chooser shows the current label.
            dateName = name;

            refreshAllData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //选择网点
            case R.id.rl_select_net:
                Intent chooseNetIntent = new Intent(mContext, HomeFragmentDataChooseNetActivity.class);
                // The current net is passed in as data. The chooser's reply comes back to
                // onActivityResult under chooseNetRequestCode.
                chooseNetIntent.putExtra("data", selectedNet);
                chooseNetIntent.putExtra("title", "网点");
                startActivityForResult(chooseNetIntent, chooseNetRequestCode);
                break;
            //数据看板选择时间
            case R.id.rl_select_date:
                Intent chooseDateIntent = new Intent(mContext, HomePageDataChooseDateActivity.class);
                // The chooser receives the current label and range, and returns new values with
                // reportTimeType under chooseDateRequestCode.
                chooseDateIntent.putExtra("name", dateName);
                chooseDateIntent.putExtra("startDate", startDate);
                chooseDateIntent.putExtra("endDate", endDate);
                startActivityForResult(chooseDateIntent, chooseDateRequestCode);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it, EventBus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onJustDoIt(boolean isRefresh) {
        super.onJustDoIt(isRefresh);
    }

    /**
     * 刷新请求
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored. getMessage must not be null, since equals is called on it.
        if (event.getMessage().equals("HOME_FRAGMENT_DATA_REFRESH")) {
            refreshAllData();
        }
    }
    /**
     * 各数据模块点击跳转
     */
    public void onViewClicked(View view) {
        Intent intent;
        // Called from the binder's listeners for the eight module containers and the briefing
        // settings view. An id without a case here starts nothing.
        switch (view.getId()) {
            case R.id.simpleReportClickView:
                // The settings screen gets fixed extras SubType, type, position and a title, which
                // select what it configures.
                intent = new Intent(mContext, HomePageWorkSettingActivity.class);
                intent.putExtra("SubType", 15);
                intent.putExtra("type", 3);
                intent.putExtra("position", 1);
                intent.putExtra("title", "简报配置");
                startActivity(intent);
                break;
            case R.id.ll_net:
                // The report screens are opened without extras, so the current net and date range
                // are not carried over to them.
                startActivity(new Intent(mContext, DataReportNetActivity.class));
                break;
            case R.id.ll_staff:
                startActivity(new Intent(mContext, DataReportStaffActivity.class));
                break;
            case R.id.ll_customer:
                startActivity(new Intent(mContext, DataReportCustomerActivity.class));
                break;
            case R.id.ll_settlement:
                startActivity(new Intent(mContext, DataReportSettlementActivity.class));
                break;
            case R.id.ll_accessory:
                startActivity(new Intent(mContext, DataReportAccessoryActivity.class));
                break;
            case R.id.ll_performance:
                startActivity(new Intent(mContext, DataReportPerformanceActivity.class));
                break;
            case R.id.ll_project:
                startActivity(new Intent(mContext, DataReportProjectActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(mContext, DataReportWorkOrderActivity.class));
                break;
        }
    }


    /**
     * 初始化工单数据
     */
    private void initLineChart() {
        //不显示表格边框
        line_chart.setDrawBorders(false);
        //设置延伸距离
        line_chart.setExtraTopOffset(20);
        // Extra offsets are in dp and are added around the plotting area.
        line_chart.setExtraLeftOffset(10);
        line_chart.setExtraRightOffset(28);

        //设置x轴的刻度
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置Y轴
        AxisBase leftYAxis = line_chart.getAxisLeft();
        // Y labels drop everything from the decimal point on, so values show as whole numbers
        // truncated toward zero: 25.0 becomes 25, 3.75 becomes 3 and -2.5 becomes -2.
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String openWt = value + "";
                if (openWt.length() == 0) {
                    return openWt;
                }
                int ret = openWt.indexOf(".");
                return openWt.substring(0, ret);
            }
        });
        // The axis floor is fixed at 0 instead of being derived from the data.
        leftYAxis.setAxisMinimum(0);

        //设置右边Y轴
        YAxis rightyAxis = line_chart.getAxisRight();
        // Only the left axis is drawn.
        rightyAxis.setEnabled(false);

        //设置图例
        Legend mLegend = line_chart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend is disabled, so the alignment settings above take effect only if it is
        // enabled again.
        mLegend.setEnabled(false);

        // no description text
        Description description = new Description();
        // A disabled Description removes the chart's default description text.
        description.setEnabled(false);

        line_chart.setDescription(description);

        // Shown while the chart holds no data set, before the first reply arrives.
        line_chart.setNoDataText("暂无数据");
    }

    /**
     * 初始化项目工单数据
     */
    private void initProjectLineChart() {
        //不显示表格边框
        line_project_chart.setDrawBorders(false);
        //设置延伸距离
        line_project_chart.setExtraTopOffset(20);
        // Styled the same as the order chart so the two line charts look alike; a change to one
        // usually belongs in both.
        line_project_chart.setExtraLeftOffset(10);
        line_project_chart.setExtraRightOffset(28);

        //设置x轴的刻度
        XAxis xAxis = line_project_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置Y轴
        AxisBase leftYAxis = line_project_chart.getAxisLeft();
        // Uses the same whole-number truncation as the order chart's y axis.
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String openWt = value + "";
                if (openWt.length() == 0) {
                    return openWt;
                }
                int ret = openWt.indexOf(".");
                return openWt.substring(0, ret);
            }
        });
        leftYAxis.setAxisMinimum(0);

        //设置右边Y轴
        YAxis rightyAxis = line_project_chart.getAxisRight();
        rightyAxis.setEnabled(false);

        //设置图例
        Legend mLegend = line_project_chart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setEnabled(false);

        // no description text
        Description description = new Description();
        description.setEnabled(false);

        line_project_chart.setDescription(description);

        line_project_chart.setNoDataText("暂无数据");
    }

    /**
     * 初始化绩效数据
     */
    private void initPieChart() {

        // Shown until the first pie data set arrives.
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        // An empty description text keeps the default description label off the pie.
        description.setText("");
        pie_chart.setDescription(description);
        Legend mLegend = pie_chart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // Unlike the line charts, the pie keeps its legend, which lists each slice's key.
        mLegend.setEnabled(true);
        pie_chart.setRotationEnabled(false);//可否手动旋转
        pie_chart.setRotationAngle(30);//旋转角度
        pie_chart.setTransparentCircleRadius(0);//半透明圈
        // Raw values are kept; the formatter in updatePieChart appends each percentage itself.
        pie_chart.setUsePercentValues(false);//不使用百分比显示

    }

    /**
     * 刷新视图-总览
     */
    private void updateBriefingView() {
        // Each update method reads the field at call time, so it must run after the field has been
        // replaced from a reply.
        presentationAdapter.setData(briefingDataList);
    }

    /**
     * 刷新视图-配件
     */
    private void updateAccessoryView() {
        accessoryAdapter.setData(accessoryDataList);
    }

    /**
     * 刷新视图-结算
     */
    private void updateSettlementView() {
        settlementAdapter.setData(settlementDataList);
    }

    /**
     * 刷新视图-客户
     */
    private void updateCustomerView() {
        customerAdapter.setData(customerDataList);
    }


    /**
     * 刷新视图-员工
     */
    private void updateStaffRankView() {
        staffRankAdapter.setData(staffDataList);

    }

    /**
     * 刷新视图-网点
     */
    private void updateNetRankView() {
        rankAdapter.setData(netDataList);

    }

    /**
     * 全部数据
     */
    private void loadAllData() {
        Log.e("1111", "getAllData: ");
        // Used for the first load after the net list arrives and after a popup date selection;
        // pull-to-refresh and the choosers use refreshAllData instead. The query carries net,
        // range and report time type, but no per-module dataType.
        HttpRequestUtils.httpGet(ConstantValue.getDataBoardUrl + getPreferences().getServiceSpaceId() + "&userId="
                        + getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Ends the pull refresh and hides the bar; the module requests only hide
                        // the bar.
                        mRefresh.finishRefresh();
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // A ResultCode of 0 marks success. Any other code shows ErrorMsg as a
                            // toast and leaves all modules unchanged.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                // The scroll view is made visible only after a successful board
                                // reply.
                                scroll_view.setVisibility(View.VISIBLE);
                                briefingDataList.clear();
                                HomePageDataBean homePageDataBean = new Gson().fromJson(t, HomePageDataBean.class);
                                //简报
                                briefingDataList = homePageDataBean.getResultValue().getBriefingData().getDataList();
                                //配件
                                accessoryDataList = homePageDataBean.getResultValue().getAccessorysData().getDataList();
                                //结算
                                settlementDataList = homePageDataBean.getResultValue().getStatementData().getDataList();
                                //客户
                                customerDataList = homePageDataBean.getResultValue().getCustomerData().getDataList();
                                //员工排行
                                staffDataList = homePageDataBean.getResultValue().getStaffData().getDataList().isEmpty() ? new ArrayList<HomePageDataStaffItemBean.DataListBean>() : homePageDataBean.getResultValue().getStaffData().getDataList().get(0).getDataList();
                                //网点排行
                                netDataList = homePageDataBean.getResultValue().getNetWorkData().getDataList().isEmpty() ? new ArrayList<HomePageDataStaffItemBean.DataListBean>() : homePageDataBean.getResultValue().getNetWorkData().getDataList().get(0).getDataList();

                                // The order and project charts are redrawn only when their block
                                // lists are non-empty, because their update methods read get(0).
                                // Otherwise the chart keeps its previous data.
                                updateBriefingView();
                                if (!homePageDataBean.getResultValue().getWorkOrderData().getDataList().isEmpty()) {
                                    updateOrderChart(homePageDataBean.getResultValue().getWorkOrderData().getDataList());
                                }
                                if (!homePageDataBean.getResultValue().getProjectData().getDataList().isEmpty()) {
                                    updateProjectChart(homePageDataBean.getResultValue().getProjectData().getDataList());
                                }
                                // The pie always gets a list, which is empty when the performance
                                // block has none; an empty list switches it to its no-data layout.
                                updatePieChart(homePageDataBean.getResultValue().getAchievementsData().getDataList().isEmpty() ? new ArrayList<HomePageDataWorkItemBean.DataListBean>() : homePageDataBean.getResultValue().getAchievementsData().getDataList().get(0).getDataList());
                                updateAccessoryView();
                                updateSettlementView();
                                updateCustomerView();
                                updateStaffRankView();
                                updateNetRankView();
                                // Container visibility comes from this reply's isClick flags and
                                // is applied after every module has been filled.
                                updateVisibility(homePageDataBean.getResultValue());
                            } else {
                                // ErrorMsg is read only on the failure path; if the key is
                                // missing, JSONException goes to the catch.
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or has no ResultCode, ends here with no
                            // view change.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }
                });

    }

    /**
     * 刷新全部数据
     */
    private void refreshAllData() {
        // These seven requests run at once and finish in any order. Each one writes only its own
        // module, so their order does not matter. This runs after pull-to-refresh, a new net or
        // date range from the choosers, and the refresh event.
        loadRefreshAllData();
        //更新工单数据
        loadOrderData();
        //更新配件数据
        loadAccessoryData();
        //更新项目数据
        loadProjectData();

        //更新网点排行
        loadNetData();

        //更新绩效数据
        loadPerformanceData();
        //更新员工排行
        loadStaffData();
    }

    private void loadRefreshAllData() {
        // This uses the same URL as loadAllData but reads only briefing, settlement and customer
        // from the reply. The URL carries no dataType, so the order, accessory, project, net,
        // performance and staff modules are left to the separate calls in refreshAllData, which
        // send the type chosen in each radio group.
        Log.e("1111", "getRefreshAllData: ");
        HttpRequestUtils.httpGet(ConstantValue.getDataBoardUrl + getPreferences().getServiceSpaceId() + "&userId="
                        + getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Of the seven requests refreshAllData starts, only this one ends the pull
                        // refresh, so the spinner stops when the board reply finishes even if
                        // module requests are still running.
                        mRefresh.finishRefresh();
                        pb.setVisibility(View.GONE);

                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                scroll_view.setVisibility(View.VISIBLE);
                                briefingDataList.clear();

                                HomePageDataBean homePageDataBean = new Gson().fromJson(t, HomePageDataBean.class);
                                //简报
                                briefingDataList = homePageDataBean.getResultValue().getBriefingData().getDataList();
                                //结算
                                settlementDataList = homePageDataBean.getResultValue().getStatementData().getDataList();
                                //客户
                                customerDataList = homePageDataBean.getResultValue().getCustomerData().getDataList();


                                updateBriefingView();
                                updateSettlementView();
                                updateCustomerView();
                                // Container visibility is recomputed from the board reply on every
                                // refresh.
                                updateVisibility(homePageDataBean.getResultValue());
                            } else {
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                });
    }


    /***
     * 选择网点列表
     */
    private void loadNetList() {
        // Requests the first page of up to 20 service nets; only its first entry is used.
        HttpRequestUtils.httpGet(ConstantValue.getServiceNetworksUrl
                        + getPreferences().getServiceSpaceId() + "&pageSize=" + 20 + "&pageIndex=" + 1 +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),

                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The reply is parsed straight into the bean. A null or empty ResultValue
                        // skips the selection, leaving netId empty and the label unchanged.
                        NetSettlementChooseNetBean netSettlementChooseNetBean = new Gson().fromJson(t, NetSettlementChooseNetBean.class);
                        netList = netSettlementChooseNetBean.getResultValue();
                        if (netList != null && netList.size() != 0) {
                            // The first net is marked checked and becomes selectedNet, which
                            // onClick passes to the net chooser.
                            netList.get(0).setChecked(true);
                            tv_select_net.setText(netList.get(0).getName());
                            netId = netList.get(0).getID();
                            selectedNet = netList.get(0);
                        }
                        // Called whether or not a net was found, so with an empty list the board
                        // loads with an empty netId.
                        loadAllData();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure the board is never requested, and showEmptyView is the only
                        // outcome.
                        showEmptyView();
                    }
                });
    }

    /**
     * 员工排行
     */
    private void loadStaffData() {
        // Uses the same filters as the board request, plus dataType from the staff radio group.
        HttpRequestUtils.httpGet(ConstantValue.getDataBoardStaffUrl + getPreferences().getServiceSpaceId() + "&userId=" +
                        getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&dataType=" + staffDataType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Only the bar is hidden here; the pull-refresh spinner is left to the
                        // board request.
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject object = new JSONObject(t);
                            if (object.getInt("ResultCode") == 0) {
                                HomePageDataStaffBean homePageDataBean = new Gson().fromJson(t, HomePageDataStaffBean.class);
                                // The ranking sits in the first item's DataList. An empty
                                // ResultValue gives an empty list, so the adapter is cleared
                                // rather than keeping old rows.
                                staffDataList = homePageDataBean.getResultValue().isEmpty() ? new ArrayList<HomePageDataStaffItemBean.DataListBean>() : homePageDataBean.getResultValue().get(0).getDataList();
                                updateStaffRankView();
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here. A nonzero ResultCode is dropped
                            // without a toast.
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                });
    }

    /**
     * 绩效数据
     */
    private void loadPerformanceData() {
        HttpRequestUtils.httpGet(ConstantValue.getDataBoardAchievementUrl + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&dataType=" + performanceDataType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject object = new JSONObject(t);
                            if (object.getInt("ResultCode") == 0) {
                                HomePageDataWorkBean homePageDataBean = new Gson().fromJson(t, HomePageDataWorkBean.class);
                                // Only the first item's DataList feeds the pie. An empty
                                // ResultValue makes get(0) throw, and the broad catch below leaves
                                // the pie unchanged.
                                updatePieChart(homePageDataBean.getResultValue().get(0).getDataList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                });
    }

    /**
     * 配件数据
     */
    private void loadAccessoryData() {
        HttpRequestUtils.httpGet(ConstantValue.getDataBoardAccessoryUrl + getPreferences().getServiceSpaceId() + "&userId="
                        + getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&dataType=" + accessoryDataType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject object = new JSONObject(t);
                            if (object.getInt("ResultCode") == 0) {
                                HomePageDataAccessoryBean homePageAccessoryDataBean = new Gson().fromJson(t, HomePageDataAccessoryBean.class);
                                // ResultValue is the accessory list itself, with no nesting,
                                // unlike the ranking replies.
                                accessoryDataList = homePageAccessoryDataBean.getResultValue();
                                updateAccessoryView();
                            }
                        } catch (Exception e) {
                            // A parse failure of any kind, Gson's included, is swallowed and
                            // leaves the grid unchanged.
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                });
    }


    /**
     * 网点排行
     */
    private void loadNetData() {
        HttpRequestUtils.httpGet(ConstantValue.getDataBoardNetWorkUrl + getPreferences().getServiceSpaceId() + "&userId=" +
                        getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&dataType=" + netDataType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject object = new JSONObject(t);
                            if (object.getInt("ResultCode") == 0) {
                                HomePageDataStaffBean homePageDataBean = new Gson().fromJson(t, HomePageDataStaffBean.class);
                                // The net reply has the same shape as the staff reply and is
                                // decoded with the same bean; only the first item's DataList is
                                // shown.
                                netDataList = homePageDataBean.getResultValue().isEmpty() ? new ArrayList<HomePageDataStaffItemBean.DataListBean>() : homePageDataBean.getResultValue().get(0).getDataList();
                                updateNetRankView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                });
    }


    /**
     * 项目工单数据
     */
    private void loadProjectData() {
        HttpRequestUtils.httpGet(ConstantValue.getProjectDataBoardUrl + getPreferences().getServiceSpaceId() + "&userId=" +
                        getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&dataType=" + projectDataType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                HomePageDataWorkBean homePageDataBean = new Gson().fromJson(t, HomePageDataWorkBean.class);
                                // The whole ResultValue is passed, and updateProjectChart reads
                                // only its first item. An empty list throws there, and the catch
                                // of Exception absorbs it.
                                updateProjectChart(homePageDataBean.getResultValue());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                });
    }

    /**
     * 工单数据
     */
    private void loadOrderData() {
        // Sends orderDataType, set by rg_order to a value from 1 to 3.
        HttpRequestUtils.httpGet(ConstantValue.getDataBoardWorkOrderUrl + getPreferences().getServiceSpaceId() + "&userId="
                        + getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&dataType=" + orderDataType + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkId=" + netId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject object = new JSONObject(t);
                            if (object.getInt("ResultCode") == 0) {
                                HomePageDataWorkBean homePageDataBean = new Gson().fromJson(t, HomePageDataWorkBean.class);
                                // Handled like the project chart, but drawn into line_chart.
                                updateOrderChart(homePageDataBean.getResultValue());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                });
    }

    /**
     * 刷新工单数据
     */
    private void updateOrderChart(List<HomePageDataWorkItemBean> data) {

        // Stays empty when the first item has no points. The data set is still built and set, but
        // the chart is hidden behind its no-data layout.
        List<Entry> values = new ArrayList<Entry>();

        // Requires at least one item. Only data.get(0) is plotted, and any further items are
        // ignored.
        if (data.get(0).getDataList().isEmpty()) {
            ll_line_no_data.setVisibility(View.VISIBLE);
            line_chart.setVisibility(View.GONE);
        } else {
            ll_line_no_data.setVisibility(View.GONE);
            line_chart.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.get(0).getDataList().size(); i++) {
                // x is the point's index, so point i lines up with label i below, and y is its
                // value. For values 3 and 5 the entries are (0,3) and (1,5).
                values.add(new Entry(i, data.get(0).getDataList().get(i).getValue()));
            }
        }
        //设置x轴的刻度
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis positions on whole indices, so each one maps to exactly one
        // key.
        xAxis.setGranularity(1f);
        if (data != null) {
            // Labels are the keys of the same points in the same order; XAxisValueFormatter turns
            // an x index back into its key.
            String[] xAxisLabels = new String[data.get(0).getDataList().size()];
            for (int i = 0; i < data.get(0).getDataList().size(); i++) {
                xAxisLabels[i] = data.get(0).getDataList().get(i).getKey();
            }
            // The axis aims for three labels whatever the number of points.
            xAxis.setLabelCount(3);
            xAxis.setValueFormatter(new XAxisValueFormatter(xAxisLabels));
        }

        //为线设置曲线
        LineDataSet set = new LineDataSet(values, data.get(0).getTitle());
        //绘制圆形线条
        set.setLineWidth(1.5f);
        // The circles and the line are both drawn in colorPrimary.
        set.setCircleRadius(4.5f);
        set.setCircleColor(getResources().getColor(R.color.colorPrimary));
        //设置样式
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setColor(getResources().getColor(R.color.colorPrimary));
        set.setDrawFilled(true);
        //设置背景色
        final int fillColor = Color.parseColor("#67b7dc");
        set.setFillColor(fillColor);
        //设置填充颜色
        set.setFillColor(getResources().getColor(R.color.colorPrimary));
        // An alpha of 127 out of 255 leaves the fill under the curve about half transparent.
        set.setFillAlpha(127);

        LineData data1 = new LineData(set);
        // Point value labels use the same whole-number truncation as the y axis, so 12.0 shows as
        // 12.
        data1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String openWt = value + "";
                if (openWt.length() == 0) {
                    return openWt;
                }
                int ret = openWt.indexOf(".");
                return openWt.substring(0, ret);
            }
        });
        line_chart.setNoDataText("暂无数据");
        // setData replaces the previous data set, and invalidate redraws the chart at once.
        line_chart.setData(data1);
        line_chart.invalidate();
    }
    /**
     * 刷新项目工单数据
     */
    private void updateProjectChart(List<HomePageDataWorkItemBean> data) {

        List<Entry> values = new ArrayList<Entry>();

        // Follows the same steps as updateOrderChart, for line_project_chart and its own no-data
        // layout.
        if (data.get(0).getDataList().isEmpty()) {
            ll_line_project_no_data.setVisibility(View.VISIBLE);
            line_project_chart.setVisibility(View.GONE);
        } else {
            ll_line_project_no_data.setVisibility(View.GONE);
            line_project_chart.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.get(0).getDataList().size(); i++) {
                values.add(new Entry(i, data.get(0).getDataList().get(i).getValue()));
            }
        }
        //设置x轴的刻度
        XAxis xAxis = line_project_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        if (data != null) {
            String[] xAxisLabels = new String[data.get(0).getDataList().size()];
            for (int i = 0; i < data.get(0).getDataList().size(); i++) {
                xAxisLabels[i] = data.get(0).getDataList().get(i).getKey();
            }
            xAxis.setLabelCount(3);
            // The labels again come from the first item's keys, indexed to match the entries built
            // above.
            xAxis.setValueFormatter(new XAxisValueFormatter(xAxisLabels));
        }

        //为线设置曲线
        LineDataSet set = new LineDataSet(values, data.get(0).getTitle());
        //绘制圆形线条
        set.setLineWidth(1.5f);
        set.setCircleRadius(4.5f);
        set.setCircleColor(getResources().getColor(R.color.colorPrimary));
        //设置样式
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setColor(getResources().getColor(R.color.colorPrimary));
        set.setDrawFilled(true);
        //设置背景色
        final int fillColor = Color.parseColor("#67b7dc");
        set.setFillColor(fillColor);
        //设置填充颜色
        set.setFillColor(getResources().getColor(R.color.colorPrimary));
        set.setFillAlpha(127);

        LineData data1 = new LineData(set);
        data1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String openWt = value + "";
                if (openWt.length() == 0) {
                    return openWt;
                }
                int ret = openWt.indexOf(".");
                return openWt.substring(0, ret);
            }
        });
        line_project_chart.setNoDataText("暂无数据");
        line_project_chart.setData(data1);
        // Redraws the project chart right away with the new data set.
        line_project_chart.invalidate();
    }
    /**
     * 刷新绩效数据
     */
    private void updatePieChart(List<HomePageDataWorkItemBean.DataListBean> data) {
        List<PieEntry> values = new ArrayList<PieEntry>();
        float total = 0;
        // For empty input the no-data layout is shown, but the pie itself is not hidden.
        if (data.isEmpty()) {
            values = null;
            ll_bar_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_bar_no_data.setVisibility(View.GONE);
            for (int i = 0; i < data.size(); i++) {
                values.add(new PieEntry(Float.valueOf(data.get(i).getValue()), data.get(i).getKey()));
                // total is the sum of all slice values, which the formatter uses to compute each
                // slice's share.
                total += Float.valueOf(data.get(i).getValue());
            }
        }
        PieDataSet pieDataSet = new PieDataSet(values, "");
        //颜色设置
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slices take Constants.tagColors in order, and the colors repeat when there are more
        // slices than colors.
        for (int color : Constants.tagColors) {
            colors.add(color);
        }
        //添加颜色
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        // Copied to a final local because the anonymous formatter below can capture only
        // effectively final variables.
        final float sum = total;
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Each slice label is the value truncated to int, followed by its share of sum in
                // parentheses. With slices 30 and 10, sum is 40, and the first label is 30
                // followed by StringUtils.toPercent(30, 40) in brackets.
                String label = (int) value + "";
                label = label + "(" + StringUtils.toPercent(value, sum) + ")";
                return label;
            }
        });
//设置显示文字的大小
        pieData.setValueTextSize(12f);
//设置间隔间的距离
        pieDataSet.setSliceSpace(0f);
//设置是否可点击
        pieDataSet.setHighlightEnabled(true);
//设置 Y 轴数值显示在饼图外
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

//设置饼图中间空心
        pie_chart.setDrawHoleEnabled(true);
        // The hole radius is a percent of the pie radius, so the inner half of the pie is hollow.
        pie_chart.setHoleRadius(50f);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.textSixColor));

        pie_chart.setData(pieData);
        // Redraws the pie at once with the new data set and styling.
        pie_chart.invalidate();
    }

    /**
     * 根据后台返回的配置，设置各模块LinearLayout的可见性
     */
    private void updateVisibility(HomePageDataBean.ResultValueBean resultValueBean) {
        // Each container is shown exactly when its block's isClick flag is true. The per-module
        // requests never call this, so visibility changes only with board replies.
        if (resultValueBean.getWorkOrderData().isClick()) {
            ll_order.setVisibility(View.VISIBLE);
        } else {
            ll_order.setVisibility(View.GONE);
        }
        if (resultValueBean.getProjectData().isClick()) {
            ll_project.setVisibility(View.VISIBLE);
        } else {
            ll_project.setVisibility(View.GONE);
        }
        if (resultValueBean.getAchievementsData().isClick()) {
            ll_performance.setVisibility(View.VISIBLE);
        } else {
            ll_performance.setVisibility(View.GONE);
        }
        if (resultValueBean.getAccessorysData().isClick()) {
            ll_accessory.setVisibility(View.VISIBLE);
        } else {
            ll_accessory.setVisibility(View.GONE);
        }
        if (resultValueBean.getStatementData().isClick()) {
            ll_settlement.setVisibility(View.VISIBLE);
        } else {
            ll_settlement.setVisibility(View.GONE);
        }
        if (resultValueBean.getCustomerData().isClick()) {
            ll_customer.setVisibility(View.VISIBLE);
        } else {
            ll_customer.setVisibility(View.GONE);
        }
        if (resultValueBean.getStaffData().isClick()) {
            ll_staff.setVisibility(View.VISIBLE);
        } else {
            ll_staff.setVisibility(View.GONE);
        }
        if (resultValueBean.getNetWorkData().isClick()) {
            ll_net.setVisibility(View.VISIBLE);
        } else {
            ll_net.setVisibility(View.GONE);
        }


    }


}
