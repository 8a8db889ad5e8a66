/*
 * Matches the input against one regular expression starting at the given position, then builds the
 * instant through a strict GregorianCalendar set in the matched zone. On success the position
 * moves past the matched text and any trailing text is left for the caller. On failure
 * ParseException is thrown and the position is left as it was.
 */
package com.belrorix.camerakit.internal;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Parses ISO 8601 dates: yyyy-MM-dd or yyyyMMdd, optionally followed by 'T' and hh:mm[:ss[.fff]]
 * and a zone (Z or +hh[:mm]); without a zone the time is UTC.
 */
public final class Iso8601Parser {
    private static final Pattern FORMAT = Pattern.compile(
            "(\\d{4})-?(\\d{2})-?(\\d{2})(?:T(\\d{2}):?(\\d{2})(?::?(\\d{2})(?:[.,](\\d+))?)?(Z|[+-]\\d{2}(?::?\\d{2})?)?)?");

    private Iso8601Parser() {}

    public static Date parse(String date, ParsePosition pos) throws ParseException {
        Matcher m = FORMAT.matcher(date);
        // The region starts at the position's index and lookingAt anchors only there, so the match
        // need not reach the end of the string.
        m.region(pos.getIndex(), date.length());
        if (!m.lookingAt()) {
            throw new ParseException("Failed to parse date [\"" + date + "\"]", pos.getIndex());
        }
        TimeZone zone = TimeZone.getTimeZone("UTC");
        String offset = m.group(8);
        if (offset != null && !offset.equals("Z")) {
            // Offsets reach TimeZone as GMT IDs; a bare hour gains minutes, so "+05" becomes
            // "GMT+05:00", while "+05:30" and "+0530" pass as written.
            zone = TimeZone.getTimeZone("GMT" + (offset.length() == 3 ? offset + ":00" : offset));
        }
        Calendar calendar = new GregorianCalendar(zone);
        // Strict mode makes an out-of-range field such as month 13 or day 32 throw
        // IllegalArgumentException from getTime, turned into ParseException below.
        calendar.setLenient(false);
        calendar.clear();
        // Calendar months count from zero, hence the minus one; absent hour, minute or second
        // groups count as zero.
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                number(m.group(4)), number(m.group(5)), number(m.group(6)));
        String fraction = m.group(7);
        // The fraction is padded and cut to three digits of milliseconds: "5" gives 500, "12"
        // gives 120, "123456" gives 123.
        calendar.set(Calendar.MILLISECOND, fraction == null ? 0 : Integer.parseInt((fraction + "00").substring(0, 3)));
        try {
            Date parsed = calendar.getTime();
            // The position advances only after the date has proved valid.
            pos.setIndex(m.end());
            return parsed;
        } catch (IllegalArgumentException e) {
            throw new ParseException("Failed to parse date [\"" + date + "\"]: " + e.getMessage(), pos.getIndex());
        }
    }

    private static int number(String digits) {
        return digits == null ? 0 : Integer.parseInt(digits);
    }
}
