/*
 * Collects the self-pickup delivery details for an accessory allocation: the expected arrival
 * date, a contact name and a phone number. initData loads the candidate dates, builds a one-column
 * picker that writes the chosen date into tvTime, and fills the form from the static logisticsInfo
 * of AccessorySellLogisticsSendActivity when its type is 3. validateInput checks the three inputs
 * in order. Only when all of them pass does it write them back to that same shared object.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell;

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
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.Domain;
import com.elneto.esh.utils.CommonUtil;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:配件调拨发货->本人自取
 */

public class AccessorySellLogisticsModeMyselfFragment extends BaseAnnotationFragment {
    /**
     * These three fields are assigned by the generated ViewBinder.
     */
    TextView tvTime;
    EditText editName;
    EditText editPhone;
    /**
     * The picker is stored in a field because the listeners inside it refer to it only after
     * build() has returned.
     */
    private OptionsPickerView pickerView;
    private List<String> dateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accessory_sell_logistics_mode_myself;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The candidate dates come from Domain.getFetureDateAll(7). The picker's positions index
        // into this list.
        dateList = Domain.getFetureDateAll(7);
        // The picker needs dateList to be loaded first, because setPicker uses the list that is
        // present at that moment.
        setupPicker();
        // The form is filled only when the shared logisticsInfo already holds type 3. This reads a
        // static field that must not be null at this point.
        if (AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryType() == 3) {
            fillDeliveryInfo();
        }
    }

    private void fillDeliveryInfo() {
        tvTime.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryTime());
        editName.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryPersonnel());
        editPhone.setText(AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryPersonnelMobile());
    }

    /**
     * The binder calls this when rl_time is clicked. initData must have run first, otherwise
     * pickerView is still null.
     */
    public void onViewClicked() {
        pickerView.show();
    }

    /**
     * Builds a picker with a custom layout. Its confirm button calls returnData, which calls
     * onOptionsSelect. Its cancel button only dismisses the picker. Only the first column is used.
     */
    private void setupPicker() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String date = dateList.get(options1);
                // The picker is dismissed first, and then the chosen date is shown. For example,
                // position 2 shows dateList.get(2).
                pickerView.dismiss();
                tvTime.setText(date);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnSubstation = (Button) v.findViewById(R.id.btn_substation);
                        Button btnReturn = (Button) v.findViewById(R.id.btn_cancel);
                        TextView textView = (TextView) v.findViewById(R.id.text_above);
                        textView.setText("预计送达时间");
                        btnSubstation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel position to
                                // onOptionsSelect, which then sets tvTime.
                                pickerView.returnData(); //点击完成
                            }
                        });
                        btnReturn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                {
                                    // Cancelling leaves tvTime unchanged.
                                    pickerView.dismiss();
                                }
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0)
                .setSelectOptions(0, 0)
                .setTitleText("11111")
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // This change listener does nothing. The value is taken only when the user
                    // confirms.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        //条件选择器
        pickerView = pvOptions;
        // A single list gives the picker one column, so options1 is an index into dateList.
        pickerView.setPicker(dateList);
    }




    /**
     * 效验
     */
    public boolean validateInput() {
        // The checks run in order: time, name, phone present, then phone format. The first one
        // that fails shows its own toast and returns false. For example, if a time is chosen but
        // the name is empty, the toast asks for a name.
        String strTime = tvTime.getText().toString();
        String strName = editName.getText().toString();
        String strPhone = editPhone.getText().toString();
        if (TextUtils.isEmpty(strTime)) {
            CommonUtil.showToastText(mContext, "请选择时间");
            return false;
        }
        if (TextUtils.isEmpty(strName)) {
            CommonUtil.showToastText(mContext, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(strPhone)) {
            CommonUtil.showToastText(mContext, "请输入联系电话");
            return false;
        }
        // A phone number that is not empty still fails if CommonUtil.isMobileOrFixedPhone rejects
        // its format.
        if (!CommonUtil.isMobileOrFixedPhone(strPhone)) {
            CommonUtil.showToastText(mContext, "请输入正确的联系电话");
            return false;
        }


        // The shared logisticsInfo is written only after every check has passed, so a failed
        // validation leaves it as it was.
        AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryTime(strTime);
        AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryPersonnel(strName);
        AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryPersonnelMobile(strPhone);
        return true;
    }






    /**
     * No listeners are registered here. The only click is wired by the ViewBinder.
     */
    @Override
    public void addListneer() {

    }


}
