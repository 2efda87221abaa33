/*
 * Carries a key update for one device, with its serial, key string, version and two time values,
 * and converts it to and from org.json objects. parseFromJSONObj overwrites only the fields whose
 * keys are present and returns the same instance, while toJSONObj always writes all five.
 */
package com.videogo.ezlink.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOneLocalKeyInfo {

    public String deviceSerial = "";
    public String oneLocalKey = "";
    public int version = 0;
    public int timeInSec = 0;
    public int timeInMill = 0;

    public UpdateOneLocalKeyInfo(){

    }

    public UpdateOneLocalKeyInfo parseFromJSONObj(JSONObject event) {

        // A JSONException, for example a non-integer version, is printed and stops parsing, so
        // fields after it keep their earlier values.
        try {

            if (event.has("deviceSerial")) {
                deviceSerial = event.getString("deviceSerial");
            }


            if (event.has("oneLocalKey")) {
                oneLocalKey = event.getString("oneLocalKey");
            }

            if (event.has("version")) {
                version = event.getInt("version");
            }

            if (event.has("timeInSec")) {
                timeInSec = event.getInt("timeInSec");
            }

            if (event.has("timeInMill")) {
                timeInMill = event.getInt("timeInMill");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }


    public JSONObject toJSONObj() {
        JSONObject grp = new JSONObject();
        try {

            grp.put("deviceSerial", deviceSerial);

            grp.put("oneLocalKey", oneLocalKey);

            grp.put("version", version);

            grp.put("timeInSec", timeInSec);

            grp.put("timeInMill", timeInMill);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return grp;
    }


    @Override
    public String toString() {
        // Wraps each value in single quotes and lists timeInMill first, directly followed by
        // deviceSerial with no comma between them.
        return "UpdateOneLocalKeyInfo{" +
                "timeInMill=" + "\'" + timeInMill + "\'" +
                "deviceSerial=" + "\'" + deviceSerial + "\'" +
                ", oneLocalKey=" + "\'" + oneLocalKey + "\'" +
                ", version=" + "\'" + version + "\'" +
                ", timeInSec=" + "\'" + timeInSec + "\'" +
                "}";
    }
}
