/*
 * Holds key strings for the system language, notice and alarm voice model entries.
 */
package app.prefs;

public interface SysKeys {
    String SYS_LANGUAGE_KEY = "sys_language";
    String SYS_NOTICE_KEY = "sys_notice";
    String SYS_ALARM_VOICE_MODEL_KEY = "sys_alarm_voice_modle";
}
