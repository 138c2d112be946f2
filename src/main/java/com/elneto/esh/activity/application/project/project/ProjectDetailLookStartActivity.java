/*
 * Shows a read-only activation record for a project. It reads projectId and processId from the
 * launching intent, fetches the record over HTTP, and writes the project name, remark and entry
 * date into three text views. The views must already be bound when the success callback runs,
 * because fillDetail writes to them directly.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailLookStartBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

/**
 * 项目激活
 */

public class ProjectDetailLookStartActivity extends BaseAnnotationActivity {


    //region 变量
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    @BindView(R.id.tv_date_start)
    TextView tv_date_start;

    @BindView(R.id.et_content)
    TextView et_content;

    /**
     * Both ids come from intent extras and are appended to the request URL as text. A missing
     * extra becomes "null" in the URL.
     */
    private String processId;
    private String projectId;

    private ProjectDetailLookStartBean detailBean;

    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_look_start;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // The ids are read before loadDetail runs, because the URL is built from them.
        processId = this.getIntent().getStringExtra("processId");
        projectId = this.getIntent().getStringExtra("projectId");
        loadDetail();
    }

    @Override
    public void initView() {
        // The close button opens MainActivity instead of only leaving this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    private void loadDetail() {
        // The service space id follows the base URL directly, and the other parameters follow with
        // "&". The parameter set is the same one the review screen sends.
        HttpRequestUtils.httpGet(ConstantValue.getProjectStartUrl + getPreferences().getServiceSpaceId()
                        + "&projectId=" + projectId
                        + "&processId=" + processId
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Only a toast is shown; the text views keep their previous content.
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A missing body or result value only shows a toast, and the fields stay empty.
                        detailBean = new Gson().fromJson(result, ProjectDetailLookStartBean.class);
                        if (detailBean == null || detailBean.getResultValue() == null) {
                            showErrToast();
                            return;
                        }
                        fillDetail(detailBean.getResultValue());
                    }

                }
        );
    }

    /**
     * Copies the three shown values from the result. The entry date goes to the start-date view as
     * received, without reformatting.
     */
    private void fillDetail(ProjectDetailLookStartBean.ResultValueBean resultValue) {
        tv_project_name.setText(resultValue.getProjectName());
        et_content.setText(resultValue.getRemark());
        tv_date_start.setText(resultValue.getEntryDate());
    }
}
