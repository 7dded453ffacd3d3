/*
 * Holds a text segment as given; null or empty input leaves text null.
 */
package realtime.parse;

import android.text.TextUtils;

public class TextData {

    public String text;

    public TextData(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
        }
    }

}
