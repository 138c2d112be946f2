/*
 * Shows the user's service spaces in a pull-to-refresh list and switches the active space when a
 * row is tapped. Each onResume reloads the list and asks the server whether the user may create
 * spaces, which shows or hides the create entry. A successful list load refills spaceItems, picks
 * up the stored current space and rebuilds the adapter. A row tap posts the chosen id to the
 * server. On success it saves the returned space details in preferences, posts CHANGE_SPACE and
 * HOME_FRAGMENT_DATA_REFRESH events, and closes the screen. Opening and closing play bottom and
 * top slide animations.
 */
package com.elneto.esh.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.home.ServiceSpaceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.elneto.esh.domain.home.SpaceTransferResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 切换服务空间
 */
public class ExchangeSpaceActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Assigned by the generated view binder and set to null again on unbind.
     */
    XListView list_exchangeSpace;

    LinearLayout ll_create;

    ProgressBar progressbar_exchange;

    /**
     * Spacer whose height initView sets to the status bar height.
     */
    LinearLayout view;


    private ServiceSpaceAdapter adapter;

    /**
     * Backing list shared with ServiceSpaceAdapter. loadSpaceList clears and refills this same
     * instance, and item clicks index into it.
     */
    private List<ServiceSpsce.ServiceSpaceItem> spaceItems = new ArrayList<>();



    /**
     * Opens the login screen and finishes this one so it is not left behind the login screen.
     */
    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_space_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in-from-bottom entry; the finish override plays the matching exit animations.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);

    }

    @Override
    public void initView() {
        hideLoadingDialog();

        int statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) this);

        // Sizes the spacer to the status bar height; a 24 px status bar gives a 24 px tall view,
        // reserving that space at the top of the layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height= statusBarHeight;
        view.setLayoutParams(layoutParams);

        //开启下拉刷新，关闭上拉加载
        list_exchangeSpace.setPullRefreshEnable(true);
        // A pull-down calls onRefresh, which reloads the list. Load-more is disabled, which is why
        // onLoadMore is empty.
        list_exchangeSpace.setXListViewListener(this);
        list_exchangeSpace.setPullLoadEnable(false);


    }



    @Override
    public void initData() {

    }



    @Override
    public void addListneer() {



    }

    @Override
    public void onRefresh() {

        loadSpaceList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run each time the screen returns to the foreground, for example after the
        // create or manage screen closes, so new spaces and permission changes show up.
        loadSpaceList();
        loadCreatePermission();
    }

    /**
     * Single handler for every bound click. The two close icons and rl_create finish, ll_create
     * opens the create screen, btn_manager opens the manager screen, and other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_top:
            case R.id.rl_create:
            case R.id.iv_close_side:
                finish();
                break;
            case R.id.ll_create:
                startActivity(new Intent(this, ExchangeSpaceCreateActivity.class) );
                break;
            case R.id.btn_manager:
                startActivity(new Intent(this, ExchangeSpaceManagerActivity.class));
                break;
        }
    }

    /**
     * Set on a row tap and by restoreSelectedSpace for the stored current space; switchSpace sends
     * it as serviceSpaceId.
     */
    private String selectedSpaceId = null;
    /**
     * -1 means no row has been tapped yet. switchSpace applies a successful result only when this
     * is not -1.
     */
    private int selectedPosition = -1;

    /**
     * 设置ListView并添加点击事件
     */
    private void setupListView() {
        // A new adapter is built on each successful load, always over the same spaceItems list.
        adapter = new ServiceSpaceAdapter(ExchangeSpaceActivity.this, spaceItems);
        list_exchangeSpace.setAdapter(adapter);
        list_exchangeSpace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表第一项是下拉刷新的头部
                if (position < 1) {
                    return;
                }
                // Tapping position 3 selects spaceItems.get(2), because the list positions are
                // shifted by one against spaceItems.
                selectedSpaceId = spaceItems.get(position - 1).getID();
                selectedPosition = position - 1;
                switchSpace();
            }
        });
    }

    /**
     * 切换空间
     */
    private void switchSpace() {
        // The request body is the JSON of the chosen id plus organization, user, edition and
        // network values read from preferences.
        Map<String, Object> params = new HashMap<>();
        params.put("serviceSpaceId", selectedSpaceId);
        params.put("OrganizationID", getPreferences().getStringValue("OrganizationID"));
        params.put("UserID", getPreferences().getUserId());
        params.put("EditionName", getPreferences().getStringValue("EditionName"));
        params.put("NetworkName", getPreferences().getStringValue("NetworkName"));
        HttpRequestUtils.httpPostJson(ConstantValue.setDefaultServiceSpaceUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressbar_exchange.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject object = new JSONObject(data);
                    int resultCode = object.getInt("ResultCode");
                    // Only ResultCode 0 counts as success; any other code shows the server's
                    // ErrorMsg instead.
                    if (resultCode == 0) {
                        SpaceTransferResult spaceTransferResult = new Gson().fromJson(data, SpaceTransferResult.class);
                        if (selectedPosition != -1) {
                            // Stores the new current space under the preference keys that
                            // restoreSelectedSpace and other screens read.
                            getPreferences().setString("ServiceSpaceName", spaceTransferResult.getResultValue().getServiceSpaceName());
                            getPreferences().setString("ServiceSpaceID", spaceTransferResult.getResultValue().getServiceSpaceID());
                            getPreferences().setString("NetworkName", spaceTransferResult.getResultValue().getNetworkName());
                            getPreferences().setString("ServiceNetworkID", spaceTransferResult.getResultValue().getServiceNetworkID());
                            getPreferences().setInt("ServiceNetworkType", spaceTransferResult.getResultValue().getServiceNetworkType());
                            showToast("切换空间成功");
                            EventBus.getDefault().post(new MessageEvent("CHANGE_SPACE"));
                            EventBus.getDefault().post(new MessageEvent("HOME_FRAGMENT_DATA_REFRESH"));
                            // Resets the adapter's selection map, then marks the tapped index. The
                            // map is reached through a static accessor, not through this adapter
                            // instance.
                            adapter.initMap(spaceItems);
                            ServiceSpaceAdapter.getSelectedMap().put(selectedPosition, true);
                            adapter.notifyDataSetChanged();
                            finish();

                        }
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A missing ResultCode or an unparsable body lands here and shows a failure
                    // toast.
                    e.printStackTrace();
                    showToast("切换空间失败！");
                }
            }
        });
    }

    /**
     * 是否有创建新空间的权限
     */
    private void loadCreatePermission() {
        // The URL is built by appending the user id directly to the base URL and then the
        // organizationId parameter, so the base URL must end just before the user id value.
        HttpRequestUtils.httpGet(ConstantValue.canCreateServiceSpaceUrl + getPreferences().getUserId() + "&organizationId=" + getPreferences().getOrganizationId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressbar_exchange.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject object = new JSONObject(data);
                    int resultCode = object.getInt("ResultCode");
                    // The create entry changes only on ResultCode 0. A failure code or bad JSON
                    // leaves its current visibility as it was.
                    if (resultCode == 0) {
                        boolean resultValue = object.getBoolean("ResultValue");
                        if (resultValue) {
                            ll_create.setVisibility(View.VISIBLE);
                        } else {
                            ll_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取用户空间列表
     */
    public void loadSpaceList() {
        // The user id is appended directly to the base URL, which must end where that value goes.
        HttpRequestUtils.httpGet(ConstantValue.getServiceSpaceListByUserUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the pull-to-refresh animation started by onRefresh, alongside hiding the
                // progress bar.
                list_exchangeSpace.stopRefresh();
                progressbar_exchange.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String data) {
                // The list is cleared only once a new ResultValue is in hand. A non-zero code, a
                // null ResultValue or malformed JSON therefore leaves the rows shown.
                super.onSuccess(data);
                try {
                    JSONObject object = new JSONObject(data);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        ServiceSpsce serviceSpsce = new Gson().fromJson(data, ServiceSpsce.class);
                        if (serviceSpsce.getResultValue() != null) {
                            List<ServiceSpsce.ServiceSpaceItem> resultValue = serviceSpsce.getResultValue();
                            spaceItems.clear(); // 清空原有数据
                            spaceItems.addAll(resultValue);
                            // 恢复之前的选中状态
                            restoreSelectedSpace(spaceItems);
                            // 更新ListView
                            setupListView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 恢复之前的选中状态
    private void restoreSelectedSpace(List<ServiceSpsce.ServiceSpaceItem> spaceItems) {
        // Compares each item's ID with the stored ServiceSpaceID. On a match it rewrites the id
        // and name in preferences from the list, so a renamed space gets its new name stored. If
        // no item matches, nothing changes.
        for (int i = 0; i < spaceItems.size(); i++) {
            if (spaceItems.get(i).getID().equals(getPreferences().getStringValue("ServiceSpaceID"))) {
                getPreferences().setString("ServiceSpaceID", spaceItems.get(i).getID());
                getPreferences().setString("ServiceSpaceName", spaceItems.get(i).getServiceSpaceName());
                selectedSpaceId = spaceItems.get(i).getID();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the top slide animations on close. Each finish call in this class, including after
        // a successful switch or in launchLogin, goes through this override.
        overridePendingTransition(R.anim.push_top_out, R.anim.push_top_in);
    }
}
