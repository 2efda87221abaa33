/*
 * Holds one order record as a mutable bean with a getter and setter per field and no logic. Every
 * field but goods_name is a primitive int, so a field never set, or left out of the source data,
 * reads as 0. That means 0 can't be told apart from a missing value, and callers must treat a 0
 * id, state or price as possibly unset.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class ConvertOrderEntity {

    /**
     * orderId and id are separate fields with separate setters; nothing here keeps them equal or
     * says which one identifies the record.
     */
    private int orderId;
    private int order_state;
    private int goods_actual_integral;
    private String goods_name;
    private int googs_actual_price;
    private int id;
    private int order_postage;
    private int create_time;

    public int getCreate_time() {
        return create_time;
    }

    public int getGoods_actual_integral() {
        return goods_actual_integral;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoogs_actual_price() {
        return googs_actual_price;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrder_postage() {
        return order_postage;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setGoods_actual_integral(int goods_actual_integral) {
        this.goods_actual_integral = goods_actual_integral;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoogs_actual_price(int googs_actual_price) {
        this.googs_actual_price = googs_actual_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrder_postage(int order_postage) {
        this.order_postage = order_postage;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }
}
