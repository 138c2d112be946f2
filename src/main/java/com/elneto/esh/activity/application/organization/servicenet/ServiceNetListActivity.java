/*
 * Shows a paged, searchable and filterable list of service networks, and opens the detail, create
 * and invite screens from it. Every list reload goes through loadNetworks, which sends the current
 * searchKey, condition and pageIndex; search, clear, filter submit, reset, pull-to-refresh and
 * each onResume set pageIndex to 1 first, while load-more increments it. loadFilterData fetches
 * the filter options into filterBean and, on success, chains loadCityList to attach the province
 * list to that same object, which the filter popup receives each time it opens. The popup hands
 * back two beans: one serialized into condition for the query, the other turned into the
 * comma-separated summary in tv_show.
 */
package com.elneto.esh.activity.application.organization.servicenet;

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
import com.elneto.esh.adapter.application.organization.servicenet.ServiceNetListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetListBean;
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetListFilterBean;
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetLstPostBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.organization.servicenet.ServiceNetListPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务网点列表
 */
public class ServiceNetListActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are assigned by ServiceNetListActivity$$ViewBinder and stay null until it
     * binds.
     */
    XListView list_view;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TextView tv_show;
    TitleLayout tl;
    ImageView img_create;
    /**
     * Backing list for the adapter; a page 1 reply replaces its contents and later pages append to
     * it.
     */
    private List<ServiceNetListBean.ResultValueBean> networkList = new ArrayList<>();//列表数据
    private ServiceNetListAdapter adapter;
    /**
     * 1-based page number for the next list request; every fresh load resets it to 1.
     */
    private int pageIndex = 1;
    private String searchKey = "";//搜索关键字
    private ServiceNetListPop pop;
    private List<String> selectedFilters = new ArrayList<>();//已选择的筛选条件
    /**
     * JSON of the last submitted filter bean, or empty when no filter applies.
     */
    private String condition = "";//筛选条件
    private ServiceNetLstPostBean postBean;
    /**
     * Filter options from the server, filled in two steps by loadFilterData and loadCityList; null
     * until the first filter request succeeds.
     */
    private ServiceNetListFilterBean.ResultValueBean filterBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_net_list;
    }

    @Override
    public void initView() {
        // The right1 slot opens the invite screen and stays hidden until initData finds network
        // type 1; the right3 slot opens the filter popup anchored at the title bar.
        tl.setRight2Visible(false).setRight3Image(R.mipmap.icon_organization_invite).setRight1Image(R.mipmap.filter).setRight1Visible(false).setRight3Visible(true).setOnRight1Listener(new TitleLayout.OnRight1Listener() {
            @Override
            public void onRight1Click() {
                startActivity(new Intent(mContext, ServiceNetInviteActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The current filterBean is passed on every open because it arrives asynchronously
                // and may have been replaced by a reset since the popup was built.
                pop.setFilterBean(filterBean);
                pop.toggleAtLocation(tl);
            }
        });
        //设置下拉刷新和加载
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a reply yields a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter = new ServiceNetListAdapter(this);
        list_view.setAdapter(adapter);
        pop = new ServiceNetListPop(this);
    }

    @Override
    public void initData() {
        //网点类型为1时显示创建按钮
        if (getPreferences().getServiceNetworkType() == 1) {
            img_create.setVisibility(View.VISIBLE);
            tl.setRight1Visible(true);
        }
        //加载筛选条件
        loadFilterData();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServiceNetDetailActivity.class);
                // The click position is one above the data index, so position 1 opens networkList
                // entry 0.
                intent.putExtra("networkId", networkList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        //点击搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });
        //点击搜索控件删除键=清除搜索
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadNetworks();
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
                //清空文字时加载全部
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadNetworks();
                }
            }
        });
        //筛选弹窗提交
        pop.setOnSubmitClickListener(new ServiceNetListPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ServiceNetLstPostBean postBean, ServiceNetLstPostBean postBean1) {
                ServiceNetListActivity.this.postBean = postBean;
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                // A null postBean still closes the popup and rebuilds the summary, but leaves
                // condition and the list as they were.
                if (ServiceNetListActivity.this.postBean != null) {
                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadNetworks();
                }
                //处理已选择的筛选条件
                selectedFilters.clear();
                if (!TextUtils.isEmpty(postBean1.getArea())) {
                    selectedFilters.add(postBean1.getArea());
                }
                if (postBean1.getTypeList() != null) {
                    for (int i = 0; i < postBean1.getTypeList().size(); i++) {
                        selectedFilters.add(postBean1.getTypeList().get(i));
                    }
                }
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Example: area "A" with types "x" and "y" builds "A,x,y,", and the trailing
                    // comma is cut below to give "A,x,y".
                    String strSelectedFilters = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        strSelectedFilters += selectedFilters.get(i) + ",";
                    }
                    if (strSelectedFilters.endsWith(",")) {
                        strSelectedFilters = strSelectedFilters.substring(0, strSelectedFilters.length() - 1);
                    }
                    tv_show.setText(strSelectedFilters);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadNetworks();
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 are shown, load-more asks for page 3 and appends its rows.
        pageIndex += 1;
        loadNetworks();
    }

    @Override
    protected void onResume() {
        // Reloading page 1 on every resume refreshes the list after returning from the screens
        // this activity opens.
        super.onResume();
        //加载列表
        showLoadingDialog();
        pageIndex = 1;
        loadNetworks();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                Intent intent = new Intent(this, ServiceNetCreateActivity.class);
                intent.putExtra("isEdit", false);
                startActivity(intent);
                break;
            case R.id.tv_reset:
                showLoadingDialog();
                // Reset clears the filter condition but keeps searchKey, then refetches both the
                // list and the filter options.
                condition = "";
                pageIndex = 1;
                loadNetworks();
                loadFilterData();
                // pop.reset receives the filterBean held now, because the filter request just sent
                // has not returned yet.
                pop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载服务网点列表
     */
    private void loadNetworks() {
        // searchKey and condition are URL-encoded. Page size is fixed at 20, so pageIndex 3
        // asks for rows 41–60.
        String url = ConstantValue.getServiceNetworkBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&condition=" + Uri.encode(condition) +
                "&pageSize=20&pageIndex=" + pageIndex;
        // The page number is captured so the reply is judged by the page it asked for, even if
        // pageIndex changes before it returns.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (requestPage == 1) {
                    networkList.clear();
                }
                ServiceNetListBean serviceNetListBean = new Gson().fromJson(json, ServiceNetListBean.class);
                // ResultCode -1 on a later page means no more rows and only triggers a toast; on
                // page 1 no toast is shown.
                if (requestPage != 1 && serviceNetListBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (serviceNetListBean.getResultValue() != null) {
                    networkList.addAll(serviceNetListBean.getResultValue());
                }
                // Load-more is enabled whenever the list is non-empty, so it stays on after the
                // last page, and the end is signalled only by the toast.
                if (networkList == null || networkList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(networkList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both pull indicators are stopped whichever gesture started the request, along
                // with the loading dialog.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isNetworkError) {
                super.onError(ex, isNetworkError);
                // An error shows the empty view and disables load-more without clearing
                // networkList.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

    /**
     * 加载筛选条件
     */
    private void loadFilterData() {
        // The filter options depend on the user as well as on the service space and network.
        String url = ConstantValue.getServiceNetworkFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(json);
                        int code = jo.getInt("ResultCode");
                        // Only ResultCode 0 replaces filterBean and starts the city request; any
                        // other code keeps the previous filterBean.
                        if (code == 0) {
                            ServiceNetListFilterBean serviceNetListFilterBean = new Gson().fromJson(json, ServiceNetListFilterBean.class);
                            filterBean = serviceNetListFilterBean.getResultValue();
                            // The city list is requested only after filterBean is set, so
                            // loadCityList has an object to write the provinces into.
                            loadCityList();
                        }
                    } catch (JSONException e) {
                        // A reply without an integer ResultCode lands here and leaves filterBean
                        // unchanged.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog shown by the caller; the chained city request hides it again
                // when it ends.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 提交搜索
     */
    private void submitSearch() {
        // An empty submit shows the search hint instead of loading; clearing the keyword is
        // handled by the delete and text-change listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadNetworks();
        }
    }

    /**
     * 获取服务网点省份城市集合
     */
    private void loadCityList() {
        // This request appends no parameters to the constant URL, unlike the list and filter
        // requests.
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(json);
                        int code = jo.getInt("ResultCode");
                        //成功
                        if (code == 0) {
                            CityFilterBean cityFilterBean = new Gson().fromJson(json, CityFilterBean.class);
                            // The provinces are attached to the filterBean already held, so the
                            // popup sees them the next time it opens.
                            filterBean.setProvinceList(cityFilterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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
}
