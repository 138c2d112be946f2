/*
 * Shows the processing steps of one allocation in a pull-to-refresh list and opens a detail screen
 * for a tapped step. initView reads the allocation id from the fragment arguments and configures
 * the list. initData fetches that allocation's steps over HTTP, parses the JSON with Gson, and
 * replaces both the step list and the adapter. The data reloads on every resume and on each
 * pull-down refresh. A tap reads the step's action code, and openProcessDetail routes it to one of
 * four activities with the step id and the allocation id.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationInStorageDetailActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationLookLogisticsActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationLookReceiverGoodsActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationOutStorageDetailActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationDealProcessAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.DealProcess;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class AllocationProcessFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Assigned by the view binder from R.id.xlist_view and set back to null when the fragment is
     * unbound.
     */
    XListView xlist_view;

    /**
     * Replaced as a whole by each successful response, and tap handling indexes into whichever
     * list is current.
     */
    private List<DealProcess.DealProcessItem> dealProcessItems = new ArrayList<>();
    private AllocationDealProcessAdapter adapter;
    private String allocationId;

    @Override
    protected int getLayoutId() {
        return R.layout.allocation_process_fragment;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions run one ahead of dealProcessItems, so position i reads item i -
                // 1; for example, a tap at position 1 reads item 0.
                int action = dealProcessItems.get(i - 1).getAction();
                openProcessDetail(action, i);
            }
        });
    }

    @Override
    public void initData() {
        // The id is appended straight after the base URL as an allocationId query parameter, so
        // allocationId must already be set by initView.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationProcessUrl + "allocationId=" + allocationId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DealProcess dealProcess = new Gson().fromJson(result, DealProcess.class);
                // Each success builds a new adapter around the freshly parsed list instead of
                // updating the old one, which keeps the adapter and the list used for taps on the
                // same data.
                dealProcessItems = dealProcess.getResultValue();
                adapter = new AllocationDealProcessAdapter(getActivity(), dealProcessItems);
                xlist_view.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request only the empty view is shown, and the previous list and
                // adapter stay as they were.
                showEmptyView();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the loading dialog is hidden
                // and the refresh header is stopped either way.
                hideLoadingDialog();
                xlist_view.stopRefresh();
            }
        });

    }

    @Override
    public void initView() {
        // Reads the allocation id under the key "id", so the fragment has to be created with an
        // arguments bundle.
        allocationId = getArguments().getString("id");
        xlist_view.setXListViewListener(this);
        // Only pull-down refresh is enabled and loading more is switched off, which is why
        // onLoadMore is left empty.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(true);
    }

    @Override
    public void onRefresh() {
        // A refresh re-runs the full fetch, and the request's onFinished stops the refresh
        // indicator.
        initData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume brings the list up to date after the user returns from a detail
        // activity.
        initData();
    }

    /**
     * code is the step's action value and position is still the offset list position. Code 30
     * opens AllocationOutStorageDetailActivity, 40 and 70 share the logistics screen, 50 and 80
     * share the receive-goods screen, and 60 opens AllocationInStorageDetailActivity. Any other
     * code does nothing, and every intent carries "processId" and "allocationId".
     */
    private void openProcessDetail(int code, int position) {
        switch (code) {
            case 30:
                Intent intent = new Intent(mContext, AllocationOutStorageDetailActivity.class);
                intent.putExtra("processId", dealProcessItems.get(position - 1).getID());
                intent.putExtra("allocationId", allocationId);
                startActivity(intent);
                break;
            case 40:
            case 70:
                Intent logisticsIntent = new Intent();
                logisticsIntent.putExtra("processId", dealProcessItems.get(position - 1).getID());
                logisticsIntent.putExtra("allocationId", allocationId);
                logisticsIntent.setClass(getActivity(), AllocationLookLogisticsActivity.class);
                startActivity(logisticsIntent);
                break;
            case 50:
            case 80:
                Intent receiveGoodsIntent = new Intent();
                receiveGoodsIntent.putExtra("processId", dealProcessItems.get(position - 1).getID());
                receiveGoodsIntent.putExtra("allocationId", allocationId);
                receiveGoodsIntent.setClass(getActivity(), AllocationLookReceiverGoodsActivity.class);
                startActivity(receiveGoodsIntent);
                break;
            case 60:
                Intent inStorageIntent = new Intent(mContext, AllocationInStorageDetailActivity.class);
                inStorageIntent.putExtra("processId", dealProcessItems.get(position - 1).getID());
                inStorageIntent.putExtra("allocationId", allocationId);
                startActivity(inStorageIntent);
                break;
        }
    }
}
