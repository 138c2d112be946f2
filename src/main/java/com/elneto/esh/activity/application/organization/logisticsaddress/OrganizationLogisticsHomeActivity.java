/*
 * Shows a paged, searchable and filterable list of logistics addresses for the current service
 * network, and opens detail or create screens from it. Every reload goes through loadList. It
 * builds a GET request from stored preferences plus the shared condition, searchKey and pageIndex
 * fields, then fills logisticsList and the adapter that shares that list. Search box events, the
 * filter popup, pull-to-refresh, load-more, the clear-filter button and each onResume first reset
 * or advance pageIndex, then call loadList. loadCityFilter fills filterValue with province data,
 * which the popup reads each time the title bar filter icon opens it.
 */
package com.elneto.esh.activity.application.organization.logisticsaddress;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.application.organization.logisticsaddress.OrganizationLogisticsHomeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsHomeBean;
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetListFilterBean;
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetLstPostBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.organization.logisticsaddress.OrganizationLogisticsHomePop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationLogisticsHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    private OrganizationLogisticsHomePop filterPop;
    /**
     * Holds the province list that loadCityFilter fills; it is handed to the popup on every open
     * and on reset.
     */
    private ServiceNetListFilterBean.ResultValueBean filterValue = new ServiceNetListFilterBean.ResultValueBean();
    private OrganizationLogisticsHomeAdapter adapter;
    /**
     * One-based page number of the next request; page 1 means the list is replaced rather than
     * appended.
     */
    private int pageIndex = 1;
    private ServiceNetLstPostBean serviceNetPostBean;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    private String searchKey = "";
    /**
     * JSON of the last submitted filter, or empty when no filter applies; it is sent as the
     * condition query parameter.
     */
    private String condition = "";
    private List<OrganizationLogisticsHomeBean.ResultValueBean> logisticsList = new ArrayList<>();
    private List<String> selectedAreas = new ArrayList<>();

    @Override
    public void initView() {
        // The filter icon hands the current filterValue to the popup on each tap, so province data
        // that arrives after startup still appears.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterValue);
                filterPop.showAtBottom(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a reply leaves at least one row in
        // the list.
        list_view.setPullLoadEnable(false);
        adapter = new OrganizationLogisticsHomeAdapter(this, logisticsList);
        list_view.setAdapter(adapter);
        // The popup is created after the title listener is set, which works because that listener
        // runs only on a later tap; addListneer needs filterPop to exist already.
        filterPop = new OrganizationLogisticsHomePop(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_logistics_home;
    }

    @Override
    public void initData() {
        loadCityFilter();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(mContext, OrganizationLogisticsDetailActivity.class);
                // Row positions run one ahead of logisticsList indexes, so the row at position 1
                // opens logisticsList.get(0).
                intent.putExtra("addressId", logisticsList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied search box reloads page 1 without a keyword, the same as the delete
                // listener above; a non-empty change does nothing until the query is submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        //筛选回调
        filterPop.setOnSubmitClickListener(new OrganizationLogisticsHomePop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ServiceNetLstPostBean serviceNetLstPostBeanNew, ServiceNetLstPostBean serviceNetLstPostBean) {
                // The first bean becomes the request condition; the second one only supplies the
                // area label shown above the list.
                serviceNetPostBean = serviceNetLstPostBeanNew;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (serviceNetPostBean != null) {
                    condition = new Gson().toJson(serviceNetLstPostBeanNew);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                selectedAreas.clear();
                if (!TextUtils.isEmpty(serviceNetLstPostBean.getArea())) {
                    selectedAreas.add(serviceNetLstPostBean.getArea()); //区域
                }
                // selectedAreas holds at most one entry here, so with area "North" the loop builds
                // "North," and the trailing comma is cut to give "North".
                if (selectedAreas.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String areaResult = "";
                    for (int i = 0; i < selectedAreas.size(); i++) {
                        areaResult = areaResult + selectedAreas.get(i) + ",";
                    }
                    if (areaResult.endsWith(",")) {
                        areaResult = areaResult.substring(0, areaResult.length() - 1);
                    }
                    tv_show.setText(areaResult);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, OrganizationLogisticsCreateActivity.class));
                break;
            // Clearing the filter drops condition, reloads page 1, refetches provinces and resets
            // the popup; searchKey is kept, so an active search still applies.
            case R.id.img_first_data:
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadList();
                loadCityFilter();
                filterPop.resetFilter(this.filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request, so after page 1 is shown the next pull asks
        // for page 2.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page 1, so returning from the create or detail screen shows current
        // data.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    private void loadCityFilter() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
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
                        JSONObject object = new JSONObject(result);
                        // ResultCode 0 marks success; any other code leaves the previous province
                        // list in place, and malformed JSON is only logged.
                        if (object.getInt("ResultCode") == 0) {
                            CityFilterBean cityFilterBean = new Gson().fromJson(result, CityFilterBean.class);
                            filterValue.setProvinceList(cityFilterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void search() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadList();
        }
    }

    private void loadList() {
        // Page size is fixed at 20. condition and searchKey are URL-encoded before they are
        // appended.
        final int requestPage = pageIndex;
        // requestPage records the page this call asked for, so the callback clears or appends
        // based on that page even if pageIndex changes before the reply arrives.
        HttpRequestUtils.httpGet(ConstantValue.getNetworkAddressBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + Uri.encode(condition)
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown and load-more is turned off, but rows already
                // in logisticsList are not removed.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Stopping both indicators here ends whichever gesture, refresh or load-more,
                // started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list; later pages append to it.
                if (requestPage == 1) {
                    logisticsList.clear();
                }
                OrganizationLogisticsHomeBean logisticsHomeBean = null;
                try {
                    logisticsHomeBean = new Gson().fromJson(result, OrganizationLogisticsHomeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // ResultCode -1 on a page after the first is treated as the end of the data; on
                // page 1 an empty result is covered by the empty view below.
                if (logisticsHomeBean != null && requestPage != 1 && logisticsHomeBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (logisticsHomeBean != null && logisticsHomeBean.getResultValue() != null) {
                    logisticsList.addAll(logisticsHomeBean.getResultValue());
                }

                // The empty view and load-more follow the whole list, not this page alone, so an
                // empty later page keeps load-more on while earlier rows remain.
                if (logisticsList == null || logisticsList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                // The adapter receives the same list instance it was constructed with, now
                // refilled.
                adapter.setData(logisticsList);
            }
        });
    }
}
