package com.ihsanbal.logging;

/**
 * Stand-in for the LoggingInterceptor library's log levels (not served by any registry).
 */
public enum Level {
    NONE, BASIC, HEADERS, BODY
}
