/*
 * Reads a whole text file from the app's assets into one string, ending every line, including the
 * last, with a newline.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets文件夹下的文本文件
 */
public class AssetTextReader {

    public static String readAssetText(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            // A missing or unreadable file is only printed. The method then returns whatever was
            // read so far, which is empty if open failed.
            e.printStackTrace();
        } finally {
            // reader stays null when open throws, so there is nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {}
            }
        }
        return result.toString();
    }
}
