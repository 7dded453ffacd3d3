/*
 * Writes a message to logcat in pieces of at most 4000 characters, because logcat cuts off long
 * single entries. The numeric level picks the Log method.
 */
package logprinter;

import android.util.Log;

public class LogcatPrinter {
    public static void printChunked(int type, String tag, String message) {
        int max = 4000;
        int len = message.length();
        // For example, 9500 characters give count 2: the loop prints chunks 0–4000 and 4000–8000,
        // then the rest prints 8000–9500.
        int count = len / max;
        if (count > 0) {
            int index = 0;
            for (int i = 0; i < count; i++) {
                printChunk(type, tag, message.substring(index, index + max));
                index += max;
            }
            printChunk(type, tag, message.substring(index, len));
        } else {
            printChunk(type, tag, message);
        }
    }

    public static void printChunk(int type, String tag, String chunk) {
        // Levels outside 1 to 6 print nothing.
        switch (type) {
            case 1:
                Log.v(tag, chunk);
                break;
            case 2:
                Log.d(tag, chunk);
                break;
            case 3:
                Log.i(tag, chunk);
                break;
            case 4:
                Log.w(tag, chunk);
                break;
            case 5:
                Log.e(tag, chunk);
                break;
            case 6:
                Log.wtf(tag, chunk);
                break;
        }
    }
}
