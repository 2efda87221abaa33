/*
 * Pairs an int index with a Gson JsonArray; the array reference is stored as given, so later
 * changes to that array show through getArray.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import com.google.gson.JsonArray;

public class JsonArrayEvent {
    private int index;
    private JsonArray array;

    public JsonArrayEvent() {
    }

    public int getIndex() {
        return index;
    }

    public JsonArray getArray() {
        return array;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setArray(JsonArray array) {
        this.array = array;
    }

    /**
     * The index is not checked against the array's size or against null.
     */
    public JsonArrayEvent(int index, JsonArray array) {
        this.index = index;
        this.array = array;
    }
}
