package com.caldavel.base;

/**
 * The GM server's answer: code 200 is a success, any other code comes with a msg.
 */
public class BaseObj<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
