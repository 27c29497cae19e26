/*
 * Three outcomes of a request: parsed success, a non-success response code, or an I/O failure.
 */
package com.ixvera.shangchuanghui.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 接口回调，都在主线程执行
 */
public interface BaseCallBack<T> {

    void onSuccess(T data, String msg);

    void onError(int code, String msg);

    void onFailure(Call call, IOException e);
}
