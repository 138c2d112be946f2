/*
 * Arranges child views left to right, wrapping to a new row when the next child would pass the
 * measured width. onMeasure measures each visible child, groups children into the shared rows list
 * and sets this view's size. onLayout then places children row by row from that list, so it relies
 * on a measure pass since the children last changed. Both passes cast child params to
 * MarginLayoutParams.
 */
package com.elneto.esh.view.taglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {
    //存放多行
    private List<List<View>> rows = new ArrayList<>();
    private BaseAdapter adapter;

    /**
     * A null adapter is ignored and leaves the current children; otherwise all children are
     * replaced by the adapter's views in position order.
     */
    public void setAdapter(BaseAdapter adapter){
        if (adapter != null){
            this.adapter = adapter;
            removeAllViews();
            int count = this.adapter.getCount();
            for (int i = 0; i < count; i++) {
                addView(this.adapter.getView(i,this));

            }
        }
    }
    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin-aware params, which the casts in onMeasure and
        // onLayout depend on.
        return new MarginLayoutParams(getContext(),attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows stack downward from the top padding, and each row restarts at the left padding.
        int curHeight = getPaddingTop();
        for (List<View> row : rows) {
            int curWidth = getPaddingLeft();

            int max = 0;
            for (View singleView : row) {
                // Gone children are skipped, as in onMeasure, which also leaves them out of rows.
                if (singleView.getVisibility() == GONE){
                    continue;
                }
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) singleView.getLayoutParams();
                int countX = curWidth + marginLayoutParams.leftMargin;//margin值，来确定childView的left
                int countY = curHeight + marginLayoutParams.topMargin;//marginTop确定top
                //为每一个子childView重新layout
                singleView.layout(countX,countY,countX + singleView.getMeasuredWidth(),countY  + singleView.getMeasuredHeight());
                // The next child starts after this one's right margin. Example: left padding 10,
                // side margins 5, width 100: the first child spans 15 to 115, the next starts at
                // 120.
                curWidth = countX + singleView.getMeasuredWidth() + marginLayoutParams.rightMargin;
                int tempMax = marginLayoutParams.topMargin + getMeasuredHeight() + marginLayoutParams.bottomMargin;
                max = Math.max(tempMax,max);
            }
            if (row.size() > 0){//只用对一行的size大于0时进行高度累加
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) row.get(0).getLayoutParams();
                // The row's height step is its first child's height plus vertical margins, not
                // that of the tallest child.
                curHeight += row.get(0).getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rows.clear();//清除，重新测量
        ArrayList<View> singleRow = new ArrayList<>();//新建行

        rows.add(singleRow);//添加行
        int width = MeasureSpec.getSize(widthMeasureSpec);//测量出ViewGroup的宽度。

        // 内边框的宽度
        int stillHeight = getPaddingBottom() + getPaddingTop();
        // Only the left padding seeds the running width, and the test below compares against the
        // full spec width.
        int stillWidth = getPaddingLeft();

        int childCount = getChildCount();
        int maxHeightInRow = 0;//行中最大高度
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);//依次拿到每个子childview
            if (view.getVisibility() == GONE) {
                continue;//不占据空间
            }
            // Children are measured with this view's own specs, without subtracting padding.
            measureChild(view,widthMeasureSpec,heightMeasureSpec);//测量子childview
            //未计边距的高度
            int viewMeasuredHeight = view.getMeasuredHeight();
            //未计边距的宽度
            int viewMeasuredWidth = view.getMeasuredWidth();

            //获取view的Layout属性
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();
            //childview所占有的实际宽度为
            int tempWidth = stillWidth + viewMeasuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;

            // Example: width 300, left padding 10, children 100 wide with 5 px side margins:
            // running width goes 120, then 230, then 340 > 300, so the third child opens a new row
            // at 120.
            if (tempWidth > width){//换行，大于了原本应该占有的宽度
                stillWidth = getPaddingLeft();//实际占据的宽度置为左内边距
                //总高度 = 原内边框 + 新的行高度
                stillHeight += viewMeasuredHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                stillWidth += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + viewMeasuredWidth;//下一个开始算宽度
                singleRow = new ArrayList<>();//新建一行
                rows.add(singleRow);//给这个List<View>添加一行
            }else {//本身宽度还是够的，不用换行
                stillWidth += viewMeasuredWidth + marginLayoutParams.rightMargin + marginLayoutParams.leftMargin;//占有的宽度，是当前要设置的childview的宽度加上之前在这一行中childview的宽度
                int viewMeasuredHeight1 = getChildAt(i).getMeasuredHeight();
                MarginLayoutParams params1 = (MarginLayoutParams) getChildAt(i).getLayoutParams();
                int currentHeight = viewMeasuredHeight1 + params1.topMargin + params1.bottomMargin;//当前childview占有的高度是childview本身高度加上边距
                maxHeightInRow = Math.max(currentHeight,maxHeightInRow);//当前行占有的高度是里面最大高度的child值
            }

            // Added after any row switch, so a wrapping child becomes the first view of the new
            // row.
            singleRow.add(view);//将这个child添加到一行中

        }
        // Height is the vertical padding, plus heights added for wrapping children, plus the
        // tallest margin-inclusive child among those that fit; width is always the spec size.
        setMeasuredDimension(width,stillHeight + maxHeightInRow);
    }




}
