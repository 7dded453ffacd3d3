/*
 * Treats a null or zero-length character sequence as empty; otherwise returns false.
 */
package app.media.helper;

public class CharSequenceUtils {
    /**
     * 判断一个CharSequence是否为空
     * @return true表示是空字符串，false表示不是空字符串
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 ? true : false;
    }
}
