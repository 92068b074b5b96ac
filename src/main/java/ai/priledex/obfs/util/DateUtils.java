/*
 * Holds shared formatters built with the default locale, and a check for whether two
 * epoch-millisecond timestamps fall on the same calendar day.
 */
package ai.priledex.obfs.util;

import java.text.DateFormat;
import java.util.Calendar;

public final class DateUtils {

    public static final DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);
    public static final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    public static final boolean isSameDay(final long date1, final long date2) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);

        final Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);

        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, read in the default time
        // zone. For example, 23:59 and 00:01 on the next day differ in DAY_OF_MONTH, so the method
        // returns false.
        final boolean sameYear = cal1.get(1) == cal2.get(1);
        final boolean sameMonth = cal1.get(2) == cal2.get(2);
        final boolean sameDay = cal1.get(5) == cal2.get(5);

        return sameYear && sameMonth && sameDay;
    }
}
