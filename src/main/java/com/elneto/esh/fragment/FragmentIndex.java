/*
 * Shows the home screen's list of pending customer work orders, three handled-order counters and
 * the number of listed orders that are unread. Each resume or pull-to-refresh sends two
 * independent GET requests: loadStatistics fills the three counter views, and refreshData checks
 * connectivity before loadWorkOrders fetches the list. The work-order callback updates the
 * adapter, the pending title, the empty placeholder and the unread listener, and its onFinished
 * hides the progress bar and ends the pull-refresh animation. The user ID, service space ID and
 * service network ID all come from Preferences, which onCreate builds before any view exists.
 */
package com.elneto.esh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.MessageActivity;
import com.elneto.esh.activity.workorder.OrderMapActivity;
import com.elneto.esh.activity.StatisticsOrderActivity;
import com.elneto.esh.adapter.WorkdOrderNew2CustomerAdapter;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Fragment——收到客户工单Fragment
 */
public class FragmentIndex extends Fragment implements View.OnClickListener, XListView.IXListViewListener {

    private ImageView statusImage;
    private TextView errorText;
    private WorkdOrderNew2CustomerAdapter adapter;
    private Preferences preferences;
    /**
     * Set in onAttach and used for the connectivity check, the offline toast and the refresh-time
     * string, so it is null until the fragment is attached.
     */
    private Context context;
    /**
     * Placeholder shown when the list is empty, the device is offline or the request fails;
     * statusImage inside it switches between the no-network and error pictures.
     */
    private LinearLayout emptyLayout;

    /**
     * Bound to the dispatch_order_accept_text view and filled from TodayHandledCount.
     */
    private TextView todayCountText;

    private TextView yesterdayCountText;

    private TextView monthCountText;
    private TextView pendingTitle;

    private XListView listView;
    private ImageView mapButton;
    private ProgressBar progressBar;
    /**
     * Unread orders in the last list load that returned ResultCode 0; reset to 0 when the server
     * answers with ResultCode -1.
     */
    private int unreadCount = 0;
    /**
     * Receives the unread count after every list load that returns ResultCode 0 or -1. It is
     * called without a null check, so setUnReadListener must run before a response arrives.
     */
    private OnUnReadOrderNumsChangeListener unReadListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Both navigation buttons pass isFragmentIndexOrder set to true, and each counter label
        // passes its own statistisxType value, 1, 2 or 3, to StatisticsOrderActivity.
        switch (view.getId()) {
            case R.id.map_button:
                intent = new Intent();
                intent.putExtra("isFragmentIndexOrder", true);
                intent.setClass(getActivity(), OrderMapActivity.class);
                startActivity(intent);
                break;
            case R.id.dispatch_order_text:
                intent = new Intent();
                intent.setClass(getActivity(), StatisticsOrderActivity.class);
                intent.putExtra("statistisxType", 1);
                startActivity(intent);
                break;
            case R.id.accept_order_text:
                intent = new Intent();
                intent.putExtra("statistisxType", 2);
                intent.setClass(getActivity(), StatisticsOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.receive_order_text:
                intent = new Intent();
                intent.putExtra("statistisxType", 3);
                intent.setClass(getActivity(), StatisticsOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.message_button:
                intent = new Intent();
                intent.putExtra("isFragmentIndexOrder", true);
                intent.setClass(getActivity(), MessageActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because onResume and onRefresh read the user
        // and network IDs from it.
        preferences = new Preferences(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats what onResume does but leaves the progress bar hidden; the list
        // header's refresh state is ended later by onFinished in loadWorkOrders.
        loadStatistics(preferences.getUserId(), preferences.getStringValue("ServiceNetworkID"));
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadStatistics(preferences.getUserId(), preferences.getStringValue("ServiceNetworkID"));
        // The progress bar is hidden again either by onFinished in loadWorkOrders or at once by
        // the offline branch of refreshData.
        progressBar.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("TAG", "onStart: ");
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // When offline, no list request is sent: the list is hidden, the placeholder shows the
        // no-network image and a toast appears. The statistics request from the caller has already
        // been sent regardless.
        if (CommonUtil.isNetworkAvailable(context)) {
            listView.setVisibility(View.VISIBLE);
            loadWorkOrders(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"));
        } else {
            listView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.nonetwork);
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    public void setUnReadListener(OnUnReadOrderNumsChangeListener listener) {
        this.unReadListener = listener;
    }

    /**
     * 初始化视图
     */
    @NonNull
    private View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.recento_order_layout, container, false);
        pendingTitle = (TextView) view.findViewById(R.id.pending_title);
        todayCountText = (TextView) view.findViewById(R.id.dispatch_order_accept_text);
        yesterdayCountText = (TextView) view.findViewById(R.id.yesterday_order_count);
        mapButton = (ImageView) view.findViewById(R.id.map_button);
        monthCountText = (TextView) view.findViewById(R.id.month_order_count);
        listView = (XListView) view.findViewById(R.id.new_order_listview);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Pull-to-refresh drives onRefresh, and load-more is turned off, which matches the empty
        // onLoadMore.
        listView.setPullLoadEnable(false);
        mapButton.setOnClickListener(this);
        view.findViewById(R.id.dispatch_order_text).setOnClickListener(this);
        view.findViewById(R.id.accept_order_text).setOnClickListener(this);
        view.findViewById(R.id.receive_order_text).setOnClickListener(this);

        statusImage = (ImageView) view.findViewById(R.id.status_image);
        errorText = (TextView) view.findViewById(R.id.error_text);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_root_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        adapter = new WorkdOrderNew2CustomerAdapter(getActivity());
        // Both adapter flags are set once here, before the adapter is attached to the list.
        adapter.setFragmentIndexOrder(true);
        adapter.setShowUnread(true);

        listView.setAdapter(adapter);
        return view;
    }

    /**
     * 加载工单数据
     */
    private void loadWorkOrders(String userPhone, String serviceSpaceID, String serviceNetworkID) {
        // userPhone receives the value of preferences.getUserId() and is sent as the userID query
        // parameter, next to the space and network IDs.
        HttpRequestUtils.httpGet("http://app.fieldservice.example/api/WorkOrder/ReceptingWorkOrders?serviceSpaceId=" + serviceSpaceID
                + "&serviceNetworkId=" + serviceNetworkID + "&userID=" + userPhone, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // The error placeholder is shown only when a Throwable is supplied; with a null
                // throwable the views stay as they were.
                if (throwable != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.mipmap.error);
                    errorText.setText("出错了..");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the progress bar shown in onResume, ends the pull-refresh animation
                // started by onRefresh and sets the refresh time to the R.string.just text.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                listView.setRefreshTime(context.getResources().getString(R.string.just));
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // ResultCode 0 parses the whole body with Gson into SpaceWorkOrderList. For
                    // example, 5 orders of which 2 are unread give a title count of 5, an unread
                    // count of 2 and a hidden placeholder. Any code other than 0 or -1 changes
                    // nothing on screen.
                    if (object.getInt("ResultCode") == 0) {
                        List<WorkOrderItemDetail> workOrderDetails = new Gson().fromJson(s, SpaceWorkOrderList.class).getResultValue();
                        unreadCount = countUnread(workOrderDetails);
                        pendingTitle.setText("待处理工单（" + workOrderDetails.size() + "）");
                        unReadListener.onUnreadCountChanged(unreadCount);
                        adapter.setItems(workOrderDetails);
                        if (workOrderDetails.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    } else if (object.getInt("ResultCode") == -1) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        pendingTitle.setText("待处理工单（0）");
                        adapter.setItems(new ArrayList<WorkOrderItemDetail>());
                        unreadCount = 0;
                        unReadListener.onUnreadCountChanged(unreadCount);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or has no ResultCode is only logged, and the list
                    // and title keep their previous contents.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 统计所有未读工单
     */
    private int countUnread(List<WorkOrderItemDetail> list) {
        // Counts entries whose getIsReaded() is false. For example, read flags false, true, false
        // give 2, and an empty list gives 0.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getIsReaded()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 加载首页上的工单数统计
     */
    private void loadStatistics(String userId, String serviceNetId) {
        // Sends only the network ID and the user ID; the service space ID is not part of this
        // request.
        String url = "http://app.fieldservice.example/api/WorkOrder/GetWorkOrderStatistics" + "?serviceNetworkId=" + serviceNetId + "&userId=" + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // ResultCode 0 copies the three integers from ResultValue into the counters,
                    // and any other code shows 0 in all three. A JSON error leaves them unchanged.
                    if (object.getInt("ResultCode") == 0) {
                        JSONObject object2 = object.getJSONObject("ResultValue");
                        todayCountText.setText(object2.getInt("TodayHandledCount") + "");
                        yesterdayCountText.setText(object2.getInt("YesterdayHandledCount") + "");
                        monthCountText.setText(object2.getInt("MonthHandledCount") + "");
                    } else {
                        todayCountText.setText("0");
                        yesterdayCountText.setText("0");
                        monthCountText.setText("0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Callback for whoever registers through setUnReadListener; loadWorkOrders calls it after each
     * response with ResultCode 0 or -1.
     */
    public interface OnUnReadOrderNumsChangeListener {
        /**
         * 当未读工单数发生变化时回调
         */
        void onUnreadCountChanged(int count);
    }
}
