/*
 * Lets the user assign exactly one team to a project member. initData reads the project, current
 * team and member ids from the intent and calls loadTeams. loadTeams fetches the project's teams,
 * filtered by searchKey, replaces the teams list and checks the entry whose key equals teamId.
 * Tapping a row makes it the only checked one. Submitting or clearing the search text reloads the
 * list, and so do onRefresh and onLoadMore. The button copies the checked key into teamId, and
 * submitTeam posts it; a ResultCode of 0 closes the screen.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailStaffAddChooseTeamAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.base.BaseKeyValueResultBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目详情 设置班组
 */

public class ProjectDetailStaffDetailSetTeamActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {



    TitleLayout tlayout;
    XListView list_view;
    SimpleSearchView mSimpleSearchView;
    Button btn;
    private ProjectDetailStaffAddChooseTeamAdapter adapter;
    private String projectId;
    private String projectMemberId;
    /**
     * Starts as the member's current team from the intent and is overwritten with the checked key
     * on submit. loadTeams uses it to re-check that row after each reload.
     */
    private String teamId;
    /**
     * searchKey starts empty, so the first load is not filtered.
     */
    private String searchKey = "";
    private List<BaseKeyValueBean> teams = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This gives single selection: every row is unchecked and then only the tapped
                // row, at index position - 1, is checked.
                for (int i = 0; i < teams.size(); i++) {
                    teams.get(i).setChecked(false);
                }
                teams.get(position - 1).setChecked(true);
                adapter.setData(teams);
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query resets the filter and reloads the full list.
                searchKey = "";
                loadTeams();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The key is read from the view, not from the query argument. Empty input shows a
                // toast and skips the reload, but it has already set searchKey to "", so a later
                // refresh is unfiltered.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入内容");
                } else {
                    loadTeams();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        projectId = getIntent().getStringExtra("projectId");
        // A missing teamId extra stays null, and the TextUtils.isEmpty check in loadTeams then
        // skips pre-checking.
        teamId = getIntent().getStringExtra("teamId");
        projectMemberId = getIntent().getStringExtra("projectMemberID");
        loadTeams();
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
        (list_view).setPullRefreshEnable(false);
        // Pull gestures are off, so onRefresh and onLoadMore do not fire from the list itself.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new ProjectDetailStaffAddChooseTeamAdapter(this);
        (list_view).setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        loadTeams();
    }

    @Override
    public void onLoadMore() {
        loadTeams();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_staff_detail_set_team;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // If no row is checked, teamId stays "" and that empty string is submitted. If
                // several rows are checked, the last one wins.
                teamId = "";
                for (int i = 0; i < teams.size(); i++) {
                    if (teams.get(i).isChecked()) {
                        teamId = teams.get(i).getKey();

                    }
                }
                // The teamId update above happens on every tap, but the dialog and the submit run
                // only when CommonUtil.isNotRapidClick allows them.
                if (CommonUtil.isNotRapidClick()) {
                    showLoadingDialog();
                    submitTeam();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载班组
     */
    private void loadTeams() {
        // Only searchKey is URL-encoded. The other values are appended as they are, and the
        // condition parameter is always sent empty.
        HttpRequestUtils.httpGet(ConstantValue.getProjectTeamByProjectUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&condition=&projectId=" + projectId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing at the start of onSuccess makes each load replace the list; after an
                // error the old rows stay.
                teams.clear();
                BaseKeyValueResultBean baseResultBean = new Gson().fromJson(result, BaseKeyValueResultBean.class);
                //获取数据
                int resultCode = baseResultBean.getResultCode();
                // The list is filled only for a ResultCode of 0; any other code shows the empty
                // view.
                if (resultCode == 0) {
                    teams.addAll(baseResultBean.getResultValue());
                    if (teams == null || teams.size() == 0) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(false);
                    }
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);

                }

                // For example, with teamId "12" and teams keyed "10", "12" and "15", only the row
                // keyed "12" is checked. Rows from the previous response are gone, because teams
                // was cleared first.
                if (!TextUtils.isEmpty(teamId)) {
                    for (int i = 0; i < teams.size(); i++) {
                        if (teamId.equals(teams.get(i).getKey())) {
                            teams.get(i).setChecked(true);
                        }
                    }
                }
                adapter.setData(teams);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * 提交班组
     */
    private void submitTeam() {
        // The button is disabled until onFinished, which together with isNotRapidClick blocks
        // repeated submissions.
        btn.setClickable(false);
        List<String> list = new ArrayList<>();
        list.add(projectMemberId);
        Map<String, Object> params = new HashMap<>();
        // Gson serialises this one-element list as a JSON array of member ids.
        params.put("ProjectMemberID", list);
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ProjectID", projectId);
        params.put("ProjectTeamID", teamId);

        HttpRequestUtils.httpPostJson(ConstantValue.setProjectTeamUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException on a missing or non-numeric ResultCode, which
                    // leads to the generic failure toast in the catch.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("提交成功");
                        finish();
                        return;
                    } else {
                        // The dialog is also hidden in onFinished; a non-zero code shows the
                        // server's ErrorMsg and leaves the screen open for another attempt.
                        hideLoadingDialog();
                        showToast(jsonObject.getString("ErrorMsg"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                    showToast("提交失败");
                }

            }
        });
    }
}
