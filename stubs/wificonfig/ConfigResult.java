// Stand-in for the ESP-Touch library's result (IEsptouchResult), under the name MicroBaseStationWifiFragment calls.
package wificonfig;

/** One provisioning outcome: the device that answered (its BSSID), or a failure or cancellation. */
public final class ConfigResult {
    private final String name;
    private final boolean success;
    private final boolean cancelled;

    ConfigResult(String name, boolean success, boolean cancelled) {
        this.name = name;
        this.success = success;
        this.cancelled = cancelled;
    }

    public String getName() {
        return name;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
