/*
 * Lets the user pick a service network point from a paged, searchable list and assign, or
 * reassign, a work order to it. onCreate reads the intent extras through initView, then asks the
 * server which point the work order already has. When that lookup succeeds, the list is loaded so
 * the adapter can mark that point; for a first assignment the list is also requested at once.
 * Refresh, load-more and search all go through loadServiceNetworks and share pageIndex, searchKey
 * and the item list the adapter shows. Tapping a row sets selectedItem, and submit posts it to the
 * assign or reassign endpoint, closing the screen on success.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DistributeToNetWorkAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.ServiceNetWorks;
import com.elneto.esh.domain.ServicenetWorkInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分配工单至服务网点页面
 */
public class DistributeToNetWorkActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Work order ID from the launching intent, used by the assigned lookup, the list query and the
     * assign request.
     */
    private String workOrderId;
    private Button submitButton;
    private ImageView errorImage;
    private LinearLayout listLayout;
    private LinearLayout emptyLayout;
    private ProgressBar progressBar;
    private XListView listView;
    /**
     * True for reassignment: it changes the title, the endpoint used on submit, and whether the
     * already-assigned point is preselected in the list.
     */
    private boolean isEdited;
    private ServiceNetWorks.ServiceNetWorkItem selectedItem;
    private Preferences preferences;
    /**
     * Picks which MainActivity tab the cancel button returns to: 1 when true, 2 when false.
     */
    private boolean isFragmentIndexOrder;
    private int pageSize = 20;
    /**
     * One-based page number for the list query; page 1 clears the list before new items are added,
     * and higher pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Search text sent URL-encoded with every list query; the empty string is restored when the
     * search box is cleared.
     */
    private String searchKey = "";
    private SimpleSearchView searchView;
    private TextView titleView;

    private ServicenetWorkInfo assignedInfo;//已分配的服务网点信息
    /**
     * The same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged updates the view. Click handling reads it by position.
     */
    final List<ServiceNetWorks.ServiceNetWorkItem> serviceNetWorkItems = new ArrayList<>();
    private DistributeToNetWorkAdapter adapter;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @Override
    protected void launchLogin() {

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 控件实例化及事件监听
     */
    private void initView() {

        preferences = new Preferences(this);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        searchView = (SimpleSearchView) findViewById(R.id.search_view);
        listLayout = (LinearLayout) findViewById(R.id.list_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        errorImage = (ImageView) findViewById(R.id.error_image);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        listView = (XListView) findViewById(R.id.list_view);
        submitButton = (Button) findViewById(R.id.btn_submit);
        titleView = (TextView) findViewById(R.id.page_title);
        // The title tells the user whether this is a first assignment or a reassignment.
        if (isEdited) {
            titleView.setText("重新分配");
        } else {
            titleView.setText("分配工单");
        }

        // The adapter is built once over the shared list; later loads only change the list's
        // contents.
        adapter = new DistributeToNetWorkAdapter(this, serviceNetWorkItems);
        listView.setAdapter(adapter);

        submitButton.setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        // Clearing the query drops the filter and reloads from page 1 with the stored service
        // space and network IDs.
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey="";
                pageIndex = 1;
                loadServiceNetworks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                String key = searchView.getQueryText();
                // An empty submission only shows a prompt and leaves the current list and
                // searchKey unchanged.
                if (TextUtils.isEmpty(key)){
                    CommonUtil.showGlobalToast("请输入服务网点名称");
                }else {
                    searchKey = key;
                    pageIndex = 1;
                    loadServiceNetworks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:

                // A first assignment needs a tapped row; the progress bar shown here is hidden by
                // the assign request's onFinished.
                if (!isEdited) {
                    if (selectedItem != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        assignWorkOrder(workOrderId, preferences.getUserId(), selectedItem);
                    } else {
                        Toast.makeText(this, "请选择要分配的服务网点", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // In reassign mode, no new tap means the original point would be kept, so the
                    // user is told it is the same. When assignedInfo is null, submit in this mode
                    // sends nothing.
                    if (assignedInfo != null && selectedItem == null) {
                        Toast.makeText(this, "您重新分配的服务网点与原服务网点相同！", Toast.LENGTH_SHORT).show();
                    }
                    if (assignedInfo != null && selectedItem != null) {
                        // IDs are compared as strings; only a different point leads to the
                        // reassign request.
                        if (assignedInfo.getResultValue().getID().equals(selectedItem.getID())) {
                            Toast.makeText(this, "您重新分配的服务网点与原服务网点相同！", Toast.LENGTH_SHORT).show();
                        } else {
                            assignWorkOrder(workOrderId, preferences.getUserId(), selectedItem);
                        }
                    }
                }
                break;

            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cancle:

                // Cancel opens MainActivity on tab 1 or tab 2, depending on where the flow
                // started, then closes this screen.
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //设置切换效果
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        setContentView(R.layout.activity_distribute_to_network);
        initView();
        // In reassign mode the list waits for the assigned lookup, so the selected ID is known
        // before items arrive. In the other mode the list is requested now and again once that
        // lookup succeeds.
        if (!isEdited) {
            loadServiceNetworks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
        }
        loadAssignedNetwork(workOrderId);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {

        // The page number is raised before the request. If the request does not return ResultCode
        // 0, onFinished lowers it again, so a failed load of page 3 leaves pageIndex at 2.
        pageIndex += 1;
        loadServiceNetworks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // Refresh restarts at page 1, which makes the next successful response replace the list
        // rather than append to it.
        pageIndex = 1;
        loadServiceNetworks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
    }

    /**
     * 请求已分配的网络点数据
     */
    private void loadAssignedNetwork(String workOrderId) {

        // The ID is appended to the query string without encoding.
        String url = "http://api.service.example/api/WorkOrder/GetAssignedServiceNetwork?workOrderId=" + workOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {

                super.onFinished();
                // Hides the progress bar whether the lookup succeeded or failed.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);
                LogUtils.log("TAG", "assignedServiceNetwork:" + result);
                if (result != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 stores the assigned point, then triggers a list load so the
                        // adapter can mark that point.
                        if (jsonObject.getInt("ResultCode") == 0) {

                            Gson gson = new Gson();
                            assignedInfo = gson.fromJson(result, ServicenetWorkInfo.class);
                            //获取已分配的网点ID，以便在网络点列表中判断出选中的
                            loadServiceNetworks(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
                        } else if (isEdited && jsonObject.getInt("ResultCode") == -1) {

                            // A -1 during reassignment hides the list and empty views, shows the
                            // error image and the server's ErrorMsg. Other codes change nothing.
                            listLayout.setVisibility(View.GONE);
                            errorImage.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            Toast.makeText(DistributeToNetWorkActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 请求服务网点数据
     *
     * @param serviceSpaceId
     * @param serviceNetworkID 网点ID
     */
    private void loadServiceNetworks(String serviceSpaceId, String serviceNetworkID) {

        // The query combines the service space, the work order, the encoded search text, the
        // paging values and the network ID from preferences.
        String url = "http://api.service.example/api/WorkOrder/GetServiceNetworks"
                + "?serviceSpaceId=" + serviceSpaceId
                + "&workOrderId=" + workOrderId
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex
                + "&serviceNetworkId=" + serviceNetworkID;
        LogUtils.log("TAG", "服务网点url：" + url);

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // Per-request flag, set only when the response carries ResultCode 0; onFinished reads
            // it to decide whether to undo the page increment.
            private boolean loaded;

            @Override
            public void onFinished() {

                super.onFinished();
                // Page 1 is never lowered, so pageIndex stays at 1 or above.
                if (!loaded && pageIndex > 1) {
                    pageIndex--;
                }
                // The list, progress bar and both XListView animations are reset after success and
                // failure alike.
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                listView.stopLoadMore();//停止上拉加载更多动画
                listView.stopRefresh();//停止下拉刷新动画
            }

            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);

                // Clearing happens before the response is checked, so it runs for any page-1
                // response that reaches onSuccess.
                if (pageIndex == 1) {
                    serviceNetWorkItems.clear();
                }

                try {
                    if (result != null) {

                        JSONObject jsonObject = new JSONObject(result);

                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            loaded = true;

                            Gson gson = new Gson();
                            ServiceNetWorks serviceNetWorks = gson.fromJson(result, ServiceNetWorks.class);
                            List<ServiceNetWorks.ServiceNetWorkItem> resultValue = serviceNetWorks.getResultValue();

                            // Only a reassignment preselects the current point. For a first
                            // assignment checkID is forced to null even when assignedInfo exists.
                            String checkID = null;
                            if (assignedInfo != null) {
                                checkID = assignedInfo.getResultValue().getID();
                            }
                            if (!isEdited) {
                                checkID = null;
                            }

                            serviceNetWorkItems.addAll(resultValue);
                            adapter.setSelectedId(checkID);//将选中的网点ID传入adapter
                            // The click listener is set again after each successful page and reads
                            // the shared list by position.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                    // Single selection: all checks are cleared, then only the
                                    // tapped row is marked.
                                    adapter.clearSelection();
                                    Map<Integer, Boolean> checkedStates = adapter.getCheckedStates();
                                    // Click position i maps to list index i - 1, so position 1
                                    // selects the first item.
                                    checkedStates.put(i - 1, true);
                                    adapter.notifyDataSetChanged();//刷新列表
                                    selectedItem = serviceNetWorkItems.get(i - 1);
                                    Intent intent = new Intent();
                                    intent.putExtra("Data", serviceNetWorkItems.get(i - 1));
                                    // Each tap sets result code 1001 with the chosen item under
                                    // "Data", so the caller receives the last tapped point when
                                    // this screen finishes.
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
     * 分配工单
     *
     * @param workOrderId      工单ID
     * @param userId           当前用户ID
     * @param selectedItemNode 选择的服务网点信息
     */
    private void assignWorkOrder(String workOrderId, String userId, ServiceNetWorks.ServiceNetWorkItem selectedItemNode) {

        String url;
        // The same request body is posted to the reassign endpoint when editing and to the assign
        // endpoint otherwise.
        if (isEdited) {
            url = "http://api.service.example/api/WorkOrder/ReAssigned";
        } else {
            url = "http://api.service.example/api/WorkOrder/Assigned";
        }
        LogUtils.log("TAG", "分配工单结果url：" + url + "-isEdited:" + isEdited);

        // The body carries the work order, the chosen point's ID and name, and the current user's
        // ID.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("WorkOrderID", workOrderId);
        parameters.put("ServiceNetworkID", selectedItemNode.getID());
        parameters.put("ServiceNetworkName", selectedItemNode.getName());
        parameters.put("UserID", userId);

        HttpRequestUtils.httpPostJson(url, parameters, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {

                super.onError(throwable, b);
                // Network errors are only logged; the user sees no message, and onFinished still
                // hides the progress bar.
                LogUtils.log("TAG", "分配工单结果onError：" + throwable.getMessage());
            }

            @Override
            public void onFinished() {

                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);
                LogUtils.log("TAG", "分配工单结果：" + result);

                if (result != null) {
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Success shows a toast and closes the screen. Any other ResultCode shows
                        // the server's ErrorMsg and keeps the screen open for another try.
                        if (resultCode == 0) {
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
