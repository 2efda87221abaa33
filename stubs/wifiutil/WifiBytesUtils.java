// Stand-in for the ESP-Touch library's network helper (TouchNetUtil), under the name MicroBaseStationWifiFragment calls.
package wifiutil;

import android.net.wifi.WifiInfo;

import java.nio.charset.StandardCharsets;

public final class WifiBytesUtils {
    private WifiBytesUtils() {
    }

    /** The SSID of the connection as bytes, without the quotes Android puts around a text SSID. */
    public static byte[] fromWifiInfo(WifiInfo info) {
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid.getBytes(StandardCharsets.UTF_8);
    }

    /** "aa:bb:cc:dd:ee:ff" to its six bytes. */
    public static byte[] bssidToBytes(String bssid) {
        String[] parts = bssid.split(":");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }
}
