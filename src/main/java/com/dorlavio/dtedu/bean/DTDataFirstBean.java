package com.dorlavio.dtedu.bean;

/**
 * A parsed book XML whose root element is <data>.
 */
public class DTDataFirstBean<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
