/*
 * A bottom-sheet dialog for choosing the goods category and weight of an express order. In
 * onCreate it reads the shared LogisticsBean from the static
 * AccessorySellLogisticsSendActivity.logisticsInfo and shows that bean's goods types in a grid.
 * Tapping a cell checks only that type and takes its key and value, while typing in the text field
 * replaces the name. The minus and plus buttons keep the weight between 1 and 20. Confirm writes
 * name, weight and type into the bean's express order and passes the same bean to the listener,
 * which must be set before confirm or a top-area click.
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
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity;
import com.elneto.esh.adapter.workorder.DispatchArticleAdapter;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.common.MyGridView;

import java.util.List;

public class AccessorySellLogisticsGoodsDialog extends Dialog implements View.OnClickListener {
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


    /**
     * The same list object held by the shared bean, so the checked flags set here stay on that
     * bean after the dialog closes.
     */
    private List<LogisticsBean.ResultValueBean.GoodsTypeListBean> goodsTypes;

    private DispatchArticleAdapter articleAdapter;
    /**
     * Whichever happened last wins, a grid tap or an edit in the text field.
     */
    private String goodsCategoryName = "";//物品名称
    private SetOnSubmitListener submitListener;
    LogisticsBean.ResultValueBean logisticsBean;
    /**
     * Starts at 1; onClick keeps it within 1 to 20.
     */
    private int goodsWeight = 1;//重量


    /**
     * Only a grid tap sets this, so it stays 0 if the user only types a name.
     */
    private int goodsCategoryType;//物品类型
    private Context context;

    public AccessorySellLogisticsGoodsDialog(Context context) {
        this(context, 0);
    }

    /**
     * A themeResId of 0 makes Dialog use its default theme.
     */
    public AccessorySellLogisticsGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_accessory_sell_logistics_goods, null);
        // The content must be set before the window is laid out, and bindViews must run before
        // setupViews because setupViews uses the fields it fills.
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Full width, content height, pinned to the bottom, with a transparent window background
        // so only the layout's own background shows.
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
        // Read when the dialog is created, so the activity's static logisticsInfo must already
        // hold a bean with a goods type list.
        logisticsBean = AccessorySellLogisticsSendActivity.logisticsInfo;
        goodsTypes = logisticsBean.getGoodsTypeList();
        articleAdapter.setItems(goodsTypes);
        goodsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: only the tapped position ends up checked.
                for (int i = 0; i < goodsTypes.size(); i++) {
                    if (i == position) {
                        goodsTypes.get(i).setIsChecked(true);
                    } else {
                        goodsTypes.get(i).setIsChecked(false);
                    }
                }
                // Giving the same list to the adapter again is how the grid redraws its check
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
                // Shows the current length over 8, for example "3/8" after three characters.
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
                // Taps on the top area go to onOtherClick; there is no null check on the listener
                // here.
                submitListener.onOtherClick();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_logistics_sub: {//减
                // At 1 the minus button only shows a toast; from 2 it steps down, e.g. 2 becomes
                // 1. At 20 the plus button only shows a toast.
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
                // Confirm needs a name, either from a grid tap or typed text; with an empty name
                // the dialog stays open.
                if (TextUtils.isEmpty(goodsCategoryName)) {
                    CommonUtil.showToastText(context, "物品不能为空");
                } else {
                    // The choices are written into the shared bean's express order, and that same
                    // bean is handed back to the listener.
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
