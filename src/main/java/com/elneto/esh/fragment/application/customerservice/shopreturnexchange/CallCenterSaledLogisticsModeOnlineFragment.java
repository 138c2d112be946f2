/*
 * Runs a form for booking an online courier pickup in a return/exchange flow: goods info with an
 * optional photo, courier company, pickup time, payment mode and a remark. Every value is read
 * from or written to the express order inside the static logisticsInfo on
 * CallCenterShopSaledLogisticeSendActivity, so the fragment and that activity share one order
 * object. initData builds the payment list, the pickup-time picker and the dialogs, and prefills
 * the labels when the delivery type is 1. Row clicks arrive through onViewClicked. Results from
 * the company list, the album and the camera come back through onActivityResult, keyed by request
 * code. checkInput rejects the form if any of the four required labels is empty, and otherwise
 * copies the remark and the chosen company into the shared order.
 */
package com.elneto.esh.fragment.application.customerservice.shopreturnexchange;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopSaledLogisticeSendActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.LogisticsCompanyOnlineActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.Domain;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.CallCenterSaledLogisticsGoodsDialog;
import com.elneto.esh.view.popanddialog.common.LogisticsMessageDialog;
import com.contrarywind.view.WheelView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CallCenterSaledLogisticsModeOnlineFragment extends BaseAnnotationFragment {

    /**
     * These views are assigned by the view binder and set back to null when it unbinds, so they
     * are only usable between those two points.
     */
    RelativeLayout rlGoodsInfo;
    RelativeLayout rlExpressCompany;
    RelativeLayout rlHopeTime;
    RelativeLayout rlPayMode;
    RelativeLayout rlMessage;

    TextView tvGoodsInfo;
    TextView tvExpressCompany;
    TextView tvHopeTime;
    TextView tvPayMode;
    TextView tvMessage;

    /**
     * Cached from the shared order by updatePickupTime, only to build the pickup-time label.
     */
    private String pickupDate;
    private String pickupDateSlot;
    private LogisticsMessageDialog messageDialog;
    private OptionsPickerView pickerView;
    private CallCenterSaledLogisticsGoodsDialog goodsDialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;

    /**
     * String form of the order's numeric payment type, refreshed by fillPayMode and by the payment
     * dialog's confirm button.
     */
    private String paymentTypeText;
    private List<KeyValueBean> payModeList = new ArrayList<>();
    /**
     * -1 means no row has been tapped since the dialog last confirmed; an item click sets it, and
     * a successful confirm resets it.
     */
    private int selectedPayIndex = -1;
    private RxPermissions rxPermissions;

    /**
     * Stays null until the company list returns a result; its key becomes the label and comName,
     * and its value becomes com in checkInput.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedExpressCompany;

    /**
     * Shared by the photo-source chooser and the payment dialog; it holds whichever of the two was
     * opened last.
     */
    private AlertDialog alertDialog;
    /**
     * Parallel to timeOptions: timeOptions.get(i) lists the time slots offered for
     * dayOptions.get(i).
     */
    private List<String> dayOptions = new ArrayList<>();
    private List<List<String>> timeOptions = new ArrayList<>();
    /**
     * With photoLimit at 1, remainingPhotoCount is 1 minus this list's size.
     */
    private List<String> uploadedPhotos = new ArrayList<>();
    private final int photoLimit = 1;
    /**
     * True from launching the camera or album until a result comes back; while set, the take-photo
     * option refuses to start.
     */
    private boolean imageProcessing = false;
    /**
     * Set in openCamera and read again on the camera result to find the file the camera wrote.
     */
    private String photoFileName;
    /**
     * Accumulates album and compressed camera paths across picks; only the last entry is
     * previewed.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private String remark;

    @Override
    protected int getLayoutId() {
        return R.layout.callcenter_fragment_logistics_online;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initPayModes();
        rxPermissions = new RxPermissions(this);
        // Both option lists must be loaded before initDatePicker, because setPicker reads them
        // there.
        dayOptions = Domain.getDateDataOption1();
        timeOptions = Domain.getDateDataOption2();
        initDatePicker();
        goodsDialog = new CallCenterSaledLogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);
        // Prefill happens only for delivery type 1; for any other type the labels keep their
        // layout defaults.
        if (CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryType() == 1) {
            fillGoodsInfo();
            fillPayMode();
            updatePickupTime();
            fillExpressCompany();
            tvMessage.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getRemark());
        }
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Company result: the "list" extra is read as a single company, and its key becomes the
        // label.
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            selectedExpressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            updateExpressCompany();
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            // Paths are appended across picks, and the preview loads the last path added.
            imageProcessing = false;
            // Album result: each returned path is appended, then rotated in place; a failed
            // rotation is only logged and the path stays in the list.
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    photoPaths.add(imageList.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Previews the newest path in the goods dialog's image view.
                HttpRequestUtils.loadPicassoImage(mContext, (ImageView) goodsDialog.findViewById(R.id.ivImg), photoPaths.get(photoPaths.size() - 1));
            }

        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // The camera wrote its image to this same pictures-directory file through
            // EXTRA_OUTPUT, so the path is rebuilt from photoFileName before compression.
            File imageFile = new File(Constants.picturesDirectory, photoFileName);
            showLoadDialog();
            compressAndUpload(imageFile);
        } else if (requestCode == 2000 || requestCode == 8192) {
            imageProcessing = false;
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlGoodsInfo:
                goodsDialog.show();
                // The listener is set again on each open, replacing any earlier one.
                goodsDialog.setOnSubmitListener(new CallCenterSaledLogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean bean) {
                        // For example, category "Docs" with weight 1.5 shows "Docs/1.5公斤".
                        tvGoodsInfo.setText(bean.getExpressOrder().getGoodsCategoryTypeName() + "/" + bean.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onOtherClick() {
                        uploadedPhotos.clear();
                        // Because the list was just cleared, this is 1 - 0 = 1, so the
                        // photo-source chooser opens and the toast branch is not reached.
                        int remainingCount = photoLimit - uploadedPhotos.size();
                        if (remainingCount > 0) {
                            showPhotoDialog();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                break;
            case R.id.rlExpressCompany:
                // The chosen company comes back in onActivityResult under request code 5761.
                startActivityForResult(new Intent(mContext, LogisticsCompanyOnlineActivity.class),
                        5761);
                break;
            case R.id.rlHopeTime:
                pickerView.show();
                break;
            case R.id.rlPayMode:
                showPayModeDialog(payModeList, "付款方式");
                break;
            case R.id.rlMessage:
                messageDialog.show();
                messageDialog.setSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String data) {
                        // The remark goes into the shared order at once, not only later in
                        // checkInput.
                        remark = data;
                        tvMessage.setText(remark);
                        CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setRemark(remark);
                    }
                });
                break;
        }
    }

    /**
     * Builds two entries, key "1" (寄付) and key "2" (到付); the confirm button parses the key to an
     * int payment type.
     */
    private void initPayModes() {
        payModeList.clear();
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("寄付");
        keyValueBean.setChecked(false);

        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("到付");
        keyValueBean1.setChecked(false);

        payModeList.add(keyValueBean);
        payModeList.add(keyValueBean1);
    }


    private void checkCameraPermission() {
        // requestEach emits once per permission: any denied permission shows a toast, and only a
        // granted CAMERA event opens the camera. A granted storage permission alone does nothing,
        // so if the camera is granted and storage denied, the camera opens and the toast also
        // shows.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, mContext.getString(R.string.permission_never_ask), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });
    }

    private void showPhotoDialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.callcenter_dialog_repair_add_parts_img_select, null);
        View tvTakePhoto = dialogView.findViewById(R.id.tvTakePhoto);
        View tvAlbum = dialogView.findViewById(R.id.tvAlbum);

        tvTakePhoto.setOnClickListener(v -> {
            // This closes the source chooser held in alertDialog, not goodsDialog, which stays
            // open to show the preview.
            dismissGoodsDialog();
            if (imageProcessing) {
                showToast("正在处理图片，请稍后");
                return;
            }
            checkCameraPermission();
        });

        tvAlbum.setOnClickListener(v -> {
            dismissGoodsDialog();
            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
            // The album limit is remainingPhotoCount(), which is 1 while uploadedPhotos is empty.
            intent.putExtra("limit", remainingPhotoCount());
            startActivityForResult(intent, 2000);
            imageProcessing = true;
        });

        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    private void updateExpressCompany() {
        tvExpressCompany.setText(selectedExpressCompany.getKey());
    }

    private void fillExpressCompany() {
        tvExpressCompany.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getComName());
    }

    private void updatePickupTime() {
        // After a picker selection the date was set to "", so a slot of "09:00-11:00" gives the
        // label "  09:00-11:00".
        pickupDate = CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getPickupDate();
        pickupDateSlot = CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getPickupDateSlot();
        tvHopeTime.setText(pickupDate + "  " + pickupDateSlot);
    }

    private void fillGoodsInfo() {
        // If the category name is empty, the label keeps its default text.
        if (!TextUtils.isEmpty(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getGoodsCategoryTypeName() + "/" + CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getGoodsWeight() + "公斤");
        }
    }

    private void fillPayMode() {
        paymentTypeText = CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getPaymentType() + "";
        tvPayMode.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getPaymentTypeName());
    }

    private void openCamera() {
        // The name is set before the storage check; if storage is not mounted the method returns
        // without launching anything and imageProcessing stays false.
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        String storageState = Environment.getExternalStorageState();
        if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            File pictureFile = new File(Constants.picturesDirectory, photoFileName);
            // The camera receives this URI as EXTRA_OUTPUT together with a write grant, so it
            // writes the full image straight to pictureFile.
            Uri photoUri = FileUriHelper.getUriForFile(mContext, pictureFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            imageProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void dismissGoodsDialog() {
        // The field is nulled after dismissing, so a later call does nothing.
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    private int remainingPhotoCount() {
        return photoLimit - uploadedPhotos.size();
    }


    private void initDatePicker() {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dayOptions.get(options1)
                        + timeOptions.get(options1).get(options2);

                // Slots containing "约满" are rejected with a toast, and the picker stays open for
                // another choice.
                if (timeOptions.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToastText(mContext, "请选择其他时间");
                    return;
                }
                pickerView.dismiss();
                // Today, tomorrow and the day after map to day types 1, 2 and 3; any other day
                // label leaves the stored day type unchanged.
                if (dayOptions.get(options1).equals("今天")) {
                    CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(1);
                }
                if (dayOptions.get(options1).equals("明天")) {
                    CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(2);

                }
                if (dayOptions.get(options1).equals("后天")) {
                    CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(3);
                }
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDateSlot(timeOptions.get(options1).get(options2));
                // The date is cleared; the day is carried by the day type set above.
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDate("");

                updatePickupTime();
            }
        });
        pickerBuilder.setLayoutRes(R.layout.pickerview_layout,
                new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        Button complete = (Button) v.findViewById(R.id.complete);
                        Button cancel = (Button) v.findViewById(R.id.cancel);
                        complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to onOptionsSelect
                                // above, which decides whether to dismiss.
                                pickerView.returnData();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                });

        pickerBuilder
                .setContentTextSize(18)
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0)
                .setSelectOptions(0, 0)
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                });
        pickerView = pickerBuilder.build();
        // Two linked levels: the slot wheel shows timeOptions for the selected day.
        pickerView.setPicker(dayOptions, timeOptions);
    }

    private void correctImageDegree(File photoFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext,
                    photoFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showPayModeDialog(List<KeyValueBean> list, String title) {
        alertDialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown first and its content then replaced with the custom layout, so the
        // window lookups below run against that layout.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        alertDialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lvShowContent);
        TextView tvImportant = (TextView) alertDialog.getWindow().findViewById(R.id.tvTitle);
        TextView tvConfirm = (TextView) alertDialog.getWindow().findViewById(R.id.tvConfirm);
        TextView tvEmptyCount = (TextView) alertDialog.getWindow().findViewById(R.id.tvEmptyCount);

        // An empty list hides the list view and shows a prompt instead.
        if (list.size() > 0) {
            tvEmptyCount.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tvEmptyCount.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tvEmptyCount.setText("您还没有选择付款方式");
        }
        tvImportant.setText(title);
        listView.setAdapter(keyValueAdapter);
        alertDialog.getWindow().findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The dialog is already dismissed, so confirming without a selection only shows a
                // toast and the user must reopen the dialog.
                if (selectedPayIndex != -1) {
                    // For example, tapping the second row stores payment type 2 and the name "到付"
                    // on the shared order.
                    CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setPaymentType(Integer.valueOf(list.get(selectedPayIndex).getKey()));
                    paymentTypeText = CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().getPaymentType() + "";
                    CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setPaymentTypeName(list.get(selectedPayIndex).getValue());
                    tvPayMode.setText(list.get(selectedPayIndex).getValue());
                    list.get(selectedPayIndex).setChecked(true);
                    payModeList = list;
                    // Reset so that the next confirm needs a fresh tap.
                    selectedPayIndex = -1;
                } else {
                    showToast("请选择付款方式");
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap resets the selection map before the tapped row is marked, so at most
                // one row is highlighted.
                keyValueAdapter.initViewMap(list);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedPayIndex = position;
            }
        });
    }

    /**
     * Compresses with Luban gear 3 under a timestamp filename, then rotates the compressed copy
     * and appends its path. A compression error shows a toast.
     */
    private void compressAndUpload(File imageFile) {
        Luban.get(mContext).load(imageFile).putGear(3).setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The busy flag and the loading dialog are cleared in both outcomes, so a failure
                // does not leave the camera blocked.
                imageProcessing = false;
                hideLoadingDialog();
                // The compressed copy is rotated in place before its path is recorded.
                correctImageDegree(file);
                photoPaths.add(file.getAbsolutePath());
                HttpRequestUtils.loadPicassoImage(mContext, (ImageView) goodsDialog.findViewById(R.id.ivImg), photoPaths.get(photoPaths.size() - 1));
            }

            @Override
            public void onError(Throwable e) {
                imageProcessing = false;
                hideLoadingDialog();
                e.printStackTrace();
                showToast("图片处理失败，请重试");
            }
        }).launch();
    }

    /**
     * Checks goods, company, payment and pickup time in that order; only the first empty label
     * produces a toast, and the method returns false.
     */
    public boolean checkInput() {
        String goodsInfo = tvGoodsInfo.getText().toString();
        String expressName = tvExpressCompany.getText().toString();
        String payMode = tvPayMode.getText().toString();
        String orderType = tvHopeTime.getText().toString();
        if (TextUtils.isEmpty(goodsInfo)) {
            showToast("请选择物品信息");
            return false;
        } else if (TextUtils.isEmpty(expressName)) {
            showToast("请选择快递公司");
            return false;
        } else if (TextUtils.isEmpty(payMode)) {
            showToast("请选择付款方式");
            return false;
        } else if (TextUtils.isEmpty(orderType)) {
            showToast("请选择期望上门时间");
            return false;
        } else {
            // The remark is taken from the label, so it matches what is on screen even when it was
            // prefilled from the order.
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setRemark(tvMessage.getText().toString());
            // A company is copied only when one was picked from the list in this session; a
            // prefilled company stays as it is in the order.
            if (selectedExpressCompany != null) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setCom(selectedExpressCompany.getValue());
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getExpressOrder().setComName(selectedExpressCompany.getKey());
            }
            return true;
        }
    }
}
