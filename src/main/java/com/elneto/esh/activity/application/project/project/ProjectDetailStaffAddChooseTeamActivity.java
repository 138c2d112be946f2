/*
 * Shows the teams of one project in a list and returns the user's pick to the calling screen.
 * initData reads the current team id, team name, project id and row position from the launching
 * intent, and then loadTeams fetches the teams over HTTP and pre-checks the row whose key matches
 * the incoming team id. Tapping a row toggles its checked flag. The title bar's right text sends
 * the checked team and the untouched position back through setResult, while the close button opens
 * MainActivity. teamList is shared by the callbacks and the adapter, which is handed the same list
 * again after each change.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailStaffAddChooseTeamAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.base.BaseKeyValueResultBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ProjectDetailStaffAddChooseTeamActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

  XListView xlist_view;
  TitleLayout tl;
  private String teamId;
  private int position;
  private ProjectDetailStaffAddChooseTeamAdapter adapter;
  private ArrayList<BaseKeyValueBean> teamList = new ArrayList<>();
  private String teamName;
  private String projectId;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_project_detail_staff_add_choose_team;
  }

  @Override
  public void initView() {
    tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
      @Override
      public void onClose() {
         startActivity(new Intent(mContext, MainActivity.class));
      }
    }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
      @Override
      public void onRightTextClick() {
        // Reset before the scan so that, with nothing checked, empty strings are returned rather
        // than the incoming team; if several rows are checked, the last one in list order wins.
        teamId = "";
        teamName = "";
        for (int i = 0; i < teamList.size(); i++) {
          if (teamList.get(i).isChecked()) {
            teamId = teamList.get(i).getKey();
            teamName = teamList.get(i).getValue();
          }
        }
        Intent intent = new Intent();
        intent.putExtra("teamId",teamId);
        intent.putExtra("teamName",teamName);
        // position is passed through unchanged from the launching intent, where it defaults to 0
        // if absent.
        intent.putExtra("position",position);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    xlist_view.setXListViewListener(this);
    // Refresh and load-more are both switched off because loadTeams fetches the whole list in a
    // single request; onRefresh and onLoadMore are left empty to match.
    xlist_view.setPullRefreshEnable(false);
    xlist_view.setPullLoadEnable(false);
    adapter = new ProjectDetailStaffAddChooseTeamAdapter(mContext);
    xlist_view.setAdapter(adapter);
  }

  @Override
  public void initData() {
    teamId = getIntent().getStringExtra("teamId");
    teamName = getIntent().getStringExtra("teamName");
    projectId = getIntent().getStringExtra("projectId");
    // A missing or empty incoming id sets both fields to "", so no row is pre-checked and nothing
    // later holds null.
    if(TextUtils.isEmpty(teamId)){
      teamId = "";
      teamName = "";
    }
    position = getIntent().getIntExtra("position",0);
    loadTeams();
  }

  private void loadTeams() {
    // Preference values and projectId are appended as they are after
    // ConstantValue.getProjectTeamByProjectUrl, and searchKey and condition are sent empty.
    HttpRequestUtils.httpGet(ConstantValue.getProjectTeamByProjectUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=&condition=&projectId=" + projectId, new HttpCommonCallBackListener() {
      @Override
      public void onError(Throwable e, boolean isOnCallback) {
        super.onError(e, isOnCallback);
        showEmptyView();
        xlist_view.setPullLoadEnable(false);
      }

      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        // Clearing first keeps a repeated call from duplicating rows; on a non-zero result code
        // the list stays empty and the empty view is shown.
        teamList.clear();
        BaseKeyValueResultBean baseKeyValueResultBean = new Gson().fromJson(result, BaseKeyValueResultBean.class);
        if (baseKeyValueResultBean.getResultCode() == 0) {
          teamList.addAll(baseKeyValueResultBean.getResultValue());
          if (teamList != null && teamList.size() != 0) {
            hideEmptyView();
            xlist_view.setPullLoadEnable(false);
          } else {
            showEmptyView();
            xlist_view.setPullLoadEnable(false);
          }
        } else {
          showEmptyView();
          xlist_view.setPullLoadEnable(false);
        }
        // Checks every row whose key equals the incoming id, e.g. teamId "7" checks the row keyed
        // "7"; with an empty id nothing is checked.
        if (!TextUtils.isEmpty(teamId)) {
          for (int i = 0; i < teamList.size(); i++) {
            if (teamId.equals(teamList.get(i).getKey())) {
              teamList.get(i).setChecked(true);
            }
          }
        }
        adapter.setData(teamList);
      }

      @Override
      public void onFinished() {
        super.onFinished();
        hideLoadingDialog();
        xlist_view.stopRefresh();
        xlist_view.stopLoadMore();
      }
    });
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
  }


  @Override
  public void addListneer() {

    // Each tap flips only the tapped row and clears no others, so several rows can be checked at
    // once; the adapter is given the list again to redraw.
    xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list header takes position 0
        teamList.get(position - 1).setChecked(!teamList.get(position - 1).isChecked());
        adapter.setData(teamList);
      }
    });
  }

}
