/*
 * Shows one quality and safety check record read-only: its rectification description, remark,
 * images and attached files, all loaded from the server. initView must run before a response
 * arrives, because it creates the grid adapters that the network callback fills. initData reads
 * the record and process ids from the launching intent and starts a GET request. On success, the
 * callback appends the returned URLs to the lists and passes those lists to the adapters. It also
 * writes the two text fields. The click listeners from addListneer index into the same lists, so a
 * grid position maps to the URL the adapter shows there.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeLookCheckBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectQualitySafeLookCheckActivity extends BaseAnnotationActivity {

    /**
     * The generated ViewBinder assigns these fields by name, so renaming one means changing the
     * binder too.
     */
    @BindView(R.id.et_des)
    ScrollEditText et_des;
    @BindView(R.id.et_remark)
    ScrollEditText et_remark;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    @BindView(R.id.gridview_file)
    MyGridView gridview_file;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Both come from intent extras; a missing extra stays null and goes into the request URL as
     * the text "null".
     */
    private String qualitySecurityId;
    private String processId;

    /**
     * Declared as ArrayList rather than List so it can be passed to Intent.putExtra as a
     * Serializable for the image detail screen.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private GridImageNoDelAdapterFault imageAdapter;//图片
    /**
     * Each entry is a display name and a URL joined by "|". The click handler opens the part after
     * the first "|", and the file adapter receives the whole entry.
     */
    private List<String> fileUrls = new ArrayList<>();//使用列表形式传送文件Url，带文件名称
    private GridSelectFileNoDelAdapter fileAdapter;//文件

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_quality_safe_look_check;
    }

    @Override
    public void addListneer() {
        gridview_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(fileUrls.get(position).substring(fileUrls.get(position).indexOf("|") + 1, fileUrls.get(position).length())));
                // The chooser lets the user pick which installed app opens the file's URI.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String uriUrl = imageUrls.get(position);
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                // Sends the whole list plus the tapped index, so the detail screen can start on
                // that image and move through the rest.
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        qualitySecurityId = getIntent().getStringExtra("id");
        processId = getIntent().getStringExtra("processId");
        loadDetail();
    }

    @Override
    public void initView() {
        // Closing starts MainActivity rather than just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        imageAdapter = new GridImageNoDelAdapterFault(this);
        // Hides the delete control because this screen only displays the record.
        imageAdapter.setDeleteVisible(false);
        gridview_image.setAdapter(imageAdapter);

        fileAdapter = new GridSelectFileNoDelAdapter(this);
        gridview_file.setAdapter(fileAdapter);
    }

    private void loadDetail() {
        // The service-space id is appended directly after the base URL constant, and the remaining
        // values follow as "&name=value" pairs. The values are concatenated as they are, with no
        // URL encoding.
        HttpRequestUtils.httpGet(ConstantValue.getQualitySecurityCheckUrl + getPreferences().getServiceSpaceId() + "&processId=" + processId +
                "&qualitySecurityId=" + qualitySecurityId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        // Closes the loading dialog when the request ends.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        // Gson throws on malformed JSON, and a null result value makes the getters
                        // below throw, so neither the lists nor the form get filled in those
                        // cases.
                        ProjectQualitySafeLookCheckBean bean = gson.fromJson(result, ProjectQualitySafeLookCheckBean.class);
                        //文件
                        fileUrls.addAll(bean.getResultValue().getUploadFiles());
                        // addAll appends to the list created at field initialisation. The list
                        // matches a single response only because loadDetail runs once, from
                        // initData.
                        fileAdapter.setData(fileUrls);
                        //图片
                        imageUrls.addAll(bean.getResultValue().getUploadImgs());
                        // With no images, the image grid is removed from the layout; the file grid
                        // stays visible even when it is empty.
                        if (imageUrls.size() == 0) {
                            gridview_image.setVisibility(View.GONE);
                        } else {
                            gridview_image.setVisibility(View.VISIBLE);
                            imageAdapter.setData(imageUrls);
                        }

                        //填写表格里的内容
                        fillForm(bean.getResultValue());
                    }
                });
    }

    /**
     * Only the two text fields come from the bean here; the images and files are filled separately
     * in onSuccess.
     */
    private void fillForm(ProjectQualitySafeLookCheckBean.ResultValueBean resultValueBean) {
        et_des.setText(resultValueBean.getRectifyDescription());
        et_remark.setText(resultValueBean.getRemark());
    }
}
