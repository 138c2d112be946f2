/*
 * Shows a service provider's work order views, fetched over HTTP, with pull-to-refresh and an
 * image placeholder for no network, no data or a failed request. The adapter is built once in
 * onCreate around the workOrders list. Every load changes that same list in place, so the adapter
 * only needs notifyDataSetChanged. Each resume runs refreshList, which checks connectivity before
 * loading. A pull-to-refresh calls loadWorkOrderViews directly. The query values are read from
 * Preferences on every load, and onFinished closes the loading state after either success or
 * error.
 */
package com.elneto.esh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WorkOrderViewParentAdapter;
import com.elneto.esh.domain.WorkOrderViewListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单视图
 */

public class FragmentWorkOrder extends Fragment implements XListView.IXListViewListener {

    private XListView listView;
    /**
     * Shared by reference with the adapter. Loads clear and refill it rather than replacing it, or
     * the adapter would keep showing the old list.
     */
    private List<WorkOrderViewListBean.ResultValueBean> workOrders = new ArrayList<>();
    private WorkOrderViewParentAdapter adapter;
    private ProgressBar progressBar;
    private Preferences preferences;
    private ImageView imageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because it needs the Activity. The view does not exist yet, so the adapter
        // is attached later in refreshList.
        adapter = new WorkOrderViewParentAdapter(getActivity(), workOrders);
        preferences = new Preferences(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = createView(inflater);

        return view;
    }

    @Override
    public void onRefresh() {
        LogUtils.log("TAG", "view-onRefresh-ll--" + "工单视图 ");
        // Reads the same four preference values as refreshList, but skips the connectivity check
        // made there.
        loadWorkOrderViews(preferences.getStringValue("ServiceSpaceID"), preferences.getUserId(),
                preferences.getStringValue("ServiceNetworkID"), preferences.getInt("ServiceNetworkType"));
    }

    /**
     * Left empty because createView turns pull-to-load-more off.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen fetches the list
        // again.
        refreshList();

    }

    // 从服务器 加载 服务商的工单视图 数据
    private void loadWorkOrderViews(String serviceSpaceId, String userId, String networkId, int networkType) {
        // The values are concatenated into the query string as they are. For example, space "S1",
        // network "N2", type 3 and user "U4" give
        // ?serviceSpaceId=S1&serviceNetworkId=N2&serviceNetworkType=3&userId=U4.
        String url = "http://app.example/api/WorkOrder/GetWorkOrderViewList?serviceSpaceId="
                + serviceSpaceId + "&serviceNetworkId=" +
                networkId + "&serviceNetworkType=" + networkType + "&userId=" + userId;
        LogUtils.log("TAG", "ll--getWorkOrderViews：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "view-视图工单结果：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ResultCode of 0 means success, and any other code takes the no-data
                    // branch. A body that is not valid JSON, or has no ResultCode, throws
                    // JSONException. That exception is only printed, so the list and placeholder
                    // stay as they were.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        WorkOrderViewListBean workOrderViewListBean = new Gson().fromJson(result, WorkOrderViewListBean.class);
                        List<WorkOrderViewListBean.ResultValueBean> resultValue = workOrderViewListBean.getResultValue();
                        // Clearing before addAll replaces the previous results instead of
                        // appending to them.
                        workOrders.clear();
                        workOrders.addAll(resultValue);
                        imageView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
//                        没有数据
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.nodatapublic);
                        // Cleared so the adapter, notified in onFinished, shows no stale rows
                        // under the placeholder.
                        workOrders.clear();
                        listView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("TAG", "视图工单结果onError：" + ex.getMessage());
                if (ex != null) {
                    workOrders.clear();
                    listView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.qingqiuerror);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after onSuccess or onError. So in every case the spinner is hidden, list
                // changes reach the adapter, and the pull header is reset.
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                // Labels the last refresh with the justnow string resource.
                listView.setRefreshTime(listView.getContext().getResources().getString(R.string.justnow));
            }
        });
    }


    @NonNull
    private View createView(LayoutInflater inflater) {
        // Inflated with no parent, so no container layout params are applied to the root.
        View view = inflater.inflate(R.layout.fragment_workorder, null);
        listView = (XListView) view.findViewById(R.id.to_do_list_view);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        progressBar = (ProgressBar) view.findViewById(R.id.pd_loading);
        imageView = (ImageView) view.findViewById(R.id.img_default);
        return view;
    }

    /**
     * Attaches the same adapter instance on every resume. The network check then chooses between
     * the no-network placeholder with a toast and a fresh request.
     */
    private void refreshList() {
        listView.setAdapter(adapter);
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
            listView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.wuwangluo);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.net_disabled, Toast.LENGTH_SHORT).show();
        } else {
            loadWorkOrderViews(preferences.getStringValue("ServiceSpaceID"), preferences.getUserId(),
                    preferences.getStringValue("ServiceNetworkID"), preferences.getInt("ServiceNetworkType"));
        }

    }
}
