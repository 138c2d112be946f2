/*
 * Lets the user fill in an online courier pickup for a sell/exchange shipment: goods info with a
 * photo, courier company, pickup day and slot, payment mode, and a note. Most choices are written
 * straight into the static SaledExchangeLogisticeSendActivity.logisticsInfo express order, which
 * this fragment shares with that activity. initData prefills the rows from that order when the
 * delivery type is 1. The courier company returns through onActivityResult, and the pickup time
 * comes from a two-column options picker. Payment comes from a list dialog, and the goods photo
 * comes from the camera (compressed with Luban) or from the album. initData builds the picker,
 * dialogs and RxPermissions, so it must run before any row click is handled.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeLogisticeSendActivity;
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
import com.elneto.esh.view.popanddialog.common.LogisticsMessageDialog;
import com.elneto.esh.view.popanddialog.common.SellExchangeLogisticsGoodsDialog;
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

public class SellExchangeLogisticsModeOnlineFragment extends BaseAnnotationFragment {

    TextView tvGoodsInfo;
    TextView tvExpressCompany;
    TextView tvHopeTime;
    RelativeLayout rlExpressCompany;
    RelativeLayout rlHopeTime;
    RelativeLayout rlGoodsInfo;
    TextView tvPayMode;
    RelativeLayout rlPayMode;
    RelativeLayout rlMessage;
    TextView tvMessage;
    private AlertDialog alertDialog;
    private DialogKeyValueSelectAdapter selectAdapter;
    private List<KeyValueBean> paymentTypes = new ArrayList<>();
    /**
     * Reset to -1 each time the payment dialog opens and again after a confirmed choice. This
     * means OK needs a fresh tap on a row every time.
     */
    private int selectedPaymentIndex = -1; // 无选中状态
    private OptionsPickerView timePicker;
    private RxPermissions rxPermissions;
    private List<String> pickupDayOptions = new ArrayList<>();
    private List<List<String>> pickupSlotOptions = new ArrayList<>();
    /**
     * Only the size of this list is read, to work out the remaining photo slots against
     * imageLimit. The goods dialog's cancel path clears it.
     */
    private List<String> uploadedImageCount = new ArrayList<>();// 上传照片
    /**
     * With one slot, getImageLimit returns 1 while uploadedImageCount is empty and 0 once it holds
     * one entry.
     */
    private final int imageLimit = 1;
    private SellExchangeLogisticsGoodsDialog goodsDialog;
    /**
     * Set when the album or camera is launched, and cleared in onActivityResult for request codes
     * 2000 and 0X2000, whatever the result. While it is set, the camera entry of the photo menu
     * shows a toast instead of opening.
     */
    private boolean isProcessingImage = false;
    /**
     * Paths are appended, and the preview shows the newest entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();//存放最终返回的地址
    /**
     * The last note submitted from the message dialog, also written to the order's remark.
     */
    private String message;
    private LogisticsMessageDialog messageDialog;
    /**
     * The payment type as text, taken from the order in showPayMode or set on confirm in the
     * payment dialog.
     */
    private String paymentTypeCode;
    /**
     * The pickup date and slot are copies read back from the express order by showPickupTime.
     */
    private String pickupDate;
    private String pickupDateSlot;

    /**
     * Restores the camera file name because the camera result can arrive after the fragment was
     * recreated. The 0X2000 branch of onActivityResult needs that name to rebuild the File.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFileName = savedInstanceState.getString("photoFileName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFileName", photoFileName);
    }

    @Override
    public void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sell_exchange_logistics_mode_online;
    }

    @Override
    public void addListneer() {

    }

    /**
     * Order matters here. The payment options and the day/slot lists must be filled before
     * initTimePicker hands them to the picker, and both dialogs must exist before any row click or
     * prefill uses them.
     */
    @Override
    public void initData() {
        initPaymentTypes();
        rxPermissions = new RxPermissions(this);
        pickupDayOptions = Domain.getDateDataOption1();
        pickupSlotOptions = Domain.getDateDataOption2();
        initTimePicker();//初始化时间控件
        goodsDialog = new SellExchangeLogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);
        // Delivery type 1 prefills every row from the existing express order. Any other type
        // leaves the rows empty until the user picks values.
        if (SaledExchangeLogisticeSendActivity.logisticsInfo.getDeliveryType() == 1) {
            showGoodsInfo();
            showPayMode();
            showPickupTime();
            showExpressCompanyFromOrder();
            tvMessage.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getRemark());
        }
    }


    /**
     * Handles three request codes: 5761 for the courier list, 2000 for the album, and 0X2000 for
     * the camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any album or camera return, including a cancel, clears the busy flag so the camera entry
        // works again.
        if (requestCode == 2000 || requestCode == 0X2000) {
            isProcessingImage = false;
        }
        // Expects the courier screen to return RESULT_OK with the chosen entry under the "list"
        // extra. Only the row text is updated from it here.
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            selectedExpressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            showExpressCompany();
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                // Each album path is appended, then rotated on disk if needed. A rotation failure
                // is only logged, and the path stays in the list.
                for (int i = 0; i < images.size(); i++) {
                    imagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Previews only the newest path in the goods dialog's image view. For example,
                // after two images are picked, index size - 1 = 1 shows the second one.
                ImageView imageView = goodsDialog.findViewById(R.id.item_iv);
                HttpRequestUtils.loadPicassoImage(mContext, imageView, imagePaths.get(imagePaths.size() - 1));
            }
        } else if (requestCode == 0X2000) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote to picturesDirectory/photoFileName, as set in openCamera. The
                // loading dialog stays up until compression calls back.
                File file = new File(Constants.picturesDirectory, photoFileName);
                showLoadDialog();
                compressAndUpload(file);
            }
        }

    }

    /**
     * One handler for the five rows bound by the view binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_hope_time:
                timePicker.show();
                break;
            case R.id.rl_pay_mode:
                showPaymentDialog(paymentTypes, "付款方式");
                break;
            case R.id.rl_express_company:
                Intent intent = new Intent(mContext, LogisticsCompanyOnlineActivity.class);
                startActivityForResult(intent, 5761);
                break;
            case R.id.rl_message:
                messageDialog.show();
                // The submit listener is set again on every click. It stores the note, shows it in
                // the row, and writes it as the order's remark.
                messageDialog.setSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String s) {
                        message = s;
                        tvMessage.setText(message);
                        SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setRemark(message);
                    }
                });
                break;
            case R.id.rl_goods_info:
                goodsDialog.show();
                goodsDialog.setOnSubmitListener(new SellExchangeLogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean data) {
                        // The row shows the category name, a slash, the weight and the kilogram
                        // unit. For example, weight 2 becomes name/2 followed by the unit.
                        tvGoodsInfo.setText(data.getExpressOrder().getGoodsCategoryTypeName() + "/" + data.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onCancel() {
                        // The count is cleared first, so remain is 1 - 0 = 1 and cancelling from
                        // this dialog always opens the photo menu.
                        uploadedImageCount.clear();
                        int remain = imageLimit - uploadedImageCount.size();
                        if (remain > 0) {
                            showPhotoDialog();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * requestEach emits one event per permission. A denied one shows a toast, and only the granted
     * camera event opens the camera, whatever the storage result.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, mContext.getString(R.string.permission_request_camera), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });
    }
    /**
     * Builds the camera/album menu, and each option dismisses the menu before acting. The album
     * launch passes the remaining slot count as "limit" and marks the fragment busy.
     */
    private void showPhotoDialog() {
        View alert = View.inflate(mContext, R.layout.menu_picture, null);
        View tvCamera = alert.findViewById(R.id.tv_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupDialog();
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                requestCameraPermission();
            }
        });
        View tvAlbum = alert.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                int remain = getImageLimit();
                intent.putExtra("limit", remain);
                startActivityForResult(intent, 2000);
                isProcessingImage = true;
            }
        });
        // The dialog is stored in alertDialog so that dismissPopupDialog can close it. The payment
        // dialog reuses the same field.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(alert);
        alertDialog.show();

    }
    /**
     * Set only from the courier screen result. Its key is the text shown in the courier row.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedExpressCompany;
    private void showExpressCompany() {
        tvExpressCompany.setText(selectedExpressCompany.getKey());
    }
    private void showExpressCompanyFromOrder() {
        tvExpressCompany.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getComName());
    }

    /**
     * Reads the date and slot back from the shared order, so the picker's callback can call this
     * to redraw the row. The text is the date, two spaces, then the slot.
     */
    private void showPickupTime() {
        pickupDate = SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getPickupDate();
        pickupDateSlot = SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getPickupDateSlot();
        tvHopeTime.setText(pickupDate + "  " + pickupDateSlot);
    }


    private void showGoodsInfo() {
        // The row is filled only when a category name exists. Otherwise the weight is not shown
        // either.
        if (!TextUtils.isEmpty(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getGoodsCategoryTypeName()))
        tvGoodsInfo.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getGoodsCategoryTypeName() + "/" + SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getGoodsWeight() + "公斤");
    }

    private void showPayMode() {
        // String concatenation turns the numeric payment type into text, so 2 becomes "2".
        paymentTypeCode = SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getPaymentType() + "";
        tvPayMode.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getPaymentTypeName());
    }

    /**
     * Name of the camera output file, kept across recreation through the saved-instance bundle.
     */
    private String photoFileName;
    private void openCamera() {
        // A millisecond timestamp gives each shot its own file name.
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        // When external storage is not mounted, nothing happens: no camera opens and no toast is
        // shown.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }
                File file = new File(Constants.picturesDirectory, photoFileName);
                // The camera receives a URI from FileUriHelper and is granted write access to it
                // through the flag below.
                Uri imageUri = FileUriHelper.getUriForFile(mContext, file);
                //指定调用相机拍照后照片的储存路径
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 0X2000);
                // The busy flag is set only after a successful launch. An exception shows a toast
                // and leaves the flag unset.
                isProcessingImage = true;
            } catch (Exception e) {
                e.printStackTrace();
                showToast("无法打开相机");
            }

        }
    }

    /**
     * The output name is a millisecond timestamp. On error a toast is shown and no path is added.
     */
    private void compressAndUpload(File file) {
        // Compresses with Luban's third gear. On success it hides the loading dialog, fixes
        // rotation, appends the path and previews it, the same way the album branch does.
        Luban.get(mContext)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        hideLoadingDialog();
                        fixImageDegree(file);
                        imagePaths.add(file.getAbsolutePath());
                        ImageView imageView = goodsDialog.findViewById(R.id.item_iv);
                        HttpRequestUtils.loadPicassoImage(mContext, imageView, imagePaths.get(imagePaths.size() - 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("图片处理失败");
                    }
                }).launch();
    }


    /**
     * The number of photo slots left. For example, 1 - 0 = 1 when nothing has been counted yet.
     */
    private int getImageLimit() {
        return imageLimit - uploadedImageCount.size();
    }


    /**
     * A two-level picker: the first column is pickupDayOptions, and the second is that day's slot
     * list, read as pickupSlotOptions.get(options1).get(options2).
     */
    private void initTimePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = pickupDayOptions.get(options1)
                        + pickupSlotOptions.get(options1).get(options2);
                // A slot whose label contains this marker text is refused with a toast, and the
                // picker stays open so the user can choose again.
                if (pickupSlotOptions.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToastText(mContext, "请选择其他时间");
                    return;
                }
                timePicker.dismiss();
                // The day label maps to pickup day type 1, 2 or 3. Any other label leaves the type
                // as it was.
                if (pickupDayOptions.get(options1).equals("今天"))
                    SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(1);
                if (pickupDayOptions.get(options1).equals("明天"))
                    SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(2);
                if (pickupDayOptions.get(options1).equals("后天"))
                    SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(3);
                SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDateSlot(pickupSlotOptions.get(options1).get(options2));
                // The slot is set and the date is cleared before showPickupTime redraws the row
                // from the order.
                SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setPickupDate("");
                showPickupTime();
            }
        });
        // Uses a custom layout: confirm calls returnData, which fires onOptionsSelect above, and
        // cancel only dismisses the picker.
        builder.setLayoutRes(R.layout.pickerview_custom_options,
                new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.btn_confirm);
                        final Button ivCancel = (Button) v.findViewById(R.id.btn_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                }).setContentTextSize(18)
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
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                });
        timePicker = builder.build();
        // The lists come from Domain in initData, and slot list i belongs to day i.
        timePicker.setPicker(pickupDayOptions, pickupSlotOptions);
    }


    /**
     * Two payment options with keys "1" and "2". On confirm the key is parsed into the order's int
     * payment type.
     */
    private void initPaymentTypes() {
        paymentTypes.clear();
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("寄付");
        keyValueBean.setChecked(false);
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("到付");
        keyValueBean1.setChecked(false);
        paymentTypes.add(keyValueBean);
        paymentTypes.add(keyValueBean1);
    }


    private void fixImageDegree(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void showPaymentDialog(final List<KeyValueBean> paymentTypes, String title) {
        // Each open starts with no selection, so pressing OK without tapping a row only shows a
        // toast.
        selectedPaymentIndex = -1;
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);//点击空白处不能消失
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, paymentTypes);
        // The content view is set after show, and each view is then looked up through the dialog's
        // window.
        alertDialog.setContentView(R.layout.my_dialog);
        ListView lvPeople = alertDialog.getWindow().findViewById(R.id.lv_customer_list);
        TextView tvTitle = alertDialog.getWindow().findViewById(R.id.tv_cancel);
        TextView tvOk = alertDialog.getWindow().findViewById(R.id.tv_ok);
        TextView tvAlert = alertDialog.getWindow().findViewById(R.id.alert);
        // An empty list shows the alert text instead of the list. Here the list always holds the
        // two entries from initPaymentTypes.
        if (paymentTypes.size() > 0) {
            tvAlert.setVisibility(View.GONE);
            lvPeople.setVisibility(View.VISIBLE);
        } else {
            tvAlert.setVisibility(View.VISIBLE);
            lvPeople.setVisibility(View.GONE);
            tvAlert.setText("您还没有选择付款方式");
        }
        tvTitle.setText(title);
        lvPeople.setAdapter(selectAdapter);
        alertDialog.getWindow().findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // On confirm, the type code, the type name and the row text are all taken from the
                // chosen entry, and the order is updated through the shared logisticsInfo.
                if (selectedPaymentIndex != -1) {
                    SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setPaymentType(Integer.valueOf(paymentTypes.get(selectedPaymentIndex).getKey()));
                    paymentTypeCode = SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().getPaymentType() + "";
                    SaledExchangeLogisticeSendActivity.logisticsInfo.getExpressOrder().setPaymentTypeName(paymentTypes.get(selectedPaymentIndex).getValue());
                    tvPayMode.setText(paymentTypes.get(selectedPaymentIndex).getValue());
                    paymentTypes.get(selectedPaymentIndex).setChecked(true);
                    SellExchangeLogisticsModeOnlineFragment.this.paymentTypes = paymentTypes;
                    selectedPaymentIndex = -1;// 防止成员变量污染影响下次选择
                } else {
                    showToast("请选择付款方式");
                }
            }
        });

        lvPeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the adapter's selection map from the list, then marks only the tapped
                // position, so one row shows as selected. The index is kept for OK.
                selectAdapter.initViewMap(paymentTypes);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedPaymentIndex = position;
            }
        });
    }

    /**
     * Closes the menu and drops the reference, so a repeated call does nothing.
     */
    private void dismissPopupDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

}
