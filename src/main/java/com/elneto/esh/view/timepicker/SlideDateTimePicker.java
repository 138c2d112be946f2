/*
 * The Builder fills one picker; show hands that picker to a new PickerDialogFragment, which builds
 * a DatePicker page and a TimePicker page inside a CustomViewPager in an AlertDialog. Both picker
 * views are made once and reused by the pager, so the chosen day survives swiping to the time
 * page. OK merges the two views' values into one Date at a whole minute.
 */
package com.elneto.esh.view.timepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.elneto.esh.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择：CustomViewPager 第一页选日期，左滑第二页选时间，确定后回调 SlideDateTimeListener
 */
public class SlideDateTimePicker {
    private FragmentManager fragmentManager;
    private SlideDateTimeListener listener;
    /**
     * Null means the dialog opens at the current date and time.
     */
    private Date initialDate;
    /**
     * Left unset, the time page shows a 12-hour clock, and an unset editMode keeps past days from
     * being picked.
     */
    private boolean is24HourTime;
    private boolean editMode;

    public SlideDateTimePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void show() {
        PickerDialogFragment fragment = new PickerDialogFragment();
        // The picker is kept in a plain field, not in the fragment's arguments, so it lives only
        // as long as this fragment instance.
        fragment.picker = this;
        fragment.show(fragmentManager, "SlideDateTimePicker");
    }

    public static class Builder {
        private SlideDateTimePicker picker;

        public Builder(FragmentManager fragmentManager) {
            picker = new SlideDateTimePicker(fragmentManager);
        }

        public Builder setListener(SlideDateTimeListener listener) {
            picker.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            picker.initialDate = initialDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            picker.is24HourTime = is24HourTime;
            return this;
        }

        /**
         * 修改已有时间时可选今天以前的日期；新建时最早为今天
         */
        public Builder setEditMode(boolean editMode) {
            picker.editMode = editMode;
            return this;
        }

        /**
         * Returns the one picker this builder has filled from the start; setters called after
         * build still change it.
         */
        public SlideDateTimePicker build() {
            return picker;
        }
    }

    public static class PickerDialogFragment extends DialogFragment {
        private SlideDateTimePicker picker;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (picker == null) {
                // 重建后没有回调可交付
                dismissAllowingStateLoss();
                // onCreateDialog must return a dialog, so an empty one is built while the fragment
                // dismisses itself.
                return new AlertDialog.Builder(getActivity()).create();
            }
            Calendar calendar = Calendar.getInstance();
            if (picker.initialDate != null) {
                calendar.setTime(picker.initialDate);
            }
            final DatePicker datePicker = new DatePicker(getActivity());
            datePicker.setId(R.id.date_picker);
            // No change listener: the picked values are read only when OK is pressed.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            if (!picker.editMode) {
                // One second before now keeps today selectable while every earlier day is blocked.
                datePicker.setMinDate(System.currentTimeMillis() - 1000);
            }
            final TimePicker timePicker = new TimePicker(getActivity());
            timePicker.setId(R.id.time_picker);
            timePicker.setIs24HourView(picker.is24HourTime);
            // Hours are given as 0 to 23 either way; 15 shows as 3 PM on a 12-hour clock.
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            final View[] pages = {datePicker, timePicker};

            CustomViewPager viewPager = new CustomViewPager(getActivity());
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return pages.length;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // The pager gets the same view instance each time, and destroyItem only
                    // detaches it, so the view's state is kept.
                    container.addView(pages[position]);
                    return pages[position];
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });

            return new AlertDialog.Builder(getActivity())
                    .setView(viewPager)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        Calendar picked = Calendar.getInstance();
                        // DatePicker months start at 0 just as Calendar's do, so they pass through
                        // unchanged; month 0 at 9:05 yields January, 09:05:00.
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        // set(...) leaves the milliseconds from getInstance's current time;
                        // zeroing them gives whole-minute results.
                        picked.set(Calendar.MILLISECOND, 0);
                        if (picker.listener != null) {
                            picker.listener.onDateTimeSet(picked.getTime());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        // Only this button reports a cancel; closing the dialog by other means,
                        // such as the back key, calls neither method.
                        if (picker.listener != null) {
                            picker.listener.onDateTimeCancel();
                        }
                    })
                    .create();
        }
    }
}
