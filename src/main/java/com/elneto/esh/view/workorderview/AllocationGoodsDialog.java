/*
 * A bottom-sheet dialog where the user picks a goods category, can type a remark, and sets a count
 * from 1 to 20, then writes these into the express order of a shared logistics result. onCreate
 * inflates the layout, sets up the window and then wires the views. setupViews reads the static
 * AllocationSendActivity.logistics, so that has to be filled before the dialog is shown. Choosing
 * a grid item and editing the remark both overwrite the category name, and whichever happens last
 * wins. The submit listener has to be set before the shade is tapped or the form is submitted.
 */
package com.elneto.esh.view.workorderview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.allocation.AllocationSendActivity;
import com.elneto.esh.adapter.workorder.DispatchArticleAdapter;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.MyGridView;

import java.util.List;

public class AllocationGoodsDialog extends Dialog  implements View.OnClickListener{

    private MyGridView gridView;
    private EditText remarkEdit;
    private RelativeLayout container;
    private TextView cancelText;
    private TextView countText;
    private TextView submitText;
    private View contentView;
    private Button plusButton;
    private Button minusButton;
    private TextView numberText;
    private List<LogisticsBean.ResultValueBean.GoodsTypeListBean> goodsTypes;
    /**
     * Starts empty, so submit is refused until a grid item is chosen or a remark is typed.
     */
    private String goodsCategoryTypeName = "";
    private SetOnSubmitListener submitListener;
    private Context context;
    /**
     * Kept in the range 1 to 20 by the plus and minus handlers.
     */
    private int goodsCount = 1;
    /**
     * Refers to the static logistics object itself, so submit changes that shared object.
     */
    LogisticsBean.ResultValueBean result;
    private DispatchArticleAdapter adapter;
    /**
     * Stays 0 until a grid item is chosen. Typing a remark does not change it, so a remark-only
     * submit sends 0 or the last grid choice.
     */
    private int goodsCategoryType;

    public AllocationGoodsDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog use its default theme.
        this(context, 0);
    }

    public AllocationGoodsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_allocation_send_goods, null);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Full width with wrapped height, plus bottom gravity, places the dialog along the bottom
        // edge. The transparent background lets the layout's own background show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        // findViews must come first, because setupViews uses the fields it assigns.
        findViews();
        setupViews();
    }

    private void findViews() {
        gridView = contentView.findViewById(R.id.grid);
        remarkEdit = contentView.findViewById(R.id.edit_wuliu);
        container = contentView.findViewById(R.id.container);
        cancelText = contentView.findViewById(R.id.quxiao_text);
        countText = contentView.findViewById(R.id.count_text);
        submitText = contentView.findViewById(R.id.submit_text);
        minusButton = contentView.findViewById(R.id.minus_btn);
        plusButton = contentView.findViewById(R.id.plus_btn);
        numberText = contentView.findViewById(R.id.number_text);
    }

    private void setupViews() {
        adapter = new DispatchArticleAdapter(context);
        gridView.setAdapter(adapter);
        // This is the same list object the grid shows, so checked flags set below change the
        // shared data.
        result = AllocationSendActivity.logistics;
        goodsTypes = result.getGoodsTypeList();
        adapter.setItems(goodsTypes);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one entry ends up checked: the tapped one.
                for (int i = 0; i < goodsTypes.size(); i++) {
                    if (i == position) {
                        goodsTypes.get(i).setIsChecked(true);
                    } else {
                        goodsTypes.get(i).setIsChecked(false);
                    }
                }
                // The list is passed again so the adapter redraws the new checked states.
                adapter.setItems(goodsTypes);
                goodsCategoryTypeName = goodsTypes.get(position).getKey();
                goodsCategoryType = goodsTypes.get(position).getValue();
            }
        });

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit overwrites the category name, and clearing the field sets it to
                // empty, which blocks submit again. The counter shows the length over 8; for
                // example, "abc" shows 3/8.
                String s = remarkEdit.getText().toString();
                goodsCategoryTypeName = s;
                countText.setText(s.length() + "/8");
            }
        });

        cancelText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        contentView.findViewById(R.id.shade_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shade only tells the listener; the dialog does not dismiss itself
                // here.
                submitListener.onCancel();
            }
        });
    }

    public void setSubmitListener(SetOnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plus_btn:
                // Example: at 20, plus shows a toast and the count stays 20.
                if (goodsCount == 20) {
                    CommonUtil.showToastText(context, "最大20");
                } else {
                    goodsCount += 1;
                    numberText.setText("" + goodsCount);
                }
                break;
            case R.id.minus_btn:
                // Example: at 1, minus shows a toast and the count stays 1.
                if (goodsCount == 1) {
                    CommonUtil.showToastText(context, "最小1");
                } else {
                    goodsCount -= 1;
                    numberText.setText("" + goodsCount);
                }
                break;
            case R.id.quxiao_text:
                // Cancel dismisses without calling the listener's onCancel.
                dismiss();
                break;
            case R.id.submit_text:
                if (TextUtils.isEmpty(goodsCategoryTypeName)) {
                    CommonUtil.showToastText(context, "物品不能为空");
                } else {
                    result.getExpressOrder().setGoodsCategoryTypeName(goodsCategoryTypeName);
                    // The count is stored as the goods weight.
                    result.getExpressOrder().setGoodsWeight(goodsCount);
                    result.getExpressOrder().setGoodsCategoryType(goodsCategoryType);
                    // The listener gets the changed result before the dialog closes.
                    submitListener.onSubmit(result);
                    dismiss();
                }
                break;
        }
    }


    public interface SetOnSubmitListener {
        void onSubmit(LogisticsBean.ResultValueBean result);

        void onCancel();
    }
}
