/*
 * Plain holder that fastjson fills through its setters. RxDisposeData and RxDisposeData2 read code
 * to choose between passing data and failing, and RxDisposeData also copies msg and total to
 * UserManager.
 */
package com.my.base.commonui.network;

/**
 * The server's answer envelope: {"code", "msg": String, "data": T, "total": int}. code is a status
 * (200 success, others errors) or, on success, a value the call hands back beside data (an order
 * number, purchase limits as JSON).
 */
public class RxBaseModel<T> {
    private String code;
    private String msg;
    private T data;
    /**
     * 0 when the answer carries no total.
     */
    private int total;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
