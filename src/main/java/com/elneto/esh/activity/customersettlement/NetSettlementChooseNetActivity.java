/*
 * Shows a paged, searchable, area-filterable list of service networks and lets the user pick
 * several of them, returning the picks to the caller. Each reload path resets pageIndex as needed
 * and calls loadData, which merges the server page into resultList. selectedList holds the picks
 * across reloads, and syncSelectedState re-marks matching rows by ID after each page arrives.
 * Search text, the area from the filter popup and pageIndex all feed the request URL. The city
 * list from loadCityFilter is kept in projectFilter and handed to the popup when it opens.
 */
package com.elneto.esh.activity.customersettlement;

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
import com.elneto.esh.adapter.customersettlement.NetSettlementChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CityFilterBean;
import com.elneto.esh.domain.CustomerContactFilterPostBean;
import com.elneto.esh.domain.CustomerProjectFilterBean;
import com.elneto.esh.domain.customersettlement.NetSettlementChooseNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.NetSettlementChooseNetFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSettlementChooseNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private NetSettlementChooseNetAdapter adapter;

    XListView list_view;
    TextView tv_search;

    /**
     * Rows currently shown, page after page; emptied whenever paging restarts at page 1.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Chosen networks, matched to rows by ID rather than by object identity, so a pick survives
     * reloads that create new row objects; replaced by the caller's list in initData.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedList = new ArrayList<>();
    private NetSettlementChooseNetFilterPop filterPop;
    private CustomerContactFilterPostBean filterBean;
    private String searchKey = "";
    private String area="";
    /**
     * 1-based number of the newest page requested; loadData checks replies against it to drop
     * stale ones.
     */
    private int pageIndex=1;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView view_search;
    private List<String> areaNames=new ArrayList<>();
    LinearLayout ll_show;
    /**
     * Province data for the filter popup, filled asynchronously by loadCityFilter, so it has no
     * province list until that reply arrives.
     */
    private CustomerProjectFilterBean.ResultValueBean projectFilter = new CustomerProjectFilterBean.ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_choose_net;
    }

    @Override
    public void addListneer() {
        // The list position is one more than the resultList index, so position 3 toggles
        // resultList.get(2).
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedList.isEmpty()) {//第一次选择
                    resultList.get(position - 1).setChecked(true);


                    selectedList.add(resultList.get(position - 1));
                    adapter.setItems(resultList);
                } else {
                    //当选择其它网点时，判断该网点是否已在selectedList中
                    for (int i = 0; i < selectedList.size(); i++) {
                        // Tapping a row whose ID is already selected unchecks it and removes that
                        // entry, then returns so it is not added again below.
                        if (resultList.get(position - 1).getID().equals(selectedList.get(i).getID())) {
                            //重复点击则取消选择
                            resultList.get(position - 1).setChecked(false);
                            selectedList.remove(i);
                            adapter.setItems(resultList);
                            return;
                        }
                    }
                    // No ID matched, so the row joins the selection.
                    resultList.get(position - 1).setChecked(true);
                    selectedList.add(resultList.get(position - 1));
                    adapter.setItems(resultList);
                }

            }
        });

        // Submitting stores the query and runs search, which refuses an empty key.
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadData();
            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reloads page 1 without a keyword, as the delete listener does;
                // the area filter is kept.
                if (s != null && s.length() == 0){
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadData();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new NetSettlementChooseNetFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean bean, CustomerContactFilterPostBean netbean) {
                filterBean = bean;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // Only a non-null bean restarts paging, and the area sent with the request comes
                // from netbean.
                if (filterBean != null) {
                    resultList.clear();
                    area=new Gson().toJson(bean);
                    pageIndex=1;
                    showLoadingDialog();
                    area=netbean.getArea();
                    loadData();
                }
                // The label row follows netbean even when bean is null, so it can change without a
                // reload.
                showAreaFilter(netbean);
            }
        });
    }

    @Override
    public void initData() {
        // Seeds the selection with the list the caller passed under the key data, so those
        // networks show as checked once their rows load.
        selectedList = (List<NetSettlementChooseNetBean.ResultValueBean>) getIntent().getSerializableExtra("data");
        loadCityFilter();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadData receives a non-empty page.
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementChooseNetAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new NetSettlementChooseNetFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // If this page fails, onError in loadData steps pageIndex back, so the next pull asks for
        // the same page again.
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
        // Every resume, including a return from another screen, reloads page 1 and re-applies the
        // selection by ID.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadData();
    }


    /**
     * Dispatches on the clicked view's id; an id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.reset:
                // Clears the area filter and reloads both page 1 and the city list; searchKey is
                // left as it is, so an active keyword still applies.
                showLoadingDialog();
                resultList.clear();
                area="";
                pageIndex=1;
                loadData();
                loadCityFilter();
                filterPop.reset(projectFilter);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.confirm:
                // The selection goes back under the key Data, capital D, as a Serializable list;
                // with nothing chosen the screen stays open and shows a toast.
                if (selectedList.isEmpty()) {
                    showToast("请选择服务网点");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", (Serializable) selectedList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.snackbar:
                searchKey=view_search.getQueryText();
                search();
                break;

            case R.id.img_choose:
                filterPop.setFilterData(projectFilter);
                filterPop.show(img_choose);
                break;
        }
    }

    private void loadData() {
        // Asks for 20 rows per page. searchKey and area are sent URL-encoded, and an empty value
        // means no filter.
        String result =  ConstantValue.getStatementServiceNetworksUrl+getPreferences().getUserId() +"&searchKey="+Uri.encode(searchKey)+"&pageSize=20"+"&area="+Uri.encode(area)+"&pageIndex="+pageIndex+"&serviceNetworkId="+getPreferences().getServiceNetworkId();
        // Captured because pageIndex may change before the reply arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(result, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply for a page that is no longer current is dropped: if load-more asked for
                // page 3 and a refresh reset pageIndex to 1 before it returned, the page 3 rows
                // are not appended.
                if (requestPage != pageIndex) {
                    return;
                }
                NetSettlementChooseNetBean libSettlementInMainBean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);

                // Page 1 replaces the list here as well, because onRefresh and onResume do not
                // clear it before loading.
                if (requestPage == 1) {
                    resultList.clear();
                }
                if (requestPage != 1) {
                    // ResultCode -1 after page 1 is treated as the end of the data; the toast
                    // shows, and any rows in the reply are still appended.
                    if (libSettlementInMainBean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                resultList.addAll(libSettlementInMainBean.getResultValue());
                // Load-more is enabled only while the list holds rows.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();

                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // Rows built from the reply start unchecked, so selected IDs are re-marked before
                // the adapter redraws.
                syncSelectedState();
                adapter.setItems(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a failed load-more that is still current rolls back: if page 3 fails while
                // pageIndex is 3, it returns to 2; a failed page 1 leaves pageIndex at 1.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex--;
                }
                showEmptyView();
            }

            @Override
            public void onFinished() {
                // Hides the dialog the caller showed and stops both pull indicators.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadCityFilter() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 updates the province list; any other code, or text
                        // that is not JSON, leaves projectFilter unchanged.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            CityFilterBean cityFilterBean = new Gson().fromJson(result, CityFilterBean.class);
                            projectFilter.setProvinceList(cityFilterBean.getResultValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enables img_choose when the city request finishes.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 根据关键字搜索
     */
    private void search() {
        // An empty key only shows a toast and keeps the current list; otherwise paging restarts at
        // page 1.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_key_can_not_be_empty);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    /**
     * 当集合有变化时，比对服务网点集合状态
     */
    private void syncSelectedState() {
        // Only sets checked and never clears it, since unchecking happens in the item click
        // handler. Every selected item is compared with every row, so the cost grows with both
        // list sizes.
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < resultList.size(); j++) {
                if (selectedList.get(i).getID().equals(resultList.get(j).getID())){
                    resultList.get(j).setChecked(true);
                }
            }
        }
    }

    private void showAreaFilter(CustomerContactFilterPostBean resultsBeen) {
        // areaNames holds at most one name here; the join still trims the trailing comma, so an
        // area of North builds "North," and shows "North".
        areaNames.clear();
        if (!TextUtils.isEmpty(resultsBeen.getArea())) {
            areaNames.add(resultsBeen.getArea());
        }

        if (areaNames.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String str = "";
            for (int i = 0; i < areaNames.size(); i++) {
                str = str + areaNames.get(i) + ",";
            }
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
            tv_show.setText(str);
        }else {
            // A null or empty area hides the label row.
            ll_show.setVisibility(View.GONE);
        }
    }

}
