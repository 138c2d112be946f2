/*
 * Shows one project's processing history as a pull-to-refresh list and opens a detail screen,
 * chosen by each entry's action code, for a tapped row. loadData fetches the whole history in one
 * GET with no paging. It runs from initView when the network is available, on every onResume and
 * on pull-down. onSuccess replaces the processes field with the parsed list and builds a new
 * adapter over it. The click handler reads that same field, so visible rows and taps refer to the
 * same list.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectDetailLookAcceptActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailLookCompleteActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailLookDispatchActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailLookReviewActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailLookStartActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailLookStartApplyActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailProcessAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.DealProcess;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDetailProcessFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Entries in display order. The list is cleared at the start of every successful reply and
     * then replaced, not appended to, when ResultCode is 0.
     */
    private List<DealProcess.DealProcessItem> processes = new ArrayList<>();
    XListView list_view;
    private ProjectDetailProcessAdapter adapter;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail_process;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        // Load-more stays off because the full history arrives in one reply and onLoadMore does
        // nothing.
        list_view.setPullLoadEnable(false);//只有上拉刷新，没数据后禁掉要加载更多
        list_view.setPullRefreshEnable(true);//开启下拉刷新
        // This network check guards only the first load. onResume calls loadData without checking.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            showLoadDialog();
            loadData();
        } else {
            hideLoadingDialog();
            list_view.setVisibility(View.GONE);
            showEmptyView();//数据初始化异常显示缺省页面
        }
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are one above list indexes, so position 1 reads processes.get(0). That
                // entry's action selects the screen.
                openProcessDetail(processes.get(position - 1).getAction(), position);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onResume() {
        // Each return to the foreground shows the loading dialog and fetches the full history
        // again.
        super.onResume();
        showLoadDialog();
        loadData();
    }

    /**
     * Maps action 20, 30, 50, 60, 70 and 80 to six different detail activities. Each activity gets
     * the entry's ID as processId and this fragment's projectId. Any other action, such as 40,
     * opens nothing. Example: a tap at position 2 whose entry has action 60 opens
     * ProjectDetailLookCompleteActivity with the ID from processes.get(1).
     */
    private void openProcessDetail(int action, int position) {
        if (action == 20) {
            Intent intent = new Intent();
            intent.putExtra("processId", processes.get(position - 1).getID());
            intent.putExtra("projectId", projectId);
            intent.setClass(getActivity(), ProjectDetailLookDispatchActivity.class);
            startActivity(intent);
        } else if (action == 30) {
            Intent intent = new Intent();
            intent.putExtra("processId", processes.get(position - 1).getID());
            intent.putExtra("projectId", projectId);
            intent.setClass(getActivity(), ProjectDetailLookStartApplyActivity.class);
            startActivity(intent);
        } else if (action == 50) {
            Intent intent = new Intent();
            intent.putExtra("processId", processes.get(position - 1).getID());
            intent.putExtra("projectId", projectId);
            intent.setClass(getActivity(), ProjectDetailLookStartActivity.class);
            startActivity(intent);
        } else if (action == 60) {
            Intent intent = new Intent();
            intent.putExtra("processId", processes.get(position - 1).getID());
            intent.putExtra("projectId", projectId);
            intent.setClass(getActivity(), ProjectDetailLookCompleteActivity.class);
            startActivity(intent);
        } else if (action == 70) {
            Intent intent = new Intent();
            intent.putExtra("processId", processes.get(position - 1).getID());
            intent.putExtra("projectId", projectId);
            intent.setClass(getActivity(), ProjectDetailLookAcceptActivity.class);
            startActivity(intent);
        } else if (action == 80) {
            Intent intent = new Intent();
            intent.putExtra("processId", processes.get(position - 1).getID());
            intent.putExtra("projectId", projectId);
            intent.setClass(getActivity(), ProjectDetailLookReviewActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    @Override
    public void onLoadMore() {

    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadData() {
        // The space ID follows the base URL directly, then the project, user and network
        // parameters. No paging parameters are sent.
        HttpRequestUtils.httpGet(ConstantValue.getProcessUrl + getPreferences().getServiceSpaceId() + "&projectId=" + projectId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Only the refresh bar needs stopping, since the load-more bar is never enabled
                // here.
                super.onFinished();
                hideLoadingDialog();
                if (list_view != null) {
                    list_view.stopRefresh();//重置下拉刷新栏
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing first and notifying the current adapter empties the visible list before
                // any parsing. A null result, or a ResultCode other than 0 or -1, therefore leaves
                // an empty list with no empty page.
                processes.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (result != null) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // org.json reads ResultCode first, and only code 0 is parsed into
                        // DealProcess with Gson. getInt throws JSONException when the key is
                        // missing, which lands in the catch below.
                        if (resultObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            DealProcess dealProcess = gson.fromJson(result, DealProcess.class);
                            processes = dealProcess.getResultValue();
                            list_view.setVisibility(View.VISIBLE);
                            hideEmptyView();
                            // processes now refers to the newly parsed list, so a new adapter is
                            // built over it and attached.
                            adapter = new ProjectDetailProcessAdapter(getActivity(), processes);
                            list_view.setAdapter(adapter);
                        } else if (resultObject.getInt("ResultCode") == -1) {
                            showEmptyView();//数据初始化异常显示缺省页面
                            list_view.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is logged, and the empty page replaces the cleared list.
                        e.printStackTrace();
                        showEmptyView();//数据初始化异常显示缺省页面
                        list_view.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
