/*
 * Lists a project's files in an XListView, opens a file's URL in an outside app, and deletes a
 * file after the user confirms in a dialog. onJustDoIt with isLoadFirstPage reads the permission
 * value from the hosting ProjectDetailActivity, empties the rows and loads page 1. Pull-to-refresh
 * and load-more set pageIndex and call loadFiles in the same way. Each accepted response hands
 * both the rows and that permission to the adapter. A delete that succeeds calls onRefresh, so the
 * list is loaded again from page 1.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectDetailActivity;
import com.elneto.esh.adapter.application.customer.project.ProjectDetailFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailFileBean;
import com.elneto.esh.domain.application.project.project.ProjectermissionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDetailFileFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {

    /**
     * Assigned by the view binder and set to null on unbind; the callbacks check for that.
     */
    XListView list_view;


    private int pageIndex = 1;
    private ProjectDetailFileAdapter adapter;
    /**
     * Empty until setProjectId is called; it goes into the query unchanged.
     */
    private String projectId = "";
    private List<ProjectDetailFileBean.ResultValueBean> fileItems = new ArrayList<>();
    /**
     * Read from the activity on each first-page load and passed to the adapter after every
     * accepted page.
     */
    private ProjectermissionBean.ResultValueBean permission;
    /**
     * Holds the dialog last built by showFileMenu, so that its two buttons can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail_files;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // adapter is created in initView, so this line needs initView to have run first or adapter
        // is null.
        adapter.setListener(new ProjectDetailFileAdapter.OnClickListener() {
            @Override
            public void onViewClick(int position) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // An ACTION_VIEW intent on the file URL; the chooser lets the user pick which app
                // opens it.
                intent.setData(Uri.parse(fileItems.get(position).getFileUrl()));
                startActivity(Intent.createChooser(intent, ""));
            }

            @Override
            public void onDeleteClick(int position) {
                // Only opens the confirm dialog; the request is sent from its delete button.
                showFileMenu(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new ProjectDetailFileAdapter(getActivity(), fileItems);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isLoadFirstPage) {
        super.onJustDoIt(isLoadFirstPage);
        if (isLoadFirstPage){
            // The cast needs this fragment to be hosted by ProjectDetailActivity; any other host
            // throws ClassCastException.
            permission = ((ProjectDetailActivity) mContext).getPermissionValue();
            showLoadDialog();
            // Rows are emptied at once here, whereas a pull-to-refresh keeps them until onSuccess
            // replaces them.
            fileItems.clear();
            pageIndex = 1;
            loadFiles();
        }
    }

    @Override
    public void onLoadMore() {
        // The next page number is set before the request is sent.
        pageIndex++;
        loadFiles();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadFiles();
    }

    private void showFileMenu(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        View cancelText = view.findViewById(R.id.canle_text);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View deleteText = view.findViewById(R.id.delete_text);
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The position is captured when the menu opens, and the row's ID is read only when
                // delete is tapped.
                deleteFile(fileItems.get(position).getID());
            }
        });
        // The dialog has no title or buttons of its own; the inflated layout supplies both
        // actions.
        dialog = new AlertDialog.Builder(mContext)
                .create();
        dialog.setView(view);
        dialog.show();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadFiles() {
        String url = ConstantValue.getResourceListBySearchKeyUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&projectid=" + projectId +
                "&type=43" +
                "&pageSize=20" +
                "&pageIndex=" + pageIndex;
        // Recorded so that onSuccess can drop a response for a page that is no longer current.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the list is hidden and load-more turned off, leaving the empty view;
                // fileItems keeps its rows.
                if (list_view != null) {
                    showEmptyView();
                    list_view.setVisibility(View.GONE);
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                if (list_view != null) {
                    list_view.stopRefresh();
                    list_view.stopLoadMore();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // As with costs, a response for a page other than the current pageIndex is
                // dropped, page 1 replaces the rows and later pages append.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    fileItems.clear();
                }
                ProjectDetailFileBean bean = new Gson().fromJson(result, ProjectDetailFileBean.class);
                // A later page with result code -1 only adds the no-more-data toast.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    fileItems.addAll(bean.getResultValue());
                }
                // Load-more is enabled only when at least one file row is held.
                if (fileItems == null || fileItems.size() == 0) {
                    showEmptyView();
                    list_view.setVisibility(View.GONE);
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(fileItems);
                // Permission is set after the rows on each accepted response.
                adapter.setPermission(permission);
            }
        });
    }

    private void deleteFile(String fileId) {
        // The loading dialog is hidden again in onFinished.
        showLoadDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("ID", fileId);
        // The request body is JSON holding the keys ID and ServiceSpaceID.
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(ConstantValue.deleteResourceUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing ResultCode or ErrorMsg throws JSONException, which is only
                        // printed, so the user sees no message.
                        int resultCode = object.getInt("ResultCode");
                        // ResultCode 0 shows a toast and reloads from page 1; any other code shows
                        // the server's ErrorMsg.
                        if (resultCode == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
