/*
 * Holds the key string for device information entries.
 */
package app.prefs;

public interface DeviceKeys {

    String DEVICE_INFO_KEY = "deviceInfo";

}
