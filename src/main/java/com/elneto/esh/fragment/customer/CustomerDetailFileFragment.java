/*
 * Shows a customer's files in a paged pull-to-refresh list and lets the user open, rename or
 * delete each one. Loading starts when onJustDoIt allows it and the host activity's permissions
 * allow viewing files. Refresh, load-more and successful edits or deletes all go through
 * requestFileList, which fetches one page of 20 using the shared pageIndex counter and merges it
 * into fileList. Rename and delete each open a dialog held in the shared dialog field, post to the
 * server and reload from page one on success. The customer id set through setCustomerId is sent
 * with every list request.
 */
package com.elneto.esh.fragment.customer;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.CustomerDetailNewActivity;
import com.elneto.esh.adapter.fragmenthelp.CustomerFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CustomerPermissions;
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

public class CustomerDetailFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    /**
     * Assigned by the view binder from R.id.list_view and set to null again on unbind.
     */
    XListView list_view;
    /**
     * Page number of the next list request; refresh and onJustDoIt reset it to 1, and each
     * load-more raises it by one.
     */
    private int pageIndex = 1;
    private String customerId = "";
    /**
     * Rows gathered across pages: a page-1 response replaces them and later pages append to them.
     */
    private List<ProjectFileBean.ResultValueBean> fileList = new ArrayList<>();
    private CustomerFileAdapter fileAdapter;
    /**
     * Holds the edit or delete dialog opened last, so the cancel and confirm handlers dismiss that
     * one.
     */
    private AlertDialog dialog;
    /**
     * Taken from the host activity in onJustDoIt and handed to the adapter after each successful
     * load; null until then.
     */
    private CustomerPermissions.ResultValueEntity permissions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_file;
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //打开系统给的默认软件文件选择器
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_VIEW);
                // The row position is reduced by one to index fileList, so position 1 opens the
                // first file; its path is parsed as a URI for viewing.
                Uri uri = Uri.parse(fileList.get(position - 1).getFilePath());

                intent2.setData(uri);
                // The chooser makes the user pick a viewing app each time instead of using a
                // default.
                startActivity( Intent.createChooser(intent2, ""));

            }
        });
        // Relies on initView having created fileAdapter. The adapter index passed to edit and
        // delete is used on fileList without the one-row shift used for item clicks.
        fileAdapter.setClickListener(new CustomerFileAdapter.OnClickListener() {

            @Override
            public void onEdit(int index) {
                showEditDialog(index);
            }

            @Override
            public void onDelete(int index) {
                showDeleteDialog(index);




            }
        });

    }

    @Override
    public void initData() {
        requestFileList();
    }


    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response leaves fileList non-empty.
        list_view.setPullLoadEnable(false);

        fileAdapter = new CustomerFileAdapter(getActivity(), fileList);
        list_view.setAdapter(fileAdapter);
    }

    @Override
    public void onJustDoIt(boolean canLoadData) {
        super.onJustDoIt(canLoadData);
        if (canLoadData) {
            // mContext must be a CustomerDetailNewActivity here, or the cast throws
            // ClassCastException.
            permissions = ((CustomerDetailNewActivity) mContext).getPermissions();
            // Without permission to view files, nothing is requested and the list keeps its
            // previous contents.
            if (permissions != null && permissions.isCanViewFile()) {
                showLoadDialog();
                // Clearing the list and resetting the page makes this reload start from an empty
                // list at page 1.
                fileList.clear();
                pageIndex = 1;
                requestFileList();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before requestFileList reads it, so after page 1 the next request asks for page
        // 2.
        pageIndex++;
        requestFileList();
    }

    @Override
    public void onRefresh() {
        // Unlike onJustDoIt, this does not clear the list; the page-1 response clears it, so the
        // old rows stay visible until the new ones arrive.
        pageIndex = 1;
        requestFileList();
    }


    private void requestFileList() {

        // Captured so the callback acts on the page it asked for, even if pageIndex changes before
        // the response arrives.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerFileUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Clearing only on a page-1 response makes a refresh replace the list while later
                // pages append to it.
                if (requestedPage == 1) {
                    fileList.clear();
                }
                Gson gson = new Gson();
                ProjectFileBean projectFileBean = gson.fromJson(result, ProjectFileBean.class);
                // A result code of -1 on a later page shows the no-data toast; on page 1 the empty
                // view below covers that case.
                if (requestedPage != 1 && projectFileBean.getResultCode() == -1)
                    showToast(R.string.nonedata);
                // A null result value adds nothing, so rows from earlier pages are kept.
                if (projectFileBean.getResultValue() != null) {
                    fileList.addAll(projectFileBean.getResultValue());
                }
                // Load-more is enabled whenever any rows exist, whether or not the last page was
                // full; for example, 5 rows after page 1 still enable it.
                if (fileList == null || fileList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                fileAdapter.setItems(fileList);
                fileAdapter.setPermissions(permissions);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Clears the loading dialog and both pull indicators once the request ends,
                // whatever its outcome.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rows already loaded stay on screen after a failed request; only an empty list
                // switches to the empty view.
                if (fileList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }
        });
    }
    /**
     * position indexes fileList; it is captured when the dialog opens and read again only on
     * confirm.
     */
    private void showEditDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_project_file, null);
        final EditText editText = (EditText) view.findViewById(R.id.edt_file_name);
        view.findViewById(R.id.txv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txv_confirm_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a prompt toast and leaves the dialog open.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请输入文件名称");
                } else {
                    dialog.dismiss();
                    requestFileRename(fileList.get(position).getID(), editText.getText().toString());
                }
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private void requestFileRename(String fileId, String fileName) {
        showLoadDialog();
        final Map<String, String> params = new HashMap<>();
        params.put("ID", fileId);
        params.put("FileName", fileName);
        // Posts ID and FileName as JSON; a ResultCode of 0 counts as success and calls onRefresh
        // to reload page 1.
        HttpRequestUtils.httpPostJson("http://app.fieldservice.example/newapi/Customer/EditCustomerFile", params, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body shows no toast, and so does a body that is not valid JSON or lacks
                // ResultCode, since the JSONException is only printed.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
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

    private void showDeleteDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_project_file, null);
        view.findViewById(R.id.txv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txv_confirm_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Deletes using the ID of the row at the adapter index, read when confirm is
                // pressed.
                requestFileDelete(fileList.get(position).getID());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }

    private void requestFileDelete(String id) {
        showLoadDialog();

        final Map<String, String> params = new HashMap<>();
        params.put("ID", id);

        HttpRequestUtils.httpPostJson("http://app.fieldservice.example/newapi/Customer/DelCustomerFile", params, new HttpCommonCallBackListener() {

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
                            // On failure the server's ErrorMsg is shown; if that key is missing,
                            // the JSONException skips the toast.
                            Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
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
