/*
 * Shows one form row made of a title, a selected-value text and an optional bottom divider, and
 * turns taps on the row into callbacks that carry a caller-assigned viewID. The constructor reads
 * title, colours, pixel sizes, a drawable and the divider flag from the SelectItemView styleable,
 * then initViews inflates getLayoutId() into this view and applies them. Setters keep each stored
 * field and its TextView in step, dividing pixel sizes by screen density before passing them to
 * setTextSize. The show type, staff list and required flag are only stored here for callers to
 * read back.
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
 * itemTitle is not declared here; it comes from BaseView.
 */
public class SelectItemView extends BaseView implements View.OnClickListener {
    private TextView tv_item_text;
    private TextView tv_selected_text;
    private OnItemClickListener mOnItemClickListener;

    private int itemTextColor;

    private int itemTextSize;

    private String selectedText;

    /**
     * Divider under the row; its visibility always follows showBottomLine through
     * updateBottomLineVisibility.
     */
    private View view_bottom_line;

    /**
     * Passed with every click callback so one listener can tell rows apart; it stays 0 until
     * setViewID is called.
     */
    private int viewID;

    private boolean showBottomLine;

    /**
     * Public so callers can fill the list embedded in the row with their own adapter.
     */
    public ExpendListView listView;

    private int selectedTextColor;
    private int selectedTextSize;

    private DisplayMetrics displayMetrics;
    private boolean required;
    private Drawable rightDrawable;
    /**
     * Public with no setter, so callers assign it directly.
     */
    public OnChooseItemClickListener mOnChooseItemClickListener;

    private String showType;

    private ImageView iv_navi_next;

    private ArrayList<ApprovalStaff> staffInfo;

    public SelectItemView(Context context) {
        this(context, null);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        displayMetrics = getResources().getDisplayMetrics();// 获取当前手机的相关参数
        // Attributes by index: 0 divider flag, 1 title, 2 title colour, 3 title size, 4 right
        // drawable, 5 selected text, 6 its colour, 7 its size.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectItemView, defStyle, 0);
        itemTitle = typedArray.getString(1);
        itemTextColor = typedArray.getColor(2, Color.BLACK);
        // The default 16 is in pixels, so after the density division it renders smaller on dense
        // screens, e.g. 16 / 2 = 8.
        itemTextSize = typedArray.getDimensionPixelSize(3, 16);

        selectedText = typedArray.getString(5);
        selectedTextColor = typedArray.getColor(6, Color.BLACK);
        selectedTextSize = typedArray.getDimensionPixelOffset(7, 16);
        rightDrawable = typedArray.getDrawable(4);
        showBottomLine = typedArray.getBoolean(0, false);
        // All reads must come before recycle, since the array cannot be used afterwards.
        typedArray.recycle();


        // Runs last because it applies the fields read above to the inflated views.
        initViews(context);
    }

    private void initViews(Context context) {
        // A layout returned by getLayoutId must contain every id looked up below.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        tv_selected_text = (TextView) view.findViewById(R.id.tv_selected_text);
        tv_item_text = (TextView) view.findViewById(R.id.tv_item_text);
        listView = (ExpendListView) view.findViewById(R.id.lv_accessories);
        iv_navi_next = (ImageView) view.findViewById(R.id.iv_navi_next);
        view_bottom_line = view.findViewById(R.id.view_bottom_line);

        // A tap on this container or on the selected text reaches onClick and ends in onItemClick.
        view.findViewById(R.id.rl_has_text).setOnClickListener(this);
        // Must come after view_bottom_line is assigned above.
        updateBottomLineVisibility();
        if (tv_selected_text != null) {
            tv_selected_text.setOnClickListener(this);
        }
        tv_item_text.setText(itemTitle);
        tv_item_text.setTextColor(itemTextColor);
        // Pixel size to setTextSize value: 32 pixels at density 2 gives 16.
        tv_item_text.setTextSize(itemTextSize / displayMetrics.density);
        tv_selected_text.setTextColor(selectedTextColor);
        tv_selected_text.setText(selectedText);
        tv_selected_text.setTextSize(selectedTextSize / displayMetrics.density);
    }

    /**
     * 根据 showBottomLine 更新底部 View 的可见性
     */
    private void updateBottomLineVisibility() {
        if (showBottomLine) {
            view_bottom_line.setVisibility(VISIBLE);
        } else {
            view_bottom_line.setVisibility(GONE);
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
        // Reads the TextView's current text, not the selectedText field, so a hint set by
        // setSelectedHintText is not returned.
        return tv_selected_text.getText().toString();
    }

    public String getShowType() {
        return showType;
    }

    public ArrayList<ApprovalStaff> getStaffInfo() {
        return staffInfo;
    }

    public int getViewID() {
        return viewID;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStaffInfo(ArrayList<ApprovalStaff> staffInfo) {
        this.staffInfo = staffInfo;
    }

    public void setViewID(int viewID) {
        this.viewID = viewID;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the tapped view's id; the iv_navi_next case runs only when this view is
        // the image's click listener, while setOnChooseItemListener installs the caller's listener
        // there directly.
        switch (v.getId()) {
            case R.id.rl_has_text:
            case R.id.tv_selected_text:
                if (mOnItemClickListener != null) {
                    Log.e("TAG", "onItemClickListener.onItemClick(v);");
                    // Passes this whole row, not the tapped child, together with viewID.
                    mOnItemClickListener.onItemClick(this, viewID);
                }
                break;
            case R.id.iv_navi_next:
                if (mOnChooseItemClickListener != null) {
                    Log.e("TAG", "mOnChooseItemClickListener.iv_naviNext");
                    mOnChooseItemClickListener.onChooseItemClick(this, viewID);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setCreateItemStateVisible(int visible) {
        if (tv_selected_text != null) {
            tv_selected_text.setVisibility(visible);
        }
    }

    public void setItemText(String itemText) {
        this.itemTitle = itemText;
        tv_item_text.setText(itemText);
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        tv_item_text.setTextColor(itemTextColor);
    }

    /**
     * Takes pixels and stores them undivided; only the value applied to the TextView is divided by
     * density.
     */
    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        tv_item_text.setTextSize(itemTextSize / displayMetrics.density);
    }

    /**
     * The caller's listener goes straight onto the image, bypassing onClick and
     * OnChooseItemClickListener.
     */
    public void setOnChooseItemListener(OnClickListener onItemClickListener) {
        if (iv_navi_next != null) {
            iv_navi_next.setOnClickListener(onItemClickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setRightImage(int resId) {
        iv_navi_next.setImageResource(resId);
    }

    /**
     * Shares the selectedText field with setSelectedText, so whichever ran last is what the field
     * holds.
     */
    public void setSelectedHintText(String selectedText) {
        this.selectedText = selectedText;
        tv_selected_text.setHint(selectedText);
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        tv_selected_text.setText(selectedText);
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        tv_selected_text.setTextColor(selectedTextColor);
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        tv_selected_text.setTextSize(selectedTextSize / displayMetrics.density);
    }

    /**
     * Applies at once, without waiting for a relayout call.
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
