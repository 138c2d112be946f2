/*
 * Shows a paged, searchable and filterable list of project work hours fetched from the server,
 * opening a detail screen on tap and a create screen from the add image. The search text, filter
 * JSON and page number live in fields that every reload path sets before calling loadWorkHours.
 * loadWorkHours builds the query URL from them and either replaces or appends to mWorkHourList,
 * depending on whether the page is 1. Filter options come from loadFilter; once they arrive, the
 * title bar's filter icon appears. Confirming the filter popup stores the chosen conditions as
 * JSON and shows the chosen labels as a comma-joined tag line.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourDetailActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourCreateActivity;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.project.ProjectWorkHourFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 工时
 */

public class HomeProjectWorkHourActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    //搜索框
    SimpleSearchView mySimpleSearchView;
    //筛选布局
    LinearLayout ll_show;
    //标题
    TitleLayout tl;
    //列表相关
    private ProjectWorkHourAdapter mWorkHourAdapter;
    //工时列表
    private List<ProjectWorkHourBean.ResultValueBean> mWorkHourList = new ArrayList<>();

    //分页页码，初始为1
    private int pageIndex = 1;

    //搜索关键字
    private String searchKey = "";

    //筛选条件
    private ProjectWorkHourFilterBean.ResultValueBean filterResult;
    /**
     * filterPost holds the last confirmed filter object; filterCondition is its JSON form, and
     * that form is what actually goes into the request.
     */
    private ProjectWorkHourFilterPostBean filterPost;
    //筛选弹窗
    private ProjectWorkHourFilterPop filterPop;
    //搜索条件json
    private String filterCondition = "";

    /**
     * Labels shown in tv_show after filtering, rebuilt from scratch on each confirm.
     */
    private List<String> selectList = new ArrayList<>();

    /**
     * Taken from the launching intent's "type" extra and sent unchanged as the type query
     * parameter.
     */
    private String mWorkType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_project_work_hour;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, ProjectWorkHourDetailActivity.class);
                // The click position is shifted down by one before indexing mWorkHourList, so a
                // tap at position 1 opens the first loaded entry, whose ID is passed as the "id"
                // extra.
                intent.putExtra("id", mWorkHourList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //搜索回调
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                searchKey = query;
                submitSearch();
                return false;
            }
        });
        //点击删除按钮的监听，即清空搜索框时，刷新列表数据
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // The list is cleared before the request, so if the reload fails onError finds it
                // empty and shows the empty view.
                searchKey = "";
                pageIndex = 1;
                mWorkHourList.clear();
                showLoadingDialog();
                loadWorkHours();
            }
        });
        //搜索框文本变化监听，当搜索内容为空时，也刷新列表
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an emptied box triggers a reload; non-empty text waits for
                // onQueryTextSubmit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    mWorkHourList.clear();
                    showLoadingDialog();
                    loadWorkHours();

                }
            }
        });
        //筛选确认后数据返回
        filterPop.setOnSubmitClickListener(new ProjectWorkHourFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProjectWorkHourFilterPostBean data, ProjectWorkHourFilterPostBean dataShow) {
                //重置选择数据
                filterPost = data;
                // The popup closes on every confirm; if data is null the list and filterCondition
                // stay as they were, though the tag line below is still rebuilt from dataShow.
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    //重置列表数据
                    mWorkHourList.clear();
                    //重置查询列表条件（用于查询）
                    filterCondition = new Gson().toJson(data);
                    //重置页码
                    pageIndex = 1;
                    showLoadingDialog();
                    loadWorkHours();
                }
                //以下模块为筛选完成后展示的标签


                //清空需要展示的标签集合
                selectList.clear();
                //重置展示标签
                if (dataShow.getProfessionallist() != null && dataShow.getProfessionallist().size() != 0) {
                    // Professional labels are added first, then state labels, so the tag line
                    // keeps that order.
                    for (int i = 0; i < dataShow.getProfessionallist().size(); i++) {
                        selectList.add(dataShow.getProfessionallist().get(i));

                    }
                }
                if (dataShow.getStatelist() != null && dataShow.getStatelist().size() != 0) {
                    for (int i = 0; i < dataShow.getStatelist().size(); i++) {
                        selectList.add(dataShow.getStatelist().get(i));

                    }
                }

                //根据是否选择标签确定是否展示筛选布局
                if (selectList.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s = "";
                    for (int i = 0; i < selectList.size(); i++) {
                        // Example: labels A and B build "A,B," and the trailing comma is cut to
                        // give "A,B"; the endsWith check always holds here because the loop
                        // appends a comma after every label.
                        s = s + selectList.get(i) + ",";
                    }
                    if (s.endsWith(",")) {
                        s = s.substring(0, s.length() - 1);
                    }
                    tv_show.setText(s);
                } else {

                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initData() {
        // The filter icon stays hidden until this request succeeds, since initView hides it and
        // only loadFilter's success shows it.
        loadFilter();

        mWorkType = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("name");
        tl.setTitle(title);

    }

    @Override
    public void initView() {
        // The filter icon starts hidden. Clicking it hands the latest filterResult to the popup
        // before toggling it under the title, so the popup shows the options from the most recent
        // successful loadFilter.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);
                filterPop.toggleAtAnchor(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response returns a non-empty list.
        list_view.setPullLoadEnable(false);
        mWorkHourAdapter = new ProjectWorkHourAdapter(this);
        list_view.setAdapter(mWorkHourAdapter);

        filterPop = new ProjectWorkHourFilterPop(this);
        filterPop.setContainerVisible(false);
    }

    @Override
    public void onLoadMore() {
        // The page is bumped before the request and onError steps it back, so after a failed load
        // of page 3 the next pull asks for page 3 again.
        pageIndex++;
        loadWorkHours();
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current keyword and filter; only the page resets, and onSuccess
        // clears the old rows when page 1 arrives.
        pageIndex = 1;
        loadWorkHours();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first start too, so the list is fetched here rather than in initData, from
        // page 1 with the current keyword and filter.
        pageIndex = 1;
        loadWorkHours();
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_create:

                Intent intent = new Intent(this, ProjectWorkHourCreateActivity.class);
                intent.putExtra("isEdit", false);
                startActivity(intent);

                break;
            case R.id.cancel_confirm:

                // Reset drops the filter condition but keeps searchKey, so the reload still uses
                // any typed keyword.
                showLoadingDialog();
                mWorkHourList.clear();
                filterCondition = "";
                pageIndex = 1;
                //重置
                loadWorkHours();
                //重新获取筛选数据
                loadFilter();
                //恢复筛选弹窗数据展示
                filterPop.reset(filterResult);
                //重置时隐藏筛选标签布局
                ll_show.setVisibility(View.GONE);
                break;

            default:
                break;
        }

    }

    //获取筛选列表
    private void loadFilter() {
        // Only the account and network identifiers go into this request; keyword, filter and page
        // do not.
        String tk = ConstantValue.getProjectWorkHourFilterUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(tk, new HttpCommonCallBackListener() {


            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response whose ResultCode is not 0, or that fails to parse, is ignored, and
                // the filter icon stays as it was.
                if (result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errorCode = jsonObject.getInt("ResultCode");
                    if (errorCode == 0) {
                        ProjectWorkHourFilterBean bean = new Gson().fromJson(result, ProjectWorkHourFilterBean.class);
                        filterResult = bean.getResultValue();
                        tl.setRight3Visible(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    //搜索
    private void submitSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            mWorkHourList.clear();
            showLoadingDialog();
            loadWorkHours();
        }
    }

    //获取工时列表数据
    private void loadWorkHours() {
        // The keyword and filter JSON are appended URL-encoded. With a fixed pageSize of 20,
        // pageIndex 3 asks for the third block of 20.
        String tk = ConstantValue.getProjectWorkHourBySearchKeyUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&type=" + mWorkType +
                "&condition=" + Uri.encode(filterCondition) +
                "&pageSize=20" +
                "&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(tk, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only pages past the first are rolled back, so pageIndex never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Rows already shown stay visible after a failed request; the empty view appears
                // only when nothing is loaded.
                if (mWorkHourList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the loading dialog and both pull indicators, whichever of them started this
                // request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list, so a refresh or new search never mixes with older
                // rows; later pages append.
                if (pageIndex == 1) {
                    mWorkHourList.clear();
                }
                ProjectWorkHourBean bean = new Gson().fromJson(result, ProjectWorkHourBean.class);
                // ResultCode -1 on a later page is treated as the end of data: the toast appears,
                // and the rows in ResultValue are still appended below.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                mWorkHourList.addAll(bean.getResultValue());
                // Load-more is enabled whenever at least one row exists, so it stays on even after
                // the end-of-data toast.
                if (mWorkHourList == null || mWorkHourList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter receives the same list instance each time.
                mWorkHourAdapter.setData(mWorkHourList);
            }
        });
    }


}
