/*
 * Shows the header details of one material plan, fetched by detailId: text fields, a grid of
 * uploaded images and a grid of uploaded files, all inflated as a header of the XListView.
 * initView builds the list and header and looks up the header views; addListneer then wires clicks
 * on both grids. loadData fetches the plan each time the tab becomes current or the list is
 * refreshed. A reply with result code 0 is written into the header by bindDetail, which also
 * replaces the image and file lists that the click handlers read.
 */
package com.elneto.esh.fragment.application.project.materialmanage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFragmentDetailAdapter;
import com.elneto.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ProjectMaterialPlanDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    private CustomerDetailFragmentDetailAdapter adapter;
    private String detailId;
    /**
     * Holds the result value of the latest reply; it is set before the result code is checked, and
     * bindDetail reads from it.
     */
    private ProjectMaterialDetailBean.ResultValueBean detail;

    private List<DeviceInfoAttribute> attributes = new ArrayList<>();
    /**
     * Each entry is expected to hold a part before a "|" and the openable address after it; the
     * file grid click uses the part after the first "|".
     */
    private List<String> fileUrls = new ArrayList<>();
    private View headerView;
    private TextView numberText;
    private TextView projectNameText;
    private TextView stateNameText;
    private TextView receiptContactText;
    private TextView receiptTelephoneText;
    private TextView receiptAreaText;
    private TextView receiptAddressText;
    private TextView projectTeamNameText;
    private TextView sourceNameText;
    private TextView remarkText;
    private TextView createNameText;
    private TextView createTimeText;
    private TextView emptyFilesView;
    private TextView emptyImagesView;
    private MyGridView fileGrid, imageGrid;
    private ArrayList<String> imageUrls;
    private GridImageNoDelAdapterFault imageAdapter;
    private GridSelectFileNoDelAdapter fileAdapter;

    @Override
    public void addListneer() {
        // Uses fileGrid and imageGrid, which initHeaderViews assigns, so this relies on initView
        // having run first.
        fileGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String fileEntry = fileUrls.get(i);// 将要下载的文件URL
                // Takes everything after the first "|", e.g. "name|address" gives "address". With
                // no "|", indexOf gives -1, so start + 1 is 0 and the whole entry is used.
                int start = fileUrls.get(i).indexOf("|");//找到|的位置
                int end = fileUrls.get(i).length();//找到文件名的结束
                String key = fileEntry.substring(start + 1, end);
                Uri content_url = Uri.parse(key);
                intent.setData(content_url);
                // Opens the address with ACTION_VIEW through a chooser with an empty title, so the
                // user can pick any app that can view it.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String url = imageUrls.get(i);
                // Passes the whole image list and the tapped position so the detail screen opens
                // on that image. imageUrls is read at click time, so it is the list set by the
                // latest bindDetail.
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", i);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        adapter = new CustomerDetailFragmentDetailAdapter(attributes, getContext());
        // Inflated with no parent and added before setAdapter, so it becomes the first row of the
        // list, above any adapter rows.
        headerView = getLayoutInflater().inflate(R.layout.activity_fault_detail_header, null);
        list_view.addHeaderView(headerView);
        list_view.setPullLoadEnable(false);
        // Both pull gestures are off here, so loading normally comes from onJustDoIt.
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        // Must come after headerView is inflated, since every lookup in initHeaderViews searches
        // inside it.
        initHeaderViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isCurrentTabIndex) {
        super.onJustDoIt(isCurrentTabIndex);
        // Reloads every time the tab becomes current, with no page check, and clears attributes
        // first.
        if (isCurrentTabIndex) {
            showLoadDialog();
            attributes.clear();
            loadData();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        attributes.clear();
        loadData();
    }

    private void initHeaderViews() {
        numberText = (TextView) headerView.findViewById(R.id.tv_number);
        projectNameText = (TextView) headerView.findViewById(R.id.tv_project);
        stateNameText = (TextView) headerView.findViewById(R.id.tv_state_name);
        receiptContactText = (TextView) headerView.findViewById(R.id.tv_receipt_contact);
        receiptTelephoneText = (TextView) headerView.findViewById(R.id.tv_receipt_telephone);
        receiptAreaText = (TextView) headerView.findViewById(R.id.tv_receipt_area);
        receiptAddressText = (TextView) headerView.findViewById(R.id.tv_receipt_address);
        projectTeamNameText = (TextView) headerView.findViewById(R.id.tv_team_name);
        sourceNameText = (TextView) headerView.findViewById(R.id.tv_source_name);
        remarkText = (TextView) headerView.findViewById(R.id.tv_remark);
        createNameText = (TextView) headerView.findViewById(R.id.tv_create_name);
        createTimeText = (TextView) headerView.findViewById(R.id.tv_create_time);
        emptyFilesView = (TextView) headerView.findViewById(R.id.empty_files);
        emptyImagesView = (TextView) headerView.findViewById(R.id.empty_images);
        imageGrid = (MyGridView) headerView.findViewById(R.id.grid_select_images);
        fileGrid = (MyGridView) headerView.findViewById(R.id.grid_select_files);

        imageAdapter = new GridImageNoDelAdapterFault(mContext);
        // Images are display-only here, so their delete controls are hidden.
        imageAdapter.setDeleteVisible(false);
        imageGrid.setAdapter(imageAdapter);

        fileAdapter = new GridSelectFileNoDelAdapter(mContext);
        fileGrid.setAdapter(fileAdapter);
    }

    private void bindDetail(){
        numberText.setText(detail.getNumber());
        projectNameText.setText(detail.getProjectName());
        stateNameText.setText(detail.getStateName());
        receiptContactText.setText(detail.getReceiptContact());
        receiptTelephoneText.setText(detail.getReceiptTelephone());
        receiptAreaText.setText(detail.getReceiptArea());
        receiptAddressText.setText(detail.getReceiptAddress());
        projectTeamNameText.setText(detail.getProjectTeamName());
        sourceNameText.setText(detail.getSourceName());
        remarkText.setText(detail.getRemark());
        createNameText.setText(detail.getCreateName());
        createTimeText.setText(detail.getCreateTime());

        // Both lists come straight from detail and replace the fields, so the grid click handlers
        // read the new lists on the next tap.
        imageUrls = detail.getUploadImgs();
        // With no images, the placeholder is made visible. Either way the adapter is given the list,
        // so an empty list clears the grid.
        if (imageUrls.size() != 0) {
            emptyImagesView.setVisibility(View.GONE);
        } else {
            emptyImagesView.setVisibility(View.VISIBLE);
        }
        imageAdapter.setData(imageUrls);

        fileUrls = detail.getUploadFiles();
        // Same rule as for images: the placeholder shows only when there are no files, and the
        // adapter always gets the list.
        if (fileUrls.size() != 0) {
            emptyFilesView.setVisibility(View.GONE);
        } else {
            emptyFilesView.setVisibility(View.VISIBLE);
        }
        fileAdapter.setData(fileUrls);
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    private void loadData() {
        HttpRequestUtils.httpGet(ConstantValue
                .getAccessoryPurchasePlanUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&id=" + detailId, new
                HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // list_view is checked because the reply may arrive after the binder's
                        // unbind has set it to null.
                        if (list_view != null) {
                            list_view.stopRefreshAndLoad();
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        ProjectMaterialDetailBean projectMaterialDetailBean = new
                                Gson().fromJson
                                (result, ProjectMaterialDetailBean.class);
                        // detail is assigned even when the code is non-zero, but only code 0
                        // updates the header, so a failed reply leaves the previous values on
                        // screen.
                        detail = projectMaterialDetailBean.getResultValue();
                        if (projectMaterialDetailBean.getResultCode() == 0) {
                            bindDetail();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Same layout as the process fragment; the binder looks up its list_view id.
        return R.layout.activity_fault_detail;
    }
}
