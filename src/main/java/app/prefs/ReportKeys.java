/*
 * Holds key strings for the log report URL and last-is-exist entries.
 */
package app.prefs;

public interface ReportKeys {

    String LOG_REPORT_URL_KEY = "log_report_url";

    String LAST_IS_EXIST_KEY = "last_is_exist";

}
