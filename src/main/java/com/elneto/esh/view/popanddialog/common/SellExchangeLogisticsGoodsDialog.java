/*
 * Shows a bottom dialog for the exchange-shipment page in which the user picks a goods type from a
 * grid or types a name, sets a quantity from 1 to 20, and confirms. It reads the shared
 * LogisticsBean result from LogisticsSendActivity's static logisticsResult when it is created.
 * That field must be set before the dialog is first shown. Confirming writes the name, quantity
 * and type into that same object's express order and passes it to the submit listener. The
 * listener must be set before confirm or a tap on the cancel area, because both call it without a
 * null check.
 */
package com.elneto.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
 * 物流发件物品选择弹框 - 换机寄件页面
 */
public class SellExchangeLogisticsGoodsDialog extends Dialog implements View.OnClickListener {
    private MyGridView gridView;
    private EditText remarkEditText;
    private RelativeLayout remarkLayout;
    private DispatchArticleAdapter articleAdapter;
    private Context context;
    private List<LogisticsBean.ResultValueBean.GoodsTypeListBean> goodsTypeList;
    private View contentView;
    private TextView countTextView, cancelView, submitView;
    /**
     * Written by both a grid click and every remark edit, so whichever happened last wins. Confirm
     * requires it to be non-empty.
     */
    private String goodsName = "";
    private Button decreaseButton, increaseButton;
    private TextView quantityTextView;
    /**
     * Kept within 1..20 by the +/- buttons and starts at 1.
     */
    private int quantity = 1;
    /**
     * The same object the activity holds, changed in place on confirm.
     */
    LogisticsBean.ResultValueBean resultValue;
    /**
     * Set only by a grid click; it keeps its default of 0 if the user only types a name.
     */
    private int goodsCategoryType;

    public SellExchangeLogisticsGoodsDialog(Context context) {
        // A theme id of 0 makes Dialog use the default dialog theme.
        this(context, 0);
    }

    public SellExchangeLogisticsGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after onCreate, so bindViews and setupViews must run here, after the
        // inflate, in that order.
        contentView = LayoutInflater.from(context).inflate(R.layout.sell_exchange_logistics_goods_dialog, null);

        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Full width, content height and bottom gravity; the transparent window background lets
        // the layout's own background show.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogLeaveReplyActivity;

        bindViews();
        setupViews();
    }

    private void bindViews() {
        gridView = (MyGridView) contentView.findViewById(R.id.gridview);
        remarkEditText = (EditText) contentView.findViewById(R.id.remark_edit_text);
        remarkLayout = (RelativeLayout) contentView.findViewById(R.id.remark_layout);

        cancelView = (TextView) contentView.findViewById(R.id.dialog_cancel);
        countTextView = (TextView) contentView.findViewById(R.id.remark_count_text_view);
        submitView = (TextView) contentView.findViewById(R.id.dialog_ok);
        decreaseButton = (Button) contentView.findViewById(R.id.product_number_decrease);
        increaseButton = (Button) contentView.findViewById(R.id.product_number_increase);
        quantityTextView = (TextView) contentView.findViewById(R.id.product_number_text_view);
    }

    private void setupViews() {
        articleAdapter = new DispatchArticleAdapter(context);
        gridView.setAdapter(articleAdapter);
        // The activity's static result must be non-null here, or getGoodsTypeList throws. The
        // adapter receives that same list, and item clicks mutate it.
        resultValue = LogisticsSendActivity.logisticsResult;
        goodsTypeList = resultValue.getGoodsTypeList();
        articleAdapter.setItems(goodsTypeList);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: only the clicked position ends up checked, and every other item
                // is cleared.
                for (int i = 0; i < goodsTypeList.size(); i++) {
                    if (i == position) {
                        goodsTypeList.get(i).setIsChecked(true);
                    } else {
                        goodsTypeList.get(i).setIsChecked(false);
                    }
                }
                // The items are set again so that the grid redraws the new checked states.
                articleAdapter.setItems(goodsTypeList);
                // The item's key becomes the display name and its value the type code. Editing the
                // remark afterwards replaces the name but not the type.
                goodsName = goodsTypeList.get(position).getKey();
                goodsCategoryType = goodsTypeList.get(position).getValue();
            }
        });

        remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit overwrites goodsName, so clearing the box empties it even after a grid
                // pick, and confirm then shows a toast. The counter shows the length, for example
                // "abc" gives "3/8".
                String remarkString = remarkEditText.getText().toString();
                goodsName = remarkString;
                countTextView.setText(remarkString.length() + "/8");
            }
        });

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        // The cancel area only notifies the listener and does not dismiss the dialog itself;
        // dialog_cancel dismisses it without notifying.
        contentView.findViewById(R.id.cancel_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.onCancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_number_increase:
                // At the limits the button only shows a toast and returns; for example, pressing +
                // at 20 leaves quantity at 20.
                if (quantity == 20) {
                    CommonUtil.showToastText(context, "最大20");
                    return;
                }
                quantity += 1;
                // Concatenating with "" passes text; setText(int) would treat the number as a
                // string resource id.
                quantityTextView.setText("" + quantity);
                break;
            case R.id.product_number_decrease:
                if (quantity == 1) {
                    CommonUtil.showToastText(context, "最小1");
                    return;
                }
                quantity -= 1;
                quantityTextView.setText("" + quantity);
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_ok:
                // Only the name is checked, so a typed name can be submitted with the default type
                // 0. The quantity is stored as the goods weight.
                if (!TextUtils.isEmpty(goodsName)) {
                    resultValue.getExpressOrder().setGoodsCategoryTypeName(goodsName);
                    resultValue.getExpressOrder().setGoodsWeight(quantity);
                    resultValue.getExpressOrder().setGoodsCategoryType(goodsCategoryType);
                    // The listener receives the updated result before the dialog closes.
                    submitListener.onSubmit(resultValue);
                    dismiss();
                } else {
                    CommonUtil.showToastText(context, "物品不能为空");
                }
                break;
        }
    }

    public void setOnSubmitListener(SetOnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    private SetOnSubmitListener submitListener;

    public interface SetOnSubmitListener {

        void onSubmit(LogisticsBean.ResultValueBean resultValue);

        void onCancel();
    }
}
