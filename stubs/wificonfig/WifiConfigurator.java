// Stand-in for the ESP-Touch library's task (EsptouchTask), under the name MicroBaseStationWifiFragment calls:
// it encodes the round with the app's ESP-Touch encoder (app/evvidex/encode) and keeps the datagrams as sent;
// no radio is reached, so a device answers only when one is handed in (e.g. by a test) with deviceJoined.
package wificonfig;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.evvidex.encode.PacketSequence;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class WifiConfigurator implements ConfigHandle {
    /** How long a round listens for devices. */
    static final long LISTEN_MILLIS = 3000;

    private static final LinkedBlockingQueue<String> JOINED = new LinkedBlockingQueue<>();
    private static volatile List<byte[]> lastSent = Collections.emptyList();

    private final byte[] ssid;
    private final byte[] bssid;
    private final byte[] password;
    private final Context context;
    private boolean broadcast;
    private ConnectionCallback callback;
    private volatile boolean cancelled;
    private volatile Thread worker;

    public WifiConfigurator(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        this.context = context;
    }

    /** A device with this BSSID joins the Wi-Fi during the running (or next) round. */
    public static void deviceJoined(String deviceBssid) {
        JOINED.add(deviceBssid);
    }

    /** The datagrams of the last round, guide packets first, then data packets. */
    public static List<byte[]> lastSent() {
        return lastSent;
    }

    @Override
    public void setSsidHidden(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setConnectionCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public List<ConfigResult> start(int expectedDevices) {
        worker = Thread.currentThread();
        PacketSequence packets = new PacketSequence(ssid, bssid, password, phoneAddress(), !broadcast);
        List<byte[]> sent = new ArrayList<>();
        Collections.addAll(sent, packets.b());
        Collections.addAll(sent, packets.a());
        lastSent = sent;
        List<ConfigResult> results = new ArrayList<>();
        long end = System.currentTimeMillis() + LISTEN_MILLIS;
        // Zero or fewer expected devices stops at the first answer here, unlike EsptouchTask,
        // which then waits for every device until timeout.
        while (!cancelled && results.size() < Math.max(1, expectedDevices)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            String device;
            try {
                // Waits for deviceJoined instead of a device's UDP reply, which ESP-Touch listens
                // for.
                device = JOINED.poll(left, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                cancelled = true;
                break;
            }
            if (device != null) {
                ConfigResult result = new ConfigResult(device, true, false);
                results.add(result);
                if (callback != null) {
                    callback.onConnected(result);
                }
            }
        }
        if (results.isEmpty()) {
            results.add(new ConfigResult(null, false, cancelled));
        }
        return results;
    }

    @Override
    public void cancel() {
        cancelled = true;
        Thread t = worker;
        if (t != null) {
            t.interrupt();
        }
    }

    /** The phone's address on the Wi-Fi, which the device answers to; loopback when unknown. */
    private InetAddress phoneAddress() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        try {
            return ip == 0 ? InetAddress.getLoopbackAddress() : InetAddress.getByAddress(new byte[]{
                    (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }
}
