/*
 * A date-picking dialog whose Calendar field holds the chosen date. The constructor copies it into
 * year, month and day, inflates the pop_date layout and starts the DatePicker from those values.
 * Each picker change writes the Calendar and, unless setDisplayText locked it, reformats the
 * heading text. The OK button dismisses and passes a Date built from the Calendar to the listener,
 * while cancel only dismisses; setDate reloads the Calendar and restarts the picker.
 */
package com.elneto.esh.view.form;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.utils.DensityUtil;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends Dialog implements View.OnClickListener {
    private Calendar calendar;

    private TextView dateText;
    private DatePicker datePicker;

    public interface OnDateChangeListener {
        void onDateChanged2(Date date);
    }

    private OnDateChangeListener dateChangeListener;

    /**
     * Shows the full date with the weekday, with month and weekday names abbreviated.
     */
    private int formatFlags = DateUtils.FORMAT_SHOW_DATE
            | DateUtils.FORMAT_SHOW_WEEKDAY
            | DateUtils.FORMAT_ABBREV_ALL;

    private Date date;
    private Context context;
    /**
     * While true, picker changes leave the heading text as setDisplayText last set it.
     */
    private boolean textLocked;
    private int year;
    /**
     * Zero-based, as Calendar.MONTH returns it and as DatePicker.init expects it, so March is 2.
     */
    private int month;
    private int day;

    /**
     * The context field is set by the themed constructor; show() and setDate pass it on.
     */
    public DatePickerDialog(Context context) {
        this(context, 0);
    }

    public DatePickerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        calendar = Calendar.getInstance();
        // Must run before createView, because its initPicker call reads year, month and day.
        readDate();
        View v = createView(context);

        // Window features have to be requested before setContentView adds content, so these two
        // calls cannot swap places.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // 透明处理
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 宽度处理
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        // Runs after super.show, which triggers onCreate on the first display. The decor view then
        // gets a 30 dp inset on the left and right, converted to pixels.
        super.show();
        // 宽度处理
        getWindow().getDecorView().setPadding(DensityUtil.dip2px(context, 30), 0, DensityUtil.dip2px(context, 30), 0);
    }

    private View createView(Context context) {
        // Inflates through a Holo Light wrapped inflater, so the picker and texts take that
        // styling whatever theme the dialog context carries.
        ContextThemeWrapper theme = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light);
        View v = LayoutInflater.from(context).cloneInContext(theme).inflate(R.layout.pop_date, null);
        dateText = (TextView) v.findViewById(R.id.date_text);
        dateText.setText(DateUtils.formatDateTime(context, calendar.getTimeInMillis(), formatFlags));
        datePicker = (DatePicker) v.findViewById(R.id.datePicker);
        initPicker(context);
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_ok).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // The listener receives a new Date from the Calendar's millis, so later picker changes
            // do not alter it.
            dismiss();
            if (dateChangeListener != null) {
                dateChangeListener.onDateChanged2(new Date(calendar.getTimeInMillis()));
            }
        }
    }

    /**
     * The Calendar is always non-null once the constructor has run. The heading text is not
     * rewritten here; it changes on the next picker change or setDisplayText call.
     */
    public void setDate(Date date) {
        this.date = date;
        if(calendar!=null){
            calendar.setTime(date);
            readDate();
            initPicker(context);
        }
    }

    /**
     * Passing true keeps this text through later picker changes; passing false lets the next
     * change overwrite it.
     */
    public void setDisplayText(boolean locked, String text) {
        textLocked = locked;
        dateText.setText(text);
    }

    public void setOnDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    private void readDate() {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initPicker(final Context context) {
        // Each call installs a fresh listener, so setDate replaces the one the constructor set up.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year,
                                      int month, int dayOfMonth) {
                // Only the date fields change; the hour and minute already in the Calendar stay as
                // they were.
                calendar.set(year, month, dayOfMonth);

                if (!textLocked) {
                    dateText.setText(DateUtils.formatDateTime(context, calendar.getTimeInMillis(), formatFlags));
                }
            }
        });
    }
}
