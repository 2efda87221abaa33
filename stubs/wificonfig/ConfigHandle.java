// Stand-in for the ESP-Touch library's task interface (IEsptouchTask), under the name MicroBaseStationWifiFragment calls.
package wificonfig;

import java.util.List;

public interface ConfigHandle {
    /** Broadcast the packets (true) or send them to the router alone. */
    void setSsidHidden(boolean broadcast);

    void setConnectionCallback(ConnectionCallback callback);

    /** Provisions until the given number of devices answered or the time is up; blocks. */
    List<ConfigResult> start(int expectedDevices);

    void cancel();
}
