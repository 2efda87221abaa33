/*
 * Drives the micro base station Wi-Fi page under Robolectric. Each test opens the page through
 * SubMainActivity, feeds it changes to the phone's Wi-Fi as system broadcasts, then checks toasts,
 * dialogs and the packets WifiConfigurator records. The sure button stays disabled until a usable
 * 2.4 GHz network arrives. A round ends in success only when WifiConfigurator.deviceJoined was
 * called before the tap, which is why the failure test leaves that call out. PondScreens.closeAll
 * in tearDown closes whatever a test opened.
 */
package com.dalribex.multiuseryu2le.ponds;

import static com.dalribex.multiuseryu2le.ponds.PondScreens.*;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MicroBaseStationWifiFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import wificonfig.WifiConfigurator;

/**
 * Micro base station Wi-Fi provisioning: the page takes the phone's
 * Wi-Fi, and the ESP-Touch round it sends is encoded by app/evvidex/encode; no server call.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiProvisioningTest {

    @Before
    public void setUp() {
        // Granted on the application before any page is built, so every test runs with these
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Screens.enableClicks();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void stationJoinsThePhonesWifi() {
        Activity page = openPage();
        View sure = page.findViewById(R.id.btn_sure);
        // Before any Wi-Fi broadcast the page has no network, so the sure button starts disabled.
        assertFalse(sure.isEnabled());
        // Network id 1 at 2412 MHz, a 2.4 GHz channel, is a connection the page accepts: it shows
        // the network's name and enables the button.
        connect(page, "塘口WiFi", 1, 2412);
        assertEquals("塘口WiFi", ((TextView) page.findViewById(R.id.tv_wifi_name)).getText().toString());
        assertTrue(sure.isEnabled());

        ((EditText) page.findViewById(R.id.edit_pwd)).setText("12345678");
        // Announcing a device before the tap lets the round end in success, and this address comes
        // back in the toast awaited below.
        WifiConfigurator.deviceJoined("18:fe:34:00:00:01");
        click(sure);
        waitFor(() -> "18:fe:34:00:00:01 is connected to the wifi".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                page.getString(R.string.configure_result_success)) != null);

        // The round: four guide packets, then three packets a code, whose middle packet carries the
        // code's index (256 + index + 40): total length, password length, ssid crc, bssid crc, count crc.
        List<byte[]> sent = WifiConfigurator.lastSent();
        // The guide packets shrink by one byte each, from 515 down to 512.
        assertArrayEquals(new int[]{515, 514, 513, 512}, lengths(sent.subList(0, 4)));
        // With the 8-character password typed above, the data holds 3 x (5 + 4 + 8 + 6) = 69
        // packets, which the last assertion checks.
        List<byte[]> data = sent.subList(4, sent.size());
        // After the guide, packets come only in whole groups of three, one group per code.
        assertEquals(0, data.size() % 3);
        for (int code = 0; code < 5; code++) {
            // For code 0 the middle packet is 256 + 0 + 40 = 296 bytes long, and for code 4 it is
            // 300.
            assertEquals(256 + code + 40, data.get(3 * code + 1).length);
        }
        // ip (4) + password (8) + bssid (6) codes follow the five header codes; the ssid is broadcast
        // only inside the crc, as the page asks for a broadcast round.
        assertEquals(3 * (5 + 4 + 8 + 6), data.size());
    }

    @Test
    public void noDeviceAnswersAndTheRoundFails() {
        Activity page = openPage();
        connect(page, "塘口WiFi", 1, 2412);
        ((EditText) page.findViewById(R.id.edit_pwd)).setText("12345678");
        click(page.findViewById(R.id.btn_sure));
        // The null check comes first because no dialog exists until the round has given up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                page.getString(R.string.configure_result_failed)) != null);
    }

    @Test
    public void warnsWithoutWifiOrOnFiveGigahertz() {
        Activity page = openPage();
        // 5180 MHz lies in the 5 GHz band, and the page answers it with its 5 GHz warning toast.
        connect(page, "塘口5G", 1, 5180);
        assertEquals(page.getString(R.string.wifi_5g_message), ShadowToast.getTextOfLatestToast());
        // Network id -1 with the platform's unknown-SSID text is how a missing connection looks.
        // showedToast searches every toast shown, not only the latest one.
        connect(page, "<unknown ssid>", -1, 0);
        assertTrue(ShadowToast.showedToast(page.getString(R.string.no_wifi_connection)));
        // Neither the 5 GHz network nor the missing connection enables the sure button.
        assertFalse(page.findViewById(R.id.btn_sure).isEnabled());
    }

    // ---- helpers ----

    private static Activity openPage() {
        // SubMainActivity.start needs a context to start from, so a bare Activity serves; the
        // intent it records is then replayed to build the real page.
        Activity host = build(Activity.class, null);
        SubMainActivity.start(host, MicroBaseStationWifiFragment.class, null);
        return build(SubMainActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** The phone's Wi-Fi changes, as the system broadcasts it. */
    private static void connect(Activity page, String ssid, int networkId, int frequency) {
        // The BSSID is the same for every call; only the SSID, network id and frequency vary
        // between tests.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setNetworkId(networkId);
        shadowOf(info).setFrequency(frequency);
        page.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_INFO, info));
        // Idling the main looper runs the page's receiver before connect returns, so callers can
        // assert on the page straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int[] lengths(List<byte[]> packets) {
        // Packet sizes in sending order, so a run of packets can be compared with
        // assertArrayEquals.
        int[] out = new int[packets.size()];
        for (int i = 0; i < out.length; i++) out[i] = packets.get(i).length;
        return out;
    }

}
