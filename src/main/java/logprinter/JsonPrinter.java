/*
 * Pretty-prints a JSON string to logcat at debug level, one log call per line, so long output
 * keeps its layout.
 */
package logprinter;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import log.KLog;
import log.LogTextUtils;

public class JsonPrinter {
    public static void printJson(String tag, String json, String headString) {
        // Format JSON message
        try {
            // Only text starting with a brace or a bracket is parsed. Leading whitespace or plain
            // text skips formatting, and toString(4) indents by four spaces.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                json = jsonObject.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                json = jsonArray.toString(4);
            }
        } catch (JSONException e) {
            // Invalid JSON, keep as is
        }

        LogTextUtils.setSuppressed(tag, true);
        // Prefix each line with a box border
        String[] lines =  (headString + KLog.LINE_SEPARATOR  + json ).split(KLog.LINE_SEPARATOR );
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        LogTextUtils.setSuppressed(tag, false);
    }
}
