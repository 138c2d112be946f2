/*
 * Shows the dispatch details of one project process. initData reads projectId and processId from
 * the intent and sends a GET request. Its success callback parses the response into detailBean,
 * hands the upload file list to the grid adapter, and fills the text fields and team list through
 * fillDetails. initView must have created fileAdapter and teamAdapter before that callback runs. A
 * grid click opens a file from fileList, which only that callback sets.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailLookDispatchAdapter;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailLookDispatchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.List;

/**
 * 项目派工
 */

public class ProjectDetailLookDispatchActivity extends BaseAnnotationActivity {


    TitleLayout tl;
    TextView tv_project_name;
    TextView et_content;
    TextView tv_address;
    TextView tv_date_start;
    TextView tv_date_end;
    TextView tv_date;
    TextView tv_project_leader_name;
    TextView et_other;
    MyGridView gridview_file;
    ExpendListView list_view;
    private String processId;
    private String projectId;

    /**
     * Kept as a field because fillDetails reads the team list from it rather than from its
     * parameter.
     */
    private ProjectDetailLookDispatchBean detailBean;
    private GridSelectFileNoDelAdapter fileAdapter;
    private List<String> fileList;
    private ProjectDetailLookDispatchAdapter teamAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_look_dispatch;
    }

    @Override
    public void addListneer() {
        gridview_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each entry is cut after its first '|'. With no '|', indexOf gives -1, the start
                // becomes 0 and the whole entry is used. For example, 'a.pdf|/files/a.pdf' yields
                // '/files/a.pdf', which becomes the URI to view.
                Intent openFileIntent = new Intent();
                openFileIntent.setAction(android.content.Intent.ACTION_VIEW);
                //截取“|”之后的部分，即文件的绝对地址
                Uri uri = Uri.parse(fileList.get(position).substring(fileList.get(position).indexOf("|") + 1, fileList.get(position).length()));
                openFileIntent.setData(uri);
                // ACTION_VIEW is wrapped in a chooser with an empty title, so the user picks which
                // app opens the file.
                startActivity(Intent.createChooser(openFileIntent, ""));
            }
        });
    }

    @Override
    public void initData() {
        processId = getIntent().getStringExtra("processId");
        projectId = getIntent().getStringExtra("projectId");
        loadData();
    }

    @Override
    public void initView() {
        // setCloseVisible returns the TitleLayout, so the close listener is chained onto the same
        // call.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
        // fileAdapter starts without data; onSuccess later passes it the upload file list.
        fileAdapter = new GridSelectFileNoDelAdapter(this);
        gridview_file.setAdapter(fileAdapter);

        // teamAdapter gets only a context here; its rows arrive through setData in fillDetails.
        teamAdapter = new ProjectDetailLookDispatchAdapter(mContext);
        list_view.setAdapter(teamAdapter);
    }

    private void loadData() {
        String url = ConstantValue.getProjectDispatchByProcessIdUrl + getPreferences().getServiceSpaceId() +
                "&projectId=" + projectId + "&processId=" + processId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Errors show a toast, and the screen keeps whatever the fields held before.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Only hides the loading dialog; onSuccess updates the adapters and views
                // directly.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole body is mapped to ProjectDetailLookDispatchBean in one Gson call.
                // fileList is stored so the grid's click handler reads the same entries passed to
                // fileAdapter.
                Gson gson = new Gson();
                detailBean = gson.fromJson(result, ProjectDetailLookDispatchBean.class);
                fileList = detailBean.getResultValue().getUploadFileList();
                fileAdapter.setData(fileList);

                fillDetails(detailBean.getResultValue());
            }
        });
    }

    private void fillDetails(ProjectDetailLookDispatchBean.ResultValueBean resultValue) {
        // Each text view takes one getter of resultValue: the remark goes to et_content and the
        // other agreements to et_other.
        tv_project_name.setText(resultValue.getProjectName());
        et_content.setText(resultValue.getRemark());
        tv_address.setText(resultValue.getFullAddress());
        tv_date_start.setText(resultValue.getPlanStartDate());
        tv_date_end.setText(resultValue.getPlanEndDate());
        tv_date.setText(resultValue.getDuration());
        tv_project_leader_name.setText(resultValue.getProjectManagerName());
        et_other.setText(resultValue.getOtherAgreements());

        // Reads from detailBean rather than resultValue. Both are the same object when called from
        // onSuccess, which assigns detailBean first.
        teamAdapter.setData(detailBean.getResultValue().getProjectTeamList());

    }
}
