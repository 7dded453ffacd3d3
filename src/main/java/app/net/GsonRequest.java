/*
 * NoHttp request that posts by default and turns the reply body into an object of the given class
 * with Gson.
 */
package app.net;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.RestRequest;
import com.yanzhenjie.nohttp.rest.StringRequest;

import com.google.gson.Gson;

import log.KLog;

public class GsonRequest<E> extends RestRequest<E> {

    public final Gson gson = new Gson();
    public Class<E> responseType;

    public GsonRequest(String url, Class<E> clazz) {
        this(url, RequestMethod.POST, clazz);
    }

    public GsonRequest(String url, RequestMethod requestMethod, Class<E> clazz) {
        super(url, requestMethod);
        this.responseType = clazz;
    }

    @Override
    public E parseResponse(Headers response, byte[] responseBody) {
        // 解析返回的字符串。
        String result = StringRequest.parseResponseString(response, responseBody);

        KLog.debug("http", "Response->> " + url() + " responseCode:" + response.getResponseCode());
        KLog.debug("http", result);

        try {
            // Gson returns null for an empty body, which ApiCallback and ModelResponseListener
            // treat as a data error.
            return gson.fromJson(result, responseType);
        } catch (Exception e) {
            KLog.warn("http", "接口数据解析Json对象失败!!!!!!");
            e.printStackTrace();
            // 解析失败时, 返回一个空对象给回调接口
            E returnInstance = null;
            try {
                // On a parse failure the fallback is a fresh instance from the public no-argument
                // constructor, with no fields filled. If that constructor is missing or throws,
                // null is returned.
                returnInstance = responseType.newInstance();
            } catch (Exception ex) {
                returnInstance = null;
            }
            return returnInstance;
        }
    }
}
