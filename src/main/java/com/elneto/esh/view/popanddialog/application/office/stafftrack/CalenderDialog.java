/*
 * Shows a calendar dialog anchored to the bottom of the screen; it opens on today and hands the
 * tapped date to an OnDateChangeListener. The constructor builds the view through initView.
 * onCreate sizes the window to full width at the bottom with a transparent background and the
 * PopAnimationDown window animation. A date pick calls the listener and then closes the dialog.
 */
package com.elneto.esh.view.popanddialog.application.office.stafftrack;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class CalenderDialog extends Dialog {
    private Context context;
    private View contentView;
    public CalenderDialog.OnDateChangeListener dateChangeListener;

    public CalenderDialog(Context context) {
        this(context, 0);
    }

    public CalenderDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context is stored before initView because the inflation there reads it.
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_calendar, null);
        MaterialCalendarView view = (MaterialCalendarView) contentView.findViewById(R.id.calendar_view);
        // Both the shown month and the selected day start at today. initView runs only from the
        // constructor, so each dialog opens with today selected.
        view.setCurrentDate(CalendarDay.today());
        view.setSelectedDate(CalendarDay.today());
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        view.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                LogUtils.log("CalenderDialog", "onSelectedDayChange:" + date.getDay());
                // The dialog closes after a pick only when a listener is set; without one the
                // selection changes but the dialog stays open. The listener runs before dismiss.
                if (dateChangeListener != null) {
                    dateChangeListener.onDateChanged(widget, date, selected);
                    dismiss();
                }
            }
        });
    }

    public void setDateChangeListener(CalenderDialog.OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.PopAnimationDown;
    }

    public interface OnDateChangeListener {
        void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }
}
