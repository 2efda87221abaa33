package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One result of the algae check, built on the device (not from JSON): the check's name, the
 * wave's min and max, the result text, and whether the sensor's accuracy allows the next step.
 */
public class AlgaeResultEntity {

    private String name;
    /**
     * min and max are set by whoever builds the result. Nothing here checks that min <= max.
     */
    private double min;
    private double max;
    private String resultStr;
    /**
     * Defaults to false, so a result whose builder never calls setNext does not allow the next
     * step.
     */
    private boolean next;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public void setNext(boolean next) {
        this.next = next;
    }
}
