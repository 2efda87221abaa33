/*
 * Holds the result of a one-month record search for a device and converts it to and from org.json
 * objects. parseFromJSONObj fills an existing instance in place and returns it, toJSONObj writes
 * every field back out, and copyFrom takes over another instance's fields. The per-day list is a
 * fixed 31-slot int array that both JSON methods and toString walk by index.
 */
package com.videogo.ezlink.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordByMonthResultInfo {

    public String deviceSerial = "";
    public String subSerial = "";
    public int searchYear = 0;
    public int searchMonth = 0;
    /**
     * Fixed at 31 slots; parseFromJSONObj writes into this array in place rather than replacing
     * it, so the length stays 31 unless copyFrom swaps in another instance's array.
     */
    public int[] searchRecordResultList = new int[31];
    public int seqId = 0;

    public SearchRecordByMonthResultInfo() {

    }


    public void copyFrom(SearchRecordByMonthResultInfo source) {
        this.seqId = source.seqId;
        this.deviceSerial = source.deviceSerial;
        this.subSerial = source.subSerial;
        this.searchYear = source.searchYear;
        this.searchMonth = source.searchMonth;
        // Assigns the reference, not a copy, so both instances share one array afterwards and a
        // later parseFromJSONObj on either changes what the other sees.
        this.searchRecordResultList = source.searchRecordResultList;
    }

    public SearchRecordByMonthResultInfo parseFromJSONObj(JSONObject event) {

        // Only keys present in the JSON overwrite fields, and absent keys keep their previous
        // values. A JSONException, such as a non-numeric value for an int key, is printed and
        // stops parsing, so fields set before it stay changed.
        try {

            if (event.has("seqId")) {
                seqId = event.getInt("seqId");
            }

            if (event.has("deviceSerial")) {
                deviceSerial = event.getString("deviceSerial");
            }

            if (event.has("subSerial")) {
                subSerial = event.getString("subSerial");
            }

            if (event.has("searchYear")) {
                searchYear = event.getInt("searchYear");
            }

            if (event.has("searchMonth")) {
                searchMonth = event.getInt("searchMonth");
            }

            if(event.has("searchRecordResultList")){
                JSONArray jsonArray =  event.getJSONArray("searchRecordResultList");
                // Caps the copy at the array length: a 40-element list fills slots 0 to 30, while
                // a 20-element list fills 0 to 19 and leaves 20 to 30 at their earlier values.
                int count = Math.min(jsonArray.length(), searchRecordResultList.length);
                for(int i = 0;i<count;i++)
                {
                    searchRecordResultList[i] = jsonArray.getInt(i);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }


    public JSONObject toJSONObj() {
        JSONObject grp = new JSONObject();
        try {

            grp.put("seqId", seqId);

            grp.put("deviceSerial", deviceSerial);

            grp.put("subSerial", subSerial);

            grp.put("searchYear", searchYear);

            grp.put("searchMonth", searchMonth);

            JSONArray jsonArray = new JSONArray();

            // Emits all 31 slots, including slots past the last day of a shorter month.
            for(int i = 0;i < searchRecordResultList.length;i++)
            {
                jsonArray.put(searchRecordResultList[i]);
            }

            grp.put("searchRecordResultList",jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return grp;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for(int i= 0;i < searchRecordResultList.length;i++){

            stringBuilder.append(searchRecordResultList[i] + ", ");
        }
        stringBuilder.append("]");

        return "SearchRecordByMonthResultInfo{" +
                "deviceSerial=" + deviceSerial +
                ", subSerial=" + subSerial +
                ", searchYear=" + searchYear +
                ", searchMonth=" + searchMonth +
                ", searchRecordResultList=" + stringBuilder.toString() +
                '}';
    }

}
