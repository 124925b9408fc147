// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A time picker shown as the platform date dialog, followed by the time dialog when hours or
 * minutes are among the shown fields. The range limits the date dialog. Fields that are not shown
 * are zeroed in the chosen date (a year-month-day picker gives midnight). Confirming calls
 * onTimeSelect; cancelling calls nothing.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    public void show() {
        final Calendar chosen = Calendar.getInstance();
        if (date != null) {
            chosen.setTimeInMillis(date.getTimeInMillis());
        }
        if (startDate != null && chosen.before(startDate)) {
            chosen.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && chosen.after(endDate)) {
            chosen.setTimeInMillis(endDate.getTimeInMillis());
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            chosen.set(year, month, dayOfMonth);
            if (type[3] || type[4]) {
                new TimePickerDialog(context, (timeView, hourOfDay, minute) -> {
                    chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    chosen.set(Calendar.MINUTE, minute);
                    deliver(chosen);
                }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
            } else {
                deliver(chosen);
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.show();
    }

    private void deliver(Calendar chosen) {
        if (!type[3]) {
            chosen.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (!type[4]) {
            chosen.set(Calendar.MINUTE, 0);
        }
        if (!type[5]) {
            chosen.set(Calendar.SECOND, 0);
        }
        chosen.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
