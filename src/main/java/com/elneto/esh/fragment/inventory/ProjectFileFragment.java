/*
 * Lists a customer project's files in a paged pull-to-refresh list and lets the user open, rename
 * or delete them. onJustDoIt reads the host activity's permissions and either shows ll_no_per or
 * clears files, resets pageIndex to 1 and calls loadFiles. onRefresh does the same reset, while
 * onLoadMore fetches the next page. Rename and delete each go through a dialog kept in the shared
 * dialog field and post to the server; on ResultCode 0 they call onRefresh, so the list reloads
 * from page 1. Each load appends to files, which the adapter holds by reference, and onFinished
 * redraws it.
 */
package com.elneto.esh.fragment.inventory;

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

import com.elneto.esh.R;
import com.elneto.esh.activity.fragmenthelp.AppCustomerProjectDetailActivity;
import com.elneto.esh.adapter.inventory.ProjectFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ProjectPermissionsBean;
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

public class ProjectFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;

    LinearLayout ll_no_per;

    /**
     * Holds whichever dialog was created last. The button handlers of both the delete and the
     * rename dialog dismiss through this field.
     */
    private AlertDialog dialog;
    private String fileQuery;
    private ProjectFileAdapter adapter;
    /**
     * Shared with ProjectFileAdapter and never reassigned, so it is cleared and appended in place.
     */
    private List<ProjectFileBean.ResultValueBean> files = new ArrayList<>();
    /**
     * Taken from the host activity in onJustDoIt and passed to the adapter after each successful
     * page.
     */
    private ProjectPermissionsBean.ResultValueBean permissions;
    private final int requestCode = 1001;
    private int pageSize = 20;
    /**
     * 1-based index of the next page to request; loadFiles advances it only on a reply with
     * ResultCode 0.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Hands the stored file path to any app that can view that URI, through a chooser
                // with an empty title.
                intent.setAction(Intent.ACTION_VIEW);
                // the list's header row takes position 0
                intent.setData(Uri.parse(files.get(position - 1).getFilePath()));
                startActivity(Intent.createChooser(intent,""));
            }
        });

        // adapter is created in initView, so initView has to run before this method or setListener
        // throws NullPointerException.
        adapter.setListener(new ProjectFileAdapter.OnClickListener() {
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
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        adapter = new ProjectFileAdapter(getActivity(), files);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean ViewCreated) {
        super.onJustDoIt(ViewCreated);
        if (ViewCreated){

            // Assumes the host is AppCustomerProjectDetailActivity; any other host makes this cast
            // throw ClassCastException.
            permissions = ((AppCustomerProjectDetailActivity) mContext).getPermissions();
            // Without view permission no request is made and ll_no_per is shown over the list.
            if (permissions.isCanViewFile()) {
                showLoadDialog();
                files.clear();
                pageIndex = 1;
                loadFiles();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore() {
        loadFiles();
    }

    @Override
    public void onRefresh() {
        // Clearing before the request empties the data at once; the adapter is only told about the
        // change when the response finishes.
        files.clear();
        pageIndex = 1;
        loadFiles();
    }

    private void showDeleteDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_confirm, null);
        view.findViewById(R.id.mBtnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.mBtnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteFile(files.get(position).getID());
            }
        });

        // A fresh dialog is built on each call and stored in dialog, which the two button handlers
        // above read when clicked.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }

    private void showRenameDialog(final int position) {
        View renameView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        final EditText editText = (EditText) renameView.findViewById(R.id.et_file_name);
        renameView.findViewById(R.id.text_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        renameView.findViewById(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name keeps the dialog open and only shows a toast; whitespace-only text
                // passes this check.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请输入文件名称");
                    return;
                }
                dialog.dismiss();
                renameFile(files.get(position).getID(), editText.getText().toString());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(renameView);
        dialog.show();
    }

    /**
     * Must be set before the first load. It is pasted unchanged between ConstantValue.getCustomerProjectFileUrl and the
     * paging parameters, and a null value becomes the text "null".
     */
    public void setFileQuery(String fileQuery) {
        this.fileQuery = fileQuery;
    }

    private void renameFile(String fileId, String nickName) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", fileId);
        map.put("FileName", nickName);
        // Sends ID and FileName as a JSON body. Success is judged only by ResultCode 0 in the
        // reply, and then the list is reloaded from page 1.
        HttpRequestUtils.httpPostJson("http://app.aftersales.example/newapi/Customer/EditCustomerProjectFile", map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Hides the loading dialog that renameFile showed before posting.
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null reply or unparsable JSON shows no toast; only the stack trace is printed.
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            Toast.makeText(mContext, "编辑失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadFiles() {
        // fileQuery is pasted in as is. Example: after a refresh the request ends with
        // &pageSize=20&pageIndex=1. The next load-more sends pageIndex=2 only if that page came
        // back with ResultCode 0.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProjectFileUrl + fileQuery + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Any error shows the empty view and disables load-more, even if rows from earlier
                // pages are still in files.
                showEmptyView();
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Redraws whatever files now holds and closes both the refresh header and the
                // load-more footer, whichever one started this request.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.very_just_refresh));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProjectFileBean projectFileBean = new Gson().fromJson(result, ProjectFileBean.class);
                        // This local shadows the field, hence ProjectFileFragment.this.files on
                        // the next line.
                        List<ProjectFileBean.ResultValueBean> files = projectFileBean.getResultValue();
                        ProjectFileFragment.this.files.addAll(files);
                        // Permissions are re-sent to the adapter on every successful page.
                        adapter.setPermissions(permissions);
                        pageIndex++;
                        // Load-more is turned off only when no files exist at all; a page shorter
                        // than pageSize keeps it on.
                        if (ProjectFileFragment.this.files.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            mXListView.setPullLoadEnable(true);
                            hideEmptyView();
                        }

                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        // Here files is the fragment's field, because the local of that name
                        // exists only in the other branch. A -1 reply with rows already shown
                        // changes nothing and leaves pageIndex as is, so the next load-more
                        // requests the same page again.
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

    private void deleteFile(String fileId) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", fileId);
        // Posts only the file ID; on ResultCode 0 the list reloads from page 1.
        HttpRequestUtils.httpPostJson("http://app.aftersales.example/newapi/Customer/DelCustomerProjectFile", map, new HttpCommonCallBackListener() {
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
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            // Unlike rename, a failed delete shows the server's ErrorMsg text. A
                            // reply without that key throws JSONException and shows nothing.
                            Toast.makeText(mContext, json.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
