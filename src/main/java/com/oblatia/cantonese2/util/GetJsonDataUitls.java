/*
 * Reads a text file from the app's assets as UTF-8 and returns its whole content.
 */
package com.oblatia.cantonese2.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 下的 json 文件
 */
public class GetJsonDataUitls {

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets '\n' back. CRLF files come back
                // with LF, and a final newline is always added.
                stringBuilder.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a missing file or a read error, the text read so far is returned, which is empty
            // if opening failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
