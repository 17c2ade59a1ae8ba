/*
 * Formats Unix times and weekday numbers as short text in the device's default locale and time
 * zone.
 */
package workout.fitness.weightlossapp.screen.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    private DateUtils() {
    }

    public static String formatDate(int date) {

        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L is done in long arithmetic, so 2,000,000,000 s becomes
        // 2,000,000,000,000 ms without int overflow.
        calendar.setTimeInMillis(date * 1000L);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getDayOfWeek(int day) {
        Calendar calendar = Calendar.getInstance();
        // Moves to that weekday within the current week, e.g. Calendar.MONDAY (2) formats as its
        // short name.
        calendar.set(Calendar.DAY_OF_WEEK, day);

        SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }
}
