/*
 * Shows the exception recorded against one process step of a work order, read-only. The work order
 * and process ids come from the launching Intent. loadExceptionData sends them, with the user and
 * service-network values from preferences, in one HTTP GET and parses the reply with Gson. The
 * reply fills the category label, the message field and an image grid with deletion turned off.
 * imageUrls is shared between the success callback and the grid click listener. The request uses
 * workOrderId, which initView sets, so initView must run before initData.
 */
package com.elneto.esh.fragment.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.WorkOrderExceptionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 查看异常信息
 */
public class WorkOrderLookExceptionActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the view binder, so this field, tl and gridview_image must keep their names and
     * stay non-private.
     */
    TextView text_fault_category;

    TitleLayout tl;

    /**
     * Not handled by the binder; initView looks it up by id.
     */
    private EditText abnormalMsgView;

    MyGridView gridview_image;

    private GridImageAdapterFault imageAdapter;

    /**
     * Holds the image URLs of the last reply and is the list handed to the preview screen.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private String faultCategory;

    /**
     * processId is read in initData and workOrderId in initView.
     */
    private String processId;
    private String workOrderId;
    private WorkOrderExceptionBean exceptionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.work_order_look_exception_activity;
    }

    @Override
    public void addListneer() {
        //预览图片
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the whole list and the tapped index; tapping the third thumbnail sends
                // Position 2, so the preview opens on imageUrls.get(2).
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        processId = getIntent().getStringExtra("processId");
        loadExceptionData();
    }

    @Override
    public void initView() {
        tl.setBackVisible(true);
        workOrderId = getIntent().getStringExtra("workOrderId");
        abnormalMsgView = findViewById(R.id.abnormalMsgView);
        imageAdapter = new GridImageAdapterFault(WorkOrderLookExceptionActivity.this);
        // Delete controls are turned off because this screen only displays the images.
        imageAdapter.setShowDelete(false);
        gridview_image.setAdapter(imageAdapter);//设置适配器

    }

    private void loadExceptionData() {
        // workOrderId is appended directly after the base constant, so that constant must end with
        // the query parameter that takes it.
        HttpRequestUtils.httpGet(ConstantValue.getReportExceptionInfoUrl + workOrderId + "&userId=" + getPreferences().getUserId()
                + "&processId=" + processId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in the finished callback rather than inside
                // onSuccess.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                exceptionBean = new Gson().fromJson(result, WorkOrderExceptionBean.class);
                // Category, message and image list all come from the single result value of the
                // parsed bean.
                faultCategory = exceptionBean.getResultValue().getTypeName();
                text_fault_category.setText(faultCategory);
                abnormalMsgView.setText(exceptionBean.getResultValue().getAbnormalMsg());
                // Clearing before addAll keeps the preview list equal to the latest reply instead
                // of adding to it on a repeated load.
                imageUrls.clear();
                imageUrls.addAll(exceptionBean.getResultValue().getImgList());
                // The adapter gets the bean's list, while imageUrls holds its own copy of the same
                // entries.
                imageAdapter.setData(exceptionBean.getResultValue().getImgList());
            }
        });
    }
}
