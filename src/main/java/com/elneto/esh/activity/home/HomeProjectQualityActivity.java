/*
 * Shows a paged list of project quality and safety records, fetched by HTTP GET and narrowed by
 * three inputs: a typed search key, a JSON filter condition from a popup and the list type from
 * the launching intent. addListneer registers a listener on filterPop, which initView creates, so
 * initView must run first. initData fetches the filter options, and these enable the title bar's
 * filter button. Search, refresh, load-more, resume, filter submit and filter clear each set
 * searchKey, condition or pageIndex and then call loadData. On success, loadData merges the
 * returned page into dataList and hands the list to the adapter.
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
import com.elneto.esh.activity.application.customer.contract.CreateCustomerContractActivity;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity;
import com.elneto.esh.adapter.application.project.qualitysafe.QualitySafeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualityBean;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeFilterBean;
import com.elneto.esh.domain.application.project.qualitysafe.QualitySafeFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.project.QualitySafeFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeProjectQualityActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    /**
     * Holds every row loaded so far across pages; click positions index into it.
     */
    private List<ProjectQualityBean.ResultValueBean> dataList = new ArrayList<>();
    private QualitySafeAdapter adapter;
    /**
     * Empty strings mean no search and no filter; both values are URL-encoded into every list
     * request.
     */
    private String searchKey = "", condition = "";
    private String listType;
    private QualitySafeFilterPop filterPop;
    private QualitySafeFilterPostBean filterPostBean;
    /**
     * Filter options from the last successful loadFilterData; null until then, and passed to the
     * popup when it opens.
     */
    private ProjectQualitySafeFilterBean.ResultValueBean filterBean;
    /**
     * 1-based page number; each request asks for 20 rows.
     */
    private int pageIndex = 1;
    /**
     * Labels from the last filter submit, joined for display in tv_show.
     */
    private List<String> selectedLabels = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectQualitySafeDetailActivity.class);
                // Click positions are offset by one, so the first data row arrives as position 1
                // and maps to dataList index 0.
                intent.putExtra("id", dataList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchData();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query reloads from page 1 with no search key; rows are cleared
                // first so old results do not remain.
                searchKey = "";
                pageIndex = 1;
                dataList.clear();
                showLoadingDialog();
                loadData();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a reload; non-empty text waits for a submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    dataList.clear();
                    showLoadingDialog();
                    loadData();
                }
            }
        });
        filterPop.setSubmitClickListener(new QualitySafeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(QualitySafeFilterPostBean postBean, QualitySafeFilterPostBean bean) {
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null postBean leaves condition unchanged and skips the reload, though the
                // labels are still rebuilt from bean.
                if (filterPostBean != null) {
                    dataList.clear();
                    Gson gson = new Gson();
                    condition = gson.toJson(postBean);

                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();
                }
                // Labels are gathered in create, speciality, state order; for example, ["A"], []
                // and ["B"] become "A,B".
                selectedLabels.clear();
                if (bean.getCreatelist() != null && bean.getCreatelist().size() != 0) {
                    for (int i = 0; i < bean.getCreatelist().size(); i++) {
                        selectedLabels.add(bean.getCreatelist().get(i));
                    }
                }
                if (bean.getSpecialitylist() != null && bean.getSpecialitylist().size() != 0) {
                    for (int i = 0; i < bean.getSpecialitylist().size(); i++) {
                        selectedLabels.add(bean.getSpecialitylist().get(i));
                    }
                }
                if (bean.getStatelist() != null && bean.getStatelist().size() != 0) {
                    for (int i = 0; i < bean.getStatelist().size(); i++) {
                        selectedLabels.add(bean.getStatelist().get(i));
                    }
                }
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String showStr = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        showStr = showStr + selectedLabels.get(i) + ",";
                    }
                    // The loop adds a comma after every label, so the last one is trimmed.
                    if (showStr.endsWith(",")) {
                        showStr = showStr.substring(0, showStr.length() - 1);
                    }
                    tv_show.setText(showStr);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadFilterData();
        listType = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("name");
        tl.setTitle(title);
    }

    @Override
    public void initView() {
        // The filter button starts hidden and is shown only when loadFilterData succeeds, so it
        // becomes tappable only once filterBean has been set.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).
                setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                      @Override
                      public void onRight3Click() {
                          // The latest filterBean is passed on each tap, so the popup reflects
                          // options fetched after it was created.
                          filterPop.setFilterData(filterBean);
                          filterPop.toggleAtAnchor(tl);
                      }
                  }
                );
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadData receives rows.
        list_view.setPullLoadEnable(false);
        adapter = new QualitySafeAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new QualitySafeFilterPop(this);

    }


    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError steps it back if the request fails.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        // dataList is not cleared here; loadData's success handler replaces the rows because
        // pageIndex is 1.
        super.onResume();
        // Runs on every resume from page 1 with the current search key and condition.
        pageIndex = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_project_quality;
    }

    /**
     * Receives the two clicks bound by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, CreateCustomerContractActivity.class));
                break;
            case R.id.img_filter_delete:
                // Clearing the filter resets the condition, reloads page 1, refetches the filter
                // options, resets the popup and hides the label banner.
                showLoadingDialog();
                dataList.clear();
                condition = "";
                pageIndex = 1;
                loadData();
                loadFilterData();
                filterPop.resetFilter(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadFilterData() {
        // Preference values are appended to the URL without encoding.
        String url = ConstantValue.getQualitySecurityFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 replaces filterBean and shows the filter button; a
                        // parse failure is printed and leaves both unchanged.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ProjectQualitySafeFilterBean filterBean = gson.fromJson(result, ProjectQualitySafeFilterBean.class);
                            HomeProjectQualityActivity.this.filterBean = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void searchData() {
        // An empty key only shows a toast; no request is sent.
        if (TextUtils.isEmpty(searchKey)) {
            // hint for an empty search key
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            dataList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    private void loadData() {
        // searchKey and condition are Uri.encoded because they may hold spaces or JSON characters;
        // the other values are appended as they are.
        String url = ConstantValue.getQualitySecuritysUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=" +
                Uri.encode(searchKey) + "&type=" + listType + "&condition=" + Uri.encode(condition)
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page steps pageIndex back so that the next load-more asks for the
                // same page again; for example, a failure on page 3 leaves pageIndex at 2, and the
                // next onLoadMore requests page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // The empty view is shown on an error only when no rows are held.
                if (dataList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, hiding the dialog and stopping both list
                // indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A page-1 response replaces the list, and later pages are appended.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                Gson gson = new Gson();
                ProjectQualityBean projectQualityBean = gson.fromJson(result, ProjectQualityBean.class);
                // On a later page, ResultCode -1 is treated as the end of the data, but the
                // returned ResultValue is still appended.
                if (pageIndex != 1 && projectQualityBean.getResultCode() == -1) {
                    // no further pages
                    showToast(R.string.no_more_data);
                }
                dataList.addAll(projectQualityBean.getResultValue());
                // The emptiness check decides whether the empty view shows and whether load-more
                // is enabled.
                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter is given the same list instance on every response.
                adapter.setData(dataList);
            }
        });
    }
}
