package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * The server's envelope around every answer: code 1 means success, message explains a failure,
 * data carries the payload.
 */
public class BaseEntity<T> {

    /**
     * Only 1 means success. Check it before reading data, which the failure path may leave null.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
