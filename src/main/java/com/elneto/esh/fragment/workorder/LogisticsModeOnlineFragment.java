/*
 * Fragment that collects the online-express part of a logistics order: goods info, express
 * company, expected pickup time, payment type and a remark. Each row click goes through
 * onViewClicked to a dialog, a picker or the company screen. The chosen values are shown in the
 * row labels and written directly into the static order held in
 * LogisticsSendActivity.logisticsResult, which this fragment shares with its host. initData builds
 * the payment list, the picker and the dialogs, and fills the labels from the existing order when
 * its delivery type is 1. Photo capture and album selection return through onActivityResult and
 * update the goods dialog's image, and checkData validates the labels and copies the remark and
 * company into the order.
 */
package com.elneto.esh.fragment.workorder;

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
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.LogisticsCompanyOnlineActivity;
import com.elneto.esh.activity.workorder.LogisticsSendActivity;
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
import com.elneto.esh.view.popanddialog.common.LogisticsGoodsDialog;
import com.elneto.esh.view.popanddialog.common.LogisticsMessageDialog;
import com.contrarywind.view.WheelView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 物流信息
 */
public class LogisticsModeOnlineFragment extends BaseAnnotationFragment {
    /**
     * Package-private so the generated ViewBinder can assign them; null before bind and after
     * unbind.
     */
    TextView tvGoodsInfo;
    RelativeLayout rlGoodsInfo;
    TextView tvExpressCompany;
    RelativeLayout rlExpressCompany;
    TextView tvHopeTime;//期望上门时间
    RelativeLayout rlHopeTime;
    TextView tvPayMode;
    RelativeLayout rlPayMode;
    TextView tvMessage;//留言
    RelativeLayout rlMessage;
    /**
     * Two fixed entries built by initPaymentTypes; a confirmed choice in showKeyValueDialog marks
     * its entry checked and assigns the dialog's list back here.
     */
    private List<KeyValueBean> paymentTypes = new ArrayList<>();//付款方式
    private DialogKeyValueSelectAdapter adapter;
    /**
     * Shared by the image-source dialog and the payment dialog, so it holds whichever of them was
     * created last.
     */
    private AlertDialog alertDialog;
    /**
     * -1 means no row has been tapped in the current payment dialog; it is reset each time the
     * dialog opens and again after a confirmed choice.
     */
    private int selectedPaymentIndex = -1;  // 选中的付款方式下标

    private String message;
    private String pickupDateSlot;//上门时间段
    private String pickupDate;//上门日期
    private OptionsPickerView pickerView;
    private String paymentTypeCode;
    /**
     * dayOptions.get(i) pairs with timeOptions.get(i): the picker's second wheel lists the slots
     * of the day chosen on the first wheel.
     */
    private List<String> dayOptions = new ArrayList<>();
    private List<List<String>> timeOptions = new ArrayList<>();
    private LogisticsGoodsDialog goodsDialog;
    private LogisticsMessageDialog messageDialog;
    private RxPermissions rxPermissions;
    private List<String> imageList = new ArrayList<>();
    /**
     * At most one goods photo; getRemainingImageCount subtracts imageList's size from this.
     */
    private final int maxImageCount = 1;
    /**
     * True while a camera capture, an album pick or a compression is in flight; the camera choice
     * in the source dialog checks it before starting another capture.
     */
    private boolean processingImage = false;
    /**
     * Name of the file the camera is asked to write, read again in onActivityResult to find the
     * photo; the millisecond timestamp gives each capture a new name.
     */
    private String photoFileName;
    /**
     * Kept in step with imageList; index 0 is the path loaded into the goods dialog's image view.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Company returned by the company screen; stays null until one is picked there, and in that
     * case checkData leaves the order's company fields as they were loaded.
     */
    private LogisticsBean.ResultValueBean.ExpressCompanyListBean expressCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_logistics_online;
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }


    /**
     * Order matters: the day and time lists must be loaded before setupPickerView hands them to
     * the picker, and both dialogs must exist before any row is clicked.
     */
    @Override
    public void initData() {
        initPaymentTypes();
        rxPermissions = new RxPermissions(this);
        //获取上门时间段
        dayOptions = Domain.getDateDataOption1();
        timeOptions = Domain.getDateDataOption2();
        setupPickerView();
        goodsDialog = new LogisticsGoodsDialog(mContext);
        messageDialog = new LogisticsMessageDialog(mContext);
        //配送方式为1时回显物流单信息
          if(LogisticsSendActivity.logisticsResult.getDeliveryType()==1){
            updateGoodsInfoFromOrder();
            updatePayModeFromOrder();
            updateHopeTime();
            setExpressCompanyFromOrder();
            tvMessage.setText(LogisticsSendActivity.logisticsResult.getExpressOrder().getRemark());
        }
    }

    // 处理快递公司选择、相册选图和拍照的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5761 is the code used when opening the company screen; data is read only on RESULT_OK,
        // so backing out keeps the previous company.
        if (requestCode == 5761 && resultCode == Activity.RESULT_OK) {
            expressCompany = (LogisticsBean.ResultValueBean.ExpressCompanyListBean) data.getSerializableExtra("list");
            updateExpressCompany();
        } else if (requestCode == 2000) {
            processingImage = false;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("images");
                if (selectedImages != null) {
                    // Earlier paths are replaced rather than appended, which matches the one-photo
                    // limit.
                    imagePaths.clear();
                    imageList.clear();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        imagePaths.add(selectedImages.get(i).path);
                        imageList.add(selectedImages.get(i).path);
                        try {
                            // Rotation is corrected in place on each selected file; an IOException
                            // is only logged and the path is still kept.
                            BitmapDegreeUtils.rotateImageIfNeeded(mContext, selectedImages.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    ImageView imageView = goodsDialog.findViewById(R.id.iv_logistics_goods_image);
                    // The goods dialog shows the first selected path.
                    HttpRequestUtils.loadPicassoImage(mContext, imageView, imagePaths.get(0));
                }
            }
        } else if (requestCode == 8192) {
            if (resultCode == Activity.RESULT_OK) {
                File picture = new File(Constants.picturesDirectory, photoFileName);
                showLoadDialog();
                compressImage(picture);
            } else {
                processingImage = false;
            }
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_info:
                goodsDialog.show();
                goodsDialog.setSubmitListener(new LogisticsGoodsDialog.SetOnSubmitListener() {
                    @Override
                    public void onSubmit(LogisticsBean.ResultValueBean resultValueBean) {
                        // Label format is category, a slash, the weight and a kilogram suffix,
                        // read from the bean the dialog returns.
                        tvGoodsInfo.setText(resultValueBean.getExpressOrder().getGoodsCategoryTypeName() + "/" + resultValueBean.getExpressOrder().getGoodsWeight() + "公斤");
                    }

                    @Override
                    public void onCancel() {
                        // The cancel path starts a photo pick: imageList is cleared first, so the
                        // remaining count is 1 - 0 = 1 and the source dialog opens.
                        imageList.clear();
                        if (getRemainingImageCount() > 0) {
                            showImageSourceDialog();
                        } else {
                            Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_express_company:
                // The result comes back in onActivityResult under the same request code.
                startActivityForResult(new Intent(mContext, LogisticsCompanyOnlineActivity.class), 5761);
                break;
            case R.id.rl_hope_time:
                //期望上门时间
                pickerView.show();
                break;
            case R.id.rl_pay_mode:
                //付款方式
                showKeyValueDialog(paymentTypes, "付款方式");
                break;
            case R.id.rl_message:
                messageDialog.show();
                messageDialog.setSubmitListener(new LogisticsMessageDialog.SetOnSubmitListener() {
                    @Override
                    public void setData(String s) {
                        message = s;
                        tvMessage.setText(message);
                        // The remark is written to the order at once; checkData copies tvMessage's
                        // text into it again before submit.
                        LogisticsSendActivity.logisticsResult.getExpressOrder().setRemark(message);
                    }
                });
                break;
        }
    }

    /**
     * Keys are numeric codes parsed with Integer.valueOf when a choice is confirmed, and values
     * are the labels shown. Clearing the list first stops repeated calls from adding duplicate
     * entries.
     */
    private void initPaymentTypes() {
        paymentTypes.clear();
        KeyValueBean keyValue1 = new KeyValueBean();
        keyValue1.setKey("1");
        keyValue1.setValue("寄付");
        keyValue1.setChecked(false);

        KeyValueBean keyValue2 = new KeyValueBean();
        keyValue2.setKey("2");
        keyValue2.setValue("到付");
        keyValue2.setChecked(false);

        paymentTypes.add(keyValue1);
        paymentTypes.add(keyValue2);
    }

    // 请求相机权限
    private void requestCameraPermission() {
        // requestEach emits one result per permission. Any denied permission shows a toast, and
        // the camera opens only when CAMERA is granted, so a granted camera with denied storage
        // still opens the camera but also toasts.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (!permission.granted) {
                Toast.makeText(mContext, mContext.getString(R.string.camera_permissions), Toast.LENGTH_SHORT).show();
            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                openCamera();
            }
        });
    }

    // 显示图片来源选择对话框
    private void showImageSourceDialog() {
        // Two-choice sheet, camera or album; each choice closes this dialog before acting.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_signature, null);
        dialogView.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog();
                // Blocks a second capture while an earlier capture, pick or compression has not
                // finished.
                if (processingImage) {
                    showToast("正在处理图片，请稍后");
                } else {
                    requestCameraPermission();
                }
            }
        });

        dialogView.findViewById(R.id.tv_select_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog();
                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                // 传递剩余可选图片数量
                int remainingCount = getRemainingImageCount();
                intent.putExtra("limit", remainingCount);
                startActivityForResult(intent, 2000);
                // Set after the album is launched and cleared in onActivityResult for code 2000.
                processingImage = true;
            }
        });

        // Stored in alertDialog so dismissAlertDialog can close it from either button.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * 设置快递公司
     */
    private void updateExpressCompany() {
        // The bean's key is shown as the company name; checkData later stores the key as comName
        // and the value as com.
        tvExpressCompany.setText(expressCompany.getKey());
    }

    /**
     * 从物流单设置快递公司名称
     */
    private void setExpressCompanyFromOrder() {
        tvExpressCompany.setText(LogisticsSendActivity.logisticsResult.getExpressOrder().getComName());
    }

    /**
     * 更新期望上门时间
     */
    private void updateHopeTime() {
        pickupDate = LogisticsSendActivity.logisticsResult.getExpressOrder().getPickupDate();
        pickupDateSlot = LogisticsSendActivity.logisticsResult.getExpressOrder().getPickupDateSlot();
        // Date and slot are joined by two spaces. After a picker choice the date is empty, so the
        // label shows the two spaces followed by the slot, which is never empty for checkData.
        tvHopeTime.setText(pickupDate + "  " + pickupDateSlot);
    }

    /**
     * 物品信息
     */
    private void updateGoodsInfoFromOrder() {
        // With no category name the label is left as it is, so checkData still asks for goods
        // info.
        if (!TextUtils.isEmpty(LogisticsSendActivity.logisticsResult.getExpressOrder().getGoodsCategoryTypeName())) {
            tvGoodsInfo.setText(LogisticsSendActivity.logisticsResult.getExpressOrder().getGoodsCategoryTypeName() + "/" + LogisticsSendActivity.logisticsResult.getExpressOrder().getGoodsWeight() + "公斤");
        }

    }

    /**
     * 付款方式
     */
    private void updatePayModeFromOrder() {
        // Appending "" turns the numeric payment type into text, for example 2 becomes "2".
        paymentTypeCode = LogisticsSendActivity.logisticsResult.getExpressOrder().getPaymentType() + "";
        tvPayMode.setText(LogisticsSendActivity.logisticsResult.getExpressOrder().getPaymentTypeName());
    }

    // 打开相机拍照
    private void openCamera() {
        long currentTime = System.currentTimeMillis();
        photoFileName = "camera_receipt_" + currentTime + ".jpg";
        // Returns without launching when external storage is not mounted; photoFileName is already
        // set, but processingImage stays false.
        if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            File picture = new File(Constants.picturesDirectory, photoFileName);
            // The camera app writes to this Uri, and FLAG_GRANT_WRITE_URI_PERMISSION grants it
            // write access there.
            Uri uri = FileUriHelper.getUriForFile(mContext, picture);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(intent, 8192);
            // Set only once the camera intent has started; an exception inside the try leaves it
            // false and is only logged.
            processingImage = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭 AlertDialog
    private void dismissAlertDialog() {
        // Nulling after dismiss means a later call finds nothing to close and does nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    // 计算剩余可添加的图片数量
    private int getRemainingImageCount() {
        // For example 1 - 0 = 1 with no photo and 1 - 1 = 0 with one.
        return maxImageCount - imageList.size();
    }

    /**
     * 初始化期望上门日期和期望上门时间区间选择
     */
    private void setupPickerView() {
        //配置部分参数
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dayOptions.get(options1)
                        + timeOptions.get(options1).get(options2);
                // A slot whose text contains 约满 is refused with a toast, and the picker stays open
                // for another choice.
                if (timeOptions.get(options1).get(options2).contains("约满")) {
                    CommonUtil.showToastText(mContext, "请选择其他时间");
                    return;
                }

                pickerView.dismiss();
                // Day labels map to a pickup day type: 今天 to 1, 明天 to 2 and 后天 to 3; any other
                // label leaves the order's previous type unchanged.
                if (dayOptions.get(options1).equals("今天")) {
                    LogisticsSendActivity.logisticsResult.getExpressOrder().setPickupDayType(1);
                }
                if (dayOptions.get(options1).equals("明天")) {
                    LogisticsSendActivity.logisticsResult.getExpressOrder().setPickupDayType(2);
                }
                if (dayOptions.get(options1).equals("后天")) {
                    LogisticsSendActivity.logisticsResult.getExpressOrder().setPickupDayType(3);
                }
                LogisticsSendActivity.logisticsResult.getExpressOrder().setPickupDateSlot(timeOptions.get(options1).get(options2));
                // The date is cleared and only the day type and slot are stored; updateHopeTime
                // then reads these back from the order to refresh the label.
                LogisticsSendActivity.logisticsResult.getExpressOrder().setPickupDate("");
                updateHopeTime();

            }
        })

                .setLayoutRes(R.layout.pickerview_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                            }
                        });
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
        pickerView = optionsPickerBuilder.build();
        // Linking the two lists makes the second wheel follow the day chosen on the first.
        pickerView.setPicker(dayOptions, timeOptions);
    }

    // 修复图片旋转问题
    private void fixImageRotation(File imagePath) {
        try {
            // Rotates the file in place when needed; an IOException is only logged.
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imagePath.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-choice list dialog: a row tap only records the index, and the order changes only on
     * OK.
     */
    private void showKeyValueDialog(final List<KeyValueBean> items, String items_name) {
        selectedPaymentIndex = -1;
        alertDialog = new AlertDialog.Builder(mContext)
                .create();
        alertDialog.show();
        // Touching outside does not close it, so the dialog ends only through cancel or OK.
        alertDialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(mContext, items);
        alertDialog.setContentView(R.layout.dialog_select_list_keyvalue);
        // The views are looked up through the dialog's window after setContentView has replaced
        // its content.
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_select);
        TextView tv_title = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) alertDialog.getWindow().findViewById(R.id.tv_ok);
        TextView empty_list_tx = (TextView) alertDialog.getWindow().findViewById(R.id.empty_list_tx);
        // An empty list shows a message in place of the list; with the two fixed entries the list
        // is shown.
        if (items.size() > 0) {
            empty_list_tx.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            empty_list_tx.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            empty_list_tx.setText("您还没有选择付款方式");
        }
        tv_title.setText(items_name);
        listView.setAdapter(adapter);//设置数据和适配器
        alertDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // With no tap since the dialog opened, the index is still -1: the dialog closes
                // and a toast asks for a choice.
                if (selectedPaymentIndex != -1) {
                    // The key string becomes the order's numeric type, for example "2" becomes 2,
                    // and the entry's label is stored as the type name.
                    LogisticsSendActivity.logisticsResult.getExpressOrder().setPaymentType(Integer.valueOf(items.get(selectedPaymentIndex).getKey()));
                    paymentTypeCode = LogisticsSendActivity.logisticsResult.getExpressOrder().getPaymentType() + "";
                    LogisticsSendActivity.logisticsResult.getExpressOrder().setPaymentTypeName(items.get(selectedPaymentIndex).getValue());
                    tvPayMode.setText(items.get(selectedPaymentIndex).getValue());
                    items.get(selectedPaymentIndex).setChecked(true);
                    paymentTypes = items;
                    selectedPaymentIndex = -1;
                } else {
                    showToast("请选择付款方式");
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After the reset, the tapped position is marked and the list redrawn; the
                // position is kept for OK.
                adapter.initViewMap(items);//保证只有一项是选中的
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedPaymentIndex = position;
            }
        });
    }

    // 压缩图片
    private void compressImage(File imagePath) {
        // Compresses the photo into a file named by the current milliseconds; launch starts the
        // work, and the result arrives in the listener below.
        Luban.get(mContext)
                .load(imagePath)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Success and error both clear processingImage and hide the loading dialog
                        // opened in onActivityResult.
                        processingImage = false;
                        hideLoadingDialog();
                        // Rotation is fixed on the compressed copy, which then replaces any
                        // earlier photo as the single path shown in the goods dialog.
                        fixImageRotation(file);
                        imagePaths.clear();
                        imageList.clear();
                        imagePaths.add(file.getAbsolutePath());
                        imageList.add(file.getAbsolutePath());
                        ImageView imageView = goodsDialog.findViewById(R.id.iv_logistics_goods_image);
                        HttpRequestUtils.loadPicassoImage(mContext, imageView, imagePaths.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        processingImage = false;
                        hideLoadingDialog();
                    }
                })
                .launch();
    }

    /**
     * 校验必填项，并把留言和快递公司写入物流单
     */
    public boolean checkData() {
        // Labels are checked in the order goods, company, payment, time; the first empty one shows
        // its toast and returns false, leaving the order untouched.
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
        // Runs only when every check passes; the remark is always copied, even when empty.
        LogisticsSendActivity.logisticsResult.getExpressOrder().setRemark(tvMessage.getText().toString());
        // When the company label was filled from the existing order, expressCompany is null and
        // the order's com and comName keep their loaded values.
        if (expressCompany != null) {
            LogisticsSendActivity.logisticsResult.getExpressOrder().setCom(expressCompany.getValue());
            LogisticsSendActivity.logisticsResult.getExpressOrder().setComName(expressCompany.getKey());
        }
        return true;
    }
}
