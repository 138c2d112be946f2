/*
 * Shows one call-center service booking in detail, using a header view above the list that holds
 * text fields and an image grid. Every field is filled from one HTTP GET keyed by the booking id.
 * The host has to call setBookingId first, because each time the fragment becomes visible
 * onJustDoIt shows a loading dialog and calls loadDetail. initView inflates the header and calls
 * bindViews, and it must run before addListneer, since the click listener is set on the grid that
 * bindViews looks up. The JSON response is parsed with Gson, and showDetail writes it into the
 * header when the result code is zero.
 */
package com.elneto.esh.fragment.application.customerservice.servicebooking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CallCenterBookingDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    private View headerView;
    /**
     * Backing rows for attributeAdapter. They are cleared before every load.
     */
    private List<DeviceInfoAttribute> attributes = new ArrayList<>();
    private TextView numberText;
    private TextView customerNameText;
    private TextView subscribeTimeText;
    private TextView productText;
    private TextView createTimeText;
    private TextView descriptionText;
    private TextView serviceAreaText;
    private TextView serviceAddressText;
    private TextView remarkText;
    private TextView emptyImageText;
    private TextView channelText;
    private TextView categoryText;
    private TextView contactNameText;
    private TextView contactTelephoneText;
    private TextView unusedTextView;
    private MyGridView imageGridView;
    private GridImageAdapter imageAdapter;
    /**
     * The same list is handed to the grid adapter in bindViews and sent to the photo viewer on a
     * click. showDetail refills it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private String bookingId;
    private DeviceFileDetailAttributeAdapter attributeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_detail_info;
    }

    @Override
    public void initView() {
        attributeAdapter = new DeviceFileDetailAttributeAdapter(attributes, getContext());
        // Inflated with no parent. It goes into the list as a header row, so it scrolls together
        // with the list rows.
        headerView = getLayoutInflater().inflate(R.layout.call_center_booking_detail, null);
        list_view.addHeaderView(headerView);
        // Both pull gestures are switched off, so loading is driven by onJustDoIt rather than by
        // the user pulling the list.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(attributeAdapter);
        // Has to come after the header is inflated, because bindViews looks up every text view and
        // the grid inside headerView.
        bindViews();
    }

    @Override
    public void addListneer() {
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer receives the whole URL list together with the tapped position, so it
                // knows every image and which one was chosen.
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // A call with false does nothing here beyond the base class, so the details load only when
        // the fragment turns visible.
        if (isVisibleToUser) {
            showLoadDialog();
            attributes.clear();
            loadDetail();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        attributes.clear();
        loadDetail();
    }

    private void bindViews() {
        numberText = (TextView) headerView.findViewById(R.id.details_number_text);
        customerNameText = (TextView) headerView.findViewById(R.id.detail_name_text);
        contactNameText = (TextView) headerView.findViewById(R.id.detail_contact_name_text);
        contactTelephoneText = (TextView) headerView.findViewById(R.id.detail_contact_telephone_text);
        subscribeTimeText = (TextView) headerView.findViewById(R.id.details_subscribe_time_text);
        productText = (TextView) headerView.findViewById(R.id.details_product_text);
        descriptionText = (TextView) headerView.findViewById(R.id.details_description_text);
        serviceAreaText = (TextView) headerView.findViewById(R.id.details_service_area_text);
        serviceAddressText = (TextView) headerView.findViewById(R.id.details_service_address_text);
        remarkText = (TextView) headerView.findViewById(R.id.details_remark_text);
        emptyImageText = (TextView) headerView.findViewById(R.id.details_empty_image_text);
        channelText = (TextView) headerView.findViewById(R.id.details_channel_text);
        categoryText = (TextView) headerView.findViewById(R.id.details_category_text);
        createTimeText = (TextView) headerView.findViewById(R.id.details_create_time_text);
        unusedTextView = (TextView) headerView.findViewById(R.id.unused_textview);
        imageGridView = (MyGridView) headerView.findViewById(R.id.pic_grid);
        imageAdapter = new GridImageAdapter(imageUrls, mContext);
        imageAdapter.setShowDelete(false);
        imageGridView.setAdapter(imageAdapter);
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    private void loadDetail() {
        // bookingId is appended directly after the base URL. If setBookingId was never called,
        // string concatenation puts the text null into the request.
        String url = ConstantValue.getCustomerSubscribeUrl + bookingId + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CallCenterBookingDetailBean detailBean = gson.fromJson(result, CallCenterBookingDetailBean.class);
                // Result code 0 fills the header. Any other code shows the server's error message
                // and hides the loading dialog.
                if (detailBean.getResultCode() == 0) {
                    showDetail(detailBean.getResultValue());
                } else {
                    CallCenterBookingDetailFragment.this.showToast(detailBean.getErrorMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the load-more indicator and hides the dialog once the request reports that
                // it has finished.
                list_view.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }

    private void showDetail(CallCenterBookingDetailBean.ResultValueBean bean) {
        numberText.setText(bean.getNumber());
        customerNameText.setText(bean.getCustomerName());
        contactNameText.setText(bean.getContactName());
        contactTelephoneText.setText(bean.getContactTelephone());
        subscribeTimeText.setText(bean.getSubscribeTime());
        // Joins product name and type with a dash. For example, name Heater and type X1 give
        // Heater-X1.
        productText.setText(bean.getProductName() + "-" + bean.getProductType());
        // TextUtils.isEmpty is true for null as well as for empty text, so a missing area, address
        // or remark shows a dash.
        if (TextUtils.isEmpty(bean.getServiceArea())) {
            serviceAreaText.setText("-");
        } else {
            serviceAreaText.setText(bean.getServiceArea());
        }
        descriptionText.setText(bean.getDescription());
        if (TextUtils.isEmpty(bean.getServiceAddress())) {
            serviceAddressText.setText("-");
        } else {
            serviceAddressText.setText(bean.getServiceAddress());
        }
        if (TextUtils.isEmpty(bean.getRemark())) {
            remarkText.setText("-");
        } else {
            remarkText.setText(bean.getRemark());
        }
        channelText.setText(bean.getChannelText());
        categoryText.setText(bean.getCategoryName());
        createTimeText.setText(bean.getCreateTime());

        //图片
        if (bean.getUploadImg().isEmpty()) {
            imageGridView.setVisibility(View.GONE);
            emptyImageText.setVisibility(View.VISIBLE);
        } else {
            imageGridView.setVisibility(View.VISIBLE);
            emptyImageText.setVisibility(View.GONE);
            // Cleared first so that a reload does not append the same URLs twice. For example, two
            // uploads leave exactly two entries after every load.
            imageUrls.clear();
            for (int i = 0; i < bean.getUploadImg().size(); i++) {
                imageUrls.add(bean.getUploadImg().get(i).getFileUrl());
            }
            // Redraws the grid, whose adapter was built on imageUrls in bindViews.
            imageAdapter.notifyDataSetChanged();
        }
    }
}
