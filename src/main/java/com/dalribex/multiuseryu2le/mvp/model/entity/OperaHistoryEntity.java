package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One operation on a device: what was done and when (epoch seconds).
 */
public class OperaHistoryEntity {

    private String operation_describe;
    /**
     * Seconds, not milliseconds: multiply by 1000 for a java.util.Date, e.g. 1,000 s becomes
     * 1,000,000 ms.
     */
    private long device_operation_time;

    public String getOperation_describe() {
        return operation_describe;
    }

    public long getDevice_operation_time() {
        return device_operation_time;
    }
}
