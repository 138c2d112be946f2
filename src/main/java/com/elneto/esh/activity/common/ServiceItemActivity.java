/*
 * Lets the user pick one or more service items for a product category and returns them to the
 * caller. Items are fetched over HTTP, optionally filtered by a keyword, into items, which the
 * adapter shows. checkedItems holds the picks: it starts from the list passed in the intent and
 * lasts across reloads, so after each load the check marks are restored by matching IDs. Tapping a
 * row toggles it and keeps checkedItems in step, and the title bar's right text returns the
 * checked picks under Data.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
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

/**
 * 功能：选择服务服务项目
 */

public class ServiceItemActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    private XListView listView;
    /**
     * An empty keyword loads every item; the last keyword is kept so a pull refresh repeats the
     * same search.
     */
    private String keyword = "";
    private String productCategoryId = "";
    private ArrayList<OtherServiceItem.ServiceItem> items = new ArrayList<>();
    private ServiceItemsAdapter adapter;
    TitleLayout tl;
    /**
     * The picks, matched by getID rather than by object identity, since reloaded items are new
     * objects.
     */
    private ArrayList<OtherServiceItem.ServiceItem> checkedItems;
    private String serviceItemsId;
    private SimpleSearchView searchView;


    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // 列表带有下拉刷新头部，位置需减一
                items.get(position - 1).setChecked(!items.get(position - 1).isChecked());
                // Example: an unlisted row that becomes checked is added, and a listed row that
                // becomes unchecked has its same-ID entries removed.
                OtherServiceItem.ServiceItem serviceItem = items.get(position - 1);
                if (!isAlreadyChecked(serviceItem)) {
                    if (serviceItem.isChecked()) {
                        checkedItems.add(serviceItem);
                    }
                } else {
                    if (!serviceItem.isChecked()) {
                        for (int i = 0; i < checkedItems.size(); i++) {
                            OtherServiceItem.ServiceItem serviceItem1 = checkedItems.get(i);
                            if (serviceItem1.getID().equals(serviceItem.getID())) {
                                checkedItems.remove(serviceItem1);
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
                // The keyword is stored before searching so that onRefresh reuses it.
                keyword = query;
                searchServiceItems(keyword);
                return false;
            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query resets the keyword and loads the full list again, with no
                // empty-keyword toast.
                keyword = "";
                loadServiceItems(keyword);
            }
        });
    }

    @Override
    public void initData() {
        productCategoryId = getIntent().getStringExtra("productCategoryIdFlag");
        // The caller must pass serviceItemsFlag; a missing extra leaves checkedItems null and the
        // size check would throw.
        checkedItems = getIntent().getParcelableArrayListExtra("serviceItemsFlag");
        if (checkedItems.size() > 0) {
            for (OtherServiceItem.ServiceItem item : checkedItems) {
                // Passed-in picks are marked checked so the right-text filter keeps them even if
                // they never appear in a loaded list.
                item.setChecked(true);
            }
        }
        serviceItemsId = getIntent().getStringExtra("serviceItemsIdFlag");
        adapter = new ServiceItemsAdapter(this, items);
        listView.setAdapter(adapter);
        loadServiceItems(keyword);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens the main screen without finishing this activity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Only the entries still checked are returned; an empty result shows a toast and
                // keeps the screen open.
                ArrayList<OtherServiceItem.ServiceItem> selectItems = new ArrayList<>();
                for (OtherServiceItem.ServiceItem item : checkedItems) {
                    if (item.isChecked()) {
                        selectItems.add(item);
                    }
                }
                if (selectItems.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data", selectItems);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择服务项目");
                }


            }
        });
        searchView = findViewById(R.id.searchView);
        listView = findViewById(R.id.xListView);
        listView.setPullRefreshEnable(true);
        // Only pull refresh is enabled, which is why onLoadMore does nothing.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_item;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_search) {
            keyword = searchView.getQueryText();
            searchServiceItems(keyword);
        }
    }


    @Override
    public void onRefresh() {
        loadServiceItems(keyword);
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard15() {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 加载所有服务项目
     */
    private void loadServiceItems(String keyword) {
        // The service space comes from the ServiceSpaceID preference, and the keyword is
        // URL-encoded, so "a b" is sent as "a%20b".
        HttpRequestUtils.httpGet(ConstantValue.getFeeItemsByKeyUrl + "?serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID") + "&productCategoryId=" + productCategoryId + "&searchKey=" + Uri.encode(keyword), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Clearing first means a non-zero ResultCode or a parse error leaves the list
                // empty behind the empty view.
                items.clear();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A ResultCode of 0 means success, and any other value shows the server's
                    // ErrorMsg.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        OtherServiceItem otherServiceItem = gson.fromJson(data, OtherServiceItem.class);
                        ArrayList<OtherServiceItem.ServiceItem> serviceItems = otherServiceItem.getResultValue();
                        items.addAll(serviceItems);
                        hideEmptyView();
                    } else {
                        showEmptyView();
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                listView.stopRefresh();
                // Check marks are put back on the new item objects before the adapter's view map
                // is rebuilt and redrawn.
                restoreChecked(checkedItems);
                adapter.initViewMap(items);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 搜索服务项目
     *
     * @param keyword 关键字
     */
    private void searchServiceItems(String keyword) {
        // A blank keyword only shows a toast and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            showToast(getString(R.string.please_enter_keyword));
        } else {
            hideKeyboard15();
            loadServiceItems(keyword);
        }
    }

    /**
     * 判断传入的服务商品是否包含在之前选中的列表中了
     *
     * @param serviceItem 服务项目
     * @return 是否已经选中
     */
    private boolean isAlreadyChecked(OtherServiceItem.ServiceItem serviceItem) {
        // A linear scan that compares IDs with equals, so getID must not return null for listed
        // items.
        if (checkedItems.size() > 0) {
            for (int i = 0; i < checkedItems.size(); i++) {
                if (checkedItems.get(i).getID().equals(serviceItem.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 从列表中恢复选中状态
     *
     * @param selectItems 选中列表
     */
    private void restoreChecked(ArrayList<OtherServiceItem.ServiceItem> selectItems) {
        // Compares every loaded item with every pick and only sets flags to true; items are newly
        // parsed on each load, so unchecked rows need no reset.
        for (OtherServiceItem.ServiceItem item : items) {
            for (OtherServiceItem.ServiceItem selectItem : selectItems) {
                if (item.getID().equals(selectItem.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }
}
