// Stand-in for the ESP-Touch library's byte helper (ByteUtil), under the name MicroBaseStationWifiFragment calls.
package wifiutil;

import java.nio.charset.StandardCharsets;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** The text's UTF-8 bytes, as the device reads the SSID and password. */
    public static byte[] toBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
