package app.media.helper;

import java.net.URLConnection;

public class MediaTypeUtils {

    public static boolean isUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static boolean isVideo(String path) {
        return getMediaType(path) == 2;
    }

    /**
     * 2 for a video, 1 for anything else, told by the file name's extension (e.g. "a/b.mp4"); the
     * same numbers as Image.type.
     */
    public static int getMediaType(String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/") ? 2 : 1;
    }
}
