package com.dalribex.multiuseryu2le.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date and time formatting and parsing. Formatting uses the default Locale and time zone.
 * The parsers are lenient ("24:00:00" rolls over to the next day, "2024-3-5" is read as
 * 2024-03-05) and return 0 or null on text they cannot read.
 */
public class DateUtils2 {

    /**
     * Date and time to the minute, used by the log forms and their pickers.
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Calendar day. dateFormat uses the same pattern, as cache directories are named with both.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Same pattern as DATE_FORMAT and PATTERN_DATE, but each is its own constant, so changing one
     * leaves the others as they are.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * Time of day, as shown for repeating timers.
     */
    public static final String TIME_PATTERN = "HH:mm";

    /**
     * Same pattern as TIME_PATTERN, kept as a separate constant.
     */
    public static final String PATTERN_TIME = "HH:mm";

    /**
     * Same pattern as DEFAULT_FORMAT, kept as a separate constant.
     */
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * Full date and time to the second.
     */
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Patterns the parsers try in turn, longest first.
     */
    private static final String[] PARSE_PATTERNS = {FULL_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Shared formatter for the calendar day (yyyy-MM-dd). Only passed to the methods below,
     * which lock it while formatting.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

    /**
     * Formats epoch millis with the given formatter.
     */
    public static String format(long millis, SimpleDateFormat format) {
        // SimpleDateFormat keeps its working state in fields, so two threads sharing one formatter
        // can garble each other's output. Locking on the formatter only helps if every user of a
        // shared formatter goes through these methods or locks the same object.
        synchronized (format) {
            return format.format(new Date(millis));
        }
    }

    /**
     * Formats epoch millis with the given pattern.
     */
    public static String formatMillis(long millis, String pattern) {
        // A new formatter on every call needs no lock but costs one object per call. A malformed
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format(millis, format);
    }

    /**
     * Formats epoch millis as DEFAULT_FORMAT.
     */
    public static String formatMillisDefault(long millis) {
        return formatMillis(millis, DEFAULT_FORMAT);
    }

    public static String formatDate(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format(millis, format);
    }

    /**
     * Formats a date with the given pattern; a null date gives "".
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Formats epoch millis as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatTime(long millis) {
        return formatMillis(millis, FULL_PATTERN);
    }

    public static String formatTime(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /**
     * Formats epoch millis as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatDateTime(long millis) {
        return formatMillis(millis, FULL_PATTERN);
    }

    /**
     * Formats epoch millis as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatTimestamp(long millis) {
        return formatMillis(millis, FULL_PATTERN);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String formatTimestampWithPattern(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String formatByPattern(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String millisToString(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (or without seconds, or a bare date); null when unreadable.
     */
    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        // Trimmed because leading spaces stop the parse. Trailing text after a match is ignored by
        // parse anyway.
        String trimmed = text.trim();
        // The order matters. parse(String) reads from the start and ignores what is left over, so
        // trying "yyyy-MM-dd" first would accept "2024-03-05 10:20" and drop the time.
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Lenient parsing rolls fields that are out of range into the next unit, so
            // "2024-02-30" gives 2024-03-01.
            format.setLenient(true);
            try {
                return format.parse(trimmed);
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    /**
     * Parses with the given formatter; null when unreadable.
     */
    public static Date parseDate(String text, SimpleDateFormat format) {
        if (text == null) {
            return null;
        }
        try {
            // Held only around parse, so the shared formatter is never used by two threads at
            // once.
            synchronized (format) {
                return format.parse(text.trim());
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Epoch millis of the date; 0 for null.
     */
    public static long toMillis(Date date) {
        // 0 also stands for the epoch itself, so callers cannot tell "no date" apart from
        // 1970-01-01 00:00 UTC.
        return date == null ? 0L : date.getTime();
    }

    /**
     * Parses like parse(String) and gives epoch millis; 0 when unreadable.
     */
    public static long parseToMillis(String text) {
        return toMillis(parse(text));
    }

    public static long parseMillis(String text) {
        return parseToMillis(text);
    }

    public static long parseDateTime(String text) {
        return parseToMillis(text);
    }

    public static long dateTimeToMillis(String text) {
        return parseToMillis(text);
    }

    public static long dateToMillis(String text) {
        return parseToMillis(text);
    }

    public static long stringToMillis(String text) {
        return parseToMillis(text);
    }
}
