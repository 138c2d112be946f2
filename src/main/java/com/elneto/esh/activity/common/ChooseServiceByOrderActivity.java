/*
 * Lets the user tick one or more fee items and returns the ticked ones to the caller under "Data"
 * with RESULT_OK. The list is fetched for the current service space, the product category passed
 * in, and an optional search key. Already-chosen items arrive in the intent and live in
 * selectedItems, which is the list the confirm button reads. Each fetched row is a separate object
 * from those entries, so after every load the ticks are restored by matching IDs. A list click
 * flips the row's tick and adds it to or removes it from selectedItems by ID.
 */
package com.elneto.esh.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.ServiceItemsAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseServiceByOrderActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Filled by the generated view binder, so these fields stay package-visible and must not be
     * touched before binding.
     */
    XListView xlist_view;
    SimpleSearchView search_view;
    TitleLayout title_layout;

    /**
     * Kept as one list instance: the adapter is built over this reference, and every load clears
     * and refills it in place.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    /**
     * Chosen items keyed by ID; set from the intent in initData and edited by list clicks.
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedItems;
    private ServiceItemsAdapter serviceItemsAdapter;
    /**
     * Appended URL-encoded to each request; an empty string means no filter.
     */
    private String searchKey = "";
    private String productCategoryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.choose_service_activity;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions count one leading row before the adapter's data, so position 1
                // maps to serviceItems index 0.
                position--;
                serviceItems.get(position).setChecked(!serviceItems.get(position).isChecked());

                OtherServiceItem.ServiceItem item = serviceItems.get(position);
                // An item not yet recorded is added only if this click ticked it. A recorded item
                // is removed by ID only if this click unticked it.
                if (!isSelected(item)) {
                    if (item.isChecked()) selectedItems.add(item);
                } else {

                    if (!item.isChecked()) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            OtherServiceItem.ServiceItem itemCurr = selectedItems.get(i);
                            if (itemCurr.getID().equals(item.getID())) {
                                selectedItems.remove(itemCurr);
                            }
                        }
                    }
                }

                serviceItemsAdapter.notifyDataSetChanged();
            }
        });
        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // performSearch rejects an empty key, so submitting a blank query shows a hint and
                // does not reload.
                searchKey = query;
                performSearch();
                return false;
            }
        });
        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query reloads the unfiltered list without the empty-key check.
                searchKey = "";
                loadServices();
            }
        });
    }

    @Override
    public void initData() {
        productCategoryId = getIntent().getStringExtra("productCategoryIdFlag");
        // A missing extra would otherwise be concatenated into the URL as the text "null".
        if (TextUtils.isEmpty(productCategoryId)) productCategoryId = "";
        selectedItems = getIntent().getParcelableArrayListExtra("serviceItemsFlag");
        if (selectedItems.size() > 0) { //标记已选择的服务项目
            for (OtherServiceItem.ServiceItem item : selectedItems) {
                item.setChecked(true);
            }
        }
        // The adapter reads serviceItems by reference, so later clear and addAll calls show up
        // after notifyDataSetChanged.
        serviceItemsAdapter = new ServiceItemsAdapter(this, serviceItems);
        xlist_view.setAdapter(serviceItemsAdapter);
        loadServices();
    }

    @Override
    public void initView() {
        // The close action jumps to MainActivity without setting a result. The right-hand text
        // confirms the selection.
        title_layout
                .setRightTextVisible(true)
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // Only ticked entries from selectedItems are returned. If none are ticked,
                        // a toast is shown and the screen stays open.
                        ArrayList<OtherServiceItem.ServiceItem> items = new ArrayList<>();
                        for (OtherServiceItem.ServiceItem item : selectedItems) {
                            if (item.isChecked()) items.add(item);
                        }
                        if (items.size() > 0) {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("Data", items);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("请选择服务项目");
                        }
                    }
                });
        // Pull-to-refresh reloads the whole list, and paging is off, which is why onLoadMore does
        // nothing.
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        loadServices();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 加载服务项目
     */
    private void loadServices() {
        // Only searchKey is encoded; productCategoryId and the service space id from preferences
        // are inserted as they are.
        HttpRequestUtils.httpGet(
                ConstantValue.getFeeItemsByKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&productCategoryId=" + productCategoryId + "&searchKey=" + Uri.encode(searchKey),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        xlist_view.stopRefresh();
                        // Restores ticks on the current serviceItems from selectedItems by ID
                        // before the adapter rebuilds its view map.
                        markChecked(selectedItems);

                        serviceItemsAdapter.initViewMap(serviceItems);
                        serviceItemsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The list is emptied first, so an error code or a parse failure leaves it
                        // empty rather than stale.
                        serviceItems.clear();

                        try {
                            JSONObject object = new JSONObject(result);
                            // A ResultCode of 0 means success. Any other code shows the empty view
                            // and the server's ErrorMsg.
                            if (object.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                // The body is parsed a second time with Gson into OtherServiceItem
                                // to take the item list from its result value.
                                ArrayList<OtherServiceItem.ServiceItem> items = gson.fromJson(result, OtherServiceItem.class).getResultValue();

                                serviceItems.addAll(items);
                                hideEmptyView();
                            } else {
                                showEmptyView();
                                showToast(object.getString("ErrorMsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            // An empty key only shows a hint; no request is made.
            showToast(getString(R.string.search_view_hint_part_stock));
        } else {
            hideKeyboard13();
            loadServices();
        }
    }

    /**
     * 隐藏输入框键盘
     */
    private void hideKeyboard13() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is dismissed through the window token of the search box's own input
        // field.
        imm.hideSoftInputFromWindow(search_view.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 标记已选项目
     */
    private void markChecked(ArrayList<OtherServiceItem.ServiceItem> selectedItems) {
        for (OtherServiceItem.ServiceItem item : serviceItems) {
            for (OtherServiceItem.ServiceItem selectedItem : selectedItems) {
                if (item.getID().equals(selectedItem.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    /**
     * 是否已经选择
     */
    private boolean isSelected(OtherServiceItem.ServiceItem item) {
        // Linear search by ID, not by object identity, because loaded rows and intent-supplied
        // items are different instances.
        if (selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).getID().equals(item.getID()))
                    return true;
            }
        }
        return false;
    }

}
