/*
 * Collects a delivery time, name and phone number for one delivery option of a logistics-sending
 * screen. initData builds a list of dates and a one-column wheel picker over them. When the static
 * logisticsInfo shared with SaledExchangeLogisticeSendActivity has delivery type 3, initData also
 * refills the fields from it. Tapping the time row shows the picker, and choosing a date writes it
 * into tvTime.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeLogisticeSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.Domain;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SellExchangeLogisticsModeMyselfFragment extends BaseAnnotationFragment {

    TextView tvTime;
    EditText editName;
    EditText editPhone;
    /**
     * The select listener reads this field, so it has to remain the same list that was passed to
     * setPicker.
     */
    private List<String> dateList = new ArrayList<>();
    private OptionsPickerView pickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.saled_exchange_logistics_mode_myself_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }


    @Override
    public void initData() {
        // Passes 7 to Domain.getFetureDateAll, and the returned list becomes the picker's only
        // column.
        dateList = Domain.getFetureDateAll(7);
        // The picker has to be built before onViewClicked runs, because pickerView is assigned
        // only inside initPicker.
        initPicker();
        if (SaledExchangeLogisticeSendActivity.logisticsInfo.getDeliveryType()==3){
            fillDeliveryInfo();
        }
    }
    @OnClick(R.id.ll_time)
    public void onViewClicked() {
        pickerView.show();
    }
    private void initPicker(){
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                // Only the first column is used, and options1 indexes dateList; for example,
                // choosing the third row writes dateList.get(2).
                String date = dateList.get(options1) ;
                pickerView.dismiss();
                tvTime.setText(date);
            }
        });
        // The custom layout replaces the default header, so its own submit and cancel buttons must
        // be wired here.
        pvOptions.setLayoutRes(R.layout.time_picker_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                TextView tvText= (TextView) v.findViewById(R.id.tv_text);
                tvText.setText("预计送达时间");
                //确定
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel selection to the select listener
                        // above, which dismisses the picker and sets the text.
                        pickerView.returnData();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });

            }
        });

        pvOptions.setContentTextSize(18);
        pvOptions.setDividerType(WheelView.DividerType.WRAP);

        // A colour of 0 is fully transparent, here for the background and below for the area
        // outside the picker, while 0xFF000000 is opaque black for the centred item.
        pvOptions.setBgColor(0);
        // Preselects the first date in the list.
        pvOptions.setSelectOptions(0, 0);
        pvOptions.setTitleText("11111");

        pvOptions.setTextColorCenter(0xFF000000);
        pvOptions.isRestoreItem(true);

        pvOptions.isCenterLabel(false);
        pvOptions.setOutSideColor(0);

        pvOptions.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        });
        pickerView = pvOptions.build();
        // Passing a single list gives a picker with one column.
        pickerView.setPicker(dateList);

    }

    /**
     * 填充上次选中的物流信息
     */
    private void fillDeliveryInfo(){
        // Values come from the static logisticsInfo, so they reflect what the sending activity
        // holds at the moment initData runs.
        tvTime.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getDeliveryTime());
        editName.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getDeliveryPersonnel());
        editPhone.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getDeliveryPersonnelMobile());
    }
}
