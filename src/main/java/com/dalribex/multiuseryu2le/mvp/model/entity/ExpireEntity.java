/*
 * Holds a set of order_sim fields in a plain getter/setter bean with no logic. Every field,
 * including the dates, ids and states, is a String, so nothing is parsed or validated here. Each
 * field is null until set, and callers must convert the values and handle that null themselves.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class ExpireEntity {

    private String order_sim_number;
    /**
     * Start and end dates are separate raw strings; nothing here checks that either parses as a
     * date or that the start comes before the end.
     */
    private String order_sim_enddate;
    private String order_sim_startdate;
    private String order_sim;
    private String order_sim_work_state;
    private String order_sim_state;
    /**
     * order_sim_id is a String, so compare ids with equals rather than ==.
     */
    private String order_sim_id;

    public String getOrder_sim() {
        return order_sim;
    }

    public String getOrder_sim_enddate() {
        return order_sim_enddate;
    }

    public String getOrder_sim_id() {
        return order_sim_id;
    }

    public String getOrder_sim_number() {
        return order_sim_number;
    }

    public String getOrder_sim_startdate() {
        return order_sim_startdate;
    }

    public String getOrder_sim_state() {
        return order_sim_state;
    }

    public String getOrder_sim_work_state() {
        return order_sim_work_state;
    }

    public void setOrder_sim(String order_sim) {
        this.order_sim = order_sim;
    }

    public void setOrder_sim_enddate(String order_sim_enddate) {
        this.order_sim_enddate = order_sim_enddate;
    }

    public void setOrder_sim_id(String order_sim_id) {
        this.order_sim_id = order_sim_id;
    }

    public void setOrder_sim_number(String order_sim_number) {
        this.order_sim_number = order_sim_number;
    }

    public void setOrder_sim_startdate(String order_sim_startdate) {
        this.order_sim_startdate = order_sim_startdate;
    }

    public void setOrder_sim_state(String order_sim_state) {
        this.order_sim_state = order_sim_state;
    }

    public void setOrder_sim_work_state(String order_sim_work_state) {
        this.order_sim_work_state = order_sim_work_state;
    }
}
