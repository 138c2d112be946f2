/*
 * Paged multi-select of accessory stock for the work order and warehouse held in
 * ChooseAccessoryMultipleWithWarehouseActivity. loadAccessories requests page pageIndex with 20
 * rows and the current searchkey; page 1 replaces stockItems and later pages are appended.
 * Pull-to-refresh, search submit and clearing the query reset pageIndex to 1, while load-more
 * increments it. Tapping a row toggles it in the activity's static checkedAccessories, matched by
 * the nested accessory ID. markChecked re-syncs the flags after every load and when onJustDoIt
 * runs with isFirst true.
 */
package com.elneto.esh.fragment.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryMultipleWithWarehouseActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.WorkOrderChooseAccessoryBomMultiAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseAccessoryBomMultipleWithWarehouseFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout ll_accessorySearch;

    private Preferences preferences;
    private WorkOrderChooseAccessoryBomMultiAdapter warehouseAdapter;
    /**
     * Rows accumulated across all loaded pages of the current query.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockItems = new ArrayList<>();
    private List<OrganizeInventoryBean.ResultValueBean.Bean> filteredItems = new ArrayList<>();
    private String queryText = "";
    /**
     * Page counter for this fragment instance. It is reset to 1 by onRefresh and when the
     * query changes.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_list_mine_new;
    }

    @Override
    public void initView() {
        // Both pull gestures are on; onRefresh and onLoadMore reach this fragment through
        // setXListViewListener below.
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);

        warehouseAdapter = new WorkOrderChooseAccessoryBomMultiAdapter(mContext);
        mListView.setAdapter(warehouseAdapter);
        mListView.setXListViewListener(this);
        // The search bar is shown explicitly because search in this picker is sent to the server.
        ll_accessorySearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        loadAccessories(queryText);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 含列表头部，需减 1
                if (ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.size() == 0) {
                    stockItems.get(position - 1).setChecked(true);
                    ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.add(stockItems.get(position - 1));
                    warehouseAdapter.notifyDataSetChanged();
                } else {
                    boolean isExist = false;
                    for (int i = 0; i < ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.size(); i++) {
                        // Rows are compared by the ID of their nested accessory, so stock rows for
                        // the same accessory count as one selection. Example: if the checked list
                        // holds X and Y, tapping Y removes it and tapping Z appends Z.
                        if (stockItems.get(position - 1).getAccessory().getID().equals(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.get(i).getAccessory().getID())) {
                            isExist = true;
                            stockItems.get(position - 1).setChecked(false);
                            ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.remove(i);
                            warehouseAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    if (!isExist) {
                        stockItems.get(position - 1).setChecked(true);
                        ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.add(stockItems.get(position - 1));
                        warehouseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                queryText = "";
                // Reloads with an empty searchkey from page 1, so the rows are replaced.
                pageIndex = 1;
                loadAccessories(queryText);
                hideEmptyView();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryText = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(queryText)) {
                    showToast("请输入配件编码/配件名称");
                }else {
                    // Resetting to page 1 makes onSuccess clear stockItems, so the search result
                    // replaces the old rows instead of being appended.
                    pageIndex = 1;
                    loadAccessories(queryText);
                }
                return false;
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isFirst) {
        super.onJustDoIt(isFirst);
        if (isFirst) {
            // Rows are re-marked against the shared static selection, which may have changed since
            // the last load. The adapter is null-checked because it is created only in initView.
            markChecked(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories);
            if (warehouseAdapter != null) {
                warehouseAdapter.setData(stockItems);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent, and onError rolls it back. Example: if
        // page 3 fails, pageIndex returns to 2, so the next load-more asks for page 3 again.
        pageIndex += 1;
        loadAccessories(queryText);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAccessories(queryText);
    }

    private void loadAccessories(String searchContent) {
        // The page size is fixed at 20, and the search text is appended as given. workOrderId
        // follows the base URL constant directly, so that constant must end with the parameter it
        // fills.
        String url = ConstantValue.getProductBomByWorkOrderIdAndWarehouseIdUrl + ChooseAccessoryMultipleWithWarehouseActivity.workOrderId + "&serviceSpaceId=" + preferences.getServiceSpaceId() +
                "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                "&warehouseid=" + ChooseAccessoryMultipleWithWarehouseActivity.warehouseId +
                "&userId=" + preferences.getUserId() +
                "&searchkey=" + searchContent +
                "&pageIndex=" + pageIndex +
                "&pageSize=" + 20 +
                "&serviceNetworkTypes=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The rollback happens only above page 1, so pageIndex never drops below 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Checked flags are re-applied to stockItems after each request. Both pull
                // indicators are stopped whichever gesture started the load.
                markChecked(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories);
                hideLoadingDialog();
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only a first-page load clears the rows; later pages keep what is already shown.
                if (pageIndex == 1) {
                    stockItems.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        OrganizeInventoryBean listBeans = new Gson().fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> beanItems = listBeans.getResultValue().getAccessoryStock();
                        if (beanItems == null || beanItems.size() == 0) {
                            // An empty later page just means no more data, so the existing rows
                            // stay visible. Only an empty first page shows the empty view.
                            if (pageIndex == 1) {
                                showEmptyView();
                                mListView.setVisibility(View.GONE);
                            }
                        } else {
                            for (int i = 0; i < beanItems.size(); i++){
                                beanItems.get(i).setTypeInt(3);
                            }
                            stockItems.addAll(beanItems);
                            hideEmptyView();
                            mListView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (pageIndex == 1) {
                            showEmptyView();
                            mListView.setVisibility(View.GONE);
                        }
                    }
                    // The list is passed to the adapter whatever the ResultCode, so a cleared or
                    // grown stockItems is always reflected. This step is skipped when parsing
                    // throws, for example when ResultCode is missing.
                    warehouseAdapter.setData(stockItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every row is reset, then set again if any selected entry has the same nested accessory ID.
     * Example: with rows A, B and C and a selection of [B], only B is checked.
     */
    private void markChecked(List<OrganizeInventoryBean.ResultValueBean.Bean> selected) {
        for (OrganizeInventoryBean.ResultValueBean.Bean item : stockItems) {
            item.setChecked(false);
            for (OrganizeInventoryBean.ResultValueBean.Bean accessory : selected) {
                if (item.getAccessory().getID().equals(accessory.getAccessory().getID())) {
                    item.setChecked(true);
                }
            }
        }
    }
}
