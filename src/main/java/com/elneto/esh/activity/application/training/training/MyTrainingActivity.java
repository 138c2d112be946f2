/*
 * Shows the user's training records in a pull-to-refresh list that can be searched, sorted and
 * filtered, and opens a detail screen for a tapped record. Each change of search text, sort choice
 * or submitted filter resets pageIndex to 1 and calls loadTrainingList. That method builds one GET
 * URL from the shared fields searchKey, type, condition, sortKey, sortDirection and pageIndex,
 * then replaces or appends the rows in trainingList. Filter options come from a separate request
 * whose result is stored in filterValue and makes the title bar's filter button visible. The list
 * is also reloaded on each resume, on a BACK_ACTIVITY event-bus message, and on pull-down.
 */
package com.elneto.esh.activity.application.training.training;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elneto.esh.R;
import com.elneto.esh.adapter.application.training.training.MyTrainingAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.exam.MyExamFilterBean;
import com.elneto.esh.domain.application.training.exam.MyExamFilterPostBean;
import com.elneto.esh.domain.application.training.training.MyTrainingBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.elneto.esh.view.popanddialog.application.training.exam.MyExamFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述：我的培训
 */

public class MyTrainingActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;

    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Rows given to the adapter. Page 1 replaces its contents and later pages append, so it holds
     * every page loaded so far in order.
     */
    private List<MyTrainingBean.ResultValueBean> trainingList = new ArrayList<>();
    private MyTrainingAdapter adapter;

    private String searchKey = "";
    /**
     * Sent unchanged as the type query parameter of every list request.
     */
    private String type = "1";
    /**
     * JSON form of the last submitted filter, or empty when no filter is active; it is URL-encoded
     * into the request.
     */
    private String condition = "";
    /**
     * One-based page number for the list request. Each reload sets it to 1, onLoadMore increments
     * it, and a failed later page steps it back.
     */
    private int pageIndex = 1;
    /**
     * Filter options from the last successful filter request; null until then, and handed to the
     * filter pop before it is shown.
     */
    private MyExamFilterBean.ResultValueBean filterValue;
    private MyExamFilterPop filterPop;
    private MyExamFilterPostBean filterCondition;
    /**
     * Option names ticked in the filter pop, joined for display in tv_show.
     */
    private List<String> selectedLabels = new ArrayList<>();

    private KnowledgeSelectSortPop sortPop;
    private List<BaseFilter> sortFilters = new ArrayList<>();
    /**
     * Sort field and direction sent as the sort and direction parameters; initData sets them to
     * CreateTime and desc.
     */
    private String sortKey = "";
    private String sortDirection = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_training;
    }

    @Override
    public void initView() {
        sortPop = new KnowledgeSelectSortPop(mContext);
        // The filter button starts hidden and is made visible only by loadFilterOptions, right
        // after filterValue is set, so filterValue is non-null by the time the button can be
        // tapped.
        tl.setRight1Visible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setFilterBean(filterValue);
                        filterPop.toggleAtLocation(tl);
                    }
                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one row, so an empty list cannot
        // request page 2.
        list_view.setPullLoadEnable(false);
        adapter = new MyTrainingAdapter(this);
        list_view.setAdapter(adapter);
        // Created after the title-bar listener is registered; that listener reads filterPop only
        // when tapped, by which time it exists.
        filterPop = new MyExamFilterPop(this);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; registration lets onMessageEvent receive
        // BACK_ACTIVITY messages.
        EventBus.getDefault().register(this);

        loadFilterOptions();

        // Sort options default to CreateTime checked. sortFilters.get(0) is that entry because
        // buildSortFilters always adds CreateTime first.
        buildSortFilters("CreateTime");
        sortKey = sortFilters.get(0).getKey();
        sortDirection = "desc";
    }

    @Override
    public void addListneer() {
        sortPop.setSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onItemSelected(List<String> filterList, List<String> directionList, boolean isUp) {
                dismissSortPop();
                if (filterList != null) {
                    // Only the first selected key is used, and isUp picks ascending over
                    // descending. The list reloads from page 1 because pages already loaded were
                    // in the old order.
                    sortKey = filterList.get(0);
                    if (isUp) {
                        sortDirection = "asc";
                    } else {
                        sortDirection = "desc";
                    }
                    showLoadingDialog();
                    pageIndex = 1;
                    loadTrainingList();
                }
            }

            @Override
            public void onDismiss() {
                dismissSortPop();
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, MyTrainingDetailActivity.class);
                // The tapped position is one more than the matching trainingList index, so
                // position 1 opens trainingList.get(0). Both the record ID and its training ID are
                // passed to the detail screen.
                intent.putExtra("id", trainingList.get(position - 1).getID());
                intent.putExtra("trainingID", trainingList.get(position - 1).getTrainingID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchTrainings();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadTrainingList();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box by hand reloads the unsearched list at once, as the delete
                // button does; other text waits for a submit.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        showLoadingDialog();
                        loadTrainingList();
                    }
                }
            }
        });

        filterPop.setOnSubmitClickListener(new MyExamFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(MyExamFilterPostBean condition, MyExamFilterPostBean filterCondition1) {
                // condition becomes the filter sent to the server, while filterCondition1 supplies
                // the labels shown in tv_show.
                filterCondition = condition;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterCondition != null) {
                    // Serialised to JSON here and URL-encoded later in loadTrainingList.
                    MyTrainingActivity.this.condition = new Gson().toJson(condition);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadTrainingList();
                }
                // Labels are rebuilt from scratch on each submit: openstatelist entries first,
                // then statelist entries.
                selectedLabels.clear();
                if (filterCondition1.getOpenstatelist() != null && filterCondition1.getOpenstatelist().size() != 0) {
                    for (int i = 0; i < filterCondition1.getOpenstatelist().size(); i++) {
                        selectedLabels.add(filterCondition1.getOpenstatelist().get(i));
                    }
                }
                if (filterCondition1.getStatelist() != null && filterCondition1.getStatelist().size() != 0) {
                    for (int i = 0; i < filterCondition1.getStatelist().size(); i++) {
                        selectedLabels.add(filterCondition1.getStatelist().get(i));
                    }
                }
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);

                    // Joins with commas and trims the last one, e.g. labels A and B plus C give
                    // "A,B,C". With no labels the row is hidden instead.
                    String temp = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        temp += selectedLabels.get(i) + ",";
                    }
                    if (temp.endsWith(",")) {
                        temp = temp.substring(0, temp.length() - 1);
                    }

                    tv_show.setText(temp);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the soft keyboard is showing, so the sort drop-down is
                // closed while the user types.
                if (height > 0) {
                    dismissSortPop();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts from the first page, which makes onSuccess clear the old rows.
        pageIndex = 1;
        loadTrainingList();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page. onError undoes this increment if that page fails, e.g. a failed
        // page 3 returns pageIndex to 2, so the next pull asks for 3 again.
        pageIndex++;
        loadTrainingList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the activity comes to the foreground, including the
        // first start and returns from the detail screen.
        pageIndex = 1;
        loadTrainingList();
    }

    @OnClick({R.id.tv_sort, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // Refreshes the pop's options from sortFilters, then toggles it open below the
                // search bar or closed.
                sortPop.updateFilters(sortFilters);
                boolean isShowing = sortPop.isShowing();
                if (!isShowing) {
                    sortPop.showAsDropDown(ll_search);
                } else {
                    dismissSortPop();
                }
                break;
            case R.id.tv_reset:
                //重置
                showLoadingDialog();
                // Reset clears only the filter condition; searchKey and the sort choice are kept.
                // Filter options are fetched again, the pop is reset with the filterValue held
                // now, and the label row is hidden.
                condition = "";
                pageIndex = 1;
                loadTrainingList();

                loadFilterOptions();
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 描述：搜索培训
     */

    private void searchTrainings() {
        // An empty key only shows the search hint; otherwise the list reloads from page 1 with the
        // new key.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadTrainingList();
        }
    }

    /**
     * 描述：加载数据
     */

    private void loadTrainingList() {
        // The free-text searchKey and JSON condition are URL-encoded, and the other values go in
        // as they are. Page size is fixed at 20, e.g. the second page's query ends
        // "&pageSize=20&pageIndex=2".
        String url = ConstantValue.getMyTrainingListUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&type=" + type +
                "&condition=" + Uri.encode(condition) +
                "&sort=" + sortKey +
                "&direction=" + sortDirection +
                "&pageSize=" + 20 +
                "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed first page empties the list and shows the empty view. A failed later
                // page keeps the loaded rows and undoes the page increment.
                if (pageIndex == 1) {
                    trainingList.clear();
                    adapter.setData(trainingList);
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and stops both pull indicators once the request ends.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    trainingList.clear();
                }
                MyTrainingBean myTrainingBean = new Gson().fromJson(result, MyTrainingBean.class);
                // A ResultCode of -1 on a later page is reported with the no-more-data toast; the
                // rows already loaded stay.
                if (pageIndex != 1 && myTrainingBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (myTrainingBean.getResultValue() != null) {
                    trainingList.addAll(myTrainingBean.getResultValue());
                }
                // Load-more is enabled only while at least one row is shown, so paging starts only
                // after a non-empty first page.
                if (trainingList == null || trainingList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(trainingList);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Another screen can post BACK_ACTIVITY to make this list reload from page 1. Delivery is
        // on the main thread because the reload ends up touching views.
        if (messageEvent.getMessage().equals("BACK_ACTIVITY")) {
            pageIndex = 1;
            loadTrainingList();
        }
    }

    /**
     * 描述：加载筛选条件
     */

    private void loadFilterOptions() {
        String url = ConstantValue.getMyTrainingFilterUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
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
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode is read with JSONObject first, so the full Gson parse and the
                        // filter button happen only on code 0. A parse failure is printed and
                        // leaves filterValue as it was.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            MyExamFilterBean myExamFilterBean = new Gson().fromJson(result, MyExamFilterBean.class);
                            filterValue = myExamFilterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 描述：关闭排序弹框
     */
    public void dismissSortPop() {
        // Guarded because sortPop is created only in initView.
        if (sortPop != null) {
            sortPop.dismiss();
        }
    }

    /**
     * Rebuilds the three sort options in a fixed order: CreateTime, PeriodStartDate,
     * PeriodEndDate. It checks the one whose key equals keySort, e.g. "PeriodEndDate" checks only
     * the third. An unknown key makes no setChecked call.
     */
    private void buildSortFilters(String keySort) {
        sortFilters.clear();

        BaseFilter baseFilter_CreateTime = new BaseFilter();
        baseFilter_CreateTime.setKey("CreateTime");
        baseFilter_CreateTime.setValue("按创建时间");

        BaseFilter baseFilter_PeriodStartDate = new BaseFilter();
        baseFilter_PeriodStartDate.setKey("PeriodStartDate");
        baseFilter_PeriodStartDate.setValue("按培训开始日期");

        BaseFilter baseFilter_PeriodEndDate = new BaseFilter();
        baseFilter_PeriodEndDate.setKey("PeriodEndDate");
        baseFilter_PeriodEndDate.setValue("按培训结束日期");

        if (keySort.equals("CreateTime")) {
            baseFilter_CreateTime.setChecked(true);
            baseFilter_PeriodStartDate.setChecked(false);
            baseFilter_PeriodEndDate.setChecked(false);
        } else if (keySort.equals("PeriodStartDate")) {
            baseFilter_PeriodStartDate.setChecked(true);
            baseFilter_CreateTime.setChecked(false);
            baseFilter_PeriodEndDate.setChecked(false);
        } else if (keySort.equals("PeriodEndDate")) {
            baseFilter_PeriodEndDate.setChecked(true);
            baseFilter_CreateTime.setChecked(false);
            baseFilter_PeriodStartDate.setChecked(false);
        }

        sortFilters.add(baseFilter_CreateTime);
        sortFilters.add(baseFilter_PeriodStartDate);
        sortFilters.add(baseFilter_PeriodEndDate);
    }
}
