/*
 * Collects the self-delivery details for an allocation shipment: an expected arrival date picked
 * from a wheel, plus the deliverer's name and phone. initData loads the date choices and builds
 * the picker over them. When the shared AllocationSendActivity.logisticsResult already has
 * delivery type 3, initData also prefills all three fields from it. Tapping the time row shows the
 * picker, and confirming writes the chosen date into tvTime. checkAndSave validates the inputs and
 * only then writes them back into logisticsResult.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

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
import com.elneto.esh.activity.application.accessory.netallocation.AllocationSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.Domain;
import com.elneto.esh.utils.CommonUtil;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AllocationModeMyselfFragment extends BaseAnnotationFragment {
    TextView tvTime;
    EditText editName;
    EditText editPhone;
    private OptionsPickerView pickerView;
    private List<String> dateList = new ArrayList<>();

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.allocation_fragment_mode_myself;
    }

    @Override
    public void initData() {
        // dateList must be filled before initOptionPicker runs, because the picker receives this
        // list object when it is built.
        dateList = Domain.getFetureDateAll(7);
        initOptionPicker();
        // This reads the static logisticsResult, so the activity must have set it before this
        // method runs.
        if (AllocationSendActivity.logisticsResult.getDeliveryType()==3) {
            tvTime.setText(AllocationSendActivity.logisticsResult.getDeliveryTime());
            editName.setText(AllocationSendActivity.logisticsResult.getDeliveryPersonnel());
            editPhone.setText(AllocationSendActivity.logisticsResult.getDeliveryPersonnelMobile());
        }
    }

    @Override
    public void initView() {

    }

    /**
     * 选择时间
     */
    public void onViewClicked() {
        // pickerView is built in initData, so this click only works after initData has run.
        pickerView.show();
    }

    private void initOptionPicker() {//条件选择器初始化
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dateList.get(options1);
                pickerView.dismiss();
                tvTime.setText(tx);
            }
        }).setLayoutRes(R.layout.workorder_picker_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons, so confirm, cancel and the title are
                // wired here by hand.
                Button button_sure = (Button) v.findViewById(R.id.btnSubmit);
                Button button_cancel = (Button) v.findViewById(R.id.btnCancel);
                TextView textView = (TextView) v.findViewById(R.id.tv_title);
                textView.setText("预计送达时间");
                button_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel position to the select listener
                        // above, which dismisses the picker and sets tvTime.
                        pickerView.returnData();
                    }
                });
                button_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
            }
        });
        pickerBuilder.setContentTextSize(18);
        pickerBuilder.setDividerType(WheelView.DividerType.WRAP);
        pickerBuilder.setBgColor(0);
        // The wheel opens on the first date.
        pickerBuilder.setSelectOptions(0, 0);
        pickerBuilder.setTitleText("11111");
        // The selected row's text is drawn in opaque black.
        pickerBuilder.setTextColorCenter(0xFF000000);
        pickerBuilder.isRestoreItem(true);
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.setOutSideColor(0);
        pickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = "options1: " + options1 + "\n" +
                        "options2: " + options2 + "\n" +
                        "options3: " + options3;
            }
        });
        pickerView = pickerBuilder.build();
        // setPicker is given a single list, which yields one column of dates.
        pickerView.setPicker(dateList);
    }

    public boolean checkAndSave() {
        String deliveryTime = tvTime.getText().toString();
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        // The checks run in order: time, then name, then phone. The first empty one shows its
        // prompt and returns false, leaving logisticsResult untouched.
        if (TextUtils.isEmpty(deliveryTime)) {
            CommonUtil.showToastText(mContext, "请选择时间");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToastText(mContext, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToastText(mContext, "请输入联系电话");
            return false;
        }
        // Values are written only after all three checks pass, so this method never leaves a
        // partial update in logisticsResult.
        AllocationSendActivity.logisticsResult.setDeliveryTime(deliveryTime);
        AllocationSendActivity.logisticsResult.setDeliveryPersonnel(name);
        AllocationSendActivity.logisticsResult.setDeliveryPersonnelMobile(phone);
        return true;
    }
}
