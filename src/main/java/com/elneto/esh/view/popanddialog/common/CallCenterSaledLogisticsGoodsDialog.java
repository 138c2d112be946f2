/*
 * A bottom-sheet dialog for picking the goods category and weight of an express order in the
 * call-center return flow. It uses the same layout and logic as the accessory-sell version, but
 * reads its LogisticsBean from the static CallCenterShopSaledLogisticeSendActivity.logisticsInfo.
 * A grid tap checks one goods type and takes its key and value, and typing replaces the name. The
 * weight buttons keep the count within 1 to 20. Confirm stores name, weight and type on the bean's
 * express order and returns the bean through the listener, which must be set before confirm or a
 * top-area tap.
 */
package com.elneto.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopSaledLogisticeSendActivity;
import com.elneto.esh.adapter.workorder.DispatchArticleAdapter;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.common.MyGridView;

import java.util.List;

public class CallCenterSaledLogisticsGoodsDialog extends Dialog implements View.OnClickListener {
    private View contentView;
    private MyGridView goodsGrid;
    private EditText remarkEditText;
    private RelativeLayout bottomLayout;
    private TextView closeView;
    private TextView lengthCounterView;
    private TextView confirmView;
    private Button minusButton;
    private Button plusButton;
    private TextView quantityView;

    private DispatchArticleAdapter articleAdapter;
    /**
     * Taken straight from the shared bean, so changing the checked flags here changes that bean
     * too.
     */
    private List<LogisticsBean.ResultValueBean.GoodsTypeListBean> goodsTypes;
    /**
     * Overwritten by each grid tap and by each edit in the text field; the latest write is what
     * confirm saves.
     */
    private String goodsCategoryName = "";//物品名称
    private SetOnSubmitListener submitListener;
    LogisticsBean.ResultValueBean logisticsBean;
    /**
     * Stays between 1 and 20 through the minus and plus handlers; starts at 1.
     */
    private int goodsWeight = 1;//重量


    /**
     * Set only by grid taps; remains 0 when the name is typed without a tap.
     */
    private int goodsCategoryType;//物品类型
    private Context context;

    public CallCenterSaledLogisticsGoodsDialog(Context context) {
        this(context, 0);
    }

    /**
     * Passing 0 as themeResId gives the Dialog its default theme.
     */
    public CallCenterSaledLogisticsGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_accessory_sell_logistics_goods, null);
        // setContentView must come before the window layout calls; bindViews fills the fields that
        // setupViews then uses.
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Makes the dialog a full-width, content-height sheet at the bottom with a transparent
        // window behind the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimBottom;
        bindViews();
        setupViews();
    }

    private void bindViews() {
        goodsGrid = contentView.findViewById(R.id.dialog_logistics_grid);
        remarkEditText = contentView.findViewById(R.id.dialog_logistics_et);
        bottomLayout = contentView.findViewById(R.id.dialog_logistics_bottom);
        closeView = contentView.findViewById(R.id.dialog_logistics_colse);
        lengthCounterView = contentView.findViewById(R.id.dialog_logistics_last);
        confirmView = contentView.findViewById(R.id.dialog_logistics_confirm);
        minusButton = contentView.findViewById(R.id.dialog_logistics_sub);
        plusButton = contentView.findViewById(R.id.dialog_logistics_add);
        quantityView = contentView.findViewById(R.id.dialog_logistics_num);
    }

    private void setupViews() {
        //物品类型
        articleAdapter = new DispatchArticleAdapter(context);
        goodsGrid.setAdapter(articleAdapter);
        // The activity's static logisticsInfo must hold a bean with goods types before this dialog
        // is created.
        logisticsBean = CallCenterShopSaledLogisticeSendActivity.logisticsInfo;
        goodsTypes = logisticsBean.getGoodsTypeList();
        articleAdapter.setItems(goodsTypes);
        goodsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks the tapped position and unchecks every other one, so at most one type is
                // selected.
                for (int i = 0; i < goodsTypes.size(); i++) {
                    if (i == position) {
                        goodsTypes.get(i).setIsChecked(true);
                    } else {
                        goodsTypes.get(i).setIsChecked(false);
                    }
                }
                // The list is handed to the adapter again so the grid redraws the new check
                // states.
                articleAdapter.setItems(goodsTypes);
                goodsCategoryName = goodsTypes.get(position).getKey();
                goodsCategoryType = goodsTypes.get(position).getValue();
            }
        });
        //物品名称
        remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = remarkEditText.getText().toString();
                goodsCategoryName = name;
                // Counter text is the current length over 8, e.g. "5/8" for five characters.
                lengthCounterView.setText(name.length() + "/" + 8);
            }
        });
        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        contentView.findViewById(R.id.dialog_people_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards taps on the top area to onOtherClick without checking the listener for
                // null.
                submitListener.onOtherClick();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_logistics_sub: {//减
                // Bounds example: at weight 1 minus shows a toast, 5 steps down to 4, and at 20
                // plus shows a toast instead of stepping up.
                if (goodsWeight == 1) {
                    CommonUtil.showToastText(context, "最小1");
                } else {
                    goodsWeight = goodsWeight - 1;
                    quantityView.setText("" + goodsWeight);
                }
                break;
            }
            case R.id.dialog_logistics_add: {//加
                if (goodsWeight == 20) {
                    CommonUtil.showToastText(context, "最大20");
                } else {
                    goodsWeight = goodsWeight + 1;
                    quantityView.setText("" + goodsWeight);
                }
                break;
            }
            case R.id.dialog_logistics_colse: {//关闭
                dismiss();
                break;
            }
            case R.id.dialog_logistics_confirm: {
                // An empty name keeps the dialog open with a toast; a name from a tap or typing
                // lets confirm go ahead.
                if (TextUtils.isEmpty(goodsCategoryName)) {
                    CommonUtil.showToastText(context, "物品不能为空");
                } else {
                    // The values are written into the shared bean's express order, and that same
                    // bean goes back through onSubmit before the dialog closes.
                    logisticsBean.getExpressOrder().setGoodsCategoryTypeName(goodsCategoryName);
                    logisticsBean.getExpressOrder().setGoodsWeight(goodsWeight);
                    logisticsBean.getExpressOrder().setGoodsCategoryType(goodsCategoryType);
                    submitListener.onSubmit(logisticsBean);
                    dismiss();
                }
                break;
            }
        }
    }

    public void setOnSubmitListener(SetOnSubmitListener listener) {
        this.submitListener = listener;
    }

    public interface SetOnSubmitListener {
        void onSubmit(LogisticsBean.ResultValueBean bean);

        void onOtherClick();
    }

}
