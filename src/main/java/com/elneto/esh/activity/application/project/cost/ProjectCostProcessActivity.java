/*
 * Screen listing the progress-tracking steps of one project cost, whose id comes from the "id"
 * intent extra. initData reads the id and calls loadProcesses, which performs an HTTP GET and
 * parses the reply with the work-hour process bean. The resulting list is shown through a
 * ProjectWorkHourProcessAdapter in an XListView. Pull-to-refresh and load-more are both turned
 * off, so the list is filled once per screen creation.
 */
package com.elneto.esh.activity.application.project.cost;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourProcessAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourProcessBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：关于project相关的跟踪进度
 */

public class ProjectCostProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    TitleLayout tl;
    XListView xlist_view;

    private ProjectWorkHourProcessAdapter adapter;
    /**
     * Sent to the server under the query key "costId", unlike the detail screen, which sends it as
     * "id".
     */
    private String costId;
    /**
     * Backing list shared with the adapter. It is cleared and refilled on each successful
     * response.
     */
    private List<ProjectWorkHourProcessBean.ResultValueBean> processList = new ArrayList<>();

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void initData() {
        // The id must be read before loadProcesses runs, because it is the last query parameter of
        // the request.
        costId=getIntent().getStringExtra("id");
        loadProcesses();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
        adapter=new ProjectWorkHourProcessAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // Both pull gestures are disabled, so onRefresh and onLoadMore are not triggered by the
        // list, and the list shows only what loadProcesses returned.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_cost_process;
    }

    private void loadProcesses() {
        // The base URL is followed directly by the service space id. The other parameters are
        // appended as &key=value pairs from preferences, ending with the cost id.
        String url = ConstantValue.getProjectCostManagementProcessUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&costId=" + costId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {



            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The old entries are removed before the result code is checked. On a failed
                // result the list is left empty and the empty view is shown.
                processList.clear();
                ProjectWorkHourProcessBean processBean=new Gson().fromJson(result,ProjectWorkHourProcessBean.class);
                if (processBean.getResultCode()==0){
                    // On success the server's entries are copied into the shared list and passed
                    // to the adapter, and any empty view left from earlier is hidden.
                    processList.addAll(processBean.getResultValue());
                    adapter.setData(processList);
                    hideEmptyView();
                }else {
                    showEmptyView();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
