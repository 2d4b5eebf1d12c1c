/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a time picker on the
 * platform's date and time dialogs. The date dialog comes first when year, month or day is chosen,
 * then the time dialog when hour or minute is; the result is kept within the range given. Fields
 * that are not chosen keep the current time's values, as the library's hidden wheels do.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private OnDismissListener onDismissListener;
    private boolean showing;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        Calendar calendar = clamp(Calendar.getInstance());
        // The sixth type flag (seconds) is never offered here, and any chosen date field opens the
        // full date dialog; the library shows a wheel for exactly each chosen field.
        if (type[0] || type[1] || type[2]) {
            showDate(calendar);
        } else if (type[3] || type[4]) {
            showTime(calendar);
        } else {
            select(calendar);
        }
    }

    private void showDate(Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (type[3] || type[4]) {
                showTime(calendar);
            } else {
                select(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.setOnCancelListener(d -> dismissed());
        dialog.show();
    }

    private void showTime(Calendar calendar) {
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            select(calendar);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setOnCancelListener(d -> dismissed());
        dialog.show();
    }

    private void select(Calendar calendar) {
        if (listener != null) {
            listener.onTimeSelect(clamp(calendar).getTime(), null);
        }
        dismissed();
    }

    private Calendar clamp(Calendar calendar) {
        if (startDate != null && calendar.before(startDate)) {
            calendar.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && calendar.after(endDate)) {
            calendar.setTimeInMillis(endDate.getTimeInMillis());
        }
        return calendar;
    }

    private void dismissed() {
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
