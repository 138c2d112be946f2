/*
 * Shows the staff of one project in a pull-to-refresh list, opens a staff member's detail screen
 * on tap, and lets the user approve a member joining the project. onJustDoIt, onRefresh and
 * onLoadMore set pageIndex and call loadStaffList. Its callback replaces staffList on page 1 or
 * extends it on later pages, then hands it to the adapter. An approval goes through a confirmation
 * dialog to addStaffToProject, which posts the request and reloads from page 1 on success.
 * setProjectId must be called before the first load because projectId is written into every
 * request.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.project.project.ProjectDetailStaffDetailActivity;
import com.elneto.esh.adapter.application.project.project.ProjectStaffAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectStaffBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工
 */

public class ProjectDetailStaffFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Assigned by the generated view binder; it is null outside the bound period, which is why
     * onFinished and onError test it.
     */
    XListView list_view;
    /**
     * Rows shared by both click handlers and the load callback; page 1 clears it and later pages
     * append to it.
     */
    private List<ProjectStaffBean.ResultValueBean> staffList = new ArrayList<>();
    private ProjectStaffAdapter staffAdapter;
    /**
     * 1-based page of the most recent request; the load callback compares its own page against
     * this to drop outdated responses.
     */
    private int pageIndex = 1;
    private String projectId;

    @Override
    protected int getLayoutId() {
        // Any layout used here must contain a view with id list_view, or binding fails.
        return R.layout.fragment_my_course_detail_course;
    }

    @Override
    public void addListneer() {
        // The row position is one higher than the staffList index, so position 1 opens
        // staffList.get(0); the detail screen receives the staff id and the project id as extras.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectDetailStaffDetailActivity.class);
                intent.putExtra("staffid", staffList.get(position - 1).getStaffID());
                intent.putExtra("projectid", projectId);
                startActivity(intent);
            }
        });
        // This adapter callback's position is used directly as a staffList index, unlike the row
        // click above.
        staffAdapter.setClickListener(new ProjectStaffAdapter.OnClickListener() {
            @Override
            public void onStaffClick(int position) {
                DialogUtils.showMessageDialog(mContext, "提示", "是否确认同意该员工加入项目?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the dialog's submit button sends the approval; other buttons do
                        // nothing in this handler.
                        if (CommonUtil.isViewNamed(v, "base_dialog_tv_submit")) {
                            addStaffToProject(staffList.get(position));
                        }
                    }
                }, true);
            }
        });
    }

    @Override
    public void initView() {
        // Load-more starts off and is switched on by loadStaffList only once a response leaves the
        // list non-empty.
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        // The adapter is created here, so addListneer, which registers a listener on it, has to
        // run after initView.
        staffAdapter = new ProjectStaffAdapter(mContext);
        list_view.setAdapter(staffAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isNetConnect) {
        super.onJustDoIt(isNetConnect);
        if (isNetConnect) {
            showLoadDialog();
            pageIndex = 1;
            loadStaffList();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStaffList();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it; after pages 1 and 2 are shown, the next pull
        // asks for pageIndex=3 and appends its rows.
        pageIndex++;
        loadStaffList();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * 同意加入项目
     */
    private void addStaffToProject(ProjectStaffBean.ResultValueBean staffBean) {
        // The member record id, the staff id and the project id go out as a JSON body, together
        // with the space, network and user ids from preferences.
        String url = ConstantValue.agreeJoinProjectUrl;
        showLoadDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("projectMemberID", staffBean.getProjectMemberID());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        params.put("userId", getPreferences().getUserId());
        params.put("projectid", projectId);
        params.put("staffId", staffBean.getStaffID());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 counts as success and triggers a reload from page 1; any other
                    // code shows only a failure toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        onRefresh();
                    } else {
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 获取员工列表
     */
    private void loadStaffList() {
        // The query is built by concatenation with a fixed page size of 20 and empty searchKey and
        // condition; the serviceSpaceId value follows the base URL constant directly.
        String url = ConstantValue.getContractPersonBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId="
                + getPreferences().getUserId() + "&searchKey=&condition=&projectId=" + projectId
                + "&pageSize=20&pageIndex=" + pageIndex;
        // Captures the page this request is for, because pageIndex may change before the response
        // arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Hides the dialog and stops both list animations, which onJustDoIt and pulls on
                // the list start.
                super.onFinished();
                hideLoadingDialog();
                staffAdapter.notifyDataSetChanged();
                if (list_view != null) {
                    list_view.stopRefresh();
                    list_view.stopLoadMore();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page other than the current pageIndex is dropped. Page 1
                // replaces the list and later pages append to it.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    staffList.clear();
                }
                ProjectStaffBean bean = new Gson().fromJson(result, ProjectStaffBean.class);
                // ResultCode -1 on a later page is reported as no more data, but the response's
                // rows are still appended.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                staffList.addAll(bean.getResultValue());
                // An empty merged list shows the empty view and disables load-more; otherwise
                // load-more is enabled, so a first page of 5 rows still allows another pull.
                if (staffList == null || staffList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(true);
                }
                staffAdapter.setData(staffList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure hides the list but leaves staffList and pageIndex as they were; a
                // failed page 3 keeps pageIndex at 3.
                if (ex != null && list_view != null) {
                    list_view.setVisibility(View.GONE);
                    showEmptyView();
                }
            }
        });
    }
}
