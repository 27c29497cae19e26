/*
 * Loads an image into an ImageView off the main thread, from a local file or an http(s) URL, and
 * posts the decoded bitmap back to the main looper. The view's tag records the latest requested
 * path, so a late result for an older request is dropped. Any load failure leaves whatever image
 * was already showing.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：先显示占位图，子线程读取本地文件或 http(s) 地址，主线程设置；失败保留占位图
 */
public class ImageUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void getPic(String path, ImageView iv, Context context) {
        getPic(path, iv, context, 0);
    }

    public static void getPic(final String path, final ImageView iv, Context context, int placeholderRes) {
        // 0 表示不指定占位图，保留布局里的图
        if (placeholderRes != 0)
            iv.setImageResource(placeholderRes);
        // 复用的 view 只接受最后一次请求的图片
        iv.setTag(path);
        // The tag is set before this check, so an empty path still stops an earlier request that
        // is still loading from being shown.
        if (StringUtils.isEmpty(path))
            return;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(path);
                if (bitmap == null)
                    return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a recycled view is asked for a.png and then b.png; if a.png
                        // finishes last, its tag check fails and b.png stays.
                        if (path.equals(iv.getTag()))
                            iv.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap load(String path) {
        // decodeFile returns null for a missing or undecodable file, which keeps the placeholder.
        if (!path.startsWith("http://") && !path.startsWith("https://"))
            return BitmapFactory.decodeFile(path);
        try (Response response = CLIENT.newCall(new Request.Builder().url(path).build()).execute()) {
            if (!response.isSuccessful())
                return null;
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
