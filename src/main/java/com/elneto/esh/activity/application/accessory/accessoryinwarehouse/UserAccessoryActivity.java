/*
 * Lets the user check several accessories or products held by a user, with search and paged
 * loading, and returns the checked rows to the caller. initData reads the preselected
 * checkedItems, the warehouse type, the item type and the user id from the intent, falling back to
 * the logged-in user. It then loads page 1. loadItems sends a GET with a page size of 20 and the
 * encoded search key. onSuccess clears itemList on page 1 and appends on later pages. onFinished
 * checks every row whose ID appears in checkedItems again. Tapping a row toggles it, and
 * unchecking also drops it from checkedItems. The right title text returns the checked rows as
 * "Data".
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.common.ChooseUserAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Only tl comes from the ViewBinder; listView, searchView and searchButton are found in
     * initView.
     */
    TitleLayout tl;
    private SimpleSearchView searchView;
    /**
     * One-based page number. A new search, clearing the query or a refresh resets it to 1, and
     * load-more increments it. onSuccess reads the field when the response arrives to decide
     * between clearing and appending.
     */
    private int pageIndex = 1;
    private List<AccessoryItemDetail> itemList = new ArrayList<>();
    /**
     * Declared as an ArrayList because putParcelableArrayListExtra takes an ArrayList.
     */
    private ArrayList<AccessoryItemDetail> selectedItems = new ArrayList<>();
    private XListView listView;
    private String searchKey = "";
    private TextView searchButton;
    /**
     * Replaced in initData by the intent's preselected list. Entries are removed when their row is
     * unchecked, and after every load markChecked uses this list to check rows again.
     */
    private List<AccessoryItemDetail> checkedItems = new ArrayList<>();
    private ChooseUserAccessoryAdapter adapter;
    private String userId = "";
    private int warehouseType;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_accessory;
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                itemList.get(position - 1).setChecked(!itemList.get(position - 1).isChecked());
                if (!itemList.get(position - 1).isChecked()) {
                    // Walking backwards keeps the indices of unvisited entries valid while
                    // removing, and it removes every entry with the tapped row's ID, duplicates
                    // included.
                    for (int j = checkedItems.size() - 1; j >= 0; j--) {
                        if (checkedItems.get(j).getID().equals(itemList.get(position - 1).getID())) {
                            checkedItems.remove(j);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query through the delete control reloads page 1 with no search key.
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadItems(searchKey);
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the text field reloads page 1 unfiltered, the same as the delete
                // control.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadItems(searchKey);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // Submitting blank text only shows the hint toast; a non-blank query hides the
                // keyboard and reloads from page 1.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(UserAccessoryActivity.this, R.string.search_hint, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard2();
                    pageIndex = 1;
                    showLoadingDialog();
                    loadItems(searchKey);
                }
                return false;
            }

        });
    }

    @Override
    public void initData() {
        // These fields must be set before loadItems, because the URL uses type, warehouseType and
        // userId.
        checkedItems = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        // With no userId extra, or an empty one, the logged-in user's id from preferences is used.
        if (TextUtils.isEmpty(userId)) {
            userId = getPreferences().getUserId();
        }
        loadItems(searchKey);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {

                // The list is rebuilt on each press, so pressing repeatedly does not add
                // duplicates. Only rows currently loaded in itemList can be returned.
                selectedItems.clear();
                for (AccessoryItemDetail itemDetail : itemList) {
                    if (itemDetail.isChecked()) {
                        // Each returned row has holdenCount set equal to its count.
                        itemDetail.setHoldenCount(itemDetail.getCount());
                        selectedItems.add(itemDetail);
                    }
                }

                if (selectedItems.size() == 0) {
                    showToast("\u8bf7\u9009\u62e9\u914d\u4ef6");
                    return;
                }

                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", selectedItems);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // These views are found here rather than by the binder. addListneer dereferences listView
        // and searchView, so it depends on this having run first.
        listView = (XListView) findViewById(R.id.list_view);
        searchView = (SimpleSearchView) findViewById(R.id.search_customer_view);
        searchButton = (TextView) findViewById(R.id.btn_search);
        // Load-more starts disabled and is turned on by onSuccess once a page returns rows.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        searchButton.setOnClickListener(this);

        adapter = new ChooseUserAccessoryAdapter(this, itemList, false);
        listView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        // Finishes this screen after opening login, so back does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // The search button reads the text straight from searchView and follows the same
                // rules as submitting from the keyboard.
                searchKey = searchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(this, R.string.search_hint, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard2();
                    pageIndex = 1;
                    showLoadingDialog();
                    loadItems(searchKey);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page. Because pageIndex is now above 1, onSuccess appends rather than
        // clears.
        pageIndex++;
        loadItems(searchKey);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadItems(searchKey);
    }

    private void hideKeyboard2() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the search input.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void loadItems(String searchText) {
        String url = "";
        // With type 1 the request goes to getAccessoriesByUserIdUrl, and with type 2 to
        // getProductsByUserIdPlainUrl.
        if (type == 1)
            url = ConstantValue.getAccessoriesByUserIdUrl;
        else if (type == 2)
            url = ConstantValue.getProductsByUserIdPlainUrl;

        // For example, page 3 with the search text "a b" ends in
        // pageIndex=3&pageSize=20&searchKey=a%20b, because Uri.encode escapes the space.
        String realUrl = url + "?serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID") + "&userId=" + userId +
                "&type=" + warehouseType + "&pageIndex=" + pageIndex + "&pageSize=20&searchKey=" + Uri.encode(searchText);

        HttpRequestUtils.httpGet(realUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
                // After each response, markChecked sets the check again on every row whose ID is
                // in checkedItems, before the redraw.
                adapter.initViewMap(itemList);
                markChecked(checkedItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                List<AccessoryItemDetail> list;
                // Clearing happens before parsing, so a failed first page leaves the list empty,
                // while a later page keeps the rows already shown.
                if (pageIndex == 1)
                    itemList.clear();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(t);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        AccessoryResult accessoryResult = new Gson().fromJson(t, AccessoryResult.class);
                        list = accessoryResult.getResultValue();
                        // A non-empty page turns load-more on. An empty later page also leaves it
                        // on, and the rows already loaded stay visible; only an empty first page
                        // shows the empty view.
                        if (list != null && list.size() > 0) {
                            itemList.addAll(list);
                            listView.setPullLoadEnable(true);
                            hideEmptyView();
                        } else {
                            if (pageIndex == 1) {
                                listView.setPullLoadEnable(false);
                                showEmptyView();
                            } else {
                                listView.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                    } else {
                        // On a non-zero ResultCode, only page 1 changes the UI; a later page
                        // leaves the existing rows and the load-more state as they were.
                        if (pageIndex == 1) {
                            showEmptyView();
                            listView.setPullLoadEnable(false);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing is only printed; onFinished still runs the UI
                    // reset for this request.
                    e.printStackTrace();
                }
            }
        });
    }

    private void markChecked(List<AccessoryItemDetail> checkedItems) {
        // Compares every row with every checked item by ID, so the cost is the product of the two
        // list sizes.
        for (AccessoryItemDetail itemDetail : itemList) {
            for (AccessoryItemDetail checkedItem : checkedItems) {
                // Matching is by ID and only ever sets the check. A preselected row that the user
                // unchecked has left checkedItems, so it stays unchecked.
                if (itemDetail.getID().equals(checkedItem.getID()))
                    itemDetail.setChecked(true);
            }
        }
    }
}
