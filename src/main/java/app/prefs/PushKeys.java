/*
 * Holds the key string for a push token entry.
 */
package app.prefs;

public interface PushKeys {
    String UM_PUSH_TOKEN_KEY = "um_push_token";
}
