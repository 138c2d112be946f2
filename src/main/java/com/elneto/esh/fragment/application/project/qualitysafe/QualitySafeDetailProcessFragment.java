/*
 * Lists the processing steps of one quality and safety record in a pull-to-refresh list. Tapping a
 * step opens a detail screen chosen by that step's action code. loadProcesses clears the steps,
 * requests them for recordId, and on success replaces processItems with the parsed list and passes
 * it to the adapter. The click listener indexes into that same field. Loads start from onJustDoIt
 * (fresh, with a dialog) or from a pull refresh, and onFinished always hides the dialog and stops
 * the refresh animation.
 */
package com.elneto.esh.fragment.application.project.qualitysafe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationInStorageDetailActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationOutStorageDetailActivity;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeLookCheckActivity;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeLookReviewActivity;
import com.elneto.esh.adapter.application.project.qualitysafe.ProjectQualitySafeDetailProcessAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.DealProcess;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/*
 * 质量安全详情流程
 */
public class QualitySafeDetailProcessFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Set by the view binder and nulled on unbind, hence the null check in onFinished.
     */
    XListView xlist_view;
    private String recordId;
    /**
     * Replaced by the parsed list on each successful load, not refilled. The click handler reads
     * whatever list this field holds at tap time.
     */
    private List<DealProcess.DealProcessItem> processItems = new ArrayList<>();
    private ProjectQualitySafeDetailProcessAdapter processAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail_delay;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are indexed at position minus one, so position 1 reads
                // processItems.get(0). The raw position is passed on, and handleProcessAction
                // subtracts one again to get the step ID.
                handleProcessAction(processItems.get(position - 1).getAction(), position);
            }
        });

    }

    @Override
    public void initView() {
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        // Pull-to-refresh is on here, so a pull calls onRefresh, which reloads without the dialog.
        xlist_view.setPullRefreshEnable(true);
        processAdapter = new ProjectQualitySafeDetailProcessAdapter(mContext);
        xlist_view.setAdapter(processAdapter);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onJustDoIt(boolean isFresh) {
        super.onJustDoIt(isFresh);
        if (isFresh) {
            showLoadDialog();
            loadProcesses();
        }
    }

    @Override
    public void onRefresh() {
        loadProcesses();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void handleProcessAction(int action, int position) {
        // Actions 2 and 3 open the check or review screen with the step ID as processId and
        // recordId as id. Actions 30 and 60 open the outbound or inbound storage detail with
        // recordId as allocationId. Any other code does nothing.
        if (action == 2) {//打开检查
            Intent intent = new Intent();
            intent.putExtra("processId", processItems.get(position - 1).getID());
            intent.putExtra("id", recordId);
            intent.setClass(getActivity(), ProjectQualitySafeLookCheckActivity.class);
            startActivity(intent);
        } else if (action == 3) {//打开审核处理
            Intent intent = new Intent();
            intent.putExtra("processId", processItems.get(position - 1).getID());
            intent.putExtra("id", recordId);
            intent.setClass(getActivity(), ProjectQualitySafeLookReviewActivity.class);
            startActivity(intent);
        } else if (action == 30) {//出库详情
            Intent intent = new Intent(mContext, AllocationOutStorageDetailActivity.class);
            intent.putExtra("processId", processItems.get(position - 1).getID());
            intent.putExtra("allocationId", recordId);
            startActivity(intent);
        } else if (action == 60) {//入库详情
            Intent intent = new Intent(mContext, AllocationInStorageDetailActivity.class);
            intent.putExtra("processId", processItems.get(position - 1).getID());
            intent.putExtra("allocationId", recordId);
            startActivity(intent);
        }
    }

    /**
     * Must be called before a load. Otherwise string concatenation puts "null" in the
     * qualitySecurityId parameter.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    private void loadProcesses() {
        // The list is emptied and the adapter notified before the request, so old steps are
        // cleared while the new ones load.
        processItems.clear();
        processAdapter.notifyDataSetChanged();
        // Uses the raw xUtils CommonCallback, so this class handles success, error, cancel and
        // finish itself.
        HttpRequestUtils.httpGet(ConstantValue.getQualitySecurityProcessUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&qualitySecurityId=" + recordId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // No result code is checked. The parsed resultValue list becomes processItems and
                // is handed to the adapter through setData.
                DealProcess dealProcess = new Gson().fromJson(result, DealProcess.class);
                processItems = dealProcess.getResultValue();
                processAdapter.setData(processItems);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed request shows the empty view, and onFinished still runs afterwards to
                // hide the dialog.
                showEmptyView();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
                if (xlist_view != null) {
                    xlist_view.stopRefresh();
                }
            }
        });
    }
}
