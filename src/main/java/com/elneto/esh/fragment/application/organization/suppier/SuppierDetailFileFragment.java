/*
 * Shows a supplier's files as a paged list with pull-to-refresh and load-more, opens a file's URL
 * in another app, and deletes a file after the user confirms. setSupplierId must run before the
 * first load, because loadFiles puts supplierId and the condition JSON built there into the query.
 * onJustDoIt, onRefresh and onLoadMore set pageIndex and then call loadFiles. Its callback merges
 * each page into fileList, the list the adapter was built on, and ignores replies that arrive
 * after a reset. A successful delete calls onRefresh, so the list reloads from page 1.
 */
package com.elneto.esh.fragment.application.organization.suppier;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.adapter.application.customer.project.ProjectDetailFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailFileBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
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
 * 功能：供应商详情文件列表
 */

public class SuppierDetailFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Id
     */
    private String supplierId="";

    /**
     * Page number sent with the next request, starting at 1. Load-more raises it, and a refresh or
     * first show resets it to 1. loadFiles captures it per request to spot stale replies.
     */
    private int pageIndex = 1;

    private ProjectDetailFileAdapter adapter;

    /**
     * Rows the adapter shows. The same list object is given to the adapter in initView and to
     * setData after each load, and the adapter's click positions index into it.
     */
    private List<ProjectDetailFileBean.ResultValueBean> fileList = new ArrayList<>();
    private String conditionJson="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_file;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // adapter is created in initView, so initView must have run before this, or adapter is
        // null here.
        adapter.setListener(new ProjectDetailFileAdapter.OnClickListener() {
            @Override
            public void onViewClick(int position) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                // Hands the file URL to whatever app handles ACTION_VIEW for it. The chooser, with
                // an empty title, lets the user pick the app.
                intent.setData(Uri.parse(fileList.get(position).getFileUrl()));
                startActivity(Intent.createChooser(intent, ""));
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new ProjectDetailFileAdapter(getActivity(), fileList);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean canJustDoIt) {
        super.onJustDoIt(canJustDoIt);
        if (canJustDoIt) {
            showLoadDialog();
            fileList.clear();
            pageIndex = 1;
            loadFiles();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the next page, e.g. page 3 after pages 1 and 2. If that request fails, onError
        // steps pageIndex back to 2.
        pageIndex++;
        loadFiles();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadFiles();
    }

    XListView list_view;

    private AlertDialog dialog;


    /**
     * 显示删除文件对话框
     */
    private void showDeleteDialog(final int position) {
        // Both buttons dismiss the dialog held in the dialog field, which each call replaces with
        // a newly built dialog.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_confirm, null);
        dialogView.findViewById(R.id.tv_cancelService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_submitCancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteFile(fileList.get(position).getID());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(dialogView);
        dialog.show();
    }

    public void setSupplierId(String supplierId) {
        this.supplierId=supplierId;
        // Builds the condition JSON once here, with the supplier ID as correlationid, and every
        // later request reuses it.
        CeShiBean ceShiBean=new CeShiBean();
        ceShiBean.setCorrelationid(supplierId);
        Gson gson=new Gson();
        conditionJson=gson.toJson(ceShiBean);
    }

    private void loadFiles() {
        // Snapshot of the page asked for. The callbacks compare it with the live pageIndex, which
        // may have moved by the time the reply arrives.
        final int requestPage = pageIndex;
        // Asks for resources of type 23, 20 per page, scoped by the service space, network ID and
        // network type from preferences plus supplierId and the condition JSON.
        HttpRequestUtils.httpGet(ConstantValue.getResourceListBySearchKeyUrl+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&supplierId="+supplierId+"&condition="+conditionJson+"&type=23&pageSize=20&pageIndex="+pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage > 1 && requestPage == pageIndex) {
                    // The failed page is asked for again on the next load-more.
                    pageIndex--;
                } else if (requestPage == 1) {
                    // After a failed refresh the rows shown no longer follow page 1.
                    list_view.setPullLoadEnable(false);
                }
                // When no rows are shown, the empty view appears and load-more is turned off,
                // whichever page failed.
                if (fileList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A later page's reply that arrives after a reset to page 1 is dropped.
                if (requestPage > pageIndex) {
                    return;
                }
                // Page 1 replaces the list. For example, after a refresh while pages 1 to 3 are
                // shown, the 60 old rows are cleared before the new first 20 are added.
                if (requestPage == 1) {
                    fileList.clear();
                }
                Gson gson = new Gson();
                ProjectDetailFileBean fileBean = gson.fromJson(result, ProjectDetailFileBean.class);
                // ResultCode -1 on a later page shows a no-more-data message, and the rows already
                // shown stay.
                if (requestPage != 1 && fileBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (null != fileBean.getResultValue()) {
                    fileList.addAll(fileBean.getResultValue());
                }

                // Load-more is enabled whenever any row exists, not only when the last page came
                // back full.
                if (fileList == null || fileList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(fileList);
            }
        });
    }


    /**
     * 删除供应商文件
     *
     * @param id（供应商文件ID）
     */
    private void deleteFile(String id) {
        // Sends the file ID and service space ID as a JSON body. The loading dialog stays up until
        // onFinished hides it.
        showLoadDialog();
        String deleteFileUrl = ConstantValue.deleteResourceUrl;
        Map<String, String> map = new HashMap<>();
        map.put("ID", id);
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        String jsonParams = new Gson().toJson(map);

        HttpRequestUtils.httpPostJson(deleteFileUrl, jsonParams, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jb = new JSONObject(result);
                        int resultCode = jb.getInt("ResultCode");
                        // ResultCode 0 means deleted, and the list reloads from page 1. Other
                        // codes show the server's ErrorMsg. Malformed JSON shows a message and
                        // reloads the list.
                        if (resultCode == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            Toast.makeText(mContext, jb.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "删除结果未知，已刷新列表", Toast.LENGTH_SHORT).show();
                        onRefresh();
                    }
                }
            }
        });
    }
}
