/*
 * Shared transport for both request builders: it builds the full URL and form bodies, sends calls
 * on one shared OkHttpClient, and turns each outcome into a callback posted to the main looper.
 * Success means the body is a JSON object whose code field equals 200, whatever the HTTP status;
 * data and msg are passed on as text.
 */
package com.ixvera.shangchuanghui.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.shangchuanghui.api.NetUrlUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 两个客户端共用：拼接地址、发请求、解析 {"code","msg","data"}，回调都转到主线程
 */
final class HttpHelper {
    private static final int CODE_SUCCESS = 200;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpHelper() {
    }

    static String url(String path) {
        return NetUrlUtils.BASE_URL + path;
    }

    static FormBody form(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A null value becomes the text "null".
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    static void enqueue(Request request, final BaseCallBack<String> callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnMain(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody.string();
                } catch (final IOException e) {
                    // Calls this anonymous Callback's onFailure, which posts the read error to the
                    // main thread like a transport failure.
                    onFailure(call, e);
                    return;
                }
                // 不是约定格式的 JSON 时按 HTTP 状态码报服务器异常
                int code = response.code();
                String msg = "服务器异常";
                String data = "";
                boolean success = false;
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    // A missing code makes get return null and getAsInt throw; the catch then
                    // keeps the HTTP status and the default message.
                    code = json.get("code").getAsInt();
                    msg = text(json.get("msg"));
                    data = text(json.get("data"));
                    // Example: HTTP 200 with {"code":401,"msg":"x"} reports onError(401, "x"); an
                    // HTML 502 page reports onError(502) with the default message.
                    success = code == CODE_SUCCESS;
                } catch (RuntimeException ignored) {
                }
                // Copied into final locals so the lambdas below can capture them.
                final int resultCode = code;
                final String resultMsg = msg, resultData = data;
                if (success)
                    runOnMain(() -> callBack.onSuccess(resultData, resultMsg));
                else
                    runOnMain(() -> callBack.onError(resultCode, resultMsg));
            }
        });
    }

    /**
     * 字符串原样，对象和数组转 JSON，null 为 ""
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull())
            return "";
        if (element.isJsonPrimitive())
            return element.getAsString();
        // Example: an object {"id":1} stays as the text {"id":1}, while the string "ok" loses its
        // quotes.
        return element.toString();
    }

    private static void runOnMain(Runnable runnable) {
        // A new Handler per call, bound to the main looper, so callbacks may touch views.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
