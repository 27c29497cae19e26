/*
 * Builds a single POST request to BASE_URL plus a path and sends it through HttpHelper. Params go
 * as a url-encoded form unless a file has been added; in that case params and files are combined
 * into one multipart form body. Builder state is read only in build, so the calls before it may
 * come in any order.
 */
package com.ixvera.shangchuanghui.http;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 表单请求；加了文件后改为 multipart
 */
public class BaseOkHttpClient {
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private final Request mRequest;

    private BaseOkHttpClient(Request request) {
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
        /**
         * Insertion order is kept for the body; a repeated key replaces the earlier value.
         */
        private final Map<String, Object> mParams = new LinkedHashMap<>();
        private final List<MultipartBody.Part> mFiles = new ArrayList<>();

        public Builder url(String path) {
            mPath = path;
            return this;
        }

        public Builder addParam(String key, Object value) {
            mParams.put(key, value);
            return this;
        }

        public Builder addFile(String field, String fileName, File file) {
            // The file is sent as application/octet-stream under the given field and file name.
            mFiles.add(MultipartBody.Part.createFormData(field, fileName, RequestBody.create(FILE_TYPE, file)));
            return this;
        }

        public Builder post() {
            // Returns the builder unchanged; build always makes a POST.
            return this;
        }

        public BaseOkHttpClient build() {
            RequestBody body;
            if (mFiles.isEmpty()) {
                body = HttpHelper.form(mParams);
            } else {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                    // String.valueOf turns a null value into the text "null".
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
                // File parts follow all text parts.
                for (MultipartBody.Part part : mFiles) {
                    multipart.addPart(part);
                }
                body = multipart.build();
            }
            return new BaseOkHttpClient(new Request.Builder().url(HttpHelper.url(mPath)).post(body).build());
        }
    }
}
