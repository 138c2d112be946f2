/*
 * Shows a paged, searchable and filterable list of suppliers, opening a detail screen on an item
 * tap and a create screen from the create icon. Every reload goes through loadList, which builds a
 * query from the shared searchKey, conditionJson and pageIndex fields and then replaces or extends
 * resultList depending on the page. The filter popup is fed by loadFilter followed by
 * loadCityList, and the title's filter icon stays disabled until both succeed. Submitting the
 * popup turns its result into conditionJson, reloads page one and lists the chosen labels in
 * ll_show, and the reset button clears them again.
 */
package com.elneto.esh.activity.application.organization.supplier;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.organization.supplier.SupplierAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.supplier.SuppierBean;
import com.elneto.esh.domain.application.organization.supplier.SupplierFilterBean;
import com.elneto.esh.domain.application.organization.supplier.SupplierFilterPostBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.organization.supplier.SupplierFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private SupplierAdapter adapter;
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Accumulates rows across pages: page 1 clears it, later pages append to it, and the adapter
     * is given this same list.
     */
    private List<SuppierBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * The 1-based page sent to the server, set back to 1 by every fresh search, refresh, resume or
     * filter change and incremented only by onLoadMore.
     */
    private int pageIndex = 1;
    private String searchKey = "";

    private SupplierFilterPop filterPop;
    private SupplierFilterBean.ResultValueBean filterBean;
    private SupplierFilterPostBean filterPostBean;
    // 选中的筛选项
    private List<String> selectedFilters = new ArrayList<>();
    // 拼接出的包含所有筛选项的conditionJson
    private String conditionJson = "";

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, SupplierDetailActivity.class);
                // The tapped position is reduced by one before indexing, so position 1 maps to
                // resultList index 0.
                intent.putExtra("id", resultList.get(i - 1).getID());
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
                // 点击删除后将成员变量置空
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadList();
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
                // Emptying the box by any means drops the keyword and reloads page 1, without the
                // empty-key toast that search would show.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        // filterPop is created only in initView, so initView must already have run when this
        // listener is attached.
        filterPop.setOnSubmitClickListener(new SupplierFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(SupplierFilterPostBean bean, SupplierFilterPostBean shadowBean) {
                filterPostBean = bean;
                // 筛选结束关掉頂楞框
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                if (filterPostBean != null) {
                    // The whole posted bean is serialized as JSON into conditionJson, which
                    // loadList URI-encodes into the condition parameter.
                    conditionJson = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                // The labels shown to the user come from shadowBean, not from the bean that is
                // sent: the area first, then each level.
                selectedFilters.clear();
                if (!TextUtils.isEmpty(shadowBean.getArea())) {
                    selectedFilters.add(shadowBean.getArea());
                }
                if (null != shadowBean.getLevelist()) {
                    for (int i = 0; i < shadowBean.getLevelist().size(); i++) {
                        selectedFilters.add(shadowBean.getLevelist().get(i));
                    }
                }
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String filterString = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        filterString += selectedFilters.get(i) + ",";
                    }
                    // Trims the separator added after the last item; for example, labels A and B
                    // give "A,B," and then "A,B".
                    if (filterString.endsWith(",")) {
                        filterString = filterString.substring(0, filterString.length() - 1);
                    }
                    tv_show.setText(filterString);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier;
    }

    @Override
    public void initData() {
        img_create.setVisibility(View.VISIBLE);
        // The filter data is fetched once here, and the reset button fetches it again.
        loadFilter();
    }

    @Override
    public void initView() {
        // The filter icon starts disabled and is enabled only by loadCityList; tapping it
        // refreshes the popup with the latest filterBean before showing it below the title.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.ic_filter_white).setRight3Enabled(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterBean);
                filterPop.toggleAnchor(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Loading more stays off until a response returns at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new SupplierAdapter(SupplierActivity.this);
        list_view.setAdapter(adapter);
        filterPop = new SupplierFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page, whose result is appended to resultList.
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
        // Reloads page 1 every time the screen comes back to the front, so the list is fetched
        // again after returning from the detail or create screens.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    @OnClick({R.id.img_create, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, SupplierCreateActivity.class));
                break;
            case R.id.reset:
                showLoadingDialog();
                // Clears the filter condition but keeps searchKey, then reloads the list and the
                // filter data, resets the popup with the filterBean held at this moment and hides
                // the label row.
                conditionJson = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadFilter() {
        // The URL is the filter endpoint followed by the service space id, with the service
        // network id and user id as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getSupplierFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (null != response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only ResultCode 0 enables the filter icon, once loadCityList has added
                        // the provinces. Other codes leave it in its current state.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            SupplierFilterBean bean = new Gson().fromJson(response, SupplierFilterBean.class);
                            filterBean = bean.getResultValue();
                            loadCityList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unparsable response disables the filter icon, just as a network error
                        // does.
                        tl.setRight3Enabled(false);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This also hides the loading dialog that may have been shown for a list load
                // started at the same time, as in the reset branch.
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                tl.setRight3Enabled(false);
            }
        });
    }

    /**
     * 获取供应商省份城市集合
     */
    private void loadCityList() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    if (new JSONObject(response).getInt("ResultCode") == 0) {
                        // Provinces are attached to the filter bean that loadFilter just set.
                        filterBean.setProvinceList(new Gson().fromJson(response, CityFilterBean.class).getResultValue());
                        tl.setRight3Enabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击搜索后，关键字为空时提示，否则从第一页重新加载
     */
    private void search() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_type_key_word);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 加载列表
     */
    private void loadList() {
        // The page size is fixed at 20, and searchKey and conditionJson are URI-encoded so that
        // spaces, ampersands and JSON braces survive as single parameters.
        String url = ConstantValue.getSupplierBySearchKeyUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(conditionJson)
                + "&pageSize=20&pageIndex=" + pageIndex;
        // Captures the page this request is for, so that a late reply for a page that is no longer
        // current is dropped; for example, page 2 is requested, a refresh resets pageIndex to 1,
        // and the page-2 reply then returns early.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (requestPage != pageIndex) {
                    return;
                }
                // Clearing happens only after the reply arrives, so the old rows stay visible
                // while page 1 loads.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                SuppierBean bean = new Gson().fromJson(response, SuppierBean.class);
                // ResultCode -1 on a later page shows the lowest toast, and the rows it carries
                // are still added below.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.lowest);
                }
                resultList.addAll(bean.getResultValue());
                // Pull-to-load is allowed only while the list holds rows.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and disables loading more, but leaves
                // resultList and the adapter unchanged.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the loading dialog and both pull indicators, whichever gesture started the
                // load.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
