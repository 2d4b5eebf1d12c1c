/*
 * Formats dates with fixed patterns and builds pickerview TimePickerView dialogs that share one
 * look: five visible rows, double line spacing and an alpha gradient. The three pickers differ
 * only in which fields they show and whether the selectable range is bounded. Each selection is
 * delivered to the supplied OnTimeSelectListener.
 */
package app.dialog;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    public static String formatDate(Date date) {
        // A new SimpleDateFormat per call means no formatter instance is shared between callers.
        // It uses the default locale and time zone, giving a four-digit year and two-digit month
        // and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 创建日期选择器
     */
    public static TimePickerView createDatePicker(Context context, OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        // The flags select year, month, day, hour, minute and second in that order, so only the
        // date columns appear.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setItemVisibleCount(5);
        builder.setLineSpacingMultiplier(2.0F);
        builder.isAlphaGradient(true);
        return builder.build();
    }

    public static TimePickerView createDateTimePicker(Context context, OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        // Same as the date picker but with hour and minute columns added; seconds stay hidden.
        builder.setType(new boolean[]{true, true, true, true, true, false});
        builder.setItemVisibleCount(5);
        builder.setLineSpacingMultiplier(2.0F);
        builder.isAlphaGradient(true);
        return builder.build();
    }

    public static TimePickerView createDateRangePicker(Context context, Calendar startTime, Calendar endTime, OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        builder.setType(new boolean[]{true, true, true, true, true, false});
        builder.setItemVisibleCount(5);
        builder.setLineSpacingMultiplier(2.0F);
        // Limits scrolling to the span from startTime to endTime.
        builder.setRangDate(startTime, endTime);
        builder.isAlphaGradient(true);
        return builder.build();
    }
}
