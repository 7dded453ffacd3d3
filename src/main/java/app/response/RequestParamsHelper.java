/*
 * Starts each request's parameter map with the shared ntspheader object; callers add their own
 * keys to the fresh map.
 */
package app.response;

import com.pelnotro.vcars.compat.lib.entity.NtspheaderBean;

import java.util.HashMap;

public class RequestParamsHelper {

    /**
     * 添加头信息
     */
    public static HashMap<String, Object> getBaseRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ntspheader", NtspheaderBean.getInstance());
        return params;
    }
}
