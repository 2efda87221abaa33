// Stand-in for the ESP-Touch library's listener (IEsptouchListener), under the name MicroBaseStationWifiFragment calls.
package wificonfig;

public interface ConnectionCallback {
    /** A device has joined the Wi-Fi; called on the provisioning thread. */
    void onConnected(ConfigResult result);
}
