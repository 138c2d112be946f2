/*
 * Shows a project's attachments as a paged, pull-to-refresh list and lets the user open, rename or
 * delete each one. onJustDoIt reads the view permissions from the host project detail activity and
 * either starts a fresh load or shows the no-permission layout. loadFiles fetches one page by
 * pageIndex and appends it to files, which the adapter shares. Rename and delete post JSON to the
 * server and call onRefresh on success, which clears the list and reloads from page 1. Each reset
 * raises loadGeneration, so loadFiles drops success and error replies to requests sent before it.
 */
package com.elneto.esh.fragment.application.customer.project;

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

import com.elneto.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.elneto.esh.adapter.application.customer.project.ProjectFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectFileBean;
import com.elneto.esh.domain.application.customer.project.ProjectPermissionsBean;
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

public class ProjectFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{

    /**
     * Both views are assigned by the view binder; they are null before binding and after
     * unbinding.
     */
    XListView mXListView;
    LinearLayout ll_no_per;
    /**
     * The adapter holds this same list from initView on, so it is changed in place with clear and
     * addAll and never replaced; item clicks and both dialogs index into it.
     */
    private List<ProjectFileBean.ResultValueBean> files = new ArrayList<>();
    private ProjectFileAdapter adapter;

    /**
     * pageIndex is 1-based and is set back to 1 on each reset. It advances only after a reply with
     * ResultCode 0, so after two such pages the next request sends pageIndex=3.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * Raised on every reset so that replies to requests sent before the reset are ignored.
     */
    private int loadGeneration;
    /**
     * Must be set through setProjectId before the first load; if it is left null, string
     * concatenation puts the text null into the URL.
     */
    private String projectId;

    /**
     * One field serves both the rename and the delete dialog. Each newly opened dialog replaces
     * it, and the buttons dismiss whatever dialog the field holds when they are tapped.
     */
    private AlertDialog dialog;
    /**
     * Taken from the host activity in onJustDoIt and handed to the adapter after each successful
     * page; it stays null until onJustDoIt(true) has run.
     */
    private ProjectPermissionsBean.ResultValueBean permissions;

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 用能处理该链接的外部应用打开附件，position 减去列表头
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // For example, tapping the first file row gives position 1, which reads
                // files.get(0).
                intent.setData(Uri.parse(files.get(position - 1).getFilePath()));
                // The intent is wrapped in a chooser, so the system asks which app to use each
                // time; the chooser title is empty.
                startActivity(Intent.createChooser(intent, ""));
            }
        });

        // This uses adapter, so initView must already have run. Positions from the adapter are
        // used directly as indices into files, with no header offset.
        adapter.setListener(new ProjectFileAdapter.OnClickListener() {
            @Override
            public void onEditClick(int position) {
                showRenameDialog(position);
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Load-more stays disabled here and is turned on only once loadFiles has at least one file
        // to show.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(ProjectFileFragment.this);

        // The adapter gets the same files list, so each later notifyDataSetChanged shows the
        // list's current contents.
        adapter = new ProjectFileAdapter(getActivity(),files);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean tag) {
        super.onJustDoIt(tag);
        if (tag) {
            // This cast throws ClassCastException unless the host is an
            // AppCustomerProjectDetailActivity.
            permissions = ((AppCustomerProjectDetailActivity) mContext).getPermissions();
            // Without view permission no request is made, and files keeps its earlier contents.
            if (permissions.isCanViewFile()) {
                showLoadDialog();
                files.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                // Raising the generation before loadFiles captures it makes the new request the
                // current one and every reply still in flight stale.
                loadGeneration++;
                loadFiles();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Leaves the generation alone and requests the current pageIndex, so a load-more reply is
        // dropped if a refresh happens before it returns.
        loadFiles();
    }

    @Override
    public void onRefresh() {
        // Performs the same reset as onJustDoIt but without the loading dialog or a new permission
        // check; rename and delete also call it after success.
        files.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadGeneration++;
        loadFiles();
    }

    /**
     * position is captured when the dialog opens and is read from files only when confirm is
     * tapped.
     */
    private void showDeleteDialog(final  int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_confirm, null);
        view.findViewById(R.id.tv_cancelService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submitCancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteFile(files.get(position).getID());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }

    private void showRenameDialog(final  int position){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        final EditText editText = (EditText)view.findViewById(R.id.edit_cancalReason);
        view.findViewById(R.id.tv_cancalExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submitExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name keeps the dialog open and shows a toast; any non-empty text, even
                // spaces only, is sent.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请输入文件名称");
                } else {
                    dialog.dismiss();
                    renameFile(files.get(position).getID(),editText.getText().toString());
                }
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadFiles() {
        // For example, projectId P, pageSize 20 and pageIndex 2 give the base URL followed by
        // P&pageSize=20&pageIndex=2; projectId is appended with no separator.
        String url = ConstantValue.getCustomerProjectFileUrl + projectId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        // Captured so each callback can tell whether a reset happened after this request was sent.
        final int generation = loadGeneration;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // A stale error is ignored so it cannot show the empty view over a newer list.
                if (generation != loadGeneration) {
                    return;
                }
                showEmptyView();
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != loadGeneration) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code 0 appends the page. Code -1 switches to the empty view only when
                    // nothing is loaded yet. Any other code leaves the list and paging unchanged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectFileBean projectFileBean = gson.fromJson(result, ProjectFileBean.class);
                        List<ProjectFileBean.ResultValueBean> value = projectFileBean.getResultValue();
                        files.addAll(value);
                        adapter.setPermission(permissions);
                        // pageIndex advances even when the page is empty. For example, a first
                        // page of 20 files leaves size 20, pageIndex 2 and load-more on; an empty
                        // later page keeps load-more on because files is not empty.
                        pageIndex++;
                        if (files.size()==0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            mXListView.setPullLoadEnable(true);
                            hideEmptyView();
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (files.size()==0) {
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

    private void renameFile(String fileId,String fileName) {
        // Posts a JSON object with the file ID and the new FileName; on ResultCode 0 it reloads
        // the whole list from page 1 through onRefresh.
        showLoadDialog();
        String url = ConstantValue.editCustomerProjectFileUrl;
        Map<String, String> map = new HashMap<String, String>();
        map.put("ID", fileId);
        map.put("FileName", fileName);
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is skipped with no toast; a reply without ResultCode throws
                // JSONException and is only logged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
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
        });
    }

    private void deleteFile(String fileId) {
        // Besides the file ID, the body carries the ServiceSpaceID from preferences; success
        // reloads the list from page 1.
        showLoadDialog();
        String url = ConstantValue.deleteCustomerProjectFileUrl;
        Map<String, String> map = new HashMap<String, String>();
        map.put("ID", fileId);
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(map), new HttpCommonCallBackListener() {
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
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            // Failure shows the server's ErrorMsg text; if that key is missing,
                            // getString throws JSONException and no toast appears.
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
