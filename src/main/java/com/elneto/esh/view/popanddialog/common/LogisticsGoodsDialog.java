/*
 * Bottom-sheet dialog for editing the goods of a logistics order. It reads the result object held
 * in LogisticsSendActivity.logisticsResult and lets the user pick a goods type from a
 * single-choice grid or type a name. A weight between 1 and 20 is set with two buttons. On
 * confirm, name, weight and type are written into that result's express order, and the result is
 * passed to SetOnSubmitListener.onSubmit. The static result must be filled before the dialog is
 * created, and a submit listener must be set before confirm or the ll_logisticsGoods view is
 * tapped.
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
import com.elneto.esh.activity.workorder.LogisticsSendActivity;
import com.elneto.esh.adapter.workorder.DispatchArticleAdapter;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.common.MyGridView;

import java.util.List;

/**
 * 物流交件物品编辑弹框
 */
public class LogisticsGoodsDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View contentView;
    private RelativeLayout containerLayout;
    private MyGridView gridView;
    private EditText inputEdit;
    private TextView cancelText;
    private TextView countText;
    private Button decreaseButton;
    private TextView countView;
    private Button increaseButton;
    private TextView confirmText;
    private DispatchArticleAdapter adapter;
    private SetOnSubmitListener submitListener;
    /**
     * Set both by a grid tap (the type's key) and by typing in inputEdit; whichever happened last
     * is what confirm writes.
     */
    private String goodsName = "";//填写的物品名称
    /**
     * Kept within 1..20 by the decrease and increase buttons.
     */
    private int goodsWeight = 1;//填写的物品重量
    private List<LogisticsBean.ResultValueBean.GoodsTypeListBean> goodsTypes;
    /**
     * Set only by a grid tap, so it stays 0 until a type is picked, even if a name is typed
     * instead.
     */
    private int goodsCategoryType;

    /**
     * The same object held in LogisticsSendActivity.logisticsResult, not a copy.
     */
    LogisticsBean.ResultValueBean resultValue;

    public LogisticsGoodsDialog(Context context) {
        this(context, 0);
    }

    /**
     * A theme of 0 makes Dialog fall back to the context's default dialog theme.
     */
    public LogisticsGoodsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_decrease:
                // At the floor of 1 a toast is shown and the weight is left unchanged, e.g. one
                // tap takes 2 to 1, then further taps only show the toast.
                if (goodsWeight == 1) {
                    CommonUtil.showToastText(LogisticsGoodsDialog.this.context, "最小1");
                    return;
                }
                goodsWeight = goodsWeight - 1;
                countView.setText(goodsWeight + "");
                break;
            case R.id.btn_increase:
                // The ceiling of 20 works the same way: 19 goes to 20, then only the toast
                // appears.
                if (goodsWeight == 20) {
                    CommonUtil.showToastText(LogisticsGoodsDialog.this.context, "最大20");
                    return;
                }
                goodsWeight = goodsWeight + 1;
                countView.setText(goodsWeight + "");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty name blocks submit with a toast and keeps the dialog open.
                if (TextUtils.isEmpty(goodsName)) {
                    CommonUtil.showToastText(LogisticsGoodsDialog.this.context, "物品不能为空");
                } else {
                    // Writes name, weight and type into the shared result's express order, then
                    // hands the result to the listener; submitListener must be set by this point.
                    resultValue.getExpressOrder().setGoodsCategoryTypeName(goodsName);
                    resultValue.getExpressOrder().setGoodsWeight(goodsWeight);
                    resultValue.getExpressOrder().setGoodsCategoryType(goodsCategoryType);
                    submitListener.onSubmit(resultValue);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_logistics_goods, null);
        setContentView(contentView);

        setCancelable(true);
        // Both back press and a touch outside close the dialog.
        setCanceledOnTouchOutside(true);
        // A full-width window pinned to the bottom with a transparent background, so the layout's
        // own background shows; AnimBottom supplies the show and hide animations.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimBottom;

        // Views must be bound before setupViews, which attaches the adapter and listeners to them.
        bindViews();
        setupViews();
    }

    private void bindViews() {
        gridView = (MyGridView) contentView.findViewById(R.id.gridView);
        inputEdit = (EditText) contentView.findViewById(R.id.et_input);
        containerLayout = (RelativeLayout) contentView.findViewById(R.id.rl_content_container);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        countText = (TextView) contentView.findViewById(R.id.tv_remainCount);
        confirmText = (TextView) contentView.findViewById(R.id.tv_confirm);
        decreaseButton = (Button) contentView.findViewById(R.id.btn_decrease);
        increaseButton = (Button) contentView.findViewById(R.id.btn_increase);
        countView = (TextView) contentView.findViewById(R.id.tv_count);
    }

    private void setupViews() {

        //初始化物品类型适配器
        adapter = new DispatchArticleAdapter(context);
        gridView.setAdapter(adapter);
        // LogisticsSendActivity.logisticsResult must already be populated; its goods type list
        // feeds the grid.
        resultValue = LogisticsSendActivity.logisticsResult;
        goodsTypes = resultValue.getGoodsTypeList();
        adapter.setItems(goodsTypes);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //遍历选中最新选择
                for (int i = 0; i < goodsTypes.size(); i++) {
                    if (i == position) {
                        goodsTypes.get(i).setIsChecked(true);
                    } else {
                        goodsTypes.get(i).setIsChecked(false);
                    }
                }
                adapter.setItems(goodsTypes);
                // The type's key becomes the name written on confirm, and its value becomes the
                // category code.
                goodsName = goodsTypes.get(position).getKey();
                goodsCategoryType = goodsTypes.get(position).getValue();
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = inputEdit.getText().toString();
                goodsName = content;
                // Shows the current length over 8, e.g. five characters gives 5/8.
                countText.setText(content.length() + "/8");
            }
        });

        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);

        // Taps here report onCancel without dismissing, so closing is left to the listener.
        contentView.findViewById(R.id.ll_logisticsGoods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.onCancel();
            }
        });
    }

    public void setSubmitListener(SetOnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * onSubmit receives the shared result after it has been updated; onCancel is fired by the
     * ll_logisticsGoods view.
     */
    public interface SetOnSubmitListener {
        void onSubmit(LogisticsBean.ResultValueBean resultValue);

        void onCancel();
    }
}
