/*
 * Formats epoch-millisecond values as date or date-time text, in the default locale or a given
 * one. On API 24 and up it uses DateFormatCompat.dateFormat or dateTimeFormat. Below 24, both
 * kinds use fallbackFormat and so yield the same format.
 */
package unnamed;

import android.os.Build;

import java.util.Date;
import java.util.Locale;

public abstract class DateFormatting {
    public static String formatDate(long date) {
        return formatDateWithLocale(date, Locale.getDefault());
    }

    public static String formatDateWithLocale(long date, Locale locale) {
        return Build.VERSION.SDK_INT >= 24 ? DateFormatCompat.dateFormat(locale).format(new Date(date)) : DateFormatCompat.fallbackFormat(locale).format(new Date(date));
    }

    public static String formatDateTime(long date) {
        return formatDateTimeWithLocale(date, Locale.getDefault());
    }

    public static String formatDateTimeWithLocale(long date, Locale locale) {
        return Build.VERSION.SDK_INT >= 24 ? DateFormatCompat.dateTimeFormat(locale).format(new Date(date)) : DateFormatCompat.fallbackFormat(locale).format(new Date(date));
    }
}
