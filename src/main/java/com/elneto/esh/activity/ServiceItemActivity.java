/*
 * Shows a searchable list of service items loaded from the server for one product category, lets
 * the user tick items, and returns the ticked ones to the caller. initData reads the category ID
 * and any earlier picks from the starting intent, marks those picks as checked, binds the adapter
 * and runs the first load. Each load appends server rows to items, and when the request finishes,
 * rows whose ID is in selectedItems are re-checked before the adapter refreshes. Taps keep
 * selectedItems in step with the checked flags, and the OK button hands back the checked entries
 * as the result.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ServiceItemsAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServiceItemActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    private SimpleSearchView searchView;
    /**
     * An empty string means no keyword; the last submitted key is kept so that pull-to-refresh
     * reloads the same filtered list.
     */
    private String searchKey = "";
    private ArrayList<OtherServiceItem.ServiceItem> items = new ArrayList<>();
    private ServiceItemsAdapter adapter;
    private XListView listView;
    private String productCategoryId = "";
    /**
     * Holds the selection across searches and reloads; entries are matched to list rows by ID, not
     * by object, because each reload parses new row objects.
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedItems;
    private String serviceItemsId;

    @Override
    public void addListneer() {
        //listView的item监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is shifted down by one to index items, so position 1 is items
                // index 0; the flag is flipped first so the branches below see the new state.
                items.get(position - 1).setChecked(!items.get(position - 1).isChecked());
                OtherServiceItem.ServiceItem serviceItem = items.get(position - 1);
                // A row not yet in selectedItems is added only when this tap checked it, and a row
                // already there is removed only when this tap unchecked it.
                if (!isSelected(serviceItem)) {
                    //没有选中该服务项目
                    if (serviceItem.isChecked()) {
                        //当前操作为选中
                        selectedItems.add(serviceItem);
                    }
                } else {
                    //已经选中该服务项目
                    if (!serviceItem.isChecked()) {
                        //当前操作为取消
                        for (int i = 0; i < selectedItems.size(); i++) {
                            OtherServiceItem.ServiceItem item = selectedItems.get(i);
                            if (item.getID().equals(serviceItem.getID())) {
                                selectedItems.remove(item);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
                return false;
            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void a() {
                // Clearing the query resets the key and reloads the whole category; items is
                // emptied first because loadItems only appends.
                searchKey = "";
                items.clear();
                loadItems(searchKey);
            }
        });
    }

    @Override
    public void initData() {
        //读取产品分类id和已选服务项目
        Intent intent = getIntent();
        productCategoryId = intent.getStringExtra("productCategoryIdFlag");
        selectedItems = intent.getParcelableArrayListExtra("serviceItemsFlag");
        // Earlier picks are marked checked here, so the OK button, which returns only checked
        // entries, keeps them even if they are never tapped again.
        if (selectedItems.size() > 0) {
            for (OtherServiceItem.ServiceItem item : selectedItems) {
                item.setChecked(true);
            }
        }
        serviceItemsId = intent.getStringExtra("serviceItemsIdFlag");
        adapter = new ServiceItemsAdapter(this, items);
        // This uses the list view that initView looks up, so initView must have run before this
        // point.
        listView.setAdapter(adapter);
        //首次进入时加载
        loadItems(searchKey);
    }

    @Override
    public void initView() {
        searchView = (SimpleSearchView) findViewById(R.id.SimpleSearchView);
        listView = (XListView) findViewById(R.id.XListView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_category;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_ok:
                // Only entries in selectedItems that are still checked are returned, under the key
                // "Data" with RESULT_OK; if none are checked, a toast asks for a choice and the
                // activity stays open.
                ArrayList<OtherServiceItem.ServiceItem> itemList = new ArrayList<>();
                for (OtherServiceItem.ServiceItem item : selectedItems) {
                    if (item.isChecked()) {
                        itemList.add(item);
                    }
                }
                if (itemList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data", itemList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择服务项目");
                }
                break;
            case R.id.btn_search:
                // The search button reads the text currently in the field rather than waiting for
                // a submit from the keyboard.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Cleared because loadItems appends to items instead of replacing its contents.
        items.clear();
        //进入后端请求加载数据
        loadItems(searchKey);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 从后台加载数据,传递三个参数：serviceSpaceId、productCategoryId和searchKey
     *
     * @param searchKey 搜索关键字
     */
    private void loadItems(String searchKey) {
        // The query carries the service space ID from stored preferences, the category from the
        // intent and the key encoded by Uri.encode, so spaces and non-ASCII text survive the trip;
        // an empty key is sent as an empty parameter.
        String url = "https://app.service-host.example/api/WorkOrder/GetFeeItemsByKey?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID")
                + "&productCategoryId=" + productCategoryId
                + "&searchKey=" + Uri.encode(searchKey);

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // The wrap-up runs after both success and failure: it stops the refresh indicator,
                // then re-checks rows by ID, because rows parsed from a new response carry no link
                // to earlier selections.
                hideLoadingDialog();
                listView.stopRefresh();
                //标记选中项
                markCheckedItems(selectedItems);
                adapter.b(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A ResultCode of 0 means success, and the same response is then parsed again
                    // with Gson so its result list can be appended; any other code shows the empty
                    // view and the server's ErrorMsg.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        OtherServiceItem model = gson.fromJson(response, OtherServiceItem.class);
                        ArrayList<OtherServiceItem.ServiceItem> dataList = model.getResultValue();
                        items.addAll(dataList);
                        hideEmptyView();
                    } else {
                        showEmptyView();
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyView();
                }

            }
        });
    }

    private void search(String key) {

        // An empty key only shows a hint toast and leaves the list unchanged, so a blank search
        // never triggers a reload.
        if (TextUtils.isEmpty(key)) {
            showToast(getString(R.string.input_search_content));

        } else {
            //按关键字重新加载
            hideKeyboard();
            items.clear();
            loadItems(key);
        }

    }

    /**
     * 判断当前服务项目是否已经选中
     */
    private boolean isSelected(OtherServiceItem.ServiceItem serviceItem) {
        // Items are matched by ID equality, and an empty selection always returns false.
        if (selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                OtherServiceItem.ServiceItem item = selectedItems.get(i);
                if (item.getID().equals(serviceItem.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the search input identifies which window's soft keyboard to hide.
        inputMethodManager.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 标记选中项
     *
     * @param checkedItems 选中项
     */
    private void markCheckedItems(ArrayList<OtherServiceItem.ServiceItem> checkedItems) {
        // This only sets flags to true and never clears them; it compares every row against every
        // pick, so ten rows and three picks make thirty ID checks.
        for (OtherServiceItem.ServiceItem item : items) {
            for (OtherServiceItem.ServiceItem other : checkedItems) {
                if (item.getID().equals(other.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

}
