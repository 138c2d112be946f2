/*
 * Shows a customer's files in a pull-to-refresh list. Tapping a row opens the file's path in an
 * outside app, and row buttons open rename or delete dialogs. Loading starts from onJustDoIt, and
 * only when the host CustomerDetailActivity grants the view-file permission. After that, refresh
 * and load-more set pageIndex and call loadFiles. The files list is shared by the adapter, the
 * click handlers and the request callbacks, and a successful rename or delete reloads page 1
 * through onRefresh.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.application.customer.project.ProjectFileBean;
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

public class CustomerDetailFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Left package-private so CustomerDetailFileFragment$$ViewBinder can assign it and null it on
     * unbind.
     */
    XListView list_view;
    /**
     * Holds the most recently created dialog, because its buttons dismiss through this field.
     * Opening another dialog replaces the reference.
     */
    private AlertDialog alertDialog;
    private CustomerDetailFileAdapter fileAdapter;
    /**
     * Taken from the host activity in onJustDoIt and handed to the adapter after each successful
     * load. It stays null until then.
     */
    private CustomerPermissions.ResultValueEntity permissions;
    /**
     * A 1-based page number sent with each request. Every page asks for 20 files.
     */
    private int pageIndex = 1;
    /**
     * Starts empty, so requests made before setCustomerId send an empty customerId parameter.
     */
    private String customerId = "";
    /**
     * The adapter gets this same list object. Loads clear and refill it rather than replacing it.
     */
    private List<ProjectFileBean.ResultValueBean> files = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // List positions run one ahead of the files index. Tapping the first file gives i
                // = 1, which reads files.get(0).
                Uri content_url = Uri.parse(files.get(i - 1).getFilePath());
                intent.setData(content_url);
                // The file path is sent as an ACTION_VIEW URI inside a chooser with an empty
                // title, so the user picks which app opens it.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        // Positions from the adapter's row buttons index files directly, with no offset.
        fileAdapter.setOnClickListener(new CustomerDetailFileAdapter.OnClickListener() {

            @Override
            public void onEdit(int position) {
                showRenameDialog(position);
            }

            @Override
            public void onDelete(int position) {
                showOptionsDialog(position);
            }
        });
    }

    /**
     * Left empty because loading waits for onJustDoIt and its permission check.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves at least one file in the list.
        list_view.setPullLoadEnable(false);
        fileAdapter = new CustomerDetailFileAdapter(getActivity(), files);
        list_view.setAdapter(fileAdapter);
    }

    @Override
    public void onJustDoIt(boolean isViewPager) {
        super.onJustDoIt(isViewPager);
        // Files load only when the host reports the page as shown and canViewFile is true. If
        // permissions are null or denied, the list and its views are left as they were.
        if (isViewPager) {
            permissions = ((CustomerDetailActivity) mContext).getPermissions();
            if (permissions != null) {
                boolean canViewFile = permissions.isCanViewFile();
                if (canViewFile) {
                    showLoadDialog();
                    // Old rows are dropped and the adapter is notified before the request is sent,
                    // so earlier data is not shown while page 1 loads.
                    files.clear();
                    fileAdapter.notifyDataSetChanged();
                    pageIndex = 1;
                    loadFiles();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request so that loadFiles sends the next page.
        // After page 3, load-more asks for page 4.
        pageIndex++;
        loadFiles();
    }

    @Override
    public void onRefresh() {
        // Back to page 1, whose response clears files before adding rows.
        pageIndex = 1;
        loadFiles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_file;
    }

    private void showOptionsDialog(final int position) {
        // The dialog's two buttons either close it or send the delete request. Nothing is deleted
        // until tv_delete is tapped.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_consume_record_type_select_dialog, null);
        dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Uses the position captured when the dialog opened to pick the file ID.
                deleteFile(files.get(position).getID());
            }
        });
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    private void showRenameDialog(final int position) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_dialog, null);
        // Declared final so the commit handler can read the typed name.
        final EditText nameEditText = (EditText) dialogView.findViewById(R.id.et_name);
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //文件名称非空判断
                if (TextUtils.isEmpty(nameEditText.getText().toString())) {
                    showToast("请输入文件名称");
                } else {
                    // The dialog closes only for a name of non-zero length. TextUtils.isEmpty lets
                    // a name made only of spaces through.
                    alertDialog.dismiss();
                    renameFile(files.get(position).getID(), nameEditText.getText().toString());
                }
            }
        });
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(dialogView);
        alertDialog.show();
    }


    /**
     * Read at each request, so it must be set before loading starts for the request to name a
     * customer.
     */
    public void setCustomerId(String id) {
        this.customerId = id;
    }

    private void loadFiles() {
        // Captures the page number at send time. For example, if load-more sends page 2 and a
        // refresh then resets pageIndex to 1, the page-2 response has requestPage 2, which is not
        // 1, so it is dropped.
        final int requestPage = pageIndex;
        // The base URL is followed directly by the service space id. The network id, network type,
        // customer id, a fixed page size of 20 and the page number come after it.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerFileUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + this.customerId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The empty view appears only when nothing is loaded yet. Load-more is turned off
                // either way, so scrolling does not repeat the failed page.
                if (files.isEmpty()) {
                    showEmptyView();
                }
                list_view.setPullLoadEnable(false);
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
                // A response for a page other than the current one is outdated and is ignored.
                if (requestPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    files.clear();
                }
                ProjectFileBean fileBean = new Gson().fromJson(result, ProjectFileBean.class);
                if (pageIndex != 1) {
                    // On a later page, ResultCode -1 is shown as "no more data", and the files
                    // already listed are kept.
                    if (fileBean.getResultCode() == -1) {
                        showToast(R.string.data_empty_no_more_data);
                    }
                }
                if (fileBean.getResultValue() != null) {
                    files.addAll(fileBean.getResultValue());
                }
                // Load-more stays on whenever any file is listed, even after a short page. The end
                // of the list then shows up only through the -1 toast.
                if (files != null && files.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // The adapter gets the shared files list and the permissions fetched in
                // onJustDoIt.
                fileAdapter.setData(files);
                fileAdapter.setPermissions(permissions);
            }
        });
    }


    private void renameFile(String id, String name) {
        showLoadDialog();
        // Posts a JSON body holding ID and FileName. ResultCode 0 reloads page 1, and any other
        // code shows a failure toast. If the reply is not JSON or has no ResultCode, the
        // JSONException is only printed and no toast appears.
        String url = ConstantValue.editCustomerFileUrl;
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        params.put("FileName", name);
        String strEntity = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, strEntity, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result skips parsing and shows no message.
                if (result != null) {
                    try {
                        JSONObject myJsonObject = new JSONObject(result);
                        int code = myJsonObject.getInt("ResultCode");
                        if (code == 0) {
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

    /**
     * Posts the file ID together with the current service space id. ResultCode 0 reloads page 1,
     * and any other code shows the server's ErrorMsg.
     */
    private void deleteFile(String id) {
        showLoadDialog();
        String url = ConstantValue.deleteCustomerFileUrl;
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        String strEntity = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, strEntity, new HttpCommonCallBackListener() {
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
                        JSONObject myJsonObject = new JSONObject(result);
                        int code = myJsonObject.getInt("ResultCode");
                        if (code == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            // The server's own message is shown on failure. If ErrorMsg is
                            // missing, getString throws and a generic failure message is shown.
                            String errMsg = myJsonObject.getString("ErrorMsg");
                            Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
