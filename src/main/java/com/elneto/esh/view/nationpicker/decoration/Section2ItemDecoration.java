/*
 * Inserts a header band above the first item of each section in a RecyclerView whose rows follow
 * the order of data. getItemOffsets opens a gap of sectionHeight on top of each section-starting
 * item, and onDraw fills that gap with a background band and the section text. Both use
 * isSectionStart, so data must stay in step with the adapter's items.
 */
package com.elneto.esh.view.nationpicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.domain.workorder.NationInfo;

import java.util.List;

/**
 * 在每个分组（首字母）的第一项上方留出并画出分组标题
 */
public class Section2ItemDecoration extends RecyclerView.ItemDecoration {
    private List<NationInfo.NationNameInfo> data;
    private Paint backgroundPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sectionHeight;
    private int textOffsetX;

    public Section2ItemDecoration(Context context, List<NationInfo.NationNameInfo> data) {
        this.data = data;
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        sectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        // The text sits half a band height in from the left padding; at 2 px per dp, 28 dp gives a
        // 56 px band and a 28 px indent.
        textOffsetX = sectionHeight / 2;
    }

    public void setData(List<NationInfo.NationNameInfo> data) {
        this.data = data;
    }

    private boolean isSectionStart(int position) {
        // Position 0 always starts a section; a later item starts one when its section text
        // differs from the previous item's, compared null-safely.
        return position == 0 || !TextUtils.equals(data.get(position).getSection(), data.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions outside data, including -1 for a view no longer bound to the adapter, get no
        // offset.
        if (data != null && position >= 0 && position < data.size() && isSectionStart(position)) {
            outRect.set(0, sectionHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < data.size() && isSectionStart(position)) {
                // The band fills the gap opened by getItemOffsets, ending at the child's top.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - sectionHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Centers the text vertically within the band.
                float baseline = bottom - sectionHeight / 2f - (metrics.ascent + metrics.descent) / 2;
                c.drawText(data.get(position).getSection(), parent.getPaddingLeft() + textOffsetX, baseline, textPaint);
            }
        }
    }
}
