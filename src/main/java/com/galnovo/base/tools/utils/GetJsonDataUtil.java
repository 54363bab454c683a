/*
 * Reads a text asset from the app's assets into one String, for example JSON data.
 */
package com.galnovo.base.tools.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are dropped: lines {"a": and
                // 1} become {"a":1}.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On IOException, such as a missing asset, the text read so far, often empty, is
            // returned instead of an error.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
