/*
 * Writes messages to logcat with a tag and a header naming the calling class, line and method.
 * Each public method maps to a numeric level and calls printLog. printLog returns at once when
 * logging is off, builds the tag, message and header with buildLogParts, then hands them to
 * LogcatPrinter for levels 1 to 6 or JsonPrinter for level 7. The stack depth used to find the
 * caller assumes exactly this chain of calls.
 */
package log;

import android.text.TextUtils;

import logprinter.JsonPrinter;
import logprinter.LogcatPrinter;
import logprinter.XmlPrinter;

public final class KLog {

    /**
     * Checked on every call before the stack is walked, so turning it off also skips all
     * formatting work.
     */
    public static boolean logEnabled=true;

    public static void setLogEnabled(boolean logEnabled) {
        KLog.logEnabled = logEnabled;
    }

    /**
     * The platform line separator; JsonPrinter splits its output on it.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");


    public static void error(String tag,Object... objects){printLog(5,tag,objects);}

    public static void verbose(String tag,Object... objects){printLog(1,tag,objects);}

    public static void info(String tag,Object... objects){printLog(3,tag,objects);}

    public static void warn(String tag,Object... objects){printLog(4,tag,objects);}

    public static void json(String tag,String jsonFormat){printLog(7,tag,new Object[]{jsonFormat});}

    public static void debug(String tag,Object... objects){printLog(2,tag,objects);}

    /**
     * The tagless overloads pass a null tag, so the caller's class name becomes the tag.
     */
    public static void verbose(Object object){printLog(1,null,new Object[]{object});}

    public static void warn(Object object){printLog(4,null,new Object[]{object});}

    public static void error(Object object){printLog(5,null,new Object[]{object});}

    public static void debug(Object object){printLog(2,null,new Object[]{object});}

    /**
     * When false, the global tag below replaces every tag, including tags passed explicitly.
     */
    public static boolean useDefaultTag=true;

    public static String tag;

    public static String[] buildLogParts(int stackOffset, String tag, Object... objects) {

        String className ;
        String methodName;
        int lineNumber;
        StackTraceElement targetElement = Thread.currentThread().getStackTrace()[stackOffset];
        className = targetElement.getClassName();
        // For example, com.example.Foo$Bar becomes Foo$Bar.java, then Foo.java once the
        // inner-class suffix is cut off.
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        if (className.contains("$")) {
            className = className.split("\\$")[0] + ".java";
        }
        methodName = targetElement.getMethodName();
        lineNumber = targetElement.getLineNumber();
        // Negative line numbers, which the runtime reports when no line is known, are shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        String finalTag = tag != null ? tag : className;
        if (useDefaultTag) {
            if (TextUtils.isEmpty(finalTag)) {
                finalTag = "KLog";
            }
        } else {
            finalTag = KLog.tag;
        }
        // objects is null only when a caller passes a null array explicitly. A single null element
        // instead becomes the text null.
        String msg = (objects == null) ? "Log with null object" : objectsToString(objects);
        return new String[]{finalTag,
                msg,
                "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] "};
    }

    public static void printLog(int type, String tag, Object... objects) {
        if (!logEnabled) return;
        // index 5 of the stack trace is the caller of the public log method
        String[] parts = buildLogParts(5, tag, objects);
        String finalTag = parts[0];
        String msg = parts[1];
        String headString = parts[2];

        // 1-6: plain log levels, 7: JSON, 8: XML
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                LogcatPrinter.printChunked(type, finalTag, headString + msg);
                break;
            case 7:
                JsonPrinter.printJson(finalTag, msg, headString);
                break;
            case 8:
                XmlPrinter.printXml(finalTag, msg, headString);
                break;
        }
    }

    /**
     * More than one argument gives a list that starts with a newline and has one line per
     * argument, such as Param[0] = 42. A single argument gives just its toString.
     */
    public static String objectsToString(Object... objects) {
        if (objects.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object == null) {
                    stringBuilder.append("Param").append("[").append(i).append("]").append(" = ").append("null").append("\n");
                } else {
                    stringBuilder.append("Param").append("[").append(i).append("]").append(" = ").append(object.toString()).append("\n");
                }
            }

            return stringBuilder.toString();
        } else {
            Object object = objects[0];
            return object == null ? "null" : object.toString();
        }
    }
}
