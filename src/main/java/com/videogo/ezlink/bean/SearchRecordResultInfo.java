/*
 * Holds the result of a record search: an id, a status, a match count and a list of matched
 * records, each with a type and start and stop times. parseFromJSONObj fills an existing instance
 * from an org.json object and returns it, toJSONObj builds the same shape back, and copyFrom takes
 * over another instance's values. The count and the list are read and written separately, so
 * nothing here keeps searchMatchCount equal to the list size.
 */
package com.videogo.ezlink.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordResultInfo {

    public String searchId = "";
    public String searchStatus = "";
    public List<RecordItemInfo> searchMatchRecordList = new ArrayList<>();
    public int searchMatchCount = 0;
    public int seqId = 0;

    /**
     * Non-static inner class, so each item is created through an enclosing SearchRecordResultInfo,
     * as parseFromJSONObj does. It overrides no toString, so the outer toString prints each item
     * as a default object string.
     */
    public class RecordItemInfo{
        public String recordType = "";
        public long startTime = 0l;
        public long stopTime = 0L;

    }



    public SearchRecordResultInfo() {

    }


    public void copyFrom(SearchRecordResultInfo source)
    {
        this.seqId = source.seqId;
        this.searchId = source.searchId;
        this.searchStatus = source.searchStatus;
        this.searchMatchCount = source.searchMatchCount;
        // Gives this instance its own list, but the items in it are the same objects the source
        // holds, so changing an item's fields shows in both.
        this.searchMatchRecordList = new ArrayList<>();
        this.searchMatchRecordList.addAll(source.searchMatchRecordList);
    }

    public SearchRecordResultInfo parseFromJSONObj(JSONObject event) {

        // A JSONException, such as a list element that is not an object, is printed and ends
        // parsing; items already added stay in the list.
        try {
            

            if (event.has("seqId")) {
                seqId = event.getInt("seqId");
            }




            if (event.has("searchId")) {
                searchId = event.getString("searchId");
            }

            if (event.has("searchStatus")) {
                searchStatus = event.getString("searchStatus");
            }

            if (event.has("searchMatchCount")) {
                searchMatchCount = event.getInt("searchMatchCount");
            }

            if(event.has("searchMatchRecordList"))
            {
                JSONArray jsonArray = event.getJSONArray("searchMatchRecordList");
                for(int i = 0;i < jsonArray.length();i++){


                    JSONObject recordItemJson = jsonArray.getJSONObject(i);
                    RecordItemInfo recordItemInfo = new RecordItemInfo();

                    if (recordItemJson.has("recordType")) {
                        recordItemInfo.recordType = recordItemJson.getString("recordType");
                    }

                    if (recordItemJson.has("startTime")) {
                        recordItemInfo.startTime = recordItemJson.getLong("startTime");
                    }

                    if (recordItemJson.has("stopTime")) {
                        recordItemInfo.stopTime = recordItemJson.getLong("stopTime");
                    }
                    // Appends without clearing, so parsing responses with 3 and then 2 records
                    // into one instance leaves 5 items.
                    searchMatchRecordList.add(recordItemInfo);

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


            grp.put("searchId",searchId);

            grp.put("searchStatus",searchStatus);

            grp.put("searchMatchCount",searchMatchCount);

            JSONArray jsonArray = new JSONArray();
            // Each item becomes an object with all three keys, even one that kept its empty type
            // or zero times.
            for(int i = 0;i < searchMatchRecordList.size();i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("recordType",searchMatchRecordList.get(i).recordType);
                jsonObject.put("startTime",searchMatchRecordList.get(i).startTime);
                jsonObject.put("stopTime",searchMatchRecordList.get(i).stopTime);
                jsonArray.put(jsonObject);
            }
            grp.put("searchMatchRecordList",jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return grp;
    }

    @Override
    public String toString()
    {
        return "SearchRecordResultInfo{" +
                "seqId=" + seqId +
                ", searchId=" + searchId +
                ", searchStatus=" + searchStatus +
                ", searchMatchCount=" + searchMatchCount +
                ", searchMatchRecordList=" + searchMatchRecordList.toString() +
                '}';
    }
}
