// Stand-in for NoHttp's StringRequest (com.yanzhenjie.nohttp.rest), which no registry serves.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class StringRequest {

    /** The body as text, in the charset of the reply's Content-Type (UTF-8 when it names none). */
    public static String parseResponseString(Headers headers, byte[] body) {
        if (body == null) {
            return "";
        }
        MediaType type = headers.getContentType() == null ? null : MediaType.parse(headers.getContentType());
        Charset charset = type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
        return new String(body, charset);
    }
}
