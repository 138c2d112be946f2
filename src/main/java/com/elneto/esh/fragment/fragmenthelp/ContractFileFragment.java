/*
 * Shows a paged, pull-to-refresh list of the files attached to one contract, and lets the user
 * open, rename or delete a file. Becoming visible and pull-to-refresh both check the host
 * activity's file-view permission, clear the files list, reset pageIndex to 1 and call loadFiles.
 * Pull-up load calls loadFiles with no reset, so pageIndex carries the next page to fetch. Rename
 * and delete post to the server and, on success, call onRefresh to reload from page one.
 * setContractId must be called before the first load because contractId is concatenated into the
 * request URL.
 */
package com.elneto.esh.fragment.fragmenthelp;

import com.elneto.esh.R;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.activity.fragmenthelp.CustomerContractDetailActivity;
import com.elneto.esh.adapter.fragmenthelp.ContractFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.inventory.ProjectFileBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractFileFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {

    /**
     * Both view fields are assigned by ContractFileFragment$$ViewBinder from list_view_settlement
     * and ll_foot, and are nulled again on unbind.
     */
    XListView mXListView;
    LinearLayout ll_no_per;

    /**
     * Holds whichever delete or rename dialog was opened last; the buttons in both dialogs dismiss
     * through this field, so opening a new dialog replaces the reference.
     */
    private AlertDialog dialog;

    private ContractFileAdapter adapter;
    /**
     * The rows to show; this list is given to the adapter at construction, is cleared on every
     * reload and grows page by page in loadFiles.
     */
    private List<ProjectFileBean.ResultValueBean> files = new ArrayList<>();
    /**
     * Next page number to request: it starts at 1, is reset to 1 on each reload and advances only
     * after a page succeeds with ResultCode 0.
     */
    private int pageIndex = 1;

    private String contractId;

    /**
     * Taken from the host activity each time the fragment becomes visible; onRefresh reads it, so
     * onJustDoIt must have set it first.
     */
    private ContractPermissionsBean.ResultValueBean permissions;

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The click position is one more than the files index (row 1 opens files index 0),
                // so one leading row of the list is skipped.
                intent.setData(Uri.parse(files.get(position - 1).getFilePath()));
                // A VIEW intent on the file path, wrapped in an untitled chooser, lets the user
                // pick which app opens the file.
                startActivity(Intent.createChooser(intent, ""));
            }
        });

        // Delete and edit taps on a row open the matching dialog, which receives the position the
        // adapter reports.
        adapter.setClickListener(new ContractFileAdapter.OnClickListener() {
            @Override
            public void onDelete(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onEdit(int position) {
                showRenameDialog(position);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Loading is manual: automatic load-on-scroll is off, both pull gestures are on, and this
        // fragment handles both callbacks.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        adapter = new ContractFileAdapter(getActivity(), files);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // Each time the tab becomes visible and permission allows, the list is reloaded from page
        // one.
        if (isVisibleToUser) {
            // The host must be a CustomerContractDetailActivity; with any other host this cast
            // throws.
            permissions = ((CustomerContractDetailActivity) mContext).getPermissions();
            if (permissions.isCanViewFile()) {
                showLoadDialog();
                // Clearing and notifying before the request removes the old rows at once, and
                // resetting pageIndex makes loadFiles ask for page 1.
                files.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadFiles();
                ll_no_per.setVisibility(View.GONE);
            } else {
                // Without permission the footer notice is shown, pull-up loading is turned off and
                // no request is made.
                ll_no_per.setVisibility(View.VISIBLE);
                mXListView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_plans;
    }


    @Override
    public void onLoadMore() {
        // Requests the page held in pageIndex, which the last successful load advanced, and
        // appends that page to the rows.
        loadFiles();
    }

    @Override
    public void onRefresh() {
        // Performs the same reset as onJustDoIt but without the loading dialog; without permission
        // it only ends the pull animation, so the header does not stay in its refreshing state.
        if (permissions.isCanViewFile()) {
            files.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadFiles();
            ll_no_per.setVisibility(View.GONE);
        } else {
            mXListView.stopRefresh();
        }
    }

    /**
     * Builds a custom confirmation dialog: one button only dismisses it, the other dismisses it
     * and deletes the file, using position directly as the files index.
     */
    private void showDeleteDialog(final int position) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_contract_file_delete, null);
        dialogView.findViewById(R.id.textinput_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_operationName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteFile(files.get(position).getID());
            }
        });

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(dialogView);
        dialog.show();
    }

    private void showRenameDialog(final int position) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_contract_file_rename, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.content_layout);
        dialogView.findViewById(R.id.text_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank name is rejected with a toast and the dialog stays open, so the user can
                // type a name and confirm again.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请输入文件名称");
                } else {
                    dialog.dismiss();
                    renameFile(files.get(position).getID(), editText.getText().toString());
                }
            }
        });

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(dialogView);
        dialog.show();
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * 文件重命名
     */
    private void renameFile(String id, String fileName) {
        // Shows the loading dialog, which onFinished hides whether or not the post succeeds.
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        params.put("FileName", fileName);
        HttpRequestUtils.httpPostJson("http://api.example/newapi/CustomerContract/EditFile", params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // ResultCode 0 triggers onRefresh, which reloads from page one so the
                        // renamed entry is fetched again; any other code only shows a toast. A
                        // body that is not valid JSON is logged and ignored.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            Toast.makeText(mContext, "编辑失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void loadFiles() {
        // Records which page this request asks for. pageIndex changes only on success or reset, so
        // a response that arrives after pageIndex has moved on is dropped instead of appended. For
        // example, page 2 is in flight, the user refreshes, pageIndex becomes 1, and the page-2
        // response fails the check.
        final int requestedPage = pageIndex;
        // The page size is fixed at 20, and contractId is concatenated directly after the base
        // URL.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractFileUrl + contractId + "&pageSize=" + 20 + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestedPage != pageIndex) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectFileBean projectFileBean = gson.fromJson(result, ProjectFileBean.class);
                        List<ProjectFileBean.ResultValueBean> tempList = projectFileBean.getResultValue();
                        // The new page is appended because earlier pages are already in files; the
                        // current permissions are passed to the adapter along with the data.
                        files.addAll(tempList);
                        adapter.setPermissions(permissions);
                        pageIndex++;
                        // An empty list after a success shows the empty view and stops pull-up
                        // loading; otherwise pull-up loading is turned back on so the next page
                        // can be requested.
                        if (files.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            mXListView.setPullLoadEnable(true);
                            hideEmptyView();
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (files.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // A request error shows the empty view and disables loading more, even when rows
                // are already listed.
                showEmptyView();
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after either outcome: it hides the loading dialog, redraws from whatever
                // files now holds, ends both pull animations and stamps the refresh time.
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }
        });

    }

    private void deleteFile(String fileId) {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", fileId);
        HttpRequestUtils.httpPostJson("http://api.example/newapi/CustomerContract/DelFile", params, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // On success the list reloads from page one; on failure the server's
                        // ErrorMsg becomes the toast text.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

}
