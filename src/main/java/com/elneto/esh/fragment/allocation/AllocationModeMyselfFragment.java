/*
 * Collects self-delivery details: an expected delivery date, a person's name and a phone number.
 * initData builds the date list for seven days and sets up a single-column picker over it. It also
 * fills the fields from the shared AllocationSendActivity.logistics record when that record's
 * delivery type is 3. Clicking the time row shows the picker, and confirming writes the chosen
 * date into tvTime. validateInput copies the inputs into the shared record only when all three are
 * filled, so that record must be set before this fragment's data is initialised.
 */
package com.elneto.esh.fragment.allocation;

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
import com.elneto.esh.activity.allocation.AllocationSendActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.workorder.Domain;
import com.elneto.esh.utils.CommonUtil;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调配自送
 */
public class AllocationModeMyselfFragment extends BaseAnnotationFragment {
    TextView tvTime;
    EditText editName;
    EditText editPhone;
    private OptionsPickerView picker;
    /**
     * Replaced in initData; the picker shows these strings and the select callback indexes back
     * into them.
     */
    private List<String> dateList = new ArrayList<>();
    @Override
    public void initData() {
        dateList = Domain.getFetureDateAll(7);
        initPicker();
        // Only type 3 stores time, person and phone, so only then is there saved input to show
        // again.
        if (AllocationSendActivity.logistics.getDeliveryType() == 3) {
            showDeliveryInfo();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.allocation_fragment_mode_myself;
    }
    private void initPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen row, so choosing the third row reads
                // dateList.get(2).
                String dateTime = dateList.get(options1) ;
                picker.dismiss();
                tvTime.setText(dateTime);
            }
        });
        builder.setLayoutRes(R.layout.workorder_picker_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button finish = (Button) v.findViewById(R.id.ib_finish);
                final Button cancel = (Button) v.findViewById(R.id.ib_cancel);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("预计送达时间");
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker report its current selection to
                        // onOptionsSelect above, which closes the picker and sets the text.
                        picker.returnData();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                    }
                });
            }
        });
        builder.setContentTextSize(18);
        builder.setDividerType(WheelView.DividerType.WRAP);
        builder.setBgColor(0);
        // The wheel opens on the first date.
        builder.setSelectOptions(0, 0);
        builder.setTitleText("11111");
        builder.setTextColorCenter(0xFF000000);
        builder.isRestoreItem(true);
        builder.isCenterLabel(false);
        builder.setOutSideColor(0);
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        });
        picker = builder.build();
        // Only one list is given, so the picker has one column and option2 and options3 are not
        // used.
        picker.setPicker(dateList);
    }

    public void onViewClicked() {
        picker.show();
    }


    /**
     * 验证输入
     */
    public boolean validateInput() {
        String time = tvTime.getText().toString();
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        // Checks run in the order time, name, phone and stop at the first empty one, so with all
        // three empty only the time prompt appears.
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
        // Reached only when all three are filled; the shared record is updated here so the caller
        // sees the values once true is returned.
        AllocationSendActivity.logistics.setDeliveryTime(time);
        AllocationSendActivity.logistics.setDeliveryPersonnel(name);
        AllocationSendActivity.logistics.setDeliveryPersonnelMobile(phone);
        return true;
    }
    private void showDeliveryInfo() {
        // Restores values saved by an earlier validateInput into the three views.
        tvTime.setText(AllocationSendActivity.logistics.getDeliveryTime());
        editName.setText(AllocationSendActivity.logistics.getDeliveryPersonnel());
        editPhone.setText(AllocationSendActivity.logistics.getDeliveryPersonnelMobile());
    }
}
