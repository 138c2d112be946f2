/*
 * Shows a paged, searchable list of service networks so the user can assign a work order to one,
 * or reassign it when the "isEdited" extra is set. onCreate loads the list at once for a fresh
 * assignment and always fetches the network currently assigned. On success that fetch loads the
 * list again, and in edit mode that is the first load, so the list can preselect the original
 * network. pageIndex and searchKey are shared by search, clear, pull-to-refresh, load-more and
 * loadNetWorks, which rolls pageIndex back when a later page fails. Tapping a row sets
 * selectedItem, and confirm checks it against the original network before distributeToNetWork
 * posts it.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.DistributeToNetWorkAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ServiceNetWorks;
import com.elneto.esh.domain.workorder.ServicenetWorkInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributeToNetWorkActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private TitleLayout titleLayout;
    private SimpleSearchView searchView;
    private XListView listView;
    private LinearLayout contentLayout;
    private LinearLayout errorLayout;
    private ImageView emptyImage;
    private ProgressBar progressBar;
    private Button confirmButton;
    /**
     * An empty key is still sent, as an empty searchKey parameter.
     */
    private String searchKey = "";
    /**
     * Pages are 1-based; the load-more, refresh and search callbacks change pageIndex before
     * calling loadNetWorks, which reads it.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    private String workOrderId;
    private Preferences preferences;
    /**
     * Null until the user taps a row; an adapter preselection alone does not set it.
     */
    private ServiceNetWorks.ServiceNetWorkItem selectedItem;
    /**
     * The adapter gets this same list, so adding to it and then calling notifyDataSetChanged is
     * enough to refresh the rows.
     */
    final List<ServiceNetWorks.ServiceNetWorkItem> networkItems = new ArrayList<>();
    private DistributeToNetWorkAdapter adapter;
    private boolean fromFragmentIndex;//判断从哪里进来
    private boolean isEdited;
    /**
     * Filled by loadOriginalNetWork; used to preselect a row and to block reassigning to the same
     * network.
     */
    private ServicenetWorkInfo originalNetWork; //原网点

    /**
     * Also reads the intent extras and creates preferences, so it must run before any load in
     * onCreate.
     */
    private void initView() {
        preferences = new Preferences(this);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        searchView = (SimpleSearchView) findViewById(R.id.simple_searchView);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        emptyImage = (ImageView) findViewById(R.id.iv_empty_image);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        listView = (XListView) findViewById(R.id.xlv);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        titleLayout = (TitleLayout) findViewById(R.id.title);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // fragment_type is 1 when the screen was opened from the index fragment and 2
                // otherwise, so MainActivity can show the matching tab.
                if (fromFragmentIndex) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        if (isEdited) {
            titleLayout.setTitle("重新分配");
        } else {
            titleLayout.setTitle("分配工单");
        }
        adapter = new DistributeToNetWorkAdapter(this, networkItems);
        listView.setAdapter(adapter);
        confirmButton.setOnClickListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                loadNetWorks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reads the text from the view, not the query argument; an empty text shows a
                // toast asking for a network name and loads nothing.
                String key = searchView.getQueryText();
                if (TextUtils.isEmpty(key)) {
                    CommonUtil.showGlobalToast("请输入服务网点名称");
                } else {
                    searchKey = key;
                    pageIndex = 1;
                    loadNetWorks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
                }
                return false;
            }
        });
    }

    /**
     * Every close, including after a successful assignment, plays the exit animation that pairs
     * with the entry one set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_out_enter, R.anim.push_out_exit);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // A fresh assignment only needs some row to be tapped.
                if (!isEdited) {
                    if (selectedItem != null) {
                        if (CommonUtil.isNotRapidClick()) {
                            progressBar.setVisibility(View.VISIBLE);
                            confirmButton.setClickable(false);
                            distributeToNetWork(workOrderId, preferences.getUserId(), selectedItem);
                        }
                    } else {
                        Toast.makeText(DistributeToNetWorkActivity.this, "请选择要分配的服务网点", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // In edit mode, not tapping any row counts as keeping the original network.
                    // Confirming goes ahead only after originalNetWork has loaded.
                    if (originalNetWork != null && selectedItem == null) {
                        Toast.makeText(DistributeToNetWorkActivity.this, "您重新分配的服务网点与原服务网点相同！", Toast.LENGTH_SHORT).show();
                    }
                    if (originalNetWork != null && selectedItem != null) {
                        // IDs are compared with equals: tapping the row whose ID matches the
                        // original shows the same-network toast and sends nothing.
                        if (originalNetWork.getResultValue().getID().equals(selectedItem.getID())) {
                            Toast.makeText(DistributeToNetWorkActivity.this, "您重新分配的服务网点与原服务网点相同！", Toast.LENGTH_SHORT).show();
                        } else {
                            if (CommonUtil.isNotRapidClick()) {
                                progressBar.setVisibility(View.VISIBLE);
                                confirmButton.setClickable(false);
                                distributeToNetWork(workOrderId, preferences.getUserId(), selectedItem);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation is set before the layout is inflated.
        overridePendingTransition(R.anim.push_in_enter, R.anim.push_in_exit);
        setContentView(R.layout.activity_distribute_to_networks_layout);
        initView();
        // In edit mode the first list load waits for loadOriginalNetWork, so the original network
        // is known when the rows arrive.
        if (!isEdited) {
            loadNetWorks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
        }
        loadOriginalNetWork(workOrderId);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if the request fails, onFinished steps it back.
        pageIndex++;
        loadNetWorks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadNetWorks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
    }

    /**
     * 异步加载选择网点的信息
     *
     * @param workOrderID 工单ID
     */
    private void loadOriginalNetWork(String workOrderID) {
        // On success this also loads the list page; onFinished only hides the progress bar.
        HttpRequestUtils.httpGet(ConstantValue.getAssignedServiceNetworkUrl + workOrderID, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String resultStr) {
                super.onSuccess(resultStr);
                if (resultStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            Gson gson = new Gson();
                            originalNetWork = gson.fromJson(resultStr, ServicenetWorkInfo.class);
                            loadNetWorks(preferences.getStringValue("ServiceSpaceID"),
                                    preferences.getStringValue("ServiceNetworkID"));
                        } else {
                            // In edit mode a ResultCode of -1 hides the list, shows the empty
                            // image and the server message; other non-zero codes change nothing on
                            // screen.
                            if (isEdited && jsonObject.getInt("ResultCode") == -1) {
                                contentLayout.setVisibility(View.GONE);
                                emptyImage.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.GONE);
                                Toast.makeText(DistributeToNetWorkActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 异步加载网点列表信息
     *
     * @param serviceSpaceID   服务空间的ID
     * @param serviceNetworkId 服务网点的ID
     */
    private void loadNetWorks(String serviceSpaceID, String serviceNetworkId) {
        // Only searchKey is URL-encoded; the IDs and paging values are appended as they are. For
        // example, pageIndex 2 with pageSize 20 asks for the second set of twenty.
        String url = ConstantValue.getWorkOrderServiceNetworksUrl
                + "serviceSpaceId=" + serviceSpaceID
                + "&workOrderId=" + workOrderId
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex
                + "&serviceNetworkId=" + serviceNetworkId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // Belongs to this one request; it becomes true only when the response has ResultCode
            // 0.
            private boolean loaded;

            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back a failed page: if page 3 fails, pageIndex goes back to 2 so the next
                // load-more asks for 3 again. Page 1 is never decremented.
                if (!loaded && pageIndex > 1) {
                    pageIndex--;
                }
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String resultStr) {
                super.onSuccess(resultStr);
                // Any response to a page-1 request clears the old rows first, even when its
                // ResultCode is not 0.
                if (pageIndex == 1) {
                    networkItems.clear();
                }
                try {
                    if (resultStr != null) {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            loaded = true;
                            Gson gson = new Gson();
                            ServiceNetWorks netWorkResult = gson.fromJson(resultStr, ServiceNetWorks.class);
                            List<ServiceNetWorks.ServiceNetWorkItem> resultValue = netWorkResult.getResultValue();
                            String networkId = null;
                            // A preselected ID is only passed in edit mode; a fresh assignment
                            // passes null, so no row starts selected.
                            if (originalNetWork != null) {
                                networkId = originalNetWork.getResultValue().getID();
                            }
                            if (!isEdited) {
                                networkId = null;
                            }
                            networkItems.addAll(resultValue);
                            adapter.selectItem(networkId);
                            // The listener is set again after each successful page; it reads
                            // networkItems when a row is tapped, so it always sees the current
                            // rows.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    adapter.clearSelection();
                                    // Row positions are one above item indexes, so position - 1
                                    // picks the item: tapping position 1 selects networkItems[0].
                                    // Only that index stays marked in the selection map.
                                    adapter.getSelectedMap().put(position - 1, true); // 将此position在map中设为true
                                    adapter.notifyDataSetChanged();
                                    selectedItem = networkItems.get(position - 1);
                                    Intent intent = new Intent();
                                    intent.putExtra("Data", networkItems.get(position - 1));
                                    // Each tap also sets result code 1001 with the tapped network
                                    // as "Data" for any caller that started this screen for a
                                    // result.
                                    setResult(1001, intent);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 分配网点的方法
     *
     * @param orderId  工单ID
     * @param userId   分配工单的人
     * @param mSelItem 选择的的服务网点
     */
    private void distributeToNetWork(String orderId, String userId, ServiceNetWorks.ServiceNetWorkItem mSelItem) {
        // Edit mode posts to the reassign endpoint; otherwise the first-assignment endpoint is
        // used.
        String reqUrl;
        if (isEdited) {
            reqUrl = ConstantValue.reAssignedUrl;
        } else {
            reqUrl = ConstantValue.assignedUrl;
        }
        // Gson turns the four entries into a flat JSON object with these keys.
        Map map = new HashMap();
        map.put("WorkOrderID", orderId);
        map.put("ServiceNetworkID", mSelItem.getID());
        map.put("ServiceNetworkName", mSelItem.getName());
        map.put("UserID", userId);
        String params = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(reqUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.e("gton", "onError: ");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                // Turns the progress bar off and makes confirm clickable again after every
                // outcome, undoing what onClick did before this call.
                confirmButton.setClickable(true);
                Log.e("gton", "onFinished: ");
            }

            @Override
            public void onSuccess(String resultStr) {
                super.onSuccess(resultStr);
                Log.e("gton", "onSuccess: ");
                if (resultStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        int result = jsonObject.getInt("ResultCode");
                        // ResultCode 0 shows a success toast and closes the screen; other codes
                        // show the server's ErrorMsg and keep the list open for another try.
                        if (result == 0) {
                            Toast.makeText(DistributeToNetWorkActivity.this, "分配成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(DistributeToNetWorkActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
