/*
 * Lets the user switch their default service space. On create it checks connectivity and requests
 * the user's space list, copies it into spaceItems, marks the stored current space as selected and
 * rebuilds the adapter. Pull-to-refresh repeats that request, guarded by the refreshing flag.
 * Tapping a row records its id and index. Submit either closes the screen when nothing new is
 * chosen or posts the switch. A successful switch writes the returned space and network values to
 * preferences, posts a CHANGE_SPACE event and closes.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ServiceSpaceAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.ServiceSpsce;
import com.elneto.esh.domain.SpaceTransferResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeSpaceActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * True while a pull-to-refresh request is in flight. onRefresh ignores new pulls until
     * onFinished resets it.
     */
    private boolean refreshing;
    private LinearLayout emptyLayout;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    private Preferences preferences;
    private ServiceSpaceAdapter spaceAdapter;
    private XListView spaceListView;
    private List<ServiceSpsce.ServiceSpaceItem> spaceItems = new ArrayList<>();
    /**
     * Null until the list loads or a row is tapped. Submit treats null, or the stored space id, as
     * no change.
     */
    private String selectedSpaceId = null;
    /**
     * Index into spaceItems of the tapped row, or -1 until a row is tapped. transferSpace stores
     * the new space only when it is set.
     */
    private int selectedPosition = -1;

    @Override
    public void finish() {
        super.finish();
        // The back animations pair with the enter animations set in onCreate, so every close path,
        // including the one after a switch, animates the same way.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ExchangeSpaceActivity.this, LoginActivity.class));
        finish();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imagFinid:
                finish();
                break;
            case R.id.tv_submitExchange:
                // The progress bar is hidden again by the transfer's onFinished. On the no-change
                // path, finish closes the screen instead.
                progressBar.setVisibility(View.VISIBLE);

                LogUtils.log("TAG","tv_submitExchange1:"+preferences.getStringValue("ServiceSpaceID"));
                LogUtils.log("TAG","tv_submitExchange2-spaceID:"+selectedSpaceId);


                // The comparison ignores case, so an id that differs only in letter case counts as
                // the current space and closes the screen without a request.
                if (selectedSpaceId == null || preferences.getStringValue("ServiceSpaceID").equalsIgnoreCase(selectedSpaceId)) {
                    finish();
                } else {
                    transferSpace(selectedSpaceId, preferences.getStringValue("OrganizationID"), preferences.getUserId(), preferences.getStringValue("EditionName"),
                            preferences.getStringValue("NetworkName"));

                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        setContentView(R.layout.layout_exchange_space);
        initViews();
        checkNetworkAndLoad();
    }

    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            // The list is emptied before the request, and the success handler clears and refills
            // it again.
            spaceItems.clear();
            requestSpaceList(preferences.getUserId());
        }

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 初始化页面控件
     */
    private void initViews() {
        preferences = new Preferences(this);
        spaceListView = (XListView) findViewById(R.id.spaceListView);
        // Pull to refresh is on and load-more is off, which is why onLoadMore does nothing.
        spaceListView.setPullRefreshEnable(true);
        spaceListView.setXListViewListener(this);
        spaceListView.setPullLoadEnable(false);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_list_empty);
        emptyImage = (ImageView) findViewById(R.id.iv_list_empty);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        findViewById(R.id.imagFinid).setOnClickListener(this);
        findViewById(R.id.tv_submitExchange).setOnClickListener(this);

    }

    /**
     * 初始化adapter并显示到列表控件中
     */
    private void initAdapter() {
        // A new adapter is created over the same spaceItems list on every successful load, and the
        // item listener is attached again with it.
        spaceAdapter = new ServiceSpaceAdapter(this, spaceItems);
        spaceListView.setAdapter(spaceAdapter);
        spaceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the list header. For example, a tap at position 3 selects
                // spaceItems index 2.
                if (position < 1) {
                    return;
                }
                // 清除所有的CheckBox的勾选状态
                spaceAdapter.clearChecked(spaceItems);
                // 勾选当前CheckBox（列表有头部，位置减一）
                ServiceSpaceAdapter.getCheckedStates().put(position - 1, true);
                spaceAdapter.notifyDataSetChanged();
                // 获取当前选择条目的ItemID

                selectedSpaceId = spaceItems.get(position - 1).getID();

                selectedPosition = position - 1;
            }
        });
    }

    /**
     * 加载空间列表之前，检查网络，并显示相应提示信息
     */
    private void checkNetworkAndLoad() {
        // When offline, no request is made: the empty layout shows the network error image and the
        // progress bar is hidden.
        boolean isOnline = CommonUtil.isNetworkAvailable(this);
        if (isOnline) {
            requestSpaceList(preferences.getUserId());
        } else {
            Toast.makeText(this, R.string.network_tips, Toast.LENGTH_SHORT).show();
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.mipmap.network_error);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 请求服务空间列表
     *
     * @param uid 用户ID
     */
    public void requestSpaceList(String uid) {
        String spcaceUrl = "http://app.backend.example/newapi/ServicePerson/GetServiceSpaceList?UserId=" + uid;
        LogUtils.log("ExchangeSpaceActivity", "spcaceUrl:" + spcaceUrl);

        HttpRequestUtils.httpGet(spcaceUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs whether the request succeeds or fails, so the refresh indicator
                // and progress bar are always cleared. The refresh time is updated only after a
                // pull.
                spaceListView.stopRefresh();
                progressBar.setVisibility(View.GONE);
                if (refreshing) {
                    spaceListView.setRefreshTime(getResources().getString(R.string.refresh_complete));
                    refreshing = false;
                }
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                LogUtils.log("ExchangeSpaceActivity", "服务空间Space：" + json);
                try {
                    JSONObject obj = new JSONObject(json);
                    // The body is parsed twice: first as a JSONObject to check ResultCode, then by
                    // Gson into ServiceSpsce. A null result value leaves the list and adapter as
                    // they were.
                    if (obj.getInt("ResultCode") == 0) {
                        ServiceSpsce space = new Gson().fromJson(json, ServiceSpsce.class);
                        if (space.getResultValue() != null) {
                            List<ServiceSpsce.ServiceSpaceItem> value = space.getResultValue();
                            spaceItems.clear();
                            spaceItems.addAll(value);
                            updateCurrentSpace(spaceItems);
                            initAdapter();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 切换空间
     *
     * @param spaceID        服务空间ID
     * @param organizationId 组织ID
     * @param userId         用户ID
     * @param EditionName    版本名称
     * @param NetworkName    网点名称
     */
    private void transferSpace(String spaceID, String organizationId, String userId, String EditionName, String NetworkName) {
        String transforSpaceUrl = "http://app.backend.example/newapi/ServicePerson/SetDefaultServiceSpace";
        Map<String, String> transforParams = new HashMap<>();
        transforParams.put("serviceSpaceId", spaceID);
        transforParams.put("OrganizationID", organizationId);
        transforParams.put("UserID", userId);
        transforParams.put("EditionName", EditionName);
        transforParams.put("NetworkName", NetworkName);
        HttpRequestUtils.httpPostJson(transforSpaceUrl, transforParams, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                LogUtils.log("TAG", "transforSpace:" + json);
                try {
                    JSONObject obj = new JSONObject(json);

                    if (obj.getInt("ResultCode") == 0) {
                        SpaceTransferResult space = new Gson().fromJson(json, SpaceTransferResult.class);
                        // Preferences change only when a row was tapped. Five keys are stored from
                        // the server's result: the space name and id, the network name and id, and
                        // the network type.
                        if (selectedPosition != -1) {
                            //获取结果，保存切换之后的空间数据
                            preferences.putString("ServiceSpaceName", space.getResultValue().getServiceSpaceName());
                            preferences.putString("ServiceSpaceID", space.getResultValue().getServiceSpaceID());
                            preferences.putString("NetworkName", space.getResultValue().getNetworkName());
                            preferences.putString("ServiceNetworkID", space.getResultValue().getServiceNetworkID());
                            preferences.putString("ServiceNetworkType", space.getResultValue().getServiceNetworkType());

                            Toast.makeText(ExchangeSpaceActivity.this, "切换空间成功！", Toast.LENGTH_SHORT).show();
                            //通知空间已切换
                            EventBus.getDefault().post(new MessageEvent("CHANGE_SPACE"));
                            finish();
                        }
                    } else {
                        // A nonzero ResultCode shows the server's ErrorMsg and keeps the screen
                        // open. Unparseable JSON shows a generic failure toast instead.
                        Toast.makeText(ExchangeSpaceActivity.this, obj.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ExchangeSpaceActivity.this, "切换空间失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 更新当前空间信息
     *
     * @param space 当前空间列表
     */
    private void updateCurrentSpace(List<ServiceSpsce.ServiceSpaceItem> space) {
        // Compares every item with the stored space id. A match preselects that id and refreshes
        // the stored name, so submitting without tapping a row counts as no change.
        for (int i = 0; i < space.size(); i++) {
            if (space.get(i).getID().equals(preferences.getStringValue("ServiceSpaceID"))) {
                preferences.putString("ServiceSpaceID", space.get(i).getID());
                preferences.putString("ServiceSpaceName", space.get(i).getServiceSpaceName());
                selectedSpaceId = space.get(i).getID();
            }
        }
    }


}
