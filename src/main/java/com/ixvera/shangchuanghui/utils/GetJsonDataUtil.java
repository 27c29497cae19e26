/*
 * Reads an asset file as UTF-8 text, line by line, into one string. The method keeps no state, so
 * any new instance works.
 */
package com.ixvera.shangchuanghui.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GetJsonDataUtil {

    /**
     * 读取 assets 下文件的文本，读不到时返回已读到的部分
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and they are not added back, so the lines '{"a":'
                // and '1}' join to '{"a":1}'.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
