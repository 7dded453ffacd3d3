package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stand-in for the LoggingInterceptor library (not served by any registry): adds the builder's
 * headers to every request and, when loggable, hands the logging on to okhttp's
 * HttpLoggingInterceptor, writing to the Android log under the request and response tags.
 */
public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        final Request request = requestBuilder.build();
        if (!builder.loggable) {
            return chain.proceed(request);
        }
        // The log lines are okhttp's own HttpLoggingInterceptor output, not the library's boxed,
        // pretty-printed layout.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message ->
                Log.println(builder.type, message.startsWith("<--") ? builder.responseTag : builder.requestTag, message));
        logging.setLevel(HttpLoggingInterceptor.Level.valueOf(builder.level.name()));
        // The same chain, but carrying the request with the headers.
        Chain withHeaders = (Chain) Proxy.newProxyInstance(Chain.class.getClassLoader(), new Class<?>[]{Chain.class},
                (proxy, method, args) -> method.getName().equals("request") ? request
                        : method.getName().equals("proceed") ? chain.proceed((Request) args[0]) : method.invoke(chain, args));
        return logging.intercept(withHeaders);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
