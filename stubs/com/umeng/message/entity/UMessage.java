// Stand-in for Umeng push (com.umeng.message.entity): the members this app calls.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** One push: its JSON ({"body": {"title", "text"}, "extra": {...}}), title, text and extras. */
public class UMessage {
    public final String title;
    public final String text;
    public final Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        this.title = body == null ? "" : body.optString("title");
        this.text = body == null ? "" : body.optString("text");
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
