/*
 * Formats timestamps in English using one SimpleDateFormat per thread, because SimpleDateFormat
 * keeps mutable state while formatting. Each call switches the thread's formatter to the requested
 * pattern. The class also gives local midnight of the current day.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * initialValue runs lazily on the first get, after class initialization, so LOCALE is already
     * set when getLocale reads it.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMATTER_HOLDER = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("d MMM yyyy - HH:mm", DateFormatter.getLocale());
        }
    };

    /**
     * 你获取本地化
     */
    public static Locale getLocale() {
        return LOCALE;
    }

    public static final Locale LOCALE = Locale.ENGLISH;

    public static void applyPatternIfChanged(SimpleDateFormat format, String pattern) {
        // Skips applyPattern when the pattern already matches, so repeated calls with the same
        // pattern do not parse it again.
        if (pattern.equals(format.toPattern())) return;
        format.applyPattern(pattern);
    }

    public static String formatDefault(long timestamp) {
        return formatWithPattern(timestamp, "d MMM yyyy - HH:mm");
    }

    public static String formatWithPattern(long timestamp, String pattern) {
        SimpleDateFormat format = FORMATTER_HOLDER.get();
        if (format == null) {
            return "";
        }
        applyPatternIfChanged(format, pattern);
        return format.format(new Date(timestamp));
    }

    /**
     * 获取当天00:00
     */
    public static long getStartOfToday() {
        // Uses the default time zone and zeroes every field below the day. For example,
        // 15:42:10.500 today becomes 00:00:00.000 today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
