/*
 * Collects and checks the online-pickup details of an accessory shipment: goods info with an
 * optional photo, courier, desired pickup time, payment type and a note. Each tapped row reaches
 * onViewClicked, which opens a dialog, a picker or another screen. Answers come back through
 * dialog listeners or onActivityResult. They are written both to the labels and to the order in
 * the static AccessorySellLogisticsSendActivity.logisticsInfo, which this fragment shares with
 * other screens. initData builds the picker and dialogs and may prefill labels from that order, so
 * it needs the views already bound. validateForm reads the labels and copies the note and courier
 * into the order.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity;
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
import com.elneto.esh.view.popanddialog.common.AccessorySellLogisticsGoodsDialog;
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

public class AccesssorySellLogisticsModeOnlineFragment extends BaseAnnotationFragment {

    /**
     * Bound by the generated view binder; the label texts also serve as the form state that
     * validateForm checks.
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
    /**
     * Courier returned by the company screen. It stays null when the courier was only prefilled
     * from the order, and in that case validateForm leaves the order's com and comName as they
     * are.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean expressCompanyListBean;
    /**
     * Shared by the photo chooser and the payment dialog; each opening replaces it, and
     * dismissDialog also clears it.
     */
    private AlertDialog dialog;
    /**
     * Payment choices built by initList; each entry's key is parsed into the integer payment type
     * on confirm.
     */
    private List<KeyValueBean> list = new ArrayList<>();
    private AccessorySellLogisticsGoodsDialog goodsDialog;
    private DialogKeyValueSelectAdapter adapter;
    private RxPermissions rxPermissions;
    private OptionsPickerView datePickerView;
    /**
     * Day labels and, for each day, its list of time slots for the pickup picker; initData fills
     * both from Domain before initTimePicker hands them to the picker.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Row tapped in the payment dialog, or -1 when none is picked. It is reset to -1 when the dialog
     * opens and after a confirmed choice.
     */
    private int index = -1;
    /**
     * Only ever cleared in this class, so getMaxImageCount gives 1 - 0 = 1.
     */
    private List<String> imageList = new ArrayList<>();
    private final int MAX_IMAGE = 1;
    /**
     * Set true once a camera or album screen is launched, and false again when its result returns.
     * While true, the take-photo button only
     * shows a toast.
     */
    private boolean canClick = false;
    /**
     * Cleared on each album or camera result, so paths.get(0), which the preview shows, is the
     * newest image.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private LogisticsMessageDialog logisticsMessageDialog;
    /**
     * Mirrors of values written into the order; showPickupTime rebuilds the time label from
     * pickupDate and pickupDateSlot.
     */
    private String paymentType;
    private String pickupDate;
    private String pickupDateSlot;
    private String remark;
    /**
     * Name of the file the camera writes into. It is saved with the instance state because
     * onActivityResult rebuilds the path from it, and the fragment may be recreated while the
     * camera app is in front.
     */
    private String photoFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation; only a recreated fragment gets back the
        // pending camera file name.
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
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell_logistics_online;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        initList();
        rxPermissions = new RxPermissions(this);
        // The picker lists must be loaded before initTimePicker, because setPicker takes them at
        // build time and onOptionsSelect reads them by index.
        options1Items = Domain.getDateDataOption1();
        options2Items = Domain.getDateDataOption2();
        initTimePicker();
        // Both dialogs are created once and reused on every tap. goodsDialog also hosts the image
        // preview that photo results update, so it must exist before any result arrives.
        goodsDialog = new AccessorySellLogisticsGoodsDialog(mContext);
        logisticsMessageDialog = new LogisticsMessageDialog(mContext);


        // Delivery type 1 prefills every label from the existing order. Any other type starts with
        // empty labels, and validateForm rejects them until they are filled.
        if (AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryType() == 1) {
            showGoodsInfo();
            showPayMode();
            showPickupTime();
            showExpressCompanyFromOrder();
            tvMessage.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getRemark());
        }


    }

    @Override
    public void addListneer() {

    }


    /**
     * The goods and note dialogs are shown first and then given a fresh listener on each tap,
     * which replaces the previous listener before the user can act.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_info:

                goodsDialog.show();

                goodsDialog.setOnSubmitListener(new AccessorySellLogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean intent) {
                        // The label joins the category name and the weight with the kilogram unit;
                        // for example, a weight of 2 shows as name/2公斤.
                        tvGoodsInfo.setText(intent.getExpressOrder().getGoodsCategoryTypeName() + "/" + intent.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onOtherClick() {
                        // With the list just cleared, 1 - 0 = 1 > 0, so the photo chooser opens.
                        imageList.clear();
                        if ((MAX_IMAGE - imageList.size()) > 0) {
                            showPhotoChooser();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;
            case R.id.rl_express_company:

                Intent intent = new Intent(mContext, LogisticsCompanyOnlineActivity.class);

                // 5761 is matched in onActivityResult, where the chosen courier is read from the
                // list extra.
                startActivityForResult(intent, 5761);


                break;
            case R.id.rl_hope_time:

                datePickerView.show();

                break;
            case R.id.rl_pay_mode:
                showPayTypeDialog(list, "付款方式");
                break;
            case R.id.rl_message:

                logisticsMessageDialog.show();

                logisticsMessageDialog.setSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String value) {

                        // The note is kept in three places: the field, the label and the shared
                        // order.
                        remark = value;
                        tvMessage.setText(remark);
                        AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setRemark(remark);
                    }
                });
                break;
        }
    }

    private void initList() {

        // Clearing first means a repeat call still yields exactly two entries, with both checked
        // flags reset to false.
        list.clear();

        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("寄付");
        bean1.setChecked(false);

        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("到付");
        bean2.setChecked(false);

        list.add(bean1);
        list.add(bean2);

    }

    private void requestCameraPermission() {
        // requestEach emits one result per permission. A denial of either camera or storage shows
        // the toast, and the camera opens only when the CAMERA result itself is granted.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<com.tbruyelle.rxpermissions2.Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, mContext.getString(R.string.camera_notpermission), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }

    private void showPhotoChooser() {

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_photo, null);
        dialogView.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chooser closes before either action. While a camera or album screen is still
                // pending (canClick true), this tap only shows a wait toast.
                dismissDialog();
                if (canClick) {
                    //不可点
                    showToast("正在处理图片，请稍后");

                } else {
                    //可点
                    requestCameraPermission();
                }
            }
        });
        dialogView.findViewById(R.id.btn_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                // limit tells the album screen how many images it may return: MAX_IMAGE minus
                // imageList.size(), which is 1 here.
                intent.putExtra("limit", getMaxImageCount());
                startActivityForResult(intent, 2000);
                // Set after launching, so take-photo taps are blocked until onActivityResult
                // resets it.
                canClick = true;
            }
        });

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogView);
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset for album and camera results whatever the result code, so cancelling either screen
        // also re-enables the take-photo button.
        if (requestCode == 2000 || requestCode == 8192) {
            canClick = false;
        }

        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {// 获取快递公司的返回

            // The courier arrives as a serializable extra; its key is shown as the name, and
            // validateForm later stores its value as the order's com.
            expressCompanyListBean = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            showExpressCompany();

        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {// 图片库

            ArrayList<Image> imgs = data.getParcelableArrayListExtra("images");
            if (imgs != null) {

                // Only a non-null image list replaces the earlier paths. Each path is rotated in
                // place and kept even when rotation throws.
                paths.clear();
                for (int i = 0; i < imgs.size(); i++) {
                    paths.add(imgs.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, imgs.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The first path is previewed in the goods dialog's image view.
                HttpRequestUtils.loadPicassoImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_logo), paths.get(0));
            }

        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // The path is rebuilt from photoFileName because the camera wrote to the file named in
            // openCamera. The loading dialog stays up until compression reports success or
            // failure.
            File file = new File(Constants.picturesDirectory, photoFileName);
            showLoadDialog();
            compressAndUpload(file);
        }
    }

    private void showExpressCompany() {
        // The key is the courier name shown to the user; the value is the code that validateForm
        // copies into the order.
        tvExpressCompany.setText(expressCompanyListBean.getKey());

    }

    private void showExpressCompanyFromOrder() {
        // A courier prefilled from the order leaves expressCompanyListBean null.
        tvExpressCompany.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getComName());
    }

    private void showPickupTime() {

        pickupDate = AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getPickupDate();
        pickupDateSlot = AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getPickupDateSlot();

        // Date and slot are joined by two spaces. After a picker choice the date is "", so for a
        // chosen slot S the label reads "  S".
        tvHopeTime.setText(pickupDate+"  "+pickupDateSlot);

    }

    private void showGoodsInfo() {

        if (!TextUtils.isEmpty(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getGoodsCategoryTypeName() + "/" + AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getGoodsWeight() + "公斤");
        }

    }

    private void showPayMode() {

        // Concatenating with "" turns the integer type into text; for example, 2 becomes "2".
        paymentType = "" + AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getPaymentType();
        tvPayMode.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getPaymentTypeName());
    }


    private void openCamera() {
        // A millisecond timestamp keeps each photo name distinct. The name is set before the
        // camera launches so the result handler can find the file.
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";

        // When external storage is not mounted, nothing is launched and canClick stays false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }

                File file = new File(Constants.picturesDirectory, photoFileName);
                // FileUriHelper supplies the Uri handed to the camera, and
                // FLAG_GRANT_WRITE_URI_PERMISSION lets the camera app write the picture through
                // it.
                Uri cameraCaptureUri = FileUriHelper.getUriForFile(mContext, file);
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, 8192);
                canClick = true;
            } catch (Exception e) {
                e.printStackTrace();
                showToast("打开相机失败");
            }
        }
    }

    private int getMaxImageCount() {
        return MAX_IMAGE - imageList.size();
    }

    private void dismissDialog() {
        // Only a dialog that is showing gets dismissed and forgotten; an already closed one stays
        // referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Builds the two-level day and slot picker once. Its custom layout drives it: submit calls
     * returnData, which reports the current selection to onOptionsSelect, and cancel only
     * dismisses.
     */
    private void initTimePicker() {

        //条件选择器
        datePickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2);

                // A slot whose text contains the marker 约满 is refused with a toast, and the picker
                // stays open so another time can be chosen.
                if (options2Items.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToastText(mContext, "请选择其他时间");
                } else {
                    datePickerView.dismiss();

                    // Day labels map to pickup day types: 今天 gives 1, 明天 gives 2 and 后天 gives 3.
                    // Any other label leaves the order's day type unchanged.
                    if (options1Items.get(options1).equals("今天")) {
                        AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(1);
                    }
                    if (options1Items.get(options1).equals("明天")) {
                        AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(2);
                    }
                    if (options1Items.get(options1).equals("后天")) {
                        AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setPickupDayType(3);
                    }
                    AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setPickupDateSlot(options2Items.get(options1).get(options2));
                    // The date is cleared and only the slot is kept, and showPickupTime then
                    // redraws the label from the order.
                    AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setPickupDate("");
                    showPickupTime();


                }

            }
        })
                .setLayoutRes(R.layout.choose_hour, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button tvSubmit = (Button) v.findViewById(R.id.tvSubmit);
                        Button ivCancel = (Button) v.findViewById(R.id.ivCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePickerView.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                datePickerView.dismiss();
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
                        String str = "options1: " + options1 + "\n" + "options2: " + options2 + "\n" + "options3: " + options3;

                    }
                })
                .build();

        // The slot list for a day sits at that day's index, which is the same index
        // onOptionsSelect uses to look it up.
        datePickerView.setPicker(options1Items, options2Items);

    }

    private void fixImageRotation(File file) {
        try {
            // Rotation happens in place. An IOException is only logged, and the file is used as it
            // is.
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //付款方式选择框
    private void showPayTypeDialog(List<KeyValueBean> list, String title) {
        // Starts with no row picked, so confirming before a tap shows a toast and leaves the order
        // unchanged.
        index = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_warehouse_select);
        ListView lv_kind = (ListView) dialog.getWindow().findViewById(R.id.lv_kind);
        TextView title_dialog = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvSure = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        TextView no_data = (TextView) dialog.getWindow().findViewById(R.id.tv_empty_view);
        // An empty list hides the ListView and shows the empty-state text instead.
        if (list.size() > 0) {
            no_data.setVisibility(View.GONE);
            lv_kind.setVisibility(View.VISIBLE);
        } else {//无数据的处理
            no_data.setVisibility(View.VISIBLE);
            lv_kind.setVisibility(View.GONE);
            no_data.setText("您还没有选择付款方式");
        }
        title_dialog.setText(title);
        lv_kind.setAdapter(adapter);

        View canncel = dialog.getWindow().findViewById(R.id.tv_cancel);
        canncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For example, tapping the second row sets index to 1. Confirm then stores
                // Integer.valueOf("2") = 2 as the payment type, and the entry's value as the type
                // name and label. index goes back to -1 after a confirmed choice.
                if (index != -1) {
                    AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setPaymentType(Integer.valueOf(list.get(index).getKey()));
                    paymentType = "" + AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().getPaymentType();
                    AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setPaymentTypeName(list.get(index).getValue());
                    tvPayMode.setText(list.get(index).getValue());
                    list.get(index).setChecked(true);
                    AccesssorySellLogisticsModeOnlineFragment.this.list = list;
                    index = -1;

                } else {
                    showToast("请选择付款方式");
                }
            }
        });

        lv_kind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap(list) runs before the tapped position is marked selected and the
                // list is redrawn; index records the position for confirm.
                adapter.initViewMap(list);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                index = position;
            }
        });
    }


    /**
     * 鲁班压缩方法
     */
    private void compressAndUpload(final File imgFile) {
        // Compresses the captured file under a timestamp name. On success it is rotated, replaces
        // paths, and is previewed. Errors show a toast.
        Luban.get(mContext).load(imgFile).putGear(3).setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The loading dialog shown before compression is hidden on both success
                        // and error.
                        hideLoadingDialog();
                        fixImageRotation(file);

                        // Replacing paths instead of appending to it makes paths.get(0), the
                        // previewed image, this compressed file.
                        paths.clear();
                        paths.add(file.getAbsolutePath());
                        HttpRequestUtils.loadPicassoImage(mContext, (ImageView) goodsDialog.findViewById(R.id.iv_logo), paths.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("图片压缩失败");
                    }
                }).launch();
    }


    public boolean validateForm() {

        // Labels are checked in this order: goods, courier, payment, time. The first empty one
        // shows its toast and returns false before anything is written to the order.
        if (TextUtils.isEmpty(tvGoodsInfo.getText().toString())) {
            showToast("请选择物品信息");
            return false;
        }
        if (TextUtils.isEmpty(tvExpressCompany.getText().toString())) {
            showToast("请选择快递公司");
            return false;
        }
        if (TextUtils.isEmpty(tvPayMode.getText().toString())) {
            showToast("请选择付款方式");
            return false;
        }
        if (TextUtils.isEmpty(tvHopeTime.getText().toString())) {
            showToast("请选择期望上门时间");
            return false;
        }
        // Reached only when all four labels are filled. The note label is copied, and so is the
        // courier, but the courier only if one was picked through the company screen: its value
        // becomes com and its key becomes comName.
        AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setRemark(tvMessage.getText().toString());
        if (expressCompanyListBean != null) {
            AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setCom(expressCompanyListBean.getValue());
            AccessorySellLogisticsSendActivity.logisticsInfo.getExpressOrder().setComName(expressCompanyListBean.getKey());
        }
        return true;
    }

}
