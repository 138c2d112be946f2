/*
 * A form fragment that fills in and edits the express order held in the static
 * AllocationSendActivity.logisticsResult. initData builds the payment choices, the pickup-time
 * picker and two dialogs. When the order's delivery type is 1, initData also copies the goods,
 * payment, pickup time, company and remark from the order into the labels. Row clicks arrive
 * through onViewClicked. Payment, pickup time and remark are written back into the shared order as
 * soon as they are picked; the chosen company and the remark label's text are written by
 * checkSubmitData. Photos from the camera or album return through onActivityResult and are added
 * to compressedImagePaths; camera photos are compressed first. isProcessingImage keeps a second
 * camera launch from starting while a photo is pending, and the first stored path is shown in the
 * goods dialog.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.elneto.esh.activity.application.accessory.netallocation.AllocationCompanyOnlineActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationSendActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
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
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.AllocationGoodsDialog;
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

/**
 * 网点调配子页 - 在线下单
 */
public class AllocationModeOnlineFragment extends BaseAnnotationFragment {

    /**
     * These views are assigned by the generated ViewBinder and set back to null on unbind, so they
     * stay package-private and are only valid while the view is bound.
     */
    TextView tvGoodsInfo;
    RelativeLayout rlGoodsInfo;
    TextView tvExpressCompany;
    RelativeLayout rlExpressCompany;
    TextView tvHopeTime;
    RelativeLayout rlHopeTime;
    TextView tvPayMode;
    RelativeLayout rlPayMode;
    TextView tvMessage;
    RelativeLayout rlMessage;

    private AllocationGoodsDialog goodsDialog;
    private LogisticsMessageDialog messageDialog;
    private OptionsPickerView timePicker;
    /**
     * Holds whichever was created last, the photo-source dialog or the payment dialog;
     * dismissDateDialog also sets it to null.
     */
    private AlertDialog dateDialog;

    private DialogKeyValueSelectAdapter selectAdapter;
    private List<KeyValueBean> paymentOptions = new ArrayList<>();
    /**
     * -1 means no row has been tapped in the open payment dialog; the value is reset when the
     * dialog opens and after a confirmed choice.
     */
    private int selectedPaymentIndex = -1;

    private List<String> dateOptions = new ArrayList<>();
    /**
     * Parallel to dateOptions: timeSlotOptions.get(i) lists the slots for dateOptions.get(i), and
     * the picker indexes both lists with the same first-wheel position.
     */
    private List<List<String>> timeSlotOptions = new ArrayList<>();

    private String paymentTypeValue;
    /**
     * Set only from the company screen's result. Its key is the label shown in the form, and
     * checkSubmitData writes its value as the order's com field.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean selectedExpressCompany;
    private String remark;
    private String pickupDate;
    private String pickupDateSlot;

    private RxPermissions permissions;
    private List<String> selectedImages = new ArrayList<>();
    /**
     * With selectedImages empty this gives a remaining count of 1, which is passed to the album
     * screen as its limit.
     */
    private final int maxImageCount = 1;
    /**
     * The name is saved in the instance state because the fragment can be recreated while the
     * camera app is in front, and onActivityResult needs the name to find the photo.
     */
    private String cameraFileName;
    /**
     * Set when the camera or album is launched and cleared once its image is handled. The camera
     * button refuses to start while it is true.
     */
    private boolean isProcessingImage = false;

    /**
     * Album and camera images are appended here and cleared when the photo is reset. The preview
     * loads index 0.
     */
    private ArrayList<String> compressedImagePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFileName = savedInstanceState.getString("cameraFileName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraFileName", cameraFileName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expressage_allocation_send_form;
    }

    @Override
    public void initData() {
        // The payment list is filled before either dialog can open; clear() inside it keeps a
        // repeated initData from adding duplicate entries.
        initPaymentOptions();
        permissions = new RxPermissions(this);
        // Both lists must be loaded before initTimePicker, because setPicker binds the wheels to
        // these exact list objects.
        dateOptions = Domain.getDateDataOption1();
        timeSlotOptions = Domain.getDateDataOption2();
        initTimePicker();
        goodsDialog = new AllocationGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);
        // Expects the shared logisticsResult to be set before this runs. With delivery type 1 the
        // labels are filled from the existing order; any other type leaves them empty for the user
        // to fill.
        if (AllocationSendActivity.logisticsResult.getDeliveryType() == 1) {
            showGoodsInfo();
            showPayMode();
            showPickupTime();
            showExpressCompanyFromOrder();
            tvMessage.setText(AllocationSendActivity.logisticsResult.getExpressOrder().getRemark());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any album result, including a cancel, releases the image lock. A camera result releases
        // it only when it is not OK; on OK the lock stays until compression succeeds or fails.
        if (requestCode == 0x7d0 || (requestCode == 0x2000 && resultCode != Activity.RESULT_OK)) {
            isProcessingImage = false;
        }
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            // The company screen returns its selected entry as a serializable extra named "list".
            selectedExpressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            showSelectedExpressCompany();
        } else if (requestCode == 0x7d0 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    // The path is recorded before rotation is attempted, so a failed rotation is
                    // only logged and the image is kept.
                    compressedImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The goods dialog's preview shows the first stored path, so with several paths
                // only the earliest one is displayed.
                HttpRequestUtils.loadPicassoImage(mContext, goodsDialog.findViewById(R.id.iv_transport_closed), compressedImagePaths.get(0));
            }
        } else if (requestCode == 0x2000 && resultCode == Activity.RESULT_OK) {
            // Rebuilds the same path openCamera gave the camera app, from the restored or current
            // cameraFileName.
            File photoFile = new File(Constants.picturesDirectory, cameraFileName);
            // The loading dialog shown here is hidden in the compression error callback.
            showLoadDialog();
            compressAndAddImage(photoFile);
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_express_company:
                Intent intent = new Intent(mContext, AllocationCompanyOnlineActivity.class);
                startActivityForResult(intent, 5761);
                break;
            case R.id.rl_goods_info:
                // A new submit listener replaces the previous one on every click, so only the
                // latest anonymous instance receives callbacks.
                goodsDialog.show();
                goodsDialog.setOnSubmitListener(new AllocationGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean resultValue) {
                        // Shows the category name, a slash and the weight with the kilogram
                        // suffix. For example, a category and a weight of 5 are displayed as that
                        // category's name, then "/5公斤".
                        tvGoodsInfo.setText(resultValue.getExpressOrder().getGoodsCategoryTypeName() + "/" + resultValue.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onReset() {
                        selectedImages.clear();
                        compressedImagePaths.clear();
                        // Both lists were just cleared, so this works out to 1 - 0 = 1 and the
                        // photo-source dialog opens.
                        int remainingCount = maxImageCount - selectedImages.size();
                        if (remainingCount > 0) {
                            showPhotoPickerDialog();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_hope_time:
                timePicker.show();
                break;
            case R.id.rl_pay_mode:
                showPaymentDialog(paymentOptions, "付款方式");
                break;
            case R.id.rl_message:
                messageDialog.show();
                messageDialog.setSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String result) {
                        remark = result;
                        tvMessage.setText(remark);
                        // The remark goes into the shared order straight away; checkSubmitData
                        // later overwrites it with whatever tvMessage shows.
                        AllocationSendActivity.logisticsResult.getExpressOrder().setRemark(remark);
                    }
                });
                break;
        }
    }

    /**
     * Keys "1" and "2" are parsed to ints when a payment choice is confirmed; the values are the
     * labels shown in the list and the form.
     */
    private void initPaymentOptions() {
        paymentOptions.clear();
        KeyValueBean cashOption = new KeyValueBean();
        cashOption.setKey("1");
        cashOption.setValue("寄付");
        cashOption.setChecked(false);
        KeyValueBean remittanceOption = new KeyValueBean();
        remittanceOption.setKey("2");
        remittanceOption.setValue("到付");
        remittanceOption.setChecked(false);
        paymentOptions.add(cashOption);
        paymentOptions.add(remittanceOption);
    }

    private void requestCameraPermission() {
        // requestEach emits one result for each permission name. Any denial shows a toast, and the
        // camera opens as soon as CAMERA is granted, whatever the storage result is.
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, mContext.getString(R.string.cannotopencamera), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });
    }

    private void showPhotoPickerDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_select_binning, null);
        dialogView.findViewById(R.id.btn_time_select_dialog_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDateDialog();
                // Blocks a second camera launch while an earlier camera or album image is still
                // pending.
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                requestCameraPermission();
            }
        });
        dialogView.findViewById(R.id.btn_time_select_dialog_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDateDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                // Tells the album screen how many images it may return.
                intent.putExtra("limit", getRemainingImageCount());
                startActivityForResult(intent, 0x7d0);
                // The lock is set after the launch and released in onActivityResult for the album
                // request code.
                isProcessingImage = true;
            }
        });
        // Stored in dateDialog so both source buttons can close it through dismissDateDialog.
        dateDialog = new AlertDialog.Builder(mContext).create();
        dateDialog.setCanceledOnTouchOutside(true);
        dateDialog.setView(dialogView);
        dateDialog.show();
    }

    private void showSelectedExpressCompany() {
        tvExpressCompany.setText(selectedExpressCompany.getKey());
    }

    private void showExpressCompanyFromOrder() {
        tvExpressCompany.setText(AllocationSendActivity.logisticsResult.getExpressOrder().getComName());
    }

    private void showPickupTime() {
        pickupDate = AllocationSendActivity.logisticsResult.getExpressOrder().getPickupDate();
        pickupDateSlot = AllocationSendActivity.logisticsResult.getExpressOrder().getPickupDateSlot();
        // The date and slot are joined with two spaces; after a picker choice the date is empty,
        // so the label starts with those spaces.
        tvHopeTime.setText(pickupDate + "  " + pickupDateSlot);
    }

    private void showGoodsInfo() {
        // The label is filled only when the order already has a category name, so checkSubmitData
        // still asks for goods info on an order without one.
        if (!TextUtils.isEmpty(AllocationSendActivity.logisticsResult.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(AllocationSendActivity.logisticsResult.getExpressOrder().getGoodsCategoryTypeName() + "/" + AllocationSendActivity.logisticsResult.getExpressOrder().getGoodsWeight() + "公斤");
        }
    }

    private void showPayMode() {
        // Concatenation turns the order's numeric payment type into its string form, so a type of
        // 2 is stored as "2".
        paymentTypeValue = "" + AllocationSendActivity.logisticsResult.getExpressOrder().getPaymentType();
        tvPayMode.setText(AllocationSendActivity.logisticsResult.getExpressOrder().getPaymentTypeName());
    }

    private void openCamera() {
        // A timestamped name keeps each capture in its own file. It is assigned before the storage
        // check, so the name changes even when nothing is launched.
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage nothing is launched and the image lock stays released.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            File imageFile = new File(Constants.picturesDirectory, cameraFileName);
            Uri imageUri = FileUriHelper.getUriForFile(mContext, imageFile);
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the extra key the capture intent reads to learn where to write the
            // full-size photo; the write grant lets the camera app write to that content URI.
            cameraIntent.putExtra("output", imageUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, 0x2000);
            // If anything above throws, this line is skipped, so a failed launch leaves the lock
            // released.
            isProcessingImage = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDateDialog() {
        // Safe to call when no dialog exists or the dialog is already closed.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
            dateDialog = null;
        }
    }

    private int getRemainingImageCount() {
        return maxImageCount - selectedImages.size();
    }

    private void initTimePicker() {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String selectedTime = dateOptions.get(options1) + timeSlotOptions.get(options1).get(options2);
                // A slot whose text contains the fully-booked marker is rejected before dismiss,
                // so the picker stays open for another choice.
                if (timeSlotOptions.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToastText(mContext, "请选择其他时间");
                    return;
                }
                timePicker.dismiss();
                // The day labels map to pickup day types 1, 2 and 3. For example, choosing the
                // second day label sets type 2, and any other label leaves the type unchanged.
                if (dateOptions.get(options1).equals("今天")) {
                    AllocationSendActivity.logisticsResult.getExpressOrder().setPickupDayType(1);
                }
                if (dateOptions.get(options1).equals("明天")) {
                    AllocationSendActivity.logisticsResult.getExpressOrder().setPickupDayType(2);
                }
                if (dateOptions.get(options1).equals("后天")) {
                    AllocationSendActivity.logisticsResult.getExpressOrder().setPickupDayType(3);
                }
                AllocationSendActivity.logisticsResult.getExpressOrder().setPickupDateSlot(timeSlotOptions.get(options1).get(options2));
                // The date is cleared here, so the order and the label keep only the day type and
                // the slot.
                AllocationSendActivity.logisticsResult.getExpressOrder().setPickupDate("");
                showPickupTime();
            }
        });
        pickerBuilder.setLayoutRes(R.layout.time_piker_view, new CustomListener() {
            @Override
            public void customLayout(View view) {
                final Button btnOk = view.findViewById(R.id.btnOk);
                Button btnCancel = view.findViewById(R.id.btnCancel);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheels' current positions to onOptionsSelect,
                        // which decides whether to close the picker.
                        timePicker.returnData();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        });
        pickerBuilder.setContentTextSize(18);
        pickerBuilder.setDividerType(WheelView.DividerType.WRAP);
        pickerBuilder.setBgColor(0);
        // The picker opens on the first date and its first slot.
        pickerBuilder.setSelectOptions(0, 0);
        pickerBuilder.setTextColorCenter(0xFF000000);
        pickerBuilder.isRestoreItem(true);
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.setOutSideColor(0);
        pickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        });
        timePicker = pickerBuilder.build();
        // Linking the lists makes the second wheel show timeSlotOptions.get(i) for the date chosen
        // in the first wheel.
        timePicker.setPicker(dateOptions, timeSlotOptions);
    }

    /**
     * Rotation errors are only logged, so the compressed file is still added after a failed
     * rotation.
     */
    private void fixImageDegree(File imageFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showPaymentDialog(final List<KeyValueBean> options, String title) {
        // Clears any selection left over from an earlier dialog so confirm cannot reuse it.
        selectedPaymentIndex = -1;
        dateDialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView, so the custom layout replaces the alert's
        // content and its views can be found through the window.
        dateDialog.show();
        dateDialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dateDialog.setContentView(R.layout.dialog_send_order_status);
        ListView listView = dateDialog.getWindow().findViewById(R.id.lv_send_order_dialog);
        TextView dialogTitle = dateDialog.getWindow().findViewById(R.id.tv_send_order_dialog_title);
        TextView dialogConfirm = dateDialog.getWindow().findViewById(R.id.tv_send_order_dialog_determine);
        TextView dialogEmpty = dateDialog.getWindow().findViewById(R.id.tv_send_order_dialog_empty);
        // An empty options list hides the list and shows a message in its place.
        if (options.size() > 0) {
            dialogEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            dialogEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            dialogEmpty.setText("您还没有选择付款方式");
        }
        dialogTitle.setText(title);
        listView.setAdapter(selectAdapter);
        dateDialog.getWindow().findViewById(R.id.tv_send_order_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
                // Confirm closes the dialog either way; without a tapped row it only shows a toast
                // and changes nothing.
                if (selectedPaymentIndex != -1) {
                    // The tapped option's key is parsed into the order's payment type. For
                    // example, key "2" becomes 2, and the option's label becomes the payment type
                    // name.
                    AllocationSendActivity.logisticsResult.getExpressOrder().setPaymentType(Integer.valueOf(options.get(selectedPaymentIndex).getKey()));
                    paymentTypeValue = "" + AllocationSendActivity.logisticsResult.getExpressOrder().getPaymentType();
                    AllocationSendActivity.logisticsResult.getExpressOrder().setPaymentTypeName(options.get(selectedPaymentIndex).getValue());
                    tvPayMode.setText(options.get(selectedPaymentIndex).getValue());
                    options.get(selectedPaymentIndex).setChecked(true);
                    // From the payment row this is the same list that was passed in, so the marked
                    // checked flag is kept for the next time the dialog opens.
                    paymentOptions = options;
                    selectedPaymentIndex = -1;
                } else {
                    showToast("请选择在保状态");
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting the adapter's selection map before marking the tapped position keeps
                // at most one row highlighted.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedPaymentIndex = position;
            }
        });
    }

    private void compressAndAddImage(File imageFile) {
        Luban.get(mContext)
                .load(imageFile)
                .putGear(3)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The image lock is released on both success and error, so one failed
                        // compression does not block later captures.
                        isProcessingImage = false;
                        fixImageDegree(file);
                        compressedImagePaths.add(file.getAbsolutePath());
                        // As with album picks, the preview shows the first stored path rather than
                        // the one just compressed.
                        HttpRequestUtils.loadPicassoImage(mContext, goodsDialog.findViewById(R.id.iv_transport_closed), compressedImagePaths.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        isProcessingImage = false;
                        hideLoadingDialog();
                        showToast("图片压缩失败，请重试");
                    }
                })
                .launch();
    }

    // 表单校验，通过后把备注和快递公司写入订单
    public boolean checkSubmitData() {
        // The checks read the displayed labels, so values filled in from the order by initData
        // also pass. The payment row is not checked.
        if (TextUtils.isEmpty(tvGoodsInfo.getText().toString())) {
            showToast("请选择物品信息");
            return false;
        }
        if (TextUtils.isEmpty(tvExpressCompany.getText().toString())) {
            showToast("请选择快递公司");
            return false;
        }
        if (TextUtils.isEmpty(tvHopeTime.getText().toString())) {
            showToast("请选择期望上门时间");
            return false;
        }
        // The remark is taken from the label, so text from the order or from the remark dialog
        // both end up in the order.
        AllocationSendActivity.logisticsResult.getExpressOrder().setRemark(tvMessage.getText().toString());
        // The company is written only when it was picked on the company screen; otherwise the
        // order keeps the company it already had.
        if (selectedExpressCompany != null) {
            AllocationSendActivity.logisticsResult.getExpressOrder().setCom(selectedExpressCompany.getValue());
            AllocationSendActivity.logisticsResult.getExpressOrder().setComName(selectedExpressCompany.getKey());
        }
        return true;
    }
}
