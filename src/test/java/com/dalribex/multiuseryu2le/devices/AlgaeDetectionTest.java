/*
 * Opens AlgaeDetectionFragment in a SubMainActivity built from the intent that
 * SubMainActivity.start produces, then waits in real time for the scan summary. launch, shown,
 * idle, text and server come from DeviceScreens. The three tests cover the server's usual data, a
 * routed reply whose forecast has no chart values, and a device whose sensor readings were
 * removed.
 */
package com.dalribex.multiuseryu2le.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AlgaeDetectionFragment;

import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Algae prediction of a device. No screen of the app opens it, so it is started the way
 * SubMainActivity.start would, with the device id as "data".
 */
@RunWith(RobolectricTestRunner.class)
public class AlgaeDetectionTest extends DeviceScreens {

    private View open(String deviceId) {
        Bundle data = new Bundle();
        data.putString("data", deviceId);
        // start needs an activity to start from, and a plain FragmentActivity serves as that host.
        FragmentActivity host = launch(FragmentActivity.class, null);
        SubMainActivity.start(host, AlgaeDetectionFragment.class, data);
        // The intent that start sent is captured through the shadow and then launched for real as
        // SubMainActivity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        SubMainActivity sub = launch(SubMainActivity.class, intent);
        idle();
        assertTrue(shown(sub) instanceof AlgaeDetectionFragment);
        return shown(sub).getView();
    }

    /** The scan reveals one result every five seconds, so this waits in real time. */
    private static void waitForSummary(View v, String summary) {
        // The deadline is 45 s. Each pass advances the main looper's clock by 200 ms and also
        // sleeps 100 ms of real time.
        long end = System.currentTimeMillis() + 45000;
        while (!text(v, R.id.tv_algae_sum_result).endsWith(summary) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The current text is the failure message, so a timeout shows what the summary reached.
        assertTrue(text(v, R.id.tv_algae_sum_result), text(v, R.id.tv_algae_sum_result).endsWith(summary));
    }

    @Test
    public void scanRevealsTheResultsAndTheForecast() {
        View v = open("3001_1");
        waitForSummary(v, "no algae bloom expected in the next three days");
        ViewGroup keywords = v.findViewById(R.id.random_textview);
        assertEquals(5, keywords.getChildCount());
        assertEquals(View.VISIBLE, v.findViewById(R.id.hi_chart).getVisibility());
    }

    @Test
    public void aForecastWithoutChartDataEndsWithoutAChart() {
        // This reply has one forecast day with only a time and a summary, and no chart values.
        server.route("GET", "algaeDetection/algaeDetection", r -> StandInServer.Reply.ok(JsonParser.parseString(
                "{threeDayData:[{time:'2024-05-02'}],algaeState:{reStr:'no algae bloom expected'}}")));
        View v = open("3001_1");
        waitForSummary(v, "no algae bloom expected");
        assertEquals(5, ((ViewGroup) v.findViewById(R.id.random_textview)).getChildCount());
        // Keywords still show, but the chart is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.hi_chart).getVisibility());
    }

    @Test
    public void aDeviceWithoutReadingsEndsWithTheServersAnswer() {
        // Removes every reading of 3001_1 before opening, so the scan has no data and shows no
        // keywords.
        server.state().table("sensorValues").removeIf(row -> "3001_1".equals(row.get("deviceInfoId").getAsString()));
        View v = open("3001_1");
        waitForSummary(v, "the device has no readings yet");
        assertEquals(0, ((ViewGroup) v.findViewById(R.id.random_textview)).getChildCount());
    }
}
