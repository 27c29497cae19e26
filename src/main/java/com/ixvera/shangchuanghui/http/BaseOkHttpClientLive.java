/*
 * Same build-and-send flow as the form client, but without files. The params map becomes either a
 * url-encoded form or, after json(), one JSON object body, and the request is always a POST sent
 * through HttpHelper.
 */
package com.ixvera.shangchuanghui.http;

import android.content.Context;

import com.ixvera.commoncore.utils.JSONUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 直播接口请求；json() 后参数以 JSON 发送，否则为表单
 */
public class BaseOkHttpClientLive {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private final Request mRequest;

    private BaseOkHttpClientLive(Request request) {
        mRequest = request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(Context context, BaseCallBack<String> callBack) {
        HttpHelper.enqueue(mRequest, callBack);
    }

    public static class Builder {
        private String mPath;
        private boolean mJson;
        private final Map<String, Object> mParams = new LinkedHashMap<>();

        public Builder url(String path) {
            mPath = path;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // A repeated key replaces the earlier value.
            mParams.put(key, value);
            return this;
        }

        public Builder json() {
            mJson = true;
            return this;
        }

        public Builder post() {
            // Returns the builder unchanged; the method is fixed in build.
            return this;
        }

        public BaseOkHttpClientLive build() {
            // Example: a param page=1 gives the body {"page":1} with json() and page=1 as a form;
            // with no params the JSON body is {}.
            RequestBody body = mJson ? RequestBody.create(JSON_TYPE, JSONUtils.toJsonString(mParams)) : HttpHelper.form(mParams);
            return new BaseOkHttpClientLive(new Request.Builder().url(HttpHelper.url(mPath)).post(body).build());
        }
    }
}
