/*
 * Checks DateFormatter's default and custom patterns and its start-of-today time, using a calendar
 * in the default time zone.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateFormatterTest {

    @Test
    public void formatsWithTheDefaultAndAGivenPattern() {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes every field first, so the time set is exactly 14:07:00.000 on 5 March
        // 2024.
        cal.clear();
        cal.set(2024, Calendar.MARCH, 5, 14, 7);
        long time = cal.getTimeInMillis();

        assertEquals("5 Mar 2024 - 14:07", DateFormatter.formatDefault(time));
        assertEquals("2024-03-05", DateFormatter.formatWithPattern(time, "yyyy-MM-dd"));
        // The shared formatter switches back to the default pattern.
        assertEquals("5 Mar 2024 - 14:07", DateFormatter.formatDefault(time));
    }

    @Test
    public void startOfTodayIsTodaysMidnight() {
        long now = System.currentTimeMillis();
        long start = DateFormatter.getStartOfToday();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);

        // Midnight lies less than a day before now. Its hour, minute, second and millisecond
        // fields sum to zero only when each of them is zero.
        assertTrue(start <= now && now - start < 24L * 60 * 60 * 1000);
        assertEquals(0, cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE)
                + cal.get(Calendar.SECOND) + cal.get(Calendar.MILLISECOND));
    }
}
