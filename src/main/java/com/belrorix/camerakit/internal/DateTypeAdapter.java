/*
 * Converts java.util.Date values to and from JSON strings using a list of DateFormat instances.
 * The constructor fills the list once. write always formats with the first entry, which uses the
 * US locale. read tries each entry in order, then an ISO 8601 parser, and wraps a final failure in
 * LensParseException. Both directions lock the adapter because the shared DateFormat objects hold
 * mutable state.
 */
package com.belrorix.camerakit.internal;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public static final DateTypeAdapterFactory FACTORY = new DateTypeAdapterFactory();
    /**
     * Order matters: index 0 is the only output format, and the first format that parses an input
     * string wins.
     */
    public final ArrayList formats = new ArrayList();

    public DateTypeAdapter() {
        formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        // Skipped when the default locale is already US, so the same pattern is not tried twice.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (RuntimeVersion.majorJavaVersion >= 9) {
            formats.add(UsDateFormats.getDateTimeFormat(2, 2));
        }
    }

    @Override
    public final void write(JsonWriter out, Object obj) {
        Date date = (Date) obj;
        synchronized (this) {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(((DateFormat) formats.get(0)).format(date));
            }
        }
    }

    @Override
    public final Object read(JsonReader in) {
        if (in.peek() == JsonTokenType.NULL) {
            in.nextNull();
            return null;
        }
        String value = in.nextString();
        synchronized (this) {
            Iterator it = formats.iterator();
            while (it.hasNext()) {
                try {
                    // Returns on the first format that parses; a ParseException just moves on to
                    // the next format.
                    return ((DateFormat) it.next()).parse(value);
                } catch (ParseException ignored) {
                }
            }
            // No locale format matched, fall back to ISO 8601
            try {
                return Iso8601Parser.parse(value, new ParsePosition(0));
            } catch (ParseException e) {
                throw new LensParseException(value, e);
            }
        }
    }
}
