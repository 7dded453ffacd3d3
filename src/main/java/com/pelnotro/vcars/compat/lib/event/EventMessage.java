package com.pelnotro.vcars.compat.lib.event;

/**
 * Bus event of a code and an optional payload. Every code goes out as this one class, so a
 * subscriber receives all codes and picks its own by getCode().
 */
public class EventMessage<T> {

    public int code;
    public T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setContent(T content) {
        this.data = content;
    }
}
