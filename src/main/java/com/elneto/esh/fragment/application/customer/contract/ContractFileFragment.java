/*
 * Lists, opens, renames and deletes the files attached to one customer contract, shown as a page
 * inside CustomerContractDetailActivity. On each show, onJustDoIt reads the host's permissions
 * into a field and, if files may be viewed, reloads from page 1; onRefresh reuses that stored
 * permission. loadData appends each successful twenty-row page to files, the list shared with the
 * adapter, and advances pageIndex. Tapping a row opens the file path in an outside viewer. The
 * adapter's edit and delete buttons open a dialog whose confirm posts to the server and then
 * refreshes the list.
 */
package com.elneto.esh.fragment.application.customer.contract;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.elneto.esh.adapter.application.customer.contract.ContractFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.project.ProjectFileBean;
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

public class ContractFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mXListView;
    LinearLayout ll_no_per;

    /**
     * Must be set through setContractId before the page becomes visible; loadData appends it to
     * the URL as it is.
     */
    private String contractId;
    /**
     * Shared by reference with the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<ProjectFileBean.ResultValueBean> files = new ArrayList<ProjectFileBean.ResultValueBean>();
    private ContractFileAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only after a ResultCode 0 response.
     */
    private int pageIndex = 1;
    /**
     * Holds whichever of the delete or rename dialogs was opened last; the button handlers dismiss
     * through this field.
     */
    private AlertDialog dialog;
    /**
     * Null until onJustDoIt first runs with the page visible; onRefresh dereferences it, so a
     * refresh must come after that.
     */
    private ContractPermissionsBean.ResultValueBean permissions;  //权限

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new ContractFileAdapter(getActivity(), files);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Position i counts one row ahead of files, so i - 1 picks the tapped file; its
                // path is parsed as a URI and offered to any app that can view it.
                Uri content_url = Uri.parse(files.get(i - 1).getFilePath());
                intent.setData(content_url);
                // The chooser has an empty title and lets the user pick the viewing app.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        // Adapter positions are used as indexes into files directly, without the - 1 that the row
        // click needs.
        adapter.setListener(new ContractFileAdapter.OnClickListener() {
            @Override
            public void onEditFile(int position) {
                showRenameDialog(position);
            }

            @Override
            public void onDeleteFile(int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // mContext is cast to CustomerContractDetailActivity, so this fragment works only in
            // that activity; permissions are read again on every show.
            permissions = ((CustomerContractDetailActivity) mContext).getPermissions();
            if (permissions.isCanViewFile()) {
                showLoadDialog();
                files.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadData();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
                // Without view permission, load-more is turned off so no page can be fetched by
                // pulling up.
                mXListView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is not advanced here; the last successful response already moved it, for
        // example to 2 after page 1.
        loadData();
    }

    @Override
    public void onRefresh() {
        if (permissions.isCanViewFile()) {
            files.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadData();
            ll_no_per.setVisibility(View.GONE);
        } else {
            // Without permission the pull animation is simply ended and no request is sent.
            mXListView.stopRefresh();
        }
    }

    private void showDeleteDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_confirm, null);
        view.findViewById(R.id.tv_cancelService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submitCancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed first, then the request is sent. The item is looked up
                // by position at confirm time, so the list must not change while the dialog is
                // open.
                deleteFile(files.get(position).getID());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }

    private void showRenameDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        final EditText nameInput = view.findViewById(R.id.edit_cancalReason);
        view.findViewById(R.id.tv_cancalExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submitExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows a prompt and leaves the dialog open; only a non-empty name
                // is sent.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    showToast("请输入文件名称");
                } else {
                    dialog.dismiss();
                    renameFile(files.get(position).getID(), nameInput.getText().toString());
                }
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_file;
    }

    private void loadData() {
        String url = ConstantValue.getCustomerContractFileUrl + contractId + "&pageSize=20&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure swaps in the empty view only when no rows are listed; earlier pages
                // stay visible.
                if (files.size() == 0) {
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The redraw for both success and failure happens once, here.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectFileBean fileBean = gson.fromJson(result, ProjectFileBean.class);
                        List<ProjectFileBean.ResultValueBean> list = fileBean.getResultValue();
                        files.addAll(list);
                        // The adapter receives the current permissions with each successful page,
                        // before onFinished redraws.
                        adapter.setPermissions(permissions);
                        pageIndex++;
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
        });
    }

    //文件重命名
    private void renameFile(String ID, String fileName) {
        showLoadDialog();
        String url = ConstantValue.editCustomerContractFileUrl;
        // Posted as a JSON object holding the file ID and the new FileName.
        Map<String, String> map = new HashMap<>();
        map.put("ID", ID);
        map.put("FileName", fileName);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result skips all feedback; onFinished still hides the loading dialog.
                if (result != null) {
                    try {
                        if (new JSONObject(result).getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                            // On success the whole list reloads from page 1 through onRefresh, so
                            // the new name comes from the server.
                            onRefresh();
                        } else {
                            Toast.makeText(mContext, "编辑失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //文件删除
    private void deleteFile(String ID) {
        showLoadDialog();
        String url = ConstantValue.deleteCustomerContractFileUrl;
        Map<String, String> map = new HashMap<>();
        map.put("ID", ID);
        // Besides the file ID, the delete body carries the service space ID from preferences.
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                        if (object.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            // On failure the server's ErrorMsg text is shown; a missing ErrorMsg
                            // throws JSONException, which is only printed.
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
