/*
 * Shows one quality and safety rectification record read-only. The screen shows a solved flag, a
 * description and a remark, and four grids: general images, images before, images after, and
 * files. initView creates one adapter per grid, and it must run before the response arrives.
 * initData reads the ids from the intent and starts the GET request. On success, the callback
 * fills each URL list from its own field of the response, hands the list to that grid's adapter,
 * and fills the text views. addListneer gives each image grid a listener that opens the image
 * detail screen with that grid's own list. The file grid opens the tapped URL in an external app.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeLookReviewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectQualitySafeLookReviewActivity extends BaseAnnotationActivity {
    @BindView(R.id.et_des)
    ScrollEditText et_des;
    @BindView(R.id.et_remark)
    ScrollEditText et_remark;
    /**
     * Shows the solved flag as a single Chinese yes or no character.
     */
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.gridview_image_before)
    MyGridView gridview_image_before;
    @BindView(R.id.gridview_image_after)
    MyGridView gridview_image_after;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    @BindView(R.id.gridview_file)
    MyGridView gridview_file;

    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Filled from the "id" and "processId" intent extras; a missing extra becomes "null" in the
     * URL.
     */
    private String qualitySecurityId;
    private String processId;

    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Kept apart from imageUrls because each grid's click listener must index its own list; mixing
     * them would open the wrong image.
     */
    private ArrayList<String> beforeImageUrls = new ArrayList<>();
    private ArrayList<String> afterImageUrls = new ArrayList<>();

    private GridImageNoDelAdapterFault imageAdapter;//图片
    private GridImageNoDelAdapterFault beforeImageAdapter;//整改前图片
    private GridImageNoDelAdapterFault afterImageAdapter;//整改后图片

    /**
     * Entries are a display name and a URL joined by "|"; only the text after the first "|" is
     * opened.
     */
    private List<String> fileUrls = new ArrayList<>();//使用列表形式传送文件Url，带文件名称
    private GridSelectFileNoDelAdapter fileAdapter;//文件

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_quality_safe_look_review;
    }

    @Override
    public void addListneer() {
        gridview_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(fileUrls.get(position).substring(fileUrls.get(position).indexOf("|") + 1, fileUrls.get(position).length())));
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                // Each image listener passes its own list and the tapped position, so the detail
                // screen pages only within that grid.
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
        gridview_image_before.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", beforeImageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
        gridview_image_after.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", afterImageUrls);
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
        // Closing starts MainActivity instead of returning to the previous screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        imageAdapter = new GridImageNoDelAdapterFault(this);
        imageAdapter.setDeleteVisible(false);
        gridview_image.setAdapter(imageAdapter);

        // Each grid needs its own adapter instance because each one holds a different list.
        beforeImageAdapter = new GridImageNoDelAdapterFault(this);
        beforeImageAdapter.setDeleteVisible(false);
        gridview_image_before.setAdapter(beforeImageAdapter);

        afterImageAdapter = new GridImageNoDelAdapterFault(this);
        afterImageAdapter.setDeleteVisible(false);
        gridview_image_after.setAdapter(afterImageAdapter);

        fileAdapter = new GridSelectFileNoDelAdapter(this);
        gridview_file.setAdapter(fileAdapter);
    }

    private void loadDetail() {
        // Uses the rectify URL constant, with the same query layout as the check screen. The
        // service-space id is appended straight after the constant, and the values are not URL
        // encoded.
        HttpRequestUtils.httpGet(ConstantValue.getQualitySecurityRectifyUrl + getPreferences().getServiceSpaceId() + "&processId=" + processId +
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
                        // Dismisses the loading dialog at the end of the request.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        // A malformed body makes Gson throw, and a missing result value makes the
                        // getters below throw, so the grids and form stay empty.
                        ProjectQualitySafeLookReviewBean bean = gson.fromJson(result, ProjectQualitySafeLookReviewBean.class);
                        //文件
                        fileUrls.addAll(bean.getResultValue().getUploadFiles());
                        // addAll appends to lists created at field initialisation, so each list
                        // holds one response only because loadDetail runs once.
                        fileAdapter.setData(fileUrls);
                        //图片
                        imageUrls.addAll(bean.getResultValue().getUploadImgs());
                        // Unlike the check screen, an empty image list leaves the grid visible.
                        imageAdapter.setData(imageUrls);

                        // The "before" grid is filled from the check-stage images, and the "after"
                        // grid from the after-upload images.
                        beforeImageUrls.addAll(bean.getResultValue().getCheckUploadImgs());
                        beforeImageAdapter.setData(beforeImageUrls);

                        afterImageUrls.addAll(bean.getResultValue().getAfterUploadImgs());
                        afterImageAdapter.setData(afterImageUrls);
                        //填写表格里的内容
                        fillForm(bean.getResultValue());
                    }
                });
    }

    private void fillForm(ProjectQualitySafeLookReviewBean.ResultValueBean resultValueBean) {
        // isIsSolved picks between the Chinese characters for yes and no; tv_result shows no other
        // value.
        tv_result.setText(resultValueBean.isIsSolved() ? "是" : "否");
        et_des.setText(resultValueBean.getDescription());
        et_remark.setText(resultValueBean.getRemark());
    }
}
