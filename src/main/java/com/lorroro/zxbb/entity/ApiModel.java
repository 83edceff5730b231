package com.lorroro.zxbb.entity;

/**
 * The envelope of every reply: {"code":1,"msg":"...","data":...}. code 1 is success; any other code
 * is an error that HttpInit.HHZExceptionCheckInterceptor turns into an exception (2 = not logged
 * in / token invalid).
 */
public class ApiModel<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
