/*
 * A model with no request methods of its own; creating one runs the BaseModel constructor and asks
 * the ApiClient singleton for its enterprise API.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.fleet.view.ConfigInitContract;
import app.mvp.BaseModel;

public class ConfigInitService extends BaseModel implements ConfigInitContract {

    public ConfigInitService(Context context) {
        super(context);
        // The returned API instance is not kept.
        ApiClient.getInstance().getEnterpriseApi();
    }
}
