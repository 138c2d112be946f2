/*
 * Lets the user pick one or more service networks from a paged, searchable, area-filtered list and
 * returns the picks to the caller. Earlier picks arrive in the "data" extra and are re-checked by
 * ID on every loaded page; submit returns selectedList under "Data" with RESULT_OK. loadNetworks
 * builds its GET from the shared fields searchKey, area and pageIndex, which search, clear,
 * refresh, load-more and the filter popup set before each call. The province list is fetched into
 * provinceFilter and handed to the filter popup each time it is opened from the title bar.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.app.Activity;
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

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.netsettlement.NetSettlementChooseNetFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择网点
 */

public class NetSettlementChooseNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.view_search)
    SimpleSearchView view_search;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * 数据集合
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> dataList = new ArrayList<>();
    /**
     * 选中项
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedList = new ArrayList<>();
    /**
     * 搜索关键字
     */
    private String searchKey = "";
    /**
     * 区域
     */
    private String area = "";
    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * 筛选名称集合
     */
    private List<String> areaNames = new ArrayList<>();
    private NetSettlementChooseNetAdapter adapter;
    /**
     * 筛选界面
     */
    private NetSettlementChooseNetFilterPop filterPop;
    private CustomerContactFilterPostBean filterBean;
    /**
     * Filled by loadProvinces and passed to the popup on every open, so the popup shows whatever
     * provinces have arrived so far.
     */
    private CustomerProjectFilterBean.ResultValueBean provinceFilter = new CustomerProjectFilterBean.ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_choose_net;
    }

    @Override
    public void initData() {
        // Replaces the empty list above with the caller's earlier picks. Both the submit check and
        // markSelected read this list.
        selectedList = (List<NetSettlementChooseNetBean.ResultValueBean>) getIntent().getSerializableExtra("data");
        loadProvinces();
    }

    @Override
    public void initView() {
        // The handler reads filterPop, which is created only at the end of initView, so a tap
        // relies on initView having finished.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.screen).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(provinceFilter);
                filterPop.toggleShowAt(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves data in the list; onSuccess turns it on or
        // off after each page.
        list_view.setPullLoadEnable(false);

        adapter = new NetSettlementChooseNetAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new NetSettlementChooseNetFilterPop(this);
    }

    @OnClick({R.id.tv_search, R.id.btn_clear, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.tv_search:
                searchKey = view_search.getQueryText();
                search();
                break;
            //清除
            case R.id.btn_clear:
                // Clear resets the area and the page but keeps searchKey. It reloads page 1 and
                // the provinces, resets the popup, and hides the area label.
                showLoadingDialog();
                dataList.clear();
                area = "";
                pageIndex = 1;
                loadNetworks();
                loadProvinces();
                filterPop.resetFilter(provinceFilter);
                ll_show.setVisibility(View.GONE);
                break;
            //提交
            case R.id.btn_submit:
                if (selectedList.isEmpty()) {
                    showToast("请选择服务网点");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Data", (Serializable) selectedList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the foreground, so the initial list comes
        // from here rather than from initData.
        showLoadingDialog();
        pageIndex = 1;
        loadNetworks();
    }

    /**
     * 加载服务网点
     */
    private void loadNetworks() {
        // Captures the page this request asked for. pageIndex can change before the reply arrives,
        // so the callbacks compare the two to drop stale replies. Example: load-more sets
        // pageIndex to 2, then a refresh sets it back to 1; the page-2 reply sees 2 != 1 and is
        // ignored.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getStatementServiceNetworksUrl + getPreferences().getServiceSpaceId() +
                "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&area=" + area + "&pageIndex=" + requestPage +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load-more steps pageIndex back, as long as no newer request has moved
                // it. Example: page 3 fails, pageIndex becomes 2, and the next onLoadMore asks for
                // page 3 again.
                if (requestPage > 1 && requestPage == pageIndex)
                    pageIndex = requestPage - 1;
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog and stops both pull indicators, whichever of them
                // started this request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex)
                    return;
                NetSettlementChooseNetBean bean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                // Page 1 replaces the list and later pages append to it. Clearing here as well as
                // before the call keeps a pull-to-refresh reply from doubling the list.
                if (requestPage == 1)
                    dataList.clear();
                // A ResultCode of -1 on a later page shows a notice, but its result value is still
                // appended.
                if (requestPage != 1 && bean.getResultCode() == -1)
                    showToast(R.string.friendly_tip);
                dataList.addAll(bean.getResultValue());
                // Load-more is enabled whenever the accumulated list is non-empty, so it stays on
                // even after a short final page.
                if (dataList != null && dataList.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // Each response yields new item objects, so checked state is restored by matching
                // IDs against selectedList.
                markSelected();
                adapter.setData(dataList);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 with the current search key and area.
        pageIndex = 1;
        loadNetworks();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; onError steps it back if the request fails.
        pageIndex += 1;
        loadNetworks();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as outside dataList, so list position 1 maps to index 0. A
                // tap toggles the item: if its ID is already in selectedList it is unchecked and
                // removed, otherwise it is checked and added.
                if (selectedList.isEmpty()) {
                    dataList.get(position - 1).setChecked(true);
                    selectedList.add(dataList.get(position - 1));
                    adapter.setData(dataList);
                } else {
                    for (int i = 0; i < selectedList.size(); i++) {
                        // Matching is by ID, not by identity, because selections passed in by the
                        // caller are different objects from the loaded items.
                        if (dataList.get(position - 1).getID().equals(selectedList.get(i).getID())) {
                            dataList.get(position - 1).setChecked(false);
                            selectedList.remove(i);
                            adapter.setData(dataList);
                            return;
                        }
                    }
                    dataList.get(position - 1).setChecked(true);
                    selectedList.add(dataList.get(position - 1));
                    adapter.setData(dataList);
                }
            }
        });

        //监听搜索框输入完成
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting from the keyboard follows the same path as tapping tv_search.
                searchKey = query;
                search();
                return false;
            }
        });

        //监听搜索框删除
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query reloads page 1 with no key. Calling search() here would only
                // show the empty-key toast.
                searchKey = "";
                pageIndex = 1;
                dataList.clear();
                showLoadingDialog();
                loadNetworks();
            }
        });

        //监听搜索框改变
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text by editing gets the same reset as the delete button. Non-empty
                // changes do nothing until the user submits.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    dataList.clear();
                    showLoadingDialog();
                    loadNetworks();
                }
            }
        });

        //筛选提交点击事件
        filterPop.setOnSubmitClickListener(new NetSettlementChooseNetFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean custFilter, CustomerContactFilterPostBean bean) {
                // The list reloads only when custFilter is non-null, and the request's area comes
                // from bean.getArea(). The area label below is updated either way.
                filterBean = custFilter;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterBean != null) {
                    dataList.clear();
                    area = new Gson().toJson(custFilter);
                    pageIndex = 1;
                    showLoadingDialog();
                    area = bean.getArea();
                    loadNetworks();
                }
                showAreaFilter(bean);
            }
        });
    }

    /**
     * 加载省份
     */
    private void loadProvinces() {
        // Any response ends by hiding the loading dialog, which clear and onResume may also have
        // shown.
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
                        // Only a ResultCode of 0 updates provinceFilter. Other codes, or JSON that
                        // fails to parse, leave the previous province list in place.
                        if (new JSONObject(result).getInt("ResultCode") == 0) {
                            CityFilterBean bean = new Gson().fromJson(result, CityFilterBean.class);
                            provinceFilter.setProvinceList(bean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // An empty key shows a prompt and leaves the current list and page untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.enter_search_key);
        } else {
            pageIndex = 1;
            dataList.clear();
            showLoadingDialog();
            loadNetworks();
        }
    }

    /**
     * 标记已选中项
     */
    private void markSelected() {
        // Compares every selection with every loaded item, so the cost grows with both list sizes.
        // Duplicate IDs in dataList are all checked.
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < dataList.size(); j++) {
                if (selectedList.get(i).getID().equals(dataList.get(j).getID())) {
                    dataList.get(j).setChecked(true);
                }
            }
        }
    }

    /**
     * 显示区域筛选
     */
    private void showAreaFilter(CustomerContactFilterPostBean bean) {
        // areaNames holds at most one entry here, so the join only removes the trailing comma; for
        // example an area "A" becomes "A," and then "A". An empty area hides the label.
        areaNames.clear();
        if (!TextUtils.isEmpty(bean.getArea())) {
            areaNames.add(bean.getArea());
        }
        if (areaNames.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String value = "";
            for (int i = 0; i < areaNames.size(); i++) {
                value += areaNames.get(i) + ",";
            }
            if (value.endsWith(","))
                value = value.substring(0, value.length() - 1);
            tv_show.setText(value);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
