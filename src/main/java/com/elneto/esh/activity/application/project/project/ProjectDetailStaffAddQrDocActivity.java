/*
 * Shows the documents a project staff member still has to sign and opens the chosen one for
 * viewing. initData reads the project and staff ids from the launching intent. initView sets up
 * the title bar and a list with pull refresh and pull load turned off. Every onResume fetches the
 * list again from the server using those ids and the user's service context. Tapping a row passes
 * that document on to ProjectDetailStaffAddQrDocLookActivity.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailStaffAddDocAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailStaffAddQrDocBean;
import com.elneto.esh.domain.application.project.project.ProjectDocumentsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目人员补签文档列表
 */
public class ProjectDetailStaffAddQrDocActivity extends BaseAnnotationActivity {

    XListView list_view;
    TitleLayout tlayout;
    /**
     * Holds the rows given to the adapter, and click positions are looked up here, so it must
     * match what the adapter shows.
     */
    private List<ProjectDocumentsBean> documents = new ArrayList<>();
    private ProjectDetailStaffAddDocAdapter adapter;
    private String projectId;
    private String staffId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_staff_add_qr_doc;
    }

    @Override
    public void addListneer() {
        // adapter is only created in initView, so this call throws if addListneer runs before
        // initView.
        adapter.setOnItemClickListener(new ProjectDetailStaffAddDocAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ProjectDetailStaffAddQrDocLookActivity.class);
                // The look screen reads the document back with getSerializableExtra under the same
                // "data" key.
                intent.putExtra("data", (Serializable) documents.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // If either extra is missing the field stays null, and string concatenation then sends the
        // literal text "null" in the request URL.
        projectId = getIntent().getStringExtra("projectid");
        staffId = getIntent().getStringExtra("staffid");
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // This starts MainActivity without finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new ProjectDetailStaffAddDocAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once at creation, picks up changes made on screens opened
        // from here.
        loadDocuments();
    }

    private void loadDocuments() {
        // The service space id is appended straight after the base constant, so that constant must
        // end with the parameter name for it. The other values are joined with & and are not
        // URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getSecurityDocumentsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&staffid=" + staffId + "&projectid=" + projectId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a network error the list keeps its previous rows and the empty view is shown.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the loading dialog is hidden on either
                // path.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing the list first means a non-zero result code, or a null result value,
                // leaves the adapter with an empty list.
                documents.clear();
                ProjectDetailStaffAddQrDocBean bean = new Gson().
                        fromJson(result, ProjectDetailStaffAddQrDocBean.class);
                if (bean.getResultCode() == 0) {
                    if (bean.getResultValue() != null) documents.addAll(bean.getResultValue());
                    // A zero code with no documents means none are left to sign. The dialog's
                    // button then finishes this screen.
                    if (documents == null || documents.size() == 0) {
                        showEmptyView();
                        DialogUtils.showMessageDialog(mContext, "提示", "已完成所有签名", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }, true);
                    } else {
                        hideEmptyView();
                    }
                } else {
                    showEmptyView();
                }
                // This runs on every success branch, so the adapter always receives the current
                // list, including when it is empty.
                adapter.setData(documents);
            }
        });
    }
}
