/*
 * A bottom-sheet dialog where the user picks a goods category from a grid or types one, sets a
 * count between 1 and 20, and submits. When created, it reads the shared logistics result from
 * AllocationSendActivity.logisticsResult. On submit it writes the chosen category name, type and
 * weight into that result's express order and passes the same object to the listener. Views and
 * listeners are built in onCreate, so they exist only after the dialog is first shown, and
 * setOnSubmitListener must be called before submit or reset is pressed.
 */
package com.elneto.esh.view.popanddialog.application.accessory.netallocation;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationSendActivity;
import com.elneto.esh.adapter.workorder.DispatchArticleAdapter;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.common.MyGridView;

import java.util.List;

public class AllocationGoodsDialog extends Dialog implements View.OnClickListener {
    private View rootView;
    private SetOnSubmitListener submitListener;
    private List<LogisticsBean.ResultValueBean.GoodsTypeListBean> goodsTypes;
    private DispatchArticleAdapter articleAdapter;
    /**
     * Starts empty, which makes submit refuse until a grid item is tapped or text is typed.
     */
    private String goodsCategoryName = "";
    /**
     * Set only by grid taps; typing a name does not change it, so it keeps the last tapped
     * category's value, or zero if none was tapped.
     */
    private int goodsCategoryType;
    private TextView cancelView;
    private MyGridView gridView;
    private EditText remarkEdit;
    private TextView countHintView;
    private TextView confirmView;
    private Button decreaseButton;
    private Button increaseButton;
    /**
     * Stepped one at a time by the buttons and kept between 1 and 20. For example, at 20, pressing
     * increase shows a toast and leaves the count at 20.
     */
    private int goodsWeight = 1;
    private TextView countView;
    private RelativeLayout contentLayout;
    LogisticsBean.ResultValueBean logistics;
    private Context context;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logistics_cancel:
                dismiss();
                break;
            case R.id.logistics_decrease:
                // At the lower bound the count stays at 1 and a toast states the minimum;
                // otherwise it drops by one and the label is refreshed.
                if (goodsWeight == 1) {
                    CommonUtil.showToastText(context, "最小1");
                } else {
                    goodsWeight--;
                    countView.setText(goodsWeight + "");
                }
                break;
            case R.id.logistics_increase:
                if (goodsWeight == 20) {
                    CommonUtil.showToastText(context, "最大20");
                } else {
                    goodsWeight++;
                    countView.setText(goodsWeight + "");
                }
                break;
            case R.id.logistics_submit:
                // Submit is blocked with a toast when no category name is set. Otherwise the three
                // values are written into the shared express order before the listener runs and
                // the dialog closes.
                if (TextUtils.isEmpty(goodsCategoryName)) {
                    CommonUtil.showToastText(context, "物品不能为空");
                    return;
                }
                logistics.getExpressOrder().setGoodsCategoryTypeName(goodsCategoryName);
                logistics.getExpressOrder().setGoodsWeight(goodsWeight);
                logistics.getExpressOrder().setGoodsCategoryType(goodsCategoryType);
                submitListener.onSubmit(logistics);
                dismiss();
                break;
        }
    }


    public interface SetOnSubmitListener {
        void onSubmit(LogisticsBean.ResultValueBean logistics);
        void onReset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the stored context and shown as a full-width panel pinned to the bottom,
        // over a transparent window background with the AnimBottom animation style.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_logistics, null);
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimBottom;     //动画
        bindViews();
        initListeners();
    }

    public AllocationGoodsDialog(Context context) {
        this(context, 0);
    }

    public AllocationGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void bindViews() {
        gridView = rootView.findViewById(R.id.logistics_gridview);
        remarkEdit = rootView.findViewById(R.id.logistics_edit);
        contentLayout = rootView.findViewById(R.id.logistics_content_layout);
        cancelView = rootView.findViewById(R.id.logistics_cancel);
        countHintView = rootView.findViewById(R.id.logistics_count_hint);
        confirmView = rootView.findViewById(R.id.logistics_submit);
        decreaseButton = rootView.findViewById(R.id.logistics_decrease);
        increaseButton = rootView.findViewById(R.id.logistics_increase);
        countView = rootView.findViewById(R.id.logistics_count);
    }

    private void initListeners() {
        articleAdapter = new DispatchArticleAdapter(context);
        gridView.setAdapter(articleAdapter);
        // Read at creation time from a static field on AllocationSendActivity, which must already
        // hold a non-null result here.
        logistics = AllocationSendActivity.logisticsResult;
        goodsTypes = logistics.getGoodsTypeList();
        articleAdapter.setItems(goodsTypes);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped category as checked, pushes the list back to the adapter,
                // and copies the category's key as the name and its value as the type.
                for (int j = 0; j < goodsTypes.size(); j++) {
                    if (j == i) {
                        goodsTypes.get(j).setIsChecked(true);
                    } else {
                        goodsTypes.get(j).setIsChecked(false);
                    }
                }

                articleAdapter.setItems(goodsTypes);
                goodsCategoryName = goodsTypes.get(i).getKey();
                goodsCategoryType = goodsTypes.get(i).getValue();
            }
        });

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit overwrites goodsCategoryName with the typed text, so whichever came
                // last, a grid tap or typing, decides the submitted name, and clearing the field
                // blocks submit. The hint shows the current length out of 8; for example, three
                // characters give 3/8.
                String content = remarkEdit.getText().toString();
                goodsCategoryName = content;
                countHintView.setText(content.length() + "/8");
            }
        });

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        // Reset does not change the dialog's own state; it only notifies the listener.
        rootView.findViewById(R.id.destribute_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitListener.onReset();
            }
        });
    }

    public void setOnSubmitListener(SetOnSubmitListener listener) {
        this.submitListener = listener;
    }

}
