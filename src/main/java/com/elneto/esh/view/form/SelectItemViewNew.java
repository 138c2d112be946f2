/*
 * Draws a form row with a title, a selected-value text, a right-hand image and an optional bottom
 * divider, and reports taps on the row with a caller-assigned id. Construction reads styled
 * attributes from the SelectItemView styleable into fields, and initViews then inflates
 * getLayoutId() into this view and applies them. Each setter updates the stored field and the
 * matching child view together; text sizes are kept in pixels and divided by density when applied.
 * Subclasses reach listView and the right image through the public field and setters.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.view.common.ExpendListView;

import java.util.ArrayList;

/**
 * itemTitle is inherited from BaseView rather than declared in this class.
 */
public class SelectItemViewNew extends BaseView implements View.OnClickListener {
    private TextView itemTextView;
    private TextView selectedTextView;
    private OnItemClickListener itemClickListener;
    private int itemTextColor;
    private int itemTextSize;
    private String selectedText;
    private View bottomLineView;
    /**
     * Stays 0 until setViewID; it is sent with every callback so one listener can serve many rows.
     */
    private int viewId;
    private boolean showBottomLine;
    /**
     * Public so subclasses and callers can attach an adapter to the list inside the row.
     */
    public ExpendListView listView;
    private int selectedTextColor;
    private int selectedTextSize;
    private DisplayMetrics displayMetrics;
    private boolean required;
    private Drawable rightDrawable;
    /**
     * No setter exists; callers assign this field directly.
     */
    public OnChooseItemClickListener chooseItemClickListener;
    private String showType;
    private ImageView rightImageView;
    private ArrayList<ApprovalStaff> staffInfo;

    public SelectItemViewNew(Context context) {
        this(context, null);
    }

    public SelectItemViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        displayMetrics = getResources().getDisplayMetrics();// 获取当前手机的相关参数
        // Indices: 0 divider flag, 1 title, 2 title colour, 3 title size, 4 drawable, 5 selected
        // text, 6 selected colour, 7 selected size.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectItemView, defStyle, 0);
        itemTitle = typedArray.getString(1);
        itemTextColor = typedArray.getColor(2, Color.BLACK);
        // When the attribute is absent the 16 is treated as pixels, so a density of 2 shows it at
        // 8.
        itemTextSize = typedArray.getDimensionPixelSize(3, 16);

        selectedText = typedArray.getString(5);
        selectedTextColor = typedArray.getColor(6, Color.BLACK);
        selectedTextSize = typedArray.getDimensionPixelOffset(7, 16);
        rightDrawable = typedArray.getDrawable(4);
        showBottomLine = typedArray.getBoolean(0, false);
        // The array is released here; every value needed later is already copied into fields.
        typedArray.recycle();


        // The fields above must be set before this call, because it pushes them onto the views.
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this row.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        selectedTextView = (TextView) view.findViewById(R.id.tv_selected_text);
        itemTextView = (TextView) view.findViewById(R.id.tv_item_text);
        listView = (ExpendListView) view.findViewById(R.id.lv_accessories);
        // Subclass constructors run after this, so they can rely on rightImageView and listView
        // being assigned.
        rightImageView = (ImageView) view.findViewById(R.id.iv_navi_next);
        bottomLineView = view.findViewById(R.id.view_bottom_line);

        // Container taps and taps on the selected text both go to onClick and reach onItemClick.
        view.findViewById(R.id.rl_has_text).setOnClickListener(this);
        // Has to follow the bottomLineView lookup above, which it dereferences.
        updateBottomLineVisibility();
        if (selectedTextView != null) {
            selectedTextView.setOnClickListener(this);
        }
        itemTextView.setText(itemTitle);
        itemTextView.setTextColor(itemTextColor);
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);
        selectedTextView.setTextColor(selectedTextColor);
        selectedTextView.setText(selectedText);
        // E.g. a selected size of 28 pixels at density 2 is passed to setTextSize as 14.
        selectedTextView.setTextSize(selectedTextSize / displayMetrics.density);
    }

    /**
     * 根据 showBottomLine 更新底部 View 的可见性
     */
    private void updateBottomLineVisibility() {
        if (showBottomLine) {
            bottomLineView.setVisibility(VISIBLE);
        } else {
            bottomLineView.setVisibility(GONE);
        }
    }

    public int getLayoutId() {
        return R.layout.view_item_select;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    public String getItemText() {
        return itemTitle;
    }

    public String getSelectedText() {
        // Returns what the TextView shows, so text set by setSelectedHintText is not part of the
        // result.
        return selectedTextView.getText().toString();
    }

    public String getShowType() {
        return showType;
    }

    public ArrayList<ApprovalStaff> getStaffInfo() {
        return staffInfo;
    }

    public int getViewID() {
        return viewId;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStaffInfo(ArrayList<ApprovalStaff> staffInfo) {
        this.staffInfo = staffInfo;
    }

    public void setViewID(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void onClick(View v) {
        // Routing is by the tapped view's id; the iv_navi_next branch needs this row registered on
        // the image, whereas setOnChooseItemListener puts the caller's listener there.
        switch (v.getId()) {
            case R.id.rl_has_text:
            case R.id.tv_selected_text:
                if (itemClickListener != null) {
                    Log.e("TAG", "onItemClickListener.onItemClick(v);");
                    // The callback receives the row itself and viewId, whichever child was tapped.
                    itemClickListener.onItemClick(this, viewId);
                }
                break;
            case R.id.iv_navi_next:
                if (chooseItemClickListener != null) {
                    Log.e("TAG", "mOnChooseItemClickListener.iv_naviNext");
                    chooseItemClickListener.onChooseItemClick(this, viewId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expects a View visibility constant; INVISIBLE keeps the text's space, GONE removes it.
     */
    public void setCreateItemStateVisible(int visible) {
        if (selectedTextView != null) {
            selectedTextView.setVisibility(visible);
        }
    }

    public void setItemText(String itemText) {
        this.itemTitle = itemText;
        itemTextView.setText(itemText);
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        itemTextView.setTextColor(itemTextColor);
    }

    /**
     * The pixel value is stored as given and divided by density only for display.
     */
    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);
    }

    /**
     * Sets the caller's listener directly on the image, so onClick and chooseItemClickListener are
     * not involved.
     */
    public void setOnChooseItemListener(OnClickListener onItemClickListener) {
        if (rightImageView != null) {
            rightImageView.setOnClickListener(onItemClickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setRightImage(int resId) {
        rightImageView.setImageResource(resId);
    }
    /**
     * GONE rather than INVISIBLE, so the hidden image also gives up its space.
     */
    public void setRightImageVisible(boolean visible) {
        rightImageView.setVisibility(visible?VISIBLE:GONE);
    }

    /**
     * Writes the same selectedText field as setSelectedText; the later call decides its value.
     */
    public void setSelectedHintText(String selectedText) {
        this.selectedText = selectedText;
        selectedTextView.setHint(selectedText);
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        selectedTextView.setText(selectedText);
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        selectedTextView.setTextColor(selectedTextColor);
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        selectedTextView.setTextSize(selectedTextSize / displayMetrics.density);
    }

    /**
     * The divider updates immediately through updateBottomLineVisibility.
     */
    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
        updateBottomLineVisibility();
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int viewID);
    }

    //选择按钮的点击事件
    public interface OnChooseItemClickListener {
        public void onChooseItemClick(View v, int viewID);
    }

}
