package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * One row of the log history list. type says which log obj holds: 0 LogDailyDayEntity,
 * 1 LogFeedingEntity, 2 LogMedictonEntity, 3 LogWaterEntity, 4 LogCastMiaoFishEntity.
 */
public class LogHistoryEntity {

    private int type;
    /**
     * Cast obj by type before use. A cast to the wrong class throws ClassCastException, e.g. type
     * 1 must be read as LogFeedingEntity.
     */
    private Object obj;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
