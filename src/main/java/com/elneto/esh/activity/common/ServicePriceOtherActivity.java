/*
 * Lets the user pick extra service-price items from a searchable, pull-to-refresh list and returns
 * the checked ones to the caller. initData takes the previously chosen items from the intent,
 * marks them checked and starts the first load. Each load asks the server for items matching the
 * current search key and refills items; onFinished then re-checks any row whose ID matches
 * selectedItems. Row clicks toggle an item and keep selectedItems in step by ID, so choices made
 * under one search survive the next. The title bar's right text returns the checked entries of
 * selectedItems under "Data" with RESULT_OK.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.ChooseServicePriceOtherAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServicePriceOtherActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    // 列表
    private XListView listView;

    // 搜索框
    private SimpleSearchView searchView;

    private Preferences preferences;

    // 搜索关键字
    private String searchKey = "";

    // 所有的数据
    private ArrayList<OtherServiceItem.ServiceItem> items = new ArrayList<OtherServiceItem.ServiceItem>();

    private ChooseServicePriceOtherAdapter adapter;
    /**
     * Items chosen so far, across all searches. They are matched to rows by ID, not by object,
     * because every reload builds new row objects from the JSON.
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedItems;
    private String serviceItemsId;

    /**
     * Assigned from R.id.tl by ServicePriceOtherActivity$$ViewBinder.
     */
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_price_other;
    }

    @Override
    public void initView() {
        tl.setBackVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close opens MainActivity but does not finish this screen.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Filters selectedItems by its checked flag. The result can include items picked
                // under an earlier search that are no longer in the visible list.
                ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<OtherServiceItem.ServiceItem>();
                for (OtherServiceItem.ServiceItem item : selectedItems) {
                    if (item.isChecked()) {
                        serviceItems.add(item);
                    }
                }

                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", serviceItems);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        preferences = new Preferences(this);
        searchView = findViewById(R.id.search_view);
        listView = findViewById(R.id.listView);
        // Only pull-down refresh is on; load-more is off, which is why onLoadMore is empty.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Items chosen on an earlier visit are all marked checked, so the right-text filter keeps
        // them even if their rows are never shown again.
        selectedItems = getIntent().getParcelableArrayListExtra("serviceItemsFlag");
        if (selectedItems.size() > 0) {
            for (OtherServiceItem.ServiceItem item : selectedItems) {
                item.setChecked(true);
            }
        }
        serviceItemsId = getIntent().getStringExtra("serviceItemsIdFlag");
        adapter = new ChooseServicePriceOtherAdapter(this, items);
        listView.setAdapter(adapter);
        // The first load uses the empty search key.
        loadServiceItems(searchKey);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // 如果上一次已经选择，后续也选择，则不能重复添加
                items.get(position - 1).setChecked(!items.get(position - 1).isChecked());
                // Position minus one indexes items, so list position 1 is items[0]. The toggle
                // above runs first, so the branches below see the new state.
                OtherServiceItem.ServiceItem item = items.get(position - 1);
                // Example: a preselected item clicked off is found by ID and removed from
                // selectedItems. A new item clicked on is appended. An ID already in selectedItems
                // that is clicked on again is not added twice.
                if (isAlreadySelected(item)) {
                    if (!item.isChecked()) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            OtherServiceItem.ServiceItem item2 = selectedItems.get(i);
                            String ID = item2.getID();
                            String ID2 = item.getID();
                            if (ID.equals(ID2)) {
                                // Removes by matching ID, so the entry in selectedItems goes even
                                // when it is a different object from the clicked row.
                                selectedItems.remove(item2);
                            }
                        }
                    }
                } else {
                    if (item.isChecked()) {
                        selectedItems.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                performSearch(searchKey);
                return false;
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the field reloads the full list with an empty key. It calls
                // loadServiceItems directly because performSearch rejects an empty key with a
                // toast.
                searchKey = "";
                loadServiceItems(searchKey);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            // The search button reads the key straight from the input rather than from a submitted
            // query.
            searchKey = searchView.getQueryText();
            performSearch(searchKey);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads with the last key set by a search or a delete.
        loadServiceItems(searchKey);
    }

    @Override
    public void onLoadMore() {}

    private void performSearch(String searchKey) {
        // An empty or null key only shows a toast; nothing is loaded.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(getString(R.string.please_input_search_key));
        } else {
            hideKeyboard16();
            loadServiceItems(searchKey);
        }
    }

    private void hideKeyboard16() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the search input.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }


    /**
     * 加载服务项目列表信息
     */
    private void loadServiceItems(String searchKey) {
        // The key is URI-encoded so spaces and non-ASCII text survive in the query string. The
        // service space ID comes from stored preferences.
        String url = ConstantValue.getOtherFeeItemsByKeyUrl + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&searchKey=" + Uri.encode(searchKey);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {

                    // items is cleared before parsing, so an error code or a parse failure leaves
                    // the list empty.
                    items.clear();
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 fills the list. Any other code shows the empty view and a
                    // toast with the server's ErrorMsg.
                    if (resultCode == 0) {
                        OtherServiceItem serviceItem = new Gson().fromJson(result, OtherServiceItem.class);
                        ArrayList<OtherServiceItem.ServiceItem> items2 = serviceItem.getResultValue();
                        items.addAll(items2);
                        hideEmptyView();
                    } else {
                        showEmptyView();
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        Toast.makeText(ServicePriceOtherActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Parse failures are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-applies checked marks from selectedItems to the new rows before the adapter
                // rebuilds its view map and redraws.
                listView.stopRefresh();
                markSelected(selectedItems);
                adapter.initViewMap(items);
                adapter.notifyDataSetChanged();
                hideLoadingDialog();
            }
        });
    }



    /**
     * 如果上一次添加的项目和后续要添加的项目重复，则返回true
     */
    private boolean isAlreadySelected(OtherServiceItem.ServiceItem item) {
        // Linear scan by ID that returns true on the first match. Example: selected IDs {a, b} and
        // item b gives true; item c gives false.
        if (selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                String id = selectedItems.get(i).getID();
                String id2 = item.getID();
                if (id.equals(id2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将之前选中的项目标记出来
     */
    private void markSelected(ArrayList<OtherServiceItem.ServiceItem> selectedItems) {
        // Only sets checked and never clears it. The cost is the size of items times the size of
        // selectedItems in ID comparisons.
        for (OtherServiceItem.ServiceItem item : items) {
            for (OtherServiceItem.ServiceItem item2 : selectedItems) {
                if (item.getID().equals(item2.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

}
