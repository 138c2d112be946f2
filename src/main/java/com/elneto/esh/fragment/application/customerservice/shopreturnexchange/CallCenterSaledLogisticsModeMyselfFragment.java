/*
 * Collects the delivery time, courier name and phone for a delivery the shop makes itself, reading
 * and writing the static logisticsInfo held by CallCenterShopSaledLogisticeSendActivity. initData
 * loads the selectable dates and builds the picker. For delivery type 3 it also prefills the three
 * views from logisticsInfo. Tapping the time row shows the picker, whose selection goes into
 * tvTime. validateInput checks the three values and copies them back into logisticsInfo only when
 * all of them pass.
 */
package com.elneto.esh.fragment.application.customerservice.shopreturnexchange;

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
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopSaledLogisticeSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.Domain;
import com.elneto.esh.utils.CommonUtil;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CallCenterSaledLogisticsModeMyselfFragment extends BaseAnnotationFragment {

    TextView tvTime;
    EditText editName;
    EditText editPhone;
    /**
     * Picker positions index straight into this list, so it is the same list that is handed to
     * setPicker.
     */
    private List<String> dates = new ArrayList<>();
    private OptionsPickerView pickerView;


    @Override
    public void initView() {

    }

    private void fillDeliveryInfo() {
        tvTime.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryTime());
        editName.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryPersonnel());
        editPhone.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryPersonnelMobile());
    }

    @Override
    public void initData() {
        // Replaced before setupPicker runs, so the picker is built on the loaded dates rather than
        // on the initial empty list.
        dates = Domain.getFetureDateAll(7);
        setupPicker();
        // Only type 3 prefills; any other type leaves the fields as the layout defines them.
        if (CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryType() == 3) {
            fillDeliveryInfo();
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_center_sale_logistics_myself;
    }


    /**
     * pickerView is created in setupPicker during initData, so this works only once initData has
     * run.
     */
    public void onViewClicked() {
        //时间选择器
        pickerView.show();
    }

    private void setupPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String temp = dates.get(options1);
                pickerView.dismiss();
                tvTime.setText(temp);
            }
        })

                .setLayoutRes(R.layout.pickerview_thirdlevels, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button bt_confirm = (Button) v.findViewById(R.id.submit);
                        final Button bt_cancel = (Button) v.findViewById(R.id.cancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("预计送达时间");
                        bt_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel position to the
                                // onOptionsSelect listener above, which dismisses the picker and
                                // fills tvTime.
                                pickerView.returnData();
                            }
                        });
                        bt_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setTitleText("11111")
                .setTextColorCenter(0xff000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                });
        pickerView = builder.build();
        // Passing a single list gives a picker with one wheel.
        pickerView.setPicker(dates);

    }

    /**
     * Checks run in order: time present, name present, phone present, then phone format. The first
     * failure shows its toast and returns false with logisticsInfo untouched. For example, a
     * chosen time with an empty name stops at the name toast.
     */
    public boolean validateInput() {
        String time = tvTime.getText().toString();
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(time)) {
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
        if (!CommonUtil.isMobileOrFixedPhone(phone)) {
            CommonUtil.showToastText(mContext, "请输入正确的联系电话");
            return false;
        }
        // Written only after every check passes, so the caller can take true to mean logisticsInfo
        // now holds these values.
        CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTime(time);
        CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryPersonnel(name);
        CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryPersonnelMobile(phone);
        return true;
    }

}
