/*
 * Wraps a single integer, alarm_sql_apply, with a getter and a setter and no other logic.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class AlarmRuleIsAgreeEntity {
    private int alarm_sql_apply;

    public int getAlarm_sql_apply() {
        return alarm_sql_apply;
    }

    public void setAlarm_sql_apply(int alarm_sql_apply) {
        this.alarm_sql_apply = alarm_sql_apply;
    }
}
