/*
 * Shows one project team dispatch: its details, attached files, and a button that either opens
 * signing or opens a PDF. The dispatch and project ids come from intent extras in initData.
 * initView wires the close action and the file grid's adapter. Every time the screen resumes, the
 * details are fetched again, which refreshes the fields, the file list and the button label. The
 * button's behaviour depends on the loaded detail's can-sign flag. Both requests share one query
 * layout: the service space, project, team, user and network values from preferences.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectLookDispatchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectLookDispatchActivity extends BaseAnnotationActivity {


    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_create_date)
    TextView tv_create_date;
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_specialty)
    TextView tv_specialty;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_project_leader_name)
    TextView tv_project_leader_name;
    @BindView(R.id.et_other)
    TextView et_other;
    @BindView(R.id.gridview_file)
    MyGridView gridview_file;
    @BindView(R.id.btn)
    Button btn;
    /**
     * This is the intent extra "id". It is sent to the server as teamId and forwarded to the
     * signing screen.
     */
    private String dispatchId;
    private GridSelectFileNoDelAdapter adapter;
    /**
     * It stays null until a detail request succeeds, and onViewClicked ignores clicks while it is
     * null.
     */
    private ProjectLookDispatchBean detailBean;
    private String projectId;
    /**
     * This is the file list from the last detail response, kept in step with the adapter so that
     * grid positions index into it.
     */
    private List<String> uploadFiles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_look_dispatch;
    }

    @Override
    public void addListneer() {
        gridview_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                // Only the text after the first "|" is used as the URI, so an entry "name.pdf|X"
                // opens X. Without a "|", indexOf gives -1, and adding 1 gives 0, so the whole
                // string is used.
                intent.setData(Uri.parse(uploadFiles.get(position).substring(uploadFiles.get(position).indexOf("|") + 1, uploadFiles.get(position).length())));
                // The chooser with an empty title lets the user pick which app views the file.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
    }

    @Override
    public void initData() {
        dispatchId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    public void initView() {
        // Closing starts MainActivity instead of just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        adapter = new GridSelectFileNoDelAdapter(this);
        gridview_file.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up a changed sign state after the user returns from the
        // signing screen.
        loadDetail();
    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The click does nothing before the first successful load, or after a failed one.
                if (detailBean == null) {
                    break;
                }
                // When signing is allowed, both ids are passed on to ProjectSigntureActivity.
                if (detailBean.getResultValue().isIsCanSign()) {
                    Intent intent = new Intent();
                    intent.putExtra("id", dispatchId);
                    intent.putExtra("projectId", projectId);
                    intent.setClass(mContext, ProjectSigntureActivity.class);
                    startActivity(intent);
                } else {
                    // The dialog shown here is hidden by openDocument's onFinished, whether the
                    // request succeeds or fails.
                    showLoadingDialog();
                    openDocument();
                }
                break;
        }
    }

    //加载详情
    private void loadDetail() {
        // processId is sent with an empty value; teamId carries dispatchId.
        String url = ConstantValue.getTeamDispatchUrl + getPreferences().getServiceSpaceId() + "&projectId=" + projectId + "&teamId=" + dispatchId + "&processId=&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                // The dialog is hidden whatever the outcome, after the success or error callback.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This is the only place detailBean is set, which is what enables the button.
                detailBean = new Gson().fromJson(result, ProjectLookDispatchBean.class);
                uploadFiles = detailBean.getResultValue().getUploadFileList();
                // The adapter receives the same list held in uploadFiles, so item clicks resolve
                // against what is displayed.
                adapter.setData(uploadFiles);
                showDetail(detailBean.getResultValue());
            }
        });
    }

    //打开pdf
    private void openDocument() {
        // The query matches loadDetail's and differs only in its base URL.
        String url = ConstantValue.getTeamDispatchPdfUrl + getPreferences().getServiceSpaceId() + "&projectId=" + projectId + "&teamId=" + dispatchId + "&processId=&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A ResultCode of 0 means ResultValue holds the document's URI; any other
                        // code shows the server's ErrorMsg as a toast.
                        if (object.getInt("ResultCode") == 0) {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(object.getString("ResultValue")));
                            startActivity(Intent.createChooser(intent, ""));
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //展示详情
    private void showDetail(ProjectLookDispatchBean.ResultValueBean bean) {
        tv_project_name.setText(bean.getProjectName());
        tv_create_date.setText(bean.getCreateTime());
        et_content.setText(bean.getBothDeclaration());
        tv_address.setText(bean.getFullAddress());
        tv_name.setText(bean.getTeamLeaderName());
        tv_specialty.setText(bean.getConstructionDisciplineNames());
        tv_date_start.setText(bean.getPlanStartDate());
        tv_date_end.setText(bean.getPlanEndDate());
        tv_date.setText(bean.getDuration());
        tv_project_leader_name.setText(bean.getProjectManagerName());
        et_other.setText(bean.getRemark());
        // The label tracks the same flag that onViewClicked branches on, so the text always
        // matches the action taken.
        if (bean.isIsCanSign()) {
            btn.setText("签名");
        } else {
            btn.setText("查看pdf");
        }
    }
}
