/*
 * A labelled form row that inflates its layout into itself and shows a title, a selected value, an
 * embedded list and a right-hand image. The constructor reads styled attributes into fields, then
 * initView looks up the child views and applies those values. Each setter updates both the field
 * and its child view, so setters only work after construction. Taps on the title area or the
 * selected value go through onClick to the item listener, along with viewID. The show type, staff
 * list and required flag are plain state for callers to read back.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.approval.ApprovalStaff;
import com.elneto.esh.view.ExpendListView;

import java.util.ArrayList;

public class SelectItemView extends BaseView implements View.OnClickListener {

    /**
     * Initialised after the super constructor returns but before the constructor body runs, so it
     * is ready when initView divides pixel sizes by density.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    private int viewID;

    public  ExpendListView listView;

    private String  selectedText;
    private int  selectedTextColor;
    private int  selectedTextSize;
    private int  itemTextColor;
    private int  itemTextSize;
    private Drawable rightDrawable;
    private boolean required2;
    private boolean showBottomLine;
    private String showType;
    private ArrayList<ApprovalStaff> staffInfo;

    private TextView selectedTextView;
    private TextView itemTextView;
    private ImageView rightImage;
    private View bottomLineView;


    private OnItemClickListener itemClickListener;
    public OnChooseItemClickListener chooseItemClickListener;

    public SelectItemView(Context context) {
        this(context, null);
    }

    public SelectItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The numeric indexes below are positions in the R.styleable.SelectItemView array, so
        // reordering that styleable changes which attribute each read returns.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectItemView, defStyleAttr, 0);

        itemTitleText = ta.getString(1);
        itemTextColor = ta.getColor(2, 0xFF000000);
        // The default of 16 is raw pixels, not dp: at density 2.0 it becomes a text size of 8
        // after the division in initView.
        itemTextSize = ta.getDimensionPixelSize(3, 16);

        selectedText = ta.getString(5);
        selectedTextColor = ta.getColor(6, 0xFF000000);
        // getDimensionPixelOffset truncates, whereas the title size uses getDimensionPixelSize,
        // which rounds.
        selectedTextSize = ta.getDimensionPixelOffset(7, 16);

        rightDrawable = ta.getDrawable(4);
        showBottomLine = ta.getBoolean(0, false);
        // Every attribute is read before recycling, because the TypedArray must not be used
        // afterwards.
        ta.recycle();

        initView(context);
    }
    public  int getLayoutId(){
        return  R.layout.view_item_select;
    }

    private void initView(Context context) {
        // Attaching to this makes the returned view this container. Because initView runs from the
        // constructor, an overriding getLayoutId runs before subclass fields are initialised.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        selectedTextView = view.findViewById(R.id.tv_item_selected_content);
        itemTextView = view.findViewById(R.id.tv_item_content);
        listView = view.findViewById(R.id.listview);
        rightImage = view.findViewById(R.id.iv_naviNext);
        bottomLineView = view.findViewById(R.id.vi_bottom_line);
        View te_item_content = view.findViewById(R.id.te_item_content);
        te_item_content.setOnClickListener(this);
        updateBottomLine();
        if (selectedTextView != null) {
            selectedTextView.setOnClickListener(this);
        }
        itemTextView.setText(itemTitleText);
        itemTextView.setTextColor(itemTextColor);
        // setTextSize(float) treats its value as sp, so pixels are divided by density; 48 px at
        // density 3.0 gives 16.
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);

        selectedTextView.setTextColor(selectedTextColor);
        selectedTextView.setText(selectedText);
        selectedTextView.setTextSize(selectedTextSize / displayMetrics.density);




    }

    /**
     * GONE removes the line from layout entirely rather than leaving blank space.
     */
    private void updateBottomLine() {
        if (showBottomLine){
            bottomLineView.setVisibility(VISIBLE);
        }else {
            bottomLineView.setVisibility(GONE);
        }
    }
    @Override
    public boolean isRequired() {
        return required2;
    }


    public String getItemText() {
        return itemTitleText;
    }

    /**
     * Reads the displayed text rather than the selectedText field, which setSelectedHintText
     * overwrites with the hint.
     */
    public String getSelectedText() {
        return selectedTextView.getText().toString();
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

    /**
     * Both the title container and the selected text report as an item click. The iv_naviNext case
     * fires only if this view has been made the image's click listener, with
     * chooseItemClickListener assigned directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.te_item_content:
            case R.id.tv_item_selected_content:
                if (itemClickListener != null){
                    Log.e("TAG", "onItemClickListener.onItemClick(v);");
                    itemClickListener.onItemClick(this,viewID);
                }
                break;
            case R.id.iv_naviNext:
                if (chooseItemClickListener != null) {
                    Log.e("TAG", "mOnChooseItemClickListener.iv_naviNext");
                    chooseItemClickListener.onChooseItemClick(this,viewID);
                }
                break;
        }
    }

    public void setCreateItemStateVisible(int visible) {
        if (selectedTextView != null){
            selectedTextView.setVisibility(visible);
        }
    }



    public void setItemText(String itemText) {
        this.itemTitleText = itemText;
        this.itemTextView.setText(this.itemTitleText);
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
        this.itemTextView.setTextColor(this.itemTextColor);
    }

    public void setItemTextSize(int size) {
        this.itemTextSize = size;
        this.itemTextView.setTextSize(this.itemTextSize / this.displayMetrics.density);
    }

    /**
     * Replaces the image's listener with the caller's, so image taps skip onClick and
     * chooseItemClickListener.
     */
    public void setOnChooseItemListener(View.OnClickListener listener) {
        if (rightImage != null) {
            rightImage.setOnClickListener(listener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setRequired(boolean required) {
        this.required2 = required;
    }

    public void setRightImage(int resID) {
        this.rightImage.setImageResource(resID);
    }

    /**
     * Stores the hint in selectedText while leaving the displayed text unchanged.
     */
    public void setSelectedHintText(String hint) {
         this.selectedText = hint;
        this.selectedTextView.setHint(this.selectedText);
    }

    public void setSelectedText(String selected) {
        this.selectedText = selected;
        this.selectedTextView.setText(this.selectedText);

    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        this.selectedTextView.setTextColor(this.selectedTextColor);
    }

    public void setSelectedTextSize(int size) {
        this.selectedTextSize = size;
        this.selectedTextView.setTextSize(this.selectedTextSize / this.displayMetrics.density);
    }
    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
        updateBottomLine();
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

    /**
     * The viewID argument lets one listener tell apart several rows that share it.
     */
    public static interface OnItemClickListener
    {
        public abstract void onItemClick(View paramView, int viewID);
    }
    public static interface OnChooseItemClickListener
    {
        public abstract void onChooseItemClick(View paramView, int viewID);
    }


}
