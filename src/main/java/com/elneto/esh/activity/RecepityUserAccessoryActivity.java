/*
 * Lets a staff member pick accessories they hold for a work order and returns the picks to the
 * caller. onCreate wires the views, reads the work order ID and the already-chosen accessories
 * from the intent, then loadAccessories fetches matching items over HTTP; a successful response
 * appends them to accessoryList, which the adapter displays. After each load, onFinished re-checks
 * any loaded item whose ID matches one passed in, and row taps toggle the checked flag. Confirm
 * gathers the checked items of accessoryList and returns them with RESULT_OK. Refresh, the search
 * button, search submit and clearing the query all clear the list and reload.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ChooseUserAccessoryAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.AccessoryResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 添加配件Activity
 */
public class RecepityUserAccessoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private ImageView imageView;
    private XListView listView;
    private ProgressBar progressBar;

    private Preferences preferences;

    private ChooseUserAccessoryAdapter adapter;

    /**
     * Handed to the adapter when it is built and afterwards only changed in place (clear, addAll,
     * setChecked), never reassigned; it holds the rows of the latest load only.
     */
    private List<AccessoryItemDetail> accessoryList = new ArrayList<>();
    /**
     * Rebuilt on every confirm tap and sent back as the result; it is an ArrayList because
     * putParcelableArrayListExtra requires one.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    private SimpleSearchView searchView;
    private TextView emptyView;
    private TextView searchButton;
    /**
     * Current search text: empty until a search is made and reset to empty when the query is
     * deleted, so refresh repeats whichever search is active.
     */
    private String searchKey = "";

    /**
     * Replaced in initData by the list from the intent; its IDs are re-applied as checked after
     * every load.
     */
    private List<AccessoryItemDetail> checkedAccessories = new ArrayList<>();
    private String workOrderId;

    private void initData() {
        Intent intent = getIntent();
        // markCheckedAccessories iterates this list after every load, so the launching intent is
        // expected to carry this extra.
        checkedAccessories = intent.getParcelableArrayListExtra("checkedAccessoryFlag");
        workOrderId = intent.getStringExtra("workOrderIdFlag");
    }

    private void initView() {
        preferences = new Preferences(this);
        listView = (XListView) findViewById(R.id.xListView);
        searchView = (SimpleSearchView) findViewById(R.id.search_view);
        searchButton = (TextView) findViewById(R.id.tv_chooseUserAccessory_search);
        emptyView = (TextView) findViewById(R.id.empty_view);
        // Only pull-to-refresh is enabled, and it drives onRefresh; onLoadMore stays empty because
        // loading more is disabled.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        imageView = (ImageView) findViewById(R.id.iv_staffImage);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        searchButton.setOnClickListener(this);

        adapter = new ChooseUserAccessoryAdapter(this, accessoryList, false);
        listView.setAdapter(adapter);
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
            case R.id.tv_confirm:
                selectedAccessories.clear();

                // Only items in the currently loaded list are considered, so a pre-checked
                // accessory that the current search did not return is not sent back. For example,
                // with passed-in IDs A and B and a search that loads only B, the result holds at
                // most B.
                for (AccessoryItemDetail AccessoryItemDetail : accessoryList) {
                    if (AccessoryItemDetail.isChecked()) {
                        selectedAccessories.add(AccessoryItemDetail);
                    }
                }

                // With nothing checked, the screen stays open and no result is set.
                if (selectedAccessories.size() == 0) {
                    Toast.makeText(RecepityUserAccessoryActivity.this, "请选择配件", Toast.LENGTH_SHORT).show();
                    return;
                }

                LogUtils.log("UserAccessoryActivity", "onLoadMore-mSelectedAccessory:" + selectedAccessories.size());
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", selectedAccessories);
                setResult(RESULT_OK, intent);
                RecepityUserAccessoryActivity.this.finish();
                break;
            case R.id.tv_chooseUserAccessory_search:
                searchKey = searchView.getQueryText();
                // An empty key only shows the hint toast and keeps the current rows; the keyboard
                // is hidden and the list reloaded only for a non-empty key.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(RecepityUserAccessoryActivity.this, R.string.search_accessory_code, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    accessoryList.clear();
                    loadAccessories(searchKey);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up views. initView must run before
        // loadAccessories, which uses the adapter and preferences, and so must initData, because
        // the URL needs workOrderId.
        setContentView(R.layout.activity_chooser_user_freightaccessory);
        initView();
        initData();
        loadAccessories(searchKey);
        setListeners();
    }

    @Override
    public void onRefresh() {
        accessoryList.clear();
        loadAccessories(searchKey);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The key is encoded into the query string. An empty key is sent on the first load, on
     * refresh and after the query is deleted. Callers clear accessoryList first because a
     * successful response only appends.
     */
    private void loadAccessories(String key) {
        // Redraws first so that rows the caller has already cleared disappear while the request is
        // in flight.
        adapter.notifyDataSetChanged();
        // Only the search key passes through Uri.encode, so a key such as "a b" is sent as
        // "a%20b"; the stored IDs and workOrderId are appended as they are.
        String accessoryUrl = "http://app.service.example/api/WorkOrder/GetStaffAccessoriesByKey?" +
                "serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") +
                "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID") +
                "&userId=" + preferences.getUserId() +
                "&workOrderId=" + workOrderId +
                "&searchKey=" + Uri.encode(key);
        LogUtils.log("UserAccessoryActivity", "accessoryUrl:" + accessoryUrl);

        HttpRequestUtils.httpGet(accessoryUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("UserAccessoryActivity", "accessory-my-result:" + result);

                try {
                    JSONObject jo = new JSONObject(result);
                    // With ResultCode 0 the payload is parsed again with Gson into
                    // AccessoryResult. Any other code shows the empty view and a toast and leaves
                    // the list unchanged. A missing field or malformed JSON throws and is caught
                    // below, which also leaves the list as it was.
                    int code = jo.getInt("ResultCode");
                    if (code == 0) {
                        Gson gson = new Gson();
                        AccessoryResult accessoryResult = gson.fromJson(result, AccessoryResult.class);
                        List<AccessoryItemDetail> localAccessoryList = accessoryResult.getResultValue();
                        // A null or empty ResultValue shows the empty view; the rows are redrawn
                        // in onFinished, not here.
                        if (localAccessoryList != null && localAccessoryList.size() > 0) {
                            accessoryList.addAll(localAccessoryList);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        Toast.makeText(RecepityUserAccessoryActivity.this, "暂无持有配件", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                // adapter.markChecked runs first and markCheckedAccessories second, so the IDs
                // passed in by the caller end up checked on the fresh objects Gson created before
                // the single redraw.
                adapter.markChecked(accessoryList);
                markCheckedAccessories(checkedAccessories);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.log("UserAccessoryActivity", "onItemClick-position:" + position);
                // the list has a header row, so positions are shifted by one
                int i = position - 1;
                // Each tap flips checked and newAdd together, so tapping a row twice restores both
                // flags. For example, tapping the row at position 3 toggles accessoryList index 2.
                accessoryList.get(i).setChecked(!accessoryList.get(i).isChecked());
                accessoryList.get(i).setNewAdd(!accessoryList.get(i).isNewAdd());
                adapter.notifyDataSetChanged();
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query falls back to an unfiltered load; unlike the search paths, it
                // does not hide the keyboard.
                searchKey = "";
                accessoryList.clear();
                loadAccessories(searchKey);
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Follows the same path as the search button, except that the key comes from the
                // submitted query argument.
                searchKey = query;
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(RecepityUserAccessoryActivity.this, R.string.search_accessory_code, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    accessoryList.clear();
                    loadAccessories(searchKey);
                }
                return false;
            }
        });
    }

    private void hideKeyboard() {
        // Uses the search input's window token, so it closes the keyboard opened for that field.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * Matches by ID rather than by object, because each load builds new objects. Every loaded item
     * is compared with every passed-in item, and a match only ever sets checked to true, never
     * clears it. For example, loaded IDs 1, 2 and 3 with passed-in ID 2 checks only item 2.
     */
    private void markCheckedAccessories(List<AccessoryItemDetail> list) {
        for (AccessoryItemDetail accessoryItemDetail : accessoryList) {
            for (AccessoryItemDetail accessoryItemDetail1 : list) {
                if (accessoryItemDetail.getID().equals(accessoryItemDetail1.getID())) {
                    accessoryItemDetail.setChecked(true);
                }
            }
        }
    }
}
