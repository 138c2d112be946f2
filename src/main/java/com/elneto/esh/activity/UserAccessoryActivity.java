/*
 * Lets the user pick accessories or devices held by a user from a paged, searchable list, and
 * returns the picked ones to the caller. initData reads the caller's preselected items, warehouse
 * type, item type and user id from the intent, and falls back to the stored user id. Every load
 * goes through loadAccessories, which builds a GET URL from the shared pageIndex and searchKey. A
 * new search, a cleared query or a pull-to-refresh first resets pageIndex to 1 and empties
 * accessories, while load-more only bumps pageIndex so the next page is appended. The response
 * callbacks reapply check marks, and the done button sends back every checked loaded item.
 */
package com.elneto.esh.activity;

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
import com.elneto.esh.adapter.ChooseUserAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.AccessoryResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView listView;
    /**
     * 1-based page number sent to the server; reset to 1 whenever the list is rebuilt and
     * incremented by load-more.
     */
    private int pageIndex = 1;
    /**
     * Handed to the adapter at creation and only ever cleared or appended in place, never
     * reassigned.
     */
    private List<AccessoryItemDetail> accessories = new ArrayList<>();
    private ChooseUserAccessoryAdapter adapter;
    /**
     * Rebuilt on each done tap from the checked entries of accessories and returned under the
     * "Data" extra.
     */
    private ArrayList<AccessoryItemDetail> checkedItems = new ArrayList<>();
    private int warehouseType;
    /**
     * Keyword of the current search, kept so refresh and load-more repeat the same query; empty
     * means no filter.
     */
    private String searchKey = "";
    private SimpleSearchView searchView;
    private TextView searchButton;
    /**
     * Items the caller had already chosen; they are re-checked by ID after each load, and entries
     * are dropped when the user unchecks a matching item.
     */
    private List<AccessoryItemDetail> preselectedAccessories = new ArrayList<>();
    /**
     * User whose items are listed; replaced by the stored user id when the intent gives none or an
     * empty one.
     */
    private String userId = "";
    private int accessoryType;//配件或设备

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List position i maps to accessories index i - 1, so position 1 is the first
                // item; the tap flips that item's checked flag.
                accessories.get(i - 1).setChecked(!accessories.get(i - 1).isChecked());
                if (!accessories.get(i - 1).isChecked()) {
                    // On uncheck, drop every preselected entry with the same ID, walking backwards
                    // so removals don't shift indexes still to visit; otherwise markPreselected
                    // would check the item again after the next load.
                    for (int j = preselectedAccessories.size() - 1; j >= 0; j--) {
                        if (preselectedAccessories.get(j).getID().equals(accessories.get(i - 1).getID())) {
                            preselectedAccessories.remove(j);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query goes back to an unfiltered list starting at page 1.
                searchKey = "";
                pageIndex = 1;
                accessories.clear();
                loadAccessories(searchKey);
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Only an emptied field triggers a reload; other text waits for a submit or
                    // the search button.
                    if (editable.length() == 0) {
                        searchKey = "";
                        accessories.clear();
                        pageIndex = 1;
                        loadAccessories(searchKey);
                    }
                }
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty submit only shows a hint and keeps the current list.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(UserAccessoryActivity.this, R.string.pleaseenterthefaultcode, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    // A new search discards the loaded pages before fetching page 1 of the
                    // filtered results.
                    accessories.clear();
                    pageIndex = 1;
                    loadAccessories(searchKey);
                }
                return false;
            }

        });
    }

    @Override
    public void initData() {
        preselectedAccessories = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
        // Read by loadAccessories to choose the endpoint.
        accessoryType = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = getPreferences().getUserId();
        }
        loadAccessories(searchKey);
    }

    @Override
    public void initView() {
        listView = (XListView) findViewById(R.id.listView);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        searchButton = (TextView) findViewById(R.id.tv_search_button);
        // Both gestures call back into this activity through onRefresh and onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_done).setOnClickListener(this);
        searchButton.setOnClickListener(this);
        adapter = new ChooseUserAccessoryAdapter(this, accessories, false);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_accessory;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_done:
                // Cleared first so repeated done taps don't add duplicates; only items in the
                // loaded pages can be returned.
                checkedItems.clear();
                for (AccessoryItemDetail accessory : accessories) {
                    if (accessory.isChecked()) {
                        // Copies each picked item's count into its holden count before it is sent
                        // back.
                        accessory.setHoldenCount(accessory.getCount());
                        checkedItems.add(accessory);
                    }
                }

                // With nothing checked the screen stays open and shows a toast instead of
                // returning an empty result.
                if (checkedItems.size() == 0) {
                    Toast.makeText(UserAccessoryActivity.this, "请选择配件", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", checkedItems);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_search_button:
                // Reads the query text directly and then follows the same rules as a keyboard
                // submit.
                searchKey = searchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(this, R.string.pleaseenterthefaultcode, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    accessories.clear();
                    pageIndex = 1;
                    loadAccessories(searchKey);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Keeps the loaded items and asks for the next page, which the response handler appends;
        // e.g. after pages 1 and 2 this requests pageIndex=3.
        pageIndex++;
        loadAccessories(searchKey);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        accessories.clear();
        loadAccessories(searchKey);
    }

    private void loadAccessories(String searchKeyword) {
        String requestUrl = "";
        // accessoryType 1 selects the accessories endpoint and 2 the devices endpoint.
        if (accessoryType == 1) {
            requestUrl = "http://api.service.example/newapi/Accessory/GetAccessoriesByUserId";//配件url
        } else if (accessoryType == 2) {
            requestUrl = "http://api.service.example/newapi/Accessory/GetProductsByUserId";//设备url
        }
        // Parameters come from stored service space and network ids, the user id, the warehouse
        // type and the shared pageIndex, with a fixed page size of 20; only the keyword is
        // percent-encoded, so "a b" is sent as a%20b.
        String url = requestUrl + "?serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID")
                + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID") + "&userId=" + userId + "&type=" + warehouseType + "&pageIndex=" + pageIndex + "&pageSize=20&searchKey=" + Uri.encode(searchKeyword);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                listView.stopRefresh();
                listView.stopLoadMore();

                // Check marks are reapplied here, first by the adapter and then by ID from
                // preselectedAccessories, before the list is redrawn.
                adapter.markChecked(accessories);
                markPreselected(preselectedAccessories);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");
                    // ResultCode 0 means the body is parsed again with Gson; any other code shows
                    // the empty view only on page 1, so a failed later page leaves the loaded
                    // items visible.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        AccessoryResult accessoryResult = gson.fromJson(result, AccessoryResult.class);
                        List<AccessoryItemDetail> accessoryItemDetails = accessoryResult.getResultValue();
                        // A non-empty page is appended; an empty page 1 shows the empty view,
                        // while an empty later page keeps the list shown.
                        if (accessoryItemDetails != null && accessoryItemDetails.size() > 0) {
                            accessories.addAll(accessoryItemDetails);
                            hideEmptyView();
                        } else if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    } else {
                        if (pageIndex == 1) {
                            showEmptyView();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, and the list keeps whatever it held.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the search input field.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * Checks every loaded item whose ID matches any entry of the given list; it never unchecks, so
     * items the adapter checked stay checked.
     */
    private void markPreselected(List<AccessoryItemDetail> preselectedAccessories) {
        for (AccessoryItemDetail accessory : accessories) {
            for (AccessoryItemDetail flag : preselectedAccessories) {
                if (accessory.getID().equals(flag.getID())) {
                    accessory.setChecked(true);
                }
            }
        }
    }
}
