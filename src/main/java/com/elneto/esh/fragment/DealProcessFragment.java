/*
 * Shows the processing steps of one work order in a pull-to-refresh list and opens a detail screen
 * for the step the user taps. The work order id and an origin flag arrive as fragment arguments in
 * onCreate, which runs before onCreateView starts the first load. loadProcesses fetches the steps
 * over HTTP, replaces the shared processes list and binds a new adapter, and onRefresh repeats
 * that request. Taps are resolved against whatever list the last response left in processes.
 */
package com.elneto.esh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elneto.esh.R;
import com.elneto.esh.activity.LookServicePriceActivity;
import com.elneto.esh.activity.ServiceRecordActivity;
import com.elneto.esh.activity.workorder.LookDealCostAuditDetailActivity;
import com.elneto.esh.activity.workorder.LookDealInspectionReportDetailActivity;
import com.elneto.esh.activity.workorder.LookFaultDetectionActivity;
import com.elneto.esh.activity.workorder.LookLogisticsActivity;
import com.elneto.esh.activity.workorder.LookLogisticsReceiverGoodsActivity;
import com.elneto.esh.activity.workorder.LookReturnVisitActivity;
import com.elneto.esh.adapter.DealProcessAdapter;
import com.elneto.esh.domain.DealProcess;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealProcessFragment extends Fragment implements XListView.IXListViewListener {
	private String workOrderId;
	private XListView listView;
	private ProgressBar progressBar;
	private ImageView emptyView;
	private DealProcessAdapter adapter;
	/**
	 * Starts empty, so a tap before the first response finds no items; a successful load replaces
	 * this reference rather than filling it.
	 */
	private List<DealProcess.DealProcessItem> processes = new ArrayList<>();
	/**
	 * Forwarded unchanged to every detail screen opened from this list.
	 */
	private boolean fromIndexOrder;//是否来自订单列表

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set before the fragment is created; a missing flag reads as false.
		workOrderId = getArguments().getString("workOrderId");
		fromIndexOrder = getArguments().getBoolean("isFragmentIndexOrder");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_deal_process, container, false);
		listView = (XListView) view.findViewById(R.id.list_deal_process);
		emptyView = (ImageView) view.findViewById(R.id.empty_view);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false); //没有加载更多数据,所以不要启用加载更多，fasle表示"上拉加载更多"这个view不显示.
		listView.setPullRefreshEnable(true);
		progressBar = (ProgressBar) view.findViewById(R.id.find_progress_bar);
		// Only the first load checks connectivity. With no network the list is hidden and the
		// no-network image shown, and the progress bar is hidden here because no request will
		// finish to hide it.
		if (CommonUtil.isNetworkAvailable(getActivity())) {
			loadProcesses(workOrderId);
		} else {
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setImageResource(R.drawable.no_net);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is one higher than the index into processes, so position 1
				// reads the first step; that step's action code picks the screen.
				openProcessDetail(processes.get(position - 1).getAction(), position);
			}
		});
		return view;
	}

	@Override
	public void onRefresh() {
		// Sends the same request again; its onFinished callback ends the refresh indicator.
		loadProcesses(workOrderId);
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Maps an action code to a detail activity and passes it the step id, the work order id and
	 * the origin flag. Several codes share a screen, for example 11 and 41 both open
	 * LookLogisticsActivity; a code with no branch does nothing.
	 */
	private void openProcessDetail(int action, int position) {
		if (action == 11 || action == 41) {//查看流转记录
			Intent intent = new Intent();
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.putExtra("workOrderId", workOrderId);
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			intent.setClass(getActivity(), LookLogisticsActivity.class);
			startActivity(intent);
		} else if (action == 25) {
			//打开服务报价
			Intent intent = new Intent();
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.putExtra("workOrderId", workOrderId);
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			intent.setClass(getActivity(), LookServicePriceActivity.class);
			startActivity(intent);
		} else if (action == 10) {//查看检测报告
			//打开检测报告
			Intent intent = new Intent();
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.putExtra("workOrderId", workOrderId);
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			intent.setClass(getActivity(), LookDealInspectionReportDetailActivity.class);
			startActivity(intent);
		} else if (action == 24) {//查看维修费用审核
			//打开费用审核
			Intent intent = new Intent();
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.putExtra("workOrderId", workOrderId);
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			intent.setClass(getActivity(), LookDealCostAuditDetailActivity.class);
			startActivity(intent);
		} else if (action == 23) {//查看故障报告
			//打开故障检测
			Intent intent = new Intent();
			// This branch sends the work order id under the key workOrderID, so the fault
			// detection screen must read that spelling.
			intent.putExtra("workOrderID", workOrderId);
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			intent.setClass(getActivity(), LookFaultDetectionActivity.class);
			startActivity(intent);
		} else if (action == 3 || action == 42) {
			//打开物流收货
			Intent intent = new Intent();
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.putExtra("workOrderId", workOrderId);
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			intent.setClass(getActivity(), LookLogisticsReceiverGoodsActivity.class);
			startActivity(intent);
		} else if (action == 9) {//查看服务记录
			//打开服务记录
			Intent intent = new Intent();
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.setClass(getActivity(), ServiceRecordActivity.class);
			// Here the work order id goes under the key workerOrderID, which the service record
			// screen must match.
			intent.putExtra("workerOrderID", workOrderId);
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			startActivity(intent);
		} else if (action == 13) {//客户回访
			Intent intent = new Intent();
			intent.setClass(getActivity(), LookReturnVisitActivity.class);
			intent.putExtra("processId", processes.get(position - 1).getID());
			intent.putExtra("workOrderId", workOrderId);
			intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
			startActivity(intent);
		}
	}

	//加载流程列表
	private void loadProcesses(String workOrderId) {
		String url = "http://app.example/api/WorkOrder/GetWorkProcess?workOrderId=" + workOrderId;
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onFinished() {
				// Hides the first-load spinner and ends the pull-refresh state when the request
				// completes.
				super.onFinished();
				progressBar.setVisibility(View.GONE);
				listView.stopRefresh();
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// Old items are dropped before parsing, so a null body, an error code or a parse
				// failure leaves processes empty.
				processes.clear();
				try {
					if (result != null) {
						JSONObject object = new JSONObject(result);
						// A ResultCode of 0 means success. Any other value shows the empty view,
						// and a body without that field makes getInt throw JSONException.
						if (object.getInt("ResultCode") == 0) {
							DealProcess process = new Gson().fromJson(result, DealProcess.class);
							// Replaces the field with the parsed list, so later taps index the new
							// items; a new adapter is built around it.
							processes = process.getResultValue();
							listView.setVisibility(View.VISIBLE);
							emptyView.setVisibility(View.GONE);
							adapter = new DealProcessAdapter(getActivity(), processes);
							listView.setAdapter(adapter);
						} else {
							emptyView.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
					}
				} catch (JSONException e) {
					// Malformed JSON ends up here and is shown the same way as an error code.
					e.printStackTrace();
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			}
		});
	}
}
