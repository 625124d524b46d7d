package com.dtk.lib_base.entity;

/**
 * The server's answer: code 0 means success, msg tells why not, data carries the result.
 */
public class BaseResult<T> {

    private int code;

    private String msg;

    /**
     * Generic, so each route names its own payload type, as ResponseSignIn does.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
