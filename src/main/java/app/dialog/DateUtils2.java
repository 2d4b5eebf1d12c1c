package app.dialog;

import android.content.Context;

import h.b.a.b.b;
import h.b.a.d.g_2;
import h.b.a.f.c_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    /**
     * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    public static String formatDate(Date date) {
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
    public static c_2 createDatePicker(Context context, g_2 listener) {
        b builder = new b(context, listener);
        // The six flags choose which picker columns appear; here the first three are shown, the
        // last three hidden.
        builder.f(new boolean[]{true, true, true, false, false, false});
        builder.c(5);
        builder.d(2.0F);
        builder.b(true);
        return builder.a();
    }

    public static c_2 createDateTimePicker(Context context, g_2 listener) {
        b builder = new b(context, listener);
        builder.f(new boolean[]{true, true, true, true, true, false});
        builder.c(5);
        builder.d(2.0F);
        builder.b(true);
        return builder.a();
    }

    /**
     * Same setup as the date-time picker, with the selectable range limited to startTime through
     * endTime.
     */
    public static c_2 createDateRangePicker(Context context, Calendar startTime, Calendar endTime, g_2 listener) {
        b builder = new b(context, listener);
        builder.f(new boolean[]{true, true, true, true, true, false});
        builder.c(5);
        builder.d(2.0F);
        builder.e(startTime, endTime);
        builder.b(true);
        return builder.a();
    }
}
