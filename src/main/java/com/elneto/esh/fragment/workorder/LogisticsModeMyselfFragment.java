/*
 * Collects self-delivery details: an expected delivery date chosen from a picker, plus a contact
 * name and phone typed by the user. All state is shared with LogisticsSendActivity through its
 * static logisticsResult. That object is read to prefill the form when its delivery type is 3 and
 * is written back by validateInput. initData must run before the time row is clicked, since it
 * builds the date list and the picker that onViewClicked shows.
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
 * 自送
 */
public class LogisticsModeMyselfFragment extends BaseAnnotationFragment {

    TextView tvTime;
    EditText editName;
    EditText editPhone;
    private OptionsPickerView picker;
    private List<String> dateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_myself;
    }

    @Override
    public void initView() {


    }

    @Override
    public void addListneer() {

    }


    /**
     * 回填已保存的自送数据
     */
    private void fillFromOrder() {
        tvTime.setText(LogisticsSendActivity.logisticsResult.getDeliveryTime());
        editName.setText(LogisticsSendActivity.logisticsResult.getDeliveryPersonnel());
        editPhone.setText(LogisticsSendActivity.logisticsResult.getDeliveryPersonnelMobile());
    }

    @Override
    public void initData() {
        // The date list is replaced by the strings from Domain.getFetureDateAll(7) before
        // setupPicker hands it to the picker, so the order of these two calls matters.
        dateList = Domain.getFetureDateAll(7);
        setupPicker();
        // Delivery type 3 marks saved self-delivery data; for any other type nothing is prefilled.
        if (LogisticsSendActivity.logisticsResult.getDeliveryType() == 3) {
            fillFromOrder();
        }
    }


    public void onViewClicked() {
        picker.show();
    }


    //时间选择器
    private void setupPicker() {
        picker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            // Only the first column is used, and options1 indexes dateList; for example, picking
            // the third row gives options1 = 2 and shows dateList.get(2).
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String date = dateList.get(options1);
                picker.dismiss();
                tvTime.setText(date);
            }
        }).setLayoutRes(R.layout.pickerview_choose, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Confirm calls returnData, which
                // hands the current selection to the select listener above, while cancel just
                // closes the picker.
                final Button btn_pvConfirm = (Button) v.findViewById(R.id.btnPVConfirm);
                final Button btn_pvCancel = (Button) v.findViewById(R.id.btnPVCancel);
                TextView tv_pickTitle = (TextView) v.findViewById(R.id.tv_pickTitle);
                tv_pickTitle.setText("预计送达时间");
                //确定
                btn_pvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.returnData();
                    }
                });
                //取消
                btn_pvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                //分割线样式
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0)
                .setSelectOptions(0, 0)
                .setTitleText("11111")
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                //滑动改变项
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // A single flat list gives a one-column picker.
        picker.setPicker(dateList);
    }


    //数据校验
    public boolean validateInput() {
        String time = tvTime.getText().toString();
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(time)) {
            CommonUtil.showToastText(mContext, "请选择时间");
            return false;
        } else if (TextUtils.isEmpty(name)) {
            CommonUtil.showToastText(mContext, "请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToastText(mContext, "请输入联系电话");
            return false;
        } else if (!CommonUtil.isMobileOrFixedPhone(phone)) {
            CommonUtil.showToastText(mContext, "请输入正确的联系电话");
            return false;
        } else {
            //数据填充至对象中
            LogisticsSendActivity.logisticsResult.setDeliveryTime(time);
            LogisticsSendActivity.logisticsResult.setDeliveryPersonnel(name);
            LogisticsSendActivity.logisticsResult.setDeliveryPersonnelMobile(phone);
        }
        return true;
    }
}
