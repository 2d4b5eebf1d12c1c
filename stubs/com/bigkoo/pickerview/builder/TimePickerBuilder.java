/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): sets up a time picker.
 * The wheel's looks (visible rows, spacing, fading) have no counterpart on the platform dialogs
 * used here and are only kept.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar startDate;
    private Calendar endDate;
    private int itemVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Which of year, month, day, hour, minute, second are chosen.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, startDate, endDate);
    }
}
