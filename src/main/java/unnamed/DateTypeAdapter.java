/*
 * Converts between JSON strings and java.util.Date, java.sql.Date or Timestamp values. A
 * constructor fills an ordered list of DateFormat instances with the US-locale format first.
 * Writing formats with the first entry, while reading tries each entry in turn and then DateParser
 * from position 0. read then converts the parsed Date to the configured type. Both paths lock the
 * list because DateFormat instances keep mutable state and are not thread-safe.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends JsonAdapter {
    /**
     * Ordered parse candidates. Both constructors put the US-locale format at index 0, and that
     * entry is used for output and toString.
     */
    public final List formats = new ArrayList();
    public final Class type;

    public DateTypeAdapter(Class dateType, int dateStyle, int timeStyle) {
        this.type = validateType(dateType);
        Locale locale = Locale.US;
        this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale));
        // The default-locale format is added only when the default locale differs from US, which
        // avoids a duplicate entry.
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        // A third format from DateFormatFactory is appended only when SdkFeatures.isEnabled
        // returns true.
        if (SdkFeatures.isEnabled()) {
            this.formats.add(DateFormatFactory.create(dateStyle, timeStyle));
        }
    }

    public DateTypeAdapter(Class dateType, String pattern) {
        this.type = validateType(dateType);
        Locale locale = Locale.US;
        this.formats.add(new SimpleDateFormat(pattern, locale));
        if (Locale.getDefault().equals(locale)) {
            return;
        }
        this.formats.add(new SimpleDateFormat(pattern));
    }

    /**
     * Rejects any class other than the three supported date types. Because of this, read's final
     * AssertionError cannot be reached on a constructed adapter.
     */
    public static Class validateType(Class dateType) {
        if (dateType == Date.class || dateType == java.sql.Date.class || dateType == Timestamp.class) {
            return dateType;
        }
        throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
    }

    @Override // unnamed.JsonAdapter
    public void write(JsonStreamWriter writer, Object value) throws IOException {
        writeDate(writer, (Date) value);
    }

    public final Date parseDate(String text) {
        // A format that throws ParseException is skipped, and the same text goes to the next
        // format in list order.
        synchronized (this.formats) {
            for (DateFormat dateFormat : (List<DateFormat>) this.formats) {
                try {
                    return dateFormat.parse(text);
                } catch (ParseException ignored) {
                }
            }
            // When no format matches, DateParser.parse is the last attempt, and its ParseException
            // is rethrown as a JsonSyntaxException carrying the original text.
            try {
                return DateParser.parse(text, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonSyntaxException(text, e);
            }
        }
    }

    @Override // unnamed.JsonAdapter
    public Date read(JsonStreamReader reader) throws IOException {
        // A JSON null is consumed and returned as a null Date instead of being parsed.
        if (reader.peek() == JsonTokenType.NULL) {
            reader.readNull();
            return null;
        }
        Date date = parseDate(reader.readString());
        Class cls = this.type;
        if (cls == Date.class) {
            return date;
        }
        // The subtypes are rebuilt from the parsed millisecond value, so they carry at most
        // millisecond precision.
        if (cls == Timestamp.class) {
            return new Timestamp(date.getTime());
        }
        if (cls == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        }
        throw new AssertionError();
    }

    public void writeDate(JsonStreamWriter writer, Date date) throws IOException {
        // A null value is written as JSON null. Any other value is formatted with the first,
        // US-locale, format.
        if (date == null) {
            writer.writeNull();
            return;
        }
        synchronized (this.formats) {
            writer.writeString(((DateFormat) this.formats.get(0)).format(date));
        }
    }

    @Override // java.lang.Object
    public String toString() {
        DateFormat dateFormat = (DateFormat) this.formats.get(0);
        // For a SimpleDateFormat the pattern is shown. For a style-based format only its class
        // name is shown.
        if (dateFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) dateFormat).toPattern() + ")";
        }
        return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ")";
    }
}
