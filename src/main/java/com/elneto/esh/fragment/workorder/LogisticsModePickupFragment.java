/*
 * Collects pickup details (a time chosen from a wheel picker, a contact name and a phone number)
 * and stores them in the static logisticsResult shared through LogisticsSendActivity. initData
 * builds the time list from Domain.getFetureDateAll(7), then builds the picker, and pre-fills the
 * fields when the stored delivery type is 4. A tap on the time row (wired by the view binder)
 * shows the picker, and its Submit button pushes the choice into tvTime. The host calls
 * validateAndSave to check the inputs and write them back.
 */
package com.elneto.esh.fragment.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.LogisticsSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.Domain;
import com.elneto.esh.utils.CommonUtil;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上门取件
 */
public class LogisticsModePickupFragment extends BaseAnnotationFragment {

    /**
     * These are assigned by the generated view binder and set to null again on unbind.
     */
    TextView tvTime;
    EditText  editName;
    EditText  editPhone;

    /**
     * This holds the picker's single column of strings, and the picker's first index selects an
     * entry from it.
     */
    private List<String> timeOptions = new ArrayList<>();
    private OptionsPickerView pickerView;

    /**
     * Reloads earlier saved pickup values into the inputs so the user can edit them.
     */
    private void fillPickupInfo(){
        tvTime.setText(LogisticsSendActivity.logisticsResult.getPickUpTime());
        editName.setText(LogisticsSendActivity.logisticsResult.getPickUpPersonnel());
        editPhone.setText(LogisticsSendActivity.logisticsResult.getPickUpPersonnelMobile());
    }

    @Override
    public void initData() {
        timeOptions = Domain.getFetureDateAll(7);
        // This must follow the assignment above, because initPicker hands timeOptions to setPicker
        // and the select listener reads the same list.
        initPicker();
        if (LogisticsSendActivity.logisticsResult.getDeliveryType() ==4){
            fillPickupInfo();
        }
    }



    @Override
    public void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_send_pickup;
    }

    @Override
    public void addListneer() {

    }

    /**
     * pickerView only exists after initData, so this click handler depends on initData having run
     * first.
     */
    public void onViewClicked() {
        pickerView.show();
    }
    private void initPicker() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only one wheel column is set, so options2 and options3 are ignored and options1
                // indexes timeOptions.
                String time = timeOptions.get(options1);
                pickerView.dismiss();
                tvTime.setText(time);
            }
        });
        optionsPickerBuilder.setLayoutRes(R.layout.pickerview_custom_time_and_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btnSubmit = v.findViewById(R.id.btnSubmit);
                Button ivCancel = v.findViewById(R.id.btnCancel);
                TextView tvContent = v.findViewById(R.id.tv_time_title);
                tvContent.setText("预计取货时间");
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker report its current selection to the
                        // OnOptionsSelectListener above, which dismisses the picker and fills
                        // tvTime.
                        pickerView.returnData();
                    }
                });
                //取消
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        });
        optionsPickerBuilder.setContentTextSize(18);
        optionsPickerBuilder.setDividerType(WheelView.DividerType.WRAP);
        optionsPickerBuilder.setBgColor(0);
        // The picker starts on the first time option each time it is built.
        optionsPickerBuilder.setSelectOptions(0, 0);
        optionsPickerBuilder.setTitleText("11111");
        optionsPickerBuilder.setTextColorCenter(0xFF000000);
        optionsPickerBuilder.isRestoreItem(true);
        optionsPickerBuilder.isCenterLabel(false);
        optionsPickerBuilder.setOutSideColor(0);
        // The change listener is empty, so scrolling the wheel has no effect until Submit is
        // pressed.
        optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                });
        pickerView = optionsPickerBuilder.build();
        pickerView.setPicker(timeOptions);
    }

    /**
     * The checks run in a fixed order (time, name, phone present, phone format), and the first one
     * that fails shows its toast and returns false. For example, with an empty name and a
     * malformed phone, only the "请输入姓名" toast appears.
     */
    public boolean validateAndSave(){
        String time = tvTime.getText().toString();
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();

        if (TextUtils.isEmpty(time)){
            CommonUtil.showToastText(mContext,"请选择时间");
            return false;
        }
        if (TextUtils.isEmpty(name)){
            CommonUtil.showToastText(mContext,"请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone)){
            CommonUtil.showToastText(mContext,"请输入联系电话");
            return false;
        }else if (!CommonUtil.isMobileOrFixedPhone(phone)){
            CommonUtil.showToastText(mContext,"请输入正确的联系电话");
            return false;
        }

        // The shared result is written only after every check passes, so a failed validation
        // leaves the earlier stored values unchanged.
        LogisticsSendActivity.logisticsResult.setPickUpTime(time);
        LogisticsSendActivity.logisticsResult.setPickUpPersonnel(name);
        LogisticsSendActivity.logisticsResult.setPickUpPersonnelMobile(phone);
        return true;
    }
}
