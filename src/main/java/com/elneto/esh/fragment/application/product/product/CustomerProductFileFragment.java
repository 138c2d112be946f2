/*
 * Lists a product's files in a pull-to-refresh list, fetched 20 per page by HTTP GET, and lets the
 * user open, rename or delete a file. A tap hands the file's path to a viewing app through a
 * chooser. The adapter's two callbacks open a rename or delete dialog, and each dialog posts a
 * JSON request whose success reloads the list from page 1. fileList is shared by the fragment and
 * the adapter. The fragment only changes its contents and calls notifyDataSetChanged, and
 * pageIndex advances only after a page arrives with ResultCode 0.
 */
package com.elneto.esh.fragment.application.product.product;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.adapter.application.product.product.CustomerProductFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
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

public class CustomerProductFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Set by the generated view binder and nulled again on unbind, which is why the callbacks
     * below check mXListView for null.
     */
    XListView mXListView;
    LinearLayout ll_no_per;

    /**
     * Passed to the adapter once in initView. The fragment clears and appends to this same list
     * and never hands the adapter another one.
     */
    private List<ProjectFileBean.ResultValueBean> fileList = new ArrayList<>();
    private int pageSize = 20;
    /**
     * The next page to request. It stays put when a request fails, so the following load-more asks
     * for the same page again.
     */
    private int pageIndex = 1;
    private CustomerProductFileAdapter customerProductFileAdapter;
    private String productId;
    /**
     * Holds whichever rename or delete dialog was created last. Its cancel and confirm handlers
     * dismiss the dialog held here at click time.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_order;
    }


    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // the list has a header row, so positions are shifted by one
                intent.setData(Uri.parse(fileList.get(position - 1).getFilePath()));
                // The path is parsed as a URI and wrapped in a chooser with an empty title, so the
                // system offers every app that can view it.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        customerProductFileAdapter.setListener(new CustomerProductFileAdapter.OnClickListener() {
            @Override
            public void onPreview(int position) {
                // The adapter's preview callback opens the rename dialog, not a preview.
                showRenameDialog(position);
            }

            @Override
            public void onDelete(int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        // Load-more starts off and is enabled only once a successful page leaves files in the
        // list.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        customerProductFileAdapter = new CustomerProductFileAdapter(getActivity(), fileList);
        mXListView.setAdapter(customerProductFileAdapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            showLoadDialog();
            // The list is emptied before the request is sent, so each time the fragment becomes
            // visible it shows only freshly loaded pages, starting at page 1.
            fileList.clear();
            pageIndex = 1;
            loadFiles();
        }
    }

    @Override
    public void onLoadMore() {
        // No increment here, because the previous successful page already advanced pageIndex. E.g.
        // page 1 loads and pageIndex becomes 2, and this call asks for page 2. If that fails, the
        // next pull asks for page 2 again.
        loadFiles();
    }

    @Override
    public void onRefresh() {
        // The rows are cleared at once, before the reply, so the list is empty while the refresh
        // is pending.
        fileList.clear();
        pageIndex = 1;
        loadFiles();
    }

    private void showDeleteDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_confirm, null);
        View tv_cancel = view.findViewById(R.id.tv_cancelService);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View tv_ok = view.findViewById(R.id.tv_submitCancal);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Uses the position from the adapter callback directly to pick the file, then
                // sends the delete request.
                deleteFile(fileList.get(position).getID());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }

    private void showRenameDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        final EditText nameInput = (EditText) view.findViewById(R.id.edit_cancalReason);
        View tv_cancel = view.findViewById(R.id.tv_cancalExit);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View tv_ok = view.findViewById(R.id.tv_submitExit);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only an empty string. A name of spaces passes. On
                // rejection a toast is shown and the dialog stays open.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    showToast("请输入文件名称");
                    return;
                }
                dialog.dismiss();
                renameFile(fileList.get(position).getID(), nameInput.getText().toString());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();
    }


    /**
     * Must be set before loading. Otherwise string concatenation sends the text null as productId.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    private void loadFiles() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductFileUrl + "?productId=" + productId
                        + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        super.onError(arg0, arg1);
                        // Files already listed stay visible after a failed page. The empty view is
                        // shown only when nothing has loaded.
                        if (fileList.size() == 0) {
                            showEmptyView();
                        }
                        if (mXListView != null) {
                            mXListView.setPullLoadEnable(false);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // The adapter is redrawn before the null check, so new rows reach it even
                        // after the list view has been unbound.
                        customerProductFileAdapter.notifyDataSetChanged();
                        if (mXListView == null) {
                            return;
                        }
                        mXListView.stopRefresh();
                        mXListView.stopLoadMore();
                        // Runs after every outcome, so the loading dialog and both list indicators
                        // are reset while the list is still bound.
                        mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
                    }
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 appends the page and advances pageIndex. -1 shows the
                            // empty state only if nothing is listed. Any other code changes
                            // neither the list nor the page.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                ProjectFileBean projectFileBean = gson.fromJson(result, ProjectFileBean.class);
                                List<ProjectFileBean.ResultValueBean> resultValue = projectFileBean.getResultValue();
                                fileList.addAll(resultValue);
                                // Advanced only here, after rows arrive. E.g. page 1 with 20 files
                                // leaves 20 rows and pageIndex 2 for the next load-more.
                                pageIndex++;
                                if (fileList.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                } else {
                                    // Load-more stays enabled while any files are listed, even
                                    // when this page returned fewer than pageSize.
                                    mXListView.setPullLoadEnable(true);
                                    hideEmptyView();
                                }

                            } else if (jsonObject.getInt("ResultCode") == -1) {
                                if (fileList.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged. The list keeps its rows and
                            // pageIndex is unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts {"ID": id, "FileName": name} as JSON. ResultCode 0 shows a success toast and reloads
     * from page 1 through onRefresh. Any other code shows a failure toast.
     */
    private void renameFile(String id, String name) {
        showLoadDialog();
        String url = ConstantValue.editCustomerProductFileUrl;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("ID", id);
        bodyMap.put("FileName", name);
        String json = new Gson().toJson(bodyMap);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is ignored. The loading dialog is still hidden by onFinished.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            showToast("编辑成功");
                            onRefresh();
                        } else {
                            showToast("编辑失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the file ID together with the service space ID from preferences. On ResultCode 0 the
     * list reloads from page 1.
     */
    private void deleteFile(String id) {
        showLoadDialog();
        String url = ConstantValue.deleteCustomerProductFileUrl;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("ID", id);
        bodyMap.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        String json = new Gson().toJson(bodyMap);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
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
                            showToast("删除成功");
                            onRefresh();
                        } else {
                            // Shows the server's ErrorMsg. If that key is absent, getString throws
                            // and the JSONException is only logged.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
