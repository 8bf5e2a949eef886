/*
 * One holder for every server reply. DTBookPresenter.request compares ok with ApiResult.OK and
 * passes data, typed per call, on to the caller.
 */
package com.dorlavio.dtedu.network.retrofit.bean;

/**
 * The book API's reply: ok (0 = success), msg and data.
 */
public class DTBaseDataBean<T> {
    private int ok;
    private String msg;
    private T data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
