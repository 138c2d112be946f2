/*
 * Shows one document's details, fetched from the server with the id passed in the intent, lets the
 * user open its file in another app, and offers a more-actions menu. Each resume reloads the
 * detail into documents, fills the text views and refills moreOperations, which controls the menu
 * icon and backs the popup's adapter. Choosing an operation with action code 2 shows a
 * confirmation dialog, and confirming posts a delete and closes the screen on success. The delete
 * path reaches documents only through that menu, which stays hidden until a load has succeeded.
 */
package com.elneto.esh.activity.application.office.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.filemanage.DocumentsBean;
import com.elneto.esh.domain.application.office.filemanage.FileManageDetailBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileManagerDetailActivity extends BaseAnnotationActivity {

    /**
     * View fields are assigned by the generated binder and set back to null when it unbinds.
     */
    TitleLayout tl;
    TextView tv_name;
    TextView tv_extension_name;
    TextView tv_size;
    TextView tv_date;
    TextView tv_person;

    Button btn;
    private String documentId;
    /**
     * Null until the first successful load, so the open button and the delete request both depend
     * on a load having finished.
     */
    private DocumentsBean documents;
    /**
     * Cleared and refilled on every load, and handed to a new adapter each time the popup opens,
     * so the popup always shows the latest operations.
     */
    private List<BaseActionBean2> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;

    /**
     * Only action code 2 (delete) does anything; any other code picked from the popup is ignored.
     * The dialog check stops a second tap from reopening a dialog already on screen.
     */
    private void setOperation(int pos) {
        if (moreOperations.get(pos).getAction() == 2) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_manager_detail;
    }

    @Override
    public void addListneer() {
        // Both listeners dereference listPopupWindow and deleteDialog, so this must run after
        // initView has created them.
        listPopupWindow.setOnItemClickListener(this::setOperation);
        deleteDialog.setOnDeleteItemClickListener(this::deleteDocument);
    }

    @Override
    public void initData() {
        documentId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        deleteDialog = new DeleteDialog(this);
        // The more-actions icon starts hidden and is shown only by updateMoreOperations once the
        // server returns at least one operation.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Starts MainActivity; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The null check also covers the popup, which is created only after this listener
                // is registered.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    BaseOtherActionAdapter2 adapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // Drops the popup just below the icon, 10dp lower, converted to pixels for the
                    // current screen density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        //获取更多列表弹窗，用于 TitleLayout，这里只是定义了 popwindows
        listPopupWindow = new ListPopupWindow(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen so it is not left attached to a destroyed window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first display and any return from another screen both fetch
        // fresh details.
        loadDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Clicks before the first load has set documents are ignored.
                if (documents == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(documents.getFileUrl()));
                // The chooser lets the user pick which installed app views the file URL; its title
                // is empty.
                startActivity(Intent.createChooser(intent, ""));
                break;
        }
    }

    private void loadDetail() {
        // documentId is appended directly after the constant prefix, and the space, network,
        // network type and user values from preferences follow as query parameters.
        String url = ConstantValue.getDocumentUrl + documentId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // ResultCode 0 means success; any other code shows the server's ErrorMsg. A
                    // missing key throws JSONException, which is only logged, so the screen keeps
                    // its old content.
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The response is read twice: once as raw JSON for the code check, then
                        // mapped by Gson into the detail bean.
                        FileManageDetailBean bean = new Gson().fromJson(result, FileManageDetailBean.class);
                        documents = bean.getResultValue();
                        bindDocument(documents);
                        // Must follow the assignment of documents because it reads the operation
                        // list from it.
                        updateMoreOperations();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });

    }

    private void updateMoreOperations() {
        moreOperations.clear();
        moreOperations.addAll(documents.getOtherActionList());
        // Example: an empty list hides the icon; a list with one delete entry shows it.
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void bindDocument(DocumentsBean documents) {
        tv_name.setText(documents.getName());
        tv_extension_name.setText(documents.getExtensionName());
        tv_size.setText(documents.getSizeTxt());
        tv_person.setText(documents.getCreateName());
        tv_date.setText(documents.getCreateTime());
    }

    private void deleteDocument() {
        String url = ConstantValue.deleteDocumentUrl;
        Map<String, String> map = new HashMap<>();
        // Sends a JSON body with a single id field taken from the loaded document.
        map.put("id", documents.getID());
        Gson gson = new Gson();
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, gson.toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("成功");
                        // On success the screen closes, because the document it shows no longer
                        // exists.
                        finish();
                    } else {
                        // On failure the screen stays open so the user can try again.
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable err, boolean isOnCallback) {
                super.onError(err, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
