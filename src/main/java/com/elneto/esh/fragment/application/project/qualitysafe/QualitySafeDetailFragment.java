/*
 * Shows one quality and safety check record. A header layout sits above a list, and its text
 * fields are filled from an HTTP GET response. initView inflates the header, attaches it to the
 * list and looks up the header's views and image grids. onJustDoIt (fresh) or onRefresh then calls
 * loadDetail, which fetches the record with detailId, and showDetail writes the result into those
 * views. Each image grid shares its URL list with its adapter and with its click listener, which
 * opens PhotoDetailActivity. addListneer uses grids created by initViews, so initView has to run
 * first.
 */
package com.elneto.esh.fragment.application.project.qualitysafe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFragmentDetailAdapter;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.qualitysafe.QualitySafeDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目质量安全检查详情
 */

public class QualitySafeDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Set by the generated view binder and set back to null when it unbinds, which is why the load
     * callback checks it before use.
     */
    XListView list_view;
    private View headerView;
    /**
     * Appended as the id query parameter. If setDetailId was not called first, string
     * concatenation inserts the text "null".
     */
    private String detailId;
    private CustomerDetailFragmentDetailAdapter detailAdapter;
    /**
     * Backs detailAdapter and is cleared before every load. This fragment never adds rows to it,
     * so the record's data appears only in the header.
     */
    private List<DeviceInfoAttribute> deviceInfoList = new ArrayList<>();
    private TextView titleView;
    private TextView numberView;
    private TextView stateView;
    private TextView projectNameView;
    private TextView disciplineView;
    private TextView descriptionView;
    private TextView typeView;
    private TextView levelView;
    private TextView rectifyEndDateView;
    private TextView createNameView;
    private TextView createTimeView;
    private TextView remarkView;
    private MyGridView checkImageGrid;
    private MyGridView afterImageGrid;
    private GridImageAdapter checkImageAdapter;
    private GridImageAdapter afterImageAdapter;
    /**
     * The same list object is passed to checkImageAdapter and sent as the ImageUrlList extra.
     * showDetail therefore clears and refills it in place and then notifies the adapter.
     */
    private ArrayList<String> checkImageUrls = new ArrayList<>();
    private ArrayList<String> afterImageUrls = new ArrayList<>();

    @Override
    public void onLoadMore() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        // A tap on a check image opens the photo viewer with the whole URL list and the tapped
        // index. For example, the third thumbnail sends Position 2.
        checkImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", checkImageUrls);
                intent.putExtra("Position", position);
                mContext.startActivity(intent);
            }
        });
        // Same as the check grid, but with the after-rectification image list.
        afterImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", afterImageUrls);
                intent.putExtra("Position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        detailAdapter = new CustomerDetailFragmentDetailAdapter(deviceInfoList, getContext());
        // The header holds every record field. The list rows below it come from detailAdapter.
        headerView = getLayoutInflater().inflate(R.layout.fragment_project_quality_safe_H5, null);
        list_view.addHeaderView(headerView);
        // Both pull gestures are turned off for this list.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(detailAdapter);
        // Must follow the inflate, because initViews looks up every view inside headerView.
        initViews();
    }

    @Override
    public void onJustDoIt(boolean isFresh) {
        super.onJustDoIt(isFresh);
        // Only a fresh call shows the loading dialog and reloads. A non-fresh call only runs the
        // base class logic.
        if (isFresh) {
            showLoadDialog();
            deviceInfoList.clear();
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        // Same reload as the fresh path of onJustDoIt, but without showing the loading dialog.
        deviceInfoList.clear();
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail_quality_safe;
    }

    private void initViews() {
        titleView = headerView.findViewById(R.id.tv_title);
        numberView = headerView.findViewById(R.id.tv_document_number);
        stateView = headerView.findViewById(R.id.tv_state);
        projectNameView = headerView.findViewById(R.id.tv_project_name);
        disciplineView = headerView.findViewById(R.id.tv_professional);
        descriptionView = headerView.findViewById(R.id.tv_rectify_content);
        typeView = headerView.findViewById(R.id.tv_check_type);
        levelView = headerView.findViewById(R.id.tv_check_level);
        rectifyEndDateView = headerView.findViewById(R.id.tv_rectify_end_time);
        createNameView = headerView.findViewById(R.id.tv_create_account);
        createTimeView = headerView.findViewById(R.id.tv_create_time);
        remarkView = headerView.findViewById(R.id.tv_remark);
        checkImageGrid = headerView.findViewById(R.id.image_grid);
        afterImageGrid = headerView.findViewById(R.id.image_grid2);
        checkImageAdapter = new GridImageAdapter(checkImageUrls, mContext);
        checkImageAdapter.setShowDelete(false);
        checkImageGrid.setAdapter(checkImageAdapter);
        afterImageAdapter = new GridImageAdapter(afterImageUrls, mContext);
        afterImageAdapter.setShowDelete(false);
        afterImageGrid.setAdapter(afterImageAdapter);
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    private void loadDetail() {
        // The query string is the constant prefix, then the service space id, serviceNetworkId,
        // serviceNetworkType and userId, all read from preferences at call time, and finally
        // id=detailId.
        HttpRequestUtils.httpGet(ConstantValue.getQualitySecurityUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&id=" + detailId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The binder may already have nulled list_view if the view was destroyed before
                // the response arrived.
                if (list_view != null) {
                    list_view.stopRefresh();
                }
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole body is parsed with Gson. Only resultCode 0 counts as success; any
                // other code shows the server's errorMsg as a toast.
                QualitySafeDetailBean detailBean = new Gson().fromJson(result, QualitySafeDetailBean.class);
                if (detailBean.getResultCode() == 0) {
                    showDetail(detailBean.getResultValue());
                } else {
                    showToast(detailBean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    private void showDetail(QualitySafeDetailBean.ResultValueBean detailBean) {
        titleView.setText(detailBean.getTitle());
        numberView.setText(detailBean.getNumber());
        stateView.setText(detailBean.getStateName());
        projectNameView.setText(detailBean.getProjectName());
        disciplineView.setText(detailBean.getConstructionDisciplineName());
        descriptionView.setText(detailBean.getDescription());
        rectifyEndDateView.setText(detailBean.getRectifyEndDate());
        createNameView.setText(detailBean.getCreateName());
        createTimeView.setText(detailBean.getCreateTime());
        remarkView.setText(detailBean.getRemark());
        // An empty image list hides its grid. Otherwise the shared URL list is replaced in place
        // and the adapter is notified, so the grid redraws with the new images.
        if (detailBean.getCheckUploadImgs().isEmpty()) {
            checkImageGrid.setVisibility(View.GONE);
        } else {
            checkImageGrid.setVisibility(View.VISIBLE);
            checkImageUrls.clear();
            checkImageUrls.addAll(detailBean.getCheckUploadImgs());
            checkImageAdapter.notifyDataSetChanged();
        }
        // Same handling for the after-rectification images, with the second grid and adapter.
        if (detailBean.getAfterUploadImgs().isEmpty()) {
            afterImageGrid.setVisibility(View.GONE);
        } else {
            afterImageGrid.setVisibility(View.VISIBLE);
            afterImageUrls.clear();
            afterImageUrls.addAll(detailBean.getAfterUploadImgs());
            afterImageAdapter.notifyDataSetChanged();
        }
    }
}
