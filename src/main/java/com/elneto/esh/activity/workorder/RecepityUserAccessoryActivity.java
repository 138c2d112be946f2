/*
 * Lets the user pick accessories for a work order. It fetches the user's accessory list from the
 * server and shows it in a pull-to-refresh list with a search box, and each tap is tracked in
 * checkedAccessories. The intent supplies the work order ID and the accessories already chosen.
 * After each load, loaded items whose IDs match those choices are marked checked, so earlier picks
 * stay visible across searches and refreshes. Confirming in the title bar returns the checked
 * items under "Data" with RESULT_OK and closes the screen.
 */
package com.elneto.esh.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.ChooseUserAccessoryAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecepityUserAccessoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private TitleLayout titleLayout;
    private XListView listView;
    private TextView emptyView;
    private ProgressBar progressBar;
    private SimpleSearchView searchView;
    private ChooseUserAccessoryAdapter adapter;

    /**
     * The adapter is given this list itself, so each load clears and refills it in place rather
     * than replacing the reference.
     */
    private List<AccessoryItemDetail> accessoryList = new ArrayList<>();
    /**
     * Rebuilt from checkedAccessories on every confirm and sent back to the caller as a parcelable
     * list.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    private Preferences preferences;
    /**
     * Holds the last search so a pull-to-refresh repeats it; the empty string means no filter.
     */
    private String searchKey = "";
    private String workOrderId;
    /**
     * Replaced in initData by the list from the intent; item taps add and remove entries here,
     * matched by ID.
     */
    private List<AccessoryItemDetail> checkedAccessories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these calls matters: initView creates preferences and the adapter, and
        // initData reads workOrderId, and loadAccessories needs all of them to build its URL and
        // show results.
        setContentView(R.layout.activity_chooser_user_freightaccessory);
        initView();
        initData();
        loadAccessories(searchKey);
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void initView() {
        preferences = new Preferences(this);

        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity without finishing this screen or setting a result.
                startActivity(new Intent(RecepityUserAccessoryActivity.this, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Copies the current picks; if there are none, a toast is shown and the screen
                // stays open.
                selectedAccessories.clear();
                for (AccessoryItemDetail checkedAccessory : checkedAccessories) {
                    selectedAccessories.add(checkedAccessory);
                }
                if (selectedAccessories.size() == 0) {
                    Toast.makeText(getApplicationContext(), "请选择配件", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", selectedAccessories);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        listView = (XListView) findViewById(R.id.list_userAccessory);
        searchView = (SimpleSearchView) findViewById(R.id.mySimpleSearchView);
        emptyView = (TextView) findViewById(R.id.tv_accessoryNodata);
        // Only pull-to-refresh is on, which calls onRefresh; load-more stays off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar_userAccessory);
        // Because the adapter holds accessoryList, refilling it and calling notifyDataSetChanged
        // is enough to update the rows.
        adapter = new ChooseUserAccessoryAdapter(this, accessoryList, false);
        listView.setAdapter(adapter);
    }

    private void initData() {
        checkedAccessories = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");
    }


    @Override
    public void onRefresh() {
        // Reloads with the current search key instead of clearing it.
        loadAccessories(searchKey);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void loadAccessories(String searchKey) {
        // Only searchKey is URL-encoded; the stored IDs and workOrderId go in as they are, so a
        // key "a b&c" is sent as "a%20b%26c".
        HttpRequestUtils.httpGet(
                ConstantValue.getAccessoriesByUserIdUrl
                        + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID")
                        + "&serviceNetworkId=" + preferences.getStringValue("ServiceNetworkID")
                        + "&userId=" + preferences.getUserId()
                        + "&workOrderId=" + workOrderId
                        + "&searchKey=" + Uri.encode(searchKey),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        progressBar.setVisibility(View.GONE);
                        listView.stopRefresh();
                        // Rebuilds the adapter's view map from the fresh list, then re-applies
                        // checked flags from checkedAccessories before notifying, so rows show
                        // both the new data and earlier picks.
                        adapter.initViewMap(accessoryList);
                        markChecked(checkedAccessories);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The list is cleared first, so a non-zero ResultCode or a parse exception
                        // leaves it empty, and both show the empty view.
                        accessoryList.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A ResultCode of 0 is success; any other code shows the empty view
                            // and a toast.
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                Gson gson = new Gson();
                                AccessoryResult accessoryResult = gson.fromJson(result, AccessoryResult.class);
                                List<AccessoryItemDetail> accessoryItemDetails = accessoryResult.getResultValue();
                                // A null or empty result value also shows the empty view.
                                if (accessoryItemDetails != null && accessoryItemDetails.size() > 0) {
                                    accessoryList.addAll(accessoryItemDetails);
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
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //添加或者取消选中状态
                accessoryList.get(position - 1).setChecked(!accessoryList.get(position - 1).isChecked());
                accessoryList.get(position - 1).setNewAdd(!accessoryList.get(position - 1).isNewAdd());
                adapter.notifyDataSetChanged();
                // A newly checked item is appended; an unchecked one is removed from
                // checkedAccessories by ID.
                if (accessoryList.get(position - 1).isChecked()) {
                    for (int i = 0; i < checkedAccessories.size(); i++) {
                        checkedAccessories.get(i).getID().equals(accessoryList.get(position - 1).getID());
                    }
                    checkedAccessories.add(accessoryList.get(position - 1));
                } else {
                    for (int j = 0; j < checkedAccessories.size(); j++) {
                        if (checkedAccessories.get(j).getID().equals(accessoryList.get(position - 1).getID())) {
                            checkedAccessories.remove(j);
                            // Steps back after a removal so the element that shifted into slot j
                            // is tested too: unchecking A in [A, B, A] removes index 0, re-tests
                            // index 0 (B), then removes A at index 1, leaving [B].
                            j--;
                        }
                    }

                }
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search box reloads the full, unfiltered list.
                searchKey = "";
                loadAccessories(searchKey);
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty submission only shows the hint toast and loads nothing.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(RecepityUserAccessoryActivity.this, R.string.search_hint, Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    loadAccessories(searchKey);
                }
                return false;
            }
        });
    }

    // Marks loaded accessories whose ID is among the given ones as checked
    private void markChecked(List<AccessoryItemDetail> mCheckedAccessories) {
        for (int i = 0; i < accessoryList.size(); i++) {
            for (AccessoryItemDetail accessoryItemDetail : mCheckedAccessories) {
                // Only sets flags to true; loaded items not in the given list keep whatever flag
                // they already had.
                if (accessoryList.get(i).getID().equals(accessoryItemDetail.getID())) {
                    accessoryList.get(i).setChecked(true);
                }
            }
        }
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the search input field so the keyboard opened for it is hidden.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

}
