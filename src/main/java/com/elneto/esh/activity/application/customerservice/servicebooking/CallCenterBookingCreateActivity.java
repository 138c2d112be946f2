/*
 * Runs a form for creating or editing a service booking. The user picks a booking type, customer,
 * contact, product, area, address and time slot, adds up to four photos, and submits.
 * onViewClicked launches each selection screen with startActivityForResult. onActivityResult
 * copies each returned value into the on-screen fields and into ids kept on the activity, such as
 * customerId, contactId, productId and categoryId. initData loads the bookable dates and, when an
 * id extra is present, the existing booking; both arrive through HTTP callbacks that build the
 * time picker or fill the views. Photos are compressed or rotated and uploaded, and the server
 * paths that come back are collected in imageUrls.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingChooseDateBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingType;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.fragment.common.ProdectInfoFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CallCenterBookingCreateActivity extends BaseAnnotationActivity {

    /**
     * Contact returned by the contact screen (request 1006). It is reset to null whenever a new
     * customer is picked, and it is passed back to the contact screen on the next launch.
     */
    private ContractsInfo.ResultValueEntity contractInfo;

    private AlertDialog imageDialog;
    /**
     * Name of the file the camera writes into. openCamera sets it, and it is read again when the
     * capture result (8192) arrives, so both steps build the same path.
     */
    private String cameraFileName;
    /**
     * Dial code treated as domestic. With this code, area text comes from the customer or the map,
     * the district screen may open, and phones are checked with isMobileOrFixedPhone. Any other
     * code clears the area and uses isNumericWithDash instead.
     */
    private final String defaultDialCode = "+86";

    private String customerId = "";
    private String customerName = "";

    private final int mapRequestCode = 1007;

    private final int districtRequestCode = 1008;

    private boolean addressChanged = true;
    private MapGeoResultInfo mapGeoResult;

    private String latitude = "";
    private String longitude = "";

    /**
     * Province, city and district last chosen. It is filled from the customer's area, a map pick
     * or the district screen, and it is handed to the district screen as its starting selection.
     */
    private DistrictInfo district;
    /**
     * 区号
     */
    private String dialCode = defaultDialCode;
    private String productId = "";
    private OptionsPickerView pickerView;
    /**
     * Picker data: dateLabels holds one label per date. The list at the same index in
     * timeLabelOptions holds that date's time-range labels. Both go to setPicker together, so
     * their sizes must match.
     */
    private List<String> dateLabels = new ArrayList<>();
    private List<List<String>> timeLabelOptions = new ArrayList<>();
    /**
     * Set when the camera or album is launched, and cleared when the upload finishes or a result
     * other than OK comes back. While it is set, the photo dialog refuses new picks.
     */
    private boolean isUploading = false;
    /**
     * Photo limit. For example, with 3 photos already uploaded the album opens with a limit of 4 -
     * 3 = 1, and with 4 uploaded the image row shows a toast instead.
     */
    private final int maxImageCount = 4;
    /**
     * imageUrls holds server paths shown in the grid and sent on submit. pendingImagePaths holds
     * local files waiting for the current upload and is emptied when that upload finishes.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    private String contactId = "";
    private String bookingId = "";
    /**
     * When true, submit uses the edit endpoint, the customer row refuses changes, and uploads
     * carry bookingId as their correlation id.
     */
    private boolean isEdit = false;
    /**
     * Request body for submit. When editing, it is replaced by the loaded booking. Its start and
     * end times are set by the time picker, not parsed from tv_date.
     */
    private CallCenterBookingDetailBean.ResultValueBean bookingDetail = new CallCenterBookingDetailBean.ResultValueBean();
    private String categoryId = "";
    /**
     * dateBeans and timePeriodGroups are parallel: index i in timePeriodGroups holds the periods
     * of date i. The picker's first wheel index selects from both.
     */
    private List<CallCenterBookingChooseDateBean.ResultValueBean> dateBeans = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> timePeriodGroups = new ArrayList<>();
    private List<String> currentTimeLabels = new ArrayList<>();
    private List<String> timeLabelBuffer = new ArrayList<>();
    private List<List<String>> timeLabelGroups = new ArrayList<>();
    private GridImageAdapter imageAdapter;
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_booking_create;
    }

    @Override
    public void addListneer() {
        imageAdapter.setOnImageDeleteListener(new GridImageAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> paths) {

            }
        });
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void initData() {
        // RxPermissions is created here, before any photo dialog can request permissions through
        // it.
        rxPermissions = new RxPermissions(CallCenterBookingCreateActivity.this);
        bookingId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // A non-empty id extra means an existing booking is opened: its details are fetched and
        // the title changes. isEdit is read separately, and it is isEdit that selects the edit
        // endpoint.
        if (!TextUtils.isEmpty(bookingId)) {
            loadBookingDetail();
            tl.setTitle("编辑服务预约");
        }
        // Time options load in every mode. pickerView exists only after this request succeeds, so
        // tapping the date row before then does nothing.
        loadTimeOptions();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 3 instead of simply finishing this
                // screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // Every later change to imageUrls is followed by notifyDataSetChanged on this adapter so
        // that the grid redraws.
        imageAdapter = new GridImageAdapter(imageUrls, mContext);
        imageAdapter.setShowDelete(true);
        gridview_image.setAdapter(imageAdapter);

    }

    /**
     * Activity回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Map pick: stores the geocode result, updates district and coordinates, then rewrites the
        // area and address text based on the dial code and the result's country code.
        if (requestCode == mapRequestCode && resultCode == RESULT_OK) {
            mapGeoResult = data.getParcelableExtra("Data");
            setDistrictFromGeo(mapGeoResult);

            addressChanged = false;
            if (mapGeoResult != null) {
                if (mapGeoResult.getLocation() != null) {
                    // Coordinates are kept as strings; concatenating with an empty string turns
                    // the numbers into text.
                    latitude = "" + mapGeoResult.getLocation().latitude;
                    longitude = "" + mapGeoResult.getLocation().longitude;
                }


                // The map fills the area row only when the dial code is empty or the default and
                // countryCode is 0. With a foreign dial code, the area row is cleared.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressComponent = mapGeoResult.getAddressDetail();
                    if (addressComponent != null && addressComponent.countryCode == 0) {

                        String area = addressComponent.province + "-"
                                + addressComponent.city + "-" + addressComponent.district;
                        tvConstractArea.setText(area);
                    }
                } else {
                    tvConstractArea.setText("");
                }


                // For countryCode 0, only the semantic description goes into the address field,
                // because the area row already holds province, city and district. Otherwise those
                // three parts are joined with spaces in front of the description, for example "P C
                // D desc".
                if (mapGeoResult.getAddressDetail().countryCode == 0) {
                    et_address.setText(mapGeoResult.getSematicDescription());
                    // Moves the cursor to the end of the filled address text.
                    if (!TextUtils.isEmpty(mapGeoResult.getSematicDescription()))
                        et_address.setSelection(mapGeoResult.getSematicDescription().length());
                } else {
                    tvConstractArea.setText("");
                    MapGeoResultInfo.AddressComponent addressComponent = mapGeoResult.getAddressDetail();
                    if (addressComponent != null) {
                        String address = addressComponent.province + " "
                                + addressComponent.city + " "
                                + addressComponent.district + " "
                                + mapGeoResult.getSematicDescription();

                        et_address.setText(address);
                    } else {
                        et_address.setText(mapGeoResult.getSematicDescription());
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // District pick: the area text is replaced and coordinates are dropped, including the
            // location stored on any earlier map result, because they no longer match the chosen
            // area.
            district = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            latitude = "";
            longitude = "";
            tvConstractArea.setText(area);

            if (mapGeoResult != null) {
                mapGeoResult.setLocation(null);
            }
        } else if (requestCode == 4371 && resultCode == RESULT_OK && data != null) {
            // Customer pick (launched with 4371): the customer's default contact, phone and dial
            // code replace the current ones, and contractInfo is cleared so the contact screen
            // starts without a prior choice.
            CustomerInfo.CustomerMessage customerInfoResultValue = data.getParcelableExtra("Data");

            customerId = customerInfoResultValue.getID();

            customerName = customerInfoResultValue.getName();
            dialCode = customerInfoResultValue.getDial();
            // An empty dial code falls back to the default, so later checks treat this customer as
            // domestic.
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }

            tv_customer.setText(customerName);
            tv_dial.setText(customerInfoResultValue.getDial());

            tv_contact.setText(customerInfoResultValue.getContact());
            et_phone.setText(customerInfoResultValue.getTelephone());

            contactId = customerInfoResultValue.getContactID();
            contractInfo = null;
            if (defaultDialCode.equals(dialCode)) {
                tvConstractArea.setText(customerInfoResultValue.getArea());
                et_address.setText(customerInfoResultValue.getAddress());

                // The customer's area is split on dashes. For example, "A-B-C" gives province A,
                // city B and district C; setDistrictFromArea keeps earlier levels that the split
                // does not reach.
                setDistrictFromArea(customerInfoResultValue.getArea().split("-"));
            } else {
                tvConstractArea.setText("");
            }
        } else if (requestCode == 4099 && resultCode == RESULT_OK && data != null) {
            data.getBooleanExtra(ProdectInfoFragment.productFlagExtra, false);
            ProductNewBean.ResultValueBean.Bean bean = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            // The product is shown as name and type joined by a dash, for example "X-Y". productId
            // is the value that gets submitted.
            tv_product.setText(bean.getName() + "-" + bean.getType());
            productId = bean.getID();
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            // Contact pick (1006): fillContractInfo overwrites the area, phone, address and
            // contact name with the chosen contact's values.
            contractInfo = data.getParcelableExtra("Data");
            addressChanged = false;
            if (contractInfo != null) {
                fillContractInfo();
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Album pick (2000): each chosen path is queued and rotated in place if needed, then
            // the whole queue goes up in a single upload request.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (null != images) {
                for (int j = 0; j < images.size(); j++) {
                    pendingImagePaths.add(images.get(j).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(j).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingImagePaths);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // Camera capture (8192): the photo is read from the file named in openCamera and
            // compressed first. Rotation is then applied to the compressed copy.
            File fileCapture1 = new File(Constants.picturesDirectory, cameraFileName);
            showLoadingDialog();
            compressAndUpload(fileCapture1);
        } else if (requestCode == 4103 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Booking type pick (4103): the name is displayed and its id is kept as categoryId for
            // submit.
            CallCenterBookingType.ResultValueBean typeBean = (CallCenterBookingType.ResultValueBean) data.getSerializableExtra("data");
            if (typeBean != null) {
                tv_type_booking.setText(typeBean.getName());
                categoryId = typeBean.getID();
            }
        } else if (resultCode != RESULT_OK) {
            isUploading = false;
        }
    }

    /**
     * Single click handler for every bound view, dispatched on the view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Submit checks fields in order: type, customer, contact, phone, product, time,
                // description. It stops at the first failure with a toast.
                if (TextUtils.isEmpty(tv_type_booking.getText().toString())) {
                    showToast("请选择预约类型");
                    return;
                }
                if (TextUtils.isEmpty(tv_customer.getText().toString())) {
                    showToast("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                    showToast("请选择联系人");
                    return;
                }
                String phoneOrMobile = et_phone.getText().toString();

                // A foreign dial code gets the isNumericWithDash check. An empty or default code
                // must pass isMobileOrFixedPhone.
                if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
                    if (!CommonUtil.isNumericWithDash(phoneOrMobile)) {
                        Toast.makeText(this, R.string.hint_phone_or_mobile_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!CommonUtil.isMobileOrFixedPhone(phoneOrMobile)) {
                    Toast.makeText(this, R.string.hint_phone_or_mobile_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_product.getText().toString())) {
                    showToast("请选择产品");
                    return;
                }
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择预约时间");
                    return;
                }
                if (TextUtils.isEmpty(et_description.getText().toString())) {
                    showToast("请输入服务描述");
                    return;
                }
                // Form values are copied into bookingDetail only after every check passes. The
                // subscribe start and end times were set earlier by the time picker.
                bookingDetail.setServiceSpaceID(getPreferences().getServiceSpaceId());
                bookingDetail.setCategoryID(categoryId);
                bookingDetail.setCustomerID(customerId);
                bookingDetail.setContactID(contactId);
                bookingDetail.setContactName(tv_contact.getText().toString());
                bookingDetail.setContactTelephone(et_phone.getText().toString());
                bookingDetail.setSubscribeTime(tv_date.getText().toString());
                bookingDetail.setProductID(productId);
                // The same productId fills both the product id and the customer-product id.
                bookingDetail.setCustomerProductID(productId);
                bookingDetail.setServiceArea(tvConstractArea.getText().toString());
                bookingDetail.setServiceAddress(et_address.getText().toString());
                bookingDetail.setDescription(et_description.getText().toString());
                // Uploaded server paths are sent as a JSON array string, for example ["p1","p2"].
                bookingDetail.setUploadImgJson(new Gson().toJson(imageUrls));
                bookingDetail.setRemark(et_remark.getText().toString());

                submitBooking();
                break;
            case R.id.ll_type_booking:
                startActivityForResult(new Intent(mContext, CallCenterBookingTypeActivity.class), 4103);
                break;
            case R.id.ll_contact:
                // The contact list and product list depend on the chosen customer, so each
                // requires a customer to be selected first.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.hint_no_customer);
                    return;
                }
                Intent contactCntent = new Intent();
                contactCntent.putExtra(ChooseContactActivity.contractFlag, customerId);
                contactCntent.putExtra(ChooseContactActivity.contractItemFlag, contractInfo);
                contactCntent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                contactCntent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(contactCntent, 1006);
                break;
            case R.id.ll_date:
                // pickerView stays null until loadTimeOptions succeeds, so the tap is ignored
                // before then.
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.ll_product:
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.hint_no_customer);
                    return;
                }

                Intent productIntent = new Intent(this, ChooseProductInfoActivity.class);
                productIntent.putExtra("editProductFlag", true);
                productIntent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(productIntent, 4099);
                break;
            case R.id.ll_image:
                // Remaining photo slots. At 4 photos the residue is 0 and a limit toast appears
                // instead of the dialog.
                int residue = maxImageCount - imageUrls.size();
                if (residue > 0) {
                    showImageSourceDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_customer:
                // In edit mode the customer is fixed, so only a toast is shown.
                if (isEdit) {
                    showToast("客户不能编辑");
                    break;
                }
                Intent intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 4371);
                break;
            case R.id.iv_location:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), mapRequestCode);
                break;
            case R.id.rl_area:
                // The district screen opens only for the default dial code; other codes show a
                // hint instead.
                if (defaultDialCode.equals(dialCode)) {
                    Intent districtIntent = new Intent(this, SelectCicyInfoDialogActivity.class);
                    districtIntent.putExtra("districtInfoFlag", district);
                    startActivityForResult(districtIntent, districtRequestCode);
                } else {
                    showToast(R.string.hint_nation_not_chang);
                }

                break;
            default:
                break;
        }
    }

    //确保角度旋转
    private void rotateImageFile(File file) {
        // A failed rotation is only logged, and the file is still queued and uploaded as it is.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadBookingDetail() {
        // The booking id and user id are appended to the URL. A ResultCode of 0 replaces
        // bookingDetail and refills the form; any other code shows the server's message.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerSubscribeUrl + bookingId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // The loading dialog is hidden on both error and finish, so it closes whatever the
                // outcome.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterBookingDetailBean bookingDetailBean = new Gson().fromJson(result, CallCenterBookingDetailBean.class);
                if (bookingDetailBean.getResultCode() == 0) {
                    // The whole bean is replaced, so fields the form never edits keep their server
                    // values when the booking is posted back.
                    bookingDetail = bookingDetailBean.getResultValue();
                    fillBookingDetail();
                } else {
                    showToast(bookingDetailBean.getErrorMsg());
                }
            }
        });
    }

    private void loadTimeOptions() {
        // Service space, user and network ids from preferences select which dates and periods the
        // server offers.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerSubscribeDateUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterBookingChooseDateBean bookingChooseDateBean = new Gson().fromJson(result, CallCenterBookingChooseDateBean.class);
                if (bookingChooseDateBean.getResultCode() == 0) {
                    dateBeans = bookingChooseDateBean.getResultValue();
                    // One label per day, formed from the date and the week joined by a space. That
                    // day's periods are stored at the same index.
                    for (int i = 0; i < dateBeans.size(); i++) {

                        dateLabels.add(dateBeans.get(i).getDate() + " " + dateBeans.get(i).getWeek());
                        timePeriodGroups.add(dateBeans.get(i).getTimePeriods());
                    }
                    for (int i = 0; i < timePeriodGroups.size(); i++) {
                        // 每一天使用独立的时间段列表
                        currentTimeLabels = new ArrayList<>();
                        for (int j = 0; j < timePeriodGroups.get(i).size(); j++) {
                            // Each period label is start and end joined by a dash, for example
                            // 09:00 and 11:00 give "09:00-11:00".
                            currentTimeLabels.add(timePeriodGroups.get(i).get(j).getStartTime() + "-" + timePeriodGroups.get(i).get(j).getEndTime());
                        }
                        timeLabelOptions.add(currentTimeLabels);
                    }
                    // The picker is built only after both label lists are complete, since
                    // setPicker reads them immediately.
                    showTimePicker();
                }
            }
        });
    }

    private void showTimePicker() {
        OptionsPickerBuilder builder =
                new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //return from picker result
                        if (timePeriodGroups.get(options1).get(option2).getStatus() == 3) {

                            CommonUtil.showToastText(mContext, timePeriodGroups.get(options1).get(option2).getMsg());
                        } else {

                            pickerView.dismiss();
                            // Start and end are stored as the date plus a time, for example date D
                            // and start 09:00 give "D 09:00". tv_date gets the day label and
                            // period label concatenated with no separator.
                            bookingDetail.setSubscribeStartTime(dateBeans.get(options1).getDate() + " " + timePeriodGroups.get(options1).get(option2).getStartTime());
                            bookingDetail.setSubscribeEndTime(dateBeans.get(options1).getDate() + " " + timePeriodGroups.get(options1).get(option2).getEndTime());
                            setDateText(dateLabels.get(options1) + timeLabelOptions.get(options1).get(option2));
                        }
                    }
                })
                        .setLayoutRes(R.layout.layout_time_picker, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                // The buttons come from layout_time_picker. Confirm calls
                                // returnData, which runs onOptionsSelect above, and only that
                                // callback closes the picker for a selectable period.
                                Button btnOk = (Button) v.findViewById(R.id.btn_time_confirm);
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.returnData();
                                    }
                                });
                                Button btnCancel = (Button) v.findViewById(R.id.btn_time_cancel);
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        })
                        .setContentTextSize(18)
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setBgColor(0)
                        .setSelectOptions(0, 0)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0)
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                            }
                        });

        pickerView = builder.build();
        // setPicker links each date to its time list by index, so the second wheel shows the
        // periods of the date chosen on the first.
        pickerView.setPicker(dateLabels, timeLabelOptions);
    }


    private void submitBooking() {
        // The button stays unclickable until onFinished, so a second submit cannot start while one
        // is pending.
        btn.setClickable(false);
        showLoadingDialog();
        String url;
        if (isEdit) {
            url = ConstantValue.editCustomerSubscribeUrl;
        } else {
            url = ConstantValue.createCustomerSubscribeUrl;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("UserID", getPreferences().getUserId());
        paramMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // bookingDetail is serialized whole as the JSON body, to the edit or the create endpoint
        // depending on isEdit.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(bookingDetail),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        super.onError(throwable, b);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject resultObject = new JSONObject(result);
                            // A ResultCode of 0 shows a success toast and closes the screen;
                            // otherwise the server's ErrorMsg is shown and the form stays open.
                            if (resultObject.getInt("ResultCode") == 0) {
                                showToast("成功");
                                finish();
                            } else {
                                showToast(resultObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检测camera权限
     */
    private void checkCameraPermission() {
        // requestEach emits once per permission. The camera opens on the camera grant, and each
        // denied permission, camera or storage, shows the denial toast.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (permission.name
                                .equals(android.Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(CallCenterBookingCreateActivity.this,
                                getString(R.string.camera_storage_deny),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //显示拍照和相册选择的弹框
    private void showImageSourceDialog() {
        // In the dialog, ll_image leads to the camera and ll_image_album to the album. Each row
        // closes the dialog, then rechecks isUploading and the limit before going on.
        View inflate = LayoutInflater.from(CallCenterBookingCreateActivity.this).inflate(R.layout.dialog_picture, null);
        inflate.findViewById(R.id.ll_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissImageDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                int residue = maxImageCount - imageUrls.size();
                if (residue > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限");
                }
            }
        });
        inflate.findViewById(R.id.ll_image_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissImageDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                int residue = maxImageCount - imageUrls.size();
                if (residue > 0) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.sd_card_permission_fail), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    // The album is limited to the free slots, for example 4 - 1 =
                                    // 3 when one photo is already uploaded.
                                    intent.putExtra("limit", maxImageCount - imageUrls.size());
                                    startActivityForResult(intent, 2000);
                                    // isUploading is set when the album opens, so the dialog
                                    // refuses new picks until this result is handled.
                                    isUploading = true;
                                }
                            });
                } else {
                    showToast("照片数量已达上限");
                }
            }
        });

        // A new dialog is built on each call; dismissImageDialog drops the reference after closing
        // it.
        imageDialog = new AlertDialog.Builder(mContext).create();
        imageDialog.setCanceledOnTouchOutside(true);
        imageDialog.setView(inflate);
        imageDialog.show();
    }

    private void fillContractInfo() {
        tvConstractArea.setText(contractInfo.getArea());
        et_phone.setText(contractInfo.getTelephone());
        et_address.setText(contractInfo.getAddress());
        tv_contact.setText(contractInfo.getName());
        // The contact's id replaces contactId, so submit sends the contact the user chose rather
        // than the customer's default.
        contactId = contractInfo.getID();
    }

    private void fillBookingDetail() {
        // Restores the ids that submit needs (customer, product, category) alongside the visible
        // text.
        customerId = bookingDetail.getCustomerID();
        productId = bookingDetail.getProductID();
        tv_type_booking.setText(bookingDetail.getCategoryName());
        categoryId = bookingDetail.getCategoryID();
        tv_customer.setText(bookingDetail.getCustomerName());
        tv_contact.setText(bookingDetail.getContactName());
        et_phone.setText(bookingDetail.getContactTelephone());
        tv_date.setText(bookingDetail.getSubscribeTime());
        // Product text here uses the form name(type), unlike the name-type form that a new product
        // pick writes.
        tv_product.setText(bookingDetail.getProductName() + "(" + bookingDetail.getProductType() + ")");

        tvConstractArea.setText(bookingDetail.getServiceArea());
        et_address.setText(bookingDetail.getServiceAddress());
        et_description.setText(bookingDetail.getDescription());
        et_remark.setText(bookingDetail.getRemark());

        // imageUrls is cleared and refilled with the booking's file URLs, so the grid shows the
        // saved photos and later uploads are added after them.
        imageUrls.clear();
        for (int i = 0; i < bookingDetail.getUploadImg().size(); i++) {
            imageUrls.add(bookingDetail.getUploadImg().get(i).getFileUrl());
        }
        imageAdapter.notifyDataSetChanged();

    }

    /**
     * 打开系统相机拍照
     */
    private void openCamera() {
        // 用于保存调用相机拍照后所生成的文件
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage the camera is not launched and isUploading stays false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 外部存储可用时，将拍摄的照片保存在图片目录中
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }
                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to the Uri built from this file. The same file is rebuilt from
                // cameraFileName when the result arrives.
                Uri uri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(cameraIntent, 8192);
                isUploading = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissImageDialog() {
        // The reference is cleared only when the dialog was showing.
        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
            imageDialog = null;
        }
    }

    private void setDateText(String dateText) {
        tv_date.setText(dateText);
    }

    /**
     * These fields are filled by the generated ViewBinder and nulled by its unbinder; they are
     * package-private so that binder can assign them.
     */
    TextView tvConstractArea;
    EditText et_address;
    TextView tv_customer;
    TextView tv_date;
    TextView tv_dial;
    TextView tv_product;
    TextView tv_type_booking;
    TextView tv_contact;
    TextView et_phone;
    EditText et_description;
    EditText et_remark;
    MyGridView gridview_image;
    TitleLayout tl;
    Button btn;

    private void compressAndUpload(File file) {
        // Luban compresses the photo asynchronously. On success the compressed file is rotated,
        // queued and uploaded. On error the loading dialog closes and isUploading is cleared
        // without any upload.
        Luban.get(CallCenterBookingCreateActivity.this)
                .load(file)                     //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        rotateImageFile(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hideLoadingDialog();
                        isUploading = false;
                    }
                }).launch();    //启动压缩
    }

    private void uploadImages(ArrayList<String> fileList) {
        // Uploads every queued path in one request, together with the session's organization,
        // space, user and network ids.
        Toast.makeText(CallCenterBookingCreateActivity.this, R.string.activity_uploading, Toast.LENGTH_SHORT).show();

        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", getPreferences().getOrganizationId());
        paramsMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsMap.put("userId", getPreferences().getUserId());
        paramsMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // In edit mode the booking id is sent as the correlation id; for a new booking it is
        // empty.
        if (isEdit) {
            paramsMap.put("correlationId", bookingId);
        } else {

            paramsMap.put("correlationId", "");
        }
        paramsMap.put("fileType", 1);
        paramsMap.put("type", 550);
        fileUploadUtils.upload(fileList, paramsMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (throwable != null) {
                    showToast(getString(R.string.upload_fail));
                }
            }

            @Override
            public void onFinished() {
                // onFinished empties the queue and clears isUploading whatever the outcome, so the
                // next pick starts with an empty queue.
                super.onFinished();
                hideLoadingDialog();
                pendingImagePaths.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                } else {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        if (resultObject.getInt("ResultCode") == 0) {


                            Gson gson = new Gson();
                            BaseUploadFilesBean baseResultInfo = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> newPaths = new ArrayList<>();
                            // Per-file results are walked in order, and the first failure shows
                            // its message and stops the loop. For example, results 0, 0, 1 keep
                            // only the first two paths.
                            for (int i = 0; i < baseResultInfo.getResultValue().size(); i++) {
                                if (baseResultInfo.getResultValue().get(i).getResult() == 0) {
                                    newPaths.add(baseResultInfo.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseResultInfo.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseResultInfo.getResultValue().get(i).getTipsMsg());
                                    }

                                } else {
                                    showToast(baseResultInfo.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }

                            // New server paths are appended after existing ones, so the grid keeps
                            // its earlier photos.
                            imageUrls.addAll(newPaths);
                            imageAdapter.notifyDataSetChanged();
                            if (imageUrls != null && imageUrls.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }

                        } else {
                            pendingImagePaths.clear();
                            showToast(resultObject.getString("ErrorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_fail));
                    }
                }

            }
        });
    }

    private void setDistrictFromArea(String[] split) {
        // Fills only as many levels as the split produced. For example, ["A","B"] sets province
        // and city and leaves any earlier district in place.
        if (district == null) {
            district = new DistrictInfo();
        }
        if (split.length > 0) {
            district.setProvince(split[0]);
        }
        if (split.length > 1) {
            district.setCity(split[1]);
        }
        if (split.length > 2) {
            district.setDistrict(split[2]);
        }


    }

    private void setDistrictFromGeo(MapGeoResultInfo geoResult) {
        // Copies all three levels from the geocode result, plus its description as the address,
        // creating district the first time it is needed.
        if (district == null) {
            district = new DistrictInfo();
        }
        district.setProvince(geoResult.getAddressDetail().getProvince());
        district.setCity(geoResult.getAddressDetail().getCity());
        district.setDistrict(geoResult.getAddressDetail().getDistrict());

        district.setAddress(geoResult.getSematicDescription());
    }
}
