/*
 * Shows one service network's details in a list view whose header holds text fields and three
 * grids: uploaded files, uploaded images and a single image URL. initView inflates that header and
 * wires the grids through bindViews. A refresh from onJustDoIt or onRefresh calls loadDetail,
 * which fetches the record over HTTP and passes its result value to showDetail. showDetail fills
 * the texts and replaces the URL lists that the grid click listeners read at tap time. The network
 * id must be set with setNetworkId before a load, because it is appended to the request as-is.
 */
package com.elneto.esh.fragment.application.organization.servicenet;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicenet.OrganizationNetDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceNetDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Assigned by the view binder from R.id.list_view before initView attaches the header and
     * adapter to it.
     */
    XListView list_view;

    private View headerView;
    private TextView tvNumber;
    private TextView tvArea;
    private TextView tvName;
    private TextView tvContactNumber;
    private TextView tvCreateTime;
    private TextView tvAddress;
    private TextView tvServiceAreaName;
    private TextView tvServiceCategoryNames;
    private TextView tvFaultCategoryNames;
    private TextView tvProductCategoryNames;
    private TextView tvFileEmpty;
    private MyGridView gridFiles;
    private TextView tvImageEmpty;
    private MyGridView gridImages;
    private TextView tvImgUrlEmpty;
    private MyGridView gridImgUrl;

    private GridImageNoDelAdapterFault imageAdapter;
    private GridSelectFileNoDelAdapter fileAdapter;
    private GridImageNoDelAdapterFault imgUrlAdapter;
    private DeviceFileDetailAttributeAdapter attributeAdapter;
    /**
     * Appended unencoded to the request query; it stays empty unless setNetworkId runs before the
     * first load.
     */
    private String networkId = "";
    /**
     * Rows behind attributeAdapter; each refresh clears it before requesting the detail again.
     */
    private List<DeviceInfoAttribute> attributeList = new ArrayList<>();
    /**
     * Replaced by the server's list on each successful load; the image grid's listener reads this
     * field, so taps use the latest list.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Holds at most one entry, the detail's imgUrl; showDetail clears and refills this same list
     * rather than replacing it.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Entries have the form name|url; showDetail replaces this list from the response, and the
     * file grid opens the url part.
     */
    private List<String> fileUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_training_detail_content;
    }

    @Override
    public void addListneer() {
        gridFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Worked example for the parse below: "a.pdf|files/a.pdf" yields "files/a.pdf";
                // with no "|" indexOf is -1, so the start is 0 and the whole entry is parsed.
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                // entries are stored as "name|url"; open the part after the separator
                it.setData(Uri.parse(fileUrls.get(position).substring(fileUrls.get(position).indexOf("|") + 1, fileUrls.get(position).length())));
                // createChooser with an empty title lets the user pick which app views the URI.
                startActivity(Intent.createChooser(it, ""));
            }
        });
        gridImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgName = imageUrls.get(position);
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                // The whole list and the tapped index go to ImageDetailActivity so it opens at the
                // tapped image; the cast needs the list's runtime type to be Serializable.
                intent.putExtra("ImageUrlList", (Serializable) imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
        gridImgUrl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgName = imgUrlList.get(position);
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                // Same extras as the image grid, but with the one-entry imgUrlList, so the viewer
                // gets a single image.
                intent.putExtra("ImageUrlList", (Serializable) imgUrlList);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        attributeAdapter = new DeviceFileDetailAttributeAdapter(attributeList, getContext());
        // Inflated with no parent and added as the list header, so the details scroll with the
        // attribute rows; bindViews must follow because it searches inside this header.
        headerView = getLayoutInflater().inflate(R.layout.header_service_net_detail, null);
        list_view.addHeaderView(headerView);
        // Both pull gestures are off, so loads come from onJustDoIt rather than from the user
        // dragging the list.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(attributeAdapter);
        bindViews();
    }

    @Override
    public void onJustDoIt(boolean isRefresh) {
        super.onJustDoIt(isRefresh);
        if(isRefresh){
            showLoadDialog();
            attributeList.clear();
            loadDetail();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        attributeList.clear();
        loadDetail();
    }

    private void bindViews() {
        tvNumber = (TextView) headerView.findViewById(R.id.tv_number);
        tvArea = (TextView) headerView.findViewById(R.id.tv_area);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvContactNumber = (TextView) headerView.findViewById(R.id.tv_contact_number);
        tvCreateTime = (TextView) headerView.findViewById(R.id.tv_create_time);
        tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
        tvServiceAreaName = (TextView) headerView.findViewById(R.id.tv_service_area_name);
        tvServiceCategoryNames = (TextView) headerView.findViewById(R.id.tv_service_category_names);
        tvFaultCategoryNames = (TextView) headerView.findViewById(R.id.tv_fault_category_names);
        tvProductCategoryNames = (TextView) headerView.findViewById(R.id.tv_product_category_names);
        tvFileEmpty = (TextView) headerView.findViewById(R.id.tv_file_empty);
        gridFiles = (MyGridView) headerView.findViewById(R.id.grid_files);
        tvImageEmpty = (TextView) headerView.findViewById(R.id.tv_image_empty);
        gridImages = (MyGridView) headerView.findViewById(R.id.grid_images);
        tvImgUrlEmpty = (TextView) headerView.findViewById(R.id.tv_img_url_empty);
        gridImgUrl = (MyGridView) headerView.findViewById(R.id.grid_img_url);

        // Both image grids hide their delete buttons; this screen only views uploads.
        imageAdapter = new GridImageNoDelAdapterFault(mContext);
        imageAdapter.setDeleteVisible(false);
        gridImages.setAdapter(imageAdapter);

        fileAdapter = new GridSelectFileNoDelAdapter(mContext);
        gridFiles.setAdapter(fileAdapter);

        imgUrlAdapter = new GridImageNoDelAdapterFault(mContext);
        imgUrlAdapter.setDeleteVisible(false);
        gridImgUrl.setAdapter(imgUrlAdapter);
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    @Override
    public void initData() {

    }

    private void loadDetail() {
        // The space id is appended straight after getServiceNetworkUrl, so that constant must end
        // with the parameter it fills; the other preferences and networkId follow as named
        // parameters.
        HttpRequestUtils.httpGet(ConstantValue.getServiceNetworkUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&networkId=" + networkId, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Resets the list's refresh indicator and dismisses the dialog opened by
                // onJustDoIt.
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationNetDetailBean organizationNetDetailBean = new Gson().fromJson(result, OrganizationNetDetailBean.class);
                // A resultCode of 0 shows the detail; any other code shows the server's errorMsg
                // as a toast and leaves the previous fields on screen.
                if (organizationNetDetailBean.getResultCode() == 0) {
                    showDetail(organizationNetDetailBean.getResultValue());
                } else {
                    showToast(organizationNetDetailBean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    private void showDetail(OrganizationNetDetailBean.ResultValueBean resultValueBean) {
        tvNumber.setText(resultValueBean.getNumber());
        tvArea.setText(resultValueBean.getArea());
        tvAddress.setText(resultValueBean.getAddress());
        tvName.setText(resultValueBean.getName());
        tvContactNumber.setText(resultValueBean.getContactNumber());
        tvCreateTime.setText(resultValueBean.getCreateTime());
        tvServiceAreaName.setText(resultValueBean.getServiceAreaName());
        tvServiceCategoryNames.setText(resultValueBean.getServiceCategoryNames());
        tvFaultCategoryNames.setText(resultValueBean.getFaultCategoryNames());
        tvProductCategoryNames.setText(resultValueBean.getProductCategoryNames());
        imageUrls = resultValueBean.getUploadImgList();
        // An empty list shows the no-images text; a non-empty one hides it and hands the list to
        // the adapter.
        if (imageUrls.size() == 0) {
            tvImageEmpty.setVisibility(View.VISIBLE);
        } else {
            tvImageEmpty.setVisibility(View.GONE);
            imageAdapter.setData(imageUrls);
        }

        fileUrls = resultValueBean.getUploadFileList();
        if (fileUrls.size() == 0) {
            tvFileEmpty.setVisibility(View.VISIBLE);
        } else {
            tvFileEmpty.setVisibility(View.GONE);
            fileAdapter.setData(fileUrls);
        }

        // Cleared first so a reload never stacks a second imgUrl; TextUtils.isEmpty treats null
        // and "" alike, so either leaves the list empty and shows the empty text.
        imgUrlList.clear();
        if(!TextUtils.isEmpty(resultValueBean.getImgUrl())){
            imgUrlList.add(resultValueBean.getImgUrl());
        }
        if (imgUrlList.size() == 0) {
            tvImgUrlEmpty.setVisibility(View.VISIBLE);
        } else {
            tvImgUrlEmpty.setVisibility(View.GONE);
            imgUrlAdapter.setData(imgUrlList);
        }
    }
}
