/*
 * Shows the certificates tied to one course, exam or training, and opens a certificate image on
 * tap. initData reads a relation id and a numeric source from the intent, fills the heading text,
 * then requests the list. The success callback refills certifiedList and hands it to the adapter.
 * A tap indexes that same list, fetches the staff certificate record with its image, and launches
 * PhotoDetailActivity with a one-item image list. Both requests close the loading dialog in
 * onFinished.
 */
package com.elneto.esh.activity.application.training.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.application.training.course.MyCourseCertifiedAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.certificate.CertificateDetailBean;
import com.elneto.esh.domain.application.training.course.MyCourseCertifiedBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyCourseCertifiedActivity extends BaseAnnotationActivity {
    private MyCourseCertifiedAdapter adapter;

    /**
     * Backs both the adapter and the click handler, so row positions in grid_view index into this
     * list; it is replaced wholesale on each successful load.
     */
    private List<MyCourseCertifiedBean.ResultValueBean> certifiedList = new ArrayList<>();
    private String relationId;
    /**
     * Source code from the intent: 1, 2 or 3 picks a heading label. Any other value, including the
     * -1 default, leaves tv_content untouched but is still sent to the server.
     */
    private int source;
    ListView grid_view;
    TextView tv_content;

    @Override
    public void addListneer() {
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog shown here is closed by onFinished of the photo request.
                showLoadingDialog();
                showCertificatePhoto(certifiedList.get(position).getID());
            }
        });
    }

    @Override
    public void initData() {
        // MyCourseDetailActivity's certificate menu sends the course id here as "id", together
        // with source 1.
        relationId = getIntent().getStringExtra("id");
        source = getIntent().getIntExtra("source", -1);

        if (source == 1) {
            tv_content.setText(getString(R.string.course_certified_content, "课程学习"));
        } else if (source == 2) {
            tv_content.setText(getString(R.string.course_certified_content, "考试"));
        } else if (source == 3) {
            tv_content.setText(getString(R.string.course_certified_content, "培训"));
        }
        loadCertifiedList();
    }

    @Override
    public void initView() {
        adapter = new MyCourseCertifiedAdapter(this);
        // The adapter starts empty; rows appear only once loadCertifiedList succeeds and calls
        // setData.
        grid_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_certified;
    }

    private void loadCertifiedList() {
        HttpRequestUtils.httpGet(ConstantValue.getCertificateByRelationIdUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                        "&relationId=" + relationId + "&source=" + source,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request keeps any rows loaded earlier on screen, so the empty
                        // view shows only when nothing has loaded yet.
                        if (certifiedList.size() == 0)
                            showEmptyView();
                        else
                            hideEmptyView();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // The list is cleared before the result-code check, so a non-zero code
                        // leaves it empty, matching the empty view shown in that branch.
                        certifiedList.clear();
                        MyCourseCertifiedBean bean = new Gson().fromJson(data, MyCourseCertifiedBean.class);
                        if (bean.getResultCode() == 0) {
                            certifiedList.addAll(bean.getResultValue());
                            adapter.setData(certifiedList);
                            if (certifiedList.size() == 0)
                                showEmptyView();
                            else
                                hideEmptyView();
                        } else {
                            showEmptyView();
                            showToast(bean.getErrorMsg());
                        }
                    }
                });
    }

    private void showCertificatePhoto(String id) {
        HttpRequestUtils.httpGet(ConstantValue.getStaffCertificateUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&staffCertificateId=" + id + "&isGetImg=true" + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showToastErr();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        CertificateDetailBean bean = new Gson().fromJson(data, CertificateDetailBean.class);
                        if (bean.getResultCode() == 0) {
                            // PhotoDetailActivity gets a list holding one URL and starting
                            // position 0, so the viewer opens on that single image.
                            ArrayList<String> data1 = new ArrayList<>();
                            data1.add(bean.getResultValue().getImageUrl());
                            Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                            intent.putExtra("ImageUrlList", data1);
                            intent.putExtra("Position", 0);
                            startActivity(intent);
                        } else {
                            showToast(bean.getErrorMsg());
                        }
                    }
                });
    }
}
