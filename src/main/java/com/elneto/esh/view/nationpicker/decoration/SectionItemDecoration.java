/*
 * Draws one pinned header over a RecyclerView's items, showing the section of the first visible
 * child. When the next item begins a new section and the first child's bottom has risen into the
 * header's space, the header moves up with it, so the following section's header takes its place.
 */
package com.elneto.esh.view.nationpicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.domain.workorder.NationInfo;

import java.util.List;

/**
 * 列表顶部悬停显示当前分组（首字母）标题，下一分组到来时被推上去
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private List<NationInfo.NationNameInfo> data;
    private Paint backgroundPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sectionHeight;
    private int textOffsetX;

    public SectionItemDecoration(Context context, List<NationInfo.NationNameInfo> data) {
        this.data = data;
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        sectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        textOffsetX = sectionHeight / 2;
    }

    public void setData(List<NationInfo.NationNameInfo> data) {
        this.data = data;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (data == null || data.isEmpty() || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // Nothing is drawn when the first child's adapter position lies outside data.
        if (position < 0 || position >= data.size()) {
            return;
        }
        String section = data.get(position).getSection();
        int top = parent.getPaddingTop();
        // 下一项是新分组且已顶到标题时，把当前标题推上去
        if (position + 1 < data.size() && !TextUtils.equals(section, data.get(position + 1).getSection())
                && first.getBottom() < top + sectionHeight) {
            // For example, with a 56 px band, zero top padding and the first child's bottom at 30,
            // top becomes -26, so only the header's lower 30 px remain visible.
            top = first.getBottom() - sectionHeight;
        }
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + sectionHeight, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centers the text in the band at its current, possibly shifted, top.
        float baseline = top + sectionHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(section, parent.getPaddingLeft() + textOffsetX, baseline, textPaint);
    }
}
