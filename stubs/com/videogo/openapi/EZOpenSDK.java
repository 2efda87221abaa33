// Stand-in for the EZVIZ (Ezviz open platform) SDK (com.videogo): the members this app calls; no camera cloud is reached.
package com.videogo.openapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The EZVIZ client. There is no camera cloud here: the stand-in reports the cameras that the app's
 * own server lists for the access token (userCameraDevice/getUserCameraDeviceList at the server
 * URL it is given), each with its channels. A refused token fails with 110002, an unknown serial
 * with 120002, an unreachable server with 120001. No device is reached either, so a record search
 * finds only the recordings handed in (e.g. by a test) with {@link #recorded}.
 */
public class EZOpenSDK {
    /** The SDK's error code for a refused access token. */
    public static final int ERROR_ACCESS_TOKEN = 110002;
    /** The SDK's error code for a device serial the account does not have. */
    public static final int ERROR_DEVICE_NOT_EXIST = 120002;
    /** The SDK's error code for a server that gives no answer. */
    public static final int ERROR_NETWORK = 120001;

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    /** The recordings handed in, by "serial/cameraNo". */
    private static final Map<String, List<EZDeviceRecordFile>> RECORDED = new ConcurrentHashMap<>();
    private String accessToken;
    private String serverUrl;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    /** Where the account's camera list is asked for (the app's server). */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** The account's cameras, a page at a time. */
    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        List<EZDeviceInfo> all = allDevices();
        List<EZDeviceInfo> page = new ArrayList<>();
        for (int i = pageIndex * pageSize; i < all.size() && i < (pageIndex + 1) * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        for (EZDeviceInfo device : allDevices()) {
            if (device.getDeviceSerial().equals(deviceSerial)) {
                return device;
            }
        }
        throw new BaseException("device " + deviceSerial + " does not exist", ERROR_DEVICE_NOT_EXIST);
    }

    /** A recording that the device with this serial keeps of its camera (channel) cameraNo. */
    public static void recorded(String deviceSerial, int cameraNo, Calendar start, Calendar stop) {
        EZDeviceRecordFile file = new EZDeviceRecordFile();
        file.setStartTime(start);
        file.setStopTime(stop);
        RECORDED.computeIfAbsent(deviceSerial + "/" + cameraNo, k -> new CopyOnWriteArrayList<>()).add(file);
    }

    /** The recordings the device keeps of the camera that start between startTime and endTime. */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
            Calendar startTime, Calendar endTime) throws BaseException {
        List<EZDeviceRecordFile> found = new ArrayList<>();
        for (EZDeviceRecordFile file : RECORDED.getOrDefault(deviceSerial + "/" + cameraNo,
                Collections.<EZDeviceRecordFile>emptyList())) {
            if (!file.getStartTime().before(startTime) && !file.getStartTime().after(endTime)) {
                found.add(file);
            }
        }
        return found;
    }

    private List<EZDeviceInfo> allDevices() throws BaseException {
        if (accessToken == null || serverUrl == null) {
            throw new BaseException("no access token", ERROR_ACCESS_TOKEN);
        }
        JsonObject reply;
        try {
            URL url = new URL(serverUrl + "userCameraDevice/getUserCameraDeviceList?login_token="
                    + URLEncoder.encode(accessToken, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                reply = JsonParser.parseReader(in).getAsJsonObject();
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            throw new BaseException(String.valueOf(e), ERROR_NETWORK);
        }
        if (reply.get("code").getAsInt() != 1) {
            throw new BaseException(reply.get("message").getAsString(), ERROR_ACCESS_TOKEN);
        }
        List<EZDeviceInfo> devices = new ArrayList<>();
        for (JsonElement element : reply.getAsJsonArray("data")) {
            JsonObject camera = element.getAsJsonObject();
            EZDeviceInfo device = new EZDeviceInfo();
            device.setDeviceSerial(camera.get("deviceSerial").getAsString());
            device.setDeviceName(camera.get("cameraName").getAsString());
            device.setStatus(camera.get("status").getAsInt());
            for (JsonElement p : camera.getAsJsonArray("passageways")) {
                EZCameraInfo channel = new EZCameraInfo();
                channel.setDeviceSerial(device.getDeviceSerial());
                channel.setCameraNo(p.getAsJsonObject().get("channelNo").getAsInt());
                channel.setCameraName(p.getAsJsonObject().get("name").getAsString());
                device.getCameraInfoList().add(channel);
            }
            devices.add(device);
        }
        return devices;
    }
}
