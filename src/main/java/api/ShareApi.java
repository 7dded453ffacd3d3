/*
 * Posts share requests. Both methods start from the base map, so no session vehicle id is added
 * and the caller supplies every identifier.
 */
package api;

import com.pelnotro.vcars.compat.lib.response.SMSShareResponse;
import com.pelnotro.vcars.compat.lib.response.WeiChatShareResponse;

import app.net.ApiCallback;
import app.net.NetworkManager;

import java.util.HashMap;

public class ShareApi extends RequestParams {
    public static void createDriveShare(int type, String tripId, String vehicleId, String imageBase64, ApiCallback<WeiChatShareResponse> callback, Object tag) {
        HashMap<String, Object> map = buildBaseParams();
        map.put("typeid", type);
        map.put("dataid", tripId);
        // The vehicle id comes only from the argument here, and the image travels as a base64
        // string under the data key.
        map.put("vehicleid", vehicleId);
        map.put("data", imageBase64);
        NetworkManager.getInstance().request("/managevehicle/createdriveshare", map, WeiChatShareResponse.class, callback, tag);
    }

    public static void shareBySms(int channel, String url, ApiCallback<SMSShareResponse> callback, Object tag) {
        HashMap<String, Object> map = buildBaseParams();
        // Here typeid and data carry the channel and the URL, the same keys createDriveShare uses
        // for the share type and the image.
        map.put("typeid", channel);
        map.put("data", url);
        NetworkManager.getInstance().request("sms/sharing/share", map, SMSShareResponse.class, callback, tag);
    }
}
